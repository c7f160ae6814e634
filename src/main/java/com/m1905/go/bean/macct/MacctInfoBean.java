/*
 * Mutable, Serializable holder for one Macct's level and routing data: macct_id, macct_levelname,
 * icon, style, url_router and title, plus four more id strings. Every field is a private String
 * with a plain getter and setter. Nothing validates values, no field depends on another, and unset
 * fields read null.
 */
package com.m1905.go.bean.macct;

import java.io.Serializable;

public class MacctInfoBean implements Serializable
{
    private String macct_id;
    private String macct_levelname;
    private String icon;
    private String style;
    private String url_router;

    /**
     * These four id strings are independent of macct_id and of each other, so setting one leaves
     * the rest unchanged.
     */
    private String vipid;
    private String movieid;
    private String vodid;
    private String fid;

    private String title;

    public String getMacct_id()
    {
        return macct_id;
    }

    public void setMacct_id(String macct_id)
    {
        this.macct_id = macct_id;
    }

    public String getMacct_levelname()
    {
        return macct_levelname;
    }

    public void setMacct_levelname(String macct_levelname)
    {
        this.macct_levelname = macct_levelname;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public String getStyle()
    {
        return style;
    }

    public void setStyle(String style)
    {
        this.style = style;
    }

    public String getUrl_router()
    {
        return url_router;
    }

    public void setUrl_router(String url_router)
    {
        this.url_router = url_router;
    }

    public String getVipid()
    {
        return vipid;
    }

    public void setVipid(String vipid)
    {
        this.vipid = vipid;
    }

    public String getMovieid()
    {
        return movieid;
    }

    public void setMovieid(String movieid)
    {
        this.movieid = movieid;
    }

    public String getVodid()
    {
        return vodid;
    }

    public void setVodid(String vodid)
    {
        this.vodid = vodid;
    }

    public String getFid()
    {
        return fid;
    }

    public void setFid(String fid)
    {
        this.fid = fid;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
