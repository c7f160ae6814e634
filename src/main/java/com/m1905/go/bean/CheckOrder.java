package com.m1905.go.bean;

import java.io.Serializable;

/**
 * Reply of the order calls (/Pay/checkOrder, /pay/post_gpaydata, /pay/post_paybaldata): the
 * order's serial number and whether the server counts it as paid.
 */
public class CheckOrder extends BaseBean {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data implements Serializable {
		private String sn;
		/** 1 = 已支付, 0 = 未支付 */
		private int status;

		public String getSn() {
			return sn;
		}

		public int getStatus() {
			return status;
		}

		public boolean isPaid() {
			return status == 1;
		}
	}
}
