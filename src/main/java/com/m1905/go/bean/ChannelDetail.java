/*
 * Holds a channel's details: title, description, image and start-time strings, a count, page
 * numbers and a list of VideoBean entries. The outer class and VideoBean are both Serializable.
 * Because VideoBean is static, it can be created and serialized without a ChannelDetail. Every
 * member is a getter or setter with no checks, so a list or string read before it is set is null.
 */
package com.m1905.go.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelDetail implements Serializable {

    private String b_time;
    /**
     * count is a string, while num and page are ints that read 0 until set.
     */
    private String count;
    private String des;
    private String img;
    private String is_cctv6;
    private int num;
    private int page;
    private String title;
    /**
     * getVideo returns this stored list itself, and setVideo stores the given reference, so
     * changes made through either reach this object.
     */
    private List<VideoBean> video;

    public String getB_time() {
        return b_time;
    }

    public String getCount() {
        return count;
    }

    public String getDes() {
        return des;
    }

    public String getImg() {
        return img;
    }

    public String getIs_cctv6() {
        return is_cctv6;
    }

    public int getNum() {
        return num;
    }

    public int getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public void setB_time(String b_time) {
        this.b_time = b_time;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_cctv6(String is_cctv6) {
        this.is_cctv6 = is_cctv6;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    /**
     * One video entry: several image strings, link strings, an id string and an int type that
     * reads 0 until set. Static, so it has no reference to an enclosing ChannelDetail.
     */
    public static class VideoBean implements Serializable {

        private String img;
        private String ipadimg;
        private String padimg;
        private String shareurl;
        private String soonUrl;
        private String time;
        private String title;
        private int type;
        /**
         * url and url_router are independent strings; setting one does not fill the other.
         */
        private String url;
        private String url_router;
        private String videoid;

        public String getImg() {
            return img;
        }

        public String getIpadimg() {
            return ipadimg;
        }

        public String getPadimg() {
            return padimg;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getSoonUrl() {
            return soonUrl;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIpadimg(String ipadimg) {
            this.ipadimg = ipadimg;
        }

        public void setPadimg(String padimg) {
            this.padimg = padimg;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public void setSoonUrl(String soonUrl) {
            this.soonUrl = soonUrl;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrl_router(String url_router) {
            this.url_router = url_router;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

    }
}
