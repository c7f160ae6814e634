package com.m1905.go.bean.mine;

import java.io.Serializable;

/**
 * One item of the account-deletion tips and results: a title and its text.
 */
public class BaseLogoutBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
