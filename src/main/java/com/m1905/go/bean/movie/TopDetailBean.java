/*
 * Holds a detail page: an InfoBean header with title, sharing, comment and vote fields, and a
 * FilmdataBean page whose list holds ListBean films. The page and header are read through getters
 * only, while a few header fields and the film position have setters. ListBean is declared
 * directly in TopDetailBean, not inside FilmdataBean, so it is referred to as
 * TopDetailBean.ListBean.
 */
package com.m1905.go.bean.movie;

import java.util.List;


public class TopDetailBean {


    /**
     * Null unless filled, so reading the film list needs checks on both filmdata and its list.
     */
    private FilmdataBean filmdata;
    private InfoBean info;

    public FilmdataBean getFilmdata() {
        return filmdata;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class FilmdataBean {

        private int count;
        private int pi;
        private int ps;
        private int totalpage;
        private List<ListBean> list;

        public int getCount() {
            return count;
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

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * Header for the page. is_comments_show and is_comments_submit are ints while is_vote is a
     * String, so these flags are tested in different ways; likewise vote_count is an int and
     * comment_count a String.
     */
    public static class InfoBean {

        private String contentid;
        private String url;
        private String title;
        private String comment_count;
        private String share_url;
        private String share_thumb;
        private String description;
        private int is_comments_show;
        private int is_comments_submit;
        private String commentid;
        private int vote_count;
        private String vote_type;
        private String is_vote;

        public String getContentid() {
            return contentid;
        }


        public String getTitle() {
            return title;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_thumb() {
            return share_thumb;
        }

        public String getDescription() {
            return description;
        }

        public int getIs_comments_show() {
            return is_comments_show;
        }

        public int getIs_comments_submit() {
            return is_comments_submit;
        }

        public String getCommentid() {
            return commentid;
        }

        public int getVote_count() {
            return vote_count;
        }

        public String getVote_type() {
            return vote_type;
        }

        public String getIs_vote() {
            return is_vote;
        }

        /**
         * comment_count and commentid can be replaced in place, so a shown count can be refreshed
         * on the same object without reloading the page.
         */
        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        /**
         * url, comment_count and commentid are the only InfoBean fields code can change; the
         * others keep what was loaded.
         */
        public void setUrl(String url) {

            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One film in the list. Most values are Strings, including duration and produceyear, so any
     * numeric use needs parsing. type and mark_type are ints and read 0 when absent.
     */
    public static class ListBean {

        private String contentid;
        private String movieid;
        private String fid;
        private String title;
        private String thumb;
        private String score;
        private int type;
        private int mark_type;
        private String content;
        private String produceyear;
        private String duration;
        private String starring;
        private String direct;
        private String clime;
        private String mtype_no;
        /**
         * The only field in ListBean with a setter, so it is the one value code can change after
         * loading. It reads 0 until set.
         */
        private int gtmPosition;
        private String url_router;

        public String getContentid() {
            return contentid;
        }

        public String getMovieid() {
            return movieid;
        }

        public String getFid() {
            return fid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getScore() {
            return score;
        }

        public int getType() {
            return type;
        }

        public int getMark_type() {
            return mark_type;
        }

        public String getContent() {
            return content;
        }

        public String getProduceyear() {
            return produceyear;
        }

        public String getDuration() {
            return duration;
        }

        public String getStarring() {
            return starring;
        }

        public String getDirect() {
            return direct;
        }

        public String getClime() {
            return clime;
        }

        public String getMtype_no() {
            return mtype_no;
        }

        public int getGtmPosition() {
            return gtmPosition;
        }

        public String getUrl_router() {
            return url_router;
        }


        public void setGtmPosition(int gtmPosition) {
            this.gtmPosition = gtmPosition;
        }
    }
}
