/*
 * Describes a paged news feed: page counters plus a list of ListBeanX sections, each holding its
 * own list of ListBean entries. Both nested types implement MultiItemEntity's getItemType. A
 * section reports its int style, and an entry reports its type text parsed as an int, falling back
 * to STYLE_LIST when parsing fails. Entries can write their four ad fields out as a JSON string.
 */
package com.m1905.go.bean.featured;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsBean {

    /**
     * Section style values: 100 is the banner section and 103 the list section. 103 is also the
     * fallback item type of an entry whose type does not parse.
     */
    public static final int STYLE_BANNER = 100;
    public static final int STYLE_LIST = 103;


    /**
     * These match results of ListBean.getItemType: an entry whose type text is "17" reports 17,
     * equal to TYPE_AD, and "19" reports 19, equal to TYPE_LIST.
     */
    public static final int TYPE_AD = 17;
    public static final int TYPE_LIST = 19;


    /**
     * count, totalpage, pi and ps are plain ints with setters; nothing here checks them against
     * the list size or against each other.
     */
    private int count;
    private int totalpage;
    private int pi;
    private int ps;
    /**
     * list has no initial value, so getList returns null until setList is called.
     */
    private List<ListBeanX> list;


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

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One section of the feed. Its style decides its item type, and its own list holds its
     * entries.
     */
    public static class ListBeanX implements MultiItemEntity {

        private String cmsposid;
        private String desc;
        private int posid;
        private String sp_title;
        /**
         * style is an int here but a String in ListBean, so the two levels are typed differently.
         */
        private int style;
        private String title_zh;
        private List<ListBean> list;

        public String getCmsposid() {
            return cmsposid;
        }

        public String getDesc() {
            return desc;
        }

        public int getPosid() {
            return posid;
        }

        public String getSp_title() {
            return sp_title;
        }

        public int getStyle() {
            return style;
        }

        public String getTitle_zh() {
            return title_zh;
        }

        public void setCmsposid(String cmsposid) {
            this.cmsposid = cmsposid;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setPosid(int posid) {
            this.posid = posid;
        }

        public void setSp_title(String sp_title) {
            this.sp_title = sp_title;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setTitle_zh(String title_zh) {
            this.title_zh = title_zh;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The section's item type is its style value as stored, for example 100 for a banner
         * section; no other field affects it.
         */
        @Override
        public int getItemType() {
            try {
                return style;
            } catch (NumberFormatException e) {
                return STYLE_LIST;
            }
        }

        /**
         * One entry in a section, implementing MultiItemEntity separately from its section, so
         * entries and sections each carry their own item type.
         */
        public static class ListBean implements MultiItemEntity {

            private String content;
            /**
             * contentid is the only int among these fields; the other ids, type and style are
             * text.
             */
            private int contentid;
            private String thumb;
            private String gif_thumb;
            private String title;
            private String inputtime;
            private String type;
            private String style;
            private String pid;
            private String ad_type;
            private String ad_from;
            private String appid;
            private String tags;
            private String duration;
            private String url_router;

            public String getAd_from() {
                return ad_from;
            }

            public String getAd_type() {
                return ad_type;
            }

            public String getAppid() {
                return appid;
            }

            public String getContent() {
                return content;
            }

            public int getContentid() {
                return contentid;
            }

            public String getDuration() {
                return duration;
            }

            public String getGif_thumb() {
                return gif_thumb;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getPid() {
                return pid;
            }

            public String getStyle() {
                return style;
            }

            public String getTags() {
                return tags;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Parses type on every call with Integer.parseInt, so null, empty or non-numeric text
             * throws NumberFormatException to any caller other than getItemType.
             */
            public int getType() {
                return Integer.parseInt(type);
            }

            /**
             * Turns a parse failure into STYLE_LIST: type "17" gives 17, while null or "abc" gives
             * 103.
             */
            @Override
            public int getItemType() {
                try {
                    return getType();
                } catch (NumberFormatException e) {
                    return STYLE_LIST;
                }
            }

            public String getUrl_router() {
                return url_router;
            }

            public void setAd_from(String ad_from) {
                this.ad_from = ad_from;
            }

            public void setAd_type(String ad_type) {
                this.ad_type = ad_type;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setContentid(int contentid) {
                this.contentid = contentid;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setGif_thumb(String gif_thumb) {
                this.gif_thumb = gif_thumb;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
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

            /**
             * Serialises ad_type, ad_from, pid and appid into a JSON object string. put drops keys
             * whose values are null, so an entry with none of them set gives "{}".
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
}
