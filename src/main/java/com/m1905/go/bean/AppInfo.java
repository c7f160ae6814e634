/*
 * Plain serializable holder for one application's icon, label, package name and class name. It is
 * filled through setters after the no-argument constructor and read back through matching getters,
 * with no checks.
 */
package com.m1905.go.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Drawable appIcon;

    /**
     * Spelled appLable throughout, so getAppLable and setAppLable must keep that spelling to match
     * it.
     */
    private String appLable;

    private String appPackage;

    private String appClass;

    public AppInfo() {
    }

    public String getAppClass() {
        return appClass;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppLable() {
        return appLable;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppClass(String appClass) {
        this.appClass = appClass;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppLable(String appLable) {
        this.appLable = appLable;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }
}
