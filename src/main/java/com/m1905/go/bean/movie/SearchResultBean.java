/*
 * Holds a search result page: paging values, a title in sp_title, a list of ListBean hits and a
 * nested HotsDataBean with its own title-only list. Two different classes share the simple name
 * ListBean here: SearchResultBean.ListBean for hits and HotsDataBean.ListBean for hot titles.
 * Imports and references must therefore name the right one.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class SearchResultBean {


    /**
     * Unlike the other search pages, count, ps, pi and totalpage are Strings, so paging math needs
     * parsing first. For example, totalpage "3" and pi "1" must become ints before checking
     * whether a next page exists.
     */
    private String count;
    /**
     * Null unless set, so code reading its list must check both this object and its list.
     */
    private HotsDataBean hotsdata;
    private String sp_title;
    private String ps;
    private String pi;
    private String totalpage;
    private List<ListBean> list;

    public String getCount() {
        return count;
    }

    public HotsDataBean getHotsdata() {
        return hotsdata;
    }

    public String getSp_title() {
        return sp_title;
    }

    public String getPs() {
        return ps;
    }

    public String getPi() {
        return pi;
    }

    public String getTotalpage() {
        return totalpage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setHotsdata(HotsDataBean hotsdata) {
        this.hotsdata = hotsdata;
    }

    public void setSp_title(String sp_title) {
        this.sp_title = sp_title;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class HotsDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * One search hit. Most fields are Strings, but mark_type and gtmPosition are ints. Only
     * gtmTitle and gtmPosition have setters, so they are the only fields that code outside
     * reflection can change once the hit exists.
     */
    public static class ListBean {

        private String contentid;
        private String filmno;
        private String thumb;
        private String title;
        private String type;
        private String score;
        private String online_date;
        private String direct;
        private String starring;
        private String clime;
        private int mark_type;
        private String pub_date;
        private String url_router;
        private String gtmTitle;
        /**
         * Defaults to 0 until setGtmPosition is called, so a hit that was never given a position
         * reads the same as one given position 0.
         */
        private int gtmPosition;

        public String getContentid() {
            return contentid;
        }

        public String getFilmno() {
            return filmno;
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

        public String getScore() {
            return score;
        }

        public String getOnline_date() {
            return online_date;
        }

        public String getDirect() {
            return direct;
        }

        public String getStarring() {
            return starring;
        }

        public String getClime() {
            return clime;
        }

        public int getMark_type() {
            return mark_type;
        }

        public String getPub_date() {
            return pub_date;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getGtmTitle() {
            return gtmTitle;
        }

        public int getGtmPosition() {
            return gtmPosition;
        }

        public void setGtmTitle(String gtmTitle) {
            this.gtmTitle = gtmTitle;
        }

        public void setGtmPosition(int gtmPosition) {
            this.gtmPosition = gtmPosition;
        }
    }

}
