/*
 * Password setup contract serving two flows: registration returns a User, while setting a password
 * only reports success.
 */
package com.m1905.go.ui.contract.mine;

import com.m1905.go.bean.User;
import com.m1905.go.ui.contract.base.BaseContract;

public interface SetPassWordContract {

    interface View extends BaseContract.BaseView {
        void registerSuccess(User user);
        void setSuccess();
    }

    interface Presenter {
        /**
         * Takes both the password and its confirmation, plus ts and ckey strings shared with
         * setPassword.
         */
        void register(String m_ph, String m_msc, String pass, String conPass, String ts, String ckey);

        /**
         * 设置密码页为登录的流程
         * @param newPassword 新密码
         * @param m_ph 用户名
         * @param captcha 验证码
         */
        void setPassword(String newPassword, String m_ph, String captcha, String ts, String ckey);
    }
}
