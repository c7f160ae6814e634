package com.m1905.go.bean;

import java.io.Serializable;

/**
 * One CCTV6 category of the home data (BaseNewHome.cctv6catlist).
 */
public class CCTV6Cat implements Serializable {
}
