/*
 * Holds a film detail record: the outer bean wraps one Data object carrying text fields, a double
 * score, the int fruntime and type, and two lists of video items typed NewsVideo and AdvanceVidel.
 * Setters store values unchanged, but the getters for movieid, mtype, director and starring
 * normalize on read. The mtype, director and starring getters also write the normalized string
 * back into the field, so the stored value changes on the first read. NewsVideo and AdvanceVidel
 * hold identical plain fields with no logic.
 */
package com.m1905.go.bean;

import java.util.List;

import unnamed.StringUtils;

public class OtherFilmDetailBean extends BaseBean {


	/**
	 * Null until setData is called, so code that reads getData() must check for null before
	 * touching any of its fields.
	 */
	private Data	data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Static nested class, so it can be created without an OtherFilmDetailBean instance, unlike
	 * NewsVideo and AdvanceVidel below.
	 */
	public static class Data {
		private String filmid;
		private String movieid;
		private String img;
		private String title;
		private int type;
		private String shareurl;
		private String url;
		private String description;
		/**
		 * score and fruntime are primitives, so both read 0 when never set rather than null.
		 */
		private double score;
		private int fruntime;
		private String mtype;
		private List<NewsVideo> newsVideo;
		private List<AdvanceVidel> advanceVideo;
		private String director;
		private String starring;
		private String years;
		private String clime;

		public String getFilmid() {
			return filmid;
		}

		public String getMovieid() {
			// Returns "0" whenever StringUtils.isEmpty reports the field empty, so callers get
			// "0" rather than the empty value. The setter still stores whatever it is given.
			return StringUtils.isEmpty(movieid) ? "0" : movieid;
		}

		public String getImg() {
			return img;
		}

		public String getTitle() {
			return title;
		}

		public int getType() {
			return type;
		}

		public String getShareurl() {
			return shareurl;
		}

		public String getUrl() {
			return url;
		}

		public String getDescription() {
			return description;
		}

		public double getScore() {
			return score;
		}

		public int getFruntime() {
			return fruntime;
		}

		public String getMtype() {
			// whitespace-separated genres are joined with "/"
			if (!StringUtils.isEmpty(mtype)) {
				// The joined form is stored back into mtype, so later calls see it already
				// converted; for example "A  B" with two spaces becomes "A/B", and leading
				// whitespace yields a leading "/".
				mtype = mtype.replaceAll("\\s+", "/");
			}
			return mtype;
		}

		public List<NewsVideo> getNewsVideo() {
			return newsVideo;
		}

		public List<AdvanceVidel> getAdvanceVideo() {
			return advanceVideo;
		}

		public String getDirector() {
			// "," or "|" separators are replaced with "/"
			if (!StringUtils.isEmpty(director)) {
				// Only one separator kind is handled per call: when a comma is present, pipes are
				// left alone, so "A,B|C" gives "A/B|C"; the result is stored back into director.
				if (director.contains(",")) {
					director=director.replace(",", "/");
				} else if (director.contains("|")){
					director =director.replace("|", "/");

				}
			}
			return director;
		}

		public String getStarring() {
			// line breaks between names are replaced with "/"
			if (!StringUtils.isEmpty(starring)) {
				// replaceAll reads the pattern as a regex matching only a carriage return followed
				// by a line feed, so "A\r\nB" becomes "A/B" while a bare "\n" is kept; the result
				// replaces the stored field.
				starring = starring.replaceAll("\r\n", "/");
			}
			return starring;
		}

		public String getYears() {
			return years;
		}

		public String getClime() {
			return clime;
		}

		public void setFilmid(String filmid) {
			this.filmid = filmid;
		}

		public void setMovieid(String movieid) {
			this.movieid = movieid;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setShareurl(String shareurl) {
			this.shareurl = shareurl;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setScore(double score) {
			this.score = score;
		}

		public void setFruntime(int fruntime) {
			this.fruntime = fruntime;
		}

		public void setMtype(String mtype) {
			this.mtype = mtype;
		}

		public void setNewsVideo(List<NewsVideo> newsVideo) {
			this.newsVideo = newsVideo;
		}

		public void setAdvanceVideo(List<AdvanceVidel> advanceVideo) {
			this.advanceVideo = advanceVideo;
		}

		public void setDirector(String director) {
			this.director = director;
		}

		public void setStarring(String starring) {
			this.starring = starring;
		}

		public void setYears(String years) {
			this.years = years;
		}

		public void setClime(String clime) {
			this.clime = clime;
		}
	}


	/**
	 * Non-static inner class: by Java rules each instance needs an enclosing OtherFilmDetailBean,
	 * created as outer.new NewsVideo().
	 */
	public class NewsVideo {
			private String title;
			private int time;
			private String img;
			private int type;
			private String url;
			private String shareurl;
			private String videoid;
			private String soonUrl;

			public String getTitle() {
				return title;
			}

			public int getTime() {
				return time;
			}

			public String getImg() {
				return img;
			}

			public int getType() {
				return type;
			}

			public String getUrl() {
				return url;
			}

			public String getShareurl() {
				return shareurl;
			}

			public String getVideoid() {
				return videoid;
			}

			public String getSoonUrl() {
				return soonUrl;
			}

			public void setSoonUrl(String soonUrl) {
				this.soonUrl = soonUrl;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public void setTime(int time) {
				this.time = time;
			}

			public void setImg(String img) {
				this.img = img;
			}

			public void setType(int type) {
				this.type = type;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public void setShareurl(String shareurl) {
				this.shareurl = shareurl;
			}

			public void setVideoid(String videoid) {
				this.videoid = videoid;
			}
		}



	/**
	 * Declares the same eight fields as NewsVideo, but the two are unrelated types, so a
	 * List<NewsVideo> cannot be assigned where a List<AdvanceVidel> is expected; it is also
	 * non-static and needs an enclosing outer instance.
	 */
	public class AdvanceVidel {

		private String title;
		private int time;
		private String img;
		private int type;
		private String url;
		private String shareurl;
		private String videoid;
		private String soonUrl;

		public String getTitle() {
			return title;
		}

		public int getTime() {
			return time;
		}

		public String getImg() {
			return img;
		}

		public int getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}

		public String getShareurl() {
			return shareurl;
		}

		public String getVideoid() {
			return videoid;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getSoonUrl() {
			return soonUrl;
		}

		public void setSoonUrl(String soonUrl) {
			this.soonUrl = soonUrl;
		}

		public void setTime(int time) {
			this.time = time;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setShareurl(String shareurl) {
			this.shareurl = shareurl;
		}

		public void setVideoid(String videoid) {
			this.videoid = videoid;
		}
	}

}
