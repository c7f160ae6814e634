package com.m1905.go.bean;

import java.io.Serializable;

/**
 * Result code of a reply: 0 means success.
 */
public class Res implements Serializable {
    private int result;

    public int getResult() {
        return result;
    }
}
