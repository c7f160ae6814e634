/*
 * Holds a page of series, each Series naming itself and holding a list of SeriesMovieItem films.
 * The fields are public as well as exposed by getters, so any code can overwrite them directly.
 */
package com.m1905.go.bean.movie;

import java.util.List;


public class SeriesMovieBean {
    public int count;
    public List<Series> list;
    public int pi;
    public int ps;
    public String sp_title;
    public int totalpage;

    public int getCount() {
        return count;
    }

    public List<Series> getList() {
        return list;
    }

    public int getPi() {
        return pi;
    }

    public int getPs() {
        return ps;
    }

    public String getSp_title() {
        return sp_title;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public static class Series {
        public String title;
        public int film_num;
        /**
         * seriesid is a String here, while SeriesMovieItem keeps it as an int, so matching the two
         * needs a conversion.
         */
        public String seriesid;
        public List<SeriesMovieItem> list;

        public int getFilm_num() {
            return film_num;
        }

        public List<SeriesMovieItem> getList() {
            return list;
        }

        public String getSeriesid() {
            return seriesid;
        }

        public String getTitle() {
            return title;
        }
    }

}
