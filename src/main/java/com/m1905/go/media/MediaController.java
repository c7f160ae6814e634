/*
 * Wraps a video player in a full-screen FrameLayout overlay that owns every on-screen control: top
 * and bottom bars, a lock button, overlays for seek, volume and brightness gestures, and
 * buffering, loading, error and countdown views, plus popups created on first use. The host hands
 * in a MediaPlayerControl through setMediaPlayer and play lists through setPlayUrls, and forwards
 * MediaPlayer callbacks (onPrepared, onInfo, onError, onHoldError, onBufferingUpdate,
 * onCompletion) here. Touches go to a GestureDetector unless the lock is on: taps toggle the bars,
 * double taps play or pause, and each scroll drives one adjustment. All timed behaviour runs
 * through one Handler, whose messages hide overlays after a delay and repeat progress and buffer
 * refreshes, so the show/hide calls and the isBuffering flag decide what the next message does.
 * Actions for the host go to the Context when it implements OnMediaActionListener or
 * ErrorView.OnRetryListener.
 */
package com.m1905.go.media;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.m1905.go.R;
import com.m1905.go.bean.BaseMovie;
import com.m1905.go.bean.BaseVideo;
import com.m1905.go.media.impl.ControlImpl;
import com.m1905.go.media.impl.LoadImpl;
import com.m1905.go.media.watch.MediaTraceListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.PlayEventTracker;
import unnamed.ShareParams;
import unnamed.StringUtils;
import unnamed.LogUtils2;
import unnamed.NetworkUtil;
import unnamed.ToastUtils;

/**
 * @warn：需要注意的是，包含此控件的图层里各个控件的添加顺序将直接影响其显示顺序，后添加的
 * 控件会被显示在先添加的控件上面，所以重叠的部分作用的是就是“后来居上”。
 */

public class MediaController extends FrameLayout implements ControlImpl, LoadImpl {

    /**
     * Every delayed behaviour runs through this Handler. It is built with the no-argument
     * constructor, so it posts to the looper of the thread that creates the view, and destroy()
     * clears all of its messages.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Each fade-out message hides one overlay. The two update messages reschedule
            // themselves, forming loops that stop when their condition fails or when
            // cancelUpdateProgress or cancelUpdateBuffer removes them.
            switch (msg.what) {
                case WHAT_FADE_OUT:
                    hide();
                    break;
                case WHAT_FADE_OUT_VOLUME:
                    hideVolume();
                    break;
                case WHAT_FADE_OUT_BRIGHTNESS:
                    hideBrightness();
                    break;
                case WHAT_FADE_OUT_SEEK:
                    hideForward();
                    break;
                case WHAT_FADE_OUT_LOCK_SENSOR:
                    hideLockSensor();
                    break;
                case WHAT_UPDATE_PROGRESS:
                    int pos = setProgress();
                    // The loop goes on only while the seek bar is not being dragged, the status
                    // bar is in its started state and the bars are showing. hide() or a drag ends
                    // it, and updateProgress() restarts it.
                    if (!mStatusBar.isDragging() && mStatusBar.isStarting() && isShowing()) {
                        msg = obtainMessage(WHAT_UPDATE_PROGRESS);
                        // The delay lines the next tick up with the next whole second of playback:
                        // at pos 12345 ms it waits 1000 - 345 = 655 ms. When setProgress returns 0
                        // because nothing is playing, the wait is a full 1000 ms.
                        sendMessageDelayed(msg, (1000 - (pos % 1000)));
                    }
                    break;
                case WHAT_UPDATE_BUFFER:
                    // While isBuffering stays true, the buffer hint is redrawn every 500 ms. Once
                    // a callback clears the flag and calls updateBuffer, this message takes the
                    // else branch and hides both the buffer hint and the loading background.
                    if (mPlayer != null && isBuffering) {
                        showBufferView();
                        msg = obtainMessage(WHAT_UPDATE_BUFFER);
                        sendMessageDelayed(msg, 500);
                    } else {
                        hideBufferView();
                        LogUtils2.log("WHAT_UPDATE_BUFFER hideBackground");
                        hideBackground();
                    }
                    break;
            }
        }
    };

    /**
     * Host callbacks. This class reaches them only by checking whether getContext() implements the
     * interface; there is no setter for them.
     */
    public interface OnMediaActionListener {

        void charge();

        void login();

        void share();

        void collect();

        void download(DownItem downItem);

        /**
         * Called after the user picks a different play definition in DefinitionWindow, once
         * playback has already been switched to it.
         */
        void onDefinitionPlayChanged(Definition def);

        /**
         * Called only when the chosen download definition differs by reference from the one chosen
         * last time.
         */
        void onDefinitionDownloadChanged(Definition def);

        boolean checkCanDownLoad();

        /**
         * Read by the action bar's state listener; a true result disables the download action.
         */
        boolean isDownloaded();

        boolean isCollected();
    }

    public interface OnFilmSelectedListener {

        void onSelectedFilm(BaseMovie movie, boolean isVip);
    }

    public interface OnVideoSelectedListener {

        void onSelectedVideo(int position, BaseVideo video);
    }

    /**
     * Fired right away when playback ends with no next title, or when the five-second countdown to
     * the next title finishes.
     */
    public interface OnCompletionListener {

        void onCompletion();
    }

    /**
     * error() passes its drawable id as what, the message text as msg and its retry-button id as
     * extra. The return value is ignored.
     */
    public interface OnErrorListener {

        boolean onError(int what, CharSequence msg, int extra);
    }

    public interface OnPreparedListener {

        void onPrepared();
    }

    /**
     * When set, the status bar's full-screen button calls this instead of forcing landscape
     * orientation itself.
     */
    public interface OnActionFullScreenListener {

        void onActionFullScreen();
    }

    /**
     * Mirrors the status bar's play, pause and stop actions, after this class has already told the
     * player.
     */
    public interface OnPlayerListener {

        void onPlay();

        void onPause();

        void onStop();
    }

    /**
     * The player abstraction this controller drives. Positions are compared against
     * MediaPlayer.getDuration in the retry paths, so they share its millisecond scale.
     */
    public interface MediaPlayerControl {

        int getAudioSessionId();

        int getBufferPercentage();

        int getCurrentPosition();

        int getDuration();

        boolean isPlaying();

        void pause();

        void seekTo(int position);

        /**
         * isDrm comes from setPlayUrls for network sources; local files are always opened with
         * false.
         */
        void setVideoUriString(String uri, boolean isDrm);

        void start();

        void stop();
    }

    /**
     * FILM enables the lock button in landscape and shows the charge view; BASE does neither.
     */
    public enum MediaStyle {
        BASE("base"),
        FILM("film");

        private final String value;

        MediaStyle(String value) {
            this.value = value;
        }

        /**
         * Returns the lowercase tag given to the constant, not the constant's name.
         */
        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Message codes for mHandler: 1 to 5 each hide one overlay after a delay, while 6 and 7 drive
     * the repeating progress and buffer loops.
     */
    private static final int WHAT_FADE_OUT = 1;
    private static final int WHAT_FADE_OUT_VOLUME = 2;
    private static final int WHAT_FADE_OUT_BRIGHTNESS = 3;
    private static final int WHAT_FADE_OUT_SEEK = 4;
    private static final int WHAT_FADE_OUT_LOCK_SENSOR = 5;
    private static final int WHAT_UPDATE_PROGRESS = 6;
    private static final int WHAT_UPDATE_BUFFER = 7;

    /**
     * Delays in milliseconds: the bars hide themselves after 5000, the gesture overlays after 500,
     * and the lock button stays up 3000 longer than the bars.
     */
    private static final int DEF_TIMEOUT_BAR = 5000;
    private static final int DEF_TIMEOUT_ACTION = 500;
    private static final int DEF_TIMEOUT_LOCK = 3000;

    /**
     * Classifies each scroll gesture on its first scroll event and keeps that choice until the
     * next finger-down.
     */
    public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int TYPE_NONE = 0;
        private static final int TYPE_SEEK = 1;
        private static final int TYPE_VOLUME = 2;
        private static final int TYPE_BRIGHTNESS = 3;

