/*
 * Account cancellation contract. The presenter loads cancellation data and the account's mobile,
 * and the view gets success and failure callbacks that both take AccountLogoutBean.
 */
package com.m1905.go.ui.contract.mine;

import com.m1905.go.bean.mine.AccountLogoutBean;
import com.m1905.go.bean.mine.LogoutAccountBean;
import com.m1905.go.ui.contract.base.BaseContract;

public interface LogoutAccountContract {
    interface View extends BaseContract.BaseView {
        void hideLoading();
        void loadDataSuccess(LogoutAccountBean datas);
        void logoutSuccess(AccountLogoutBean datas);//注销成功
        void logoutFail(AccountLogoutBean datas);//出错
        /**
         * Returns the mobile with initKey and ts, the same trio LogoutAuthContract.getCaptcha
         * takes.
         */
        void getMobileSuccess(String mobile,String initKey,String ts);
    }

    interface Presenter {
        void loadDatas();
        void getMobile();
    }

}
