/*
 * A RelativeLayout that resizes itself from the display metrics when it is attached and when the
 * configuration changes. In landscape it fills the full display, and in portrait it takes the full
 * width with a 16:9 height.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ContentLayout extends RelativeLayout {

    public ContentLayout(Context context) {
        super(context);
    }

    public ContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public ContentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns early when no layout params exist yet, such as before the view has a parent.
     * widthPixels / 16 is integer division before multiplying by 9.0F, so a 1080-pixel width gives
     * 67 * 9 = 603.
     */
    private void onScreenChanged(int newConfig) {
        ViewGroup.LayoutParams lps = getLayoutParams();
        if (lps == null) {
            return;
        }
        if (newConfig == Configuration.ORIENTATION_LANDSCAPE) {
            lps.width = getResources().getDisplayMetrics().widthPixels;
            lps.height = getResources().getDisplayMetrics().heightPixels;
        } else {
            // 竖屏时按 16:9 计算高度
            lps.width = getResources().getDisplayMetrics().widthPixels;
            lps.height = (int) (getResources().getDisplayMetrics().widthPixels / 16 * 9.0F);
        }

        setLayoutParams(lps);
    }

    private void onScreenChanged() {
        onScreenChanged(getResources().getConfiguration().orientation);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        onScreenChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onScreenChanged(newConfig.orientation);
    }
}
