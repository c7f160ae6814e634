/*
 * Holds one page of a series' more-list: totalpage and count, title and desc, seriesid, share data
 * and MovieListItem rows, all as public fields with matching getters.
 */
package com.m1905.go.bean.movie;

import java.util.List;

/**
 * 电影列表 - 更多
 */
public class MovieListMoreBean {
    public int pi;
    public int ps;
    public int totalpage;
    public int count;

    public String title;
    public String desc;
    public int seriesid;

    public String share_url;
    public String share_thumb;
    /**
     * Rows reuse MovieListItem, so each row's getItemType still tells TYPE_MORE from TYPE_NORMAL
     * by is_more.
     */
    public List<MovieListItem> list;

    public int getPi() {
        return pi;
    }

    public int getPs() {
        return ps;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getSeriesid() {
        return seriesid;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public List<MovieListItem> getList() {
        return list;
    }
}
