/*
 * Holds one page of a listing: three int counters (pi, ps, totalpages) and a list of DatalistBean
 * groups, where each group carries a position id, a title, a style string and its own list of
 * ListBean entries. Data moves down the tree through plain references. The outer object holds the
 * group list and each group holds its entry list, and no method validates, copies or derives a
 * value. All three classes implement Serializable, so the whole nested tree can be written with
 * Java serialization, provided the List implementations put into it are serializable too. Fields
 * stay 0 or null until their setter runs, and setters may be called in any order.
 */
package com.m1905.go.bean.live;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field therefore makes instances serialized before the change fail to
 * deserialize.
 */
public class LiveBean implements Serializable{

    /**
     * The three int counters default to 0, so a caller cannot tell an unset counter from one that
     * was set to 0.
     */
    private int pi;
    private int ps;
    private int totalpages;

    /**
     * Stays null until setDatalist is called, so code that iterates it must handle null as well as
     * an empty list.
     */
    private List<DatalistBean> datalist;

    /**
     * Returns the stored list itself, not a copy, so adding or removing groups through the result
     * changes this object.
     */
    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public int getPi() {
        return pi;
    }

    public int getPs() {
        return ps;
    }

    public int getTotalpages() {
        return totalpages;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here. If that list is not serializable, serializing this bean throws
     * NotSerializableException.
     */
    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    /**
     * A static nested class, so a group can be created and deserialized without an enclosing
     * LiveBean instance. posid defaults to 0 and the strings default to null.
     */
    public static class DatalistBean implements Serializable {
        private int posid;
        private String title;
        /**
         * Kept as free-form text with no checking, so whatever the setter receives, including null
         * or an empty string, is stored as is.
         */
        private String style;

        /**
         * Held and returned by reference, like LiveBean's datalist, and null until setList runs.
         */
        private List<ListBean> list;

        public int getPosid() {
            return posid;
        }

        /**
         * This title is separate from ListBean's title, so setting one never changes the other.
         */
        public String getTitle() {
            return title;
        }

        public String getStyle() {
            return style;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setPosid(int posid) {
            this.posid = posid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A flat record of String fields, each with a plain getter and setter and no conversion.
         * Numeric- or time-looking values such as num_people, duration, start_time or live_status
         * therefore stay text, and any parsing is left to the caller. num_people is a String here
         * while LiveDetailBean and VideoPlay hold it as an int, so copying it across needs an
         * explicit parse, which throws NumberFormatException on null or non-numeric text.
         */
        public static class ListBean implements Serializable {
            private String live_id;
            private String txt_commentid;
            private String txt_looptime;
            private String videostart_id;
            private String videoend_id;
            /**
             * No ordering between start_time and end_time is enforced: either may be null, and
             * either may hold text that sorts after the other.
             */
            private String start_time;
            private String end_time;
            private String live_start;
            private String title;
            private String live_status;
            private String teleid;
            private String modelid;
            private String filmno;
            private String duration;
            private String stream_type;
            private String live_date;
            private String live_type;
            private String num_people;
            private String keywords;
            private String des;
            /**
             * share_url and shareurl are two independent fields with separate accessors. Writing
             * one leaves the other unchanged, so code that fills one must not expect the other to
             * follow.
             */
            private String share_url;
            private String share_thumb;
            private String url_router;
            private String create_time;
            private String update_time;
            private String status;
            private String thumb;
            private String cstatus;
            private String shareurl;
            private String sub_type;
            private String type;
            private String menu_color;
            private String review_url;
            private String cmt_looptime;
            private String thumb_flack;
            private String screen_type;
            private String wechat_thumb;
            private String subtable_id;

            /**
             * The accessors are not in field order, but each field in this class still has exactly
             * one getter and one setter.
             */
            public void setSubtable_id(String subtable_id) {
                this.subtable_id = subtable_id;
            }

            public String getSubtable_id() {
                return subtable_id;
            }

            public String getWechat_thumb() {
                return wechat_thumb;
            }

            public void setWechat_thumb(String wechat_thumb) {
                this.wechat_thumb = wechat_thumb;
            }

            public String getMenu_color() {
                return menu_color;
            }

            public String getReview_url() {
                return review_url;
            }

            public String getCmt_looptime() {
                return cmt_looptime;
            }

            public String getThumb_flack() {
                return thumb_flack;
            }

            public String getScreen_type() {
                return screen_type;
            }

            public void setMenu_color(String menu_color) {
                this.menu_color = menu_color;
            }

            public void setReview_url(String review_url) {
                this.review_url = review_url;
            }

            public void setCmt_looptime(String cmt_looptime) {
                this.cmt_looptime = cmt_looptime;
            }

            public void setThumb_flack(String thumb_flack) {
                this.thumb_flack = thumb_flack;
            }

            public void setScreen_type(String screen_type) {
                this.screen_type = screen_type;
            }


            /**
             * Each getter returns null for a field whose setter was never called.
             */
            public String getLive_id() {
                return live_id;
            }

            public String getTxt_commentid() {
                return txt_commentid;
            }

            public String getTxt_looptime() {
                return txt_looptime;
            }

            public String getVideostart_id() {
                return videostart_id;
            }

            public String getVideoend_id() {
                return videoend_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getLive_start() {
                return live_start;
            }

            public String getTitle() {
                return title;
            }

            public String getLive_status() {
                return live_status;
            }

            public String getTeleid() {
                return teleid;
            }

            public String getModelid() {
                return modelid;
            }

            public String getFilmno() {
                return filmno;
            }

            public String getDuration() {
                return duration;
            }

            public String getStream_type() {
                return stream_type;
            }

            public String getLive_date() {
                return live_date;
            }

            public String getLive_type() {
                return live_type;
            }

            public String getNum_people() {
                return num_people;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getDes() {
                return des;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getShare_thumb() {
                return share_thumb;
            }


            public String getUrl_router() {
                return url_router;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getStatus() {
                return status;
            }

            public String getThumb() {
                return thumb;
            }

            public String getCstatus() {
                return cstatus;
            }

            public String getShareurl() {
                return shareurl;
            }

            public String getSub_type() {
                return sub_type;
            }

            public String getType() {
                return type;
            }

            /**
             * The setters make no copies and run no checks, so a null or empty string simply
             * replaces the previous value.
             */
            public void setLive_id(String live_id) {
                this.live_id = live_id;
            }

            public void setTxt_commentid(String txt_commentid) {
                this.txt_commentid = txt_commentid;
            }

            public void setTxt_looptime(String txt_looptime) {
                this.txt_looptime = txt_looptime;
            }

            public void setVideostart_id(String videostart_id) {
                this.videostart_id = videostart_id;
            }

            public void setVideoend_id(String videoend_id) {
                this.videoend_id = videoend_id;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setLive_start(String live_start) {
                this.live_start = live_start;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setLive_status(String live_status) {
                this.live_status = live_status;
            }

            public void setTeleid(String teleid) {
                this.teleid = teleid;
            }

            public void setModelid(String modelid) {
                this.modelid = modelid;
            }

            public void setFilmno(String filmno) {
                this.filmno = filmno;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setStream_type(String stream_type) {
                this.stream_type = stream_type;
            }

            public void setLive_date(String live_date) {
                this.live_date = live_date;
            }

            public void setLive_type(String live_type) {
                this.live_type = live_type;
            }

            public void setNum_people(String num_people) {
                this.num_people = num_people;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public void setShare_thumb(String share_thumb) {
                this.share_thumb = share_thumb;
            }

            public void setUrl_router(String url_router) {
                this.url_router = url_router;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setCstatus(String cstatus) {
                this.cstatus = cstatus;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public void setSub_type(String sub_type) {
                this.sub_type = sub_type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
