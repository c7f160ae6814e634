/*
 * Extends the home list item with the fields of one short comment: user, comment and topic ids,
 * time strings, location, film score, images and a few extra strings. Every member is a plain
 * getter or setter over a private field, with no checks or conversions. The class does not
 * override writeToParcel or CREATOR, so parcelling an instance writes only the inherited fields,
 * and reading it back gives a plain BaseNewHome_ListBean.
 */
package com.m1905.go.bean;

/**
 * 我的短评 列表
 *
 */

public class BaseNewHome_MyCommentListBean extends BaseNewHome_ListBean {
	
	/**
	 * user_id and comment_id are ints and topic_id is a long, so each reads 0 until set. The other
	 * fields here are strings that read null.
	 */
	private int user_id; // 用户id
	
	private String m_time;
	
	private String d_time;
	
	private String ip_location; // 地区
	
	private int comment_id; // 短评id
	
	private long topic_id; // 主题id
	
	private String topic_url; // 主题地址
	
	private String topic_title; // 主题标题
	
	private String img;
	
	private String stares;
	
	/**
	 * Separate from the inherited score field; setting one does not change the other.
	 */
	private String film_score; // 评分
	
	private String comment_time; // 评论/回复时间
	
	private String cross_img;
	
	
	/**
	 * Kept apart from the inherited price field; setPriceX leaves price unchanged.
	 */
	private String priceX;

	public String getClime() {
		return clime;
	}

	public int getComment_id() {
		return comment_id;
	}
	
	public String getComment_time() {
		return comment_time;
	}
	
	public String getCross_img() {
		return cross_img;
	}
	
	public String getD_time() {
		return d_time;
	}
	
	public String getFilm_score() {
		return film_score;
	}
	
	public String getImg() {
		return img;
	}
	
	public String getIp_location() {
		return ip_location;
	}
	
	public String getM_time() {
		return m_time;
	}
	
	public String getMtype() {
		return mtype;
	}

	public String getPriceX() {
		return priceX;
	}

	public String getStares() {
		return stares;
	}

	public long getTopic_id() {
		return topic_id;
	}

	public String getTopic_title() {
		return topic_title;
	}

	public String getTopic_url() {
		return topic_url;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setClime(String clime) {
		this.clime = clime;
	}

	public void setComment_id(int comment_id) {
		this.comment_id = comment_id;
	}

	public void setComment_time(String comment_time) {
		this.comment_time = comment_time;
	}

	public void setCross_img(String cross_img) {
		this.cross_img = cross_img;
	}

	public void setD_time(String d_time) {
		this.d_time = d_time;
	}

	public void setFilm_score(String film_score) {
		this.film_score = film_score;
	}

	public void setImg(String img) {
		this.img = img;
	}
	
	public void setIp_location(String ip_location) {
		this.ip_location = ip_location;
	}
	
	public void setM_time(String m_time) {
		this.m_time = m_time;
	}
	
	public void setMtype(String mtype) {
		this.mtype = mtype;
	}
	
	public void setPriceX(String priceX) {
		this.priceX = priceX;
	}
	
	public void setStares(String stares) {
		this.stares = stares;
	}
	
	public void setTopic_id(long topic_id) {
		this.topic_id = topic_id;
	}
	
	public void setTopic_title(String topic_title) {
		this.topic_title = topic_title;
	}
	
	public void setTopic_url(String topic_url) {
		this.topic_url = topic_url;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	/**
	 * mtype and clime are declared after the accessors that use them. Java allows this because the
	 * order of field declarations does not affect method bodies.
	 */
	private String mtype;

	private String clime;
}
