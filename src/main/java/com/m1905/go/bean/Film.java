/*
 * Response wrapper for a film detail page. Film adds only data, a DetailEntity that extends
 * BaseMovie with extra fields: brand info, comment settings, download quality flags, news videos,
 * the play urls, recommended and related movies, and cast. The nested entity classes are plain
 * Serializable holders with getters and setters that a JSON mapper or caller fills. None of them
 * validate or derive values, so any absent field reads null, or 0 for the int flags.
 */
package com.m1905.go.bean;

import java.io.Serializable;
import java.util.List;

public class Film extends BaseBean {
  private DetailEntity data;

  public DetailEntity getData() {
    return data;
  }

  public void setData(DetailEntity data) {
    this.data = data;
  }

  public static class DetailEntity extends BaseMovie {

    private String brands;
    private String brandslogo;
    private String commentid;
    /**
     * Quality options as key/name pairs. DefinitionBean's constructor takes
     * VideoBean.QuatityFlagBean rather than this type, so building DefinitionBeans from these
     * entries means copying key and name by hand.
     */
    private List<DownloadFlagEntity> downloadFlag;
    /**
     * Integer flags rather than booleans, so the code reading them decides which values count as
     * on. Both read 0 when absent.
     */
    private int is_comments_show;
    private int is_comments_submit;
    /**
     * newsVideo and recommendmovies are single wrapper objects that hold a title and a list, while
     * relatemovies is a bare list with no title.
     */
    private NewsVideoEntity newsVideo;
    /**
     * Three url strings, one per quality, and any of them may be null when the source omits it.
     */
    private PlayUrlEntity playUrl;
    private RecommendmoviesEntity recommendmovies;
    private List<BaseMovie> relatemovies;
    private String slt_video_id;
    private List<BaseStar> star;
    private String topicurl;
    private String turnoff;

    public String getBrands() {
      return brands;
    }

    public String getBrandslogo() {
      return brandslogo;
    }

    public String getCommentid() {
      return commentid;
    }

    public List<DownloadFlagEntity> getDownloadFlag() {
      return downloadFlag;
    }

    public int getIs_comments_show() {
      return is_comments_show;
    }

    public int getIs_comments_submit() {
      return is_comments_submit;
    }

    public NewsVideoEntity getNewsVideo() {
      return newsVideo;
    }

    public PlayUrlEntity getPlayUrl() {
      return playUrl;
    }

    public RecommendmoviesEntity getRecommendmovies() {
      return recommendmovies;
    }

    public List<BaseMovie> getRelatemovies() {
      return relatemovies;
    }

    public String getSlt_video_id() {
      return slt_video_id;
    }

    public List<BaseStar> getStar() {
      return star;
    }

    public String getTopicurl() {
      return topicurl;
    }

    public String getTurnoff() {
      return turnoff;
    }

    public void setBrands(String brands) {
      this.brands = brands;
    }

    public void setBrandslogo(String brandslogo) {
      this.brandslogo = brandslogo;
    }

    public void setCommentid(String commentid) {
      this.commentid = commentid;
    }

    public void setDownloadFlag(List<DownloadFlagEntity> downloadFlag) {
      this.downloadFlag = downloadFlag;
    }

    public void setIs_comments_show(int is_comments_show) {
      this.is_comments_show = is_comments_show;
    }

    public void setIs_comments_submit(int is_comments_submit) {
      this.is_comments_submit = is_comments_submit;
    }

    public void setNewsVideo(NewsVideoEntity newsVideo) {
      this.newsVideo = newsVideo;
    }

    public void setPlayUrl(PlayUrlEntity playUrl) {
      this.playUrl = playUrl;
    }

    public void setRecommendmovies(RecommendmoviesEntity recommendmovies) {
      this.recommendmovies = recommendmovies;
    }

    public void setRelatemovies(List<BaseMovie> relatemovies) {
      this.relatemovies = relatemovies;
    }

    public void setSlt_video_id(String slt_video_id) {
      this.slt_video_id = slt_video_id;
    }

    public void setStar(List<BaseStar> star) {
      this.star = star;
    }

    public void setTopicurl(String topicurl) {
      this.topicurl = topicurl;
    }

    public void setTurnoff(String turnoff) {
      this.turnoff = turnoff;
    }

    /**
     * Titled list of recommended movies. relatetitle is set independently of the list, so an empty
     * or null list can still carry a title.
     */
    public static class RecommendmoviesEntity implements Serializable {
      private String relatetitle;
      private List<BaseMovie> list;

      public String getRelatetitle() {
        return relatetitle;
      }

      public List<BaseMovie> getList() {
        return list;
      }

      public void setRelatetitle(String relatetitle) {
        this.relatetitle = relatetitle;
      }

      public void setList(List<BaseMovie> list) {
        this.list = list;
      }
    }

    /**
     * Same title-plus-list shape as RecommendmoviesEntity, but the items are BaseVideo rather than
     * BaseMovie.
     */
    public static class NewsVideoEntity implements Serializable {
      private List<BaseVideo> list;
      private String videotitle;

      public List<BaseVideo> getList() {
        return list;
      }

      public String getVideotitle() {
        return videotitle;
      }

      public void setList(List<BaseVideo> list) {
        this.list = list;
      }

      public void setVideotitle(String videotitle) {
        this.videotitle = videotitle;
      }
    }

    /**
     * Same three url fields as DrmInfo and FilmGenneralPlayUrlBean.Data, without a token. The
     * classes share no type, so values move between them field by field.
     */
    public static class PlayUrlEntity implements Serializable {
      private String hdUrl;
      private String sdUrl;
      private String soonUrl;

      public String getHdUrl() {
        return hdUrl;
      }

      public String getSdUrl() {
        return sdUrl;
      }

      public String getSoonUrl() {
        return soonUrl;
      }

      public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
      }

      public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
      }

      public void setSoonUrl(String soonUrl) {
        this.soonUrl = soonUrl;
      }
    }

    /**
     * One download quality choice as key and name strings, with no further checks.
     */
    public static class DownloadFlagEntity implements Serializable {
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
}
