/*
 * Describes one film in a series list and tells a multi-type adapter of the
 * BaseRecyclerViewAdapterHelper library which row kind to draw. getItemType collapses is_more into
 * the two constants, so the adapter only ever sees 0 or 1.
 */
package com.m1905.go.bean.movie;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SeriesMovieItem implements MultiItemEntity {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MORE = 1;

    public String contentid;
    public String title;
    public String thumb;
    public String score;
    public String type;
    public int mark_type;
    /**
     * Public, so code can set it directly. getItemType reads it on every call, so a change takes
     * effect at the next call.
     */
    public int is_more;
    public String url;
    public String content;
    public String istrailervideo;
    public String gif_thumb;
    public String fid;
    public String url_router;
    public int seriesid;

    public String getContentid() {
        return contentid;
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

    public String getType() {
        return type;
    }

    public int getMark_type() {
        return mark_type;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getIstrailervideo() {
        return istrailervideo;
    }

    public String getFid() {
        return fid;
    }

    public String getUrl_router() {
        return url_router;
    }

    public String getGif_thumb() {
        return gif_thumb;
    }

    public int getSeriesid() {
        return seriesid;
    }

    public int getIs_more() {
        return is_more;
    }

    @Override
    public int getItemType() {
        // Only is_more equal to 1 yields TYPE_MORE; 0, 2 or -1 all yield TYPE_NORMAL, so an
        // unexpected value falls back to a normal row.
        return is_more == TYPE_MORE ? TYPE_MORE : TYPE_NORMAL;
    }
}
