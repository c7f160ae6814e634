package com.m1905.go.bean;

import java.io.Serializable;

/**
 * Reply of the Alipay auto-renew agreement check; its data is AlipayAgreeData.
 */
public class AlipayAgree implements Serializable {
    public static class AlipayAgreeData implements Serializable {
    }
}
