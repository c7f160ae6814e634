/*
 * Shows a full-width banner at the end of a film recommendation list, laid out in a
 * RelativeLayout. init hides the view and builds a BannerAdManager whose FeedListener is the inner
 * feedListener object; load() then starts the request. On success the ad's view replaces the
 * children and the view becomes visible; on failure it is hidden. Clicks reported by the ad are
 * passed on to the AdListener.
 */
package com.m1905.adlib.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.m1905.adlib.adv.AdInfo;
import com.m1905.adlib.adv.listener.FeedListener;
import com.m1905.adlib.adv.manager.BannerAdManager;
import com.m1905.adlib.listenner.AdListener;
import com.m1905.adlib.listenner.BaseAdViewListener;
import com.m1905.adlib.listenner.RecomAdListener;

/**
 * 电影推荐列表最终广告
 */
public class RecomADView extends RelativeLayout implements BaseAdViewListener {

    private AdListener adListener;
    private RecomAdListener recomAdListener;
    private BannerAdManager manager;


    public RecomADView(Context context, String adInfo) {
        super(context);
        init(context, adInfo);
    }

    public RecomADView(Context context, String adInfo, int maxSize) {
        super(context);
        init(context, adInfo, maxSize);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e("adv", "onDetachedFromWindow");
    }

    public String getADId() {
        return "";
    }

    /**
     * Requests the ad through the banner manager. The view stays GONE until an ad arrives, and
     * stays GONE when the request fails or the ad info could not be read.
     */
    @Override
    public void load() {
        if (manager != null) {
            manager.getAd();
        }
    }


    private void init(Context context, String adInfo) {
        setVisibility(View.GONE);
        try {
            // feedListener is set by a field initializer, which runs right after super(context)
            // and before init, so it is already assigned here. Any exception, such as bad JSON or
            // a context that is not an Activity, leaves manager null. The height is 90dp converted
            // to pixels and truncated: at density 2.75 this is 247.5, giving 247.
            manager = new BannerAdManager((Activity) context, feedListener, new org.json.JSONObject(adInfo), this,
                    new AdSize(AdSize.FULL_WIDTH, (int) (90 * context.getResources().getDisplayMetrics().density)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final FeedListener feedListener = new FeedListener() {
        @Override
        public void onRequestFeedAdSuccess(AdInfo adInfo) {
            View adView = (View) adInfo.getContent().get("ad_view");
            if (adView == null) {
                // Returning leaves the current children and visibility untouched, so a view never
                // shown stays GONE.
                return;
            }
            removeAllViews();
            addView(adView);
            adInfo.attachAdView(RecomADView.this);
            setVisibility(View.VISIBLE);
            if (adListener != null) {
                adListener.onShown();
            }
        }

        @Override
        public void onRequestFeedAdFail() {
            setVisibility(View.GONE);
        }

        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onClicked() {
            if (adListener != null) {
                adListener.onClick();
            }
        }

        @Override
        public void onClosed() {
        }
    };

    private void init(Context context, String adInfo, int maxsize) {
        // maxsize is not read; the height is always the 90dp set in init.
        init(context, adInfo);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * 设置底部分割线是否显示
     */
    public void setBottomlineVisiablity(boolean visiable) {

    }


    public void setRecomAdListener(RecomAdListener listener) {
        this.recomAdListener = listener;
    }
}
