/*
 * Wraps one Data object under a class extending BaseBean. Data extends BaseMovie and adds five
 * Strings and a list of FilmStarBean entries. Every added member only stores or returns its value.
 */
package com.m1905.go.bean;

import java.util.List;

public class FilmVipDetailBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data extends BaseMovie {
        private String hdplayurl;
        /**
         * mobile_price is kept as a String, so no numeric parsing or rounding happens here;
         * callers get the text exactly as it was set.
         */
        private String mobile_price;
        private String otherurl;
        private String palyurl;
        /**
         * The list reference is stored and returned as given, and is null until setStar is called.
         */
        private List<FilmStarBean> star;
        private String turnoff;

        public String getHdplayurl() {
            return hdplayurl;
        }

        public String getMobile_price() {
            return mobile_price;
        }

        public String getOtherurl() {
            return otherurl;
        }

        public String getPalyurl() {
            return palyurl;
        }

        public List<FilmStarBean> getStar() {
            return star;
        }

        public String getTurnoff() {
            return turnoff;
        }

        public void setHdplayurl(String hdplayurl) {
            this.hdplayurl = hdplayurl;
        }

        public void setMobile_price(String mobile_price) {
            this.mobile_price = mobile_price;
        }

        public void setOtherurl(String otherurl) {
            this.otherurl = otherurl;
        }

        public void setPalyurl(String palyurl) {
            this.palyurl = palyurl;
        }

        public void setStar(List<FilmStarBean> star) {
            this.star = star;
        }

        public void setTurnoff(String turnoff) {
            this.turnoff = turnoff;
        }
    }
}
