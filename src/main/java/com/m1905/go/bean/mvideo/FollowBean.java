package com.m1905.go.bean.mvideo;

import java.io.Serializable;

/**
 * Reply of following an account.
 */
public class FollowBean implements Serializable {
}
