/*
 * Mutable holder for twelve private account fields, each with a getter and setter: identity
 * strings such as accountid, usercode and username, contact strings, a token, and three int
 * fields. No field is derived from another, and nothing checks values when they are set.
 */
package com.m1905.go.bean.mine;

public class CouponBindBean {

    private String accountid;
    private String avatar;
    private String email;
    /**
     * An int, so it reads 0 when never set; the class cannot tell that apart from an explicit 0.
     */
    private int m1905_vip;
    private String mobile;
    private String site;
    private String sp;
    private String token;
    private String usercode;
    private String username;
    /**
     * Both times are 32-bit ints, so no value above 2147483647 fits. Nothing checks that the end
     * is not before the start, and both read 0 when unset.
     */
    private int vip_end_time;
    private int vip_start_time;

    public String getAccountid() {
        return accountid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public int getM1905_vip() {
        return m1905_vip;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSite() {
        return site;
    }

    public String getSp() {
        return sp;
    }

    public String getToken() {
        return token;
    }

    public String getUsercode() {
        return usercode;
    }

    public String getUsername() {
        return username;
    }

    public int getVip_end_time() {
        return vip_end_time;
    }

    public int getVip_start_time() {
        return vip_start_time;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setM1905_vip(int m1905_vip) {
        this.m1905_vip = m1905_vip;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVip_end_time(int vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public void setVip_start_time(int vip_start_time) {
        this.vip_start_time = vip_start_time;
    }
}
