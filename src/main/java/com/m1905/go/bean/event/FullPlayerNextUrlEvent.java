/*
 * Mutable holder pairing a VideoBean with an int position and a boolean result; until their
 * setters run, these read null, 0 and false.
 */
package com.m1905.go.bean.event;

import com.m1905.go.bean.mvideo.VideoBean;

public class FullPlayerNextUrlEvent {
    private VideoBean videoBean;
    private int position;
    private boolean result;

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
