/*
 * Bundles a continue flag, a video id, a play URL and a source class name in public, non-final
 * fields that the constructor fills.
 */
package com.m1905.go.bean.event;

/**
 * 连续播放事件
 */

public class MVideoContinueEvent {

    public boolean isContinue;
    public String videoId;
    public String vplayUrl;
    public String fromClassName;

    public MVideoContinueEvent(boolean isContinue, String videoId, String vplayUrl, String fromClassName) {
        this.isContinue = isContinue;
        this.videoId = videoId;
        this.vplayUrl = vplayUrl;
        this.fromClassName = fromClassName;
    }


}
