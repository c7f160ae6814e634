/*
 * Holds the fields macct_id, macct_levelname, title, icon and style next to film_fid,
 * film_contentid, type and url_router. Every field except style is a String with plain getters and
 * setters, and the class is Serializable, so all fields are written out together.
 */
package com.m1905.go.bean.mvideo;

import java.io.Serializable;

public class MacctInfoBean implements Serializable{
    private String macct_id;
    private String macct_levelname;
    private String title;
    private String icon;
    /**
     * style is an int, 0 when unset; the tag info in MVideoMoreBean also keeps style as an int, so
     * the values can be compared directly.
     */
    private int style;
    private String film_fid;
    private String film_contentid;
    /**
     * type is a String here, while MVideoMoreBean.ListBean keeps type as an int.
     */
    private String type;
    private String url_router;

    public String getFilm_contentid() {
        return film_contentid;
    }

    public String getFilm_fid() {
        return film_fid;
    }

    public String getIcon() {
        return icon;
    }

    public String getMacct_id() {
        return macct_id;
    }

    public String getMacct_levelname() {
        return macct_levelname;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl_router() {
        return url_router;
    }

    public void setFilm_contentid(String film_contentid) {
        this.film_contentid = film_contentid;
    }

    public void setFilm_fid(String film_fid) {
        this.film_fid = film_fid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMacct_id(String macct_id) {
        this.macct_id = macct_id;
    }

    public void setMacct_levelname(String macct_levelname) {
        this.macct_levelname = macct_levelname;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl_router(String url_router) {
        this.url_router = url_router;
    }


}
