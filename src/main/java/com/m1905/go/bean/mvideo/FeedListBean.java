/*
 * Holds one page of a video feed: count, hot_num and paging values plus the VideoListBean entries.
 * pi is a String while ps and totalpage are ints, so paging math must parse pi first. The class is
 * Serializable, and serializing it succeeds at runtime only if the list and its elements are
 * serializable too.
 */
package com.m1905.go.bean.mvideo;

import java.io.Serializable;
import java.util.List;

public class FeedListBean implements Serializable {
    private String  count;
    private String  hot_num;
    private String pi;
    private int ps;
    private int totalpage;
    private List<VideoListBean> list;

    public String getCount() {
        return count;
    }

    public String getHot_num() {
        return hot_num;
    }

    public List<VideoListBean> getList() {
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

    public void setCount(String count) {
        this.count = count;
    }

    public void setHot_num(String hot_num) {
        this.hot_num = hot_num;
    }

    public void setList(List<VideoListBean> list) {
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


}
