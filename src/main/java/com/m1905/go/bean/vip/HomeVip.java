/*
 * Models a paged VIP home feed: paging counters plus a list of Item sections, where each section
 * holds ListBean entries and a ListBean may carry a PrivilegeBean list. ListBean implements
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so a multi-type adapter asks
 * getItemType for each entry's view type; entries with a non-empty ad_type report STYLE_AD and all
 * others 0. Ad entries can hand their ad parameters on as a compact JSON string through
 * createAdJson. The outer class and Item expose getters only.
 */
package com.m1905.go.bean.vip;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.m1905.go.bean.movie.Base;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeVip {
    /**
     * Style codes for feed entries; STYLE_AD also serves as the view type getItemType returns for
     * ad entries, so it must stay distinct from 0.
     */
    public static final int STYLE_AD = 312;
    public static final int STYLE_FOCUS_BIG_IMAGE = 300;
    public static final int STYLE_OPERATION_6 = 636;
    public static final int STYLE_OPERATION_7 = 686;
    public static final int STYLE_TOP_SEARCH = 680;
    public static final int STYLE_USER_INFO = 681;
    public static final int STYLE_VIP_HOT = 682;
    public static final int STYLE_VIP_MVIDEO = 683;
    public static final int STYLE_VIP_PROMOTION = 684;
    public static final int STYLE_SOON_ONLINE = 685;
    /**
     * Paging counters with getters only; they read 0 until assigned.
     */
    private int count;
    private int pi;
    private int ps;
    private int totalpage;
    private List<Item> list;

    public int getCount() {
        return count;
    }

    public List<Item> getList() {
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

    /**
     * One feed entry; nearly every field is read-only here, and gtmPosition is the only one with a
     * setter.
     */
    public static class ListBean implements MultiItemEntity {
        private String style;
        private String type;
        private String title;
        private String thumb;
        private String gif_thumb;
        private String mark_type;
        private String movieid;
        private int videoid;
        private String des;
        private String score;
        private String content;
        private String url;
        private String tags;
        private String contentid;
        private int gtmPosition;
        private String url_router;
        private String pid;
        private String ad_from;
        private String ad_type;
        private String appid;
        private String share_thumb;
        private String share_url;
        private String privilege_thumb;
        private String fid;
        private String avatar;
        /**
         * Stored as an int; isM1905_vip treats only 1 as true, so 0, 2 or any other value reads as
         * not VIP.
         */
        private int m1905_vip;
        private String sub_type;
        private String istrailervideo;
        private int tip_type;
        private int is_sub;
        private String id;
        //昵称
        private String nickname;
        private int usercode;
        private int vip_start_time;
        private int vip_end_time;
        private String vip_left_time;
        /**
         * Public as well as returned by getPrivilege_list, so code can read or replace it without
         * going through the getter.
         */
        public List<PrivilegeBean> privilege_list;

        /**
         * Builds the same four-key ad JSON as VideoListBean.createAdJson, with null fields left
         * out because org.json's put removes a key given null.
         */
        public String createAdJson() {
            JSONObject adJson = new JSONObject();
            try {
                adJson.put("ad_type", ad_type);
                adJson.put("ad_from", ad_from);
                adJson.put("pid", pid);
                adJson.put("appid", appid);
            } catch (JSONException e) {
                e.printStackTrace();
                // On a JSON failure the partial object is discarded and "" is returned, so callers
                // get either the full output or an empty string.
                return "";
            }
            return adJson.toString();
        }

        public String getAd_from() {
            return ad_from;
        }

        public String getAd_type() {
            return ad_type;
        }

        public String getAppid() {
            return appid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getContentid() {
            return contentid;
        }

        public String getDes() {
            return des;
        }

        public String getDuration() {
            return duration;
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

        public int getIs_sub() {
            return is_sub;
        }

        public String getIstrailervideo() {
            return istrailervideo;
        }

        //带广告类型的条目按广告展示
        @Override
        public int getItemType() {
            // TextUtils.isEmpty is true for both null and "", so both fall through to 0; ad_type
            // "2", for example, yields 312.
            if (!TextUtils.isEmpty(ad_type)) {
                return STYLE_AD;
            }
            return 0;
        }

        public int getM1905_vip() {
            return m1905_vip;
        }

        public int getMark_type() {
            // A missing mark_type counts as 0; otherwise the text is parsed, so "3" gives 3, and
            // Integer.valueOf throws NumberFormatException for "" or non-digit text, which is not
            // caught here.
            if (mark_type == null) {
                return 0;
            }
            return Integer.valueOf(mark_type);
        }

        public String getMovieid() {
            return movieid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPid() {
            return pid;
        }

        public List<PrivilegeBean> getPrivilege_list() {
            return privilege_list;
        }

        public String getPrivilege_thumb() {
            return privilege_thumb;
        }

        public String getScore() {
            return score;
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

        public String getSub_type() {
            return sub_type;
        }

        public String getTags() {
            return tags;
        }

        public String getThumb() {
            return thumb;
        }

        public int getTip_type() {
            return tip_type;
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

        public int getUsercode() {
            return usercode;
        }

        public int getVideoid() {
            return videoid;
        }

        public int getVip_end_time() {
            return vip_end_time;
        }

        public String getVip_left_time() {
            return vip_left_time;
        }

        public int getVip_start_time() {
            return vip_start_time;
        }

        public boolean isM1905_vip() {
            return m1905_vip == 1;
        }

        /**
         * The position is assigned after the entry exists and read back through getGtmPosition.
         */
        public void setGtmPosition(int gtmPosition) {
            this.gtmPosition = gtmPosition;
        }

        /**
         * Declared after the methods but read by getDuration; where a field is declared in the
         * class body has no effect in Java.
         */
        private String duration;
    }

    /**
     * Icon, name and route for each entry of ListBean.privilege_list.
     */
    public static class PrivilegeBean {
        private String icon;
        private String name;
        private String url_router;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getUrl_router() {
            return url_router;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl_router(String url_router) {
            this.url_router = url_router;
        }
    }

    /**
     * A feed section: Base's fields plus the ListBean entries listed under it.
     */
    public static class Item extends Base {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }
}
