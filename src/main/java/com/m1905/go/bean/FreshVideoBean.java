/*
 * Carries a List of BaseVideo under a class extending BaseBean, stored and returned as given.
 */
package com.m1905.go.bean;

import java.util.List;

public class FreshVideoBean extends BaseBean {
    private List<BaseVideo> data;

    public List<BaseVideo> getData() {
        return data;
    }

    public void setData(List<BaseVideo> data) {
        this.data = data;
    }
}
