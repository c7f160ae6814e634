/*
 * Response bean that adds a nested AuthEntity payload to the message and Res inherited from
 * BaseBean. AuthEntity keeps every value as the raw string it was given. It converts code, id and
 * rightleft to numbers through NumberParser only when they are read, while the URLs, title and
 * flags come back as stored.
 */
package com.m1905.go.bean;

import java.io.Serializable;

import unnamed.NumberParser;

public class AuthInfo extends BaseBean {
	/**
	 * 401 无权访问（token 无效）
	 */
	public static final int RESULT_ERROR_TOKEN = 401;

	private AuthEntity data;

	public AuthEntity getData() {
		return data;
	}

	public void setData(AuthEntity data) {
		this.data = data;
	}

	public static class AuthEntity implements Serializable {
		/**
		 * CODE_SUCCESS is an int, so it compares directly with the parsed getCode result, while
		 * DRM_ON is a string like the value getDrmcontent returns.
		 */
		public static final int CODE_SUCCESS = 1;
		public static final String DRM_ON = "on";

		private String code;
		private String downloadfile;
		private String drmcontent;
		private String hdUrl;
		private String id;
		private String playurl;
		private String rightleft;
		private String sdUrl;
		private String soonUrl;
		private String title;
		private String turnoff;

		/**
		 * Parses on every call rather than caching, so a later setCode changes what this returns;
		 * the setter takes a string while this getter yields an int.
		 */
		public int getCode() {
			return NumberParser.parseInt(code);
		}

		public String getDownloadfile() {
			return downloadfile;
		}

		public String getDrmcontent() {
			return drmcontent;
		}

		public String getHdUrl() {
			return hdUrl;
		}

		public int getId() {
			return NumberParser.parseInt(id);
		}

		public String getPlayurl() {
			return playurl;
		}

		public long getRightleft() {
			return NumberParser.parseLong(rightleft);
		}

		public String getSdUrl() {
			return sdUrl;
		}

		public String getSoonUrl() {
			return soonUrl;
		}

		public String getTitle() {
			return title;
		}

		public String getTurnoff() {
			return turnoff;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setDownloadfile(String downloadfile) {
			this.downloadfile = downloadfile;
		}

		public void setDrmcontent(String drmcontent) {
			this.drmcontent = drmcontent;
		}

		public void setHdUrl(String hdUrl) {
			this.hdUrl = hdUrl;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setPlayurl(String playurl) {
			this.playurl = playurl;
		}

		public void setRightleft(String rightleft) {
			this.rightleft = rightleft;
		}

		public void setSdUrl(String sdUrl) {
			this.sdUrl = sdUrl;
		}

		public void setSoonUrl(String soonUrl) {
			this.soonUrl = soonUrl;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTurnoff(String turnoff) {
			this.turnoff = turnoff;
		}

	}
}
