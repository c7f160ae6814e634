/*
 * Loads the service and privacy agreements separately. Each answers an AgreementBean to its own
 * callback, and errors use the inherited showError.
 */
package com.m1905.go.ui.contract.mine;

import com.m1905.go.bean.mine.AgreementBean;
import com.m1905.go.ui.contract.base.BaseContract;

public interface AgreementContract {
    interface View extends BaseContract.BaseView {
        void getServiceSuccess(AgreementBean datas);
        void getPrivacySuccess(AgreementBean datas);
    }

    interface Presenter {
        void getServiceDatas();
        void getPrivacyDatas();

    }
}
