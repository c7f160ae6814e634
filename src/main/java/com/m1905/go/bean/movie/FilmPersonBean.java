/*
 * Holds profile data for one person: InfoBean carries profile and share fields, and relateinfo
 * holds a list of key/value pairs. Every class here pairs each private field with a plain getter
 * and setter, so nothing is validated or derived, and unset values read as null or 0.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class FilmPersonBean {


    private InfoBean info;
    /**
     * Null until set; setRelateinfo keeps the caller's list reference rather than copying it, so
     * changes to that list remain visible through getRelateinfo.
     */
    private List<RelateinfoBean> relateinfo;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<RelateinfoBean> getRelateinfo() {
        return relateinfo;
    }

    public void setRelateinfo(List<RelateinfoBean> relateinfo) {
        this.relateinfo = relateinfo;
    }

    /**
     * Profile fields; height, birthday and similar values are kept as Strings exactly as supplied,
     * so their units and formats are whatever the source provides.
     */
    public static class InfoBean {

        /**
         * contentid and url are typed Object, so they accept a value of any type, such as a
         * string, a number or null; callers must check the runtime type before casting, or the
         * cast can fail with ClassCastException.
         */
        private Object contentid;
        private Object url;
        private String thumb;
        private String description;
        /**
         * starid and mark_type are ints and read as 0 when unset, so an absent value cannot be
         * told apart from an explicit zero.
         */
        private int starid;
        private int mark_type;
        private String follow_type;
        private String name;
        private String foreignname;
        private String nationality;
        private String vocation;
        private String blood;
        private String birthday;
        private String height;
        private String graduateschool;
        private String constellation;
        private String content;
        /**
         * A String flag, unlike the int mark_type, so callers compare its text.
         */
        private String is_follow;
        private String share_thumb;
        private String share_url;
        private String homeplace;

        public String getBirthday() {
            return birthday;
        }

        public String getBlood() {
            return blood;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getContent() {
            return content;
        }

        public Object getContentid() {
            return contentid;
        }

        public String getDescription() {
            return description;
        }

        public String getFollow_type() {
            return follow_type;
        }

        public String getForeignname() {
            return foreignname;
        }

        public String getGraduateschool() {
            return graduateschool;
        }

        public String getHeight() {
            return height;
        }

        public String getHomeplace() {
            return homeplace;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public int getMark_type() {
            return mark_type;
        }

        public String getName() {
            return name;
        }

        public String getNationality() {
            return nationality;
        }

        public String getShare_thumb() {
            return share_thumb;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getStarid() {
            return starid;
        }

        public String getThumb() {
            return thumb;
        }

        public Object getUrl() {
            return url;
        }

        public String getVocation() {
            return vocation;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBlood(String blood) {
            this.blood = blood;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentid(Object contentid) {
            this.contentid = contentid;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFollow_type(String follow_type) {
            this.follow_type = follow_type;
        }

        public void setForeignname(String foreignname) {
            this.foreignname = foreignname;
        }

        public void setGraduateschool(String graduateschool) {
            this.graduateschool = graduateschool;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setHomeplace(String homeplace) {
            this.homeplace = homeplace;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public void setMark_type(int mark_type) {
            this.mark_type = mark_type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setShare_thumb(String share_thumb) {
            this.share_thumb = share_thumb;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public void setVocation(String vocation) {
            this.vocation = vocation;
        }
    }

    /**
     * One key/value pair of strings; the class keeps no rule on keys, so the list can hold
     * duplicates, and lookup by key is left to the caller.
     */
    public static class RelateinfoBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }


        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
