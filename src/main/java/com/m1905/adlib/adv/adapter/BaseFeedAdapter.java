/*
 * Forwards the results of an ad request from a concrete ad-network adapter to a single
 * FeedListener, and holds the JSON configuration that a subclass reads when it starts a request.
 * Subclasses implement the two startRequestAd overloads and call the notify methods from their
 * network callbacks. Each notify method does nothing while no listener is set.
 */
package com.m1905.adlib.adv.adapter;

import android.content.Context;

import com.m1905.adlib.adv.AdInfo;
import com.m1905.adlib.adv.listener.FeedListener;

import org.json.JSONObject;

public abstract class BaseFeedAdapter {
    private FeedListener feedListener;
    /**
     * Set through setJsonObject. The one-argument startRequestAd in subclasses reads it, so it has
     * to be set before that call.
     */
    private JSONObject jsonObject;

    public void setFeedListener(FeedListener feedListener) {
        this.feedListener = feedListener;
    }

    public void notifyAdRequestAdSuccess(AdInfo adInfo) {
        if (feedListener != null) {
            feedListener.onRequestFeedAdSuccess(adInfo);
        }
    }

    public void notifyRenderSuc() {
        if (feedListener != null) {
            feedListener.onRenderSuccess();
        }
    }

    public void notifyAdRequestAdFail() {
        if (feedListener != null) {
            feedListener.onRequestFeedAdFail();
        }
    }

    public void notifyAdClose() {
        if (feedListener != null) {
            feedListener.onClosed();
        }
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public FeedListener getFeedListener() {
        return feedListener;
    }

    public abstract void startRequestAd(Context context);

    public abstract void startRequestAd(JSONObject jsonObject, Context context);
}
