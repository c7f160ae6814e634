/*
 * Stores a column's id, name, summary and thumb as plain strings with getters and setters and no
 * checks. No field has an initial value, and implementing Serializable lets Java serialization
 * write and read whole instances.
 */
package com.m1905.go.bean.cctv6;

import java.io.Serializable;

//节目
public class ColumnBean implements Serializable {

    private String macct_id;
    private String macct_name;
    private String summary;
    private String thumb;

    public String getMacct_id() {
        return macct_id;
    }

    public String getMacct_name() {
        return macct_name;
    }

    public String getSummary() {
        return summary;
    }

    public String getThumb() {
        return thumb;
    }

    public void setMacct_id(String macct_id) {
        this.macct_id = macct_id;
    }

    public void setMacct_name(String macct_name) {
        this.macct_name = macct_name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
