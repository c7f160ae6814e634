/*
 * Holds download data: three URL strings, a String flag for whether download is offered, and a
 * list of name/key pairs in DownloadFlagEntity. Every field is private with a plain getter and
 * setter, so no value is checked or derived here.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class DownLoadBean {
    private String d_hdUrl;
    private String d_sdUrl;
    private String d_soonUrl;
    /**
     * Kept as a String, so callers compare text rather than test a boolean; null when never set.
     */
    private String isdownload;
    private List<DownloadFlagEntity> downloadFlag;

    public String getD_hdUrl() {
        return d_hdUrl;
    }

    public String getD_sdUrl() {
        return d_sdUrl;
    }

    public String getD_soonUrl() {
        return d_soonUrl;
    }

    public List<DownloadFlagEntity> getDownloadFlag() {
        return downloadFlag;
    }

    public String getIsdownload() {
        return isdownload;
    }

    public void setD_hdUrl(String d_hdUrl) {
        this.d_hdUrl = d_hdUrl;
    }

    public void setD_sdUrl(String d_sdUrl) {
        this.d_sdUrl = d_sdUrl;
    }

    public void setD_soonUrl(String d_soonUrl) {
        this.d_soonUrl = d_soonUrl;
    }

    public void setDownloadFlag(List<DownloadFlagEntity> downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public void setIsdownload(String isdownload) {
        this.isdownload = isdownload;
    }

    /**
     * Name/key pair; both strings are stored and returned unchanged, and nothing prevents
     * duplicate keys in the list.
     */
    public static class DownloadFlagEntity {
        private String name;
        private String key;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
