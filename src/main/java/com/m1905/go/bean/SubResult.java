package com.m1905.go.bean;

import java.io.Serializable;

/**
 * Reply of a subscription request.
 */
public class SubResult implements Serializable {
}
