/*
 * Parses a paged home-feed JsonObject into header counts and a mixed list of section objects. The
 * constructor reads count, totalpage, pi and ps. It then parses the style of each element of the
 * list array, and a Gson instance with IntTypeAdapter registered for int maps the element to
 * FocusBigImage, NewRelease, MovieArrays or AD. Items whose style matches none of the four are not
 * added. The section types extend Base and hold Movie entries or ad items, and the ad item classes
 * can write their ad fields back out as JSON.
 */
package com.m1905.go.bean.featured;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.m1905.go.bean.movie.Base;
import com.m1905.go.util.IntTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogUtils2;

public class HomeSixType1 {

    /**
     * Each item's parsed style is matched against these four values; STYLE_AD's value 312 also
     * appears as the literal "312" in FocusBigImage.Item.isAd.
     */
    public static final int STYLE_FOCUS_BIG_IMAGE = 100;
    public static final int STYLE_NEW_RELEASES = 101;//new_releases
    public static final int STYLE_HEAVY = 102;
    public static final int STYLE_AD = 312;
    /**
     * 这是一个总列表 包含几种不同样式的列表
     *
     * @see FocusBigImage style = 100
     * @see NewRelease style = 101
     * @see MovieArrays style = 102
     * @see AD style = 312
     */
    public int count;
    public int totalpage;
    public int pi;
    public int ps;
    /**
     * GSON is static but rebuilt in every constructor call, so each new HomeSixType1 replaces the
     * shared instance. Every build registers the same IntTypeAdapter for int fields.
     */
    private static Gson GSON;
    public List<MultiItemEntity> list;

    public HomeSixType1(JsonObject jsonObject) {
        GSON = new GsonBuilder()
                .registerTypeAdapter(int.class, new IntTypeAdapter())
                .create();
        // These header reads sit outside the try. JsonObject.get returns null for a missing key,
        // so a feed without count, totalpage, pi or ps throws out of the constructor.
        count = jsonObject.get("count").getAsInt();
        totalpage = jsonObject.get("totalpage").getAsInt();
        pi = jsonObject.get("pi").getAsInt();
        ps = jsonObject.get("ps").getAsInt();


        JsonArray listJsonArray = jsonObject.get("list").getAsJsonArray();
        list = new ArrayList<>();

        // The try wraps the whole loop, so the first item that fails, for example one with a
        // non-numeric style, stops parsing. Items already added remain, and the rest are dropped
        // once the error is logged.
        try {
            for (int i = 0; i < listJsonArray.size(); i++) {
                JsonObject listItem = listJsonArray.get(i).getAsJsonObject();
                // style is read as text and parsed, so "101" and 101 both become 101 and select
                // NewRelease. An unknown value such as 999 matches no case, and the item is
                // skipped.
                int style = Integer.parseInt(listItem.get("style").getAsString());
                switch (style) {
                    case STYLE_FOCUS_BIG_IMAGE:
                        list.add(GSON.fromJson(listItem, FocusBigImage.class));
                        break;
                    case STYLE_NEW_RELEASES:
                        list.add(GSON.fromJson(listItem, NewRelease.class));
                        break;
                    case STYLE_HEAVY:
                        list.add(GSON.fromJson(listItem, MovieArrays.class));
                        break;
                    case STYLE_AD:
                        list.add(GSON.fromJson(listItem, AD.class));
                        break;
                }
            }

        } catch (Exception e) {
            LogUtils2.log("HomeSixType1:" + e.getMessage());
            e.printStackTrace();
        }

    }

    public int getCount() {
        return count;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public int getPi() {
        return pi;
    }

    public int getPs() {
        return ps;
    }

    public List<MultiItemEntity> getList() {
        return list;
    }

    public static class FocusBigImage extends Base {

        /**
         * Starts as an empty list when built through this declaration; the lists of NewRelease,
         * MovieArrays and AD have no initial value.
         */
        private List<Item> list = new ArrayList<>();

        public List<Item> getList() {
            return list;
        }

        public static class Item extends Movie {
            public String ad_type;
            public String ad_from;
            public String pid;
            public String appid;
            public String menu_color;
            public String style;

            public String getMenu_color() {
                return menu_color;
            }

            /**
             * True only when style is exactly "312": null or empty gives false through
             * TextUtils.isEmpty, and "312 " with a trailing space also gives false.
             */
            public boolean isAd() {
                return !TextUtils.isEmpty(style) && style.contentEquals("312");
            }

            /**
             * Writes the four ad fields as a JSON object string. org.json's put removes a key
             * whose value is null, so with only ad_type set to "x" the result is {"ad_type":"x"}.
             */
            public String createAdJson() {
                JSONObject json = new JSONObject();
                try {
                    json.put("ad_type", ad_type);
                    json.put("ad_from", ad_from);
                    json.put("pid", pid);
                    json.put("appid", appid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return json.toString();
            }

            public void setMenu_color(String color) {
                menu_color = color;
            }
        }

    }

    public static class NewRelease extends Base {
        public List<Movie> list;

        public List<Movie> getList() {
            return list;
        }
    }

    public static class MovieArrays extends Base {

        /**
         * Each element is itself a list of Movie, so the JSON for this style is an array of
         * arrays.
         */
        public List<List<Movie>> list;

        public List<List<Movie>> getList() {
            return list;
        }
    }

    public static class AD extends Base {

        public List<Item> list;

        public List<Item> getList() {
            return list;
        }

        public static class Item {

            public String contentid;
            public String fid;
            public String ximg;
            public String yimg;
            public String url_router;
            public String title;
            public String type;
            public String ad_type;
            public String ad_from;
            public String pid;
            public String appid;
            public String url;
            public String afp_id;
            public String id;

            /**
             * Builds the same four-key JSON as FocusBigImage.Item.createAdJson; url, afp_id, id
             * and the image fields are not included.
             */
            public String createAdJson() {
                JSONObject json = new JSONObject();
                try {
                    json.put("ad_type", ad_type);
                    json.put("ad_from", ad_from);
                    json.put("pid", pid);
                    json.put("appid", appid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return json.toString();
            }

        }
    }

    /**
     * Only position is public and has a setter. The other fields are private with getters only, so
     * within this file only GSON's reflection fills them when an item is parsed.
     */
    public static class Movie {
        public int position;
        private String title;
        private String duration;
        private String content;
        private String gif_thumb;
        private String contentid;
        private String fid;
        private String url_router;
        private String type;
        private String movieid;
        private String score;
        private String filmno;
        private String thumb;
        private String url;
        private int mark_type;

        public String getContent() {
            return content;
        }

        public String getGif_thumb() {
            return gif_thumb;
        }

        public String getContentid() {
            return contentid;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getDuration() {
            return duration;
        }

        public String getScore() {
            return score;
        }

        public String getFilmno() {
            return filmno;
        }

        public String getTitle() {
            return title;
        }

        public String getFid() {
            return fid;
        }

        public String getType() {
            return type;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }

        public int getMark_type() {
            return mark_type;
        }

        public String getMovieid() {
            return movieid;
        }

    }
}
