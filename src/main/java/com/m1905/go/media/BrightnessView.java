/*
 * A popup that shows screen brightness as a percentage with an icon, filled and made visible each
 * time update is called.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.go.R;

public class BrightnessView extends PopupView {

    private ImageView mIcon;
    private TextView mValue;

    public BrightnessView(Context context) {
        super(context);
        init();
    }

    public BrightnessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BrightnessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public BrightnessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_popup_brightness, this);
        mIcon = (ImageView) findViewById(R.id.mBrightnessIcon);
        mValue = (TextView) findViewById(R.id.mBrightnessValue);
    }

    /**
     * Percent is (int)(100 * value / step), so value 0.3 with step 1 shows 30. Values of at least
     * step / 2 use the normal icon and lower values use the low-brightness icon; the popup is then
     * made visible.
     */
    public void update(float value, float step) {
        mValue.setText(String.format(getContext().getString(R.string.movie_percent_num),
                (int) (100 * value / step)));
        if (value >= step / 2) {
            mIcon.setImageResource(R.drawable.video_icon_brightness_normal);
        } else if (value == 0) {
            mIcon.setImageResource(R.drawable.video_icon_lowbrightness_normal);
        } else {
            mIcon.setImageResource(R.drawable.video_icon_lowbrightness_normal);
        }
        setVisibility(View.VISIBLE);
    }
}
