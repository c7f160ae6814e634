/*
 * Models one home-page section as a list of entries, and each entry can carry its own nested list
 * of smaller entries plus a set of integer style codes. Data flows from the outer object to its
 * Item list and then to each Item's SubItem list, with DictionaryBean pairs and a MacctTagInfoBean
 * tag attached to entries. Nearly every field is private and read only through a getter;
 * gtmPosition, gtmType and is_sub are the exceptions and can be changed after the object is built.
 * Item and SubItem can each turn their four ad fields into a JSON string, and SubItem picks its
 * list view type from whether ad_type is set.
 */
package com.m1905.go.bean.movie;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeSixType2_Item extends Base {

    /**
     * Every style code in this class is a distinct int. STYLE_AD is the only one read inside this
     * code, as the view type SubItem returns for ad entries, so its value must not be reused by
     * another code.
     */
    public static final int STYLE_TOP_SEARCH = 311;
    public static final int STYLE_AD = 312;

    /**
     * 焦点图大图
     */
    public static final int STYLE_FOCUS_BIG_IMAGE = 300;

    public static final int STYLE_GUIDE = 600;

    /**
     * 新片速递
     */
    public static final int STYLE_NEW_MOVIES = 601;

    /**
     * 普通运营位
     */
    public static final int STYLE_NORMAL_OPERATION = 602;

    /**
     * 即将上线的电影
     */
    public static final int STYLE_SOON_ONLINE = 603;

    public static final int STYLE_CATEGORY_TOP = 604;

    /**
     * 热议明星
     */
    public static final int STYLE_HOT_ACTOR = 605;

    public static final int STYLE_MVIDEO_REC = 606;

    /**
     * mcomment
     */
    public static final int STYLE_M_COMMENT = 607;

    /**
     * Public and mutable, so callers may read it directly or through getList and get the same
     * reference either way. It stays null until something assigns it, so callers must handle null
     * as well as an empty list.
     */
    public List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * One section entry holding ad identifiers, movie fields, display data and an optional nested
     * SubItem list. movieid is a String here but an int in SubItem, and mark_type is an int here
     * but a String in SubItem, so these values need converting when copied between the two.
     */
    public static class Item {
        private String parameter;
        private String id;
        private String appid; // 广告appid
        private String pid; // 广告 pid
        private String url;
        private String gif_thumb; // gif图片地址
        private String ad_type; // 广告类型
        private String ad_from; // 广告来源
        private String title;
        private String duration; // 影片时长
        private String movieid;// 影片id
        private String score;// 影片评分
        private String menu_color;// 影片菜单色标
        private String content;
        private String fid;
        private String style;
        private String sp_title;//栏目名称
        private String sub_type;
        private String search_type;//搜索类型
        private String contentid;
        private String type;
        /**
         * Holds SubItem objects, unlike the outer class's field of the same name, which holds Item
         * objects.
         */
        private List<SubItem> list;

        private String thumb;
        private String afp_id;

        /**
         * Defaults to 0 and has a setter, so its value can be overwritten after the Item is filled
         * in.
         */
        private int is_sub;
        private String ximg;
        private String yimg;

        private String url_router;

        private int mark_type;
        private List<DictionaryBean> dictionary;

        /**
         * Defaults to 0 and is one of the few Item fields changed through a setter rather than
         * only read.
         */
        private int gtmPosition;
        private String parametername;

        public String getAd_from() {
            return ad_from;
        }

        public void setGtmPosition(int gtmPosition) {
            this.gtmPosition = gtmPosition;
        }

        public void setIs_sub(int is_sub) {
            this.is_sub = is_sub;
        }

        public String getAppid() {
            return appid;
        }

        public String getPid() {
            return pid;
        }

        public String getAd_type() {
            return ad_type;
        }

        public String getUrl() {
            return url;
        }

        public String getGif_thumb() {
            return gif_thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDuration() {
            return duration;
        }

        public String getMovieid() {
            return movieid;
        }

        public String getScore() {
            return score;
        }

        public String getContentid() {
            return contentid;
        }

        public String getStyle() {
            return style;
        }

        public String getSub_type() {
            return sub_type;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public int getIs_sub() {
            return is_sub;
        }

        /**
         * Returns the stored reference itself, so changes a caller makes to the returned list show
         * up in this Item; it is null when no nested entries were set.
         */
        public List<SubItem> getList() {
            return list;
        }

        public String getParametername() {
            return parametername;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getSearch_type() {
            return search_type;
        }

        public String getMenu_color() {
            return menu_color;
        }

        /**
         * Builds a JSON string from only the four ad fields; all other fields are ignored.
         * Android's org.json removes a key when its value is null, so an Item whose ad_type is
         * "x", whose pid is "y" and whose other two ad fields are null yields an object with just
         * those two keys. An Item with none of the four set yields "{}".
         */
        public String createAdJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ad_type", ad_type);
                jsonObject.put("ad_from", ad_from);
                jsonObject.put("pid", pid);
                jsonObject.put("appid", appid);
            } catch (JSONException e) {
                // The error is only logged and the object built so far is still serialized, so
                // callers always get a string and never see the exception.
                e.printStackTrace();
            }
            return jsonObject.toString();
        }

        public int getMark_type() {
            return mark_type;
        }

        public List<DictionaryBean> getDictionary() {
            return dictionary;
        }

        public String getParameter() {
            return parameter;
        }

        public String getSp_title() {
            return sp_title;
        }

        public String getContent() {
            return content;
        }

        public String getAfp_id() {
            return afp_id;
        }

        public String getYimg() {
            return yimg;
        }

        public String getXimg() {
            return ximg;
        }

        public int getGtmPosition() {
            return gtmPosition;
        }

        public String getFid() {
            return fid;
        }
    }

    /**
     * Key/value pair attached to an Item through its dictionary list. Unlike the other nested
     * types, both of its fields have setters.
     */
    public static class DictionaryBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Smaller entry nested inside an Item. Implementing MultiItemEntity lets a
     * BaseRecyclerViewAdapterHelper multi-type adapter ask each SubItem for its view type through
     * getItemType, which is why ad detection lives in this class.
     */
    public static class SubItem implements MultiItemEntity {
        private String title;// 小物料标题
        private String thumb; // 小物料图片
        private String ad_from; // 广告来源
        private String pid; // 广告 pid
        private String url;
        private String addmark1;
        private String addmark2;
        private String ximg;
        private String yimg;
        private String starring;
        private String contentid;
        private String content;

        private String menu_color;// 影片菜单色标
        private String mark_type;
        private String name;
        private String url_router; // 底层协议的url
        private String thumb_flack;
        /**
         * An int here, unlike Item's String movieid, so an absent value reads as 0 rather than
         * null.
         */
        private int movieid;
        private String appid;
        /**
         * Defaults to 0. Together with gtmType it is one of only two SubItem fields with a setter,
         * and neither field is part of createAdJson.
         */
        private int gtmPosition;

        private String freetime; //免费时间
        private String bmonth;
        private String score; //评分

        private String gtmType;
        private String fid;
        private String ad_type; // 广告类型
        private String thumb2;
        private String free_lefttime;
        private String jckd;
        private String booking_daily;//该日累计预告人数
        private String booking_sum;//总预告人数

        private String thumb3;
        /**
         * online_year, iscmspos, rank and hits are ints, so an absent value reads as 0 and cannot
         * be told apart from a real zero.
         */
        private int online_year;
        private String description;

        private int iscmspos;
        private String posid;

        private int rank;//名次
        private int hits;//点击总数
        private String inputtime;//发布时间
        private String mode;

        private String gif_thumb;
        private String type;
        private String director;//导演

        private String modelid;
        private String catid;
        private String duration; //时间

        private String videomedia_id;
        private String mdbid;
        private String hits_count;
        private String relatefilm;
        private String specialid;

        private String price;

        /**
         * Optional nested tag object; getMacct_tag_info returns null when none was set, so callers
         * must check before reading its fields.
         */
        private MacctTagInfoBean macct_tag_info;


        public void setGtmPosition(int gtmPosition) {
            this.gtmPosition = gtmPosition;
        }

        public void setGtmType(String gtmType) {
            this.gtmType = gtmType;
        }

        /**
         * Produces the same four-field ad JSON as Item.createAdJson, but from this SubItem's own
         * fields. Null fields drop out of the result, and a SubItem without any ad data gives
         * "{}".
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
            // Logging and returning the partial object means a failed put never stops the row from
            // being built.
            return jsonObject.toString();
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }

        public String getAddmark1() {
            return addmark1;
        }

        public String getAddmark2() {
            return addmark2;
        }

        public String getXimg() {
            return ximg;
        }

        public String getYimg() {
            return yimg;
        }

        public String getContentid() {
            return contentid;
        }

        public String getContent() {
            return content;
        }

        public String getMark_type() {
            return mark_type;
        }

        public String getName() {
            return name;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getThumb_flack() {
            return thumb_flack;
        }

        public String getMenu_color() {
            return menu_color;
        }

        public int getMovieid() {
            return movieid;
        }

        public int getGtmPosition() {
            return gtmPosition;
        }

        public String getFreetime() {
            return freetime;
        }

        public String getBmonth() {
            return bmonth;
        }

        public String getScore() {
            return score;
        }

        public String getGtmType() {
            return gtmType;
        }

        public String getFree_lefttime() {
            return free_lefttime;
        }

        public String getThumb2() {
            return thumb2;
        }

        public String getJckd() {
            return jckd;
        }

        public String getBooking_daily() {
            return booking_daily;
        }

        public String getBooking_sum() {
            return booking_sum;
        }

        public String getDirector() {
            return director;
        }

        public int getIscmspos() {
            return iscmspos;
        }

        public String getPosid() {
            return posid;
        }

        public int getOnline_year() {
            return online_year;
        }

        public String getDescription() {
            return description;
        }

        public String getModelid() {
            return modelid;
        }

        public String getCatid() {
            return catid;
        }

        public String getThumb3() {
            return thumb3;
        }


        public String getMdbid() {
            return mdbid;
        }

        public String getRelatefilm() {
            return relatefilm;
        }

        public String getHits_count() {
            return hits_count;
        }

        public String getVideomedia_id() {
            return videomedia_id;
        }

        public String getFid() {
            return fid;
        }

        public String getPrice() {
            return price;
        }

        public String getMode() {
            return mode;
        }

        public String getInputtime() {
            return inputtime;
        }

        public int getHits() {
            return hits;
        }

        public int getRank() {
            return rank;
        }

        public String getGif_thumb() {
            return gif_thumb;
        }

        public String getType() {
            return type;
        }

        public String getDuration() {
            return duration;
        }

        public String getStarring() {
            return starring;
        }

        public String getSpecialid() {
            return specialid;
        }

        public MacctTagInfoBean getMacct_tag_info() {
            return macct_tag_info;
        }

        @Override
        public int getItemType() {
            // TextUtils.isEmpty treats null and "" alike. Any non-empty ad_type, such as "1",
            // gives STYLE_AD (312), while both null and "" fall through to the next line.
            if (!TextUtils.isEmpty(ad_type)) {
                return STYLE_AD;
            }
            // Every non-ad SubItem shares type 0, which matches none of the style codes above. An
            // adapter can therefore tell ads from non-ads, but cannot tell non-ad entries apart
            // from one another.
            return 0;
        }
    }

    /**
     * Tag details attached to a SubItem. Its fields are set only from outside its own methods and
     * read through getters, and style is an int that defaults to 0 when absent.
     */
    public static class MacctTagInfoBean {
        private String film_contentid;
        private String film_fid;
        private String icon;
        private String macct_id;
        private String macct_levelname;
        private int style;
        private String title;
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
    }
}
