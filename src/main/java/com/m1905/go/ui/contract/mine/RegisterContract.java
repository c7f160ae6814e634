/*
 * Registration contract: request an SMS code, verify it with initKey and ts, and run a countdown
 * reported through start, seconds and end view calls.
 */
package com.m1905.go.ui.contract.mine;

import com.m1905.go.ui.contract.base.BaseContract;

public interface RegisterContract {

    interface View extends BaseContract.BaseView {
        void countDown(int seconds);
        void countDownStart();
        void countDownEnd();
        void getMessageCodeSuccess();
        void checkRegSuccess();
    }

    interface Presenter {
        void getMessageCode(String account, String timestamp, String inkey, String secretKey);
        /**
         * The initKey and ts strings here parallel the inkey and timestamp passed to
         * getMessageCode.
         */
        void checkReg(String phoneNum, String msCode, String initKey, String ts);
        void startCountDown(int duration);
    }
}
