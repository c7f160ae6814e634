/*
 * Wraps the Cyan SDK's login and logout and runs two independent 10-second watchdog timers, one
 * for loading a topic and one for fetching its comments. Each timer logs the remaining seconds
 * every second. On expiry it reports a network-failure CyanException to its RequestFailedCallback
 * unless the matching success flag is set, then cancels and clears itself. The Context is held
 * through a WeakReference, so SDK calls are skipped once it has been collected, and initialize
 * starts both timers immediately.
 */
package com.m1905.go.util;

import android.content.Context;
import android.os.CountDownTimer;

import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;

import java.lang.ref.WeakReference;

import unnamed.LogUtils2;

public class CyanManager {

    /**
     * Held weakly so this manager does not keep the Context alive; every use checks get() for null
     * first.
     */
    private WeakReference<Context> mContext;
    /**
     * Null means no timer is running; the start methods create one only in that state and the
     * cancel methods put it back.
     */
    private CountDownTimer loadTopicTimer;
    private CountDownTimer getTopicCommentTimer;
    private boolean isLoadTopicSuccess = false;
    private boolean isGetTopicCommentsSuccess = false;
    private RequestFailedCallback cyanLoadTopicRequestCallBack;
    private RequestFailedCallback cyanGetTopicCommentRequestCallBack;

    public RequestFailedCallback getCyanLoadTopicRequestCallBack() {
        return cyanLoadTopicRequestCallBack;
    }

    public boolean isLoadTopicSuccess() {
        return isLoadTopicSuccess;
    }

    public RequestFailedCallback getCyanGetTopicCommentRequestCallBack() {
        return cyanGetTopicCommentRequestCallBack;
    }

    public boolean isGetTopicCommentsSuccess() {
        return isGetTopicCommentsSuccess;
    }

    /**
     * Not a cached singleton: each call allocates a new manager and starts its own pair of timers.
     */
    public static CyanManager getInstance(Context context) {
        CyanManager cyanManager = new CyanManager();
        cyanManager.initialize(context);
        return cyanManager;
    }

    public final void initialize(Context context) {
        this.mContext = new WeakReference<>(context);
        startLoadTopicTimer();
        startGetTopicCommentTimer();
    }

    public final void startGetTopicCommentTimer() {
        if (getTopicCommentTimer == null) {
            // Ten-second countdown with one-second ticks; CountDownTimer posts its callbacks
            // through a Handler, so it must be created on a thread with a Looper.
            getTopicCommentTimer = new CountDownTimer(10 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Logs whole seconds left; for example, 7400 ms remaining prints 7.
                    LogUtils2.d("getTopicCommentTimer = " + l / 1000);
                }

                @Override
                public void onFinish() {
                    if (getCyanGetTopicCommentRequestCallBack() != null && !isGetTopicCommentsSuccess()) {
                        getCyanGetTopicCommentRequestCallBack().onRequestFailed(new CyanException("请求超时", CyanException.CE_NETWORK_FAILED));
                    }
                    // Clearing the field here lets startGetTopicCommentTimer create a new timer
                    // later; calling start while one is still running does nothing.
                    cancelGetTopicCommentTimer();
                }
            };
            getTopicCommentTimer.start();
        }
    }

    public final void startLoadTopicTimer() {
        if (loadTopicTimer == null) {
            loadTopicTimer = new CountDownTimer(10 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    LogUtils2.d("loadTopicTimer = " + l / 1000);
                }

                @Override
                public void onFinish() {
                    if (getCyanLoadTopicRequestCallBack() != null && !isLoadTopicSuccess()) {
                        getCyanLoadTopicRequestCallBack().onRequestFailed(new CyanException("请求超时", CyanException.CE_NETWORK_FAILED));
                    }
                    cancelLoadTopicTimer();
                }
            };
            loadTopicTimer.start();
        }
    }

    public void logout() throws CyanException {
        try {
            if (mContext.get() != null) {
                CyanSdk.getInstance(mContext.get()).logOut();
            }
        } catch (Exception e) {
            // Only a CyanException reaches the caller; any other failure during logout is
            // swallowed.
            if (e instanceof CyanException) {
                throw e;
            }
        }
    }

    public void cancelGetTopicCommentTimer() {
        if (getTopicCommentTimer != null) {
            getTopicCommentTimer.cancel();
            getTopicCommentTimer = null;
        }
    }

    public void cancelLoadTopicTimer() {
        if (loadTopicTimer != null) {
            loadTopicTimer.cancel();
            loadTopicTimer = null;
        }
    }

    public void login(AccountInfo accountInfo, CallBack callBack) {
        if (mContext.get() != null) {
            try {
                // 设置账号之前，先退出原账号
                CyanManager.getInstance(mContext.get()).logout();

                CyanSdk.getInstance(mContext.get()).setAccountInfo(accountInfo, callBack);
            } catch (Exception e) {
                LogUtils2.d(e.getMessage());
            }
        }
    }


    public interface RequestFailedCallback<T> {
        void onRequestFailed(CyanException e);
    }

}
