/*
 * Holds a film maker's photo list, in which each Photo keeps a small and a large image address.
 */
package com.m1905.go.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Photos of a film maker; PhotoActivity pages through the Photo entries.
 */
public class FilmMakerPhotosBean implements Serializable {
	private List<Photo> list;

	public List<Photo> getList() {
		return list;
	}

	public static class Photo implements Serializable {
		private String img;
		private String bigimg;

		public Photo() {
		}

		/**
		 * Builds a Photo directly from its small and large image addresses, without going through
		 * the reply mapping.
		 */
		public Photo(String img, String bigimg) {
			this.img = img;
			this.bigimg = bigimg;
		}

		public String getImg() {
			return img;
		}

		public String getBigimg() {
			return bigimg;
		}
	}
}
