/*
 * Builds the adapter for a film or video pre-roll ad and starts its request. The ad JSON comes
 * either from an AdConstant slot chosen by a position number or from a JSON string given by the
 * caller. Both constructors parse it, read ad_from and store a VideoPreAdmobAdapter holding the
 * JSON. getAd then starts the request with the stored Activity and attaches the listener. If
 * parsing fails, baseFeedAdapter stays null and getAd does nothing.
 */
package com.m1905.adlib.adv.manager;

import android.app.Activity;

import unnamed.LogUtils2;
import com.m1905.adlib.AdConstant;
import com.m1905.adlib.adv.adapter.BaseFeedAdapter;
import com.m1905.adlib.adv.adapter.VideoPreAdmobAdapter;
import com.m1905.adlib.adv.listener.FeedListener;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPreAdManager {
    /**
     * Public, and null until a constructor has parsed its JSON, so callers reading it must check
     * for null.
     */
    public BaseFeedAdapter baseFeedAdapter;
    private Activity context;
    private FeedListener mmuFeedListener;
    private int pos;

    public VideoPreAdManager(Activity context, FeedListener listener, int pos) {
        this.context = context;
        this.mmuFeedListener = listener;
        this.pos = pos;
        // getPos reads pos, so the assignment above must come first; the text of the returned
        // constant is parsed as JSON below.
        String position = this.getPos();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return;
        }
        //获取广告来源
        int adsouce = jsonObject.optInt("ad_from");
        // Both branches build a VideoPreAdmobAdapter, so any ad_from value gives the same adapter.
        switch (adsouce) {
            case 8:
                baseFeedAdapter = new VideoPreAdmobAdapter();
                break;
            default:
                baseFeedAdapter = new VideoPreAdmobAdapter();
                break;
        }
        if (baseFeedAdapter == null) {
            return;
        }
        baseFeedAdapter.setJsonObject(jsonObject);
    }

    public VideoPreAdManager(Activity context, FeedListener listener, String jsonAdInfo) {
        this.context = context;
        this.mmuFeedListener = listener;
        JSONObject jsonObject = null;
        try {
            // A JSONException is only printed; jsonObject stays null and the early return leaves
            // the adapter unset.
            jsonObject = new JSONObject(jsonAdInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return;
        }
        //获取广告来源
        int adsouce = jsonObject.optInt("ad_from");
        switch (adsouce) {
            case 8:
                baseFeedAdapter = new VideoPreAdmobAdapter();
                break;
            default:
                baseFeedAdapter = new VideoPreAdmobAdapter();
                break;
        }
        if (baseFeedAdapter == null) {
            return;
        }
        baseFeedAdapter.setJsonObject(jsonObject);
    }

    /**
     * Maps pos 1, 2 and 3 to the first, second and third film pre-roll slots and 4 to the video
     * pre-roll slot; any other pos leaves the id empty.
     */
    private String getPos() {
        String sloatid = "";
        switch (this.pos) {
            case 1:
                sloatid = AdConstant.FILM_PRE_FIRST_AD_ID;
                break;
            case 2:
                sloatid = AdConstant.FILM_PRE_SECOND_AD_ID;
                break;
            case 3:
                sloatid = AdConstant.FILM_PRE_THIRD_AD_ID;
                break;
            case 4:
                sloatid = AdConstant.VIDEO_PRE_SID;
                break;
        }
        LogUtils2.e("soltid = " + sloatid);
        return sloatid;
    }

    public void getAd() {
        if (baseFeedAdapter != null && context != null) {
            baseFeedAdapter.startRequestAd(context);
            if (mmuFeedListener != null) {
                baseFeedAdapter.setFeedListener(mmuFeedListener);
            }
        }
    }
}
