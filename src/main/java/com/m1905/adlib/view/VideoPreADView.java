/*
 * Plays the pre-roll ad shown before a film or video and tells the host when it is over. requestAd
 * parses the ad JSON into a PreADLoadManager wired to a LoadSucListener, and show() resets the
 * layout to the default placeholder and calls startRequestAd. A loaded NativeAdView is put into
 * admob_content along with the top and bottom bars. The host's OnAdPreVideoListener receives
 * onCompleteAd when the ad closes, fails or completed() is called, and that call is deferred while
 * onPause is in effect. onDestroy releases the reporter taken from the loaded AdInfo.
 */
package com.m1905.adlib.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import unnamed.LogUtils2;
import com.m1905.adlib.PreADLoadManager;
import com.m1905.adlib.PreADLoadResult;
import com.m1905.adlib.R;
import com.m1905.adlib.adv.AdInfo;
import com.m1905.adlib.adv.adapter.AdInfoStateReporter;
import com.m1905.adlib.listenner.AdListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VideoPreADView extends RelativeLayout implements View.OnClickListener {
    /**
     * Public; requestAd builds a listener only when this is null, so one set from outside is kept,
     * and the one built is reused by later requestAd calls.
     */
    public LoadSucListener loadSucListener;
    private Context mContext;
    private int pos;
    private ImageButton adFullScreenBar, adBackBar;
    private RelativeLayout adTopBar, adBtmBar;
    public FrameLayout admob_content;
    public LinearLayout ly_default_layout;

    public static final int VIDEO_PRE_POS = 2;
    public static final int MOVIE_PRE_POS = 1;
    public static final int TELE_PRE_POS = 3;

    /**
     * This constructor and the other AttributeSet ones skip init, so the bars, admob_content and
     * ly_default_layout stay null; show() needs init to have run through the (context, type)
     * constructor.
     */
    public VideoPreADView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPreADView(Context context, int type) {
        super(context);
        this.pos = type;
        init(context);
    }

    public VideoPreADView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public VideoPreADView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }


    private boolean isRequestFinish = false;


    private OnAdActionListener onAdActionListener;
    private OnAdPreVideoListener onAdPreVideoListener;


    private Object object;
    private String imgUrl = "";
    private long curtime = 0;
    /**
     * Set true once the pre-roll has ended through completed(), adClosed or a failure before any
     * ad was shown; the host reads it with isShowInsertAd().
     */
    private boolean isShowInsertAd;
    private AdListener adListener;


    private AdInfo curMmuAdInfo;

    /**
     * True once an ad has loaded. It decides which failure path sends onCompleteAd, and request()
     * clears it.
     */
    private boolean isAdShown = false;//ADVIEW

    private PreADLoadManager preADLoadManager;


    public interface LoadSucListener {
        void loadSuccess(PreADLoadResult result);

        void loadFail(PreADLoadResult result);

        void renderSuccess(PreADLoadResult result);

        void adClosed(PreADLoadResult result);

    }

    /**
     * Without a prior successful requestAd there is no PreADLoadManager, and the request fails at
     * once through adLoadFail, which ends the pre-roll unless an ad is already shown.
     */
    public void startRequestAd() {
        LogUtils2.e("startRequestAd");
        isRequestFinish = false;
        if (preADLoadManager != null) {
            preADLoadManager.loadAd();
        } else {
            adLoadFail();
        }
    }


    private AdInfoStateReporter adapterListener;

    public interface OnAdActionListener {
        public void onActionFullScreenAd();

        public void onActionBackAd();

        public void onActionCloseAd();
    }

    public interface OnAdPreVideoListener {
        void onCompleteAd();
    }

    public boolean isShowInsertAd() {
        return isShowInsertAd;
    }

    public void setShowInsertAd(boolean showInsertAd) {
        isShowInsertAd = showInsertAd;
    }

    /**
     * While the host is paused, the end of the pre-roll is held back until onResume, so the film
     * starts only once the screen is back.
     */
    public void setOnAdPreVideoListener(final OnAdPreVideoListener onAdPreVideoListener) {
        // A null listener clears the field, so completed() and the load callbacks then send
        // nothing.
        this.onAdPreVideoListener = onAdPreVideoListener == null ? null : new OnAdPreVideoListener() {
            @Override
            public void onCompleteAd() {
                if (isPaused) {
                    isCompletedWhilePaused = true;
                } else {
                    onAdPreVideoListener.onCompleteAd();
                }
            }
        };
    }

    public void setOnAdActionListener(OnAdActionListener onAdActionListener) {
        this.onAdActionListener = onAdActionListener;
    }


    private void init(Context context) {
        mContext = context;
        this.setOnClickListener(this);
        LayoutInflater.from(getContext()).inflate(R.layout.video_pre_ad_view, this);
        adTopBar = (RelativeLayout) findViewById(R.id.adTopBar);
        adBtmBar = (RelativeLayout) findViewById(R.id.adBtmBar);
        adFullScreenBar = (ImageButton) findViewById(R.id.adFullScreenBar);
        adFullScreenBar.setOnClickListener(this);
        adBackBar = (ImageButton) findViewById(R.id.adBackBar);
        adBackBar.setOnClickListener(this);

        admob_content = (FrameLayout) findViewById(R.id.admob_content);
        ly_default_layout = (LinearLayout) findViewById(R.id.ly_default_layout);

    }


    @Override
    public void onClick(View view) {
        // Only the full-screen and back buttons are routed; any other id is ignored.
        int id = view.getId();
        if (id == R.id.adFullScreenBar) {
            if (onAdActionListener != null) {
                onAdActionListener.onActionFullScreenAd();
            }
        } else if (id == R.id.adBackBar) {
            if (onAdActionListener != null) {
                onAdActionListener.onActionBackAd();
            }
        }
    }


    public void fullScreen() {
        if (onAdActionListener != null) {
            onAdActionListener.onActionFullScreenAd();
        }
    }

    public void back() {
        if (onAdActionListener != null) {
            onAdActionListener.onActionBackAd();
        }
    }

    public void closeAd() {
        if (onAdActionListener != null) {
            onAdActionListener.onActionCloseAd();
        }
    }

    public void completed() {
        if (onAdPreVideoListener != null) {
            onAdPreVideoListener.onCompleteAd();
            // The flag is set only when a listener exists, so with no listener the insert flag
            // stays as it was.
            setShowInsertAd(true);
        }

    }


    private void request() {
        adTopBar.setVisibility(View.GONE);
        adBtmBar.setVisibility(View.GONE);
        // The old ad and isAdShown are cleared first, so a failure of this request counts as
        // happening before any ad was shown.
        admob_content.removeAllViews();
        admob_content.setVisibility(GONE);
        object = null;
        isAdShown = false;
        ly_default_layout.setVisibility(VISIBLE);
        //请求广告
        startRequestAd();
    }

    public void show() {
        request();
    }

    public void requestAd(String adinfo) {
        try {
            if (loadSucListener == null) {
                loadSucListener = new LoadSucListener() {
                    @Override
                    public void loadSuccess(PreADLoadResult result) {
                        LogUtils2.e("beginShowAd ---" + result.toString());
                        beginShowAd(result.getMmuAdInfo());
                        requestFinish();
                        ly_default_layout.setVisibility(GONE);
                        adBtmBar.setVisibility(VISIBLE);
                        adTopBar.setVisibility(VISIBLE);
                        isAdShown = true;
                    }

                    @Override
                    public void loadFail(PreADLoadResult result) {
                        // onCompleteAd goes out at most once. If an ad was shown, it is sent here
                        // and adLoadFail returns early on isAdShown; if none was shown, this is
                        // skipped and adLoadFail sends it.
                        if (onAdPreVideoListener != null && isAdShown) {
                            onAdPreVideoListener.onCompleteAd();
                        }
                        adLoadFail();
                    }

                    @Override
                    public void renderSuccess(PreADLoadResult result) {

                    }

                    @Override
                    public void adClosed(PreADLoadResult result) {
                        if (onAdPreVideoListener != null) {
                            onAdPreVideoListener.onCompleteAd();
                        }
                        // Marks the pre-roll as finished even without a listener; postInvalidate
                        // asks for a redraw from any thread.
                        setShowInsertAd(true);
                        postInvalidate();
                    }
                };
            }
            // The JSON is parsed and then serialised again, so invalid text throws here and no new
            // PreADLoadManager is built; the previous manager, if any, stays.
            JSONObject sloatid = new JSONObject(adinfo);
            preADLoadManager = new PreADLoadManager();
            preADLoadManager.setSloatid(sloatid.toString());
            preADLoadManager.setContext(getContext());
            preADLoadManager.setLoadSucListener(loadSucListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void beginShowAd(AdInfo adInfo) {
        curMmuAdInfo = adInfo;
        if (adInfo != null) {
            try {
                Map<String, Object> content = new HashMap<String, Object>();
                content = adInfo.getContent();
                // Anything other than a NativeAdView is not added to the layout, but the request
                // is still marked finished and shown.
                object = content.get("ad_view");
                if (object instanceof NativeAdView) {
                    fillAdmobAd((NativeAdView) object);
                } else {
                    requestFinish();
                    isAdShown = true;
                }
            } catch (Exception e) {
                adLoadFail();
                e.printStackTrace();
            }
            // The reporter is taken after the try block, so it is kept for onDestroy even when
            // showing the content failed.
            adapterListener = adInfo.getReporter();
        } else {
            adLoadFail();
        }
        postInvalidate();
    }


    public void fillAdmobAd(NativeAdView object) {
        if (object == null) {
            LogUtils2.e("fillAdmobAd =null");
            return;
        }
        LogUtils2.e("fillAdmobAd");
        this.object = object;

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        admob_content.setVisibility(View.VISIBLE);
        admob_content.removeAllViews();
        admob_content.addView(object);
        setVisibility(View.VISIBLE);
        // onShown and attachAdView run only when curMmuAdInfo is set, as beginShowAd does before
        // calling here; otherwise the view is only made visible.
        if (curMmuAdInfo != null) {
            if (adListener != null) {
                adListener.onShown();
            }
            curMmuAdInfo.attachAdView(this);
        }
    }

    private void adLoadFail() {
        LogUtils2.e("adLoadFail");
        requestFinish();
        // ly_default_layout is null when init has not run, and the public startRequestAd can reach
        // this point before any layout is bound.
        if (ly_default_layout != null) {
            ly_default_layout.setVisibility(View.GONE);
        }

        // When an ad is already on screen, this returns before setShowInsertAd, leaving the flag
        // and the completion to the ad's own close or loadFail path.
        if (isAdShown) {
            LogUtils2.e("isAdShown = true");
            return;
        } else {
            if (onAdPreVideoListener != null) {
                onAdPreVideoListener.onCompleteAd();
            }
        }
        setShowInsertAd(true);
        this.postInvalidate();
    }

    /**
     * requestfinish
     */
    public void requestFinish() {
        printTrack();
        LogUtils2.e("requestFinish");
        isRequestFinish = true;
    }

    public void printTrack() {

    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    private boolean isPaused;
    private boolean isCompletedWhilePaused;

    public void onPause() {
        // While this is set, the wrapped OnAdPreVideoListener stores a completion instead of
        // passing it on.
        isPaused = true;
    }

    public void onResume() {
        isPaused = false;
        // A stored completion is replayed through completed(), which now passes it to the host and
        // sets the insert flag.
        if (isCompletedWhilePaused) {
            isCompletedWhilePaused = false;
            completed();
        }
    }

    /**
     * Releases the loaded ad, as BannerAdView.free does.
     */
    public void onDestroy() {
        if (adapterListener != null) {
            adapterListener.onDestroy();
            // Nulling makes a repeated onDestroy a no-op.
            adapterListener = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils2.e("onDetachedFromWindow");
    }


}
