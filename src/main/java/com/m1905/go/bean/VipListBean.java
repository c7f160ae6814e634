/*
 * Holds a list of VipList entries, each an Android Parcelable with nine values, so an entry can be
 * passed between components in a Parcel. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. CREATOR is what Android uses to rebuild an entry and arrays of
 * entries.
 */
package com.m1905.go.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VipListBean extends BaseBean {
	/**
	 * Kept as a String, so compare it with equals rather than ==.
	 */
	public static final String ALIPAYMONTHCODE = "975";

	public static class VipList implements Parcelable {
		/**
		 * Android looks up this static field by name when unparcelling. createFromParcel defers to
		 * the Parcel constructor, and newArray only allocates an array of nulls.
		 */
		public static final Creator<VipList> CREATOR = new Parcelable.Creator<VipList>() {
			@Override
			public VipList createFromParcel(Parcel source) {
				return new VipList(source);
			}

			@Override
			public VipList[] newArray(int size) {
				return new VipList[size];
			}
		};

		private String applepayid;
		private String description;
		private String note;
		/**
		 * This is the only float; every other value, price included, is a String.
		 */
		private float oprice;
		private String paymentid_list;
		private String price;
		private String product_code;
		private String thumb;
		private String title;

		/**
		 * Reads in the exact order that writeToParcel writes: product_code, title, oprice, price,
		 * note, thumb, description, applepayid, paymentid_list. Moving or adding a field in only
		 * one of the two methods shifts every later read onto the wrong value. This is the only
		 * constructor, so the class has no no-argument constructor.
		 */
		public VipList(Parcel source) {
			product_code = source.readString();
			title = source.readString();
			oprice = source.readFloat();
			price = source.readString();
			note = source.readString();
			thumb = source.readString();
			description = source.readString();
			applepayid = source.readString();
			paymentid_list = source.readString();
		}

		@Override
		public int describeContents() {
			// Returning 0 means the parcel holds no file descriptors.
			return 0;
		}

		public String getApplepayid() {
			return applepayid;
		}

		public String getDescription() {
			return description;
		}

		public String getNote() {
			return note;
		}

		public float getOprice() {
			return oprice;

		}

		public String getPaymentid_list() {
			return paymentid_list;
		}

		public String getPrice() {
			return price;
		}

		public String getProduct_code() {
			return product_code;
		}

		public String getThumb() {
			return thumb;
		}

		public String getTitle() {
			return title;
		}

		public void setApplepayid(String applepayid) {
			this.applepayid = applepayid;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setNote(String note) {
			this.note = note;
		}

		public void setOprice(float oprice) {
			this.oprice = oprice;
		}

		public void setPaymentid_list(String paymentid_list) {
			this.paymentid_list = paymentid_list;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setProduct_code(String product_code) {
			this.product_code = product_code;
		}

		public void setThumb(String thumb) {
			this.thumb = thumb;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(product_code);
			dest.writeString(title);
			dest.writeFloat(oprice);
			dest.writeString(price);
			dest.writeString(note);
			dest.writeString(thumb);
			dest.writeString(description);
			dest.writeString(applepayid);
			dest.writeString(paymentid_list);
		}
	}

	private ArrayList<VipList> data;

	public ArrayList<VipList> getData() {
		return data;
	}

	public void setData(ArrayList<VipList> data) {
		this.data = data;
	}
}
