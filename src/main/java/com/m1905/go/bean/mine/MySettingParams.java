package com.m1905.go.bean.mine;

/**
 * Reply of the settings pages /func/about (url) and /func/share_app (title and share fields).
 */
public class MySettingParams {
    private String url;
    private String title;
    private String share_url;
    private String share_thumb;
    private String share_desc;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_desc() {
        return share_desc;
    }
}
