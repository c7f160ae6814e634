/*
 * Models a paged feed split into sections: the outer class holds paging numbers, share data and a
 * list of section records, each section reports its style as its adapter item type, and each
 * section holds Item entries. The constants give the section style codes 610 to 612 and the value
 * 312 for AD. Item also gathers ad fields and can serialize four of them into a JSON string
 * through createAdJson. Content fields are public, so readers can use them directly or through the
 * getters.
 */
package com.m1905.go.bean.movie;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassicMovieBean {
    public static final int AD = 312;
    public static final int STYLE_HEADER = 610;
    public static final int STYLE_HORIZONTAL = 612;
    public static final int STYLE_NORMAL = 611;

    public int count;
    public String desc;
    public String share_thumb;
    public String share_url;
    public int pi;
    public int ps;
    public int totalpage;
    public String md_title;
    /**
     * Inside this class the simple name Base resolves to the nested ClassicMovieBean.Base, not the
     * package-level Base class, so entries here carry an int style rather than a parsed string.
     */
    public List<Base> list;

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_url() {
        return share_url;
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

    public String getMd_title() {
        return md_title;
    }

    public List<Base> getList() {
        return list;
    }

    /**
     * Section record; unlike the package-level Base, style is an int and getItemType returns it
     * unchanged, so a style of 611 is reported as item type 611, equal to STYLE_NORMAL, and an
     * unset style reads as 0.
     */
    public static class Base implements MultiItemEntity {

        public String backend_thumb;
        public String desc;
        public String sp_title;
        public int style;
        public List<Item> list;

        public String getBackend_thumb() {
            return backend_thumb;
        }

        public String getDesc() {
            return desc;
        }

        public String getSp_title() {
            return sp_title;
        }

        public int getStyle() {
            return style;
        }

        public List<Item> getList() {
            return list;
        }

        @Override
        public int getItemType() {
            return style;
        }
    }

    /**
     * Entry inside a section. The private fields, which include the ad_ ones, have getters and
     * setters, while the content fields are public; style here is a String and is separate from
     * the section's int style.
     */
    public static class Item {

        public String contentid;
        public String content;
        public int gtmPosition;
        public String score;
        public int seriesid;
        private String ad_from;
        private String afp_id;
        private String ad_type;
        private String id;
        private String style;
        public String type;
        public String url_router;
        public String title;
        public String thumb;
        public int mark_type;
        public String fid;
        public String url;
        public String gif_thumb;
        public String istrailervideo;

        private String appid;
        private String pid;
        private String ximg;
        private String yimg;
        private String menu_color;

        /**
         * Builds a JSON object from ad_type, ad_from, pid and appid only; org.json drops a key
         * whose value is null, so with ad_type "banner" and the other three null the result is
         * {"ad_type":"banner"}. If put throws, the stack trace is printed and the keys added
         * before it are still returned.
         */
        public String createAdJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ad_type", ad_type);
                jsonObject.put("ad_from", ad_from);
                jsonObject.put("pid", pid);
                jsonObject.put("appid", appid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }

        public String getAd_from() {
            return ad_from;
        }

        public String getAd_type() {
            return ad_type;
        }

        public String getAfp_id() {
            return afp_id;
        }

        public String getAppid() {
            return appid;
        }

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

        public int getGtmPosition() {
            return gtmPosition;
        }

        public String getId() {
            return id;
        }

        public String getIstrailervideo() {
            return istrailervideo;
        }

        public int getMark_type() {
            return mark_type;
        }

        public String getMenu_color() {
            return menu_color;
        }

        public String getPid() {
            return pid;
        }

        public String getScore() {
            return score;
        }

        public int getSeriesid() {
            return seriesid;
        }

        public String getStyle() {
            return style;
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

        public String getXimg() {
            return ximg;
        }

        public String getYimg() {
            return yimg;
        }

        public void setAd_from(String ad_from) {
            this.ad_from = ad_from;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public void setAfp_id(String afp_id) {
            this.afp_id = afp_id;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setGtmPosition(int gtmPosition) {
            this.gtmPosition = gtmPosition;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMenu_color(String menu_color) {
            this.menu_color = menu_color;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setXimg(String ximg) {
            this.ximg = ximg;
        }

        public void setYimg(String yimg) {
            this.yimg = yimg;
        }
    }
}
