/*
 * A FrameLayout base for overlay popups. dismiss() hides the view by setting it to GONE, and
 * subclasses make themselves visible again when they show content. Its constructors only pass
 * through to FrameLayout.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PopupView extends FrameLayout implements PopupInterface {

    public PopupView(Context context) {
        super(context);
    }

    public PopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PopupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * GONE takes the view out of layout as well as hiding it. Subclasses show it again with
     * setVisibility(VISIBLE).
     */
    @Override
    public void dismiss() {
        setVisibility(GONE);
    }
}
