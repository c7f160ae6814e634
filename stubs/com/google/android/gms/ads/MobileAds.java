// Stand-in for the Google Mobile Ads SDK (AdMob) com.google.android.gms.ads.MobileAds: no network;
// initialization only keeps the application context.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static Context appContext;

    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
