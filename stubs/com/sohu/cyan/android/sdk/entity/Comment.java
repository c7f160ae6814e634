// Stand-in for the Sohu Changyan (Cyan) SDK com.sohu.cyan.android.sdk.entity.Comment: one comment
// with the public fields the app copies.
package com.sohu.cyan.android.sdk.entity;

import java.util.List;

public class Comment {
    public String comment_id;
    public String reply_id;
    public String content;
    public long create_time;
    public int support_count;
    public int oppose_count;
    public int reply_count;
    public int top;
    public String ip;
    public String ip_location;
    public String from;
    public AccountInfo passport;
    public float score;
    public String metadata;
    public List<Comment> childComment;
    public List<Comment> comments;
    public List<String> attachments;
}
