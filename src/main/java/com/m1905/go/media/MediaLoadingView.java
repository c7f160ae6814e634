/*
 * A loading overlay with a buffering icon, a description text, an optional thumbnail and a
 * ShimmerLayout. loading() hides everything through requestCompletion, then sets the text, shows
 * the shimmer, resizes for orientation and shows the view. requesting() only sets the text and
 * shows the view, leaving the shimmer as it was. init calls loading(""), so every new instance
 * starts visible with the shimmer shown and empty text.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.m1905.go.R;
import com.m1905.go.ui.widget.ShimmerLayout;

import unnamed.LogUtils2;
import unnamed.ImageLoader;
import unnamed.DensityUtil;

public class MediaLoadingView extends RelativeLayout {

    private ImageView mBufferIcon;
    private ImageView iv_thumb;
    private TextView mLoadingDesc;
    /**
     * Public so callers can reach the shimmer directly; loading and requestCompletion switch its
     * visibility.
     */
    public ShimmerLayout shimmerLayout;

    public MediaLoadingView(Context context) {
        super(context);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MediaLoadingView(Context context, AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public MediaLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_popup_loading, this);
        mLoadingDesc = (TextView) findViewById(R.id.tv_pre_movie);
        mBufferIcon = (ImageView) findViewById(R.id.mBufferIcon);
        iv_thumb = (ImageView) findViewById(R.id.iv_thumb);
        shimmerLayout = (ShimmerLayout) findViewById(R.id.shimmerLayout);
        loading("");
    }

    public void loadingCompletion() {
        // Unlike requestCompletion, this leaves the shimmer visible. A later requesting() call
        // therefore shows it again along with the view.
        setVisibility(View.GONE);
    }

    public void requesting(CharSequence message) {
        mLoadingDesc.setText(message);
        setVisibility(View.VISIBLE);
    }

    public void requestCompletion() {
        shimmerLayout.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    /**
     * Nothing in this class hides the thumbnail again, so once set it stays visible through later
     * loading and completion calls.
     */
    public void setThumb(String url) {
        iv_thumb.setVisibility(VISIBLE);
        ImageLoader.load(getContext(), url, iv_thumb, R.color.transparent, R.color.transparent);
    }

    public void loading(CharSequence message) {
        LogUtils2.log("loading = " + message);
        // Hides the view and shimmer first; the lines below then show both again, so the shimmer
        // is always visible when loading returns.
        requestCompletion();
        LogUtils.e("loading = " + message);
        mLoadingDesc.setText(message);
        shimmerLayout.setVisibility(View.VISIBLE);
        // Sizing runs before the view is made visible, so it appears already sized for the current
        // orientation.
        showByConfiguration();
        setVisibility(View.VISIBLE);
    }

    /**
     * 横竖屏UI适配
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showByConfiguration();
    }

    private void showByConfiguration() {
        try {
            int width = 0;
            int height = 0;
            int textSize = 0;//字体大小
            int topMargin = 0;//距离顶部距离
            Configuration configuration = getResources().getConfiguration();//获取设置的配置信息
            // Landscape uses a 140x36dp buffer icon, a 10dp gap and 16sp text. Any other
            // orientation uses 93x24dp, 7dp and 12sp.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                width = DensityUtil.dp2px(140);
                height = DensityUtil.dp2px(36);
                topMargin = DensityUtil.dp2px(10);
                textSize = 16;
            } else {
                width = DensityUtil.dp2px(93);
                height = DensityUtil.dp2px(24);
                topMargin = DensityUtil.dp2px(7);
                textSize = 12;
            }

            // The cast assumes the icon's parent in the inflated layout is a LinearLayout, not
            // this RelativeLayout directly. Otherwise it throws, and the catch only logs.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBufferIcon.getLayoutParams();
            params.width = width;
            params.height = height;
            mBufferIcon.setLayoutParams(params);

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mLoadingDesc.getLayoutParams();
            params1.setMargins(0, topMargin, 0, 0);
            mLoadingDesc.setLayoutParams(params1);
            mLoadingDesc.setTextSize(textSize);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.log("MediaLinkingTVView showByConfiguration Exception = " + e.getMessage());
        }
    }
}
