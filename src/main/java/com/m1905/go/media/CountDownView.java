/*
 * A countdown overlay with a movie title and a seconds counter, both set from outside after
 * inflation.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.m1905.go.R;

public class CountDownView extends FrameLayout {

    private TextView tv_movieTitle;
    private TextView tv_count;
    public CountDownView(Context context) {
        super(context);
        init(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated with a null parent and then added, so layout_ attributes on the layout's root
        // are not applied; the child gets FrameLayout's default params from addView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_countdown, null);
        tv_movieTitle = (TextView) rootView.findViewById(R.id.tv_movieTitle);
        tv_count = (TextView) rootView.findViewById(R.id.tv_count);
        addView(rootView);
    }

    /**
     * Shows the count followed by the seconds suffix, so 5 is shown as "5秒".
     */
    public void setCount(long count){
        tv_count.setText(count + "秒");
        invalidate();
    }

    public void setMovieTitle(String title){
        tv_movieTitle.setText(title);
    }
}
