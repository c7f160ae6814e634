/*
 * Holds one page of video search results: the paging counters count, pi, ps and totalpage, plus a
 * list of ListBean entries that may each carry a nested MacctTagInfoBean. Unlike NewsMoreBean,
 * every level has public setters as well as getters, so a page can be filled by reflection or
 * built and edited in code. No field is checked: a missing list stays null and missing ints stay
 * 0.
 */
package com.m1905.go.bean.movie;

import java.util.List;


public class SearchMoreMVideo {


    private int count;
    private int pi;
    private int ps;
    private int totalpage;
    /**
     * Null when no list was set; callers that iterate must check first, because the getter returns
     * this reference as is.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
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

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One video hit. Every field is a String, including hits_count, so counts must be parsed
     * before arithmetic, and non-numeric text would make a parse throw NumberFormatException.
     */
    public static class ListBean {

        private String contentid;
        private String videoid;
        private String title;
        private String thumb;
        private String tags;
        private String hits_count;
        private String pub_date;
        private String url_router;
        private String type;
        /**
         * Nested account data for the hit. It is null unless set, so reading its fields needs a
         * null check first.
         */
        private MacctTagInfoBean macct_tag_info;

        public String getContentid() {
            return contentid;
        }

        public String getVideoid() {
            return videoid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTags() {
            return tags;
        }

        public String getHits_count() {
            return hits_count;
        }

        public String getPub_date() {
            return pub_date;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getType() {
            return type;
        }

        public MacctTagInfoBean getMacct_tag_info() {
            return macct_tag_info;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setHits_count(String hits_count) {
            this.hits_count = hits_count;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }

        public void setUrl_router(String url_router) {
            this.url_router = url_router;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setMacct_tag_info(MacctTagInfoBean macct_tag_info) {
            this.macct_tag_info = macct_tag_info;
        }

        /**
         * Account details attached to a hit. style and is_follow are ints, while macct_id and
         * fans_count are Strings, so the follow state can be compared directly but the fan count
         * needs parsing.
         */
        public static class MacctTagInfoBean {

            private String macct_id;
            private String title;
            private String icon;
            private int style;
            private String follow_type;
            private String macct_levelname;
            private int is_follow;
            private String fans_count;

            public String getMacct_id() {
                return macct_id;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public int getStyle() {
                return style;
            }

            public String getFollow_type() {
                return follow_type;
            }

            public String getMacct_levelname() {
                return macct_levelname;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public String getFans_count() {
                return fans_count;
            }

            public void setMacct_id(String macct_id) {
                this.macct_id = macct_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setStyle(int style) {
                this.style = style;
            }

            public void setFollow_type(String follow_type) {
                this.follow_type = follow_type;
            }

            public void setMacct_levelname(String macct_levelname) {
                this.macct_levelname = macct_levelname;
            }

            /**
             * Changes the follow flag on the existing object, so anything holding this same
             * instance sees the new value.
             */
            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            /**
             * Takes a String, so an updated count must be converted to text first.
             */
            public void setFans_count(String fans_count) {
                this.fans_count = fans_count;
            }
        }
    }
}
