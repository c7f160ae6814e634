/*
 * Requests a feed ad for one slot id through VideoPreAdManager and reports the outcome to a
 * LoadSucListener. Callers set the context, slot id and listener first, then call loadAd. The
 * callbacks route into notifySuc, notifyFail and notifyAdClosed, which share preADLoadResult:
 * success stores the AdInfo and slot id, failure replaces that with an empty result, and close
 * passes on whatever is stored.
 */
package com.m1905.adlib;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.m1905.adlib.adv.AdInfo;
import com.m1905.adlib.adv.listener.FeedListener;
import com.m1905.adlib.adv.manager.VideoPreAdManager;
import com.m1905.adlib.view.VideoPreADView;
import unnamed.LogUtils2;

public class PreADLoadManager {
    private String sloatid;
    private Context context;
    public VideoPreAdManager videoPreAdManager;
    private VideoPreADView.LoadSucListener loadSucListener;
    private AdInfo mmuAdInfo;
    public PreADLoadResult preADLoadResult;

    public Context getContext() {
        return context;
    }

    public VideoPreADView.LoadSucListener getLoadSucListener() {
        return loadSucListener;
    }

    public String getSloatid() {
        return sloatid;
    }

    public VideoPreAdManager getVideoPreAdManager() {
        return videoPreAdManager;
    }

    public void loadAd(){
        // Cleared so a result from an earlier load does not remain; adClosed receives null if a
        // close arrives before any load result.
        preADLoadResult=null;
        FeedListener splashListener = new FeedListener() {
            // 广告加载成功回调
            @Override
            public void onRequestFeedAdSuccess(AdInfo data) {
                if (data != null) {
                    try {
                        mmuAdInfo = data;
                        // If building the result or the listener's loadSuccess throws, the
                        // exception is only printed and no failure notice follows.
                        preADLoadResult = new PreADLoadResult.Builder().MmuAdInfo(mmuAdInfo).Sloatid(sloatid).build();
                        notifySuc(preADLoadResult);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // A success callback with null data is reported in the same way as a request
                    // failure.
                    notifyFail();
                }
                LogUtils2.e("onRequestFeedAdSuccess----------");
            }

            // 广告请求失败回调
            @Override
            public void onRequestFeedAdFail() {
                Log.e("------------", "广告请求失败 slotid" + "  errorCode ");
                notifyFail();
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onClicked() {
                LogUtils2.e("广告被点击");

            }

            @Override
            public void onClosed() {
                notifyAdClosed();
            }
        };
        LogUtils2.e("sloatid = "+sloatid);
        // With a null or empty slot id, no request is made and the listener gets no callback at
        // all.
        if (!TextUtils.isEmpty(sloatid)) {
            // context must be an Activity here; any other Context fails the cast with a
            // ClassCastException.
            videoPreAdManager = new VideoPreAdManager((Activity) context, splashListener, sloatid);
            videoPreAdManager.getAd();
        }
    }
    public void notifyAdClosed(){
        if (loadSucListener!=null){
            loadSucListener.adClosed(preADLoadResult);
        }
    }
    public void notifyFail(){
        // The empty result (null AdInfo, "" slot id) is built only when a listener exists; without
        // one, preADLoadResult keeps its earlier value.
        if (loadSucListener!=null){
            preADLoadResult=new PreADLoadResult.Builder().MmuAdInfo(null).Sloatid("").build();
            LogUtils2.e("onRequestFeedAdSuccess notifyFail ");
            loadSucListener.loadFail(preADLoadResult);
        }
    }
    public void notifySuc(PreADLoadResult preADLoadResult){
        if (loadSucListener!=null){
            LogUtils2.e("onRequestFeedAdSuccess notifySuc ");
            loadSucListener.loadSuccess(preADLoadResult);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setLoadSucListener(VideoPreADView.LoadSucListener loadSucListener) {
        this.loadSucListener = loadSucListener;
    }

    public void setSloatid(String sloatid) {
        this.sloatid = sloatid;
    }

    public void setVideoPreAdManager(VideoPreAdManager videoPreAdManager) {
        this.videoPreAdManager = videoPreAdManager;
    }
}
