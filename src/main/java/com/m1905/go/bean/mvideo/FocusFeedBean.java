/*
 * Pairs a page of feed entries with a list of accounts, both Serializable like this class, so the
 * whole bundle can be written out in one serialization pass.
 */
package com.m1905.go.bean.mvideo;

import java.io.Serializable;
import java.util.List;

public class FocusFeedBean implements Serializable{
    private FeedListBean feed_list;
    private List<MacctBean> macct_list;

    public FeedListBean getFeed_list() {
        return feed_list;
    }

    public List<MacctBean> getMacct_list() {
        return macct_list;
    }

    public void setFeed_list(FeedListBean feed_list) {
        this.feed_list = feed_list;
    }

    public void setMacct_list(List<MacctBean> macct_list) {
        this.macct_list = macct_list;
    }
}
