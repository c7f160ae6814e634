/*
 * Holds one page of short-video results: count, pi, ps and totalpage for paging, and a list of
 * ListBean entries. Each ListBean describes one video and may nest a MacctTagInfoBean with account
 * details. Gson annotations bind the JSON keys hits_count, title and url_router to fields with an
 * X suffix inside MacctTagInfoBean, so there the Java names differ from the keys. Every other
 * field relies on its name matching the JSON key exactly.
 */
package com.m1905.go.bean.mvideo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MVideoMoreBean {


    /**
     * count : 1698
     * pi : 1
     * ps : 30
     * totalpage : 57
     */

    private int count;
    /**
     * pi and ps are Strings while count and totalpage are ints; converting them with
     * Integer.parseInt throws NumberFormatException on an empty or null value.
     */
    private String pi;
    private String ps;
    /**
     * Matches count divided by ps, rounded up, in the sample: 1698 / 30 = 56.6, so 57 pages.
     * Nothing here enforces that relation; the value is read as given.
     */
    private int totalpage;
    /**
     * Null until set; the setter keeps the passed list itself.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public String getPi() {
        return pi;
    }

    public String getPs() {
        return ps;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One video entry. The types are mixed: comment_count and hits_count are Strings, but
     * vote_count, type, contentid and is_collect are ints, so the counts do not share one numeric
     * type.
     */
    public static class ListBean {
        /**
         * comment_count : 0
         * duration : 00:00
         * filmid : 0
         * hits_count : 5
         * is_vote : 0
         * report_type : 0
         * tags :
         * title : 短视频
         * type : 2
         * url_router : mvideo/detail-374734510.html
         * vote_count : 0
         * commentid : 62c70621ee0f31d9
         * contentid : 374734510
         * pub_date : 20180225
         * vote_type : thumb_up
         * collect_type : collect
         * is_collect : 0
         */

        private String comment_count;
        /**
         * duration is text, sample 00:00, so any arithmetic on it requires parsing first.
         */
        private String duration;
        /**
         * filmid is a String, sample 0, while contentid below is an int.
         */
        private String filmid;
        private String hits_count;
        /**
         * is_vote is a String flag (sample 0) whereas is_collect is an int flag, so each needs its
         * own comparison.
         */
        private String is_vote;
        private String report_type;
        /**
         * share_thumb and share_url are not in the sample above; they stay null unless assigned.
         */
        private String share_thumb;
        private String share_url;
        private String tags;
        private String thumb;
        private String title;
        private int type;
        /**
         * The sample value mvideo/detail-374734510.html carries the same number as the sample
         * contentid 374734510.
         */
        private String url_router;
        private int vote_count;
        private String commentid;
        /**
         * Held as an int, so values must fit in the int range up to 2147483647; the sample
         * 374734510 fits.
         */
        private int contentid;
        /**
         * Kept as the eight-digit String of the sample, not a date object, so sorting it as text
         * works only while every value has the same length.
         */
        private String pub_date;
        /**
         * vote_type and collect_type hold short codes, with samples thumb_up and collect.
         */
        private String vote_type;
        private String collect_type;
        private int is_collect;
        /**
         * Null unless set; check it before reading account details.
         */
        private MacctTagInfoBean macct_tag_info;

        public String getComment_count() {
            return comment_count;
        }

        public String getDuration() {
            return duration;
        }

        public String getFilmid() {
            return filmid;
        }

        public String getHits_count() {
            return hits_count;
        }

        public String getIs_vote() {
            return is_vote;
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

        public int getVote_count() {
            return vote_count;
        }

        public String getCommentid() {
            return commentid;
        }

        public int getContentid() {
            return contentid;
        }

        public String getPub_date() {
            return pub_date;
        }

        public String getVote_type() {
            return vote_type;
        }

        public String getCollect_type() {
            return collect_type;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public MacctTagInfoBean getMacct_tag_info() {
            return macct_tag_info;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setFilmid(String filmid) {
            this.filmid = filmid;
        }

        public void setHits_count(String hits_count) {
            this.hits_count = hits_count;
        }

        public void setIs_vote(String is_vote) {
            this.is_vote = is_vote;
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

        public void setVote_count(int vote_count) {
            this.vote_count = vote_count;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public void setContentid(int contentid) {
            this.contentid = contentid;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }

        public void setVote_type(String vote_type) {
            this.vote_type = vote_type;
        }

        public void setCollect_type(String collect_type) {
            this.collect_type = collect_type;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public void setMacct_tag_info(MacctTagInfoBean macct_tag_info) {
            this.macct_tag_info = macct_tag_info;
        }

        /**
         * Account details attached to a video. Gson maps the JSON keys hits_count, title and
         * url_router into hits_countX, titleX and url_routerX; renaming those fields is harmless,
         * but changing an annotation value changes which key fills the field.
         */
        public static class MacctTagInfoBean {
            /**
             * hits_count : 103
             * macct_levelname :
             * fans_count : 1
             * summary :
             * style : 1
             * is_follow : 0
             * follow_type : follow
             */

            @SerializedName("hits_count")
            private String hits_countX;
            private String macct_id;
            private String macct_levelname;
            private String macct_name;
            private String icon;
            private String macct_avatar;
            /**
             * fans_count is a String, sample 1, so numeric use needs parsing.
             */
            private String fans_count;
            private String summary;
            /**
             * style and is_follow are ints here (samples 1 and 0), while MacctBean keeps is_follow
             * as a String.
             */
            private int style;
            private int is_follow;
            @SerializedName("title")
            private String titleX;
            @SerializedName("url_router")
            private String url_routerX;
            /**
             * follow_type holds a short code, sample follow.
             */
            private String follow_type;

            /**
             * Getter names follow the X field names, so bean-based code sees the property
             * hits_countX, not hits_count.
             */
            public String getHits_countX() {
                return hits_countX;
            }

            public String getMacct_id() {
                return macct_id;
            }

            public String getMacct_levelname() {
                return macct_levelname;
            }

            public String getMacct_name() {
                return macct_name;
            }

            public String getIcon() {
                return icon;
            }

            public String getMacct_avatar() {
                return macct_avatar;
            }

            public String getFans_count() {
                return fans_count;
            }

            public String getSummary() {
                return summary;
            }

            public int getStyle() {
                return style;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public String getTitleX() {
                return titleX;
            }

            public String getUrl_routerX() {
                return url_routerX;
            }

            public String getFollow_type() {
                return follow_type;
            }

            public void setHits_countX(String hits_countX) {
                this.hits_countX = hits_countX;
            }

            public void setMacct_id(String macct_id) {
                this.macct_id = macct_id;
            }

            public void setMacct_levelname(String macct_levelname) {
                this.macct_levelname = macct_levelname;
            }

            public void setMacct_name(String macct_name) {
                this.macct_name = macct_name;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setMacct_avatar(String macct_avatar) {
                this.macct_avatar = macct_avatar;
            }

            public void setFans_count(String fans_count) {
                this.fans_count = fans_count;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setStyle(int style) {
                this.style = style;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public void setTitleX(String titleX) {
                this.titleX = titleX;
            }

            public void setUrl_routerX(String url_routerX) {
                this.url_routerX = url_routerX;
            }

            public void setFollow_type(String follow_type) {
                this.follow_type = follow_type;
            }
        }
    }
}
