/*
 * Plain holder for one collected subject's text, image, id, style and route strings, with getters,
 * setters and a toString. Unlike most beans here, it does not implement Serializable.
 */
package com.m1905.go.bean;

public class CollectSubjectBean {

	private String desc;
	private String title;
	private String imgUrl;
	private String subjectId;
	private String style;
	private String url_router;

	public String getDesc() {
		return desc;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getStyle() {
		return style;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl_router() {
		return url_router;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl_router(String url_router) {
		this.url_router = url_router;
	}

	/**
	 * Prints five of the six fields and leaves out url_router, so two beans that differ only in
	 * their route print the same text.
	 */
	@Override
	public String toString() {
		return "CollectSubjectBean{" +
				"desc='" + desc + '\'' +
				", title='" + title + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				", subjectId='" + subjectId + '\'' +
				", style='" + style + '\'' +
				'}';
	}
}
