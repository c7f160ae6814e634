/*
 * Cancellation verification contract: request a captcha, then check phone and codes. The countdown
 * runs as countDownStart, then repeated countDown(seconds), then countDownEnd, while a waiting
 * dialog covers the check.
 */
package com.m1905.go.ui.contract.mine;

import com.m1905.go.bean.Captcha;
import com.m1905.go.bean.mine.AccountLogoutBean;
import com.m1905.go.ui.contract.base.BaseContract;

public interface LogoutAuthContract {
    interface View extends BaseContract.BaseView {
        void countDownStart();
        void countDownEnd();
        void countDown(int seconds);

        void showWaitingDialog();
        void hideWaitingDialog();

        void logoutSuccess(AccountLogoutBean datas);//注销成功
        void getCaptchaSuccess(Captcha datas);
        void logoutFail(AccountLogoutBean datas);
    }

    interface Presenter {
        void getCaptcha(String phone, String initkey, String ts);
        void checkInfo(String phone, String smsc, String vc);
        /**
         * Duration is an int; the view then gets one start call, seconds updates and one end call.
         */
        void startCountDown(int duration);
    }
}
