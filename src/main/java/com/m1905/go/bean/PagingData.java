/*
 * Holds three int fields, count, pi and ps, each 0 until set, and implements Serializable without
 * declaring a serialVersionUID.
 */
package com.m1905.go.bean;

import java.io.Serializable;

public class PagingData implements Serializable {
	private int count;
	private int pi;
	private int ps;

	public int getCount() {
		return count;
	}

	public int getPi() {
		return pi;
	}

	public int getPs() {
		return ps;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPi(int pi) {
		this.pi = pi;
	}

	public void setPs(int ps) {
		this.ps = ps;
	}
}
