package com.m1905.go.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * The player's video surface: Android's VideoView driven by the app's MediaController. The
 * controller picks the source through setVideoUriString and gets the player's prepared, info,
 * buffering, completion and error events.
 */
public class SimpleVideoView extends VideoView implements MediaController.MediaPlayerControl {

    private MediaController mController;

    public SimpleVideoView(Context context) {
        super(context);
    }

    public SimpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ties the controller to this view: it drives this player and lies over it in the parent.
     */
    public void setMediaController(final MediaController controller) {
        mController = controller;
        controller.setMediaPlayer(this);
        if (getParent() instanceof ViewGroup) {
            controller.setAnchorView((ViewGroup) getParent());
        }
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        controller.onBufferingUpdate(mp, percent);
                    }
                });
                controller.onPrepared(mp);
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return controller.onInfo(mp, what, extra);
            }
        });
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                controller.onCompletion(mp);
            }
        });
        // An unknown error is retried from the last position first; the error view shows once
        // the retries are used up.
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && controller.onHoldError(mp, what, extra)) {
                    return true;
                }
                return controller.onError(mp, what, extra);
            }
        });
    }

    /**
     * A local path or a network URL; a DRM stream arrives here already handed through by the
     * licence set-up, so it plays like any other URL.
     */
    @Override
    public void setVideoUriString(String uri, boolean isDrm) {
        if (uri == null) {
            return;
        }
        if (uri.startsWith("/")) {
            setVideoPath(uri);
        } else {
            setVideoURI(Uri.parse(uri));
        }
    }

    @Override
    public void stop() {
        stopPlayback();
    }

    /**
     * Stops playback and lets the surface's media player go; the view can't play afterwards.
     */
    public void release(boolean clearTargetState) {
        stopPlayback();
        if (clearTargetState) {
            mController = null;
        }
    }
}
