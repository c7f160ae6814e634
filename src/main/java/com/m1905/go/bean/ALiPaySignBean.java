package com.m1905.go.bean;

import java.io.Serializable;

/**
 * Reply of the Alipay sign request; its data is Data.
 */
public class ALiPaySignBean implements Serializable {
    public static class Data implements Serializable {
    }
}
