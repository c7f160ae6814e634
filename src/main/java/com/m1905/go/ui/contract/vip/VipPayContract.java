/*
 * Requests payment data for a product, platform and VIP string, answering either the nested data
 * or an error message.
 */
package com.m1905.go.ui.contract.vip;

import com.m1905.go.bean.PaymentBean;

public interface VipPayContract {
    interface View {
        void onGetPayment(PaymentBean.Data data);
        void onGetPaymentError(String msg);
    }

    interface Presenter {
        void getPayment(String product, String platform, String vip);
    }
}
