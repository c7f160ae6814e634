/*
 * Carries the message home page: int paging values and a count, plus a list of ListBean entries
 * that each hold a title, thumb, latest message text, a msg_type string and an int hotnum. Both
 * classes are plain holders with getters and setters and no logic, and any field never set stays
 * null for objects and 0 for ints.
 */
package com.m1905.go.bean.mine;

import java.util.List;

/**
 * 消息描述：我的消息主页
 */

public class MyMsgHomeBean {

    /**
     * pi and ps are ints here, while MyMsgBean keeps the same names as Strings, so values moved
     * between the two need conversion.
     */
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
         * hotnum stays 0 when never set, so a real 0 cannot be told apart from a missing value.
         */
        private int hotnum;
        private String newmsg;
        private String msg_type;
        private String thumb;
        private String title;

        public int getHotnum() {
            return hotnum;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public String getNewmsg() {
            return newmsg;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setHotnum(int hotnum) {
            this.hotnum = hotnum;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public void setNewmsg(String newmsg) {
            this.newmsg = newmsg;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
