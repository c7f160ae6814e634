/*
 * Carries payment data: the outer bean wraps one Data, a serializable holder of string fields for
 * amount, several URLs, user name and code, and a voucher code, plus a float voucher price. Every
 * accessor only stores or returns its value, with no checks or conversion.
 */
package com.m1905.go.bean;

import java.io.Serializable;

public class PaymentBean extends BaseBean {


	/**
	 * Stays null until setData is called, so callers must check it before reading any payment
	 * field.
	 */
	private Data	data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Implements Serializable itself, so it can be passed where java.io.Serializable is required;
	 * the outer PaymentBean is not declared Serializable in this code.
	 */
	public static class Data implements Serializable {
		private String	amount;
		private String	agree;
		private String	paymenturl;
		private String	signurl;
		private String	username;
		private String	usercode;
		private String	noticeurl;
		private String	sn;
		/**
		 * Explicitly starts at 0, the same as the float default; amount is a String, so combining
		 * it with this price needs parsing first.
		 */
		private float voucher_price = 0;
		private String	voucher_code;
		private String wx_daikou_url;

		public String getAgree() {
			return agree;
		}

		public String getAmount() {
			return amount;
		}

		public String getNoticeurl() {
			return noticeurl;
		}

		public String getPaymenturl() {
			return paymenturl;
		}

		public String getSignurl() {
			return signurl;
		}

		public String getSn() {
			return sn;
		}

		public String getUsercode() {
			return usercode;
		}

		public String getUsername() {
			return username;
		}

		public String getVoucher_code() {
			return voucher_code;
		}

		public float getVoucher_price() {
			return voucher_price;
		}

		public String getWx_daikou_url() {
			return wx_daikou_url;
		}

		public void setAgree(String agree) {
			this.agree = agree;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public void setNoticeurl(String noticeurl) {
			this.noticeurl = noticeurl;
		}

		public void setPaymenturl(String paymenturl) {
			this.paymenturl = paymenturl;
		}

		public void setSignurl(String signurl) {
			this.signurl = signurl;
		}

		public void setSn(String sn) {
			this.sn = sn;
		}

		public void setUsercode(String usercode) {
			this.usercode = usercode;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public void setVoucher_code(String voucher_code) {
			this.voucher_code = voucher_code;
		}

		public void setVoucher_price(float voucher_price) {
			this.voucher_price = voucher_price;
		}

		public void setWx_daikou_url(String wx_daikou_url) {
			this.wx_daikou_url = wx_daikou_url;
		}
	}
}
