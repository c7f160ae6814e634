package com.m1905.adlib.listenner;

/**
 * Listener type that {@link com.m1905.adlib.view.RecomADView#setRecomAdListener} keeps for the
 * recommended-list ad.
 */
public interface RecomAdListener {
}
