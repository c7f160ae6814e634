/*
 * Password-change contract with two setPassword overloads, where the view learns only success or
 * an error message.
 */
package com.m1905.go.ui.contract.mine;

public interface ChangePwdContract {
    interface View {
        void onSuccess();
        void onError(String msg);
    }

    interface Presenter {
        /**
         * This overload adds an init-key flag, the key, a timestamp and the phone to the old
         * password, new password and captcha.
         */
        void setPassword(String oldPwd, String newPwd, boolean hasInitKey, String initKey, String ts, String phone, String captcha);
        void setPassword(String oldPwd, String newPwd, String captcha);
    }
}
