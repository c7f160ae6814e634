/*
 * Holds a titled movie list with share text and a share link, plus int paging and count values.
 * Fields are public and there are no setters, so values are assigned directly. Unset ints read 0
 * and the list reads null.
 */
package com.m1905.go.bean;

import com.m1905.go.bean.movie.MovieListItem;

import java.io.Serializable;
import java.util.List;

public class WeekEndShowBean implements Serializable {

    public String desc;

    public String share_thumb;

    public String share_url;

    public String title;

    public int count;

    public List<MovieListItem> list;

    public int pi;

    public int ps;

    public int seriesid;

    public int totalpage;

    public String getDesc() {
        return desc;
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

    public int getCount() {
        return count;
    }

    public List<MovieListItem> getList() {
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

    public int getTotalpage() {
        return totalpage;
    }

}
