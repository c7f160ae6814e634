/*
 * Holds one page of film search results: count, pi, ps, totalpage and a list of ListBean films,
 * with getters and setters on both levels. Nothing is validated, so unset ints read 0 and an unset
 * list reads null.
 */
package com.m1905.go.bean.movie;

import java.util.List;


public class SearchMoreMovie {


    private int count;
    private int pi;
    private int ps;
    private int totalpage;
    /**
     * getList hands back this same reference and setList stores the caller's list without copying,
     * so both sides share one list.
     */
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
     * One film hit. score is a String, so scores need parsing before comparison: for example "8.5"
     * through Double.parseDouble gives 8.5, and non-numeric text would throw
     * NumberFormatException.
     */
    public static class ListBean {

        private String contentid;
        private String fid;
        private String title;
        private String thumb;
        private String score;
        /**
         * type and mark_type default to 0 when absent, so a 0 cannot be told apart from a missing
         * value.
         */
        private int type;
        private int mark_type;
        private String url_router;

        public String getContentid() {
            return contentid;
        }

        public String getFid() {
            return fid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getScore() {
            return score;
        }

        public int getType() {
            return type;
        }

        public int getMark_type() {
            return mark_type;
        }

        public String getUrl_router() {
            return url_router;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setMark_type(int mark_type) {
            this.mark_type = mark_type;
        }

        public void setUrl_router(String url_router) {
            this.url_router = url_router;
        }
    }
}
