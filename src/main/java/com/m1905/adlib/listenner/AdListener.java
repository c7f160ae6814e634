package com.m1905.adlib.listenner;

/**
 * Callback of an ad view for the app: the ad has been shown, or the user tapped it.
 */
public interface AdListener {

    void onShown();

    void onClick();
}
