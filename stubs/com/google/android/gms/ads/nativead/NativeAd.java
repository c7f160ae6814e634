// Stand-in for the Google Mobile Ads SDK (AdMob) com.google.android.gms.ads.nativead.NativeAd: a
// placeholder native ad whose media is a placeholder video.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final NativeAdOptions options;
    private MediaContent mediaContent = new MediaContent();

    public NativeAd(NativeAdOptions options) {
        this.options = options;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
        if (mediaContent != null) {
            mediaContent.getVideoController().stop();
            mediaContent = null;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
