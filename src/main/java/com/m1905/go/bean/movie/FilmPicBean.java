/*
 * Holds one page of pictures for a film, with a menu of key/value pairs, paging counters and
 * sharing fields. The outer class and Menu expose only getters, so their private fields can be
 * filled only by code that writes fields directly, such as reflection. Item adds equality based on
 * its thumb string.
 */
package com.m1905.go.bean.movie;

import java.io.Serializable;
import java.util.List;

public class FilmPicBean {

    private List<Menu> menu;
    private String filmid;
    private int contentid;
    private int count;
    private int pi;
    private int ps;
    private int totalpage;
    private List<Item> list;
    private int type;
    private String title;
    private String url_router;
    private String share_thumb;
    private String share_url;

    public List<Menu> getMenu() {
        return menu;
    }

    public String getFilmid() {
        return filmid;
    }

    public int getContentid() {
        return contentid;
    }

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

    public List<Item> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl_router() {
        return url_router;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_url() {
        return share_url;
    }

    public static class Menu {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public static class Item implements Serializable {
        private String thumb;


        // An item equals another item or a plain string with the same thumb
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof String) {
                return thumb.equals(obj);
            } else if (obj instanceof Item) {
                return thumb.equals(((Item) obj).thumb);
            } else {
                // Any other argument, including null, falls back to Object identity, which is
                // false unless obj is this same instance.
                return super.equals(obj);
            }
        }

        @Override
        public int hashCode() {
            // Hashes only thumb, so two Items that both hold "a.jpg" get the same hash, as their
            // equality requires, and a HashSet keeps just one of them; a null thumb hashes to 0.
            return thumb == null ? 0 : thumb.hashCode();
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
