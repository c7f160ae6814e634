// Stand-in for the Google Mobile Ads SDK (AdMob) com.google.android.gms.ads.VideoController: the
// placeholder ad "video" plays for PLACEHOLDER_MILLIS once shown, then reports onVideoEnd on the
// main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class VideoController {
    public static final long PLACEHOLDER_MILLIS = 5000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private VideoLifecycleCallbacks callbacks;
    private boolean playing;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Starts the placeholder video (MediaView does this when it shows the ad). */
    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                playing = false;
                if (callbacks != null) {
                    callbacks.onVideoEnd();
                }
            }
        }, PLACEHOLDER_MILLIS);
    }

    /** Stops the placeholder video without reporting its end. */
    public void stop() {
        playing = false;
        main.removeCallbacksAndMessages(null);
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
