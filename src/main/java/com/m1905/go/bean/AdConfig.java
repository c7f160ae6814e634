/*
 * Holds a set of named string values (six banners plus exit, fullscreen, pre-movie, screen and one
 * more slot) as a plain serializable bean, with a getter and setter per field and no logic between
 * them.
 */
package com.m1905.go.bean;

import java.io.Serializable;

public class AdConfig implements Serializable {

	/**
	 * Pinned at 1, so Java serialization checks this value instead of one computed from the
	 * fields, and adding or removing a field does not by itself stop older serialized copies from
	 * being read.
	 */
	private static final long serialVersionUID = 1L;

	private String banner01;
	private String banner02;
	private String banner03;
	private String banner04;
	private String banner05;
	private String banner06;
	private String exitad;
	private String fullscreen;
	private String premovie;
	/**
	 * Read and written only through getPrevideo and setPrevideo, so the property name seen through
	 * the accessors differs from this field name.
	 */
	private String dprvdevent;
	private String screenad;

	public String getBanner01() {
		return banner01;
	}

	public String getBanner02() {
		return banner02;
	}

	public String getBanner03() {
		return banner03;
	}

	public String getBanner04() {
		return banner04;
	}

	public String getBanner05() {
		return banner05;
	}

	public String getBanner06() {
		return banner06;
	}

	public String getExitad() {
		return exitad;
	}

	public String getFullscreen() {
		return fullscreen;
	}

	public String getPremovie() {
		return premovie;
	}

	public String getPrevideo() {
		return dprvdevent;
	}

	public String getScreenad() {
		return screenad;
	}

	public void setBanner01(String banner01) {
		this.banner01 = banner01;
	}

	public void setBanner02(String banner02) {
		this.banner02 = banner02;
	}

	public void setBanner03(String banner03) {
		this.banner03 = banner03;
	}

	public void setBanner04(String banner04) {
		this.banner04 = banner04;
	}

	public void setBanner05(String banner05) {
		this.banner05 = banner05;
	}

	public void setBanner06(String banner06) {
		this.banner06 = banner06;
	}

	public void setExitad(String exitad) {
		this.exitad = exitad;
	}

	public void setFullscreen(String fullscreen) {
		this.fullscreen = fullscreen;
	}

	public void setPremovie(String premovie) {
		this.premovie = premovie;
	}

	public void setPrevideo(String prevideo) {
		this.dprvdevent = prevideo;
	}

	public void setScreenad(String screenad) {
		this.screenad = screenad;
	}

}
