/*
 * Turns Comment objects from the com.sohu.cyan SDK into list items. build copies them into
 * CommentBean instances, and getItemType tags each one with TYPE_COMMENT for a multi-type adapter.
 */
package com.m1905.go.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentBean extends Comment implements MultiItemEntity {
    public static final int TYPE_COMMENT = 1001;

    /**
     * Builds one bean per comment, in input order. An empty list gives an empty ArrayList, and a
     * null list throws NullPointerException in the for-each loop.
     */
    public static List<CommentBean> build(List<Comment> comments) {
        List<CommentBean> commentBeans = new ArrayList<>();
        for (Comment comment : comments) {
            commentBeans.add(build(comment));
        }
        return commentBeans;
    }

    /**
     * Copies 17 fields one by one; any Comment field not listed here keeps its default in the
     * bean. The copy is shallow: for fields that hold objects, the bean and the source share the
     * same objects.
     */
    public static CommentBean build(Comment comment) {
        CommentBean bean = new CommentBean();
        bean.content = comment.content;
        bean.create_time = comment.create_time;
        bean.comment_id = comment.comment_id;
        bean.support_count = comment.support_count;
        bean.oppose_count = comment.oppose_count;
        bean.reply_count = comment.reply_count;
        bean.top = comment.top;
        bean.ip = comment.ip;
        bean.ip_location = comment.ip_location;
        bean.from = comment.from;
        bean.passport = comment.passport;
        bean.score = comment.score;
        bean.metadata = comment.metadata;
        bean.childComment = comment.childComment;
        bean.comments = comment.comments;
        bean.attachments = comment.attachments;
        bean.reply_id = comment.reply_id;
        return bean;
    }

    /**
     * Returns the same constant for every instance, so an adapter places all these items in one
     * view type.
     */
    @Override
    public int getItemType() {
        return TYPE_COMMENT;
    }
}
