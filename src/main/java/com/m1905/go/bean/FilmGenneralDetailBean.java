/*
 * Response wrapper for a general film detail, whose Data extends BaseMovie with its own film id,
 * type number, image orientation, free-viewing window, download quality pairs, cast, news and
 * advance video lists, and play urls. Pair, NewsVideo, PlayUrl and AdvanceVideo are plain holders
 * used as Data's field types, and each has a toString that prints every field. Data overrides the
 * film id and type number accessors, so code that treats it as a BaseMovie reads this class's own
 * fields.
 */
package com.m1905.go.bean;

import java.util.List;

public class FilmGenneralDetailBean extends BaseBean {
  private Data data;

  public Data getData() {
    return data;
  }

  public void setData(Data data) {
    this.data = data;
  }

  /**
   * Key/name pair for a download quality choice. toString renders a pair with key a and name b as
   * Pair [key=a, name=b], and null fields print as null.
   */
  public static class Pair {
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

    @Override
    public String toString() {
      return "Pair [key=" + key + ", name=" + name + "]";
    }
  }

  /**
   * Describes one news video. videoid, time, playNum and type are ints that read 0 when absent, so
   * a real 0 cannot be told apart from a missing value, while the url fields are strings that read
   * null.
   */
  public static class NewsVideo {
    private int videoid;
    private String title;
    private String img;
    private int time;
    private int playNum;
    private int type;
    private String url;
    private String soonUrl;
    private String shareurl;

    public String getImg() {
      return img;
    }

    public int getPlayNum() {
      return playNum;
    }

    public String getShareurl() {
      return shareurl;
    }

    public String getSoonUrl() {
      return soonUrl;
    }

    public int getTime() {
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

    public int getVideoid() {
      return videoid;
    }

    public void setImg(String img) {
      this.img = img;
    }

    public void setPlayNum(int playNum) {
      this.playNum = playNum;
    }

    public void setShareurl(String shareurl) {
      this.shareurl = shareurl;
    }

    public void setSoonUrl(String soonUrl) {
      this.soonUrl = soonUrl;
    }

    public void setTime(int time) {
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

    public void setVideoid(int videoid) {
      this.videoid = videoid;
    }

    @Override
    public String toString() {
      // Lists all nine fields in declaration order, and null string fields print as null rather
      // than being skipped.
      return "NewsVideo [videoid=" + videoid + ", title=" + title + ", img=" + img + ", time=" + time
          + ", playNum=" + playNum + ", type=" + type + ", url=" + url + ", soonUrl=" + soonUrl
          + ", shareurl=" + shareurl + "]";
    }
  }

  /**
   * Holds three quality urls. The same shape appears as FilmGenneralPlayUrlBean.Data and Film's
   * PlayUrlEntity, but the types are unrelated, so values have to be copied field by field.
   */
  public static class PlayUrl {
    private String soonUrl;
    private String hdUrl;
    private String sdUrl;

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

    @Override
    public String toString() {
      return "PlayUrl [soonUrl=" + soonUrl + ", hdUrl=" + hdUrl + ", sdUrl=" + sdUrl + "]";
    }
  }

  /**
   * Has the same fields as NewsVideo plus imgorient. The two classes are unrelated types, so a
   * NewsVideo list cannot hold AdvanceVideo entries without conversion.
   */
  public static class AdvanceVideo {
    private int videoid;
    private String title;
    private String img;
    private int time;
    private int playNum;
    private int type;
    private String url;
    private String soonUrl;
    private String shareurl;
    private String imgorient;

    public String getImg() {
      return img;
    }

    public String getImgorient() {
      return imgorient;
    }

    public int getPlayNum() {
      return playNum;
    }

    public String getShareurl() {
      return shareurl;
    }

    public String getSoonUrl() {
      return soonUrl;
    }

    public int getTime() {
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

    public int getVideoid() {
      return videoid;
    }

    public void setImg(String img) {
      this.img = img;
    }

    public void setImgorient(String imgorient) {
      this.imgorient = imgorient;
    }

    public void setPlayNum(int playNum) {
      this.playNum = playNum;
    }

    public void setShareurl(String shareurl) {
      this.shareurl = shareurl;
    }

    public void setSoonUrl(String soonUrl) {
      this.soonUrl = soonUrl;
    }

    public void setTime(int time) {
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

    public void setVideoid(int videoid) {
      this.videoid = videoid;
    }

    @Override
    public String toString() {
      // Prints the nine NewsVideo fields followed by imgorient.
      return "AdvanceVideo [videoid=" + videoid + ", title=" + title + ", img=" + img + ", time="
          + time + ", playNum=" + playNum + ", type=" + type + ", url=" + url + ", soonUrl="
          + soonUrl + ", shareurl=" + shareurl + ", imgorient=" + imgorient + "]";
    }
  }

  /**
   * Detail data merged with the BaseMovie fields and filled by JSON or by callers. Nothing here
   * checks that the free window's start comes before its end.
   */
  public static class Data extends BaseMovie {
    /**
     * This class's own id field. Because getFilmid is overridden, calls through a BaseMovie
     * reference return this value.
     */
    private int filmid;

    /**
     * Backs the overridden getMtype_no and setMtype_no, so reads and writes through a BaseMovie
     * reference use this field.
     */
    private String mtype_no;
    private String imgorient;
    /**
     * Kept as raw strings, so comparing or parsing the free window is left to callers.
     */
    private String free_starttime;
    private String free_endtime;
    /**
     * Quality choices as Pair entries. They run alongside playUrl's three urls, but no code links
     * the two.
     */
    private List<Pair> downloadFlag;
    private List<FilmStarBean> star;
    private List<NewsVideo> newsVideo;
    private List<AdvanceVideo> advanceVideo;
    /**
     * A single object, not a list, and null when the response carries no play urls.
     */
    private PlayUrl playUrl;

    public List<AdvanceVideo> getAdvanceVideo() {
      return advanceVideo;
    }

    public List<Pair> getDownloadFlag() {
      return downloadFlag;
    }

    @Override
    public int getFilmid() {
      return filmid;
    }

    public String getFree_endtime() {
      return free_endtime;
    }

    public String getFree_starttime() {
      return free_starttime;
    }

    public String getImgorient() {
      return imgorient;
    }

    @Override
    public String getMtype_no() {
      return mtype_no;
    }

    public List<NewsVideo> getNewsVideo() {
      return newsVideo;
    }

    public PlayUrl getPlayUrl() {
      return playUrl;
    }

    public List<FilmStarBean> getStar() {
      return star;
    }

    public void setAdvanceVideo(List<AdvanceVideo> advanceVideo) {
      this.advanceVideo = advanceVideo;
    }

    public void setDownloadFlag(List<Pair> downloadFlag) {
      this.downloadFlag = downloadFlag;
    }

    public void setFilmid(int filmid) {
      this.filmid = filmid;
    }

    public void setFree_endtime(String free_endtime) {
      this.free_endtime = free_endtime;
    }

    public void setFree_starttime(String free_starttime) {
      this.free_starttime = free_starttime;
    }

    public void setImgorient(String imgorient) {
      this.imgorient = imgorient;
    }

    @Override
    public void setMtype_no(String mtype_no) {
      this.mtype_no = mtype_no;
    }

    public void setNewsVideo(List<NewsVideo> newsVideo) {
      this.newsVideo = newsVideo;
    }

    public void setPlayUrl(PlayUrl playUrl) {
      this.playUrl = playUrl;
    }

    public void setStar(List<FilmStarBean> star) {
      this.star = star;
    }
  }
}
