/*
 * Holds an int status and a msg string, read only through getters.
 */
package com.m1905.go.bean.mine;

public class ImageAvatarBean {


    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
