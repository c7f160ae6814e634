/*
 * Holds one page of a listing: the paging counters count, pi, totalpage and ps sit beside a list
 * of ListBean entries. Every member is a plain private field paired with a getter and setter, so
 * the class has no behaviour and keeps no rule between its values. Unset int fields read as 0 and
 * an unset list reads as null, so callers need to guard before iterating. ListBean is the
 * per-entry record and adds one null guard of its own, on tags.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class AdvanceAndNGBean {


    /**
     * Stored as given; nothing here checks it against list.size(), so the two can disagree.
     */
    private int count;
    private int pi;
    private int totalpage;
    private int ps;
    /**
     * Null until setList is called; the setter keeps the caller's list reference rather than
     * copying it, so later changes to that list show through getList.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPi() {
        return pi;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public int getPs() {
        return ps;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list. Counts such as comment_count and hits_count are Strings while
     * vote_count and is_collect are ints, so numeric use of the String ones needs parsing and may
     * meet non-numeric text.
     */
    public static class ListBean {

        private String collect_type;
        private String comment_count;
        private int contentid;
        private String duration;
        private String filmid;
        private String hits_count;
        /**
         * Reads as 0 when never set, so an absent value cannot be told apart from an explicit 0;
         * vote_count and contentid behave the same way.
         */
        private int is_collect;
        private String is_vote;
        private String pub_date;
        private String report_type;
        private String share_thumb;
        private String share_url;
        private String tags;
        private String thumb;
        private String title;
        private int type;
        private String url_router;
        private int vote_count;
        private String vote_type;

        public String getCollect_type() {
            return collect_type;
        }

        public String getComment_count() {
            return comment_count;
        }

        public int getContentid() {
            return contentid;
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

        public int getIs_collect() {
            return is_collect;
        }

        public String getIs_vote() {
            return is_vote;
        }

        public String getPub_date() {
            return pub_date;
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

        /**
         * The one getter here that replaces null: a missing tags value comes back as the empty
         * string, so callers can call length() or split on it directly, while setTags(null) still
         * stores null inside.
         */
        public String getTags() {
            return tags == null ? "" : tags;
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

        public String getVote_type() {
            return vote_type;
        }

        public void setCollect_type(String collect_type) {
            this.collect_type = collect_type;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setContentid(int contentid) {
            this.contentid = contentid;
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

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public void setIs_vote(String is_vote) {
            this.is_vote = is_vote;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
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

        public void setVote_type(String vote_type) {
            this.vote_type = vote_type;
        }
    }
}
