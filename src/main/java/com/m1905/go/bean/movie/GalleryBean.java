/*
 * Holds a picture gallery: title, des, copyfrom, inputtime and the sharing fields describe it, the
 * comment fields carry commentid and two int switches, and list holds the pictures. Fields are
 * private with getters only, so they can be filled only by code that writes fields directly, such
 * as reflection.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class GalleryBean {
    private int count;
    private String des;
    private String title;
    private String share_thumb;

    private List<ListBean> list;
    private String share_url;
    private String copyfrom;
    private String inputtime;
    private String commentid;
    /**
     * is_comments_show and is_comments_submit are ints that default to 0 when never written.
     */
    private int is_comments_show;
    private String topicurl;
    private int is_comments_submit;

    public String getCommentid() {
        return commentid;
    }

    public String getCopyfrom() {
        return copyfrom;
    }

    public int getCount() {
        return count;
    }

    public String getDes() {
        return des;
    }

    public String getInputtime() {
        return inputtime;
    }

    public int getIs_comments_show() {
        return is_comments_show;
    }

    public int getIs_comments_submit() {
        return is_comments_submit;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicurl() {
        return topicurl;
    }

    /**
     * One picture. contentid is a String here, unlike the int ids in other movie beans, and
     * filepath and url are returned exactly as stored.
     */
    public static class ListBean {
        private String contentid;
        private String title;
        private String url;
        private String description;
        private String filepath;

        public String getContentid() {
            return contentid;
        }

        public String getDescription() {
            return description;
        }

        public String getFilepath() {
            return filepath;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
