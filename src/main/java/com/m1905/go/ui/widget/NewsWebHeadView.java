/*
 * Inflates the article's header layout and fills it from a NewsWebBean: the title, a
 * source-and-time line, an optional summary, and a WebView body. The WebView is owned here until
 * release() removes it from its parent and destroys it.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m1905.go.R;
import com.m1905.go.bean.featured.NewsWebBean;

/**
 * Top of a news article: title, source and time, summary, and the article body (its H5 page, or
 * the summary when there is no page) in a WebView.
 */
public class NewsWebHeadView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvInfo;
    private TextView tvDes;
    private WebView webView;

    public NewsWebHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.view_news_web_head, this);
        tvTitle = findViewById(R.id.tv_news_title);
        tvInfo = findViewById(R.id.tv_news_info);
        tvDes = findViewById(R.id.tv_news_des);
        webView = findViewById(R.id.web_news);
        // With a WebViewClient set, links tapped in the article load inside this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Expects a non-null bean, and must not be called after release(), because webView is null
     * then.
     */
    public void setDatas(NewsWebBean bean) {
        // The display title wins. The plain title is used only when show_title is null or empty.
        tvTitle.setText(TextUtils.isEmpty(bean.getShow_title()) ? bean.getTitle() : bean.getShow_title());
        // For example, source "A" with no time gives "A  ", which trim() turns into "A". With both
        // parts present, two spaces separate them.
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getCopyfrom())) {
            info.append(bean.getCopyfrom()).append("  ");
        }
        if (!TextUtils.isEmpty(bean.getInputtime())) {
            info.append(bean.getInputtime());
        }
        tvInfo.setText(info.toString().trim());
        tvDes.setText(bean.getDes());
        tvDes.setVisibility(TextUtils.isEmpty(bean.getDes()) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(bean.getUrl())) {
            webView.loadUrl(bean.getUrl());
        } else {
            // With no page URL, the summary is HTML-escaped so that it renders as plain text, not
            // markup. A missing summary loads an empty page.
            webView.loadDataWithBaseURL(null, TextUtils.htmlEncode(TextUtils.isEmpty(bean.getDes()) ? "" : bean.getDes()),
                    "text/html", "utf-8", null);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Frees the WebView; getWebView returns null afterwards.
     */
    public void release() {
        // The view is detached from its parent before destroy(). The null check makes a second
        // call do nothing.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
