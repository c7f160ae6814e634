package com.m1905.adlib.adv.listener;

import com.m1905.adlib.adv.AdInfo;

/**
 * Outcome of one feed ad request, fired by {@link com.m1905.adlib.adv.adapter.BaseFeedAdapter}.
 */
public interface FeedListener {

    void onRequestFeedAdSuccess(AdInfo adInfo);

    void onRequestFeedAdFail();

    void onRenderSuccess();

    void onClicked();

    void onClosed();
}
