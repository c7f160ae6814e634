/*
 * Payment record contract that is paged by int, with no-argument error and end signals.
 */
package com.m1905.go.ui.contract.mine;

import com.m1905.go.bean.mine.PayTradeBean;

public interface PayTradeContract {
    interface View{
        void onShowData(PayTradeBean bean);
        void onLoadError();
        void onLoadMoreEnd();
    }

    interface Presenter{
        void getData(int page);
    }
}
