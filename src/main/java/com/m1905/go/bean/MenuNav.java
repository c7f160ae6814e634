/*
 * Holds a title string, an icon string and two ints, navid and ishot, with plain getters and
 * setters, and is Serializable.
 */
package com.m1905.go.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; changing the fields
 * can make copies serialized earlier unreadable.
 */
public class MenuNav implements Serializable {

    private String title;
    private String icon;
    private int navid;
    private int ishot;

    public String getIcon() {
        return icon;
    }

    public int getIshot() {
        return ishot;
    }

    public int getNavid() {
        return navid;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIshot(int ishot) {
        this.ishot = ishot;
    }

    public void setNavid(int navid) {
        this.navid = navid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
