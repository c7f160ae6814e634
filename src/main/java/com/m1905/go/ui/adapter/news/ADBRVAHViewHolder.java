/*
 * View holder that hosts one ad view inside its rl_ad_root frame. It can trigger loading when that
 * view is a RecomADView.
 */
package com.m1905.go.ui.adapter.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.m1905.adlib.view.RecomADView;
import com.m1905.go.R;

public class ADBRVAHViewHolder extends BaseViewHolder {
    public View aDView;
    public ADBRVAHViewHolder(View view) {
        super(view);
    }

    /**
     * Returns true once any child sits in the ad frame, such as after setADView.
     */
    public boolean isLoad() {
        return ((FrameLayout) getView(R.id.rl_ad_root)).getChildCount() > 0;
    }


    public void loadAD() {
        if (aDView != null && aDView instanceof RecomADView) {
            RecomADView recomADView = (RecomADView) aDView;
            recomADView.load();
        }

    }

    /**
     * A view may have only one parent, so it is detached from any previous container before it
     * replaces the frame's contents.
     */
    public void setADView(View view) {
        aDView = view;
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ((FrameLayout) getView(R.id.rl_ad_root)).removeAllViews();
        ((FrameLayout) getView(R.id.rl_ad_root)).addView(view);
    }
}
