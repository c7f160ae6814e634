/*
 * Holds one page of news items: count, the page fields pi and ps, totalpage and a list of ListBean
 * entries. The fields are private and there are no setters or constructor, so every value is
 * filled by reflection-based code or keeps its default (0 for ints, null for the list and
 * strings).
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class NewsMoreBean {


    private int count;
    private int pi;
    private int ps;
    private int totalpage;
    private List<ListBean> list;

    public int getCount() {
        return count;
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

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One list entry. contentid and type are ints while filmid stays a String, so comparing it
     * with other beans' string ids needs a conversion.
     */
    public static class ListBean {

        private int contentid;
        private String title;
        private String thumb;
        private String pub_date;
        private String filmid;
        private String url_router;
        private int type;

        public int getContentid() {
            return contentid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPub_date() {
            return pub_date;
        }

        public String getFilmid() {
            return filmid;
        }

        public String getUrl_router() {
            return url_router;
        }

        public int getType() {
            return type;
        }
    }
}
