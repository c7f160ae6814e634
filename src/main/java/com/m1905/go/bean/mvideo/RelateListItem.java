/*
 * Represents one row in a related-content list, which can be either an ad or a related video, and
 * reports which one through getItemType for a multi-item adapter. Most fields are public and set
 * directly, with getters alongside. type, position and url_router are private and change only
 * through their setters. createAdJson packs the four ad-related fields into a JSON string, and
 * getItemType picks the row kind from style, so style must be set before the item reaches an
 * adapter.
 */
package com.m1905.go.bean.mvideo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class RelateListItem implements MultiItemEntity {

    public String relatefilm;
    public String ad_from;
    public String ad_type;
    /**
     * position lives only on this object and plays no part in the ad JSON or the row type.
     */
    private int position;

    public String getTags() {
        return tags;
    }

    public String videoid;
    private String type;
    public String title;
    public String thumb;
    public String video_filesizes;
    public String duration;
    public String des;
    public String report_type;
    public String pid;
    public String commentid;
    public String collect_type;
    public String hits_count;
    public String share_url;
    public String share_thumb;
    public String is_vote;
    /**
     * vote_count is an int, while the other counters here, such as hits_count and comment_count,
     * are Strings. Updating is_vote does not change vote_count, so a caller must set each one
     * itself.
     */
    public int vote_count;
    public String comment_count;

    public String getUrl_router() {
        return url_router;
    }

    public void setUrl_router(String url_router) {
        this.url_router = url_router;
    }

    private String url_router;
    public String appid;
    public String pub_date;
    /**
     * May be null when nothing was assigned.
     */
    public RelateMacctTagInfo macct_tag_info;

    public String getAd_from() {
        return ad_from;
    }

    public String getAd_type() {
        return ad_type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getVote_count() {
        return vote_count;
    }

    public String getVote_type() {
        return vote_type;
    }

    public String vote_type;
    public String style;
    public String tags;

    /**
     * Builds a JSON object from ad_type, ad_from, pid and appid. With org.json, putting a null
     * value removes the key, so a null field is left out of the output rather than written as
     * null. For example, if only ad_type "a" and pid "p" are set, the result is
     * {"ad_type":"a","pid":"p"}, and the key order is not guaranteed.
     */
    public String createAdJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("ad_type", ad_type);
            object.put("ad_from", ad_from);
            object.put("pid", pid);
            object.put("appid", appid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getType() {
        return type;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }


    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVideo_filesizes() {
        return video_filesizes;
    }

    public String getDuration() {
        return duration;
    }

    public String getDes() {
        return des;
    }

    public String getReport_type() {
        return report_type;
    }

    public String getPid() {
        return pid;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getRelatefilm() {
        return relatefilm;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public String getHits_count() {
        return hits_count;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getIs_vote() {
        return is_vote;
    }

    public void setIs_vote(String is_vote) {
        this.is_vote = is_vote;
    }


    public String getComment_count() {
        return comment_count;
    }

    public String getAppid() {
        return appid;
    }

    public String getStyle() {
        return style;
    }

    public String getPub_date() {
        return pub_date;
    }

    /**
     * Compares the String style with "312". A style of "312" gives TYPE_AD (0), and any other
     * non-null value, such as "1", gives TYPE_RELATE_LIST_ITEM (2). equals is called on style
     * itself, so a null style throws NullPointerException and style must be set first.
     */
    @Override
    public int getItemType() {
        return getStyle().equals("312") ? MultiItemEntityTypeConstant.TYPE_AD : MultiItemEntityTypeConstant.TYPE_RELATE_LIST_ITEM;
    }

    public RelateMacctTagInfo getMacct_tag_info() {
        return macct_tag_info;
    }

    /**
     * RelateMacctTagInfo.style is an int and is not the value getItemType reads; getItemType uses
     * the outer String style.
     */
    public static class RelateMacctTagInfo {
        public String url_router;
        public int style;
        public String title;
        public String icon;
        public String macct_id;

        public String getFollow_type() {
            return follow_type;
        }

        public void setFollow_type(String follow_type) {
            this.follow_type = follow_type;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_follow() {
            return is_follow;
        }

        private String follow_type;
        /**
         * fans_count is an int here but a String in MacctSelAllBean and
         * VideoBean.MacctTagInfoBean. is_follow is an int here and in MacctTagInfoBean, but a
         * String in MacctSelAllBean.
         */
        private int fans_count;
        private int is_follow;

        public String getMacct_levelname() {
            return macct_levelname;
        }

        public String macct_levelname;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String type;

        public String getUrl_router() {
            return url_router;
        }

        public int getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getMacct_id() {
            return macct_id;
        }

        public String getFilm_contentid() {
            return film_contentid;
        }

        public String film_contentid;


        public String getFilm_fid() {
            return film_fid;
        }

        public void setFilm_fid(String film_fid) {
            this.film_fid = film_fid;
        }

        private String film_fid;
    }
}
