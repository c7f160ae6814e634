package com.m1905.go.ui.adapter.news;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.m1905.go.R;
import com.sohu.cyan.android.sdk.entity.Comment;

/**
 * Adapter for Comment rows, each inflated from item_news_web_comment; the context argument is not
 * kept.
 */
public class NewsWebAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public NewsWebAdapter(Context context) {
        super(R.layout.item_news_web_comment);
    }

    /**
     * Binds nothing, so every row shows the layout as inflated.
     */
    @Override
    public void convert(BaseViewHolder helper, Comment item) {
    }
}
