/*
 * Registers the push token with the server through DataManager.addPushToken and logs the reply.
 * Both methods send the same request on the io scheduler and handle it on the main thread;
 * setPushState also tells the view when it fails. Neither subscription is passed to addSubscribe,
 * unlike the requests in the other presenters.
 */
package com.m1905.go.ui.presenter;

import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.AddPushTokenBean;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.contract.PushTokenContract;

import unnamed.LogUtils2;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class PushTokenPresenter extends BasePresenter<PushTokenContract.View> implements PushTokenContract.Presenter {

    @Override
    public void addPushToken() {
        DataManager.addPushToken()
                .map(new ExceptionHandler<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AddPushTokenBean>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        super.showErrorMsg(msg);
                        LogUtils2.e("addPushToken:" + msg);
                    }

                    @Override
                    public void onNext(AddPushTokenBean addPushTokenBean) {
                        LogUtils2.i("addPushToken:" + addPushTokenBean.getInfo());
                    }
                });

    }

    @Override
    public void setPushState() {
        DataManager.addPushToken()
                .map(new ExceptionHandler<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AddPushTokenBean>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        super.showErrorMsg(msg);
                        LogUtils2.e("addPushToken:" + msg);
                        if (mvpView != null) {
                            mvpView.setPushStateFailed(msg);
                        }
                    }

                    @Override
                    public void onNext(AddPushTokenBean addPushTokenBean) {
                        LogUtils2.i("addPushToken:" + addPushTokenBean.getInfo());
                    }
                });
    }

}
