/*
 * Holds the details of one live room in a single flat object. Most fields are Strings, two are
 * ints (num_people and vote_count), and two are typed by LiveRoom nested classes (dm_init_set and
 * the live_data_all list). Each field has a plain getter and setter that stores or returns the
 * reference as is, with no validation, copying or derived values, so the object is only as
 * complete as the setters that were called. It implements Serializable, and Java serialization
 * also writes the LiveRoom-typed values, so those types must be serializable for the write to
 * succeed. Many field names match LiveBean.ListBean, but the two classes are independent and
 * nothing here converts one into the other.
 */
package com.m1905.go.bean.live;

import com.m1905.go.bean.LiveRoom;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间bean
 */
public class LiveDetailBean implements Serializable{

    /**
     * The field list defines the serialized form. With no explicit serialVersionUID, changing it
     * changes the computed version, and copies serialized before the change can no longer be read.
     */
    private String cmt_looptime;
    private String create_time;
    private String cstatus;
    private String des;
    /**
     * Typed by a nested class of LiveRoom, so this bean depends on LiveRoom at compile time. The
     * field is null until setDm_init_set runs.
     */
    private LiveRoom.DmInitSetEntity dm_init_set;
    private String dm_source_fr;
    private String duration;
    private String end_time;
    private String filmno;
    private String keywords;
    private String live_date;
    /**
     * live_http and live_rtmp are separate fields. Neither is derived from the other or from
     * review_url or review_stream, so each must be set on its own.
     */
    private String live_http;
    private String live_id;
    private String live_rtmp;
    private String live_start;
    private String live_status;
    private String live_type;
    private String modelid;
    /**
     * An int here, unlike the String in LiveBean.ListBean. It defaults to 0, so an absent count
     * cannot be told apart from zero.
     */
    private int num_people;
    private String play_audio_url;
    private String review_stream;
    private String review_url;
    private String screen_type;
    private String share_thumb;
    private String share_url;
    /**
     * Independent of share_url: each keeps only what its own setter stored.
     */
    private String shareurl;
    private String start_time;
    private String status;
    private String stream_type;
    private String teleid;
    private String thumb;
    private String thumb_flack;
    private String title;
    /**
     * setLive_data_all keeps the caller's list and getLive_data_all returns that same list, so
     * changes made through either side are shared. The field is null until set.
     */
    private List<LiveRoom.LiveDataAllEntity> live_data_all;
    private String txt_commentid;
    private String txt_looptime;
    private String update_time;
    private String videoend_id;
    private String videostart_id;
    private String wechat_thumb;
    private String subtable_id;
    private String topicCategoryId;
    private String soonUrl;
    /**
     * An int that defaults to 0. There is no range check, so negative values are stored as given.
     */
    private int vote_count;

    public int getVote_count() {
        return vote_count;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }

    public String getTopicCategoryId() {
        return topicCategoryId;
    }

    public void setTopicCategoryId(String topicCategoryId) {
        this.topicCategoryId = topicCategoryId;
    }

    public String getSoonUrl() {
        return soonUrl;
    }

    public void setSoonUrl(String soonUrl) {
        this.soonUrl = soonUrl;
    }

    public String getPlay_audio_url() {
        return play_audio_url;
    }

    public void setPlay_audio_url(String play_audio_url) {
        this.play_audio_url = play_audio_url;
    }

    public void setSubtable_id(String subtable_id) {
        this.subtable_id = subtable_id;
    }

    public String getSubtable_id() {
        return subtable_id;
    }

    public void setReview_stream(String review_stream) {
        this.review_stream = review_stream;
    }

    public String getReview_stream() {
        return review_stream;
    }

    public String getWechat_thumb() {
        return wechat_thumb;
    }

    public void setWechat_thumb(String wechat_thumb) {
        this.wechat_thumb = wechat_thumb;
    }

    public void setLive_data_all(List<LiveRoom.LiveDataAllEntity> live_data_all) {
        this.live_data_all = live_data_all;
    }

    /**
     * Accepts any string; no transition rule between statuses is enforced here.
     */
    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public void setCmt_looptime(String cmt_looptime) {
        this.cmt_looptime = cmt_looptime;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDm_init_set(LiveRoom.DmInitSetEntity dm_init_set) {
        this.dm_init_set = dm_init_set;
    }

    public void setDm_source_fr(String dm_source_fr) {
        this.dm_source_fr = dm_source_fr;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFilmno(String filmno) {
        this.filmno = filmno;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLive_date(String live_date) {
        this.live_date = live_date;
    }

    public void setLive_http(String live_http) {
        this.live_http = live_http;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public void setLive_rtmp(String live_rtmp) {
        this.live_rtmp = live_rtmp;
    }

    public void setLive_start(String live_start) {
        this.live_start = live_start;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    /**
     * Accepts any int, including negatives; nothing clamps it.
     */
    public void setNum_people(int num_people) {
        this.num_people = num_people;
    }

    public void setReview_url(String review_url) {
        this.review_url = review_url;
    }

    public void setScreen_type(String screen_type) {
        this.screen_type = screen_type;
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

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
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

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVideoend_id(String videoend_id) {
        this.videoend_id = videoend_id;
    }

    public void setVideostart_id(String videostart_id) {
        this.videostart_id = videostart_id;
    }

    public String getCmt_looptime() {
        return cmt_looptime;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCstatus() {
        return cstatus;
    }

    public String getDes() {
        return des;
    }

    /**
     * Returns the stored instance itself, so changes made to it affect this bean too.
     */
    public LiveRoom.DmInitSetEntity getDm_init_set() {
        return dm_init_set;
    }

    public String getDm_source_fr() {
        return dm_source_fr;
    }

    public String getDuration() {
        return duration;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFilmno() {
        return filmno;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLive_date() {
        return live_date;
    }

    public String getLive_http() {
        return live_http;
    }

    public String getLive_id() {
        return live_id;
    }

    public String getLive_rtmp() {
        return live_rtmp;
    }

    public String getLive_start() {
        return live_start;
    }

    public String getLive_status() {
        return live_status;
    }

    public String getLive_type() {
        return live_type;
    }

    public String getModelid() {
        return modelid;
    }

    public int getNum_people() {
        return num_people;
    }

    public String getReview_url() {
        return review_url;
    }

    public String getScreen_type() {
        return screen_type;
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

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getStream_type() {
        return stream_type;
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

    public List<LiveRoom.LiveDataAllEntity> getLive_data_all() {
        return live_data_all;
    }

    public String getTxt_commentid() {
        return txt_commentid;
    }

    public String getTxt_looptime() {
        return txt_looptime;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVideoend_id() {
        return videoend_id;
    }

    public String getVideostart_id() {
        return videostart_id;
    }


}
