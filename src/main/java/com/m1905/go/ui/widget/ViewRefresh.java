/*
 * Header view for the refreshview library's IHeaderCallBack, holding one full-width LoadingView.
 * The animation starts when the header reaches the ready state and stops on the normal state or
 * when the reported header height drops to 0. The library reads the header size through
 * getHeaderHeight and toggles visibility through show and hide.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.andview.refreshview.callback.IHeaderCallBack;

public class ViewRefresh extends LinearLayout implements IHeaderCallBack {

    private LoadingView loadingView;

    public ViewRefresh(Context context) {
        super(context);
        init();
    }

    public ViewRefresh(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewRefresh(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingView = new LoadingView(getContext());
        addView(loadingView, params);
    }

    private static void log(String message) {
    }

    @Override
    public int getHeaderHeight() {
        // Returns the measured height, so it is 0 until the view has been measured.
        return getMeasuredHeight();
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void onHeaderMove(double percent, int headerHeight, int extendHeight) {
        // A reported height of 0 means no part of the header is showing, so the animation is
        // stopped.
        if (headerHeight == 0) {
            log("onHeaderMove");
            if (loadingView != null) {
                loadingView.stopAnimation();
            }
        }
    }

    @Override
    public void onStateFinish(boolean success) {
        log("onStateFinish:" + success);
    }

    @Override
    public void onStateNormal() {
        log("onStateNormal");
        if (loadingView != null) {
            loadingView.stopAnimation();
        }
    }

    @Override
    public void onStateReady() {
        log("onStateReady");
        if (loadingView != null) {
            loadingView.startAnimation();
        }
    }

    @Override
    public void onStateRefreshing() {
        log("onStateRefreshing");
    }

    @Override
    public void setRefreshTime(long lastRefresh) {

    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }
}
