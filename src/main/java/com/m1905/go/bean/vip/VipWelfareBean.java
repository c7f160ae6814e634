/*
 * Read-only record for one welfare item: ids, text, thumb, date and an int status, with getters
 * only.
 */
package com.m1905.go.bean.vip;

public class VipWelfareBean {

    private String contentid;
    private String type;
    private String thumb;
    private String title;
    private String tag;
    /**
     * Kept as a raw string here, whereas HomeVip.ListBean parses its mark_type into an int.
     */
    private String mark_type;
    private String date;
    private int status;

    public String getContentid() {
        return contentid;
    }

    public String getDate() {
        return date;
    }

    public String getMark_type() {
        return mark_type;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
