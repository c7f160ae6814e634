/*
 * Serializable base holding a message string and a Res object, each exposed by a plain getter and
 * setter; AuthInfo extends it.
 */
package com.m1905.go.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

	private String message;

	private Res res;

	public BaseBean() {
	}

	public String getMessage() {
		return message;
	}

	public Res getRes() {
		return res;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRes(Res res) {
		this.res = res;
	}
}
