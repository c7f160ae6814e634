/*
 * Picks an ad adapter from a JSON ad description and drives one request through it. The
 * constructor reads ad_from and hands the JSON to a BannerAdmobAdapter built with the requested
 * AdSize. getAd later attaches the listener and starts the request with the stored Activity. When
 * the JSON is null the constructor returns early, every field stays null, and getAd does nothing.
 */
package com.m1905.adlib.adv.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.m1905.adlib.adv.adapter.BaseFeedAdapter;
import com.m1905.adlib.adv.adapter.banner.BannerAdmobAdapter;
import com.m1905.adlib.adv.listener.FeedListener;

import org.json.JSONObject;

public class BannerAdManager {
    private BaseFeedAdapter baseFeedAdapter;
    private Activity context;
    private FeedListener feedListener;

    public BannerAdManager(Activity context, FeedListener listener, JSONObject jsonObject, ViewGroup container, AdSize size) {
        if (jsonObject == null) {
            return;
        }
        //获取广告来源
        int adsouce = jsonObject.optInt("ad_from");
        init(context, listener, jsonObject, adsouce, container, size);
    }

    /**
     * Whatever ad_from holds, the adapter built is a BannerAdmobAdapter sized by size.
     */
    private void init(Activity context, FeedListener listener, JSONObject json, int adSource, ViewGroup rootView, AdSize size) {
        this.context = context;
        this.feedListener = listener;
        switch (adSource) {
            case 8:
                baseFeedAdapter = new BannerAdmobAdapter(size);
                break;
            default:
                baseFeedAdapter = new BannerAdmobAdapter(size);
                break;
        }
        if (baseFeedAdapter == null) {
            return;
        }
        baseFeedAdapter.setJsonObject(json);
    }

    public void getAd() {
        if (baseFeedAdapter != null && context != null) {
            if (feedListener != null) {
                // The listener is attached before startRequestAd, so the adapter already holds it
                // when the request begins.
                baseFeedAdapter.setFeedListener(feedListener);
            }
            baseFeedAdapter.startRequestAd(context);
        }
    }
}
