/*
 * Holds version, splash, login and sharing settings in one Serializable object, with a nested
 * ShareDataEntity for share text and links. Four values (application, ShowUpdate, versioncode and
 * versionmini) are stored as Strings but go through numeric accessors. Each setter turns the
 * number into text, and each getter parses it back, falling back to a default when parsing fails.
 * The int constants give names to values for needupdate, forbidden, the ShowUpdate number and
 * application.
 */
package com.m1905.go.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Update implements Serializable {

	public final static int NEEDUPDATE_NONE = 0;// 没有版本更新

	public final static int NEEDUPDATE_PART = 1;

	public final static int NEEDUPDATE_ALL = 2;

	public final static int UPDATE_STATE_FORBIDDEN = 1;
	public final static int UPDATE_STATE_UNFORBIDDEN = 0;

	public final static int SHOWUPDATE_SHOW = 1;
	public final static int SHOWUPDATE_DONOTSHOW = 0;

	public final static int APPLICATION_360 = 0;
	public final static int APPLICATION_1905 = 1;
	private static final long serialVersionUID = 1L;
	private String versionname;
	private String info;
	private String versionlab;
	private String srcdate;
	private String dstdate;
	private String versioncode;
	private String versionmini;
	private String ShowUpdate;
	private int forbidden;
	private String versionpicx;
	private String versionpicy;
	private int needupdate;

	private String moviename;
	private String splashstyle;
	private String splashaction;
	private String url;
	private String lg_expire;
	private String isbi;
	private String islogin;

	private String application;

	private String postcrashlog;
	private String tytv;
	private String verify;
	private String verifyvid;

	private ShareDataEntity share_data;

	/**
	 * Parses the stored text with Integer.valueOf. A null or non-numeric value throws; the stack
	 * trace is printed and 0 is returned, which is the same number as APPLICATION_360. For
	 * example, "1" gives 1 and "x" gives 0.
	 */
	public int getApplication() {
		try {
			return Integer.valueOf(application);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public String getDstdate() {
		return dstdate;
	}

	public int getForbidden() {
		return forbidden;
	}

	public String getInfo() {
		return info;
	}

	public String getIsbi() {
		return isbi;
	}

	public String getIslogin() {
		return islogin;
	}

	public String getLg_expire() {
		return lg_expire;
	}

	public String getMoviename() {
		return moviename;
	}

	public int getNeedUpdate() {
		return needupdate;
	}

	public String getPostcrashlog() {
		return postcrashlog;
	}

	public ShareDataEntity getShare_data() {
		return share_data;
	}

	/**
	 * Follows the same parse-or-0 rule as getApplication, so a missing ShowUpdate reads as
	 * SHOWUPDATE_DONOTSHOW.
	 */
	public int getShowUpdate() {
		try {
			return Integer.valueOf(ShowUpdate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public String getSplashaction() {
		return splashaction;
	}

	public String getSplashstyle() {
		return splashstyle;
	}

	public String getSrcdate() {
		return srcdate;
	}

	public String getTytv() {
		return tytv;
	}

	public String getUrl() {
		return url;
	}

	public String getVerify() {
		return verify;
	}

	public String getVerifyvid() {
		return verifyvid;
	}

	/**
	 * Returns -1 rather than 0 when versioncode is null or not a whole number; for example, both
	 * "" and "2.1" give -1.
	 */
	public int getVersionCode() {
		try {
			return Integer.valueOf(versioncode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Parses as a long with the same -1 fallback. Text beyond the long range also throws and
	 * yields -1.
	 */
	public long getVersionMini() {
		try {
			return Long.valueOf(versionmini);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Returns the same field as getVersionname.
	 */
	public String getVersionName() {
		return versionname;
	}

	/**
	 * Returns the raw text of the version code, whereas getVersionCode parses it.
	 */
	public String getVersioncode() {
		return versioncode;
	}

	public String getVersionlab() {
		return versionlab;
	}

	public String getVersionmini() {
		return versionmini;
	}

	public String getVersionname() {
		return versionname;
	}

	public String getVersionpicx() {
		return versionpicx;
	}

	public String getVersionpicy() {
		return versionpicy;
	}

	/**
	 * Stores the number as text by string concatenation; for example, 1 becomes "1", which
	 * getApplication parses back to 1.
	 */
	public void setApplication(int application) {
		this.application = "" + application;
	}

	public void setDstdate(String dstdate) {
		this.dstdate = dstdate;
	}

	public void setForbidden(int forbidden) {
		this.forbidden = forbidden;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setNeedUpdate(int needUpdate) {
		needupdate = needUpdate;
	}

	public void setShare_data(ShareDataEntity share_data) {
		this.share_data = share_data;
	}

	public void setShowUpdate(int showUpdate) {
		ShowUpdate = "" + showUpdate;
	}

	public void setSrcdate(String srcdate) {
		this.srcdate = srcdate;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * setVersionCode(25) stores "25". A stored -1 round-trips as -1, which looks the same as a
	 * parse failure in getVersionCode.
	 */
	public void setVersionCode(int versionCode) {
		versioncode = "" + versionCode;
	}

	public void setVersionMini(long versionMini) {
		versionmini = "" + versionMini;
	}

	public void setVersionName(String versionName) {
		versionname = versionName;
	}

	public void setVersionlab(String versionlab) {
		this.versionlab = versionlab;
	}

	public void setVersionpicx(String versionpicx) {
		this.versionpicx = versionpicx;
	}

	public void setVersionpicy(String versionpicy) {
		this.versionpicy = versionpicy;
	}

	public static class ShareDataEntity implements Serializable {
		private String content;
		private String title;
		private String type;
		/**
		 * Gson reads the key url into urlX, while getUrlX and setUrlX use the Java name.
		 */
		@SerializedName("url")
		private String urlX;
		private String share_url;
		private String url_router;
		private String islogin;

		public String getContent() {
			return content;
		}

		public String getIslogin() {
			return islogin;
		}

		public String getShare_url() {
			return share_url;
		}

		public String getTitle() {
			return title;
		}

		public String getType() {
			return type;
		}

		public String getUrlX() {
			return urlX;
		}

		public String getUrl_router() {
			return url_router;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setIslogin(String islogin) {
			this.islogin = islogin;
		}

		public void setShare_url(String share_url) {
			this.share_url = share_url;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setUrlX(String urlX) {
			this.urlX = urlX;
		}

		public void setUrl_router(String url_router) {
			this.url_router = url_router;
		}
	}
}
