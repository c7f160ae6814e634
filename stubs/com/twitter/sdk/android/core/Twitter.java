// Stand-in for Twitter Kit's start-up call (Twitter.initialize): no network; it only keeps the
// application context, as there is no Twitter here.
package com.twitter.sdk.android.core;

import android.content.Context;

public final class Twitter {
    private static Context appContext;

    public static synchronized void initialize(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
