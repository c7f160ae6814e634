/*
 * Holds one page of news search results with the same paging fields as the other search pages and
 * a list of ListBean articles, all with getters and setters. Unset ints read 0 and an unset list
 * reads null.
 */
package com.m1905.go.bean.movie;

import java.util.List;


public class SearchMoreNews {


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

    public void setCount(int count) {
        this.count = count;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One article hit. contentid and type are ints here, whereas SearchMoreMovie and
     * SearchMoreMVideo keep contentid as a String, so code that mixes hits must convert before
     * comparing ids.
     */
    public static class ListBean {

        /**
         * Defaults to 0 when never set, so 0 cannot be told apart from a missing id.
         */
        private int contentid;
        private String thumb;
        private String title;
        private int type;
        private String url_router;
        /**
         * tags and pub_date are plain Strings, and any splitting or date parsing is left to the
         * caller.
         */
        private String tags;
        private String pub_date;

        public void setContentid(int contentid) {
            this.contentid = contentid;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl_router(String url_router) {
            this.url_router = url_router;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }

        public int getContentid() {
            return contentid;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getTags() {
            return tags;
        }

        public String getPub_date() {
            return pub_date;
        }
    }
}
