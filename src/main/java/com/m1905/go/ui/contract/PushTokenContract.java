/*
 * Declares two push-token requests and one view callback that receives a token string when setting
 * the push state fails.
 */
package com.m1905.go.ui.contract;

/**
 * 设置推送信息
 */

public interface PushTokenContract {

    interface Presenter {
        void addPushToken();
        void setPushState();
    }

    interface View {
        void setPushStateFailed(String token);
    }
}
