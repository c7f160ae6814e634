package com.m1905.adlib.adv.adapter;

import android.view.ViewGroup;

/**
 * Implemented by an ad adapter so that {@link com.m1905.adlib.adv.AdInfo} can report the state of
 * the ad it holds: shown in a container, clicked, released.
 */
public interface AdInfoStateReporter {

    void onAttachAdView(ViewGroup adView);

    void onClickAd();

    void onDestroy();
}
