/*
 * Shows one fixed drawable centered in a full-width ImageView with 15 dp of padding above and
 * below. Every constructor runs init, so the view looks the same whether built in code or inflated
 * from XML.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.m1905.go.R;

import unnamed.DensityUtil;

public class ViewNoMoreData extends ImageView {

    public ViewNoMoreData(Context context) {
        super(context);
        init();
    }

    public ViewNoMoreData(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewNoMoreData(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A parent's addView with its own params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, DensityUtil.dp2px(15.0F), 0, DensityUtil.dp2px(15.0F));
        setScaleType(ScaleType.CENTER);
        setImageResource(R.drawable.yediligo);
    }

}
