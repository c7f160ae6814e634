/*
 * Holds eleven String settings with plain getters and setters, including width and height, which
 * are kept as text rather than numbers. Nothing is parsed, validated or defaulted. An unset field
 * reads as null, and each setter just replaces the stored reference. A caller that needs numeric
 * sizes has to parse width and height itself and handle null or non-numeric text.
 */
package com.m1905.go.bean;

public class UploadAvatar {
	/**
	 * The mixed capitalisation of this field and swLiveConnect is kept as it stands, so a
	 * name-based mapper binds only keys spelled exactly the same way.
	 */
	private String allowScriptAccess;
	private String bgcolor;
	private String height;
	private String id;
	private String menu;
	private String name;
	private String quality;
	private String scale;
	private String src;
	private String swLiveConnect;
	private String width;

	public String getAllowScriptAccess() {
		return allowScriptAccess;
	}

	public String getBgcolor() {
		return bgcolor;
	}

	public String getHeight() {
		return height;
	}

	public String getId() {
		return id;
	}

	public String getMenu() {
		return menu;
	}

	public String getName() {
		return name;
	}

	public String getQuality() {
		return quality;
	}

	public String getScale() {
		return scale;
	}

	public String getSrc() {
		return src;
	}

	public String getSwLiveConnect() {
		return swLiveConnect;
	}

	public String getWidth() {
		return width;
	}

	public void setAllowScriptAccess(String allowScriptAccess) {
		this.allowScriptAccess = allowScriptAccess;
	}

	public void setBgcolor(String bgcolor) {
		this.bgcolor = bgcolor;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMenu(String menu) {
		this.menu = menu;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public void setSwLiveConnect(String swLiveConnect) {
		this.swLiveConnect = swLiveConnect;
	}

	public void setWidth(String width) {
		this.width = width;
	}
}
