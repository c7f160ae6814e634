/*
 * Has no setters or constructor, so status, message and reportno stay 0 or null unless written
 * reflectively.
 */
package com.m1905.go.bean.mvideo;

/**
 * 通用响应返回
 */
public class NormalResponseBean {

    private int status;
    private String message;
    private int reportno;

    public String getMessage() {
        return message;
    }

    public int getReportno() {
        return reportno;
    }

    public int getStatus() {
        return status;
    }
}
