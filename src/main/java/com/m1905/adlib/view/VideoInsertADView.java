/*
 * Holds a pause-time insert ad view for short videos and film details, and the view starts hidden.
 * show() makes it visible and notifies the AdListener through onShown, while dismiss() only hides
 * it, with no callback.
 */
package com.m1905.adlib.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.m1905.adlib.listenner.AdListener;

/**
 * 短视频和电影详情插页
 */

public class VideoInsertADView extends RelativeLayout {


    private AdListener adListener;
    public static final int MOVIE_INSERT_POS = 1;
    public static final int VIDEO_INSERT_POS = 2;

    public void dismiss() {
        setVisibility(GONE);
    }

    public VideoInsertADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoInsertADView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(21)
    public VideoInsertADView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    /**
     * type is not stored; every constructor leads to the same hidden state.
     */
    public VideoInsertADView(Context context, int type) {
        super(context);
        init(context);
    }


    /**
     * Must be set before show() to receive onShown; a listener set later misses that call.
     */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    private void init(Context context) {
        setVisibility(GONE);
    }

    /**
     * Shows the pause-time insert and reports it as shown.
     */
    public void show() {
        setVisibility(VISIBLE);
        if (adListener != null) {
            adListener.onShown();
        }
    }

}
