/*
 * Carries no fields; an instance conveys nothing beyond its class.
 */
package com.m1905.go.bean.event;

//cctv 影片播放完毕
public class CCTVVideoComplete {
    public CCTVVideoComplete() {
    }
}
