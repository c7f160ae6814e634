/*
 * Holds a single play_url string through plain accessors, nothing else.
 */
package com.m1905.go.bean;

public class OverSeaPlayBean {
	private String play_url;

	public String getPlay_url() {
		return play_url;
	}

	public void setPlay_url(String play_url) {
		this.play_url = play_url;
	}
}
