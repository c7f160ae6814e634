/*
 * Wraps a card and coupon list response. The outer bean holds one Data, which carries int totals
 * and a list of CardCoupon records. Data is a static nested class and can be created on its own.
 * CardCoupon is an inner class, so each instance is tied to an enclosing CardCouponBean. Every
 * CardCoupon field is a string, including prices, codes, status and times, so this class does no
 * parsing of them.
 */
package com.m1905.go.bean;

import java.io.Serializable;
import java.util.List;

public class CardCouponBean extends BaseBean {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * The list sits in a field named data, the same name as the outer bean's field, while its
	 * accessors are named getItems and setItems.
	 */
	public static class Data implements Serializable {
		/**
		 * The four counters are ints that read 0 until set.
		 */
		private int total_num;
		private int sumg;
		private int sumv;
		private int sumd;
		private List<CardCoupon> data;


		public List<CardCoupon> getItems() {
			return data;
		}

		public int getSumd() {
			return sumd;
		}

		public int getSumg() {
			return sumg;
		}

		public int getSumv() {
			return sumv;
		}

		public int getTotal_num() {
			return total_num;
		}

		public void setItems(List<CardCoupon> data) {
			this.data = data;
		}

		public void setSumd(int sumd) {
			this.sumd = sumd;
		}

		public void setSumg(int sumg) {
			this.sumg = sumg;
		}

		public void setSumv(int sumv) {
			this.sumv = sumv;
		}

		public void setTotal_num(int total_num) {
			this.total_num = total_num;
		}
	}
	
	/**
	 * Not static, so creating one needs an enclosing bean, written as outer.new CardCoupon(). Each
	 * instance keeps a reference to that bean.
	 */
	public class CardCoupon implements Serializable{

		/**
		 * Fixed, so the serialized form keeps the same version number when the class is
		 * recompiled.
		 */
		private static final long serialVersionUID = 1L;

		private String create_time;
		/**
		 * end_time and endtime are separate fields with their own accessors; setting one leaves
		 * the other as it was.
		 */
		private String end_time;
		private String endtime;
		private String id;
		private String qtype;
		private String start_time;
		private String status;
		private String type_id;
		private String type_name;
		private String update_time;
		private String user_code;
		private String user_name;
		private String voucher_code;
		private String voucher_desc;
		/**
		 * Stored as text; any arithmetic on the price needs parsing first.
		 */
		private String voucher_price;
		private String voucher_title;

		public String getCreate_time() {
			return create_time;
		}

		public String getEnd_time() {
			return end_time;
		}

		public String getEndtime() {
			return endtime;
		}

		public String getId() {
			return id;
		}

		public String getQtype() {
			return qtype;
		}

		public String getStart_time() {
			return start_time;
		}

		public String getStatus() {
			return status;
		}

		public String getType_id() {
			return type_id;
		}

		public String getType_name() {
			return type_name;
		}

		public String getUpdate_time() {
			return update_time;
		}

		public String getUser_code() {
			return user_code;
		}

		public String getUser_name() {
			return user_name;
		}

		public String getVoucher_code() {
			return voucher_code;
		}

		public String getVoucher_desc() {
			return voucher_desc;
		}

		public String getVoucher_price() {
			return voucher_price;
		}

		public String getVoucher_title() {
			return voucher_title;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public void setEndtime(String endtime) {
			this.endtime = endtime;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setQtype(String qtype) {
			this.qtype = qtype;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setType_id(String type_id) {
			this.type_id = type_id;
		}

		public void setType_name(String type_name) {
			this.type_name = type_name;
		}

		public void setUpdate_time(String update_time) {
			this.update_time = update_time;
		}

		public void setUser_code(String user_code) {
			this.user_code = user_code;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		public void setVoucher_code(String voucher_code) {
			this.voucher_code = voucher_code;
		}

		public void setVoucher_desc(String voucher_desc) {
			this.voucher_desc = voucher_desc;
		}

		public void setVoucher_price(String voucher_price) {
			this.voucher_price = voucher_price;
		}

		public void setVoucher_title(String voucher_title) {
			this.voucher_title = voucher_title;
		}
	}
}
