/*
 * A panel with an image, a device text and three action texts: repeat, cancel and change device.
 * show() makes it visible and sizes the children for the current orientation, and
 * onConfigurationChanged repeats that sizing. Taps on cancel and change-device are forwarded to
 * the OnLinkingTVListener. cancelLink() hides the panel without calling the listener, and a tap on
 * cancel calls the listener without hiding the panel.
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
import android.widget.TextView;

import com.m1905.go.R;

import unnamed.LogUtils2;
import unnamed.DensityUtil;

public class MediaLinkingTVView extends LinearLayout implements View.OnClickListener {


    private ImageView iv_link;
    private TextView tv_device, tv_repeat_link, tv_cancle_link, tv_change_device;

    /**
     * Null until set. Each click branch checks for null, so taps do nothing when no listener is
     * set.
     */
    private OnLinkingTVListener onLinkingTVListener;

    public void setOnLinkingTVListener(OnLinkingTVListener onLinkingTVListener) {
        this.onLinkingTVListener = onLinkingTVListener;
    }


    public MediaLinkingTVView(Context context) {
        super(context);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MediaLinkingTVView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public MediaLinkingTVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaLinkingTVView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates into this view and registers this class as the click handler for all three action
     * texts; onClick tells them apart by view id.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_link_tv, this);
        tv_device = (TextView) findViewById(R.id.tv_device);
        iv_link = (ImageView) findViewById(R.id.iv_link);
        tv_repeat_link = (TextView) findViewById(R.id.tv_repeat_link);
        tv_cancle_link = (TextView) findViewById(R.id.tv_cancle_link);
        tv_change_device = (TextView) findViewById(R.id.tv_change_device);

        tv_repeat_link.setOnClickListener(this);
        tv_cancle_link.setOnClickListener(this);
        tv_change_device.setOnClickListener(this);
    }


    public void show() {
        setVisibility(VISIBLE);
        showByConfiguration();
    }

    /**
     * Only hides the panel; unlike a tap on the cancel text, it does not call the listener.
     */
    public void cancelLink() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {
        // A switch on R.id values compiles only where resource ids are constant fields, as they
        // are in an application module.
        switch (view.getId()) {
            case R.id.tv_repeat_link:
                break;
            case R.id.tv_cancle_link:
                if (onLinkingTVListener != null) {
                    onLinkingTVListener.onCancleLink();
                }
                break;
            case R.id.tv_change_device:
                if (onLinkingTVListener != null) {
                    onLinkingTVListener.onShowHpplaySelectDialog();
                }
        }
    }

    public OnLinkingTVListener getOnLinkingTVListener() {
        return onLinkingTVListener;
    }

    public void setLinkName(String deviceName) {
    }

    public void setRepeatVisiablity(int visiablity) {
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
            int btnTextSize = 0;//按钮字体大小
            int topMargin = 0;//距离顶部的距离
            int bottomMargin = 0;//距离底部的距离
            int rightMargin = 0;
            int verticalPadding = 0;
            int horizontalPadding = 0;

            Configuration configuration = getResources().getConfiguration();//获取设置的配置信息
            // Landscape gives a 93dp image, 15sp device text, 14sp action text and larger spacing.
            // Any other orientation gives a 65dp image and 12sp for both texts.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                width = DensityUtil.dp2px(93);
                height = DensityUtil.dp2px(93);
                topMargin = DensityUtil.dp2px(15);
                bottomMargin = DensityUtil.dp2px(30);
                rightMargin = DensityUtil.sp2px(15);
                verticalPadding = DensityUtil.sp2px(7);
                horizontalPadding = DensityUtil.sp2px(18);
                textSize = 15;
                btnTextSize = 14;
            } else {
                width = DensityUtil.dp2px(65);
                height = DensityUtil.dp2px(65);
                textSize = 12;
                btnTextSize = 12;
                topMargin = DensityUtil.dp2px(10);
                bottomMargin = DensityUtil.dp2px(10);
                rightMargin = DensityUtil.sp2px(10);
                verticalPadding = DensityUtil.sp2px(5);
                horizontalPadding = DensityUtil.sp2px(12);
            }

            // Logs the chosen image width, top margin and text size before they are applied.
            LogUtils2.log("imageWidth = " + width + " deviceMarginTop = " + topMargin + " deviceTextSize = " + textSize);

            LinearLayout.LayoutParams iv_linkParams = (LinearLayout.LayoutParams) iv_link.getLayoutParams();
            iv_linkParams.width = width;
            iv_linkParams.height = height;
            iv_link.setLayoutParams(iv_linkParams);

            LinearLayout.LayoutParams tv_deviceParams = (LinearLayout.LayoutParams) tv_device.getLayoutParams();
            // The top and bottom margins of the device text come from the same branch. For
            // example, landscape gives 15dp above and 30dp below, portrait 10dp and 10dp.
            tv_deviceParams.setMargins(0, topMargin, 0, bottomMargin);
            tv_device.setLayoutParams(tv_deviceParams);
            tv_device.setTextSize(textSize);

            LinearLayout.LayoutParams tv_relinkParams = (LinearLayout.LayoutParams) tv_repeat_link.getLayoutParams();
            // All three action texts get the same right margin, padding and text size, so they
            // stay uniform in either orientation.
            tv_relinkParams.setMargins(0, 0, rightMargin, 0);
            tv_repeat_link.setLayoutParams(tv_relinkParams);
            // Padding is set on the view itself and needs no cast. The margins above depend on the
            // LinearLayout params cast, and a wrong parent type would throw before reaching this
            // line.
            tv_repeat_link.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            tv_repeat_link.setTextSize(btnTextSize);

            LinearLayout.LayoutParams tv_cancleParams = (LinearLayout.LayoutParams) tv_cancle_link.getLayoutParams();
            tv_cancleParams.setMargins(0, 0, rightMargin, 0);
            tv_cancle_link.setLayoutParams(tv_cancleParams);
            tv_cancle_link.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            tv_cancle_link.setTextSize(btnTextSize);

            LinearLayout.LayoutParams tv_changeParams = (LinearLayout.LayoutParams) tv_change_device.getLayoutParams();
            tv_changeParams.setMargins(0, 0, rightMargin, 0);
            tv_change_device.setLayoutParams(tv_changeParams);
            tv_change_device.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            tv_change_device.setTextSize(btnTextSize);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.log("MediaLinkingTVView showByConfiguration Exception = " + e.getMessage());
        }
    }

    public interface OnLinkingTVListener {
        void onShowHpplaySelectDialog();

        void onCancleLink();
    }
}
