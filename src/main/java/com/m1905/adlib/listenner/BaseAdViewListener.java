package com.m1905.adlib.listenner;

/**
 * An ad view that loads its ad when asked.
 */
public interface BaseAdViewListener {

    void load();
}
