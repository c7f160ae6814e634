/*
 * Holds one page of HomeVip.ListBean entries with the same paging counters as HomeVip, but extends
 * Base and lists the entries directly instead of grouping them in Item sections.
 */
package com.m1905.go.bean.vip;

import com.m1905.go.bean.movie.Base;

import java.util.List;

public class PosMoreBean extends Base {

    private int count;
    private int pi;
    private int ps;
    private int totalpage;
    private List<HomeVip.ListBean> list;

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

    public List<HomeVip.ListBean> getList() {
        return list;
    }

}
