/*
 * Binds comment entries to a list row showing the commenter's nickname, the comment text, the
 * creation time formatted as "yyyy-MM-dd HH:mm", and the support count.
 */
package com.m1905.go.ui.adapter.news;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.m1905.go.R;
import com.sohu.cyan.android.sdk.entity.Comment;

public class NewsWebAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public NewsWebAdapter(Context context) {
        super(R.layout.item_news_web_comment);
    }

    /**
     * Binds the commenter's nickname, the comment text, its time and its support count.
     */
    @Override
    public void convert(BaseViewHolder helper, Comment item) {
        // A comment with no passport shows an empty name instead of failing on the nickname
        // lookup.
        helper.setText(R.id.tv_name, item.passport == null ? "" : item.passport.nickname);
        helper.setText(R.id.tv_content, item.content);
        // The create_time is read as milliseconds since the epoch, and a new formatter is built on
        // every bind.
        helper.setText(R.id.tv_time, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA)
                .format(new java.util.Date(item.create_time)));
        helper.setText(R.id.tv_support, String.valueOf(item.support_count));
    }
}
