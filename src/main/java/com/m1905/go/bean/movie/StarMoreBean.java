/*
 * Holds one page of person search results: paging values plus a list of ListBean entries with id,
 * name, picture, type and startype. Both levels have getters and setters. Nothing is validated, so
 * unset ints read 0 and unset references read null.
 */
package com.m1905.go.bean.movie;

import java.util.List;


public class StarMoreBean {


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

    /**
     * Keeps the caller's list reference rather than a copy, so changes made through either side
     * show up in both.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry. starid, type and startype are ints, so a missing value reads 0 and cannot be told
     * apart from a real 0.
     */
    public static class ListBean {

        private int starid;
        private String name;
        private String pic;
        /**
         * type and startype are separate int fields, and nothing in this class links them.
         */
        private int type;
        private String url_router;
        private int startype;

        public int getStarid() {
            return starid;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getType() {
            return type;
        }

        public String getUrl_router() {
            return url_router;
        }

        public int getStartype() {
            return startype;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }

        public void setStartype(int startype) {
            this.startype = startype;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl_router(String url_router) {
            this.url_router = url_router;
        }
    }
}
