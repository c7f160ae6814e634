/*
 * Holds the playback data for one content item: its id and title, the String fields listed in the
 * sample above, a turnoff value, and play_data, the list of selectable play options. Every value
 * goes through plain getters and setters with no checks, so nulls and empty strings pass through
 * unchanged.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class VIPPlayBean {

    /**
     * audio_filesize :
     * contentid : 381000
     * drmcontent :
     * play_audio_url :
     * title : 校园益志词（一）H 幼儿教育
     * turnoff : 0
     */

    private String audio_filesize;
    private String contentid;
    private String drmcontent;
    private String play_audio_url;
    private String playdrmurl;
    private String title;
    /**
     * turnoff is a String with sample value 0, so compare it as text or parse it before any int
     * comparison.
     */
    private String turnoff;
    /**
     * Null until set; the setter stores the given list itself, so later changes to that list show
     * here.
     */
    private List<PlayDataEntity> play_data;

    public String getAudio_filesize() {
        return audio_filesize;
    }

    public String getContentid() {
        return contentid;
    }

    public String getDrmcontent() {
        return drmcontent;
    }

    public String getPlay_audio_url() {
        return play_audio_url;
    }

    public List<PlayDataEntity> getPlay_data() {
        return play_data;
    }

    public String getPlaydrmurl() {
        return playdrmurl;
    }

    public String getTitle() {
        return title;
    }

    public String getTurnoff() {
        return turnoff;
    }

    public void setAudio_filesize(String audio_filesize) {
        this.audio_filesize = audio_filesize;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public void setDrmcontent(String drmcontent) {
        this.drmcontent = drmcontent;
    }

    public void setPlay_audio_url(String play_audio_url) {
        this.play_audio_url = play_audio_url;
    }

    public void setPlay_data(List<PlayDataEntity> play_data) {
        this.play_data = play_data;
    }

    public void setPlaydrmurl(String playdrmurl) {
        this.playdrmurl = playdrmurl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTurnoff(String turnoff) {
        this.turnoff = turnoff;
    }

    /**
     * Same shape as VodPlayBean.PlayDataEntity but a separate class, so an instance of one cannot
     * be assigned to the other.
     */
    public static class PlayDataEntity {
        /**
         * filesize : 1505.23
         * is_selected : 1
         * key : tv
         * name : 标清
         */

        private String filesize;
        /**
         * Selection flag as an int, sample 1; the other fields here are Strings, so a filesize
         * such as 1505.23 needs Double.parseDouble before arithmetic.
         */
        private int is_selected;
        private String key;
        private String name;
        /**
         * url does not appear in the sample above; it has no default, so it stays null unless set.
         */
        private String url;

        public String getFilesize() {
            return filesize;
        }

        public int getIs_selected() {
            return is_selected;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setFilesize(String filesize) {
            this.filesize = filesize;
        }

        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
