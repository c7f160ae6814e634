/*
 * Applies orientation-based sizing to a video container: full parent size in landscape, and full
 * width with a height of nine sixteenths of the screen width otherwise. It resizes on attach using
 * the current configuration and on every configuration change using the new one. In both cases it
 * overwrites the width and height of the layout params it already has.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.DensityUtil;
import unnamed.LogUtils2;

public class VideoPicLayout extends RelativeLayout {

    public VideoPicLayout(Context context) {
        super(context);
    }

    public VideoPicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VideoPicLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns before logging when the view has no layout params; otherwise it logs the status bar
     * height and the pixel size of 25 dp, and neither value affects the sizing.
     */
    private void onScreenChanged(int state) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }

        LogUtils2.d("ScreenUtil.getStatusBarHeight() = " + DensityUtil.getStatusBarHeight(getContext())
                + "ScreenUtil.dip2px(25) = " + DensityUtil.dp2px(25.0F));
        if (state == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Integer division comes first: a 720-pixel width gives 720 / 16 = 45, and 45 * 9 =
            // 405 pixels.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 16:9 height based on screen width
            params.height = (int) (getResources().getDisplayMetrics().widthPixels / 16 * 9F);
        }
        setLayoutParams(params);
    }

    @Override
    public void onAttachedToWindow() {
        onScreenChanged();
        super.onAttachedToWindow();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        onScreenChanged(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    private void onScreenChanged() {
        onScreenChanged(getResources().getConfiguration().orientation);
    }
}
