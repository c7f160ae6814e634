/*
 * Wraps one TipInfoEntity holding a title, an explanation text and an explanation link.
 * TipInfoEntity is a static nested class, so it can be created without a VerifyUser, and every
 * field is null until set.
 */
package com.m1905.go.bean;

public class VerifyUser {
	private TipInfoEntity tip_info;

	public TipInfoEntity getTip_info() {
		return tip_info;
	}

	public void setTip_info(TipInfoEntity tip_info) {
		this.tip_info = tip_info;
	}

	public static class TipInfoEntity {
		private String title;
		private String explain_txt;
		private String explain_url;

		public String getExplain_txt() {
			return explain_txt;
		}

		public String getExplain_url() {
			return explain_url;
		}

		public String getTitle() {
			return title;
		}

		public void setExplain_txt(String explain_txt) {
			this.explain_txt = explain_txt;
		}

		public void setExplain_url(String explain_url) {
			this.explain_url = explain_url;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
