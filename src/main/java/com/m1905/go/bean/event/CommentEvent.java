/*
 * Converts one of two comment list types into DanmuInfo entries in list, and records whether they
 * are initial data.
 */
package com.m1905.go.bean.event;

import com.m1905.go.bean.DanmuInfo;
import com.m1905.go.bean.DanmuList;
import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹幕获取的评论
 */
public class CommentEvent {
    public boolean isInitData = false;
    public List<DanmuInfo> list = new ArrayList<>();

    public CommentEvent(List<Comment> comments, boolean isInitData) {
        // A null list leaves list empty but still stores the flag.
        if (comments != null) {
            for (Comment comment : comments) {
                list.add(new DanmuInfo(comment.content, Long.valueOf(comment.comment_id)));
            }
        }
        this.isInitData = isInitData;
    }

    public CommentEvent(List<DanmuList> comments, boolean isInitData,String t) {
        if (comments != null) {
            // The try wraps the whole loop, so the first cmtid that Long.parseLong rejects ends
            // conversion. Entries already added stay, and the rest are dropped without notice.
            try {
                for (DanmuList comment : comments) {
                    list.add(new DanmuInfo(comment.getContent(), Long.parseLong(comment.getCmtid()), t));
                }
            } catch (Exception e) {
            }
        }
        this.isInitData = isInitData;
    }
}
