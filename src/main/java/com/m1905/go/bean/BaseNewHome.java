/*
 * Serializable holder for one home-page section. It has a description, an initial position string,
 * a title, an int style, and two lists, one of CCTV6Cat and one of BaseNewHome_ListBean entries.
 */
package com.m1905.go.bean;

import java.io.Serializable;
import java.util.List;

public class BaseNewHome implements Serializable {
	private String desc;
	private String init_pos;
	private String sp_title;
	private int style;
	private List<CCTV6Cat> cctv6catlist;
	private List<BaseNewHome_ListBean> list;

	public List<CCTV6Cat> getCctv6catlist() {
		return cctv6catlist;
	}

	public String getDesc() {
		return desc;
	}

	public String getInit_pos() {
		return init_pos;
	}

	public List<BaseNewHome_ListBean> getList() {
		return list;
	}

	public String getSp_title() {
		return sp_title;
	}

	public int getStyle() {
		return style;
	}

	public void setCctv6catlist(List<CCTV6Cat> cctv6catlist) {
		this.cctv6catlist = cctv6catlist;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setInit_pos(String init_pos) {
		this.init_pos = init_pos;
	}

	/**
	 * Stores the list reference as given, with no copy or null check, so callers share the same
	 * list object and getList returns null until this is called.
	 */
	public void setList(List<BaseNewHome_ListBean> list) {
		this.list = list;
	}

	public void setSp_title(String sp_title) {
		this.sp_title = sp_title;
	}

	public void setStyle(int style) {
		this.style = style;
	}

}
