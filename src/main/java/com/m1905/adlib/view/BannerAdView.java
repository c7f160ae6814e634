/*
 * Shows a banner ad inside a FrameLayout for article lists and article detail pages. The
 * constructor turns the type into an AdSize, parses the ad JSON and builds a BannerAdManager that
 * reports back to this view as its FeedListener; load() then starts the request. On success the
 * ad's view replaces the children, an optional label is laid over it, the reporter is kept for
 * free(), and the host's AdListener hears onShown. On failure the view is hidden.
 */
package com.m1905.adlib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdSize;
import unnamed.DensityUtil;
import com.m1905.adlib.adv.AdInfo;
import com.m1905.adlib.adv.adapter.AdInfoStateReporter;
import com.m1905.adlib.adv.listener.FeedListener;
import com.m1905.adlib.adv.manager.BannerAdManager;
import com.m1905.adlib.listenner.AdListener;
import com.m1905.adlib.listenner.BaseAdViewListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章列表广告（底部）
 * 文章详情导读广告（上方）
 */
public class BannerAdView extends FrameLayout implements View.OnClickListener, BaseAdViewListener, FeedListener {

    /**
     * 文章列表底部广告
     */
    public static final int TYPE_NEWS_LIST_AD = 1;
    /**
     * 文章详情导读广告
     */
    public static final int TYPE_NEWS_DETAIL_AD = 2;
    private AdInfo adInfo;
    private AdListener adListener;
    private AdInfoStateReporter reporter;
    private BannerAdManager manager;
    /**
     * Read only when an ad arrives, so setTagVisible must be called before load for the label to
     * appear.
     */
    private boolean tagVisible = false;//角标

    public BannerAdView(@NonNull Context context, String adInfo, int type) {
        super(context);
        // Type 1 gives a full-width banner 40dp high and type 2 one 68dp high; any other type
        // keeps SMART_BANNER.
        AdSize size = AdSize.SMART_BANNER;
        switch (type) {
            case TYPE_NEWS_LIST_AD:
                size = new AdSize(AdSize.FULL_WIDTH, DensityUtil.dp2px(context, 40));
                break;
            case TYPE_NEWS_DETAIL_AD:
                size = new AdSize(AdSize.FULL_WIDTH, DensityUtil.dp2px(context, 68));
                break;
        }
        init(context, adInfo, size);
    }

    private void addTagView() {
        //添加角标
        TextView textView = new TextView(getContext());
        // The label is 35dp by 15dp and is added last with default FrameLayout gravity, so it sits
        // over the ad's top-left corner.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dp2px(getContext(), 35), DensityUtil.dp2px(getContext(), 15));
        textView.setLayoutParams(params);
        textView.setText("广告");
        textView.setTextSize(11F);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.parseColor("#7f000000"));
        addView(textView);
    }

    private void init(Context context, String parseDate, AdSize size) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(parseDate);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning here skips setOnClickListener and leaves manager null, so load() and
            // clicks have nothing to act on.
            return;
        }
        setOnClickListener(this);
        // The cast throws ClassCastException if context is not an Activity; this view serves as
        // both the listener and the container.
        manager = new BannerAdManager((Activity) context, this, jsonObject, this, size);
    }

    public void free() {
        if (reporter != null) {
            reporter.onDestroy();
            // Nulling the reporter makes a second free() a no-op.
            reporter = null;
        }
    }


    @Override
    public void load() {
        // manager stays null when the ad info could not be parsed
        if (manager != null) {
            manager.getAd();
        }
    }

    @Override
    public void onClick(View view) {
        if (adListener != null) {
            adListener.onClick();
        }
        // adInfo is null until an ad has loaded, so a click before then only reaches the
        // AdListener.
        if (adInfo != null) {
            adInfo.onClickAd();
        }
    }

    @Override
    public void onClicked() {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onRequestFeedAdFail() {
        setVisibility(GONE);
    }

    @Override
    public void onRequestFeedAdSuccess(AdInfo adInfo) {
        //上报状态器
        AdInfoStateReporter newReporter = adInfo.getReporter();
        // The old reporter is destroyed only when a different one replaces it, so reloading the
        // same ad does not destroy the reporter still in use.
        if (reporter != null && reporter != newReporter) {
            reporter.onDestroy();
        }
        reporter = newReporter;

        this.adInfo = adInfo;
        Map<String, Object> content = adInfo.getContent();
        View adView = (View) content.get("ad_view");
        // When ad_view is missing, the current children stay and the view is still marked shown.
        if (adView != null) {
            if (getChildCount() != 0) {
                removeAllViews();
            }
            addView(adView);
        }

        if (tagVisible) {
            addTagView();
        }

        adInfo.attachAdView(this);
        if (adListener != null) {
            adListener.onShown();
        }
        setVisibility(VISIBLE);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * 设置广告标签是否显示
     */
    public void setTagVisible(boolean tagVisible) {
        this.tagVisible = tagVisible;
    }
}
