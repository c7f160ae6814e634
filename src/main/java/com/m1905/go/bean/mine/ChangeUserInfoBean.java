package com.m1905.go.bean.mine;

/**
 * Reply of /user/updateuserinfo; the caller only logs it.
 */
public class ChangeUserInfoBean {
}
