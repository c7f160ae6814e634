/*
 * A Serializable holder for share content: title, title link, text, URL and image URL. It is built
 * with bulid() and chained setters, and ShareWindow.init(ShareInfo) copies the fields into the
 * share window.
 */
package com.m1905.go.media;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String imgUrl;


    /**
     * Uses the implicit public constructor. All five fields stay null until their setters run.
     */
    public static ShareInfo bulid() {
        return new ShareInfo();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getUrl() {
        return url;
    }

    public ShareInfo setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public ShareInfo setText(String text) {
        this.text = text;
        return this;
    }

    public ShareInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareInfo setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
        return this;
    }

    public ShareInfo setUrl(String url) {
        this.url = url;
        return this;
    }
}
