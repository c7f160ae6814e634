/*
 * A panel with an image, a tip text, a status text and a change-video text. show() makes it
 * visible and sizes its children for the current orientation, and onConfigurationChanged reapplies
 * the same sizing when the configuration changes. Tapping the change-video text calls the
 * OnChangeVideoListener first and then hides the panel through exitAudio().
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

public class MediaAudioPlayView extends LinearLayout implements View.OnClickListener{
    private ImageView iv_audio;
    private TextView tv_audio_tip, tv_audio_status, tv_change_video;
    private LinearLayout ly_status;
    private OnChangeVideoListener onChangeVideoListener;

    public OnChangeVideoListener getOnChangeVideoListener() {
        return onChangeVideoListener;
    }

    public void setOnChangeVideoListener(OnChangeVideoListener onChangeVideoListener) {
        this.onChangeVideoListener = onChangeVideoListener;
    }

    public MediaAudioPlayView(Context context) {
        super(context);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MediaAudioPlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public MediaAudioPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaAudioPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout into this view and caches the children that showByConfiguration resizes.
     * Only the change-video text gets a click handler.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_audio_play, this);
        tv_audio_tip = (TextView) findViewById(R.id.tv_audio_tip);
        ly_status = (LinearLayout) findViewById(R.id.ly_status);
        iv_audio = (ImageView) findViewById(R.id.iv_audio);
        tv_audio_status = (TextView) findViewById(R.id.tv_audio_status);
        tv_change_video = (TextView) findViewById(R.id.tv_change_video);
        tv_change_video.setOnClickListener(this);
    }

    public void exitAudio() {
        setVisibility(GONE);
    }

    /**
     * Sizing reads the current resource configuration rather than a passed-in one, so show() and
     * onConfigurationChanged produce the same result.
     */
    public void show() {
        setVisibility(VISIBLE);
        showByConfiguration();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_change_video) {
            if (onChangeVideoListener != null) {
                onChangeVideoListener.onChangeVideo();
            }
            // The panel hides itself even when no listener is set, and only after the listener has
            // returned.
            exitAudio();
        }
    }
    /**
     * 横竖屏UI适配
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showByConfiguration();
    }

    /**
     * Picks one of two size sets by orientation. Landscape uses the larger set (93dp icon, 30dp
     * title gap, 15sp text). Any other value, including an undefined orientation, uses the
     * portrait set (65dp icon, 20dp title gap, 12sp text). Any exception stops the method midway
     * and is only logged, so params already applied stay in place.
     */
    private void showByConfiguration() {
        try {
            int width = 0;
            int height = 0;
            int textSize = 0;//字体大小
            int topMargin = 0;//距离顶部距离
            int titleTopMargin = 0;//标题距离顶部边距
            int marginRight=0;//状态文字右边距
            Configuration configuration = getResources().getConfiguration();//获取设置的配置信息
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                width = DensityUtil.dp2px(93);
                height = DensityUtil.dp2px(93);
                titleTopMargin=DensityUtil.dp2px(30);
                topMargin=DensityUtil.dp2px(20);
                marginRight=DensityUtil.dp2px(10);
                // textSize is passed to TextView.setTextSize(float), which treats it as sp. The
                // margins and sizes above are already converted to pixels.
                textSize = 15;
            } else {
                width = DensityUtil.dp2px(65);
                height = DensityUtil.dp2px(65);
                titleTopMargin=DensityUtil.dp2px(20);
                topMargin=DensityUtil.dp2px(15);
                marginRight=DensityUtil.dp2px(6);
                textSize = 12;
            }

            // Each cast assumes the child's parent in the inflated layout is a LinearLayout. Any
            // other parent throws ClassCastException, which the catch below logs.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_audio.getLayoutParams();
            params.width = width;
            params.height = height;
            iv_audio.setLayoutParams(params);

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ly_status.getLayoutParams();
            params1.setMargins(0, topMargin, 0, 0);
            ly_status.setLayoutParams(params1);

            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) tv_audio_status.getLayoutParams();
            params2.setMargins(0, 0, marginRight, 0);
            tv_audio_status.setLayoutParams(params2);
            tv_audio_status.setTextSize(textSize);

            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) tv_change_video.getLayoutParams();
            // The change-video text's margins are zero in both orientations; only its text size
            // changes.
            params3.setMargins(0, 0, 0, 0);
            tv_change_video.setLayoutParams(params3);
            tv_change_video.setTextSize(textSize);

            LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) tv_audio_tip.getLayoutParams();
            params4.setMargins(0, titleTopMargin, 0, 0);
            tv_audio_tip.setLayoutParams(params4);
            tv_audio_tip.setTextSize(textSize);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.log("MediaAudioPlayView showByConfiguration Exception = " +e.getMessage());
        }
    }
    public interface OnChangeVideoListener {
        void onChangeVideo();
    }
}
