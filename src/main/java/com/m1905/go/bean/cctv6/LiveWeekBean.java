/*
 * Models a live page as a three-level tree. The outer object carries a title, a description, a
 * comment id, live and audio URLs and share data, plus a list of per-day WeeklistBean entries,
 * each of which holds a list of EpglistBean slots. Every level only stores and returns values
 * through getters and setters, with no validation or derived state. All three classes implement
 * Serializable, so Java serialization can write the whole tree provided the list objects it holds
 * are serializable too.
 */
package com.m1905.go.bean.cctv6;

import java.io.Serializable;
import java.util.List;

//直播界面
public class LiveWeekBean implements Serializable {

    /**
     * The top-level fields are independent strings: nothing here links commentid, liveurl or
     * play_audio_url to each other or checks that any is set.
     */
    private String title;
    private String des;
    private String commentid;
    private String liveurl;
    private String play_audio_url;
    private String share_thumb;
    private String share_url;
    /**
     * Has no initial value, so weeklist stays null unless set. getWeeklist hands back the stored
     * list itself, so changes made through it alter this object.
     */
    private List<WeeklistBean> weeklist;

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getLiveurl() {
        return liveurl;
    }

    public String getPlay_audio_url() {
        return play_audio_url;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<WeeklistBean> getWeeklist() {
        return weeklist;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setLiveurl(String liveurl) {
        this.liveurl = liveurl;
    }

    public void setPlay_audio_url(String play_audio_url) {
        this.play_audio_url = play_audio_url;
    }

    public void setShare_thumb(String share_thumb) {
        this.share_thumb = share_thumb;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setWeeklist(List<WeeklistBean> weeklist) {
        this.weeklist = weeklist;
    }

    /**
     * One day of the week list; week, date, current and date_md are kept as raw text and never
     * parsed or compared here.
     */
    public static class WeeklistBean implements Serializable {

        private String week;
        private String date;
        /**
         * current is text, not a flag; this class never interprets it, so any test on its value
         * lives in callers.
         */
        private String current;
        private String date_md;
        /**
         * Like weeklist, epglist starts null, so a day without slots may yield null instead of an
         * empty list.
         */
        private List<EpglistBean> epglist;

        public String getWeek() {
            return week;
        }

        public String getDate() {
            return date;
        }

        public String getCurrent() {
            return current;
        }

        public String getDate_md() {
            return date_md;
        }

        public List<EpglistBean> getEpglist() {
            return epglist;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setDate_md(String date_md) {
            this.date_md = date_md;
        }

        public void setEpglist(List<EpglistBean> epglist) {
            this.epglist = epglist;
        }

        /**
         * One programme slot: its time, title and ids are strings, and the slot lives inside its
         * day's epglist.
         */
        public static class EpglistBean implements Serializable {

            private String time;
            private String title;
            private String contentid;
            private String type;
            /**
             * fid, movieid, contentid and current_id are separate id strings; none is derived from
             * another here.
             */
            private String fid;
            private String movieid;
            private String current_id;
            private String commentid;
            private String sub_type;
            private String vipid;
            /**
             * is_sub is an int, so an unset value reads as 0 rather than null.
             */
            private int is_sub;
            private String bmonth;
            /**
             * supt_lookbk is likewise an int defaulting to 0; lookbk_url below is a separate
             * string with no link to it in this class.
             */
            private int supt_lookbk;
            private String lookbk_url;
            private String url_router;

            public String getUrl_router() {
                return url_router;
            }

            public void setUrl_router(String url_router) {
                this.url_router = url_router;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getContentid() {
                return contentid;
            }

            public String getType() {
                return type;
            }

            public String getFid() {
                return fid;
            }

            public String getMovieid() {
                return movieid;
            }

            public String getCurrent_id() {
                return current_id;
            }

            public String getCommentid() {
                return commentid;
            }

            public String getSub_type() {
                return sub_type;
            }

            public String getVipid() {
                return vipid;
            }

            public int getIs_sub() {
                return is_sub;
            }

            public String getBmonth() {
                return bmonth;
            }

            public int getSupt_lookbk() {
                return supt_lookbk;
            }

            /**
             * Returns lookbk_url as stored, whatever supt_lookbk holds; any check that the two
             * agree belongs to the caller.
             */
            public String getLookbk_url() {
                return lookbk_url;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContentid(String contentid) {
                this.contentid = contentid;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public void setMovieid(String movieid) {
                this.movieid = movieid;
            }

            public void setCurrent_id(String current_id) {
                this.current_id = current_id;
            }

            public void setCommentid(String commentid) {
                this.commentid = commentid;
            }

            public void setSub_type(String sub_type) {
                this.sub_type = sub_type;
            }

            public void setVipid(String vipid) {
                this.vipid = vipid;
            }

            public void setIs_sub(int is_sub) {
                this.is_sub = is_sub;
            }

            public void setBmonth(String bmonth) {
                this.bmonth = bmonth;
            }

            public void setSupt_lookbk(int supt_lookbk) {
                this.supt_lookbk = supt_lookbk;
            }

            public void setLookbk_url(String lookbk_url) {
                this.lookbk_url = lookbk_url;
            }
        }
    }
}
