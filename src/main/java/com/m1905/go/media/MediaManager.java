/*
 * Wraps a MediaController and layers pre-roll ads, pause-time insert ads, a mobile-data
 * confirmation step and network-change handling on top of it. Callers pass a playlist to
 * setPlayUrls or setOtherPlayUrls. Depending on network type, the shared PlayFlags.mobileConfirmed
 * flag and whether ads apply, the controller then plays directly, shows a data-usage tip, or is
 * paused while the pre-roll view replaces the controller's siblings in its parent. When the ad
 * completes, the views are restored and playback starts. onPause and onResume use isPlayedAd and
 * isResumePlay to decide whether to forward to the ad view or to pause and later restart the
 * controller. setPreType must run before any ad can show, since it builds both ad views.
 */
package com.m1905.go.media;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.m1905.adlib.listenner.AdListener;
import com.m1905.adlib.view.VideoInsertADView;
import com.m1905.adlib.view.VideoPreADView;
import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.BaseMovie;
import com.m1905.go.bean.BaseVideo;
import com.m1905.go.bean.User;
import com.m1905.go.media.impl.ControlImpl;
import com.m1905.go.media.impl.LoadImpl;

import java.io.File;
import java.util.List;

import unnamed.ShareParams;
import unnamed.PlayEventTracker;
import unnamed.StringUtils;
import unnamed.LogUtils2;
import unnamed.PlayFlags;
import unnamed.NetworkSettings;
import unnamed.NetInfoModule;
import unnamed.NetworkUtil;
import unnamed.ToastUtils;

public class MediaManager implements ControlImpl, LoadImpl {
    //是否在视频播放前播放广告
    private boolean isPlayAd = false;
    /**
     * Set once the pre-roll has finished or been closed, and cleared by reset(); while false with
     * a pre-roll set up, lifecycle calls go to the ad view instead of the controller.
     */
    private boolean isPlayedAd;
    private Context mContext;
    private MediaController mMediaController;
    private VideoPreADView adView;
    private VideoInsertADView itstView;
    /**
     * Ad placement type given to the pre-roll view; values 1 and 2 choose which tracking events
     * fire, and 2 also turns insert ads off.
     */
    private int preType;
    private MediaController.OnErrorListener onErrorListener;
    /**
     * True between onPause and onResume; while set, the pre-roll does not auto-start playback and
     * the insert ad is not shown.
     */
    private boolean isOnPause = false;
    public String sl_video_id = "";
    private MediaController.OnPlayerListener onPlayerListener = null;
    /**
     * Remembers whether the controller was playing when it was paused for an ad or a lifecycle
     * pause, so onResume knows whether to restart it.
     */
    private boolean isResumePlay;

    public NetInfoModule mNetInfoModule;
    /**
     * Last network state reported by NetInfoModule, compared with each new state so only real
     * changes trigger onNetChanged.
     */
    public String mNetSate = "NORMAL";
    /**
     * Raised on the first detected network change and not cleared anywhere in this class.
     */
    public boolean mNetChanged = false;

    public MediaManager(Context context) {
        this(context, false);
    }

