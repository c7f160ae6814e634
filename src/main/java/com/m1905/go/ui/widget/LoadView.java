/*
 * A frame layout that shows a loading, failure or empty state, each with a description. Loading
 * shows a progress bar; failure and empty show an icon and a refresh label instead. Every public
 * state method goes through show, which records the mode, switches child visibility and makes the
 * view visible. init inflates the layout, installs a click handler on the whole view that calls
 * the retry listener only in failure mode, and starts in the loading state. dismiss hides the view
 * until a state method is called again.
 */
package com.m1905.go.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.m1905.go.R;

public class LoadView extends FrameLayout {
    private ProgressBar mLoading;
    private ImageView mIcon;
    private TextView mDesc;
    /**
     * Values held in mode. Only MODE_FAIL makes a tap trigger a retry.
     */
    private static final int MODE_LOADING = 0;
    private static final int MODE_FAIL = 1;
    private static final int MODE_NONE = 2;
    private int mode;
    private TextView tvRefresh;

    public LoadView(Context context) {
        super(context);
        init();
    }

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        // Passing this view as the root attaches the inflated children directly under it.
        LayoutInflater.from(getContext()).inflate(R.layout.content_load, LoadView.this);
        mLoading = findViewById(R.id.mLoading);
        mIcon = findViewById(R.id.mIcon);
        mDesc = findViewById(R.id.mDesc);
        tvRefresh = findViewById(R.id.tv_refresh);
        // The whole view is the tap target, not just the refresh label.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == MODE_FAIL && onRetryListener != null) {
                    onRetryListener.onRetry();
                }
            }
        });
        // A freshly created view therefore shows the default loading text.
        loading();
    }

    private OnRetryListener onRetryListener;

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }


    /**
     * Failure and empty look the same on screen and differ only in whether a tap calls onRetry. In
     * loading mode the icon is ignored, which is why callers pass 0.
     */
    private void show(CharSequence desc, @DrawableRes int icon, int mode) {
        this.mode = mode;
        if (mode == MODE_FAIL || mode == MODE_NONE) {
            mLoading.setVisibility(GONE);
            mIcon.setVisibility(VISIBLE);
            mIcon.setImageResource(icon);
            tvRefresh.setVisibility(VISIBLE);
        } else {
            tvRefresh.setVisibility(GONE);
            mIcon.setVisibility(GONE);
            mLoading.setVisibility(VISIBLE);
        }
        // The description is set in every mode.
        mDesc.setText(desc);
        setVisibility(VISIBLE);
    }


    public void dismiss() {
        setVisibility(GONE);
    }

    /**
     * Failure with a caller-chosen icon; the other error overloads use ic_nowifi.
     */
    public void error(CharSequence desc, @DrawableRes int icon) {
        show(desc, icon, MODE_FAIL);
    }

    public void loading() {
        show(getContext().getString(R.string.load_view_loading), 0, MODE_LOADING);
    }

    public void loading(CharSequence desc) {
        show(desc, 0, MODE_LOADING);
    }

    /**
     * Empty state with the default text and the ic_nowifi icon.
     */
    public void none() {
        show(getContext().getString(R.string.load_view_none), R.mipmap.ic_nowifi, MODE_NONE);
    }

    public void none(CharSequence desc) {
        show(desc, R.mipmap.ic_nowifi, MODE_NONE);
    }

    public void none(CharSequence desc, @DrawableRes int icon) {
        show(desc, icon, MODE_NONE);
    }

    public void error() {
        show(getContext().getString(R.string.load_view_fail), R.mipmap.ic_nowifi, MODE_FAIL);
    }

    public void error(CharSequence desc) {
        show(desc, R.mipmap.ic_nowifi, MODE_FAIL);
    }

    /**
     * Called only from a tap while the view is in failure mode.
     */
    public interface OnRetryListener {
        void onRetry();
    }

}
