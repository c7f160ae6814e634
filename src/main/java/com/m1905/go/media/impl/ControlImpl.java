/*
 * Contract for a player front end: callers feed it download and play URL lists, share parameters,
 * film id, type and charge, images, titles, and related videos and films. They query or drive
 * playback through isPlaying, play, seekTo and the duration and position getters.
 */
package com.m1905.go.media.impl;

import com.m1905.go.bean.BaseMovie;
import com.m1905.go.bean.BaseVideo;
import com.m1905.go.media.DownItem;
import com.m1905.go.media.PlayItem;

import java.util.List;

import unnamed.ShareParams;

public interface ControlImpl {

    void setDownloadUrls(List<DownItem> list);

    void setPlayUrls(boolean hasFreeType, List<PlayItem> list);

    void setShareInfo(ShareParams params);

    void setPlayerBackground(String imageUrl);

    void setFilmId(CharSequence filmId);

    void setFilmType(CharSequence filmType);

    void setCharge(CharSequence charge);

    void setThumbImage(String url);

    void setTitle(CharSequence title);

    void setNextTitle(CharSequence title);

    boolean isPlaying();

    boolean isPlayAudio();

    void play();

    void seekTo(int msec, int format);

    int getDuration();

    int getCurrentPosition();

    void setRelationVideos(List<BaseVideo> list);

    void setRelationFilms(List<BaseMovie> list);
}
