/*
 * Holds a List of DataBean blocks, each with a BaseMovie list and int and String fields. The outer
 * class extends BaseBean and adds only that list. No member does more than store or return a
 * value.
 */
package com.m1905.go.bean;

import java.util.List;

public class FilmRelated extends BaseBean {
	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	/**
	 * Unlike FilmRelate, every int field here defaults to 0, not -1. style is a String rather than
	 * an int, so values cannot be moved between the two classes without converting style.
	 */
	public static class DataBean {
		private int num;
		private int ps;
		private int totalpage;
		private String style;
		private int pi;
		private int pos_index;
		private String sp_title;
		private String seriesid;
		/**
		 * Only DataBean carries positon_type; FilmRelate has no counterpart field.
		 */
		private String positon_type;
		private List<BaseMovie> list;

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

		public String getPositon_type() {
			return positon_type;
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

		public String getStyle() {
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

		public void setPositon_type(String positon_type) {
			this.positon_type = positon_type;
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

		public void setStyle(String style) {
			this.style = style;
		}

		public void setTotalpage(int totalpage) {
			this.totalpage = totalpage;
		}

	}
}
