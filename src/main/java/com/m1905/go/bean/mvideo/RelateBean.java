/*
 * Each field is public and also has a getter. The list may be null when nothing sets it, so check
 * before iterating.
 */
package com.m1905.go.bean.mvideo;

import java.util.List;

public class RelateBean {
    public int pi;
    public int count;
    public String pos_title;
    public int totalpage;
    public List<RelateListItem> list;

    public int getCount() {
        return count;
    }

    public List<RelateListItem> getList() {
        return list;
    }

    public int getPi() {
        return pi;
    }

    public String getPos_title() {
        return pos_title;
    }

    public int getTotalpage() {
        return totalpage;
    }
}
