/*
 * Holds three public String fields, type, title and param, read directly or through getters; there
 * are no setters.
 */
package com.m1905.go.bean;

public class NavBean {

    public String type;
    public String title;
    public String param;

    public String getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
