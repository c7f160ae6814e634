package com.m1905.go.bean.mine;

/**
 * Reply of user/set_password; the caller only checks that a reply came back.
 */
public class ChangePswBean {
}
