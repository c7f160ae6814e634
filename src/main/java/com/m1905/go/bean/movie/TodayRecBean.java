/*
 * Holds a recommendation block: a header made of backend_thumb, md_title, desc, sp_title, posid
 * and share fields, plus a list of Item entries. The fields are public and also have getters, so
 * code may bypass the getters and write them directly.
 */
package com.m1905.go.bean.movie;

import java.util.List;


public class TodayRecBean {


    /**
     * count is stored separately from list, so nothing here keeps it equal to list.size().
     */
    public int count;
    public String backend_thumb;
    public String md_title;
    public String share_url;
    public String share_thumb;
    public String desc;
    public String sp_title;
    public String posid;
    public List<Item> list;

    public int getCount() {
        return count;
    }

    public String getBackend_thumb() {
        return backend_thumb;
    }

    public String getMd_title() {
        return md_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getDesc() {
        return desc;
    }

    public String getSp_title() {
        return sp_title;
    }

    public String getPosid() {
        return posid;
    }

    public List<Item> getList() {
        return list;
    }

    /**
     * One recommended entry. Apart from mark_type, every field is a String, including score and
     * istrailervideo, so numeric or flag checks need parsing by the caller.
     */
    public static class Item {

        public String id;
        public String contentid;
        public String url_router;
        public String url;
        public String title;
        public String content;
        public String fid;
        public String thumb;
        public String score;
        public String type;
        public String istrailervideo;
        /**
         * An int, so it reads 0 when absent.
         */
        public int mark_type;
        /**
         * gif_thumb sits beside thumb, and this class does not choose between them.
         */
        public String gif_thumb;

        public String getId() {
            return id;
        }

        public String getContentid() {
            return contentid;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getFid() {
            return fid;
        }

        public String getThumb() {
            return thumb;
        }

        public String getScore() {
            return score;
        }

        public String getType() {
            return type;
        }

        public String getIstrailervideo() {
            return istrailervideo;
        }

        public int getMark_type() {
            return mark_type;
        }

        public String getGif_thumb() {
            return gif_thumb;
        }
    }
}
