/*
 * Empty class with only a no-argument constructor; its type is the whole message.
 */
package com.m1905.go.bean.event;

//cctv 视频开始播放
public class CCTVVideoStartPlay {
    public CCTVVideoStartPlay() {
    }
}
