/*
 * Shows an article's keywords and a share button. setDatas stores the bean that a later tap reads
 * to build the share parameters, and one ShareDialog is created on the first tap and reused after
 * that.
 */
package com.m1905.go.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m1905.go.R;
import com.m1905.go.bean.featured.NewsWebBean;

import unnamed.ShareParams;

/**
 * Block under the article: its keywords and a share button that opens the share dialog for it.
 */
public class NewsWebShareHeadView extends LinearLayout implements View.OnClickListener {

    private TextView tvKeywords;
    private NewsWebBean bean;
    private ShareDialog shareDialog;

    public NewsWebShareHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.view_news_web_share_head, this);
        tvKeywords = findViewById(R.id.tv_keywords);
        findViewById(R.id.tv_share).setOnClickListener(this);
    }

    public void setDatas(NewsWebBean bean) {
        this.bean = bean;
        // The keyword line is hidden when empty, yet its text is still set from the format string
        // so the view always holds current data.
        tvKeywords.setVisibility(TextUtils.isEmpty(bean.getKeywords()) ? GONE : VISIBLE);
        tvKeywords.setText(getContext().getString(R.string.news_web_keywords, bean.getKeywords()));
    }

    @Override
    public void onClick(View v) {
        // Taps before setDatas do nothing. So do taps when the view's context is not an Activity,
        // because ShareDialog needs an Activity.
        if (bean == null || !(getContext() instanceof Activity)) {
            return;
        }
        // Fresh parameters are built on each tap, so a bean replaced by setDatas is what gets
        // shared.
        ShareParams shareParams = new ShareParams();
        shareParams.setShareUrl(bean.getShare_url());
        shareParams.setShareThumb(bean.getShare_thumb());
        shareParams.setTitle(bean.getTitle());
        shareParams.setDes(bean.getDes());
        // Created on the first tap and kept, so later taps reopen the same dialog with new
        // parameters.
        if (shareDialog == null) {
            shareDialog = new ShareDialog((Activity) getContext());
        }
        shareDialog.show(shareParams);
    }
}
