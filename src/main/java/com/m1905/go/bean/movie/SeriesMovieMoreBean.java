/*
 * Holds one page of a single series: its id, title, desc, share fields and paging values, with the
 * films as SeriesMovieItem entries. The fields are public, so they can be read or changed without
 * the getters. Unset ints read 0 and unset references read null.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class SeriesMovieMoreBean {
    public int count;
    public String desc;
    public List<SeriesMovieItem> list;
    public int pi;
    public int ps;
    public int seriesid;
    public String share_thumb;
    public String share_url;
    public String title;
    public int totalpage;

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public List<SeriesMovieItem> getList() {
        return list;
    }

    public int getPi() {
        return pi;
    }

    public int getPs() {
        return ps;
    }

    public int getSeriesid() {
        return seriesid;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalpage() {
        return totalpage;
    }
}
