/*
 * Carries one DetailEntity as its data. DetailEntity extends BaseVideo with a description, an id,
 * a related-film string and three lists of recommended or related movies and videos.
 */
package com.m1905.go.bean;

import java.util.List;

/**
 * 视频bean
 * 
 */
public class Video extends BaseBean {

	/**
	 * Static nested, so it can be built without a Video. Unlike the lazy list getters in
	 * SubjectDetailBean.Data, these getters return the lists as stored, which are null until set,
	 * so callers must check before iterating.
	 */
	public static class DetailEntity extends BaseVideo {
		private String description;
		private String id;
		private List<BaseMovie> recommendmovies;
		private List<BaseVideo> recommendvideos;
		private String relatefilm;
		private List<BaseMovie> relatemovies;

		public String getDescription() {
			return description;
		}

		public String getId() {
			return id;
		}

		public List<BaseMovie> getRecommendmovies() {
			return recommendmovies;
		}

		public List<BaseVideo> getRecommendvideos() {
			return recommendvideos;
		}

		public String getRelatefilm() {
			return relatefilm;
		}

		public List<BaseMovie> getRelatemovies() {
			return relatemovies;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setRecommendmovies(List<BaseMovie> recommendmovies) {
			this.recommendmovies = recommendmovies;
		}

		public void setRecommendvideos(List<BaseVideo> recommendvideos) {
			this.recommendvideos = recommendvideos;
		}

		public void setRelatefilm(String relatefilm) {
			this.relatefilm = relatefilm;
		}

		public void setRelatemovies(List<BaseMovie> relatemovies) {
			this.relatemovies = relatemovies;
		}

	}

	private DetailEntity data;

	public DetailEntity getData() {
		return data;
	}

	public void setData(DetailEntity data) {
		this.data = data;
	}

}
