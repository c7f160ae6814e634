package com.m1905.go.bean;

import java.io.Serializable;

/**
 * Reply of the WeChat-pay sign request; its data is Data.
 */
public class WXPaySignBean implements Serializable {
    public static class Data implements Serializable {
    }
}
