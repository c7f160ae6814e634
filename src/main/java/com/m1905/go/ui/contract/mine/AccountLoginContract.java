/*
 * Login contract. Its view extends BaseContract.BaseView, so failures arrive through showError.
 * The presenter also receives onInit and onDestroy lifecycle calls and forwarded activity results,
 * and third-party login reports loading state separately.
 */
package com.m1905.go.ui.contract.mine;

import android.content.Intent;

import com.m1905.go.bean.EUser;
import com.m1905.go.bean.User;
import com.m1905.go.ui.contract.base.BaseContract;

public interface AccountLoginContract {

    interface View extends BaseContract.BaseView
    {
        void loginSuccess(User user);
        void thirdLoginLoading(boolean isLoading);
        void updateUser(EUser user);
    }

    interface Presenter
    {
        void onInit();
        void onDestroy();
        void login(String m_account,String librsource,String appKey,String secretKey);
        void getThirdUser(int platform);
        /**
         * Matches Activity.onActivityResult's parameters, so a host activity can pass its results
         * straight through.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
