/*
 * Holds one page of ListBean entries: count, pi, ps and totalpage describe the page, and list
 * holds the entries. Unlike the Macct page beans, count here is a String while the other three
 * counters are ints, so code comparing count with ps or totalpage must parse it first. Every field
 * has a getter and setter, and nothing checks that pi stays within totalpage.
 */
package com.m1905.go.bean.mine;

import java.util.List;

public class MyFavBean {


    private String count;
    private int pi;
    private int ps;
    private int totalpage;
    private List<ListBean> list;

    public String getCount() {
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

    public void setCount(String count) {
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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Keeps an int type beside the Strings is_collect and collect_type. All three are stored
     * independently, so changing type does not update collect_type.
     */
    public static class ListBean {

        private String contentid;
        private String thumb;
        private String title;
        private String content;
        /**
         * A String, so a caller testing it must compare text rather than a boolean; it is null
         * when never set.
         */
        private String is_collect;
        private String collect_type;
        private String tag;
        private int type;
        private String url_router;
        /**
         * fid and contentid are separate String ids, and neither is derived from the other.
         */
        private String fid;

        public String getContentid() {
            return contentid;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getCollect_type() {
            return collect_type;
        }

        public String getTag() {
            return tag;
        }

        public int getType() {
            return type;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getFid() {
            return fid;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public void setCollect_type(String collect_type) {
            this.collect_type = collect_type;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl_router(String url_router) {
            this.url_router = url_router;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }
    }
}
