// Stand-in for Twitter Kit's start-up call (com.twitter.sdk.android.core.b.j(app), the name the
// app calls it by): no network; it only keeps the application context, as there is no Twitter here.
package com.twitter.sdk.android.core;

import android.content.Context;

public final class b {
    private static Context appContext;

    public static synchronized void j(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
