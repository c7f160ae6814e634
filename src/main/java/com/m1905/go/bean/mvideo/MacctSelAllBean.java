/*
 * Holds one account's profile together with two paged video lists, one under mlist_all and one
 * under mlist_sel. Every field is plain storage behind a getter and setter pair, with no
 * validation or derived values, so whatever the caller sets comes back unchanged, including null.
 * Counts on the account itself are Strings, while the counts inside each list are ints, so callers
 * must parse the first kind but can compare the second directly. The class and both nested list
 * types implement Serializable, so the whole object can go through Java serialization, provided
 * the VideoListBean elements can too.
 */
package com.m1905.go.bean.mvideo;

import java.io.Serializable;
import java.util.List;

public class MacctSelAllBean implements Serializable {
    /**
     * Kept as a String, like hits_count and pub_video_count, so arithmetic or sorting needs
     * parsing first, and the caller must handle a null or non-numeric value.
     */
    private String fans_count;
    private String follow_type;
    private String hits_count;
    /**
     * is_follow is a String here, but the tag beans in VideoBean and RelateListItem store
     * is_follow as an int, so a value cannot be copied across without conversion.
     */
    private String is_follow;
    private String macct_avatar;
    private String macct_id;
    private String macct_name;
    private String macct_levelname;
    private String macct_tags;
    /**
     * Either list bean may be null if it was never set, so a chain such as
     * getMlist_all().getList() needs a null check at both levels.
     */
    private MlistAllBean mlist_all;
    private MlistSelBean mlist_sel;
    private String pub_video_count;
    private String share_thumb;
    private String share_url;
    private String summary;
    private String tags;

    public String getFans_count() {
        return fans_count;
    }

    public String getFollow_type() {
        return follow_type;
    }

    public String getHits_count() {
        return hits_count;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getMacct_avatar() {
        return macct_avatar;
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

    public String getMacct_tags() {
        return macct_tags;
    }

    public MlistAllBean getMlist_all() {
        return mlist_all;
    }

    public MlistSelBean getMlist_sel() {
        return mlist_sel;
    }

    public String getPub_video_count() {
        return pub_video_count;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSummary() {
        return summary;
    }

    public String getTags() {
        return tags;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    public void setHits_count(String hits_count) {
        this.hits_count = hits_count;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setMacct_avatar(String macct_avatar) {
        this.macct_avatar = macct_avatar;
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

    public void setMacct_tags(String macct_tags) {
        this.macct_tags = macct_tags;
    }

    public void setMlist_all(MlistAllBean mlist_all) {
        this.mlist_all = mlist_all;
    }

    public void setMlist_sel(MlistSelBean mlist_sel) {
        this.mlist_sel = mlist_sel;
    }

    public void setPub_video_count(String pub_video_count) {
        this.pub_video_count = pub_video_count;
    }

    public void setShare_thumb(String share_thumb) {
        this.share_thumb = share_thumb;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * MlistAllBean and MlistSelBean declare the same six fields with the same types but are
     * separate classes. One cannot be assigned to the other's field, so a shared helper must
     * accept each type or copy the values over.
     */
    public static class MlistAllBean implements Serializable {
        private int count;
        private List<VideoListBean> list;
        private int pi;
        /**
         * pos is a String while the other paging fields are ints.
         */
        private String pos;
        private int ps;
        /**
         * count and totalpage are set independently of each other and of the list. Nothing here
         * derives one from another or checks them against list.size().
         */
        private int totalpage;

        public int getCount() {
            return count;
        }

        public List<VideoListBean> getList() {
            return list;
        }

        public int getPi() {
            return pi;
        }

        public String getPos() {
            return pos;
        }

        public int getPs() {
            return ps;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<VideoListBean> list) {
            this.list = list;
        }

        public void setPi(int pi) {
            this.pi = pi;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public void setPs(int ps) {
            this.ps = ps;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }
    }

    /**
     * Has the same shape as MlistAllBean, but a change made to one class does not carry over to
     * the other.
     */
    public static class MlistSelBean implements Serializable {
        private int count;
        private List<VideoListBean> list;
        private int pi;
        private String pos;
        private int ps;
        private int totalpage;

        public int getCount() {
            return count;
        }

        public List<VideoListBean> getList() {
            return list;
        }

        public int getPi() {
            return pi;
        }

        public String getPos() {
            return pos;
        }

        public int getPs() {
            return ps;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<VideoListBean> list) {
            this.list = list;
        }

        public void setPi(int pi) {
            this.pi = pi;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public void setPs(int ps) {
            this.ps = ps;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }
    }
}
