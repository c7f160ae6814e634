/*
 * Text view preset to centred, 14sp, grey text for empty lists.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Centred grey text shown in a list's empty state.
 */
public class MyEmptyTextView extends AppCompatTextView {

    /**
     * Delegates so that views made in code get the same styling as inflated ones.
     */
    public MyEmptyTextView(Context context) {
        this(context, null);
    }

    public MyEmptyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(Color.parseColor("#999999"));
    }
}
