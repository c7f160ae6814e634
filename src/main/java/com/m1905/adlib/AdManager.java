/*
 * Starts the Google Mobile Ads SDK by passing the given Context to MobileAds.initialize.
 */
package com.m1905.adlib;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class AdManager {

    public static void init(Context c){

        MobileAds.initialize(c);
    }
}
