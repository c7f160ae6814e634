/*
 * Playback control bar: a seek bar, play/pause button, current and end time labels, a definition
 * label and a screen button. The player drives it through loading(), prepared(), updateProgress(),
 * start(), pause(), stop() and completion(). User taps and drags go out through
 * OnStatusBarListener. The seek bar runs on a 0..1000 scale. The progress field holds the player's
 * own position value. mStarting records whether the button shows the playing icon, and it decides
 * what a tap does. The visibility and enabled state of the children is recomputed by updateStyle
 * from the state (LOADING or PREPARED), the screen orientation and the MediaStyle each time one of
 * them changes.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.m1905.go.R;

import unnamed.LogUtils2;
import unnamed.DateFormatUtil;

public class StatusBar extends RelativeLayout implements View.OnClickListener {

    private SeekBar mProgress;
    private ImageButton mPlayOrPause;
    private TextView mCurrentTime;
    private TextView mEndTime;
    private TextView mDefinition;//清晰度
    private LinearLayout ll_stat;
    private ImageButton mScreen;
    /**
     * Holds the last position passed to updateProgress or setProgress in the caller's units, not
     * the 0..1000 seek bar value.
     */
    private int progress = 0;
    private MediaController.MediaStyle mStyle;
    /**
     * Starts as LOADING, so the seek bar stays disabled until prepared() is called.
     */
    private State mState = State.LOADING;
    /**
     * True from the moment a drag starts until it ends. isDragging() exposes it.
     */
    private boolean mDragging;
    /**
     * Mirrors the play/pause icon. notifyStatus is the only method that changes it.
     */
    private boolean mStarting;
    private OnStatusBarListener onStatusBarListener;
    private OnStatusBarStateListener onStatusBarStateListener;

    /**
     * Wraps the external listener so updateStyle can ask without a null check. With no listener
     * set, the definition label is treated as disabled.
     */
    private final OnStatusBarStateListener mOnStatusBarStateListener = new OnStatusBarStateListener() {

        @Override
        public boolean isDefinitionEnabled() {
            return onStatusBarStateListener != null && onStatusBarStateListener.isDefinitionEnabled();
        }
    };

    /**
     * Passes seek bar touches to the external listener. Every progress value it reports is on the
     * 0..1000 scale.
     */
    private final SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        public void onStartTrackingTouch(SeekBar bar) {
            mDragging = true;
            if (onStatusBarListener != null) {
                onStatusBarListener.onStartTrackingTouch();
            }
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {

            if (onStatusBarListener != null) {
                onStatusBarListener.onProgressChanged(progress, fromuser);
            }
        }

        public void onStopTrackingTouch(SeekBar bar) {
            // The flag is cleared before the listener is told, so isDragging() already returns
            // false inside onStopTrackingTouch.
            mDragging = false;
            if (onStatusBarListener != null) {
                onStatusBarListener.onStopTrackingTouch(bar.getProgress());
            }
        }
    };

    public StatusBar(Context context) {
        super(context);
        init(MediaController.MediaStyle.BASE);
    }

    public StatusBar(Context context, MediaController.MediaStyle style) {
        super(context);
        init(style);
    }

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(MediaController.MediaStyle.BASE);
    }

    public StatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(MediaController.MediaStyle.BASE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StatusBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(MediaController.MediaStyle.BASE);
    }

    /**
     * The style is set before inflating, so the onStyleChanged call at the end sees a non-null
     * style. A max of 1000 makes the bar per-mille.
     */
    private void init(MediaController.MediaStyle style) {
        setMediaStyle(style);

        LayoutInflater.from(getContext()).inflate(R.layout.media_status_bar, this);

        mProgress = (SeekBar) findViewById(R.id.mProgress);
        mProgress.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mProgress.setMax(1000);
        progress = 0;

        mPlayOrPause = (ImageButton) findViewById(R.id.mPlayOrPause);
        mPlayOrPause.setOnClickListener(this);

        mCurrentTime = (TextView) findViewById(R.id.mCurrentTime);
        mEndTime = (TextView) findViewById(R.id.mEndTime);

        ll_stat = (LinearLayout) findViewById(R.id.ll_stat);
        mDefinition = (TextView) findViewById(R.id.mDefinition);
        mDefinition.setOnClickListener(this);

        mScreen = (ImageButton) findViewById(R.id.mScreen);
        mScreen.setOnClickListener(this);

        onStyleChanged();
    }

    private void onPause() {
        notifyStatus(false);
        if (onStatusBarListener != null) {
            onStatusBarListener.onPause();
        }
    }

    /**
     * Starting playback re-enables the button before the icon switches to the pause image and the
     * listener hears onPlay.
     */
    private void onStart() {
        setCanPlay(true);
        notifyStatus(true);
        if (onStatusBarListener != null) {
            onStatusBarListener.onPlay();
        }
    }

    private void onStop() {
        notifyStatus(false);
        if (onStatusBarListener != null) {
            onStatusBarListener.onStop();
        }
    }

    private void onStyleChanged() {
        onStyleChanged(getResources().getConfiguration().orientation);
    }

    private void onStyleChanged(int orientation) {
        updateStyle(orientation);
    }

    private void printTrack() {
    }

    /**
     * Writes position to the bar without scaling. Both callers pass zero, which empties the bar,
     * the buffer and the time labels together.
     */
    private void resetProgress(int position, int duration, int bufferProgress) {
        mProgress.setProgress(position);
        progress = position;
        updateSecondaryProgress(bufferProgress);
        updateTime(position, duration);
    }

    private void setMediaStyle(MediaController.MediaStyle style) {
        // A null style falls back to BASE, which keeps the @NonNull rule of updateStyle.
        mStyle = style == null ? MediaController.MediaStyle.BASE : style;
    }

    /**
     * Every state change re-lays out the bar for the current orientation.
     */
    private void updateState(@NonNull State state) {
        mState = state;
        onStyleChanged();
    }

    private void updateStyle(int orientation) {
        updateStyle(orientation, mStyle);
    }

    /**
     * 播放完成
     */
    public void completion() {
        // Switches to the play icon and zeroes progress without calling the listener. The state
        // stays as it was.
        notifyStatus(false);
        resetProgress(0, 0, 0);
    }


    /**
     * 当前进度
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 是否可以播放
     */
    public boolean isCanPlay() {
        // The button's enabled flag doubles as the can-play flag. setCanPlay is what changes it.
        return mPlayOrPause.isEnabled();
    }

    /**
     * 控制条是否正在拖动
     */
    public boolean isDragging() {
        return mDragging;
    }

    public boolean isStarting() {
        return mStarting;
    }

    /**
     * 准备播放(重新加载视频)
     */
    public void loading() {
        updateState(State.LOADING);
    }

    /**
     * 播放按钮状态更新
     */
    public void notifyStatus(boolean playing) {
        // Changes only the icon and mStarting, so callers can sync the button with the player
        // without triggering the listener again.
        if (playing) {
            mStarting = true;
            mPlayOrPause.setBackgroundResource(R.drawable.video_icon_stop_normal);
        } else {
            mStarting = false;
            mPlayOrPause.setBackgroundResource(R.drawable.video_icon_play_normal);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mPlayOrPause:
                // The tap toggles based on the icon state. In the playing state it pauses and
                // tells the listener onPause. Otherwise it starts and tells the listener onPlay.
                if (isStarting()) {
                    onPause();
                } else {
                    onStart();
                }
                break;
            case R.id.mScreen:
                if (onStatusBarListener != null) {
                    onStatusBarListener.onScreen();
                }
                break;
            case R.id.mDefinition:
                if (onStatusBarListener != null) {
                    onStatusBarListener.onDefinition();
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The new orientation comes from newConfig, not from getResources(), and is applied before
        // the superclass handles the change.
        onStyleChanged(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 暂停播放
     */
    public void pause() {
        onPause();
    }

    /**
     * 准备播放(执行播放或者恢复视频)
     */
    public void prepared() {
        updateState(State.PREPARED);
    }

    /**
     * Re-enables the button and zeroes progress. It leaves the icon and the LOADING or PREPARED
     * state unchanged.
     */
    public void reset() {
        setCanPlay(true);
        resetProgress(0, 0, 0);
    }

    /**
     * 是否可以播放
     */
    public void setCanPlay(boolean canPlay) {
        mPlayOrPause.setEnabled(canPlay);
    }

    public void setOnStatusBarListener(OnStatusBarListener listener) {
        this.onStatusBarListener = listener;
    }

    public void setOnStatusBarStateListener(OnStatusBarStateListener listener) {
        this.onStatusBarStateListener = listener;
    }

    /**
     * Stores the value only. The seek bar and time labels are not redrawn.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void start() {
        onStart();
    }

    public void stop() {
        onStop();
    }

    /**
     * 更新当前视频清晰度
     */
    public void updateDefinition(CharSequence name) {
        // Re-lays out after the text change so the label's visibility matches the current state.
        mDefinition.setText(name);
        onStyleChanged();
    }

    /**
     * 更新当前可以显示的模式
     */
    public void updateMediaStyle(MediaController.MediaStyle style) {
        setMediaStyle(style);
        updateStyle(mStyle);
    }

    /**
     * 更新进度
     */
    public void updateProgress(int position, int duration, int bufferProgress) {
        // A duration of zero or less leaves everything unchanged and avoids dividing by zero.
        if (duration > 0) {
            LogUtils2.log("Progress position = " + position);
            // The multiply is done in long so a large position cannot overflow int. For example,
            // position 45000 and duration 90000 give 1000 * 45000 / 90000 = 500, so the bar is
            // half full.
            long pos = 1000L * position / duration;
            mProgress.setProgress((int) pos);
            updateSecondaryProgress(bufferProgress);
            updateTime(position, duration);
            this.progress = position;
        }
    }


    /**
     * 更新缓存进度
     */
    public void updateSecondaryProgress(int secondaryProgress) {
        // Scales a 0..100 buffer value to the 0..1000 bar. For example, 35 becomes 350.
        mProgress.setSecondaryProgress(secondaryProgress * 10);
    }

    /**
     * 更新剧集
     *
     **/
    public void updateSeries() {
        onStyleChanged();
    }

    /**
     * 更新时间
     */
    public void updateTime(int position, int duration) {
        LogUtils2.log("updateTime Progress position = " + position);
        printTrack();
        // The end label shows the total duration. The current label is formatted from both
        // position and duration.
        mEndTime.setText(DateFormatUtil.formatTime(duration));
        mCurrentTime.setText(DateFormatUtil.formatProgressTime(position, duration));
    }


    private void updateStyle(MediaController.MediaStyle style) {
        updateStyle(getResources().getConfiguration().orientation, style);
    }

    /**
     * In PREPARED, the seek bar is enabled and the screen button shows only in portrait. The
     * definition label shows only in landscape with FILM style and an enabled definition listener,
     * and then it is enabled with the selector colours. In any other state, the seek bar is
     * disabled, the definition label is hidden and the screen button still follows orientation.
     * Every branch shows the progress and both time labels.
     */
    private void updateStyle(int orientation, @NonNull MediaController.MediaStyle style) {
        switch (mState) {
            case PREPARED:
                mProgress.setEnabled(true);
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mScreen.setVisibility(View.GONE);
                    switch (style) {
                        case FILM:
                            mProgress.setVisibility(View.VISIBLE);
                            mCurrentTime.setVisibility(View.VISIBLE);
                            mEndTime.setVisibility(View.VISIBLE);
                            if (mOnStatusBarStateListener.isDefinitionEnabled()) {
                                Resources resources = getContext().getResources();
                                mDefinition.setVisibility(View.VISIBLE);
                                // This inner switch is reached only from the FILM case, so only
                                // its FILM branch can run.
                                switch (style) {
                                    case FILM:
                                        mDefinition.setEnabled(true);
                                        ColorStateList list = resources.getColorStateList(R.color.selector_video_dfine);
                                        mDefinition.setTextColor(list);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                mDefinition.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            mProgress.setVisibility(View.VISIBLE);
                            mCurrentTime.setVisibility(View.VISIBLE);
                            mEndTime.setVisibility(View.VISIBLE);
                            mDefinition.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    mScreen.setVisibility(View.VISIBLE);
                    switch (style) {
                        case FILM:
                            mProgress.setVisibility(View.VISIBLE);
                            mCurrentTime.setVisibility(View.VISIBLE);
                            mEndTime.setVisibility(View.VISIBLE);
                            break;
                        default:
                            mProgress.setVisibility(View.VISIBLE);
                            mCurrentTime.setVisibility(View.VISIBLE);
                            mEndTime.setVisibility(View.VISIBLE);
                            break;
                    }
                    mDefinition.setVisibility(View.GONE);
                }
                break;
            default:
                mProgress.setEnabled(false);
                mDefinition.setVisibility(View.GONE);
                switch (style) {
                    case FILM:
                        mProgress.setVisibility(View.VISIBLE);
                        mCurrentTime.setVisibility(View.VISIBLE);
                        mEndTime.setVisibility(View.VISIBLE);
                        break;
                    default:
                        mProgress.setVisibility(View.VISIBLE);
                        mCurrentTime.setVisibility(View.VISIBLE);
                        mEndTime.setVisibility(View.VISIBLE);
                        break;
                }
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mScreen.setVisibility(View.GONE);
                } else {
                    mScreen.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public enum State {
        LOADING(0),
        PREPARED(1);

        /**
         * Maps 1 to PREPARED and any other integer, including 0, to LOADING.
         */
        public static State valueOic_full(int value) {
            switch (value) {
                case 1:
                    return State.PREPARED;
                case 0:
                default:
                    return State.LOADING;
            }
        }

        private int value = 0;

        private State(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * updateStyle asks this on every layout refresh, so its answer can change between calls.
     */
    public interface OnStatusBarStateListener {
        boolean isDefinitionEnabled();
    }

    public interface OnStatusBarListener {

        void onDefinition();

        void onProgressChanged(int progress, boolean fromuser);

        void onStartTrackingTouch();

        /**
         * Receives the seek bar value on the 0..1000 scale, not a media position.
         */
        void onStopTrackingTouch(int progress);

        void onPause();

        void onPlay();

        void onStop();

        void onScreen();

        void onCharge();
    }
}