    /**
     * Routes the controller's error and player callbacks through this manager so it can attach,
     * show or remove the insert ad around pause, play and stop.
     */
    public MediaManager(Context context, boolean isPlayAd) {
        mContext = context;
        this.isPlayAd = isPlayAd;
        mMediaController = new MediaController(context);
        // The outer error listener is read on each error rather than captured here, so
        // setOnErrorListener can be called at any time after construction.
        mMediaController.setOnErrorListener(new MediaController.OnErrorListener() {
            @Override
            public boolean onError(int what, CharSequence extra, int errorCode) {
                if (onErrorListener != null) {
                    onErrorListener.onError(what, extra, errorCode);
                }
                // The outer listener's return value is ignored, and false is always reported back
                // to the controller.
                return false;
            }
        });
        mMediaController.setOnPlayerListener(new MediaController.OnPlayerListener() {
            @Override
            public void onPause() {
                if (onPlayerListener != null) {
                    onPlayerListener.onPause();
                }
                isPlayPrvdAd();
                // On pause the insert overlay is attached over the controller, but it is only
                // shown when the host is not paused and the pre-roll view says insert ads are
                // enabled.
                if (isPlayItstAd()) {
                    attachItstView();
                    if (!isOnPause && itstView != null && adView.isShowInsertAd()) {
                        itstView.show();
                    }
                }

            }

            @Override
            public void onPlay() {
                if (onPlayerListener != null) {
                    onPlayerListener.onPlay();
                }
                // Resuming or stopping removes the insert ad, so it never covers active playback.
                if (itstView != null) {
                    itstView.dismiss();
                }
                detachItstView();
            }

            @Override
            public void onStop() {
                if (onPlayerListener != null) {
                    onPlayerListener.onStop();
                }
                if (itstView != null) {
                    itstView.dismiss();
                }
                detachItstView();
            }
        });
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The pre-roll applies only when ads are enabled for a non-VIP user and setPreType has created
     * the ad view.
     */
    private boolean isPlayPrvdAd() {
        return isPlayAd() && adView != null;
    }

    /**
     * Insert ads are off for pre type 2 even when all the other ad conditions hold.
     */
    private boolean isPlayItstAd() {
        return preType != 2 && isPlayAd() && itstView != null;
    }

    /**
     * Shows the pre-roll by hiding every child of the controller's parent, the controller
     * included, and then appending the ad view. The ad is first removed from any earlier parent,
     * because a View can have only one parent. If the controller is not attached, nothing changes
     * and false is returned.
     */
    private boolean attachAdView() {
        ViewGroup vg = ((ViewGroup) mMediaController.getParent());
        if (vg != null) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            for (int i = 0; i < vg.getChildCount(); i++) {
                vg.getChildAt(i).setVisibility(View.GONE);
            }
            vg.addView(adView);
            return true;
        }
        return false;
    }

