// Stand-in for the Google Mobile Ads SDK (AdMob) com.google.android.gms.ads.nativead.MediaView:
// shows a native ad's placeholder video as a plain coloured box with the word "广告" and starts it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaContent(MediaContent mediaContent) {
        removeAllViews();
        if (mediaContent == null) {
            return;
        }
        TextView box = new TextView(getContext());
        box.setText("广告");
        box.setTextSize(20);
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.parseColor("#0D47A1"));
        box.setBackgroundColor(Color.parseColor("#90CAF9"));
        addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mediaContent.getVideoController().play();
    }
}
