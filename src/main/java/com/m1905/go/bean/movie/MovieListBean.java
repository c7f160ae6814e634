/*
 * Holds a response with totalpage and count and a list of Series; each Series names a group and
 * carries its MovieListItem rows. All fields are public, and the getters return them unchanged,
 * list instances included.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class MovieListBean {

    public int count;
    public String sp_title;
    public int pi;
    public int ps;
    public int totalpage;
    public List<Series> list;

    public int getCount() {
        return count;
    }

    public String getSp_title() {
        return sp_title;
    }

    public int getPi() {
        return pi;
    }

    public int getPs() {
        return ps;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public List<Series> getList() {
        return list;
    }

    public static class Series {
        public String title;
        public int film_num;
        /**
         * ydid is a String here but an int in MovieListItem, so matching a series to its items
         * needs a conversion.
         */
        public String ydid;
        public List<MovieListItem> list;

        public String getTitle() {
            return title;
        }

        public int getFilm_num() {
            return film_num;
        }

        public String getYdid() {
            return ydid;
        }

        public List<MovieListItem> getList() {
            return list;
        }
    }

}
