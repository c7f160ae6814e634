/*
 * Holds one movie row for a multi-type list; getItemType turns is_more into the row kind, which
 * the adapter library uses to choose a layout.
 */
package com.m1905.go.bean.movie;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MovieListItem implements MultiItemEntity {

    /**
     * The two row kinds returned by getItemType; no other value is ever produced.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MORE = 1;

    public int mark_type;
    public int is_more;
    /**
     * ydid is an int here, so an absent value reads as 0, unlike the String ydid on
     * MovieListBean.Series.
     */
    public int ydid;
    public String type;
    public String fid;
    public String mtype_no;
    public String istrailervideo;
    public String title;
    public String thumb;
    public String url;
    public String hits_count;
    public String url_router;
    public String contentid;
    public String content;
    public String score;
    public String gif_thumb;

    public String getContent() {
        return content;
    }

    public String getContentid() {
        return contentid;
    }

    public String getFid() {
        return fid;
    }

    public String getGif_thumb() {
        return gif_thumb;
    }

    public String getHits_count() {
        return hits_count;
    }

    public int getIs_more() {
        return is_more;
    }

    public String getIstrailervideo() {
        return istrailervideo;
    }

    @Override
    public int getItemType() {
        // Only is_more equal to exactly 1 gives TYPE_MORE. Any other value, such as 0 from a
        // missing key, 2 or -1, falls into the default branch and gives TYPE_NORMAL.
        switch (is_more) {
            case 1:
                return TYPE_MORE;
            case 0:
            default:
                return TYPE_NORMAL;
        }
    }

    public int getMark_type() {
        return mark_type;
    }

    public String getMtype_no() {
        return mtype_no;
    }

    public String getScore() {
        return score;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_router() {
        return url_router;
    }

    public int getYdid() {
        return ydid;
    }
}
