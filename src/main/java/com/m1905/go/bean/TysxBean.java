/*
 * Wraps a reply made of an int code, a message string and an Info holding a list of URL strings.
 * No field is defaulted, so getInfo, and getUrls on a fresh Info, return null until set.
 */
package com.m1905.go.bean;

import java.util.ArrayList;

public class TysxBean {

    private int code;
    private Info info;
    private String msg;

    public int getCode() {
        return code;
    }

    public Info getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class Info {
        private ArrayList<String> urls;

        public ArrayList<String> getUrls() {
            return urls;
        }

        public void setUrls(ArrayList<String> urls) {
            this.urls = urls;
        }
    }
}
