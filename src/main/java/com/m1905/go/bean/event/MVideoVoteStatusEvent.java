/*
 * Pairs a video id with a vote flag, both set by the constructor and replaceable through setters.
 */
package com.m1905.go.bean.event;

public class MVideoVoteStatusEvent {

    private String videoID;
    private boolean isVote;

    public MVideoVoteStatusEvent(String videoID, boolean isVote) {
        this.videoID = videoID;
        this.isVote = isVote;
    }

    public String getVideoID() {
        return videoID;
    }

    public boolean isVote() {
        return isVote;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    /**
     * The parameter is named vote, so the bare isVote here refers to the field.
     */
    public void setVote(boolean vote) {
        isVote = vote;
    }
}
