/*
 * Serializable bean describing one video item, with its values kept as strings. Numeric fields
 * such as id, filmid, movieid, type, vipid, time and price are stored as text and turned into
 * numbers through NumberParser each time their getter runs, while the other getters return the
 * stored text unchanged. getScore is the one getter that normalizes its field and writes it back,
 * and isADTag is the one boolean, set locally rather than parsed.
 */
package com.m1905.go.bean;

import java.io.Serializable;

import unnamed.NumberParser;

public class BaseMovie implements Serializable {

	/**
	 * Video type codes are ints, the same type getType returns after parsing the string type
	 * field; 1, 2, 7 and 14 are the values given names here.
	 */
	public static final int VIDEO_TYPE_OTHER = 1;
	public static final int VIDEO_TYPE_VOD = 2;
	public static final int VIDEO_TYPE_VIP = 7;
	public static final int VIDEO_TYPE_MICO_FILM = 14;
	public static final int TAG_FREE_LIMIT = 1;
	public static final int TGA_PRE_SELL = 2;
	/**
	 * 全部：点播和包月
	 */
	public static final int TGA_SELL_TYPE_ALL = 0;
	/**
	 * 点播
	 */
	public static final int TGA_SELL_TYPE_VOD = 1;
	/**
	 * 包月
	 */
	public static final int TGA_SELL_TYPE_MONTH = 2;

	private String actor;
	private String area;
	private String bmonth;

	private String description;

	private String director;
	private String downloadfile;

	private String duration;// 时长

	private String img;

	private String free_lefttime;

	/**
	 * Starts as an empty string, not null, so getId called before setId hands an empty string to
	 * NumberParser rather than null.
	 */
	private String id = "";

	private String prevueurl;

	private String score;
	private String shareurl;
	private String soonUrl;
	private String time;

	private String title;
	private String type;
	private String url;
	private String url_router;
	private String years;

	/**
	 * Defaults to false and changes only through setADTag; unlike the other fields it is never
	 * parsed from text.
	 */
	private boolean isADTag = false;

	private String thumb;// 大图
	private String cross_img;// 横大图
	private String play_title;

	/**
	 * 主演
	 */
	private String starring;

	private String clime;

	private String vipid;

	private String mdbid;

	private String fruntime;

	private String fid;
	private String filmid;
	private String movieid;
	private String flackthumb;
	private String bucket;

	private String mtype;

	private String mtype_no;
	private String istrailervideo;

	private String contentid;
	private String freetime;
	private String price;

	public String getActor() {
		return actor;
	}

	public String getArea() {
		return area;
	}

	public String getBmonth() {
		return bmonth;
	}

	public String getBucket() {
		return bucket;
	}

	public String getClime() {
		return clime;
	}

	public String getContentid() {
		return contentid;
	}

	public String getCross_img() {
		return cross_img;
	}

	public String getDescription() {
		return description;
	}

	public String getDirector() {
		return director;
	}

	public String getDownloadfile() {
		return downloadfile;
	}

	public String getDuration() {
		return duration;
	}

	public String getFid() {
		return fid;
	}

	/**
	 * filmid, movieid and id are three separate text fields, each parsed on its own, so setting
	 * one does not affect the others.
	 */
	public int getFilmid() {
		return NumberParser.parseInt(filmid);
	}

	public String getFlackthumb() {
		return flackthumb;
	}

	public String getFree_lefttime() {
		return free_lefttime;
	}

	public String getFreetime() {
		return freetime;
	}

	public String getFruntime() {
		return fruntime;
	}

	public int getId() {
		return NumberParser.parseInt(id);
	}

	public String getImg() {
		return img;
	}

	public String getIstrailervideo() {
		return istrailervideo;
	}

	public String getMdbid() {
		return mdbid;
	}

	public int getMovieid() {
		return NumberParser.parseInt(movieid);
	}

	public String getMtype() {
		return mtype;
	}

	public String getMtype_no() {
		return mtype_no;
	}

