/*
 * Logs a user in either with a username and password or through a third-party platform, then
 * stores the returned user and notifies the view. Third-party sign-in goes through a
 * ThirdPlatformsUtils helper, which onInit must create before getThirdUser or onActivityResult
 * run. The helper calls back into this presenter through onLoginSucess or onLoginFailure. A
 * platform success is exchanged with the server for an app user, using the platform's id token,
 * its access token and a platform name taken from the type code. Network calls run on the io
 * scheduler and report on the main thread, and onDestroy releases the helper.
 */
package com.m1905.go.ui.presenter.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.m1905.go.BaseApplication;
import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.EUser;
import com.m1905.go.bean.User;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ApiException;
import com.m1905.go.http.error_stream.ExceptionEngine;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.contract.mine.AccountLoginContract;

import unnamed.LogUtils2;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.PlatformLoginResult;
import rx.schedulers.Schedulers;
import unnamed.ThirdPlatformCallback;
import unnamed.ThirdPlatformsUtils;
import unnamed.UserPrefs;

/**
 * @Description: 平台登录逻辑
 */
public class AccountLoginPresenter extends BasePresenter<AccountLoginContract.View> implements AccountLoginContract.Presenter, ThirdPlatformCallback {

    /**
     * Tag passed with showError so the view can tell which operation an error belongs to.
     */
    public static final int LOGIN_TAG = 0;

    /**
     * Must be an Activity, because onInit casts it when it creates the platform helper.
     */
    private Context context;

    public AccountLoginPresenter(Context context) {
        this.context = context;
    }

    /**
     * Null until onInit runs. getThirdUser and onActivityResult use it without a null check.
     */
    private ThirdPlatformsUtils thirdPlatformsUtils;

    /**
     * Wraps the user in an EUser and stores it in UserPrefs as Gson JSON. It passes the
     * application instance, not the stored context.
     */
    private void saveUser(User data) {
        EUser eUser = new EUser();
        eUser.setData(data);
        UserPrefs.setUserJson(BaseApplication.getInstance(), new Gson().toJson(eUser));
    }

    @Override
    public void getThirdUser(int platformLogin) {
        // Starts sign-in on the given platform. The outcome comes back later through the
        // ThirdPlatformCallback methods below.
        thirdPlatformsUtils.fetchThirdUser(platformLogin);
    }

    @Override
    public void login(final String username, String password, String token, String channel) {
        // The ExceptionHandler map step turns the raw response into a User before the subscriber
        // sees it.
        DataManager.login(username, password, token, channel).map(new ExceptionHandler<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionEngine converts any Throwable into an ApiException, which is
                        // what the view's showError receives.
                        ApiException exception = ExceptionEngine.handleException(e);
                        if (null != mvpView) {
                            mvpView.showError(exception, LOGIN_TAG);
                        }
                    }

                    @Override
                    public void onNext(User user) {
                        // The user is saved only when a view is attached, and a null user is
                        // reported as an error with an empty Throwable. Unlike the platform flow,
                        // this path does not set the logged-in flag, the current user or the
                        // stored username.
                        if (null != user) {
                            if (null != mvpView) {
                                saveUser(user);
                                mvpView.loginSuccess(user);
                            }
                        } else if (null != mvpView) {
                            mvpView.showError(new Throwable(), LOGIN_TAG);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results from platform sign-in screens to the helper; onInit must have run
        // first.
        thirdPlatformsUtils.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run even if onInit never created the helper.
        if (thirdPlatformsUtils != null) {
            thirdPlatformsUtils.release();
        }
    }

    @Override
    public void onInit() {
        // Creates the helper for the Activity, initialises it, and registers this presenter as its
        // callback.
        thirdPlatformsUtils = ThirdPlatformsUtils.create((Activity) context);
        thirdPlatformsUtils.init();
        thirdPlatformsUtils.setCallback(this);
    }

    @Override
    public void onLoginFailure(Object o, int type) {
        if (null != mvpView) {
            // Only an Exception supplies a message; any other object leaves it empty. The error is
            // shown with a literal 0, the same value as LOGIN_TAG.
            String message = "";
            if (o instanceof Exception) {
                message = ((Exception) o).getMessage();
            }
            mvpView.showError(new Throwable(message), 0);
        }
    }

    @Override
    public void onLoginSucess(PlatformLoginResult result, int type) {
        // Puts the view into a loading state before the server exchange. Both the error path and
        // the success path turn it off again.
        LogUtils2.info("callback name " + getPlatformCallName(type));
        if (null != mvpView) {
            mvpView.thirdLoginLoading(true);
        }
        // An unrecognised type makes getPlatformCallName return null, so a null platform name is
        // sent.
        DataManager.getMauthUserInfo(result.getIdToken(), result.getAccessToken(), getPlatformCallName(type)).map(new ExceptionHandler<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionEngine.handleException(e);
                        if (null != mvpView) {
                            mvpView.thirdLoginLoading(false);
                            mvpView.showError(exception, LOGIN_TAG);
                        }
                    }

                    @Override
                    public void onNext(User user) {
                        if (null != mvpView) {
                            mvpView.thirdLoginLoading(false);
                        }
                        // Login state, the current user, the username and the saved user are set
                        // even without a view.
                        if (null != user) {
                            // The logged-in flag and username are written through the stored
                            // context, while the current user is set on the application instance.
                            UserPrefs.setLoggedIn(context, true);
                            BaseApplication.getInstance().setCurrentUser(user);
                            UserPrefs.setUserName(context, user.getUsername());
                            saveUser(user);
                            if (null != mvpView) {
                                mvpView.loginSuccess(user);
                            }
                        } else {
                            if (null != mvpView) {
                                mvpView.showError(new Throwable(), LOGIN_TAG);
                            }
                        }
                    }
                });
    }

    /**
     * Maps type 1 to "google" and type 2 to "facebook"; any other value returns null.
     */
    private String getPlatformCallName(int type) {
        String callback_name = null;
        switch (type) {
            case 1:
                callback_name = "google";
                break;
            case 2:
                callback_name = "facebook";
                break;
        }
        return callback_name;
    }
}
