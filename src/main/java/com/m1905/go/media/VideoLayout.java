/*
 * Sizes this container for video by screen orientation: landscape fills the parent in both
 * directions, and any other orientation keeps full width with a height of nine sixteenths of the
 * screen width. It applies the sizing when attached to a window, using the current resource
 * configuration, and on each configuration change, using the new configuration, by rewriting its
 * existing layout params.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class VideoLayout extends RelativeLayout {

    public VideoLayout(Context context) {
        super(context);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Without layout params there is nothing to change, so it returns.
     */
    private void onScreenChanged(int state) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        if (state == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // The width is divided by 16 in integer arithmetic before the float multiply, so a
            // 1080-pixel width gives 1080 / 16 = 67, then 67 * 9 = 603 pixels.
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
