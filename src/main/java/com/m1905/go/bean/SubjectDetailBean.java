/*
 * Holds a topic detail: SubjectDetailBean carries one Data, and Data carries the topic's text,
 * image and link strings, an int typeid, and two lists of Film and Video entries. Data, Film and
 * Video are non-static inner classes, so each Data is tied to an enclosing bean and each Film or
 * Video to a Data. Outside code must create them as bean.new Data() and data.new Film(). Apart
 * from the two list getters, every accessor just reads or writes one field.
 */
package com.m1905.go.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 专题
 * 
 */
public class SubjectDetailBean extends BaseBean {
	/**
	 * Null until setData is called, and getData then returns null, so callers must check it before
	 * reading any topic field.
	 */
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Serializable with a fixed serialVersionUID of 1; changing that number makes Data objects
	 * serialized under the old value fail to deserialize.
	 */
	public class Data implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * These give names to the int values 0 and 5 through 8 for typeid. Nothing in this class
		 * checks that typeid holds one of them, so setTypeid accepts any int.
		 */
		public static final int TOPIC_TYPE_ALL = 0;
		public static final int TOPIC_TYPE_VIDEO = 5;
		public static final int TOPIC_TYPE_ARTICLE = 6;
		public static final int TOPIC_TYPE_FILM = 7;
		public static final int TOPIC_TYPE_MIX = 8;

		private String content;

		private List<Film> film;

		private String hdUrl;

		private String img;

		private String ipadimg;

		private String issn;

		private String share_des;

		private String share_img;

		private String shdUrl;

		private String sooUrl;

		private String title;

		/**
		 * A plain int, so it reads 0 when never set, which is the same number as TOPIC_TYPE_ALL.
		 */
		private int typeid;

		private String url;

		private List<Video> video;

		public String getContent() {
			return content;
		}

		/**
		 * The first call that finds film null creates and stores an empty list, so this never
		 * returns null. Items added to the returned list stay in the bean. After setFilm(null),
		 * the next call makes a fresh empty list again.
		 */
		public List<Film> getFilm() {
			if (null == film) {
				film = new ArrayList<Film>();
			}
			return film;
		}

		public String getHdUrl() {
			return hdUrl;
		}

		public String getImg() {
			return img;
		}

		public String getIpadimg() {
			return ipadimg;
		}

		public String getIssn() {
			return issn;
		}

		public String getShare_des() {
			return share_des;
		}

		public String getShare_img() {
			return share_img;
		}

		public String getShdUrl() {
			return shdUrl;
		}

		public String getSooUrl() {
			return sooUrl;
		}

		public String getTitle() {
			return title;
		}

		public int getTypeid() {
			return typeid;
		}

		public String getUrl() {
			return url;
		}

		/**
		 * Follows the same lazy rule as getFilm: a null video list is replaced by a stored empty
		 * ArrayList, so callers can iterate without a null check.
		 */
		public List<Video> getVideo() {
			if (null == video) {
				video = new ArrayList<Video>();
			}
			return video;
		}

		public void setContent(String content) {
			this.content = content;
		}

		/**
		 * Keeps the given list reference, so later changes the caller makes to that list show
		 * through getFilm.
		 */
		public void setFilm(List<Film> film) {
			this.film = film;
		}

		public void setHdUrl(String hdUrl) {
			this.hdUrl = hdUrl;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public void setIpadimg(String ipadimg) {
			this.ipadimg = ipadimg;
		}

		public void setIssn(String issn) {
			this.issn = issn;
		}

		public void setShare_des(String share_des) {
			this.share_des = share_des;
		}

		public void setShare_img(String share_img) {
			this.share_img = share_img;
		}

		public void setShdUrl(String shdUrl) {
			this.shdUrl = shdUrl;
		}

		public void setSooUrl(String sooUrl) {
			this.sooUrl = sooUrl;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTypeid(int typeid) {
			this.typeid = typeid;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setVideo(List<Video> video) {
			this.video = video;
		}

		/**
		 * An inner class of Data, so each Film holds a hidden reference to its Data. score is kept
		 * as a String, while power and type are ints that default to 0.
		 */
		public class Film implements Serializable {
			private static final long serialVersionUID = 1L;

			private String bmonth;

			private String description;

			private String filmid;

			private String img;

			private String istrailervideo;

			private String movieid;

			private int power;

			private String score;

			private String title;

			private int type;

			private String url;

			private String url_router;

			private String vipid;

			public String getBmonth() {
				return bmonth;
			}

			public String getDescription() {
				return description;
			}

			public String getFilmid() {
				return filmid;
			}

			public String getImg() {
				return img;
			}

			public String getIstrailervideo() {
				return istrailervideo;
			}

			public String getMovieid() {
				return movieid;
			}

			public int getPower() {
				return power;
			}

			public String getScore() {
				return score;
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

			public String getVipid() {
				return vipid;
			}

			public void setBmonth(String bmonth) {
				this.bmonth = bmonth;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public void setFilmid(String filmid) {
				this.filmid = filmid;
			}

			public void setImg(String img) {
				this.img = img;
			}

			public void setIstrailervideo(String istrailervideo) {
				this.istrailervideo = istrailervideo;
			}

			public void setMovieid(String movieid) {
				this.movieid = movieid;
			}

			public void setPower(int power) {
				this.power = power;
			}

			public void setScore(String score) {
				this.score = score;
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

			public void setVipid(String vipid) {
				this.vipid = vipid;
			}

		}

		/**
		 * An inner class of Data, like Film. time and type are ints that default to 0, and the
		 * three URL strings are separate fields with no fallback from one to another.
		 */
		public class Video implements Serializable {
			private static final long serialVersionUID = 1L;

			private String hdUrl;

			private String img;

			private String shdUrl;

			private String sooUrl;

			private int time;

			private String title;

			private int type;

			private String videoid;

			public String getHdUrl() {
				return hdUrl;
			}

			public String getImg() {
				return img;
			}

			public String getShdUrl() {
				return shdUrl;
			}

			public String getSooUrl() {
				return sooUrl;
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

			public String getVideoid() {
				return videoid;
			}

			public void setHdUrl(String hdUrl) {
				this.hdUrl = hdUrl;
			}

			public void setImg(String img) {
				this.img = img;
			}

			public void setShdUrl(String shdUrl) {
				this.shdUrl = shdUrl;
			}

			public void setSooUrl(String sooUrl) {
				this.sooUrl = sooUrl;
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

			public void setVideoid(String videoid) {
				this.videoid = videoid;
			}

		}
	}
}
