package com.m1905.go.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jude.rollviewpager.RollPagerView;

/**
 * Looping banner used inside vertical lists. While the user drags it, the list around it is asked
 * not to take the gesture, so a sideways swipe turns the banner instead of scrolling the list.
 */
public class CustomRollPagerView extends RollPagerView {

    public CustomRollPagerView(Context context) {
        super(context);
    }

    public CustomRollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            int action = ev.getActionMasked();
            getParent().requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_DOWN
                    || action == MotionEvent.ACTION_MOVE);
        }
        return super.dispatchTouchEvent(ev);
    }
}
