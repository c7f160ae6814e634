package com.m1905.go.ui.widget;

import android.content.Context;

import com.jude.rollviewpager.hintview.IconHintView;

/**
 * Banner page dots: focusResId marks the current page, normalResId the others.
 */
public class CustomHintView extends IconHintView {

    public CustomHintView(Context context, int focusResId, int normalResId) {
        super(context, focusResId, normalResId);
    }
}
