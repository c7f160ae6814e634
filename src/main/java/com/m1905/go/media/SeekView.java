/*
 * Shows a popup during seeking, with a forward or backward arrow and a time label. The int
 * overloads format the position through DateFormatUtil.formatTime. The String overloads display
 * text the caller has already formatted. Every seek call makes the popup visible, and dismiss()
 * from PopupView hides it again. The layout is inflated into this view by init(), which every
 * constructor calls, so the icon and label exist before any seek call.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.go.R;

import unnamed.DateFormatUtil;

public class SeekView extends PopupView {

    private ImageView mIcon;
    private TextView mValue;

    public SeekView(Context context) {
        super(context);
        init();
    }

    public SeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeekView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Looks up the two child views after inflating. The seek methods would throw
     * NullPointerException if the layout lacked these ids.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_popup_seek, this);

        mIcon = (ImageView) findViewById(R.id.mSeekIcon);
        mValue = (TextView) findViewById(R.id.mSeekValue);
    }

    public void backward(int position, int duration) {
        seek(false, position, duration);
    }

    public void forward(int position, int duration) {
        seek(true, position, duration);
    }

    /**
     * The direction picks the forward or the recede icon. The label shows position formatted by
     * formatTime. duration is accepted but is not read here.
     */
    public void seek(boolean forward, int position, int duration) {
        if (forward) {
            mIcon.setImageResource(R.drawable.video_icon_forward_normal);
        } else {
            mIcon.setImageResource(R.drawable.video_icon_recede_normal);
        }
        mValue.setText(DateFormatUtil.formatTime(position));
        setVisibility(VISIBLE);
    }

    public void forward(String time) {
        seek(true, time);
    }

    public void backward(String time) {
        seek(false, time);
    }

    /**
     * Sets the label to time as given, with no formatting, then shows the popup.
     */
    public void seek(boolean forward, String time) {
        if (forward) {
            mIcon.setImageResource(R.drawable.video_icon_forward_normal);
        } else {
            mIcon.setImageResource(R.drawable.video_icon_recede_normal);
        }
        mValue.setText(time);
        setVisibility(VISIBLE);
    }
}
