/*
 * Loads a Google Mobile Ads native ad for a video slot, wraps it in an inflated NativeAdView and
 * passes that view to the FeedListener inside an AdInfo under the key "ad_view". Both
 * startRequestAd overloads run the same flow: read "pid" from the JSON configuration (passed in,
 * or stored on the base class), build an AdLoader with unmuted video options, then load. An ad
 * without video, a load error, or an exception during setup is reported as a failure. The end of
 * playback is reported as a close.
 */
package com.m1905.adlib.adv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import unnamed.LogUtils2;
import com.m1905.adlib.R;
import com.m1905.adlib.adv.AdInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 请求广告
 */
public class VideoPreAdmobAdapter extends BaseFeedAdapter implements AdInfoStateReporter {

    /**
     * Latest ad delivered by either loader, shared by both overloads and all their callbacks. It
     * is destroyed when a new ad replaces it or in onDestroy.
     */
    private NativeAd nativeAd;

    @Override
    public void onClickAd() {

    }

    @Override
    public void onDestroy() {
        // The field is still null if onDestroy runs before any ad has loaded.
        if (nativeAd!=null){
            nativeAd.destroy();
        }
    }

    @Override
    public void onAttachAdView(ViewGroup adView) {

    }



    /**
     * Uses the JSON passed in, not the stored configuration. A null argument throws inside the try
     * block and so becomes a failure notification.
     */
    @Override
    public void startRequestAd(JSONObject jsonObject, Context context) {
        LogUtils2.e("startRequestAd");
        try {
            // getString throws JSONException when "appid" is absent, so both "appid" and "pid"
            // must be present before any load starts.
            jsonObject.getString("appid");
            // pid is the ad unit id handed to the AdLoader.
            String pid = jsonObject.getString("pid");
            AdLoader.Builder builder = new AdLoader.Builder(context, pid);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd ad) {
                    LogUtils2.e("onNativeAdLoaded" + ":" + ad);
                    // Destroy the previous ad before replacing it, so that repeated loads on one
                    // adapter keep only the newest ad alive.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = ad;
                    nativeAd.getMediaContent();
                    // Only ads with video content are accepted. An ad with no media, or with media
                    // that is not video, is reported as a failure even though it has already
                    // replaced the stored ad.
                    if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
                        // Video end is the only event this adapter turns into notifyAdClose;
                        // AdListener.onAdClosed below only logs.
                        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                            @Override
                            public void onVideoEnd() {
                                super.onVideoEnd();
                                LogUtils2.e("onVideoEnd" + ":" + nativeAd);
                                notifyAdClose();
                            }
                        });
                        // Inflated without a parent so that the caller can attach the view where
                        // it hosts the ad. The layout root must be a NativeAdView containing a
                        // MediaView with id media_view.
                        NativeAdView adView =
                                (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_video_view, null, false);
                        MediaView mediaView = adView.findViewById(R.id.media_view);
                        // Register the media view and the ad on the NativeAdView, then give the
                        // media view the ad's video content to play.
                        adView.setMediaView(mediaView);
                        adView.setNativeAd(nativeAd);
                        mediaView.setMediaContent(nativeAd.getMediaContent());
                        // The caller receives the view under "ad_view", with this adapter as the
                        // AdInfo's state reporter.
                        Map<String, Object> map = new HashMap<>();
                        map.put("ad_view", adView);
                        notifyAdRequestAdSuccess(new AdInfo(map,VideoPreAdmobAdapter.this));
                    } else {
                       notifyAdRequestAdFail();
                    }

                }
            });

            // Video playback starts with sound on.
            VideoOptions videoOptions =
                    new VideoOptions.Builder().setStartMuted(false).build();

            NativeAdOptions adOptions =
                    new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            // Every callback here only logs, except onAdFailedToLoad. Success is reported from
            // onNativeAdLoaded, not from onAdLoaded.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    LogUtils2.e("onAdClicked" + ":" + nativeAd);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    LogUtils2.e("onAdClosed" + ":" + nativeAd);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    LogUtils2.e("onAdFailedToLoad" + ":" + adError);
                    // A load error produces one failure notification and no retry.
                    notifyAdRequestAdFail();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    LogUtils2.e("onAdImpression" + ":" + nativeAd);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    LogUtils2.e("onAdLoaded" + ":" + nativeAd);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    LogUtils2.e("onAdOpened" + ":" + nativeAd);
                }

                @Override
                public void onAdSwipeGestureClicked() {
                    super.onAdSwipeGestureClicked();
                    LogUtils2.e("onAdSwipeGestureClicked" + ":" + nativeAd);
                }
            }).build();
            // Loading is asynchronous, so the results arrive through the callbacks above after
            // this method has returned.
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
            notifyAdRequestAdFail();
        }


    }

    /**
     * Same flow as the two-argument overload, but the configuration comes from setJsonObject. If
     * none is set, it reports failure at once without touching the SDK.
     */
    @Override
    public void startRequestAd(Context context) {

            JSONObject jsonObject = getJsonObject();
            if (jsonObject==null){
                notifyAdRequestAdFail();
                return;
            }
           LogUtils2.e("startRequestAd");
            try {
                // Throws when "appid" is absent, which sends control to the catch block below.
                jsonObject.getString("appid");
                String pid = jsonObject.getString("pid");
                AdLoader.Builder builder = new AdLoader.Builder(context, pid);
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd ad) {
                        LogUtils2.e("onNativeAdLoaded" + ":" + ad);
                        // Replacing the shared field destroys the ad loaded by an earlier call of
                        // either overload.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = ad;
                        nativeAd.getMediaContent();
                        // A non-video ad ends in notifyAdRequestAdFail, just as a load error does.
                        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
                            nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                                @Override
                                public void onVideoEnd() {
                                    super.onVideoEnd();
                                    LogUtils2.e("onVideoEnd" + ":" + nativeAd);
                                    notifyAdClose();
                                }
                            });
                            NativeAdView adView =
                                    (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_video_view, null, false);
                            MediaView mediaView = adView.findViewById(R.id.media_view);
                            adView.setMediaView(mediaView);
                            adView.setNativeAd(nativeAd);
                            mediaView.setMediaContent(nativeAd.getMediaContent());
                            Map<String, Object> map = new HashMap<>();
                            map.put("ad_view", adView);
                            // The listener gets the inflated view, not the raw NativeAd, so it
                            // never has to build the ad layout itself.
                            notifyAdRequestAdSuccess(new AdInfo(map,VideoPreAdmobAdapter.this));
                        } else {
                           notifyAdRequestAdFail();
                        }

                    }
                });

                VideoOptions videoOptions =
                        new VideoOptions.Builder().setStartMuted(false).build();

                NativeAdOptions adOptions =
                        new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                builder.withNativeAdOptions(adOptions);
                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        LogUtils2.e("onAdClicked" + ":" + nativeAd);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        LogUtils2.e("onAdClosed" + ":" + nativeAd);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        LogUtils2.e("onAdFailedToLoad" + ":" + adError);
                        // Load errors from this loader also produce a single failure notification.
                        notifyAdRequestAdFail();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        LogUtils2.e("onAdImpression" + ":" + nativeAd);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        LogUtils2.e("onAdLoaded" + ":" + nativeAd);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        LogUtils2.e("onAdOpened" + ":" + nativeAd);
                    }

                    @Override
                    public void onAdSwipeGestureClicked() {
                        super.onAdSwipeGestureClicked();
                        LogUtils2.e("onAdSwipeGestureClicked" + ":" + nativeAd);
                    }
                }).build();
                // Returns right away; success or failure is reported later from the callbacks.
                adLoader.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
                notifyAdRequestAdFail();
            }


    }

}
