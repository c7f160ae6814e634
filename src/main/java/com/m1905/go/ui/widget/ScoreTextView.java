/*
 * A plain AppCompatTextView with no added behaviour; its constructors serve creation from code and
 * from layouts.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The film score on the detail header.
 */
public class ScoreTextView extends AppCompatTextView {
    public ScoreTextView(Context context) {
        super(context);
    }

    public ScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
