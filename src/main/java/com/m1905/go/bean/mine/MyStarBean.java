/*
 * Holds one page of the user's stars: int paging values, a count and a list of ListBean entries.
 * Each entry carries an id, name, summary, thumb and two follow-related values, all Strings with
 * plain getters and setters and no logic of their own.
 */
package com.m1905.go.bean.mine;

import java.util.List;

/**
 * 消息描述：我的明星
 */

public class MyStarBean {

    private int pi;
    private int totalpage;
    private int ps;
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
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

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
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

    public static class ListBean {

        /**
         * follow_type and is_follow are Strings rather than booleans, so a check must compare
         * text, and a null value (never set) must be handled before calling equals on it.
         */
        private String follow_type;
        private String thumb;
        private String summary;
        private String name;
        /**
         * starid is kept as a String, so ids compare as text: "007" and "7" count as different ids
         * here.
         */
        private String starid;
        private String is_follow;

        public String getFollow_type() {
            return follow_type;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public String getName() {
            return name;
        }

        public String getStarid() {
            return starid;
        }

        public String getSummary() {
            return summary;
        }

        public String getThumb() {
            return thumb;
        }

        public void setFollow_type(String follow_type) {
            this.follow_type = follow_type;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStarid(String starid) {
            this.starid = starid;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
