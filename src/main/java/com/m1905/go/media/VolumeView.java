/*
 * Shows a volume popup with an icon and a percentage text, inflated from media_popup_volume into
 * this frame. Every constructor runs init, which finds the icon and text views that update later
 * fills. Each update call also makes the view visible.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.go.R;

public class VolumeView extends FrameLayout {

    private ImageView mIcon;
    private TextView mValue;

    public VolumeView(Context context) {
        super(context);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_popup_volume, this);
        mIcon = (ImageView) findViewById(R.id.mVolumeIcon);
        mValue = (TextView) findViewById(R.id.mVolumeValue);
    }

    /**
     * The percentage is (int)(100 * pro / max), so 7 of 15 gives 46. Only a pro of exactly 0
     * switches to the mute icon and replaces the percentage with the mute text. That happens only
     * when max is positive, because the half-volume test runs first; with max 0 and pro 0 that
     * test passes and the sound icon shows.
     */
    public void update(float pro, float max) {
        mValue.setText(String.format(getContext().getString(R.string.movie_percent_num), (int) (100 * pro / max)));
        if (pro >= max / 2) {
            mIcon.setImageResource(R.drawable.video_icon_sound_normal);
        } else if (pro == 0) {
            mIcon.setImageResource(R.drawable.video_icon_mute_normal);
            mValue.setText(R.string.movie_mute);
        } else {
            mIcon.setImageResource(R.drawable.video_icon_sound_normal);
        }
        setVisibility(VISIBLE);
    }
}
