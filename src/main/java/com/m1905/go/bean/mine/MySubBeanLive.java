/*
 * Holds one page of subscribed on-demand and live entries: paging values and a flat list of Item
 * records. Each Item keeps every field as a String with a plain getter and setter, and no method
 * derives one field from another. Choosing which source to play is left to the caller, guided by
 * type, live_status and the id and stream fields whose rules are noted beside them.
 */
package com.m1905.go.bean.mine;

import java.util.List;

/**
 * 描述：我的订阅----点播直播--bean类
 *
 */

public class MySubBeanLive {

    /**
     * 当前页面信息
     */
    private String ps;//每页数量
    /**
     * ps and pi are Strings while totalPage is an int, so page arithmetic needs ps and pi parsed
     * first; the outer class has no setters, so outside code can only read these values.
     */
    private String pi;//当前页index
    private int totalPage;//总页数
    /***
     * 信息集合list
     */
    private List<Item> list;//句子列表信息

    /**
     * Returns the stored list as is; it is null if no list was ever assigned, so callers should
     * check before iterating.
     */
    public List<Item> getList() {
        return list;
    }

    public String getPi() {
        return pi;
    }

    public String getPs() {
        return ps;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class Item {

        /**
         * All numeric-looking values below are kept as text and none is parsed here, so a
         * malformed value only shows up where a caller converts it.
         */
        private String id;
        private String title;
        private String thumb;
        private String thumb_flack;
        private String url_router;
        private String description;
        private String keywords;
        /**
         * type selects which id field applies, per the comments on teleid, videostart_id and
         * videoend_id; compare it as the String "1", "2" or "3", not as an int.
         */
        private String type;
        private String review_url;// 回顾页面地址
        private String review_stream;//回顾流地址
        /**
         * live_status is also text: the on-demand check is a comparison with "2", and a null or
         * unlisted value matches none of the four cases.
         */
        private String live_status;//直播状态  0：未开播，1：直播（旧版已下架），2：点播，3：直播转点播
        private String live_start;//直播开始时间
        /**
         * live_rtmp, live_http and live_mms are three independent stream addresses; nothing here
         * picks one, so a player must choose and fall back when one is null or empty.
         */
        private String live_rtmp;//直播rtmp流
        private String live_http;//直播http流
        private String live_mms;//直播mms流
        /**
         * The bean stores clip_stream as given and applies no rule from its comment; any choice
         * between ids happens in the caller.
         */
        private String clip_stream;//点播流(vid 和videoend_id 同时存在时，取vid)
        private String screen_type;//横竖屏类型 1:横版；2：竖版
        private String teleid;//type为1时，直播源id
        private String videostart_id;//type为2时，vid
        /**
         * Because the text-live case sets videoend_id to "0", a "0" here does not name a real
         * video.
         */
        private String videoend_id;//type为3时，vid (图文直播直播中时vid=0)
        /**
         * create_time, update_time, start_time, live_start and show_time are all text with no
         * format fixed by this class, so any date parsing belongs to the caller and must match
         * what the data holds.
         */
        private String create_time;
        private String update_time;
        private String start_time;//直播开始时间
        /**
         * end_time "0" marks a live in progress, so a duration worked out from start_time and
         * end_time only makes sense once end_time is non-zero.
         */
        private String end_time;//直播结束时间 为0时还在直播中
        private String duration;
        private String share_url_1905;
        private String share_url;
        /**
         * listorder is a String, so sorting by it directly compares text: "10" sorts before "9".
         * Parse it to an int first when ordering entries.
         */
        private String listorder;
        private String mdb_filmid;
        /**
         * status holds the review flag as text, so the shown case is the string "1"; a null status
         * matches neither listed value.
         */
        private String status;//审核状态  0为未审核不显示，1为显示
        private String show_time;//前端直播展示时间
        private String mdb_starid;//播者星系 (注意：主播id必须先检测主播是否在后台创建，在用编辑页选择修改主播)
        /**
         * sub_count_1905 is a count stored as text; parse it before adding to it or formatting it
         * as a number.
         */
        private String sub_count_1905;//直播订阅量
        private String subtable_id;//分表表名
        private String wechat_thumb;//微信封面图，正方形16*16
        private String filmno;
        private String user_id;//播主用户id
        private String user_name;//播主姓氏

        public String getClip_stream() {
            return clip_stream;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDescription() {
            return description;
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

        public String getId() {
            return id;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getListorder() {
            return listorder;
        }

        public String getLive_http() {
            return live_http;
        }

        public String getLive_mms() {
            return live_mms;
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

        public String getMdb_filmid() {
            return mdb_filmid;
        }

        public String getMdb_starid() {
            return mdb_starid;
        }

        public String getReview_stream() {
            return review_stream;
        }

        public String getReview_url() {
            return review_url;
        }

        public String getScreen_type() {
            return screen_type;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_url_1905() {
            return share_url_1905;
        }

        public String getShow_time() {
            return show_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStatus() {
            return status;
        }

        public String getSub_count_1905() {
            return sub_count_1905;
        }

        public String getSubtable_id() {
            return subtable_id;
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

        public String getType() {
            return type;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getVideoend_id() {
            return videoend_id;
        }

        public String getVideostart_id() {
            return videostart_id;
        }

        public String getWechat_thumb() {
            return wechat_thumb;
        }

        /**
         * The setters below only assign their own field; none checks its input or updates a
         * related field, so setting type does not clear the id fields that belong to other types.
         */
        public void setClip_stream(String clip_stream) {
            this.clip_stream = clip_stream;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setListorder(String listorder) {
            this.listorder = listorder;
        }

        public void setLive_http(String live_http) {
            this.live_http = live_http;
        }

        public void setLive_mms(String live_mms) {
            this.live_mms = live_mms;
        }

        public void setLive_rtmp(String live_rtmp) {
            this.live_rtmp = live_rtmp;
        }

        public void setLive_start(String live_start) {
            this.live_start = live_start;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        public void setMdb_filmid(String mdb_filmid) {
            this.mdb_filmid = mdb_filmid;
        }

        public void setMdb_starid(String mdb_starid) {
            this.mdb_starid = mdb_starid;
        }

        public void setReview_stream(String review_stream) {
            this.review_stream = review_stream;
        }

        public void setReview_url(String review_url) {
            this.review_url = review_url;
        }

        public void setScreen_type(String screen_type) {
            this.screen_type = screen_type;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setShare_url_1905(String share_url_1905) {
            this.share_url_1905 = share_url_1905;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSub_count_1905(String sub_count_1905) {
            this.sub_count_1905 = sub_count_1905;
        }

        public void setSubtable_id(String subtable_id) {
            this.subtable_id = subtable_id;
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

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUrl_router(String url_router) {
            this.url_router = url_router;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setVideoend_id(String videoend_id) {
            this.videoend_id = videoend_id;
        }

        public void setVideostart_id(String videostart_id) {
            this.videostart_id = videostart_id;
        }

        public void setWechat_thumb(String wechat_thumb) {
            this.wechat_thumb = wechat_thumb;
        }
    }
}
