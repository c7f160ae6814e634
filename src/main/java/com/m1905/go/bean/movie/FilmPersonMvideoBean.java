/*
 * Holds one page of video entries: the outer object carries the paging counters count, pi, ps and
 * totalpage alongside the list of entries, and each nested ListBean holds the fields of one video.
 * Both classes are plain getter/setter holders, and the only logic is that the content id is
 * handed out as text. Both implement Serializable, so a filled page can be serialized as long as
 * the list implementation stored in it is serializable too.
 */
package com.m1905.go.bean.movie;

import java.io.Serializable;
import java.util.List;

public class FilmPersonMvideoBean implements Serializable {

    /**
     * Paging numbers are stored as given; nothing here checks that they agree with each other or
     * with the size of list.
     */
    private int count;
    private int pi;
    private int ps;
    private int totalpage;
    /**
     * Stays null until setList is called, so callers iterating getList must handle that case.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getPi() {
        return pi;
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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    /**
     * One video entry. Numeric-looking values such as comment_count, hits_count and is_vote are
     * kept as Strings, while is_collect, type, videoid and vote_count are ints, so callers
     * comparing them must use the matching type.
     */
    public static class ListBean implements Serializable {

        private String collect_type;
        private String comment_count;
        private String commentid;
        /**
         * Stored as an int but read back as a String through getContentid.
         */
        private int contentid;
        private String duration;
        /**
         * Declared as Object, so it can hold a value of any type; callers must check the runtime
         * type before using it.
         */
        private Object filmid;
        private String hits_count;
        /**
         * Int flags such as this one default to 0 until set, whereas unset String fields such as
         * is_vote stay null.
         */
        private int is_collect;
        private String is_vote;
        private String pub_date;
        private String report_type;
        private String share_thumb;
        private String share_url;
        private String style;
        private String tags;
        private String thumb;
        private String title;
        private int type;
        private String url_router;
        /**
         * videoid and contentid are separate fields with separate setters; setting one does not
         * change the other.
         */
        private int videoid;
        private int vote_count;
        private String vote_type;

        public String getCollect_type() {
            return collect_type;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getCommentid() {
            return commentid;
        }

        /**
         * Converts the stored int by string concatenation, so the result is never null: an unset
         * id yields "0" and an id of 4521 yields "4521". The setter takes an int, so code copying
         * this value into another bean must convert it back, for example with Integer.parseInt.
         */
        public String getContentid() {
            return contentid+"";
        }

        public String getDuration() {
            return duration;
        }

        public Object getFilmid() {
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

        public int getVideoid() {
            return videoid;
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

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public void setContentid(int contentid) {
            this.contentid = contentid;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        /**
         * Accepts any object without checks; whatever is stored here is exactly what getFilmid
         * returns.
         */
        public void setFilmid(Object filmid) {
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

        public void setVideoid(int videoid) {
            this.videoid = videoid;
        }

        public void setVote_count(int vote_count) {
            this.vote_count = vote_count;
        }

        public void setVote_type(String vote_type) {
            this.vote_type = vote_type;
        }

    }
}
