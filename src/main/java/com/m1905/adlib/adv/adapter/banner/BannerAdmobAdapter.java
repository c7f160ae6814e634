/*
 * Loads a Google Mobile Ads banner of the size given at construction, and passes the AdView to the
 * FeedListener inside an AdInfo under "ad_view" once it loads. The ad unit id comes from "pid" in
 * the configuration stored by setJsonObject; a missing configuration or an empty pid fails at
 * once. One AdView is kept across requests: a new request destroys the old view, onDestroy
 * releases it, and a closed ad triggers a reload with the same AdRequest.
 */
package com.m1905.adlib.adv.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import unnamed.LogUtils2;
import com.m1905.adlib.adv.AdInfo;
import com.m1905.adlib.adv.adapter.AdInfoStateReporter;
import com.m1905.adlib.adv.adapter.BaseFeedAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BannerAdmobAdapter extends BaseFeedAdapter implements AdInfoStateReporter {
    private AdSize adSize;
    private AdRequest adRequest;
    /**
     * Held as an Activity because the AdView is built from it, so callers must pass an Activity to
     * startRequestAd.
     */
    private Activity context;
    private AdView bv;

    public BannerAdmobAdapter(AdSize adSize) {
        this.adSize = adSize;
    }

    @Override
    public void onClickAd() {

    }

    @Override
    public void onDestroy() {
        if (bv != null) {
            bv.destroy();
            // Clearing the field lets a later request skip destroying a view that is already
            // destroyed.
            bv = null;
        }
    }

    @Override
    public void onAttachAdView(ViewGroup adView) {

    }

    @Override
    public void startRequestAd(JSONObject jsonObject, Context context) {

    }

    @Override
    public void startRequestAd(Context context) {
        this.context = (Activity) context;
        JSONObject jsonObject = getJsonObject();
        if (jsonObject == null) {
            notifyAdRequestAdFail();
            return;
        }
        // optString does not throw for a missing key, so the emptiness check below is what rejects
        // an absent pid.
        String pid = jsonObject.optString("pid");
        if (TextUtils.isEmpty(pid)) {
            notifyAdRequestAdFail();
            return;
        }
        // Destroy any earlier banner first, so that repeated requests leave only one live AdView.
        if (bv != null) {
            bv.destroy();
        }
        bv = new AdView(this.context);
        bv.setAdSize(adSize);
        bv.setAdUnitId(pid);
        LogUtils2.e("startRequestAd" + " pid: " + pid);
        bv.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                LogUtils2.e("onAdClicked");

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                LogUtils2.e("onAdClosed");
                // Reuses the AdRequest built at the end of startRequestAd, which is assigned
                // before the first load.
                bv.loadAd(adRequest); // 再一次请求广告
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                int code = adError.getCode();
                LogUtils2.e("onAdFailedToLoad " + adError.getCode() + "  " + adError);
                // Codes 0 to 3 get a logged description and other codes log only the number; every
                // code then ends in the same failure notification.
                switch (code) {
                    case 0:
                        LogUtils2.e(code + " ==> 内部出现问题；例如，收到广告服务器的无效响应。");
                        break;
                    case 1:
                        LogUtils2.e(code + " ==> 广告请求无效；例如，广告单元 ID 不正确。");
                        break;
                    case 2:
                        LogUtils2.e(code + " ==> 由于网络连接问题，广告请求失败。");
                        break;
                    case 3:
                        LogUtils2.e(code + " ==> 广告请求成功，但由于缺少广告资源，未返回广告。");
                        break;
                    default:
                        LogUtils2.e("onAdFailedToLoad:" + code);
                        break;
                }
                notifyAdRequestAdFail();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                LogUtils2.e("onAdImpression");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                LogUtils2.e("onAdLoaded");
                // Each successful load, including a reload after a close, sends a new AdInfo that
                // holds the same AdView.
                Map<String, Object> map = new HashMap<>();
                map.put("ad_view", bv);
                notifyAdRequestAdSuccess(new AdInfo(map, BannerAdmobAdapter.this));
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                LogUtils2.e("onAdOpened");

            }

            @Override
            public void onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked();
                LogUtils2.e("onAdSwipeGestureClicked");

            }
        });
        // Stored in a field so that onAdClosed can request again with it.
        adRequest = new AdRequest.Builder().build();
        bv.loadAd(adRequest);
    }
}
