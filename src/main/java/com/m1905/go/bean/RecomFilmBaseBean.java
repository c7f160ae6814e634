/*
 * Adds a list of BaseMovie items as data; it stays null until setData is called.
 */
package com.m1905.go.bean;

import java.util.List;

/**
 * 精彩推荐的实体类
 */
public class RecomFilmBaseBean extends BaseBean {
	private List<BaseMovie> data;

	public List<BaseMovie> getData() {
		return data;
	}

	public void setData(List<BaseMovie> data) {
		this.data = data;
	}
}
