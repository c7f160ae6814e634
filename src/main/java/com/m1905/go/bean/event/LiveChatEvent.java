/*
 * Wraps one public comment id; the constructor always replaces the "0" default, even with null.
 */
package com.m1905.go.bean.event;

/**
 * 直播聊天事件
 */
public class LiveChatEvent {
    public String commentId = "0";

    public LiveChatEvent(String commentId) {
        this.commentId = commentId;
    }
}
