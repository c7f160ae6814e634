/*
 * Mutable holder for one Macct entry, with a getter and setter pair for each of its seven private
 * fields and no checks on set. It implements Serializable, and every field is a String or an int,
 * so no field blocks Java object serialization.
 */
package com.m1905.go.bean.macct;

import java.io.Serializable;

public class MacctBean implements Serializable
{
    private String macct_name;
    private String hot_num;
    private String macct_id;
    private String url_router;
    private String is_follow;
    /**
     * is_more is the only int field here; it reads 0 when never set, while the String fields read
     * null.
     */
    private int is_more;
    private String macct_avatar;

    public String getMacct_name() {
        return macct_name;
    }

    public String getHot_num() {
        return hot_num;
    }

    public String getMacct_id() {
        return macct_id;
    }

    public String getUrl_router() {
        return url_router;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public int getIs_more() {
        return is_more;
    }

    public String getMacct_avatar() {
        return macct_avatar;
    }

    public void setMacct_name(String macct_name) {
        this.macct_name = macct_name;
    }

    public void setHot_num(String hot_num) {
        this.hot_num = hot_num;
    }

    public void setMacct_id(String macct_id) {
        this.macct_id = macct_id;
    }

    public void setUrl_router(String url_router) {
        this.url_router = url_router;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    public void setMacct_avatar(String macct_avatar) {
        this.macct_avatar = macct_avatar;
    }


}