        /**
         * Reset to TYPE_NONE in onDown, so every new gesture is classified from scratch.
         */
        private int type = TYPE_NONE;

        @Override
        public boolean onDown(MotionEvent e) {
            this.type = TYPE_NONE;
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A tap clears the flag that setCharge raises, which lets show() work again before the
            // bars are toggled.
            isChargeViewShow = false;
            onShowOrHide();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // While mMediaPayVipView is visible, a double tap is consumed without toggling
            // playback.
            if (mMediaPayVipView != null && mMediaPayVipView.getVisibility() == View.VISIBLE) {
                return true;
            }
            onPlayOrPause();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float absDistanceX = Math.abs(distanceX);
            float absDistanceY = Math.abs(distanceY);
            // Once a type is chosen, a seek gesture ignores mostly vertical moves. A volume or
            // brightness gesture ignores mostly horizontal moves and moves on the other half of
            // the width, so crossing the middle pauses the adjustment rather than switching it.
            switch (this.type) {
                case TYPE_SEEK:
                    if (absDistanceX >= absDistanceY) {
                        onSeek(distanceX);
                    }
                    break;

                case TYPE_VOLUME:
                    if (absDistanceX < absDistanceY) {
                        if (e2.getRawX() > getMeasuredWidth() / 2) {
                            onVolume(distanceY);
                        }
                    }
                    break;

                case TYPE_BRIGHTNESS:
                    if (absDistanceX < absDistanceY) {
                        if (e2.getRawX() <= getMeasuredWidth() / 2) {
                            onBrightness(distanceY);
                        }
                    }
                    break;

                case TYPE_NONE:
                default:
                    // The first event decides the type. A mostly vertical move on the right half
                    // is volume; on the left half, including the exact middle, it is brightness.
                    // Anything else, including a tie between the axes, becomes seek.
                    if (absDistanceX < absDistanceY) {
                        if (e2.getRawX() > getMeasuredWidth() / 2) {
                            this.type = TYPE_VOLUME;
                            onVolume(distanceY);
                        } else {
                            this.type = TYPE_BRIGHTNESS;
                            onBrightness(distanceY);
                        }
                    } else {
                        this.type = TYPE_SEEK;
                        onSeek(distanceX);
                    }
                    break;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Five-second countdown started by showCountDown when a next title is set. A user drag on the
     * seek bar cancels it, and so does destroy().
     */
    private PlayCountDownTimer countDownTimer;

    public class PlayCountDownTimer extends CountDownTimer {

        public PlayCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When a next title exists, the completion listener is told here rather than in
            // showCompletion.
            hideCountDown();
            LogUtils2.log("Completion onFinish = " + nextTitle);
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 3990 ms remaining shows as 3.
            countDownView.setCount(millisUntilFinished / 1000);
        }

    }

    private Context context;
    private AudioManager mAudioManager;
    /**
     * Set only through setMediaPlayer. Many paths check it for null, but onHoldError and
     * holdUnKonwnError call it directly and so require it to be set.
     */
    private MediaPlayerControl mPlayer;

    // control ui
    private ActionBar mActionBar;
    private StatusBar mStatusBar;
    private LockSensorView mLockSensorView;
    private ChargeView mChargeView;
    private CountDownView countDownView;

    //audio
    private PlayItem mAudioPlayItem;

    // info ui
    private BrightnessView mBrightnessView;
    private VolumeView mVolumeView;
    private SeekView mSeekView;
    private MediaLoadingView mLoadingView; // 缩略图加载布局
    private BufferView mBufferView; // 缓冲加载提示
    private ErrorView mErrorView;

    // window
    private DefinitionWindow mDefinitionWindow;
    private DownloadWindow mDownloadWindow;
    private ShareWindow mShareWindow;

    // data
    private List<PlayItem> mPlayUrls;
    private List<DownItem> mDownloadUrls;

    // listener
    private GestureDetector mGestureDetector;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnPreparedListener onPreparedListener;
    private OnActionFullScreenListener onActionFullScreenListener;
    private OnPlayerListener onPlayerListener;

    // style
    private MediaStyle mStyle;
    /**
     * Holds the target state of the bars. It changes before the show or hide animations finish.
     */
    private boolean mShowing;
    /**
     * Starts true. While it is true the WHAT_UPDATE_BUFFER loop keeps showing the buffer hint, and
     * each updateBuffer call reads it to choose between showing the hint and hiding it.
     */
    private boolean isBuffering = true;
    /**
     * While true, touches only bring back the lock button, and show() does nothing.
     */
    private boolean isLockSensor = false;
    private boolean isPlayAudio = false;
    private MediaFlowTipView mMediaFlowTipView;
    private MediaPayVipView mMediaPayVipView;
    private MediaTraceListener mediaTraceListener;
    /**
     * Counts onHoldError retries. It is reset to 0 on buffering end, on rendering start and on a
     * manual retry from the error view. With MAX_RETRY_COUNT at 5, retries go ahead at counts 0
     * through 5, so six happen before onHoldError returns false.
     */
    private int retryCount = 0;
    private final int MAX_RETRY_COUNT = 5;
    // temp value
    private float mCurVolume;
    /**
     * Text shown by the buffer loop; updateBuffer stores it before posting the message.
     */
    private CharSequence bufferString;
    private CharSequence charge;
    /**
     * Set by setCharge and cleared by a single tap. While it is true, show() returns early.
     */
    private boolean isChargeViewShow = false;
    private ShareParams mShareInfo;
    /**
     * Compared by reference, both in getPlayItem and in the definition picker.
     */
    private Definition definitionPlay; // 播放默认的码率
    private Definition definitionDownload; // 下载默认的码率
    private String filmType;
    private String filmId;
    private String title;
    private String nextTitle;
    private String mBackgroundString;
    private MediaReplayView tvReplay;
    /**
     * The first brightness gesture seeds the window brightness from the system setting, because a
     * window's screenBrightness starts at -1, meaning no override.
     */
    private boolean isFirstLoadBrightness = true;
    /**
     * Last buffering percent from onBufferingUpdate. Together with totalDurtaion it estimates a
     * resume position when the player cannot report one.
     */
    private int lastPercent = 0;
    /**
     * Duration captured in onPrepared; the retry paths seek against it.
     */
    private int totalDurtaion = 0;
    private boolean isDrm;

    public MediaController(Context context) {
        super(context);
        this.context = context;
        init(MediaStyle.BASE);
    }

    /**
     * A null style falls back to BASE in setMediaStyle.
     */
    public MediaController(Context context, MediaStyle style) {
        super(context);
        this.context = context;
        init(style);
    }

    private void init(MediaStyle style) {
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The style must be set first, because the action bar and the status bar take mStyle in
        // their constructors.
        setMediaStyle(style);
        // Children are added in this order, and later children draw on top. The loading view,
        // added last here, therefore covers the others, and views created later on first use go
        // above all of them.
        initBase();
        initCountDown();
        initStatusBar();
        initActionBar();
        initLockSensorView();
        initChargeView();
        initSeekView();
        initVolumeView();
        initBrightnessView();
        initBufferView();
        initErrorView();
        // Needs the lock sensor view to exist already, since updateStyle enables or disables it.
        onStyleChanged();
        LogUtils2.log("INIT");
        initLoadingView();
        // The controller starts visible: show() schedules the first auto-hide for 5000 ms later.
        show();
    }

    private void initMediaAudioPlayView(){

    }


    private void initCountDown() {
        countDownView = new CountDownView(getContext());
        countDownView.setBackgroundResource(R.drawable.media_bg);
        countDownView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        addView(countDownView, params);
        // The timer is created once and reused; CountDownTimer.start() counts from 5000 ms again
        // on each call.
        countDownTimer = new PlayCountDownTimer(5000, 1000);
    }

    private void initErrorView() {
        mErrorView = new ErrorView(getContext());
        mErrorView.setOnRetryListener(new ErrorView.OnRetryListener() {
            @Override
            public void onRetry(int what) {
                // A nonzero code is handed to the hosting Context when it implements
                // OnRetryListener. Zero restarts playback here: the retry budget is restored, the
                // buffer hint is shown and the current item is reloaded.
                if (what != 0) {
                    if (getContext() instanceof ErrorView.OnRetryListener) {
                        ((ErrorView.OnRetryListener) getContext()).onRetry(what);
                    }
                } else {
                    retryCount = 0;
                    hideErrorView();
                    isBuffering = true;
                    updateBuffer(getContext().getString(R.string.movie_buffer_text));
                    // The resume position is estimated from the buffered percent; for example, 40
                    // percent of 600000 ms gives 240000 ms.
                    holdUnKonwnError(getPlayItem(), lastPercent * totalDurtaion / 100, totalDurtaion);
                }
            }
        });
        mErrorView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        addView(mErrorView, params);
    }

    private void initBase() {
        mPlayUrls = new ArrayList<PlayItem>();
        mDownloadUrls = new ArrayList<DownItem>();

        mShowing = true;
        mAudioManager = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Stored as a fraction; for example, level 6 of a maximum of 15 gives 0.4.
        mCurVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mGestureDetector = new GestureDetector(getContext(), new VideoGestureListener());
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When locked, gestures are ignored and only a finger-down brings the lock button
                // back, for 6000 ms. Returning true consumes every event in both cases.
                if (isLockSensor) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        showLockSensor(6000);
                    }
                } else {
                    mGestureDetector.onTouchEvent(event);
                }
                return true;
            }
        });
    }

    private void initSeekView() {
        mSeekView = new SeekView(getContext());
        mSeekView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mSeekView, params);
    }

    private void initVolumeView() {
        mVolumeView = new VolumeView(getContext());
        mVolumeView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mVolumeView, params);
    }

    private void initBrightnessView() {
        mBrightnessView = new BrightnessView(getContext());
        mBrightnessView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mBrightnessView, params);
    }

    private void initBufferView() {
        mBufferView = new BufferView(getContext());
        mBufferView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mBufferView, params);
    }

    private void initActionBar() {
        mActionBar = new ActionBar(getContext(), mStyle);
        mActionBar.setOnActionBarListener(new ActionBar.OnActionBarListener() {
            @Override
            public void onBack() {
                // Requires the Context to be an Activity. Outside portrait, the back button first
                // returns to portrait; only in portrait does it go back.
                Activity activity = (Activity) getContext();
                if (activity != null) {
                    if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        activity.onBackPressed();
                    }
                }
            }

            @Override
            public void onExit() {
                Activity activity = (Activity) getContext();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }

            @Override
            public void onDownLoad() {
                if (mDownloadUrls != null && mDownloadUrls.size() > 0) {
                    showDownloadWindow();
                } else {
                    ToastUtils.showToastText(getContext().getString(R.string.toast_nonsupport_download));
                }
            }

            @Override
            public void onShare() {
                showShareWindow();
            }

        });
        mActionBar.setOnActionBarStateListener(new ActionBar.OnActionBarStateListener() {
            @Override
            public boolean isDownloadEnabled() {
                // Download is offered only when download URLs exist and the host does not report
                // the item as downloaded.
                return !mDownloadUrls.isEmpty() && !isDownloaded();
            }

            @Override
            public boolean isDownloaded() {
                if (getContext() instanceof OnMediaActionListener) {
                    return ((OnMediaActionListener) getContext()).isDownloaded();
                }
                return false;
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        addView(mActionBar, params);
    }

    private void initLockSensorView() {
        mLockSensorView = new LockSensorView(getContext());
        mLockSensorView.setIsLocked(false);
        mLockSensorView.setOnLockSensorChangedListener(new LockSensorView.OnLockSensorChangedListener() {

            @Override
            public void onLockChanged(boolean isLock) {
                // Locking hides the bars at once. Unlocking leaves them hidden until the next tap.
                isLockSensor = isLock;
                if (isLock) {
                    hide();
                }
            }

        });
        mLockSensorView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        addView(mLockSensorView, params);
    }

    private void initStatusBar() {
        mStatusBar = new StatusBar(getContext(), mStyle);
        mStatusBar.setOnStatusBarStateListener(new StatusBar.OnStatusBarStateListener() {
            @Override
            public boolean isDefinitionEnabled() {
                // The definition button works only once play URLs are loaded.
                return !mPlayUrls.isEmpty();
            }
        });
        mStatusBar.setOnStatusBarListener(new StatusBar.OnStatusBarListener() {
            @Override
            public void onPlay() {
                // Starts the player first. Then it restarts the progress loop, which happens only
                // if the bars are showing, and posts the buffer hint if the player has not yet
                // begun playing.
                startPlayer();
                notifyProgress();
                notifyBuffer();
                if (mediaTraceListener != null) {
                    mediaTraceListener.onPlayStateChange(3);
                }
                if (onPlayerListener != null) {
                    onPlayerListener.onPlay();
                }
                hideRePlayView();
            }

            @Override
            public void onPause() {
                pausePlayer();
                if (mediaTraceListener != null) {
                    mediaTraceListener.onPlayStateChange(4);
                    mediaTraceListener.pause();
                }
                if (onPlayerListener != null) {
                    onPlayerListener.onPause();
                }
            }

            @Override
            public void onStop() {
                stopPlayer();
                // Stopping sets isBuffering back to true and cancels both loops, so no pending
                // message redraws the progress or the buffer hint.
                isBuffering = true;
                cancelUpdateProgress();
                cancelUpdateBuffer();
                hideErrorView();
                hideBufferView();
                if (onPlayerListener != null) {
                    onPlayerListener.onStop();
                }
            }

            @Override
            public void onScreen() {
                // Without a listener, the full-screen button forces landscape, and
                // onConfigurationChanged then reacts to the new orientation.
                if (onActionFullScreenListener != null) {
                    onActionFullScreenListener.onActionFullScreen();
                } else {
                    Activity activity = (Activity) getContext();
                    if (activity != null) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            }

            @Override
            public void onDefinition() {
                if (mPlayUrls.isEmpty()) {
                    return;
                }
                showDefinitionWindow();
            }

            @Override
            public void onCharge() {
                if (getContext() instanceof OnMediaActionListener) {
                    ((OnMediaActionListener) getContext()).charge();
                }
            }

            @Override
            public void onStartTrackingTouch() {
                // 5000 × 720 = 3600000 ms, so the bars stay up for an hour while the thumb is
                // held. The progress loop is paused so it does not move the thumb during the drag.
                show(DEF_TIMEOUT_BAR * 720);
                cancelUpdateProgress();
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                show(DEF_TIMEOUT_BAR);
                try {
                    // Seek bar progress uses a 0 to 1000 scale; for example, 250 on a 120000 ms
                    // duration seeks to 30000 ms. Any exception thrown here, such as one caused by
                    // a null player, is caught and printed.
                    int duration = (int) mPlayer.getDuration();
                    int time = (int) ((progress / 1000f) * duration);
                    mPlayer.seekTo(time);
                    mStatusBar.updateTime(time, duration);
                    LogUtils2.log("onStopTrackingTouch progress = " + progress + "  time = " + time);
                    if (mediaTraceListener != null) {
                        mediaTraceListener.seekTo(time);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgressChanged(int progress, boolean fromUser) {
                if (mPlayer == null) {
                    return;
                }
                if (fromUser) {
                    // Dragging by hand cancels the next-title countdown.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        hideCountDown();
                    }
                    // While dragging, only the time label is updated; the real seek waits for
                    // onStopTrackingTouch.
                    int duration = (int) mPlayer.getDuration();
                    int time = (int) ((progress / 1000f) * duration);
                    mStatusBar.updateTime(time, duration);
                    LogUtils2.log("onProgressChanged progress = " + progress);
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(mStatusBar, params);
    }

    private void initDefinition() {
        mDefinitionWindow = new DefinitionWindow(getContext());
        mDefinitionWindow.setOnDefinitionSelectedListener(new DefinitionWindow.OnDefinitionSelectedListener() {
            @Override
            public void onSelected(PlayItem playItem) {
                // Choosing the definition already playing (the same reference) does nothing.
                if (playItem.getDefinition() == definitionPlay) {
                    return;
                }
                // segment true keeps the current position, so switching definition resumes where
                // playback was.
                setVideoUriString(playItem, true);
                if (!isPlaying()) {
                    play();
                }
                isBuffering = true;
                updateBuffer(getContext().getString(R.string.common_loading));
                if (getContext() instanceof OnMediaActionListener) {
                    ((OnMediaActionListener) getContext()).onDefinitionPlayChanged(playItem.getDefinition());
                }
            }
        });
    }

    private void initDownload() {
        mDownloadWindow = new DownloadWindow(getContext());
        mDownloadWindow.setOnDefinitionSelectedListener(new DownloadWindow.OnDefinitionSelectedListener() {
            @Override
            public void onSelected(DownItem downItem) {
                if (getContext() instanceof OnMediaActionListener) {
                    OnMediaActionListener onMediaActionListener = (OnMediaActionListener) getContext();
                    onMediaActionListener.download(downItem);
                    // download is always requested. The definition-change callback fires only when
                    // the choice differs from the previous one, and that choice is remembered
                    // below even if the Context is not a listener.
                    if (definitionDownload != downItem.getDefinition()) {
                        onMediaActionListener.onDefinitionDownloadChanged(downItem.getDefinition());
                    }
                }
                definitionDownload = downItem.getDefinition();
            }
        });
    }

    private void initLoadingView() {
        mLoadingView = new MediaLoadingView(getContext());
        mLoadingView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mLoadingView, params);
    }

    private void initChargeView() {
        mChargeView = new ChargeView(getContext());
        mChargeView.setOnChargeListener(new ChargeView.OnChargeListener() {
            @Override
            public void onCharge() {
                if (getContext() instanceof OnMediaActionListener) {
                    ((OnMediaActionListener) getContext()).charge();
                }
            }
        });
        mChargeView.dismiss();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
        addView(mChargeView, params);
    }

    private void initShareWindow() {
        mShareWindow = new ShareWindow((Activity) getContext());
    }

    /**
     * The listener and title are bound only when the view is created; later calls to
     * showMediaFlowTipView reuse the first ones.
     */
    private void initMediaFlowTipView(MediaFlowTipView.OnContinuePlayListener onContinuePlayListener, String filmTitle) {
        mMediaFlowTipView = new MediaFlowTipView(getContext(), onContinuePlayListener, filmTitle);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        addView(mMediaFlowTipView, params);
        mMediaFlowTipView.setVisibility(GONE);
    }

    private void initMediaPayVipView() {
        mMediaPayVipView = new MediaPayVipView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        addView(mMediaPayVipView, params);
        mMediaPayVipView.setVisibility(GONE);
    }

    private void initRePlayView() {
        // Replay restarts the status bar only when the bar allows playing and is not already
        // started.
        tvReplay = new MediaReplayView(getContext(), new MediaReplayView.OnRePlayListener() {
            @Override
            public void onRePlay() {
                hideRePlayView();
                mActionBar.bringToFront();
                if (!mStatusBar.isCanPlay()) {
                    return;
                }
                if (!mStatusBar.isStarting()) {
                    mStatusBar.start();
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        addView(tvReplay, params);
        tvReplay.setVisibility(GONE);
    }

    private void onStyleChanged() {
        LogUtils2.log("onStyleChanged");
        onStyleChanged(getResources().getConfiguration().orientation);
    }

    private void onStyleChanged(int orientation) {
        updateStyle(orientation);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The style is refreshed before the default handling. Entering landscape hides the bars
        // and offers the lock button for 6000 ms; any other orientation shows the bars and hides
        // the lock button.
        onStyleChanged(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            show();
            hideLockSensor();
        } else {
            hide();
            showLockSensor(6000);
        }
    }

    public void onPrepared(MediaPlayer mp) {
        // The countdown view is hidden only when the status bar is already in its started state.
        if (mStatusBar.isStarting()) {
            LogUtils2.log("onPrepared");
            hideCountDown();
        }
        // The duration is kept for the retry paths and the error view's retry.
        totalDurtaion = mp.getDuration();
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        if (mediaTraceListener != null) {
            mediaTraceListener.onPlayStateChange(2);
        }
    }

    public void onCompletion(MediaPlayer mp) {
        showCompletion();
        if (mediaTraceListener != null) {
            mediaTraceListener.onPlayStateChange(7); //播放完成
        }
    }

    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Clearing isBuffering before calling updateBuffer makes the buffer message hide the hint
        // and the loading view instead of showing them.
        isBuffering = false;
        updateBuffer(getContext().getString(R.string.movie_buffer_text));
        showPlayError(what, extra);
        if (mediaTraceListener != null) {
            mediaTraceListener.onPlayStateChange(-1); // -1 播放失败
        }
        PlayItem playItem = getPlayItem();
        if (playItem != null && !TextUtils.isEmpty(playItem.getLocalPath()) && new File(playItem.getLocalPath()).exists()) {
            PlayEventTracker.report();
        }
        // Always reports the error as handled.
        return true;
    }

    public boolean onHoldError(MediaPlayer mp, int what, int extra) {
        // Once retryCount has passed MAX_RETRY_COUNT, this returns false without retrying.
        if (retryCount > MAX_RETRY_COUNT) {
            return false;
        }
        printTrack();
        LogUtils2.log("surface retryCount = " + retryCount);
        retryCount++;
        PlayItem playItem = getPlayItem();
        // With no play item, the attempt is still counted but nothing is reloaded.
        if (playItem == null) {
            return true;
        }
        if (!TextUtils.isEmpty(playItem.getLocalPath()) && new File(playItem.getLocalPath()).exists()) {
            PlayEventTracker.report();
        }
        isBuffering = true;
        updateBuffer(getContext().getString(R.string.movie_buffer_text));
        int progress0;
        // Prefers the player's own position when it lies in (0, totalDurtaion]. Otherwise it falls
        // back to the buffered percent; for example, 25 percent of 400000 ms gives 100000 ms.
        if (mPlayer.getCurrentPosition() > 0 && mPlayer.getCurrentPosition() <= totalDurtaion) {
            progress0 = mPlayer.getCurrentPosition();
        } else {
            progress0 = (lastPercent * totalDurtaion) / 100;
        }
        LogUtils2.log("progress0 = " + progress0 + " mPlayer.getCurrentPosition()" + mPlayer.getCurrentPosition());
        holdUnKonwnError(playItem, progress0, totalDurtaion);
        return true;
    }

    /**
     * Reloads the given item and seeks to progress. It uses the network URL when there is no local
     * path, the network URL plus a toast when the local file is gone but a URL exists, and
     * otherwise the local path without DRM. Unlike goToPlay, it starts the status bar itself and
     * does not notify the trace listener.
     */
    private void holdUnKonwnError(PlayItem playItem, int progress, int durition) {
        if (playItem == null) {
            return;
        }
        definitionPlay = playItem.getDefinition();
        mStatusBar.updateDefinition(playItem.getDefinition().getTitle());
        if (TextUtils.isEmpty(playItem.getLocalPath())) {
            mPlayer.setVideoUriString(playItem.getUrlString(), isDrm);
        } else if (!new File(playItem.getLocalPath()).exists() && !StringUtils.isEmpty(playItem.getUrlString())) {
            ToastUtils.showToastText(getContext(), getContext().getString(R.string.toast_lost_download));
            mPlayer.setVideoUriString(playItem.getUrlString(), isDrm);
        } else {
            mPlayer.setVideoUriString(playItem.getLocalPath(), false);
        }
        mStatusBar.start();
        seekTo(progress, durition);
    }

    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                isBuffering = true;
                updateBuffer(getContext().getString(R.string.movie_buffer_text));
                LogUtils2.log("INFO = MEDIA_INFO_BUFFERING_START");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
            // Rendering start is handled like buffering end: the hint and the background are
            // hidden, and the retry budget is restored.
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                isBuffering = false;
                updateBuffer("");
                retryCount = 0;
                LogUtils2.log("INFO = MEDIA_INFO_BUFFERING_END");
                hideBackground();
                break;
        }
        return true;
    }

    /**
     * percent is kept for the retry fallback and is also drawn as the secondary progress.
     */
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        LogUtils2.log("onBufferingUpdate percent = " + percent);
        lastPercent = percent;
        mStatusBar.updateSecondaryProgress(percent);
    }

    /**
     * A tap while the bars are up hides them and shows the lock button for 6000 ms; otherwise the
     * bars come back for 5000 ms.
     */
    private void onShowOrHide() {
        if (isShowing()) {
            hide();
            showLockSensor(6000);
        } else {
            show(DEF_TIMEOUT_BAR);
        }
    }

    /**
     * Play and pause go through the status bar, whose listener then drives the player. Nothing
     * happens while the status bar does not allow playing.
     */
    private void onPlayOrPause() {
        if (!mStatusBar.isCanPlay()) {
            return;
        }
        if (!mStatusBar.isStarting()) {
            mStatusBar.start();
        } else {
            mStatusBar.pause();
        }
    }

    private void onSeek(float deltaX) {
        // Does nothing until the player reports a positive duration.
        if (mPlayer == null || mPlayer.getDuration() <= 0) {
            return;
        }
        int duration = (int) mPlayer.getDuration();
        // A swipe across the full width spans three minutes. With a width of 1000 and deltaX of
        // -10 (finger moving right), factor is 0.01, which seeks 1800 ms forward. deltaX is
        // positive when the finger moves left, which seeks backward.
        float factor = (float) -deltaX / (float) getMeasuredWidth();
        int seek = (int) (factor * 1000 * 60 * 3) + mPlayer.getCurrentPosition();
        // Only the end the swipe heads towards is clamped: a backward seek stops at 0, a forward
        // seek at the duration.
        if (deltaX > 0) {
            seek = Math.max(seek, 0);
        } else {
            seek = Math.min(seek, duration);
        }
        LogUtils2.log("onSeek = " + duration);
        mPlayer.seekTo(seek);
        if (deltaX > 0) {
            mSeekView.backward(seek, duration);
        } else {
            mSeekView.forward(seek, duration);
        }
        showForward(DEF_TIMEOUT_ACTION);
    }

    private void onVolume(float deltaY) {
        // Each move changes the volume by at least 1 percent: with a height of 1000, a deltaY of 5
        // gives 0.005, which is raised to 0.01. deltaY is positive when the finger moves up, so
        // upward swipes raise the volume.
        float delta = (float) deltaY / (float) getMeasuredHeight();
        if (deltaY > 0) {
            delta = Math.max(delta, 0.01f);
        } else {
            delta = Math.min(delta, -0.01f);
        }
        // The result is clamped to the range 0 to 1.
        float s = mCurVolume + delta;
        if (s > 0) {
            s = Math.min(s, 1);
        } else {
            s = 0;
        }
        notifyVolume(s);
    }

    /**
     * SCREEN_BRIGHTNESS runs from 0 to 255, so 128 gives about 0.5. If the setting is missing, the
     * result is 0.
     */
    private float getDefaultBrightness() {
        float brightness = 0;
        try {
            int value = Settings.System.getInt(getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
            brightness = value / 255f;
        } catch (Settings.SettingNotFoundException e) {
        }
        return brightness;
    }

    private void onBrightness(float deltaY) {
        // Requires the Context to be an Activity.
        WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
        float delta = deltaY / getMeasuredHeight();
        if (deltaY > 0) {
            delta = Math.max(delta, 0.01f);
        } else {
            delta = Math.min(delta, -0.01f);
        }
        // The window's screenBrightness starts at -1, meaning no override, so the first gesture
        // seeds it from the system setting before delta is added.
        if (isFirstLoadBrightness) {
            lp.screenBrightness = getDefaultBrightness();
            isFirstLoadBrightness = false;
            ((Activity) getContext()).getWindow().setAttributes(lp);
        }
        float brightness = lp.screenBrightness + delta;
        // The floor is 0.01 rather than 0, so the window never goes fully dark; the top is 1.
        if (brightness > 0) {
            brightness = Math.min(brightness, 1);
        } else {
            brightness = 0.01f;
        }
        lp.screenBrightness = brightness;
        ((Activity) getContext()).getWindow().setAttributes(lp);
        mBrightnessView.update(lp.screenBrightness, 1);
        showBrightness(DEF_TIMEOUT_ACTION);
    }

    private void onVolumeUp() {
        // Hardware keys change the volume in steps of 0.1; for example, 0.95 plus 0.1 is clamped
        // to 1.
        float v = mCurVolume + 0.1f;
        v = Math.min(v, 1);
        notifyVolume(v);
    }

    private void onVolumeDown() {
        float v = mCurVolume - 0.1f;
        v = Math.max(v, 0);
        notifyVolume(v);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnActionFullScreenListener(OnActionFullScreenListener listener) {
        onActionFullScreenListener = listener;
    }

    public void setOnPlayerListener(OnPlayerListener listener) {
        onPlayerListener = listener;
    }

    /**
     * segment true resumes at the current position; false starts from 0. Nothing happens unless
     * both a player and an item are present.
     */
    private void setVideoUriString(PlayItem item, boolean segment) {
        if (mPlayer != null && item != null) {
            hideMediaPayVipView();
            hideRePlayView();
            goToPlay(item, segment);
        }
    }

    private void goToPlay(PlayItem playItem1, boolean segment) {
        isPlayAudio = false;
        PlayItem playItem = playItem1;
        // Records the chosen definition, so getPlayItem and the definition window treat it as the
        // current one.
        definitionPlay = playItem.getDefinition();
        mStatusBar.updateDefinition(playItem.getDefinition().getTitle());
        int progress = 0;
        int duration = 0;
        // When not resuming, progress and duration stay 0, so the seek below goes to the start.
        if (segment) {
            progress = (int) mPlayer.getCurrentPosition();
            duration = (int) mPlayer.getDuration();
        }
        // 清晰度切换，播放断点续传，新地址设置
        if (TextUtils.isEmpty(playItem.getLocalPath())) {
            mPlayer.setVideoUriString(playItem.getUrlString(), isDrm);
            if (mediaTraceListener != null) {
                mediaTraceListener.onSetUp(this, playItem.getUrlString(), filmId, filmType);
            }
        } else {
            // A local path whose file is gone but that has a URL: warn the user and stream
            // instead.
            if (!new File(playItem.getLocalPath()).exists() && !StringUtils.isEmpty(playItem.getUrlString())) {
                ToastUtils.showToastText(getContext(), getContext().getString(R.string.toast_lost_download));
                mPlayer.setVideoUriString(playItem.getUrlString(), isDrm);
                if (mediaTraceListener != null) {
                    mediaTraceListener.onSetUp(this, playItem.getUrlString(), filmId, filmType);
                }
            } else if (mPlayer != null && playItem.getLocalPath() != null) {
                mPlayer.setVideoUriString(playItem.getLocalPath(), false);
                LogUtils2.log("surface =" + playItem.getLocalPath() + "  item = " + playItem.getUrlString());
            } else {
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
                addView(mErrorView, params);
            }
        }
        seekTo(progress, duration);
        mStatusBar.prepared();
    }

    public void destroy() {
        // Cancelling the timer and every Handler message stops delayed hides and the progress and
        // buffer loops from running after teardown.
        countDownTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        mStatusBar.stop();
        hideDownloadWindow();
        hideDefinitionWindow();
        hideShareWindow();
    }

    private void pausePlayer() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    private void startPlayer() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    private void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Must be called before any playback method; the retry paths use the player without a null
     * check.
     */
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
    }

    private void updateStyle(MediaStyle mediaStyle) {
        updateStyle(getResources().getConfiguration().orientation, mediaStyle);
    }

    private void updateStyle(int orientation) {
        updateStyle(orientation, mStyle);
    }

    /**
     * Leaving landscape dismisses every popup and the charge view and disables the lock button; in
     * landscape, only FILM enables it. The charge view is then re-evaluated for the current style.
     */
    private void updateStyle(int orientation, @NonNull MediaStyle mediaStyle) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switch (mediaStyle) {
                case FILM:
                    mLockSensorView.setEnabled(true);
                    break;
                case BASE:
                default:
                    mLockSensorView.setEnabled(false);
                    break;
            }
        } else {
            hideDownloadWindow();
            hideDefinitionWindow();
            hideShareWindow();
            hideChargeView();
            mLockSensorView.setEnabled(false);
        }
        updateChargeView();
    }

    private void setMediaStyle(MediaStyle mediaStyle) {
        /* Convert null to BASE */
        if (mediaStyle == null) {
            mediaStyle = MediaStyle.BASE;
        }
        mStyle = mediaStyle;
    }


    /**
     * Copies into the owned list, so later changes to the caller's list are not seen. A null list
     * just empties it.
     */
    private void updateDownloadUrls(List<DownItem> list) {
        mDownloadUrls.clear();
        if (list != null) {
            mDownloadUrls.addAll(list);
        }
    }

    /**
     * Copies into the owned list; a null list leaves it empty, which makes getPlayItem return
     * null.
     */
    private void updatePlayUrls(List<PlayItem> list) {
        mPlayUrls.clear();
        if (list != null) {
            mPlayUrls.addAll(list);
        }
    }

    private void cancelUpdateProgress() {
        // Removing any pending tick before posting a new one keeps exactly one progress loop
        // running.
        if (mHandler.hasMessages(WHAT_UPDATE_PROGRESS)) {
            mHandler.removeMessages(WHAT_UPDATE_PROGRESS);
        }
    }

    private void cancelUpdateBuffer() {
        if (mHandler.hasMessages(WHAT_UPDATE_BUFFER)) {
            mHandler.removeMessages(WHAT_UPDATE_BUFFER);
        }
    }

    private void updateProgress() {
        cancelUpdateProgress();
        mHandler.sendEmptyMessage(WHAT_UPDATE_PROGRESS);
    }

    /**
     * FILM shows the charge view, but only if a charge text is set; BASE hides it.
     */
    private void updateChargeView() {
        switch (mStyle) {
            case FILM:
                showChargeView();
                break;
            case BASE:
            default:
                hideChargeView();
                break;
        }
    }

    /**
     * Callers set isBuffering first: the posted message shows msg if the flag is true and hides
     * the hint otherwise.
     */
    public void updateBuffer(CharSequence msg) {
        cancelUpdateBuffer();
        bufferString = msg;
        mHandler.sendEmptyMessage(WHAT_UPDATE_BUFFER);
    }

    private int setProgress() {
        // Returns 0 without touching the bar when there is no player, the user is dragging, or the
        // player is paused.
        if (mPlayer == null || mStatusBar.isDragging() || !mPlayer.isPlaying()) {
            return 0;
        }
        int progress = (int) mPlayer.getCurrentPosition();
        int duration = (int) mPlayer.getDuration();
        int bufProgress = mPlayer.getBufferPercentage();
        mStatusBar.updateProgress(progress, duration, bufProgress);
        return progress;
    }


    // show ui

    public void show() {
        show(DEF_TIMEOUT_BAR);
    }

    public void show(int duration) {
        // Lock mode and a pending charge view both block showing.
        if (isLockSensor) {
            return;
        }

        if (isChargeViewShow) return;

        mShowing = true;
        updateProgress();
        hideChargeView();
        // A slide-in runs only for a bar that is not already visible, so repeated calls just push
        // the hide timer back.
        if (mActionBar.getVisibility() != View.VISIBLE) {
            mActionBar.setVisibility(View.VISIBLE);
            Animation animIn = AnimationUtils.loadAnimation(getContext(), R.anim.media_slide_in_from_top);
            mActionBar.startAnimation(animIn);
        }
        if (mStatusBar.getVisibility() != View.VISIBLE) {
            mStatusBar.setVisibility(View.VISIBLE);
            Animation animIn = AnimationUtils.loadAnimation(getContext(), R.anim.media_slide_in_from_bottom);
            mStatusBar.startAnimation(animIn);
        }
        // A positive duration schedules the auto-hide and keeps the lock button up 3000 ms longer;
        // zero or less hides the bars at once.
        if (duration > 0) {
            mHandler.removeMessages(WHAT_FADE_OUT);
            Message msg = mHandler.obtainMessage(WHAT_FADE_OUT);
            mHandler.sendMessageDelayed(msg, duration);
            showLockSensor(duration + DEF_TIMEOUT_LOCK);
        } else {
            hide();
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void hide() {
        // mShowing drops immediately, but the bars become GONE only when their slide-out ends.
        // After the status bar has left, the charge view may take its place.
        mShowing = false;
        if (mActionBar.getVisibility() != View.GONE) {
            Animation animOut = AnimationUtils.loadAnimation(getContext(), R.anim.media_slide_out_to_top);
            animOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mActionBar.setVisibility(View.GONE);
                }
            });
            mActionBar.startAnimation(animOut);
        }
        if (mStatusBar.getVisibility() != View.GONE) {
            Animation animOut = AnimationUtils.loadAnimation(getContext(), R.anim.media_slide_out_to_bottom);
            animOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mStatusBar.setVisibility(View.GONE);
                    showChargeView();
                }
            });
            mStatusBar.startAnimation(animOut);
        }
        // Stops the progress loop, since WHAT_UPDATE_PROGRESS reschedules only while the bars are
        // showing.
        cancelUpdateProgress();
    }

    private void showBackground(String msg) {
        if (mLoadingView != null) {
            // The text comes straight from setPlayerBackground. The buffer hint is hidden so the
            // two views do not overlap.
            mLoadingView.loading(msg);
            if (mBufferView != null) {
                mBufferView.setVisibility(GONE);
            }
        }
    }

    public void hideBackground() {
        mLoadingView.setVisibility(GONE);
    }

    private void showForward(int duration) {
        // Only one of the seek, volume and brightness overlays is visible at a time. If this one
        // is already up, its pending hide is pushed back; a positive duration schedules
        // WHAT_FADE_OUT_SEEK, otherwise the overlay hides now.
        hideVolume();
        hideBrightness();
        if (duration > 0) {
            if (mSeekView.isShown()) {
                mHandler.removeMessages(WHAT_FADE_OUT_SEEK);
            } else {
                mSeekView.setVisibility(VISIBLE);
            }
            Message msg = mHandler.obtainMessage(WHAT_FADE_OUT_SEEK);
            mHandler.sendMessageDelayed(msg, duration);
        } else {
            hideForward();
        }
    }

    private void showVolume(int duration) {
        // Same timing rules as showForward, applied to the volume overlay.
        hideForward();
        hideBrightness();
        if (duration > 0) {
            if (mVolumeView.isShown()) {
                mHandler.removeMessages(WHAT_FADE_OUT_VOLUME);
            } else {
                mVolumeView.setVisibility(VISIBLE);
            }
            Message msg = mHandler.obtainMessage(WHAT_FADE_OUT_VOLUME);
            mHandler.sendMessageDelayed(msg, duration);
        } else {
            hideVolume();
        }
    }

    private void showBrightness(int duration) {
        // Same timing rules as showForward, applied to the brightness overlay.
        hideForward();
        hideVolume();
        if (duration > 0) {
            if (mBrightnessView.isShown()) {
                mHandler.removeMessages(WHAT_FADE_OUT_BRIGHTNESS);
            } else {
                mBrightnessView.setVisibility(VISIBLE);
            }
            Message msg = mHandler.obtainMessage(WHAT_FADE_OUT_BRIGHTNESS);
            mHandler.sendMessageDelayed(msg, duration);
        } else {
            hideBrightness();
        }
    }

    private void showLockSensor(int duration) {
        // A disabled lock button, as in portrait or in the BASE style, is hidden instead of shown.
        if (!mLockSensorView.isEnabled()) {
            hideLockSensor();
            return;
        }
        if (mLockSensorView.getVisibility() != VISIBLE) {
            mLockSensorView.setVisibility(VISIBLE);
            Animation animIn = AnimationUtils.loadAnimation(getContext(), R.anim.media_slide_in_from_left);
            mLockSensorView.startAnimation(animIn);
        }
        if (duration > 0) {
            mHandler.removeMessages(WHAT_FADE_OUT_LOCK_SENSOR);
            Message msg = mHandler.obtainMessage(WHAT_FADE_OUT_LOCK_SENSOR);
            mHandler.sendMessageDelayed(msg, duration);
        } else {
            hideLockSensor();
        }
    }

    private void hideForward() {
        mSeekView.setVisibility(GONE);
    }

    private void hideVolume() {
        mVolumeView.setVisibility(GONE);
    }

    private void hideBrightness() {
        mBrightnessView.setVisibility(GONE);
    }

    private void hideBufferView() {
        // Cancels the loop too, so a pending message cannot bring the hint back.
        cancelUpdateBuffer();
        mBufferView.dismiss();
    }

    public void notifyDownloadState() {

    }

    private void showBufferView() {
        showBufferView(bufferString);
    }

    private void showBufferView(CharSequence msg) {
        // While the loading view is up, the buffer hint stays hidden; otherwise the error view is
        // cleared first.
        if (mLoadingView.getVisibility() == VISIBLE) {
            mBufferView.setVisibility(GONE);
        } else {
            hideErrorView();
            mBufferView.buffering(msg);
        }
    }

    private void hideErrorView() {
        mErrorView.hideError();
    }

    private void showChargeView() {
        // An empty charge hides the view; a non-empty one takes the status bar's place.
        if (TextUtils.isEmpty(charge)) {
            mChargeView.dismiss();
        } else {
            mChargeView.setCharge(charge);
            mStatusBar.setVisibility(GONE);
        }
    }

    private void hideChargeView() {
        mChargeView.dismiss();
    }

    private void hideLockSensor() {
        if (mLockSensorView.getVisibility() != GONE) {
            Animation animOut = AnimationUtils.loadAnimation(getContext(), R.anim.media_slide_out_to_left);
            animOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLockSensorView.setVisibility(GONE);
                }

            });
            mLockSensorView.startAnimation(animOut);
        }
    }

    private void showCompletion() {
        // Without a next title, completion is reported now and the bars come back. With one, a
        // five-second countdown runs and PlayCountDownTimer.onFinish reports completion.
        mStatusBar.completion();
        printTrack();
        LogUtils2.log("Completion nextTitle = " + nextTitle);
        if (StringUtils.isEmpty(nextTitle)) {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
            show();
        } else {
            LogUtils2.log("Completion showCountDown = " + nextTitle);
            showCountDown();
            updateProgress();
        }
    }

    private void printTrack() {

    }

    private void showCountDown() {
        countDownView.setMovieTitle("即将播放:" + nextTitle);
        countDownView.setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    private void showPlayError(int what, int extra) {
        boolean isNetworkConnected = NetworkUtil.isNetworkAvailable();
        // Picks the message by network availability. A drawable id of 0 keeps the status bar
        // playable, so the user can retry.
        String msg = isNetworkConnected ? getContext().getString(R.string.movie_error_string) : getContext().getString(R.string.movie_player_neterror);
        error(0, msg, R.drawable.video_bg_icon_normal);
    }

    private void error(int drawableId, CharSequence msg, int buttonRetryId) {
        // Pauses the player, shows the error view and notifies onErrorListener. A nonzero
        // drawableId also marks the status bar as unable to play.
        pausePlayer();
        mStatusBar.notifyStatus(false);
        if (drawableId != 0) {
            mStatusBar.setCanPlay(false);
        } else {
            mStatusBar.setCanPlay(true);
        }
        hideBufferView();
        hideBackground();
        mErrorView.error(drawableId, msg);
        if (onErrorListener != null) {
            onErrorListener.onError(drawableId, msg, buttonRetryId);
        }
    }

    private void hideCountDown() {
        countDownView.setVisibility(View.GONE);
    }

    public void showRePlayView() {
        // The replay view is created on first use and added last, so it sits above the other
        // children.
        hide();
        hideLockSensor();
        if (tvReplay == null) {
            initRePlayView();
        }
        tvReplay.setVisibility(VISIBLE);
    }

    private void hideRePlayView() {
        if (tvReplay != null) {
            tvReplay.setVisibility(GONE);
        }
    }

    private void showDownloadWindow() {
        if (mDownloadUrls != null && mDownloadUrls.size() > 0) {
            hide();
            hideLockSensor();
            if (mDownloadWindow == null) {
                initDownload();
            }
            // The popup is anchored at the right edge and opened with the remembered download
            // definition.
            mDownloadWindow.setDownloadUrls(mDownloadUrls, definitionDownload);
            mDownloadWindow.showAtLocation(this, Gravity.RIGHT, 0, 0);
        } else {
            ToastUtils.showToastText(getContext().getString(R.string.toast_nonsupport_download));
        }
    }

    private void hideDownloadWindow() {
        if (mDownloadWindow != null && mDownloadWindow.isShowing()) {
            mDownloadWindow.dismiss();
        }
    }

    private void showDefinitionWindow() {
        hide();
        hideLockSensor();
        if (mDefinitionWindow == null) {
            initDefinition();
        }
        // Created on first use. The current play definition is passed so the window can mark it as
        // selected.
        mDefinitionWindow.setPlayUrls(mPlayUrls, definitionPlay);
        mDefinitionWindow.showAtLocation(this, Gravity.RIGHT, 0, 0);
    }

    private void hideDefinitionWindow() {
        if (mDefinitionWindow != null && mDefinitionWindow.isShowing()) {
            mDefinitionWindow.dismiss();
        }
    }

    @Override
    public void requesting(CharSequence msg) {
        // Puts the status bar in its loading state and posts the buffer message with msg; whether
        // the hint shows depends on isBuffering.
        mStatusBar.loading();
        updateBuffer(msg);
    }

    @Override
    public void requestCompletion() {
        hideBufferView();
    }

    @Override
    public void buffering(CharSequence msg) {
        updateBuffer(msg);
    }

    @Override
    public void bufferCompletion() {
        hideBufferView();
    }

    @Override
    public int getDuration() {
        if (mPlayer == null) {
            return 0;
        }
        return mPlayer.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        if (mPlayer == null) {
            return 0;
        }
        return mPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(int progress, int duration) {
        LogUtils2.log(" seekTo progress " + progress + " duration = " + duration);
        // Draws the new position with a buffer value of 0 before seeking, so the bar moves even
        // when there is no player.
        mStatusBar.updateProgress(progress, duration, 0);
        if (mPlayer != null) {
            mPlayer.seekTo(progress);
        }
        printTrack();
    }

    @Override
    public boolean isPlaying() {
        // Reports the status bar's started state, not the player's, so it stays true while the
        // player is buffering.
        return mStatusBar.isStarting();
    }

    public void pause() {
        mStatusBar.pause();
        // Also sets isBuffering, so the next buffer message shows the hint.
        isBuffering = true;
    }

    @Override
    public void play() {
        // Playback cannot start while the flow tip view is visible.
        if (mediaFlowTipViewIsShow()) {
            return;
        }
        mStatusBar.start();
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title keeps the stored one but is still passed to the action bar.
        if (title != null) {
            this.title = title.toString();
        }
        mActionBar.updateTitle(title);
        LogUtils2.log("title = " + this.title);
    }

    @Override
    public void setThumbImage(String url) {
        // Ignored unless the loading view is visible.
        if (mLoadingView != null && mLoadingView.getVisibility() == VISIBLE) {
            mLoadingView.setThumb(url);
        }
    }

    @Override
    public void setCharge(CharSequence charge) {
        // Raises isChargeViewShow and hides the bars, so show() stays blocked until the next
        // single tap, even for an empty charge.
        this.charge = charge;
        updateChargeView();
        isChargeViewShow = true;
        hide();
    }

    @Override
    public void setPlayUrls(boolean isDrm, List<PlayItem> list) {
        // Replaces the play list and loads the preferred item from position 0.
        this.isDrm = isDrm;
        updatePlayUrls(list);
        setVideoUriString(getPlayItem(), false);
    }

    @Override
    public void setDownloadUrls(List<DownItem> list) {
        updateDownloadUrls(list);
        notifyDownloadState();
    }

    @Override
    public void setRelationFilms(List<BaseMovie> list) {
        // The list itself is not stored; only the action bar's series state is refreshed.
        mActionBar.updateSeries();
    }

    @Override
    public void setRelationVideos(List<BaseVideo> list) {
        mActionBar.updateSeries();
    }

    @Override
    public void setFilmId(CharSequence filmId) {
        // A null argument throws NullPointerException from toString; the same holds for
        // setNextTitle and setFilmType.
        this.filmId = filmId.toString();
    }

    @Override
    public void setNextTitle(CharSequence title) {
        // A non-empty value makes showCompletion start the countdown instead of reporting
        // completion at once.
        this.nextTitle = title.toString();
    }

    @Override
    public void setFilmType(CharSequence type) {
        this.filmType = type.toString();
    }

    @Override
    public void setShareInfo(ShareParams shareInfo) {
        mShareInfo = shareInfo;
    }

    @Override
    public void setPlayerBackground(String thumb) {
        showBackground(thumb);
    }

    private void showShareWindow() {
        hide();
        hideLockSensor();
        if (mShareWindow == null) {
            initShareWindow();
        }
        mShareWindow.init(mShareInfo);
        mShareWindow.showAtLocation(this, Gravity.RIGHT, 0, 0);
    }

    private void hideShareWindow() {
        if (mShareWindow != null && mShareWindow.isShowing()) {
            mShareWindow.dismiss();
        }
    }

    public PlayItem getPlayItem() {
        // Returns the item whose definition is the same object as definitionPlay, else the first
        // item, or null when the list is empty.
        if (mPlayUrls.isEmpty()) {
            return null;
        }
        PlayItem target = null;
        for (PlayItem playItem : mPlayUrls) {
            if (playItem.getDefinition() == definitionPlay) {
                target = playItem;
                break;
            }
        }
        if (null == target) {
            target = mPlayUrls.get(0);
        }
        return target;
    }

    public String getFilmId() {
        return filmId;
    }

    public String getFilmType() {
        return filmType;
    }

    public String getTitle() {
        return title;
    }

    public MediaStyle getStyle() {
        return mStyle;
    }

    public List<PlayItem> getPlayUrls() {
        // Returns the live list, so changes the caller makes affect getPlayItem.
        return mPlayUrls;
    }

    public MediaStyle getmStyle() {
        return mStyle;
    }

    public boolean isLockSensor() {
        return isLockSensor;
    }

    @Override
    public boolean isPlayAudio() {
        return isPlayAudio;
    }


    public void updateMediaStyle(MediaStyle mediaStyle) {
        // Updates both bars, then reapplies the lock and charge rules for the current orientation.
        setMediaStyle(mediaStyle);
        mActionBar.updateMediaStyle(mStyle);
        mStatusBar.updateMediaStyle(mStyle);
        updateStyle(mStyle);
    }

    public void resetPlayConfiger(Definition definitionPlay, Definition definitionDownload) {
        // Clears per-title state but keeps the play and download lists, the film id and the share
        // info, which reset() also clears. Both methods go through setCharge(""), which hides the
        // bars and blocks show() until a tap.
        this.definitionPlay = definitionPlay;
        this.definitionDownload = definitionDownload;
        setCharge("");
        this.filmType = "";
        this.mActionBar.reset();
        this.mStatusBar.stop();
        this.mStatusBar.reset();
        this.isBuffering = true;
        hideMediaFlowTipView();
        hideChargeView();
        hideRePlayView();
    }

    public void reset(Definition definitionPlay, Definition definitionDownload) {
        this.definitionPlay = definitionPlay;
        this.definitionDownload = definitionDownload;
        setCharge("");
        this.mPlayUrls.clear();
        this.mDownloadUrls.clear();
        this.filmType = "";
        this.filmId = "";
        this.mShareInfo = null;
        this.mActionBar.reset();
        this.mStatusBar.stop();
        this.mStatusBar.reset();
        this.isBuffering = true;
        hideMediaFlowTipView();
        hideChargeView();
        hideRePlayView();
    }

    public boolean isBuffering() {
        return isBuffering;
    }

    public void setBuffering(boolean buffering) {
        isBuffering = buffering;
    }


    public void setAnchorView(ViewGroup parent) {
        if (null == parent) {
            return;
        }
        // Removing and then adding makes this view the parent's last child, so it draws on top; a
        // parent that does not hold it yet simply gains it.
        parent.removeView(this);
        parent.addView(this);
    }

    public void error(CharSequence errorString, int drawbleId, int onRetryId) {
        // The argument order is remapped: onRetryId becomes the private error's drawableId, so a
        // nonzero onRetryId disables playing, and drawbleId is passed on as the retry-button id.
        error(onRetryId, errorString, drawbleId);
    }


    public void showMediaFlowTipView(MediaFlowTipView.OnContinuePlayListener onContinuePlayListener, String filmTitle) {
        hide();
        hideLockSensor();
        if (mMediaFlowTipView == null) {
            initMediaFlowTipView(onContinuePlayListener, filmTitle);
        }
        mMediaFlowTipView.setVisibility(VISIBLE);
        mMediaFlowTipView.show();
    }

    public void hideMediaFlowTipView() {
        if (mMediaFlowTipView != null) {
            mMediaFlowTipView.setVisibility(GONE);
        }
    }

    public boolean mediaFlowTipViewIsShow() {
        if (mMediaFlowTipView == null) {
            return false;
        }
        return mMediaFlowTipView.getVisibility() == VISIBLE;
    }

    private void notifyVolume(float volume) {
        // Scales the fraction to the stream's steps; for example, 0.5 of 15 rounds to 8. Flag 0
        // sets the volume without the system volume UI.
        mCurVolume = volume;
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mVolumeView.update(volume, 1);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume * max), 0);
        showVolume(DEF_TIMEOUT_ACTION);
    }

    private void notifyBuffer() {
        // Called right after start(). A player not yet playing gets the buffer text posted;
        // otherwise the loading background is hidden.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            updateBuffer(getContext().getString(R.string.movie_buffer_text));
        } else {
            hideBackground();
        }
    }

    private void notifyProgress() {
        if (isShowing()) {
            updateProgress();
        }
    }

    public void onVolumeChanged(int keyCode) {
        // Only the volume-up and volume-down keys are handled; other codes do nothing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                onVolumeUp();
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                onVolumeDown();
                break;
        }
    }

    public void showMediaPayVipView(int keyCode, String filmTitle) {
        // keyCode and filmTitle are passed to the view unchanged. The view is created on first use
        // and added on top.
        hide();
        hideLockSensor();
        if (mMediaPayVipView == null) {
            initMediaPayVipView();
        }
        mMediaPayVipView.setVisibility(VISIBLE);
        mMediaPayVipView.showByType(keyCode, filmTitle);
    }

    private void hideMediaPayVipView() {
        if (mMediaPayVipView != null) {
            mMediaPayVipView.setVisibility(GONE);
        }
    }

    public void onPageFinished() {
        LogUtils2.log("MediaUploadService = onPageFinished");
        if (mediaTraceListener != null) {
            mediaTraceListener.release();
        }
    }

}
