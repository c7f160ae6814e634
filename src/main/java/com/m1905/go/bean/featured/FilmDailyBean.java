/*
 * Holds one daily film entry entirely as string fields exposed through getters. The class has no
 * setters and no constructor taking values, so nothing in it assigns the fields; they stay null
 * unless filled from outside, for example by reflection. Dates come as a full date plus separate
 * year, month and day parts, and no code here keeps those parts consistent.
 */
package com.m1905.go.bean.featured;

public class FilmDailyBean {

    private String title;
    private String contentid;
    private String content;
    private String fid;
    private String url_router;
    private String thumb;
    private String gif_thumb;
    private String type;
    private String date_y;
    private String date_m;
    private String backend_thumb;
    private String share_thumb;
    private String down_thumb;
    /**
     * score and film_year are text, so any numeric use needs parsing by the caller.
     */
    private String score;
    private String film_year;
    private String date;
    private String date_d;


    public String getTitle() {
        return title;
    }

    public String getContentid() {
        return contentid;
    }

    public String getContent() {
        return content;
    }

    public String getFid() {
        return fid;
    }

    public String getUrl_router() {
        return url_router;
    }

    public String getThumb() {
        return thumb;
    }

    public String getGif_thumb() {
        return gif_thumb;
    }

    public String getType() {
        return type;
    }

    public String getDate_y() {
        return date_y;
    }

    public String getDate_m() {
        return date_m;
    }

    public String getBackend_thumb() {
        return backend_thumb;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getDown_thumb() {
        return down_thumb;
    }

    public String getScore() {
        return score;
    }

    public String getFilm_year() {
        return film_year;
    }

    public String getDate() {
        return date;
    }

    public String getDate_d() {
        return date_d;
    }

}
