/*
 * Holds the playback details of one program in a live room as a flat object. Most fields are
 * Strings, plus an int num_people and a LiveRoom.DmInitSetEntity, and each is read and written
 * through plain getters and setters with no validation or copying. Its fields are a subset of
 * LiveDetailBean's with the same names and types, but no code here converts between the two, so a
 * caller filling one from the other must copy each field itself. It implements Serializable, so
 * dm_init_set must also be serializable for serialization to succeed.
 */
package com.m1905.go.bean.live;

import com.m1905.go.bean.LiveRoom;

import java.io.Serializable;

/**
 * 直播间视频节目bean
 */
public class VideoPlay implements Serializable{

    private String cmt_looptime;
    private String des;
    private LiveRoom.DmInitSetEntity dm_init_set;
    private String dm_source_fr;
    private String duration;
    private String live_id;
    private String live_type;
    /**
     * Defaults to 0 and has no range check, so an unset count reads as zero.
     */
    private int num_people;
    private String share_thumb;
    private String share_url;
    /**
     * Separate from share_url; setting one never changes the other.
     */
    private String shareurl;
    private String status;
    private String teleid;
    private String thumb;
    private String thumb_flack;
    private String title;
    private String txt_commentid;
    private String txt_looptime;
    private String play_audio_url;
    private String topicCategoryId;

    public String getTopicCategoryId() {
        return topicCategoryId;
    }

    public void setTopicCategoryId(String topicCategoryId) {
        this.topicCategoryId = topicCategoryId;
    }

    /**
     * Reads a field declared further down. Java lets methods use a field declared anywhere in the
     * class, so where that declaration sits does not change behaviour.
     */
    public String getSoonUrl() {
        return soonUrl;
    }

    public void setSoonUrl(String soonUrl) {
        this.soonUrl = soonUrl;
    }

    /**
     * Although declared after its accessors, this field is part of the serialized state like every
     * other instance field here.
     */
    private String soonUrl;

    public String getPlay_audio_url() {
        return play_audio_url;
    }

    public void setPlay_audio_url(String play_audio_url) {
        this.play_audio_url = play_audio_url;
    }

    public void setCmt_looptime(String cmt_looptime) {
        this.cmt_looptime = cmt_looptime;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Keeps the given entity by reference, so later changes to it show through getDm_init_set.
     */
    public void setDm_init_set(LiveRoom.DmInitSetEntity dm_init_set) {
        this.dm_init_set = dm_init_set;
    }

    public void setDm_source_fr(String dm_source_fr) {
        this.dm_source_fr = dm_source_fr;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public void setNum_people(int num_people) {
        this.num_people = num_people;
    }

    public void setShare_thumb(String share_thumb) {
        this.share_thumb = share_thumb;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeleid(String teleid) {
        this.teleid = teleid;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumb_flack(String thumb_flack) {
        this.thumb_flack = thumb_flack;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxt_commentid(String txt_commentid) {
        this.txt_commentid = txt_commentid;
    }

    public void setTxt_looptime(String txt_looptime) {
        this.txt_looptime = txt_looptime;
    }

    public String getCmt_looptime() {
        return cmt_looptime;
    }

    public String getDes() {
        return des;
    }

    public LiveRoom.DmInitSetEntity getDm_init_set() {
        return dm_init_set;
    }

    public String getDm_source_fr() {
        return dm_source_fr;
    }

    public String getDuration() {
        return duration;
    }

    public String getLive_id() {
        return live_id;
    }

    public String getLive_type() {
        return live_type;
    }

    public int getNum_people() {
        return num_people;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getStatus() {
        return status;
    }

    public String getTeleid() {
        return teleid;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumb_flack() {
        return thumb_flack;
    }

    public String getTitle() {
        return title;
    }

    public String getTxt_commentid() {
        return txt_commentid;
    }

    public String getTxt_looptime() {
        return txt_looptime;
    }
}
