/*
 * Holds a list of image entries, each a URL with position and size numbers, plus an int named
 * select. The nested ImagesBean stores its numbers as doubles, but its setters accept ints.
 */
package com.m1905.go.bean;

import java.util.List;

public class NewsWebImageBean {

    /**
     * select is a bare int that defaults to 0; nothing here checks it against the size of images,
     * which stays null until setImages is called.
     */
    private int select;
    private List<ImagesBean> images;

    public List<ImagesBean> getImages() {
        return images;
    }

    public int getSelect() {
        return select;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public static class ImagesBean {

        private double doc_top;
        private double scn_top;
        private double doc_left;
        private double scn_left;
        private double height;
        private double width;
        private String url;

        public double getDoc_left() {
            return doc_left;
        }

        public double getDoc_top() {
            return doc_top;
        }

        public double getHeight() {
            return height;
        }

        public double getScn_left() {
            return scn_left;
        }

        public double getScn_top() {
            return scn_top;
        }

        public String getUrl() {
            return url;
        }

        public double getWidth() {
            return width;
        }

        /**
         * Each numeric setter takes an int and widens it to double, so values stored through
         * setters are always whole. For example, setDoc_left(12) stores 12.0, and a value such as
         * 12.5 cannot be set this way.
         */
        public void setDoc_left(int doc_left) {
            this.doc_left = doc_left;
        }

        public void setDoc_top(int doc_top) {
            this.doc_top = doc_top;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setScn_left(int scn_left) {
            this.scn_left = scn_left;
        }

        public void setScn_top(int scn_top) {
            this.scn_top = scn_top;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
