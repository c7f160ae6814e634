/*
 * Holds one posted comment's text and numeric id; the constructor overwrites both field defaults.
 */
package com.m1905.go.bean.event;

/**
 * 我的发布评论
 */
public class MyCommentEvent {
    public String content = "";//评论内容
    public long commentId = 0;//评论索引id

    public MyCommentEvent(String content, long commentId) {
        this.content = content;
        this.commentId = commentId;
    }

}
