/*
 * Drives two account requests for one view: registration, and setting a password through the
 * findPw call. Each builds a DataManager request, maps the response through ExceptionHandler, runs
 * the network work on the io scheduler and delivers the result on the Android main thread. Success
 * goes to a request-specific view method. Failures go to the view's single showError method, with
 * a tag naming the request.
 */
package com.m1905.go.ui.presenter.mine;

import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.User;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.contract.mine.SetPassWordContract;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class SetPassWordPresenter extends BasePresenter<SetPassWordContract.View> implements SetPassWordContract.Presenter {

    /**
     * Sent as the second argument of showError so the view can tell which request failed: 0 for
     * registration, 1 for setting the password.
     */
    public static final int REGISTER_TAG = 0;
    public static final int SET_PASSWORD_TAG = 1;


    @Override
    public void register(String phone, String verryCode, String password, String gender, String recommendName, String type) {
        // The view may be detached by the time the response arrives, so each callback checks
        // mvpView before using it.
        DataManager.register(phone, verryCode, password, gender, recommendName, type)
                .map(new ExceptionHandler<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<User>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        // The base subscriber's handling runs first, then the message is wrapped
                        // in a Throwable for the view.
                        super.showErrorMsg(msg);
                        if (mvpView != null) {
                            mvpView.showError(new Throwable(msg), REGISTER_TAG);
                        }
                    }

                    @Override
                    public void onNext(User user) {
                        if (mvpView != null) {
                            // A null user counts as a failure and is reported with an empty
                            // message under REGISTER_TAG.
                            if (user != null) {
                                mvpView.registerSuccess(user);
                            } else {
                                mvpView.showError(new Throwable(""), REGISTER_TAG);
                            }
                        }
                    }

                    // Overridden with an empty body, so completion triggers nothing here.
                    @Override
                    public void onCompleted() {

                    }
                });

    }

    @Override
    public void setPassword(String phone, String code, String newpassword, String new_pwd_leave, String isPhone) {
        // An empty string and true fill findPw's second and third arguments. The returned String
        // is not inspected, so any onNext counts as success.
        DataManager.findPw(phone, "", true, code, newpassword, new_pwd_leave, isPhone)
                .map(new ExceptionHandler<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        super.showErrorMsg(msg);
                        if (mvpView != null) {
                            mvpView.showError(new Throwable(msg), SET_PASSWORD_TAG);
                        }
                    }

                    @Override
                    public void onNext(String string) {
                        if (mvpView != null) {
                            mvpView.setSuccess();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
