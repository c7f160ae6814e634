/*
 * A single icon button that flips a locked flag on each tap, swaps the icon to match and reports
 * the new state to a listener. setIsLocked can also be called from outside to set the state and
 * icon. The listener is not notified then, because only the click path calls onLockChanged.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.m1905.go.R;

public class LockSensorView extends FrameLayout {

    /**
     * Starts false, but the icon keeps the layout's drawable until setIsLocked first runs, because
     * init never calls update.
     */
    private boolean isLocked;

    private ImageButton mLockSensorIcon;
    private OnLockSensorChangedListener onLockSensorChangedListener;

    private final View.OnClickListener mListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The flag is flipped and the icon redrawn before the listener runs, so onLockChanged
            // receives the new value.
            setIsLocked(!isLocked);
            if(onLockSensorChangedListener != null){
                onLockSensorChangedListener.onLockChanged(isLocked);
            }
        }
    };

    public LockSensorView(Context context) {
        super(context);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LockSensorView(Context context, AttributeSet attrs,
                          int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public LockSensorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LockSensorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.media_popup_lock_sensor, this);
        mLockSensorIcon = (ImageButton) findViewById(R.id.mLockSensorIcon);
        mLockSensorIcon.setOnClickListener(mListener);
    }

    private void update(){
        if(isLocked) {
            mLockSensorIcon.setImageResource(R.drawable.video_icon_lock_normal);
        }else{
            mLockSensorIcon.setImageResource(R.drawable.video_icon_unlock_normal);
        }
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
        update();
    }

    public void setOnLockSensorChangedListener(OnLockSensorChangedListener onLockSensorChangedListener) {
        this.onLockSensorChangedListener = onLockSensorChangedListener;
    }

    public interface OnLockSensorChangedListener{
        void onLockChanged(boolean isLock);
    }
}
