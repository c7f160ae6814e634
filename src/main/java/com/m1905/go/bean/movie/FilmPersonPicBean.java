/*
 * Holds one page of pictures together with descriptive and sharing fields. count, pi, ps and
 * totalpage describe the page; title, des, share_thumb, share_url and url_router describe the set;
 * and list holds the pictures, each reduced to a single thumb string. The class is a plain
 * getter/setter holder with no logic.
 */
package com.m1905.go.bean.movie;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested ListBean implements Serializable and this outer class does not, so Java
 * serialization of a whole page throws NotSerializableException while single entries can be
 * serialized on their own.
 */
public class FilmPersonPicBean {

    private int contentid;
    private int count;
    private String des;
    /**
     * Unlike the video page bean, pi and ps are Strings here, so a numeric value must be parsed by
     * the caller.
     */
    private String pi;
    private String ps;
    private String share_thumb;
    private String share_url;
    private String title;
    private int totalpage;
    private int type;
    private String url_router;
    private List<ListBean> list;

    public int getContentid() {
        return contentid;
    }

    public int getCount() {
        return count;
    }

    public String getDes() {
        return des;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getPi() {
        return pi;
    }

    public String getPs() {
        return ps;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public int getType() {
        return type;
    }

    public String getUrl_router() {
        return url_router;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setShare_thumb(String share_thumb) {
        this.share_thumb = share_thumb;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl_router(String url_router) {
        this.url_router = url_router;
    }

    /**
     * One picture, identified only by its thumb string. It defines no equals, so two entries with
     * the same thumb are distinct objects in collections.
     */
    public static class ListBean implements Serializable {
        private String thumb;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
