/*
 * Shows a replay button over the player after playback. Tapping the button hides this view and
 * tells an optional OnRePlayListener. The caller brings the view back with show().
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

import com.m1905.go.R;

/**
 * <p>MediaReplayView</p>
 *
 * @desc <p>重新播放</p>
 */
public class MediaReplayView extends LinearLayout implements View.OnClickListener {

    private ImageView iv_replay;  // 重新播放按钮

    /**
     * Only the two-argument constructor sets this listener. Views built by the other constructors
     * just hide themselves when tapped.
     */
    private OnRePlayListener playListener;

    public MediaReplayView(Context context) {
        super(context);
        init();
    }

    public MediaReplayView(Context context, OnRePlayListener listener) {
        super(context);
        playListener = listener;
        init();
    }

    public MediaReplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaReplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MediaReplayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this after super. It inflates the layout into this view, so the
     * button exists before any click can arrive.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_replay, this);
        iv_replay = (ImageView) findViewById(R.id.iv_replay);
        iv_replay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_replay:
                // The view hides before the listener runs. A listener that calls show() inside
                // onRePlay therefore leaves the view visible.
                setVisibility(View.GONE);
                if (playListener != null)
                    playListener.onRePlay();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }


    public interface OnRePlayListener {
        void onRePlay();
    }
}
