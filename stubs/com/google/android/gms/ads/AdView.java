// Stand-in for the Google Mobile Ads SDK (AdMob) com.google.android.gms.ads.AdView: no network. A
// load shows a plain coloured box with the word "广告" and reports onAdLoaded on the main thread;
// without an ad size or ad unit id it reports onAdFailedToLoad (code 1).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The AdSize values are taken as pixels, whereas the SDK's AdSize is in density-independent
 * pixels; the AdRequest given to loadAd is ignored.
 */
public class AdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Can be called again here; the SDK throws IllegalStateException when the size or ad unit id
     * is set a second time.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        main.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (adSize == null || TextUtils.isEmpty(adUnitId)) {
                    if (listener != null) {
                        listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "缺少广告尺寸或广告位 ID"));
                    }
                    return;
                }
                removeAllViews();
                TextView box = new TextView(getContext());
                box.setText("广告");
                box.setGravity(Gravity.CENTER);
                box.setTextColor(Color.parseColor("#5D4037"));
                box.setBackgroundColor(Color.parseColor("#FFD180"));
                float density = getResources().getDisplayMetrics().density;
                int width = adSize.getWidth() > 0 ? adSize.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
                int height = adSize.getHeight() > 0 ? adSize.getHeight() : (int) (50 * density);
                box.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(height / 2f, 16 * density));
                addView(box, new LayoutParams(width, height));
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        adListener = null;
        removeAllViews();
    }
}
