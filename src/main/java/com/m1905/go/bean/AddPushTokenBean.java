/*
 * Holds the single info text carried by the push-token reply.
 */
package com.m1905.go.bean;

/**
 * Reply of /index/add_push_token.
 */
public class AddPushTokenBean {
	private String info;

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
