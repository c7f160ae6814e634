/*
 * Plain holder for a list of BaseMovie plus several int and String fields. Each field has a getter
 * and setter and no other logic.
 */
package com.m1905.go.bean;

import java.util.List;

public class FilmRelate {

	private List<BaseMovie> list;
	/**
	 * num, pos_index, pi, ps and totalpage start at -1 rather than 0, so a read before any setter
	 * returns -1, which differs from an explicitly set 0. style starts at 0, and the Strings and
	 * the list start at null.
	 */
	private int num = -1;
	private int pos_index = -1;
	private int pi = -1;
	private int ps = -1;
	private String seriesid;
	private String sp_title;
	private int style;
	private int totalpage = -1;

	public List<BaseMovie> getList() {
		return list;
	}

	public int getNum() {
		return num;
	}

	public int getPi() {
		return pi;
	}

	public int getPos_index() {
		return pos_index;
	}

	public int getPs() {
		return ps;
	}

	public String getSeriesid() {
		return seriesid;
	}

	public String getSp_title() {
		return sp_title;
	}

	public int getStyle() {
		return style;
	}

	public int getTotalpage() {
		return totalpage;
	}

	public void setList(List<BaseMovie> list) {
		this.list = list;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setPi(int pi) {
		this.pi = pi;
	}

	public void setPos_index(int pos_index) {
		this.pos_index = pos_index;
	}

	public void setPs(int ps) {
		this.ps = ps;
	}

	public void setSeriesid(String seriesid) {
		this.seriesid = seriesid;
	}

	public void setSp_title(String sp_title) {
		this.sp_title = sp_title;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setTotalpage(int totalpage) {
		this.totalpage = totalpage;
	}

}
