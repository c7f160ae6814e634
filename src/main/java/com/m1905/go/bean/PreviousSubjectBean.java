/*
 * Models a paged result of grouped entries: the outer bean wraps one Data, whose list holds
 * entries of the nested type List, each carrying its own list of RecommendMovies. Data keeps
 * count, pi and ps as Strings next to an int totalPage. All three nested types are static and
 * implement Serializable, so the object graph below Data can go through Java serialization when
 * the concrete lists used are serializable. Every accessor only stores or returns a value.
 */
package com.m1905.go.bean;

import java.io.Serializable;

public class PreviousSubjectBean extends BaseBean {
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * No serialVersionUID is declared on any of these nested types, so the JVM derives one from
	 * each class's shape and adding or removing fields stops older serialized data from being
	 * read.
	 */
	public static class Data implements java.io.Serializable {
		private String count;
		private String pi;
		private String ps;
		/**
		 * Inside PreviousSubjectBean the simple name List means the nested class declared below,
		 * so the JDK list type has to be written as java.util.List here and in every signature
		 * that uses it.
		 */
		private java.util.List<List> list;
		/**
		 * An int, so it reads 0 when never set, while count, pi and ps are Strings and need
		 * parsing before any arithmetic.
		 */
		private int totalPage;

		public int getTotalPage() {
			return totalPage;
		}

		public void setTotalPage(int totalPage) {
			this.totalPage = totalPage;
		}




		public String getCount() {
			return count;
		}

		public java.util.List<List> getList() {
			return list;
		}

		public String getPi() {
			return pi;
		}

		public String getPs() {
			return ps;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public void setList(java.util.List<List> recommendmovies) {
			this.list = recommendmovies;
		}

		public void setPi(String pi) {
			this.pi = pi;
		}

		public void setPs(String ps) {
			this.ps = ps;
		}
	}


	/**
	 * Shadows java.util.List for the whole outer class; each java.util.List<List> in Data refers
	 * to this type, so renaming it means updating those signatures too.
	 */
	public static class List implements java.io.Serializable{
		private String id;
		private String title;
		private String img;
		private String yimg;
		/**
		 * An int here, but type in RecommendMovies is a String, so values from the two levels
		 * cannot be compared without conversion.
		 */
		private int type;
		private String ipadimg;
		private String url;
		private String count;
		private String description;
		private String typeid;
		private java.util.List<RecommendMovies> recommendmovies;

		private String style;

		public String getStyle() {
			return style;
		}

		public void setStyle(String style) {
			this.style = style;
		}

		public String getTypeid() {
			return typeid;
		}

		public void setTypeid(String typeid) {
			this.typeid = typeid;
		}

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getImg() {
			return img;
		}

		public String getYimg() {
			return yimg;
		}

		public int getType() {
			return type;
		}

		public String getIpadimg() {
			return ipadimg;
		}

		public String getUrl() {
			return url;
		}

		public String getCount() {
			return count;
		}

		public String getDescription() {
			return description;
		}

		/**
		 * PreviousSubjectBean.RecommendMovies names the same static nested class as the field's
		 * element type; the qualifier changes nothing.
		 */
		public java.util.List<PreviousSubjectBean.RecommendMovies> getRecommendmovies() {
			return recommendmovies;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public void setYimg(String yimg) {
			this.yimg = yimg;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setIpadimg(String ipadimg) {
			this.ipadimg = ipadimg;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setRecommendmovies(java.util.List<PreviousSubjectBean.RecommendMovies> recommendmovies) {
			this.recommendmovies = recommendmovies;
		}


	}


	/**
	 * Every field is a String, including score, type and istrailervideo, so numeric or flag use
	 * needs parsing and a null check for unset values.
	 */
	public static class RecommendMovies implements Serializable {
		private String title;
		private String url;
		private String movieid;
		private String img;
		private String url_router;
		private String score;
		private String bmonth;
		private String type;
		private String description;
		private String istrailervideo;
		private String vipid;
		private String filmid;

		public String getTitle() {
			return title;
		}

		public String getUrl() {
			return url;
		}

		public String getMovieid() {
			return movieid;
		}

		public String getImg() {
			return img;
		}

		public String getUrl_router() {
			return url_router;
		}

		public String getScore() {
			return score;
		}

		public String getBmonth() {
			return bmonth;
		}

		public String getType() {
			return type;
		}

		public String getDescription() {
			return description;
		}

		public String getIstrailervideo() {
			return istrailervideo;
		}

		public String getVipid() {
			return vipid;
		}

		public String getFilmid() {
			return filmid;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setMovieid(String movieid) {
			this.movieid = movieid;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public void setUrl_router(String url_router) {
			this.url_router = url_router;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public void setBmonth(String bmonth) {
			this.bmonth = bmonth;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setIstrailervideo(String istrailervideo) {
			this.istrailervideo = istrailervideo;
		}

		public void setVipid(String vipid) {
			this.vipid = vipid;
		}

		public void setFilmid(String filmid) {
			this.filmid = filmid;
		}
	}
}