	public String getPlay_title() {
		return play_title;
	}

	public String getPrevueurl() {
		return prevueurl;
	}

	/**
	 * Parsed on each call from the stored string, so the text last passed to setPrice decides the
	 * result; nothing is cached.
	 */
	public double getPrice() {
		return NumberParser.parseDouble(price);
	}

	/**
	 * 评分保留一位小数；不在 (0, 10) 之内时记为 10
	 */
	public String getScore() {
		// Given a parsed value of 8.56, the middle branch formats "8.6"; a value of 12 takes the
		// first branch and 0 or -3 take the last, both giving "10".
		float fScore = NumberParser.parseFloat(score, 10.0F);
		if (fScore >= 10.0F) {
			// The normalized text replaces the field, so after the first call the raw value from
			// setScore is no longer held.
			score = "10";
		} else if (fScore > 0.0F && fScore < 10.0F) {
			// String.format uses the default locale, so the decimal separator can be a comma on
			// some devices.
			score = String.format("%.1f", fScore);
		} else {
			score = "10";
		}
		return score;
	}

	public String getShareurl() {
		return shareurl;
	}

	public String getSoonUrl() {
		return soonUrl;
	}

	public String getStarring() {
		return starring;
	}

	public String getThumb() {
		return thumb;
	}

	/**
	 * Parsed to a long, unlike the int-valued getters, so the text can hold values beyond the int
	 * range.
	 */
	public long getTime() {
		return NumberParser.parseLong(time);
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return NumberParser.parseInt(type);
	}

	public String getUrl() {
		return url;
	}

	public String getUrl_router() {
		return url_router;
	}

	public int getVipid() {
		return NumberParser.parseInt(vipid);
	}

	public String getYears() {
		return years;
	}

	public boolean isADTag() {
		return isADTag;
	}

	public void setADTag(boolean isADTag) {
		this.isADTag = isADTag;
	}

	public void setActor(String actor) {
		this.actor = actor;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBmonth(String bmonth) {
		this.bmonth = bmonth;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	public void setClime(String clime) {
		this.clime = clime;
	}

	public void setContentid(String contentid) {
		this.contentid = contentid;
	}

	public void setCross_img(String cross_img) {
		this.cross_img = cross_img;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public void setDownloadfile(String downloadfile) {
		this.downloadfile = downloadfile;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	/**
	 * The parameter is named fullfid but is stored as fid unchanged, and getFid returns it as
	 * text, not as a parsed number like getFilmid.
	 */
	public void setFid(String fullfid) {
		this.fid = fullfid;
	}

	public void setFilmid(String filmid) {
		this.filmid = filmid;
	}

	public void setFlackthumb(String flackthumb) {
		this.flackthumb = flackthumb;
	}

	public void setFree_lefttime(String free_lefttime) {
		this.free_lefttime = free_lefttime;
	}

	public void setFreetime(String freetime) {
		this.freetime = freetime;
	}

	public void setFruntime(String fruntime) {
		this.fruntime = fruntime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setIstrailervideo(String istrailervideo) {
		this.istrailervideo = istrailervideo;
	}

	public void setMdbid(String mdbid) {
		this.mdbid = mdbid;
	}

	public void setMovieid(String movieid) {
		this.movieid = movieid;
	}

	public void setMtype(String mtype) {
		this.mtype = mtype;
	}

	public void setMtype_no(String mtype_no) {
		this.mtype_no = mtype_no;
	}

	public void setPlay_title(String play_title) {
		this.play_title = play_title;
	}

	public void setPrevueurl(String prevueurl) {
		this.prevueurl = prevueurl;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}

	public void setSoonUrl(String soonUrl) {
		this.soonUrl = soonUrl;
	}

	public void setStarring(String starring) {
		this.starring = starring;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUrl_router(String url_router) {
		this.url_router = url_router;
	}

	public void setVipid(String vipid) {
		this.vipid = vipid;
	}

	public void setYears(String years) {
		this.years = years;
	}
}
