/*
 * Password reset check contract. Unlike RegisterContract, its view does not extend BaseView and
 * gets errors as a plain message string.
 */
package com.m1905.go.ui.contract.mine;

public interface ResetPasswordCheckContract {
    interface Presenter {
        void getMessageCode(String phoneNum, String timestamp, String inkey, String secretKey);
        /**
         * Takes the account, the phone code, a timestamp and inkey, but not the secretKey that
         * getMessageCode receives.
         */
        void checkReg(String account, String phoneCode, String timestamp, String inkey);
        void startCountDown(int duration);
    }

    interface View {
        void onCountDown(int seconds);
        void onCountDownStart();
        void onCountDownEnd();
        void onError(String msg);

        void onGetMessageCodeSuccess();
        void onCheckSuccess();
    }
}
