/*
 * Carries the logged-in user's account, profile and VIP fields as the server sends them. Every
 * field can be read through a getter except upass. Setters exist only for the fields the app
 * changes locally: avatar, upass, the profile fields, cyanUserId, lg_expire and is_shiming.
 */
package com.m1905.go.bean;

import java.io.Serializable;

/**
 * The logged-in user as the server sends it (data of EUser). Times are unix seconds;
 * m1905_vip is 1 for a VIP member.
 */
public class User implements Serializable {
    private String usercode;
    private String token;
    private String username;
    private String nickname;
    private String avatar;
    /**
     * Declared transient, so Java serialization of a User leaves the password out; the field has a
     * setter but no getter.
     */
    private transient String upass;
    private String sex;
    private String birthday;
    private String userremark;
    private String cyanUserId;
    /**
     * The raw flag; isM1905VIP compares it with 1, so any other value, including the default 0,
     * reads as not VIP.
     */
    private int m1905_vip;
    /**
     * These are in seconds, so multiply by 1000 before comparing with System.currentTimeMillis():
     * 1700000000 becomes 1700000000000.
     */
    private long vip_start_time;
    private long vip_end_time;
    private long lg_expire;
    private boolean is_shiming;

    public String getUsercode() {
        return usercode;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUpass(String upass) {
        this.upass = upass;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUserremark() {
        return userremark;
    }

    public void setUserremark(String userremark) {
        this.userremark = userremark;
    }

    public String getCyanUserId() {
        return cyanUserId;
    }

    public void setCyanUserId(String cyanUserId) {
        this.cyanUserId = cyanUserId;
    }

    public int getM1905_vip() {
        return m1905_vip;
    }

    /**
     * For example, m1905_vip of 1 gives true, while 0 or 2 give false.
     */
    public boolean isM1905VIP() {
        return m1905_vip == 1;
    }

    public long getVip_start_time() {
        return vip_start_time;
    }

    public long getVip_end_time() {
        return vip_end_time;
    }

    public long getLg_expire() {
        return lg_expire;
    }

    public void setLg_expire(long lg_expire) {
        this.lg_expire = lg_expire;
    }

    /**
     * The getter is named after the field rather than isIs_shiming, and it reads false unless the
     * value was set.
     */
    public boolean is_shiming() {
        return is_shiming;
    }

    public void setIs_shiming(boolean is_shiming) {
        this.is_shiming = is_shiming;
    }
}
