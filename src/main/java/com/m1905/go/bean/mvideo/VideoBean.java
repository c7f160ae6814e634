/*
 * Holds the full detail of a single video: play addresses under several keys, film data, the
 * publishing account's tag data and engagement counters. It also marks itself as the video-info
 * row of a multi-item list. The outer class and every nested class implement Serializable, and the
 * nested beans are held as fields of the outer one, so serializing a VideoBean writes the whole
 * tree. Apart from getItemType, each method is a plain getter or setter with no validation.
 * getItemType returns TYPE_VIDEO_INFO (1) whatever the fields hold, so it never collides with the
 * 0 and 2 that RelateListItem returns.
 */
package com.m1905.go.bean.mvideo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class VideoBean implements Serializable,MultiItemEntity {
    /**
     * videoid is an int here but a String in RelateListItem, so an id passed between the two beans
     * needs conversion. Integer.parseInt, for example, throws on a non-numeric string.
     */
    private int videoid;
    /**
     * type is also an int here, whereas RelateListItem.type is a String.
     */
    private int type;
    private String title;
    private String thumb;
    private String report_type;
    private String summary;
    /**
     * comment_count and hits_count are Strings, so counting or sorting needs parsing first.
     */
    private String comment_count;
    /**
     * is_vote and is_collect are flags stored as Strings, while vote_count is an int. Neither
     * setter touches another field, so toggling a vote means updating is_vote and vote_count
     * separately.
     */
    private String is_vote;
    private String vote_type;
    private int vote_count;
    private String is_collect;
    private String collect_type;
    private String hits_count;
    private String share_url;
    private String share_thumb;
    private String relatefilm;
    private String contentid;
    /**
     * The top-level soonurl field is independent of playurl.soonurl, and neither setter keeps the
     * two in sync.
     */
    private PlayurlBean playurl;
    private String soonurl;
    /**
     * teleid is typed Object, so Java serialization of a VideoBean succeeds only if the value held
     * here is null or serializable.
     */
    private Object teleid;
    private String url;
    private String url_router;
    private String play_audio_url;
    /**
     * audioUrl and play_audio_url are separate fields with separate accessors, and setting one
     * does not change the other.
     */
    private String audioUrl;
    private String audio_filesize;
    private FilmInfoBean film_info;
    private MacctTagInfoBean macct_tag_info;
    private String duration;
    private String commentid;
    /**
     * des, summary and description are three distinct text fields, each read and written on its
     * own.
     */
    private String des;
    /**
     * Uses the same three keys as PlayurlBean: soonurl, sdurl and hdurl.
     */
    private VideoFilesizesBean video_filesizes;
    private String description;
    private String sec_token;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getDes() {
        return des;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public VideoFilesizesBean getVideo_filesizes() {
        return video_filesizes;
    }

    public void setVideo_filesizes(VideoFilesizesBean video_filesizes) {
        this.video_filesizes = video_filesizes;
    }

    public String getSec_token() {
        return sec_token;
    }

    public void setSec_token(String sec_token) {
        this.sec_token = sec_token;
    }

    /**
     * play_data and quatity_flag are ordinary instance fields even though they are declared after
     * some accessors. Either one may be null when not set.
     */
    private List<PlayDataEntity> play_data;
    private List<QuatityFlagBean> quatity_flag;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public int getVideoid() {
        return videoid;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getReport_type() {
        return report_type;
    }

    public String getSummary() {
        return summary;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getIs_vote() {
        return is_vote;
    }



    public String getVote_type() {
        return vote_type;
    }

    public int getVote_count() {
        return vote_count;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public String getHits_count() {
        return hits_count;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getRelatefilm() {
        return relatefilm;
    }

    public PlayurlBean getPlayurl() {
        return playurl;
    }

    public String getSoonurl() {
        return soonurl;
    }

    public String getUrl_router() {
        return url_router;
    }

    public String getPlay_audio_url() {
        return play_audio_url;
    }

    public String getAudio_filesize() {
        return audio_filesize;
    }

    public FilmInfoBean getFilm_info() {
        return film_info;
    }

    public MacctTagInfoBean getMacct_tag_info() {
        return macct_tag_info;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }


    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setIs_vote(String is_vote) {
        this.is_vote = is_vote;
    }

    public void setVote_type(String vote_type) {
        this.vote_type = vote_type;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
    }

    public void setHits_count(String hits_count) {
        this.hits_count = hits_count;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShare_thumb(String share_thumb) {
        this.share_thumb = share_thumb;
    }

    public void setRelatefilm(String relatefilm) {
        this.relatefilm = relatefilm;
    }

    public void setPlayurl(PlayurlBean playurl) {
        this.playurl = playurl;
    }

    public void setSoonurl(String soonurl) {
        this.soonurl = soonurl;
    }

    public void setUrl_router(String url_router) {
        this.url_router = url_router;
    }

    public void setPlay_audio_url(String play_audio_url) {
        this.play_audio_url = play_audio_url;
    }

    public void setAudio_filesize(String audio_filesize) {
        this.audio_filesize = audio_filesize;
    }

    public void setFilm_info(FilmInfoBean film_info) {
        this.film_info = film_info;
    }

    public void setMacct_tag_info(MacctTagInfoBean macct_tag_info) {
        this.macct_tag_info = macct_tag_info;
    }

    /**
     * Holds one String for each of soonurl, sdurl and hdurl, and any of them may be null.
     */
    public static class PlayurlBean implements Serializable{
        private String soonurl;
        private String sdurl;
        private String hdurl;

        public String getSoonurl() {
            return soonurl;
        }

        public String getSdurl() {
            return sdurl;
        }

        public String getHdurl() {
            return hdurl;
        }

        public void setSoonurl(String soonurl) {
            this.soonurl = soonurl;
        }

        public void setSdurl(String sdurl) {
            this.sdurl = sdurl;
        }

        public void setHdurl(String hdurl) {
            this.hdurl = hdurl;
        }
    }

    /**
     * Values such as score and mtype_no are Strings, while type and relate_video are ints. Each
     * setter stores its argument as given.
     */
    public static class FilmInfoBean implements Serializable{
        private String clk_img_url_router;
        private String film_fid;
        private String title;
        private int type;
        private String thumb;
        private String director;
        private String scanfilm_url_router;
        private String starring;
        /**
         * is_collect and collect_type exist both here and on VideoBean itself. The two levels are
         * separate fields, and nothing here keeps them in step.
         */
        private String is_collect;
        private String mtype_no;
        private String score;
        private String film_contentid;
        private int relate_video;
        private String contentid;
        private String collect_type;

        public String getClk_img_url_router() {
            return clk_img_url_router;
        }

        public String getFilm_fid() {
            return film_fid;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDirector() {
            return director;
        }


        public String getStarring() {
            return starring;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getMtype_no() {
            return mtype_no;
        }

        public String getScore() {
            return score;
        }

        public String getFilm_contentid() {
            return film_contentid;
        }

        public int getRelate_video() {
            return relate_video;
        }

        public void setClk_img_url_router(String clk_img_url_router) {
            this.clk_img_url_router = clk_img_url_router;
        }

        public String getContentid() {
            return contentid;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        public void setFilm_fid(String film_fid) {
            this.film_fid = film_fid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setDirector(String director) {
            this.director = director;
        }

        public void setStarring(String starring) {
            this.starring = starring;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public void setMtype_no(String mtype_no) {
            this.mtype_no = mtype_no;
        }

        public void setScanfilm_url_router(String scanfilm_url_router) {
            this.scanfilm_url_router = scanfilm_url_router;
        }

        public String getScanfilm_url_router() {
            return scanfilm_url_router;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setFilm_contentid(String film_contentid) {
            this.film_contentid = film_contentid;
        }

        public void setRelate_video(int relate_video) {
            this.relate_video = relate_video;
        }

        public String getCollect_type() {
            return collect_type;
        }

        public void setCollect_type(String collect_type) {
            this.collect_type = collect_type;
        }
    }

    /**
     * macct_id is an int here but a String in MacctSelAllBean and
     * RelateListItem.RelateMacctTagInfo, so comparing ids across these beans needs conversion.
     */
    public static class MacctTagInfoBean implements Serializable{
        private int macct_id;
        private int style;
        private String url_router;
        private String film_type;
        private String film_fid;
        private String title;
        private String icon;
        /**
         * fans_count is a String here but an int in RelateListItem.RelateMacctTagInfo.
         */
        private String fans_count;
        private String film_contentid;
        /**
         * is_follow is a primitive int, so it reads as 0 when never set.
         */
        private int is_follow;
        private String macct_levelname;
        private String follow_type;

        public String getFollow_type() {
            return follow_type;
        }

        public void setFollow_type(String follow_type) {
            this.follow_type = follow_type;
        }

        public String getFilm_type() {
            return film_type;
        }

        public void setFilm_type(String film_type) {
            this.film_type = film_type;
        }

        public String getMacct_levelname() {
            return macct_levelname;
        }

        public void setMacct_levelname(String macct_levelname) {
            this.macct_levelname = macct_levelname;
        }

        public int getMacct_id() {
            return macct_id;
        }

        public int getStyle() {
            return style;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getFilm_fid() {
            return film_fid;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getFans_count() {
            return fans_count;
        }

        public String getFilm_contentid() {
            return film_contentid;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setMacct_id(int macct_id) {
            this.macct_id = macct_id;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setUrl_router(String url_router) {
            this.url_router = url_router;
        }

        public void setFilm_fid(String film_fid) {
            this.film_fid = film_fid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setFans_count(String fans_count) {
            this.fans_count = fans_count;
        }

        public void setFilm_contentid(String film_contentid) {
            this.film_contentid = film_contentid;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }

    /**
     * One entry of play_data, pairing a key and a name with a url and a filesize. is_selected is
     * an int flag that defaults to 0, and nothing here ensures that only one entry in the list has
     * it set.
     */
    public static class PlayDataEntity implements Serializable{
        private String key;
        private String name;
        private String url;
        private String filesize;
        private int is_selected;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getFilesize() {
            return filesize;
        }

        public int getIs_selected() {
            return is_selected;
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

        public void setFilesize(String filesize) {
            this.filesize = filesize;
        }

        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }
    }

    public List<PlayDataEntity> getPlay_data() {
        return play_data;
    }

    public void setPlay_data(List<PlayDataEntity> play_data) {
        this.play_data = play_data;
    }

    public List<QuatityFlagBean> getQuatity_flag() {
        return quatity_flag;
    }

    public void setQuatity_flag(List<QuatityFlagBean> quatity_flag) {
        this.quatity_flag = quatity_flag;
    }

    /**
     * Carries only key and name, the same two fields that PlayDataEntity has, so entries in the
     * two lists can be matched by key.
     */
    public static class QuatityFlagBean implements Serializable{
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

    /**
     * Has the same field names as PlayurlBean but is a separate class, so one cannot stand in for
     * the other.
     */
    public static class VideoFilesizesBean implements Serializable{
        private String soonurl;
        private String sdurl;
        private String hdurl;

        public String getSoonurl() {
            return soonurl;
        }

        public String getSdurl() {
            return sdurl;
        }

        public String getHdurl() {
            return hdurl;
        }

        public void setSoonurl(String soonurl) {
            this.soonurl = soonurl;
        }

        public void setSdurl(String sdurl) {
            this.sdurl = sdurl;
        }

        public void setHdurl(String hdurl) {
            this.hdurl = hdurl;
        }
    }

    /**
     * The row type is constant and does not depend on any field, unlike RelateListItem, which
     * reads style.
     */
    @Override
    public int getItemType() {
        return MultiItemEntityTypeConstant.TYPE_VIDEO_INFO;
    }
}
