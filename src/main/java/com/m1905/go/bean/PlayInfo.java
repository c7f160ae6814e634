/*
 * Wraps one serializable DataEntity holding three URL strings, hdUrl, sdUrl and soonUrl; nothing
 * here chooses between them, so callers pick one and must handle any that are null.
 */
package com.m1905.go.bean;

import java.io.Serializable;

public class PlayInfo extends BaseBean {


	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public static class DataEntity implements Serializable{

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
}
