/*
 * User centre contract: loads MineBean data and checks verification, with the result deciding
 * whether a verify dialog shows.
 */
package com.m1905.go.ui.contract.mine;

import com.m1905.go.bean.VerifyUser;
import com.m1905.go.bean.mine.MineBean;
import com.m1905.go.ui.contract.base.BaseContract;

public interface MineContract {

    interface Presenter  {
        void getMineDatas();
        void checkVerify();
    }

    interface View extends BaseContract.BaseView {
        void getDatasSuccess(MineBean mineBean);
        void judgeShowVerifyDialog(VerifyUser verifyUser);
    }

}
