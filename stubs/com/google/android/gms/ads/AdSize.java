// Stand-in for the Google Mobile Ads SDK (AdMob) com.google.android.gms.ads.AdSize: the size of the
// placeholder banner, taken in the units the callers pass (pixels); FULL_WIDTH fills the parent.
package com.google.android.gms.ads;

public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
