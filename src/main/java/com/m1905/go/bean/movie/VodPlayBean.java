/*
 * Holds the playback choices for on-demand video. playurl and film_filesizes carry the same four
 * keys, as the sample shows, so one quality is read from both through the getter of the same name.
 * quatity_flag lists key and display-name pairs, and play_data lists entries that each have their
 * own URL, size and selection flag. All nested types are plain holders with getters and setters
 * and no checks.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class VodPlayBean {

    /**
     * audio_filesize :
     * film_filesizes : {"audiourl":"","hdurl":"","sdurl":"","soonurl":""}
     * play_audio_url :
     * playurl : {"audiourl":"","hdurl":"","sdurl":"","soonurl":""}
     * quatity_flag : [{"key":"hd","name":"超清"},{"key":"sd","name":"标清"},{"key":"yc","name":"高清"}]
     */

    private PlayurlEntity playurl;
    /**
     * Shares the four field names of playurl (audiourl, hdurl, sdurl, soonurl), and the sample
     * gives it the same keys; code that reads one quality from both must use the matching getter
     * on each.
     */
    private FilmFilesizesEntity film_filesizes;
    private String audio_filesize;
    private String play_audio_url;
    /**
     * Null until set; the getters and setters pass the list reference itself, with no copy.
     */
    private List<PlayDataEntity> play_data;
    /**
     * Sample entries carry the keys hd, sd and yc; hd and sd match the prefixes of hdurl and
     * sdurl, while yc matches none of the four URL fields.
     */
    private List<QuatityFlagEntity> quatity_flag;

    public String getAudio_filesize() {
        return audio_filesize;
    }

    public FilmFilesizesEntity getFilm_filesizes() {
        return film_filesizes;
    }

    public String getPlay_audio_url() {
        return play_audio_url;
    }

    public List<PlayDataEntity> getPlay_data() {
        return play_data;
    }

    public PlayurlEntity getPlayurl() {
        return playurl;
    }

    public List<QuatityFlagEntity> getQuatity_flag() {
        return quatity_flag;
    }

    public void setAudio_filesize(String audio_filesize) {
        this.audio_filesize = audio_filesize;
    }

    public void setFilm_filesizes(FilmFilesizesEntity film_filesizes) {
        this.film_filesizes = film_filesizes;
    }

    public void setPlay_audio_url(String play_audio_url) {
        this.play_audio_url = play_audio_url;
    }

    public void setPlay_data(List<PlayDataEntity> play_data) {
        this.play_data = play_data;
    }

    public void setPlayurl(PlayurlEntity playurl) {
        this.playurl = playurl;
    }

    public void setQuatity_flag(List<QuatityFlagEntity> quatity_flag) {
        this.quatity_flag = quatity_flag;
    }


    /**
     * Same fields as PlayurlEntity yet a distinct type, so one cannot stand in for the other
     * without copying each field.
     */
    public static class FilmFilesizesEntity {
        private String audiourl;
        private String hdurl;
        private String sdurl;
        private String soonurl;

        public String getAudiourl() {
            return audiourl;
        }

        public String getHdurl() {
            return hdurl;
        }

        public String getSdurl() {
            return sdurl;
        }

        public String getSoonurl() {
            return soonurl;
        }

        public void setAudiourl(String audiourl) {
            this.audiourl = audiourl;
        }

        public void setHdurl(String hdurl) {
            this.hdurl = hdurl;
        }

        public void setSdurl(String sdurl) {
            this.sdurl = sdurl;
        }

        public void setSoonurl(String soonurl) {
            this.soonurl = soonurl;
        }
    }

    /**
     * Sample values are empty strings, so check a URL for both null and empty before using it.
     */
    public static class PlayurlEntity {
        private String audiourl;
        private String hdurl;
        private String sdurl;
        private String soonurl;

        public String getAudiourl() {
            return audiourl;
        }

        public String getHdurl() {
            return hdurl;
        }

        public String getSdurl() {
            return sdurl;
        }

        public String getSoonurl() {
            return soonurl;
        }

        public void setAudiourl(String audiourl) {
            this.audiourl = audiourl;
        }

        public void setHdurl(String hdurl) {
            this.hdurl = hdurl;
        }

        public void setSdurl(String sdurl) {
            this.sdurl = sdurl;
        }

        public void setSoonurl(String soonurl) {
            this.soonurl = soonurl;
        }
    }

    /**
     * Separate from VIPPlayBean.PlayDataEntity despite having the same fields. The sample shows
     * key as a numeric String (1199) and filesize as empty, so check for empty before
     * Integer.parseInt or Double.parseDouble.
     */
    public static class PlayDataEntity {
        /**
         * filesize :
         * is_selected : 1
         * key : 1199
         * name : 01集
         */

        private String filesize;
        /**
         * Selection flag, sample 1; an int, unlike the String fields around it.
         */
        private int is_selected;
        private String key;
        private String name;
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

    /**
     * One quality option: key holds a short code such as hd and name holds its label.
     */
    public static class QuatityFlagEntity {
        /**
         * key : hd
         * name : 超清
         */

        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
