/*
 * VIP product contract: the request flags whether loading should show and passes a cached
 * PayDataCacheBean.
 */
package com.m1905.go.ui.contract.vip;

import com.m1905.go.bean.pay.PayDataCacheBean;
import com.m1905.go.bean.vip.VipProductBean;

public interface VipProductContract {
    interface View {
        void onShowData(VipProductBean data);
        void refreshAndlocation(PayDataCacheBean data);
        void onLoadError();
        void showLoading(boolean isShow);
    }

    interface Presenter {
        /**
         * The boolean corresponds to the view's showLoading toggle, and refreshAndlocation takes
         * the same PayDataCacheBean type.
         */
        void getData(int from, boolean isShowLoading, PayDataCacheBean productList);
    }
}
