/*
 * Holds a person's works as a page of groups. The outer object carries count, pi, ps and totalpage
 * plus a list of ListBeanX groups; each group has a title in sp_title and its own list of ListBean
 * entries; and each entry describes one title with ids, score, thumbnail and links. Reading an
 * entry therefore takes two steps: getList on the page, then getList on a group. All classes are
 * plain getter/setter holders with no logic.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class FilmPersonWorkBean {

    private int count;
    /**
     * pi is a String while ps is an int in this bean, so the two paging values need different
     * handling when compared or parsed.
     */
    private String pi;
    private int ps;
    private int totalpage;
    /**
     * Null until setList is called; each group's own list is likewise null until that group's
     * setList is called, so both levels need a null check.
     */
    private List<ListBeanX> list;

    public int getCount() {
        return count;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public String getPi() {
        return pi;
    }

    public int getPs() {
        return ps;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    /**
     * One group of entries: sp_title labels the group and list holds its entries in the order they
     * were set.
     */
    public static class ListBeanX {

        private String sp_title;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public String getSp_title() {
            return sp_title;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setSp_title(String sp_title) {
            this.sp_title = sp_title;
        }

        /**
         * Nested inside ListBeanX rather than the outer class, so it is referenced as
         * FilmPersonWorkBean.ListBeanX.ListBean. It is a different type from the ListBean classes
         * in the other movie beans despite the shared simple name.
         */
        public static class ListBean {

            private String bmonth;
            /**
             * contentid, filmid and movieid are kept as ints while fid and vipid are Strings; each
             * is read back exactly as stored with no conversion.
             */
            private int contentid;
            private String fid;
            private int filmid;
            private String istrailervideo;
            private int mark_type;
            private int movieid;
            private String produceyear;
            /**
             * Defaults to 0.0 when never set, so an unset score cannot be told apart from a real
             * score of zero.
             */
            private double score;
            private String thumb;
            private String title;
            private String type;
            private String url;
            private String url_router;
            private String vipid;

            public String getBmonth() {
                return bmonth;
            }

            public int getContentid() {
                return contentid;
            }

            public String getFid() {
                return fid;
            }

            public int getFilmid() {
                return filmid;
            }

            public String getIstrailervideo() {
                return istrailervideo;
            }

            public int getMark_type() {
                return mark_type;
            }

            public int getMovieid() {
                return movieid;
            }

            public String getProduceyear() {
                return produceyear;
            }

            public double getScore() {
                return score;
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

            public String getUrl() {
                return url;
            }

            public String getUrl_router() {
                return url_router;
            }

            public String getVipid() {
                return vipid;
            }

            public void setBmonth(String bmonth) {
                this.bmonth = bmonth;
            }

            public void setContentid(int contentid) {
                this.contentid = contentid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public void setFilmid(int filmid) {
                this.filmid = filmid;
            }

            public void setIstrailervideo(String istrailervideo) {
                this.istrailervideo = istrailervideo;
            }

            public void setMark_type(int mark_type) {
                this.mark_type = mark_type;
            }

            public void setMovieid(int movieid) {
                this.movieid = movieid;
            }

            public void setProduceyear(String produceyear) {
                this.produceyear = produceyear;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrl_router(String url_router) {
                this.url_router = url_router;
            }

            public void setVipid(String vipid) {
                this.vipid = vipid;
            }
        }
    }
}