    /**
     * Removing before adding keeps repeated pauses from adding the same view twice, which would
     * throw because it already has a parent.
     */
    private void attachItstView() {
        mMediaController.removeView(itstView);
        mMediaController.addView(itstView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void detachItstView() {
        mMediaController.removeView(itstView);

    }

    /**
     * Reverses attachAdView by removing the ad and making every remaining sibling visible,
     * including siblings that were hidden before the ad was attached.
     */
    private void detachAdView() {
        ViewGroup vg = (ViewGroup) mMediaController.getParent();
        if (vg != null) {
            vg.removeView(adView);
            for (int i = 0; i < vg.getChildCount(); i++) {
                vg.getChildAt(i).setVisibility(View.VISIBLE);
            }
            vg.invalidate();
        }
    }

    public void notifyDownloadState() {
        mMediaController.notifyDownloadState();
    }

    public void error(CharSequence message, int errorCode) {
        error(message, R.drawable.video_bg_icon_normal, errorCode);
    }

    /**
     * Clears isResumePlay so a later onResume does not restart a player that is showing an error.
     */
    public void error(CharSequence message, int image, int errorCode) {
        isResumePlay = false;
        mMediaController.error(message, image, errorCode);
    }

    public void setPlayAd(boolean isPlayAd) {
        this.isPlayAd = isPlayAd;
    }

    /**
     * VIP users never get ads, whatever value setPlayAd was given.
     */
    public boolean isPlayAd() {
        return isPlayAd && !isVip();
    }

    @Override
    public void play() {
        mMediaController.play();
    }

    @Override
    public void setPlayUrls(boolean isTs, final List<PlayItem> list) {
        if (NetworkUtil.isMobileNetwork()) {
            if (!PlayFlags.mobileConfirmed) {
                mMediaController.hideBackground();
                final String fileSize;
                // Captured before pausing so onResume can restore the earlier playing state.
                isResumePlay = isPlaying();
                mMediaController.pause();
                mMediaController.setPlayUrls(isTs, list);
                if (mMediaController.getPlayItem() == null) {
                    fileSize = "";
                } else {
                    fileSize = mMediaController.getPlayItem().getFileSize();
                }

                // A file with a local path needs no mobile data, so it plays at once with no tip.
                if (mMediaController.getPlayItem() == null || StringUtils.isEmpty(mMediaController.getPlayItem().getLocalPath())) {
                    mMediaController.showMediaFlowTipView(new MediaFlowTipView.OnContinuePlayListener() {
                        @Override
                        public void onContinuePlay() {
                            if (isPlayPrvdAd()) {
                                isResumePlay = isPlaying();
                                mMediaController.pause();
                                mMediaController.setPlayUrls(isTs, list);
                                attachAdView();
                                playAdPreVideo();
                            } else {
                                mMediaController.setPlayUrls(isTs, list);
                                mMediaController.play();
                            }
                            // PlayFlags.mobileConfirmed is static state shared with onNetChanged
                            // and showTpView, so once it is set, later playlists skip the tip.
                            PlayFlags.mobileConfirmed = true;
                        }
                    }, fileSize);
                } else {
                    mMediaController.play();
                }
            } else {
                if (isPlayPrvdAd()) {
                    isResumePlay = isPlaying();
                    mMediaController.pause();
                    mMediaController.setPlayUrls(isTs, list);
                    attachAdView();
                    playAdPreVideo();
                } else {
                    String fileSize;
                    mMediaController.setPlayUrls(isTs, list);
                    if (mMediaController.getPlayItem() == null) {
                        fileSize = "";
                    } else {
                        fileSize = mMediaController.getPlayItem().getFileSize();
                    }

                    if (mMediaController.getPlayItem() == null || StringUtils.isEmpty(mMediaController.getPlayItem().getLocalPath())) {
                        // When the item reports a size, the sized message is formatted with it; an
                        // empty size falls back to the generic mobile-data message.
                        if (!StringUtils.isEmpty(fileSize)) {
                            ToastUtils.showToastText(String.format(mContext.getString(R.string.movie_flowview_usemobile_net_size), fileSize));
                        } else {
                            ToastUtils.showToastText(mContext.getString(R.string.movie_flowview_usemobile_net));
                        }
                    }
                }
            }
        } else {
            if (isPlayPrvdAd()) {
                isResumePlay = isPlaying();
                mMediaController.pause();
                mMediaController.setPlayUrls(isTs, list);
                attachAdView();
                playAdPreVideo();
            } else {
                mMediaController.setPlayUrls(isTs, list);
            }
        }
        // Only the FILM style is tracked, and filmType "1" is counted apart from every other film
        // type.
        if (mMediaController.getStyle() != null) {
            switch (mMediaController.getStyle()) {
                case FILM:
                    if (mMediaController.getFilmType().equals("1")) {
                        PlayEventTracker.trackFilmPlay();
                    } else {
                        PlayEventTracker.trackOtherFilmPlay();
                    }
                    break;
            }
        }
        // createNetWorkState builds the module only once, so repeated playlists reuse it and just
        // register it again.
        createNetWorkState();
        listenerNetWorkState();
    }

    @Override
    public void setDownloadUrls(List<DownItem> downItems) {
        mMediaController.setDownloadUrls(downItems);
    }

    public boolean isVip() {
        User user = BaseApplication.getInstance().getCurrentUser();
        return user != null && user.isM1905VIP();
    }

    /**
     * Follows the same ad-or-load choice as the non-mobile branch of setPlayUrls but skips the
     * mobile-data check, then marks buffering and calls play in both cases.
     */
    public void setOtherPlayUrls(boolean isTs, final List<PlayItem> list) {
        if (isPlayPrvdAd()) {
            isResumePlay = isPlaying();
            mMediaController.pause();
            mMediaController.setPlayUrls(isTs, list);
            attachAdView();
            playAdPreVideo();
        } else {
            mMediaController.setPlayUrls(isTs, list);
        }
        mMediaController.setBuffering(true);
        play();
        if (mMediaController.getStyle() != null) {
            switch (mMediaController.getStyle()) {
                case FILM:
                    if (mMediaController.getFilmType().equals("1")) {
                        PlayEventTracker.trackFilmPlay();
                    } else {
                        PlayEventTracker.trackOtherFilmPlay();
                    }
                    break;
            }
        }
    }

    @Override
    public void setNextTitle(CharSequence next) {
        mMediaController.setNextTitle(next);
    }

    @Override
    public void setRelationVideos(List<BaseVideo> list) {
        mMediaController.setRelationVideos(list);
    }

    @Override
    public void setRelationFilms(List<BaseMovie> movies) {
        mMediaController.setRelationFilms(movies);
    }


    public void setStyle(final MediaController.MediaStyle style) {
        mMediaController.updateMediaStyle(style);
    }

    @Override
    public void buffering(CharSequence extra) {
        mMediaController.buffering(extra);
    }

    @Override
    public void requesting(CharSequence extra) {
        mMediaController.requesting(extra);
    }

    @Override
    public void bufferCompletion() {
        mMediaController.bufferCompletion();
    }

    @Override
    public void requestCompletion() {
        mMediaController.requestCompletion();
    }

    @Override
    public int getCurrentPosition() {
        return mMediaController.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mMediaController.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return mMediaController.isPlaying();
    }

    @Override
    public boolean isPlayAudio() {
        return mMediaController.isPlayAudio();
    }

    @Override
    public void seekTo(int msec, int fromType) {
        mMediaController.seekTo(msec, fromType);
    }

    /**
     * Applies the chosen definition, with the stored default definition as the fallback;
     * Enum.valueOf throws if the stored name matches no Definition constant.
     */
    public void resetPlayConfig(Definition definition) {
        mMediaController.resetPlayConfiger(definition, Definition.valueOf(NetworkSettings.getDefaultDefinition()));
    }

    /**
     * closeAd marks the ad as played, so isPlayedAd is cleared afterwards to let the next playlist
     * show a pre-roll again.
     */
    public void reset() {
        closeAd();
        isPlayedAd = false;
        mMediaController.reset(Definition.valueOf(NetworkSettings.getPreferredDefinition()), Definition.valueOf(NetworkSettings.getDefaultDefinition()));
    }

    @Override
    public void setFilmId(CharSequence id) {
        mMediaController.setFilmId(id);
    }

    @Override
    public void setFilmType(CharSequence type) {
        mMediaController.setFilmType(type);
    }

    @Override
    public void setTitle(CharSequence title) {
        mMediaController.setTitle(title);
    }

    public void onVolumeChanged(int steamVolume) {
        mMediaController.onVolumeChanged(steamVolume);
    }

    @Override
    public void setPlayerBackground(String url) {
        mMediaController.setPlayerBackground(url);
    }

    @Override
    public void setCharge(CharSequence c) {
        mMediaController.setCharge(c);
    }

    @Override
    public void setThumbImage(String thumbImage) {
        mMediaController.setThumbImage(thumbImage);
    }


    public MediaController getMediaController() {
        return mMediaController;
    }

    @Override
    public void setShareInfo(ShareParams param) {
        mMediaController.setShareInfo(param);
    }


    /**
     * While the pre-roll is still pending, the pause goes to the ad view; otherwise the controller
     * is paused unless it is playing audio. isResumePlay is only raised here, never lowered, so a
     * value set earlier by setPlayUrls survives.
     */
    public void onPause() {
        isOnPause = true;
        if (isPlayPrvdAd()) {
            if (!isPlayedAd) {
                adView.onPause();
            } else {
                if (!mMediaController.isPlayAudio()) {
                    if (mMediaController.isPlaying()) {
                        isResumePlay = mMediaController.isPlaying();
                    }
                    LogUtils2.log(" onPause pause isResumePlay = " + isResumePlay);
                    mMediaController.pause();
                }
            }
        } else {
            if (!mMediaController.isPlayAudio()) {
                if (mMediaController.isPlaying()) {
                    isResumePlay = mMediaController.isPlaying();
                }

                LogUtils2.log(" onPause pause isResumePlay = " + isResumePlay);
                mMediaController.pause();
            }
        }
    }

    /**
     * Mirrors onPause: a pending pre-roll resumes. Otherwise the ad view is closed, and playback
     * restarts only if it was playing before; the flag is then cleared so the restart happens
     * once.
     */
    public void onResume() {
        isOnPause = false;
        if (isPlayPrvdAd()) {
            if (!isPlayedAd) {
                adView.onResume();
            } else {
                closeAd();
                if (isResumePlay) {
                    LogUtils2.log(" onResume play");
                    mMediaController.play();
                    isResumePlay = false;
                }
            }
        } else {
            closeAd();
            if (isResumePlay) {
                LogUtils2.log(" onResume play");
                mMediaController.play();
                isResumePlay = false;
            }
        }
    }

    /**
     * Only one listener is kept, and a new call replaces the old one.
     */
    public void registerAdListener(MediaController.OnPlayerListener onAdListener) {
        this.onPlayerListener = onAdListener;
    }

    /**
     * Releases the ad view, the controller and the network listener; the manager is not meant to
     * be used after this.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.onDestroy();
        }
        mMediaController.destroy();
        releaseNetWorkState();
    }

    public void showMediaPayVipView(int type, String title) {
        mMediaController.showMediaPayVipView(type, title);
    }

    public void showRePlayView() {
        mMediaController.showRePlayView();
    }

    /**
     * Also marks the ad as played, so later lifecycle calls go to the controller instead of the ad
     * view.
     */
    public void closeAd() {
        isPlayedAd = true;
        detachAdView();
    }

    private void playAdPreVideo() {
        adView.show();
    }


    public void setOnActionFullScreenListener(MediaController.OnActionFullScreenListener onActionFullScreenListener) {
        mMediaController.setOnActionFullScreenListener(onActionFullScreenListener);
    }

    public void setOnCompletionListener(MediaController.OnCompletionListener onCompletionListener) {
        mMediaController.setOnCompletionListener(onCompletionListener);
    }


    public void setOnErrorListener(MediaController.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnPreparedListener(MediaController.OnPreparedListener onPreparedListener) {
        mMediaController.setOnPreparedListener(onPreparedListener);
    }

    /**
     * Must be called before any ad can show, because it builds both ad views for the given type;
     * calling it again replaces them with new instances.
     */
    public void setPreType(int preType) {
        this.preType = preType;
        initAd();
        initItstAd();
    }

    private void initItstAd() {
        itstView = new VideoInsertADView(mContext, 1);
        // Insert-ad shows and clicks are only tracked; they do not affect playback.
        itstView.setAdListener(new AdListener() {
            @Override
            public void onShown() {
                PlayEventTracker.trackInsertAdShown();
            }

            @Override
            public void onClick() {
                PlayEventTracker.trackInsertAdClick();
            }
        });
    }

    private void initAd() {
        adView = new VideoPreADView(mContext, preType);
        adView.setBackgroundResource(R.color.bg_000000);
        // When the pre-roll finishes, the ad is removed and playback starts unless the host is
        // paused. On mobile data a toast first warns about data use. If the host is paused,
        // onResume later decides through isResumePlay, since isPlayedAd is now true.
        adView.setOnAdPreVideoListener(new VideoPreADView.OnAdPreVideoListener() {
            @Override
            public void onCompleteAd() {
                isPlayedAd = true;
                detachAdView();
                if (!isOnPause) {
                    if (NetworkUtil.isMobileNetwork()) {
                        final String fileSize;
                        if (mMediaController.getPlayItem() == null) {
                            fileSize = "";
                        } else {
                            fileSize = mMediaController.getPlayItem().getFileSize();
                        }

                        if (!StringUtils.isEmpty(fileSize)) {
                            ToastUtils.showToastText(String.format(mContext.getString(R.string.movie_flowview_usemobile_net_size), fileSize));
                        } else {
                            ToastUtils.showToastText(mContext.getString(R.string.movie_flowview_usemobile_net));
                        }
                    }
                    play();
                }
            }
        });
        // The host receives ad actions only when its context implements the listener.
        if (mContext instanceof VideoPreADView.OnAdActionListener) {
            adView.setOnAdActionListener((VideoPreADView.OnAdActionListener) mContext);
        }

        adView.setAdListener(new AdListener() {
            @Override
            public void onShown() {
                // Pre types other than 1 and 2 fire no tracking event.
                switch (preType) {
                    case 1:
                        PlayEventTracker.trackPreVideoAdShown();
                        break;
                    case 2:
                        PlayEventTracker.trackOtherPreAdShown();
                        break;
                }
            }

            @Override
            public void onClick() {
                switch (preType) {
                    case 1:
                        PlayEventTracker.trackPreVideoAdClick();
                        break;
                    case 2:
                        PlayEventTracker.trackOtherPreAdClick();
                        break;
                }
            }
        });
    }

    /**
     * Requires setPreType first, because adView is null until then.
     */
    public void setPlayAdPreConfigs(String configs) {
        adView.requestAd(configs);
    }

    /**
     * Builds the module once on the application context and seeds mNetSate with the current state,
     * so the first callback is not mistaken for a change.
     */
    public void createNetWorkState() {
        if (mNetInfoModule == null) {
            mNetInfoModule = new NetInfoModule(mContext.getApplicationContext(), new NetInfoModule.NetChangeListener() {
                @Override
                public void changed(String newState, NetworkInfo info) {
                    // A state string that differs from mNetSate sets mNetChanged and calls
                    // onNetChanged; a repeat of the same state is ignored.
                    if (!mNetSate.equals(newState)) {
                        mNetChanged = true;
                        onNetChanged(newState);
                    }
                    mNetSate = newState;
                }
            });
            mNetSate = mNetInfoModule.getNetState();
        }
    }

    public void listenerNetWorkState() {
        if (mNetInfoModule != null) {
            mNetInfoModule.register();
        }
    }

    /**
     * Unregisters but keeps the module, so listenerNetWorkState can register it again.
     */
    public void unListenerNetWorkState() {
        if (mNetInfoModule != null) {
            mNetInfoModule.unregister();
        }
    }

    public void releaseNetWorkState() {
        if (mNetInfoModule != null) {
            mNetInfoModule.unregister();
            mNetInfoModule = null;
        }
    }

    /**
     * Acts only when a playlist is loaded. On Wi-Fi, a visible data tip is hidden and playback
     * resumes. On mobile data, for an item with no local path or a missing local file, and no tip
     * already showing, playback is paused and the tip shown; if mobile use was already confirmed,
     * only a toast appears.
     */
    public void onNetChanged(String value) {
        if (mMediaController.getPlayUrls() != null && mMediaController.getPlayUrls().size() > 0) {
            if (NetworkUtil.isWifi()) {
                if (mMediaController.mediaFlowTipViewIsShow()) {
                    mMediaController.hideMediaFlowTipView();
                    play();
                }
            } else if (NetworkUtil.isMobileNetwork()) {
                try {
                    if (mMediaController.getPlayItem() != null) {
                        if (StringUtils.isEmpty(mMediaController.getPlayItem().getLocalPath()) || !new File(mMediaController.getPlayItem().getLocalPath()).exists()) {
                            if (!mMediaController.mediaFlowTipViewIsShow()) {
                                if (!PlayFlags.mobileConfirmed) {
                                    onPause();
                                    showTpView();
                                } else {
                                    ToastUtils.showToastText(mContext.getString(R.string.movie_flowview_usemobile_net));
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Continuing clears both pause flags, starts playback and records the confirmation, so later
     * switches to mobile data only show a toast.
     */
    private void showTpView() {
        final String fileSize;
        if (mMediaController.getPlayItem() == null) {
            fileSize = "";
        } else {
            fileSize = mMediaController.getPlayItem().getFileSize();
        }
        mMediaController.showMediaFlowTipView(new MediaFlowTipView.OnContinuePlayListener() {
            @Override
            public void onContinuePlay() {
                isOnPause = false;
                isResumePlay = false;
                play();
                PlayFlags.mobileConfirmed = true;
            }
        }, fileSize);
    }

    public void onPageFinished() {
        mMediaController.onPageFinished();
    }


    /**
     * Null-checks the controller and its URL list, then requires at least one play URL.
     */
    public boolean hasPlayUrl() {
        return mMediaController != null && mMediaController.getPlayUrls() != null && mMediaController.getPlayUrls().size() >= 1;
    }

    public boolean isLockSensor() {
        return mMediaController.isLockSensor();
    }

}
