package com.m1905.go.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows its first lines and expands to the whole text on a tap (and collapses on the
 * next). The listener hears when a change starts and when it is done.
 */
public class ExpandTextView extends AppCompatTextView implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 3;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);

        void onChangeStateStart(boolean isExpanded);
    }

    private boolean expanded;
    private boolean animating;
    private OnExpandStateChangeListener listener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(this);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    /** Lets the next tap change the state again. */
    public void resetAnimatingStatus() {
        animating = false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onClick(View v) {
        if (animating) {
            return;
        }
        animating = true;
        expanded = !expanded;
        if (listener != null) {
            listener.onChangeStateStart(expanded);
        }
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        animating = false;
        if (listener != null) {
            listener.onExpandStateChanged(this, expanded);
        }
    }
}
