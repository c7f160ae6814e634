/*
 * Represents one page of special-topic items: count, pi, ps and totalpage describe the page, and
 * list holds Item entries. All fields are public and there are no setters, so data is written
 * straight into the fields. It is read either directly or through the getters, which return the
 * values unchanged.
 */
package com.m1905.go.bean.featured;

import java.util.List;

public class SpecialBean {
    public int count;
    public int pi;
    public int ps;
    public int totalpage;

    /**
     * Null until assigned; getList returns this same reference, not a copy.
     */
    public List<Item> list;


    public int getCount() {
        return count;
    }

    public List<Item> getList() {
        return list;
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


    /**
     * Item fields are likewise public strings with getters only; an unset one reads as null.
     */
    public static class Item {

        public String contentid;
        public String film_num;
        public String summary;
        public String thumb;
        public String title;
        public String type;
        public String url_router;

        public String getContentid() {
            return contentid;
        }

        public String getFilm_num() {
            return film_num;
        }

        public String getSummary() {
            return summary;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl_router() {
            return url_router;
        }
    }
}
