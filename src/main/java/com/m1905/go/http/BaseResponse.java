package com.m1905.go.http;

import com.m1905.go.bean.Res;

/**
 * Envelope of every API reply: res.result is 0 on success, message explains a failure, data
 * holds the answer.
 */
public class BaseResponse<T> {
    private Res res;
    private String message;
    private T data;

    public Res getRes() {
        return res;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
