/*
 * A RecyclerView meant to sit inside another scrolling container. It measures its height against a
 * very large bound, so it lays out all of its content instead of scrolling within a fixed window.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context) {
        super(context);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces whatever height spec the parent passes. The shifted value fits in a MeasureSpec's
     * size bits, and AT_MOST lets the list grow to its content up to that bound.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Let the list take its full content height when nested in another scrolling container
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }

}
