/*
 * Holds one page of subscription content in two levels: the outer list holds Type groups, each
 * with an sp_title heading and its own list of Item entries. Every class here exposes getters
 * only, so outside code can read the data but not change it.
 */
package com.m1905.go.bean.mine;

import java.util.List;

/**
* 描述：我的订阅----影片乐活--bean类
*
*/

public class MySubBeanFilm {

	/**
	 *当前页面信息
	 */
	private String ps;//每页数量
	private String pi;//当前页index
	private int totalPage;//总页数
	/***
	 * 信息集合list
	 */
	private List<Type> list;//句子列表信息

	public List<Type> getList() {
		return list;
	}

	public String getPi() {
		return pi;
	}

	public String getPs() {
		return ps;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public static class Type{
		/*
		类型
		 */
		private String sp_title;
		private List<Item> list;
		public String getSp_title() {
			return sp_title;
		}

		public List<Item> getList() {
			return list;
		}
	}
	public static class Item{
		/**
		 * Being an int, mark_type reads 0 both when it was given as 0 and when it was never set,
		 * so a missing value falls into the same case as 0.
		 */
		private int mark_type;//0或无表示映像语录，1表示普通语录，2表示精选语录
		/**
		 * Unlike mark_type, type is a String, so the no-type case must be checked as the text "0".
		 */
		private String type;//类型:0无类型
		private String contentid;//id
		private String fid;//id
		private String thumb;//海报
		private String title;//片名
		private String score;//评分
		private String url_router;
		private String movieid;
		private String content;//语录

		public String getContent() {
			return content;
		}

		public String getContentid() {
			return contentid;
		}

		public String getFid() {
			return fid;
		}

		public int getMark_type() {
			return mark_type;
		}

		public String getMovieid() {
			return movieid;
		}

		public String getScore() {
			return score;
		}

		public String getThumb() {
			return thumb;
		}

		public String getTitle() {
			return title;
		}

		public String getType() {
			return type;
		}

		public String getUrl_router() {
			return url_router;
		}
	}
}
