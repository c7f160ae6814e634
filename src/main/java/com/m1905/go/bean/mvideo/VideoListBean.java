/*
 * Carries one video list entry as plain fields with a getter and setter for each, plus two
 * helpers: getComment_count turns a missing count into an empty string, and createAdJson packs the
 * four ad fields (ad_type, ad_from, pid, appid) into a compact JSON string. Counts, sizes and
 * dates are kept as strings and are not parsed anywhere in this class, while vote_count and type
 * are ints that read 0 until set. Implementing Serializable lets an instance go through Java
 * serialization, which needs every non-transient field value, including macct_tag_info, to be
 * serializable too.
 */
package com.m1905.go.bean.mvideo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are only read and written through the accessors below, and the setters do no checking or
 * defaulting.
 */
public class VideoListBean implements Serializable {

    private String videoid;
    /**
     * pid and appid, together with ad_type and ad_from below, are the only fields createAdJson
     * reads.
     */
    private String pid;
    private String appid;
    private String ad_type;
    private String ad_from;
    private String title;
    private String thumb;
    private String share_thumb;
    private String duration;
    private String pub_date;
    private String url_router;
    /**
     * Counts and file size are strings, so the stored text passes through unchanged and nothing
     * here checks that it is numeric.
     */
    private String video_filesize;
    private String comment_count;
    private String hits_count;
    private String des;
    private String tags;
    private String style;
    private String relatefilm;
    private String is_vote;
    private int vote_count;
    private String report_type;
    private String share_url;
    private String commentid;
    private String vote_type;
    private int type;
    /**
     * Nested account info kept as a reference, so the getter returns the same instance the setter
     * received.
     */
    private MacctInfoBean macct_tag_info;
    private String collect_type;

    public String getAd_from() {
        return ad_from;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getAppid() {
        return appid;
    }

    public String getCollect_type() {
        return collect_type;
    }

    /**
     * 该字段可能为空
     */
    public String getComment_count() {
        // Both null and "" collapse to "", so callers can show or compare the result without a
        // null check; for example null gives "" and "12" gives "12".
        if (comment_count != null && !comment_count.equals("")) {
            return comment_count;
        }
        return "";
    }

    public String getCommentid() {
        return commentid;
    }

    public String getDes() {
        return des;
    }

    public String getDuration() {
        return duration;
    }

    public String getHits_count() {
        return hits_count;
    }

    public String getIs_vote() {
        return is_vote;
    }

    public MacctInfoBean getMacct_tag_info() {
        return macct_tag_info;
    }

    public String getPid() {
        return pid;
    }

    public String getPub_date() {
        return pub_date;
    }

    public String getRelatefilm() {
        return relatefilm;
    }

    public String getReport_type() {
        return report_type;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getStyle() {
        return style;
    }

    public String getTags() {
        return tags;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl_router() {
        return url_router;
    }

    public String getVideo_filesize() {
        return video_filesize;
    }

    public String getVideoid() {
        return videoid;
    }

    public int getVote_count() {
        return vote_count;
    }

    public String getVote_type() {
        return vote_type;
    }

    public void setAd_from(String ad_from) {
        this.ad_from = ad_from;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHits_count(String hits_count) {
        this.hits_count = hits_count;
    }

    public void setIs_vote(String is_vote) {
        this.is_vote = is_vote;
    }

    public void setMacct_tag_info(MacctInfoBean macct_tag_info) {
        this.macct_tag_info = macct_tag_info;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

    public void setRelatefilm(String relatefilm) {
        this.relatefilm = relatefilm;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public void setShare_thumb(String share_thumb) {
        this.share_thumb = share_thumb;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl_router(String url_router) {
        this.url_router = url_router;
    }

    public void setVideo_filesize(String video_filesize) {
        this.video_filesize = video_filesize;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }

    public void setVote_type(String vote_type) {
        this.vote_type = vote_type;
    }

    /**
     * 拼装广告参数：ad_type、ad_from、pid、appid
     */
    public String createAdJson() {
        // Android's org.json removes a key when put receives null, so unset ad fields are simply
        // absent: with only ad_type set to "1" the result is {"ad_type":"1"}.
        JSONObject adJson = new JSONObject();
        try {
            adJson.put("ad_type", ad_type);
            adJson.put("ad_from", ad_from);
            adJson.put("pid", pid);
            adJson.put("appid", appid);
        } catch (JSONException e) {
            // The failure is only logged; unlike HomeVip.ListBean.createAdJson, the keys already
            // put are still returned rather than an empty string.
            e.printStackTrace();
        }
        return adJson.toString();
    }
}
