/*
 * Callbacks a player uses to report setup, state changes, playback actions and release to a
 * tracer; the two onGet methods take and return a millisecond value.
 */
package com.m1905.go.media.watch;

import com.m1905.go.media.MediaController;

public interface MediaTraceListener {
    void onPlayStateChange(int state);

    void onSetUp(MediaController controller, String movieJumpUrl, String movieId, String movieType);

    void start();

    void pause();

    void restart();

    void seekTo(long msec);

    void release();

    long onGetDuration(long msec);

    long onGetCurrentPosition(long msec);

}
