// Stand-in for the Google Mobile Ads SDK (AdMob) media content of a native ad: the placeholder ad
// always carries a (placeholder) video.
package com.google.android.gms.ads;

public final class MediaContent {
    private final VideoController videoController = new VideoController();

    public boolean hasVideoContent() {
        return true;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
