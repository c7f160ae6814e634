/*
 * A plain holder for one search-history row: the searched title, its count and its search time,
 * each with a getter and setter.
 */
package com.m1905.go.bean;

/**
 * One row of the search history table tab_history_search (title, num, search_time).
 */
public class SearchHisRecordBean {

    private String title;
    private int num;
    /**
     * A long, so a millisecond timestamp fits; the class itself sets no unit.
     */
    private long searchTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
