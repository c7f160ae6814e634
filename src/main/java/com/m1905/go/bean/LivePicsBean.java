/*
 * Holds two LinkedLists of ListBean, list and toplist, plus status, msg and other scalar fields.
 * Unlike the other beans it does not extend BaseBean, so status and msg are declared here.
 * ListBean adds an isTop flag kept apart from the String isstick. ToplistBean is a separate,
 * smaller shape that neither list uses as its element type. All members only store or return
 * values.
 */
package com.m1905.go.bean;

import java.util.LinkedList;

public class LivePicsBean {

	/**
	 * status, ps and num are ints defaulting to 0, while pi is a String, so mixing pi with the int
	 * fields in arithmetic requires parsing it first.
	 */
	private int status;
	private String msg;
	private String looptime;
	private String default_msg;
	private int ps;
	private String pi;
	private int num;
	/**
	 * Declared as LinkedList rather than List, so the setters accept only a LinkedList and the
	 * getters expose methods such as addFirst and removeLast without a cast. Both lists start
	 * null.
	 */
	private LinkedList<ListBean> list;
	private LinkedList<ListBean> toplist;
	/**
	 * commentid is a long and contentid a String, so the two cannot be compared directly.
	 */
	private long commentid;
	private String contentid;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getLooptime() {
		return looptime;
	}

	public void setLooptime(String looptime) {
		this.looptime = looptime;
	}

	public String getDefault_msg() {
		return default_msg;
	}

	public void setDefault_msg(String default_msg) {
		this.default_msg = default_msg;
	}

	public int getPs() {
		return ps;
	}

	public void setPs(int ps) {
		this.ps = ps;
	}

	public String getPi() {
		return pi;
	}

	public void setPi(String pi) {
		this.pi = pi;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public LinkedList<ListBean> getList() {
		return list;
	}

	public void setList(LinkedList<ListBean> list) {
		this.list = list;
	}

	public LinkedList<ListBean> getToplist() {
		return toplist;
	}

	public void setToplist(LinkedList<ListBean> toplist) {
		this.toplist = toplist;
	}

	public long getCommentid() {
		return commentid;
	}

	public void setCommentid(long commentid) {
		this.commentid = commentid;
	}

	public String getContentid() {
		return contentid;
	}

	public void setContentid(String contentid) {
		this.contentid = contentid;
	}

	public static class ListBean {
		/**
		 * Starts false and is independent of isstick; setTop changes only this flag. The accessors
		 * follow boolean naming as isTop and setTop.
		 */
		private boolean isTop = false;
		private int style;
		/**
		 * The getId and setId accessors read and write txtid, so the property is exposed as id
		 * while the field keeps the name txtid.
		 */
		private String txtid;
		private String addtime;
		private String avatar;
		private String hostness;
		private String thumb;
		/**
		 * thumb and thumb1 to thumb4 are five separate Strings with no count or order kept between
		 * them; any left unset stay null.
		 */
		private String thumb1;
		private String thumb2;
		private String thumb3;
		private String thumb4;
		private String content;
		private String isstick;

		public int getStyle() {
			return style;
		}

		public void setStyle(int style) {
			this.style = style;
		}

		public String getId() {
			return txtid;
		}

		public void setId(String txtid) {
			this.txtid = txtid;
		}

		public String getAddtime() {
			return addtime;
		}

		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public String getHostness() {
			return hostness;
		}

		public void setHostness(String hostness) {
			this.hostness = hostness;
		}

		public String getThumb() {
			return thumb;
		}

		public void setThumb(String thumb) {
			this.thumb = thumb;
		}

		public String getThumb1() {
			return thumb1;
		}

		public void setThumb1(String thumb1) {
			this.thumb1 = thumb1;
		}

		public String getThumb2() {
			return thumb2;
		}

		public void setThumb2(String thumb2) {
			this.thumb2 = thumb2;
		}

		public String getThumb3() {
			return thumb3;
		}

		public void setThumb3(String thumb3) {
			this.thumb3 = thumb3;
		}

		public String getThumb4() {
			return thumb4;
		}

		public void setThumb4(String thumb4) {
			this.thumb4 = thumb4;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getIsstick() {
			return isstick;
		}

		public void setIsstick(String isstick) {
			this.isstick = isstick;
		}

		public boolean isTop() {
			return isTop;
		}

		public void setTop(boolean top) {
			isTop = top;
		}
	}

	/**
	 * Stores its id in a field actually named id and has only thumb1 among the thumb fields. It
	 * has no isTop flag, so copying its values into a ListBean leaves isTop false unless setTop is
	 * called.
	 */
	public static class ToplistBean {
		private String id;
		private int style;
		private String addtime;
		private String avatar;
		private String hostness;
		private String thumb1;
		private String content;
		private String isstick;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public int getStyle() {
			return style;
		}

		public void setStyle(int style) {
			this.style = style;
		}

		public String getAddtime() {
			return addtime;
		}

		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public String getHostness() {
			return hostness;
		}

		public void setHostness(String hostness) {
			this.hostness = hostness;
		}

		public String getThumb1() {
			return thumb1;
		}

		public void setThumb1(String thumb1) {
			this.thumb1 = thumb1;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getIsstick() {
			return isstick;
		}

		public void setIsstick(String isstick) {
			this.isstick = isstick;
		}
	}
}
