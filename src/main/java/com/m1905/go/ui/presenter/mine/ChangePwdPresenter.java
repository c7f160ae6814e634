/*
 * Sets a user's password in one of two ways. A reset sends an account identifier, the contact
 * type, a prefix and an SMS token along with the new password. A change sends the old password and
 * the new one twice. Both run on the io scheduler, deliver on the main thread, and end in either
 * onSuccess or onError(message) on the view; the response body itself is not passed on.
 */
package com.m1905.go.ui.presenter.mine;

import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.mine.ChangePswBean;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.contract.mine.ChangePwdContract;

import unnamed.LogUtils2;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.View> implements ChangePwdContract.Presenter {

    @Override
    public void setPassword(String source, String bind_id, boolean isEmail, String prefix, String password_sms_token, String username, String password) {
        // findPw takes username and password before prefix and password_sms_token, so the argument
        // order differs from this method's parameter order. ExceptionHandler then maps the
        // response down to a String.
        addSubscribe(DataManager.findPw(source, bind_id, isEmail, username, password, prefix, password_sms_token)
                .map(new ExceptionHandler<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        if (null != mvpView) {
                            mvpView.onError(msg);
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        if (null != mvpView) {
                            // The mapped String is ignored; any value reaching onNext counts as
                            // success.
                            mvpView.onSuccess();
                        }
                    }
                }));
    }

    @Override
    public void setPassword(String oldPwd, String newPwd, String rePwd) {
        LogUtils2.debug("changePwd");
        addSubscribe(DataManager.changePwd(oldPwd, newPwd, rePwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ChangePswBean>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        if (null != mvpView) {
                            mvpView.onError(msg);
                        }
                    }

                    @Override
                    public void onNext(ChangePswBean data) {
                        if (null != mvpView) {
                            // Only the view's onSuccess is called; the bean's contents are not
                            // read.
                            mvpView.onSuccess();
                        }
                    }
                }));
    }
}
