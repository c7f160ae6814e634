/*
 * Drives the first step of a password reset. It requests an SMS code for a phone number, starts a
 * 60-second countdown when the code is sent, and then asks the server to check the phone number
 * together with the code. All requests run on an io thread and report to the view on the main
 * thread. Failures reach the view through onError as a single text. A failed check always shows
 * reset_check_fail rather than the server's message.
 */
package com.m1905.go.ui.presenter.mine;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.Captcha;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.contract.mine.ResetPasswordCheckContract;

import java.util.concurrent.TimeUnit;

import unnamed.LogUtils2;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ResetPasswordCheckPresenter
        extends BasePresenter<ResetPasswordCheckContract.View>
        implements ResetPasswordCheckContract.Presenter {

    /**
     * DataManager.getMessageCode takes type before bcode, so the argument order is swapped
     * relative to this method's parameters.
     */
    @Override
    public void getMessageCode(String phone, String globalcode, String bcode, String type) {

        // Logs all four parameters before the request is sent.
        LogUtils2.log("getMessageCode:mobile:" + phone + " globalcode:" + globalcode + " bcode:" + bcode + " type:" + type);

        addSubscribe(
                DataManager.getMessageCode(phone, globalcode, type,bcode)
                        .map(new ExceptionHandler<Captcha>())
                        .subscribeOn(Schedulers.io())  //在后台线程交互
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(new BaseSubscriber<Captcha>() {
                            // The base handling runs first, then the server's message is passed to
                            // the view's onError.
                            @Override
                            public void showErrorMsg(String msg)
                            {
                                super.showErrorMsg(msg);
                                if (mvpView != null) {
                                    mvpView.onError(msg);
                                }
                            }

                            @Override
                            public void onNext(Captcha captcha) {
                                // On a non-null Captcha the view is told and the 60-second
                                // countdown starts, both only while a view is attached.
                                if (captcha != null) {
                                    //获取信息成功
                                    if (mvpView != null) {
                                        mvpView.onGetMessageCodeSuccess();

                                        startCountDown(60);// 数据返回成功，开始倒计时
                                    }

                                } else {
                                    // A null Captcha is reported as reset_check_fail.
                                    mvpView.onError(BaseApplication.getInstance().getString(R.string.reset_check_fail));
                                }
                            }

                            // Overridden empty, so the base class's completion handling does not
                            // run.
                            @Override
                            public void onCompleted() {

                            }
                        }));
    }

    /**
     * Uses findPWCheckInfo to check the phone and code. A non-null reply counts as a pass.
     */
    @Override
    public void checkReg(String phone, String globalcode, String bcode, String verifyCode) {

        addSubscribe(
                DataManager.findPWCheckInfo(phone, globalcode, bcode, verifyCode)
                        .map(new ExceptionHandler<Captcha>())
                        .subscribeOn(Schedulers.io())  //在后台交互
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe(new BaseSubscriber<Captcha>() {

                            // super is not called, and the server's message is replaced by the
                            // fixed reset_check_fail text.
                            @Override
                            public void showErrorMsg(String msg)
                            {
                                if (mvpView != null) {
                                    mvpView.onError(BaseApplication.getInstance().getString(R.string.reset_check_fail));
                                }
                            }

                            @Override
                            public void onNext(Captcha captcha) {
                                // Nothing is done when no view is attached.
                                if (mvpView == null) {
                                    return;
                                }
                                if (captcha != null) {
                                    //获取信息成功
                                    mvpView.onCheckSuccess();
                                } else {
                                    // A null reply is shown with the same reset_check_fail text as
                                    // a request error.
                                    mvpView.onError(BaseApplication.getInstance().getString(R.string.reset_check_fail));
                                }
                            }
                        }));


    }

    /**
     * Negative input becomes 0. For 60 the view's onCountDown receives 60 down to 0, 61 values,
     * then onCountDownEnd.
     */
    @Override
    public void startCountDown(int time) {

        if (time < 0) {
            time = 0;
        }
        final int count = time;

        // interval emits 0, 1, 2, … with no initial delay. map gives count − n, and take(count +
        // 1) ends the sequence right after 0.
        addSubscribe(
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())// 工作线程执行订阅的任务
                        .observeOn(AndroidSchedulers.mainThread())// 主线程接收任务
                        .map(new Func1<Long, Integer>() {
                            @Override
                            public Integer call(Long aLong) {

                                return count - aLong.intValue();
                            }
                        })
                        .take(count + 1)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Runs when the subscription is made, so onCountDownStart comes
                                // before the first onCountDown.
                                mvpView.onCountDownStart();
                            }
                        })
                        .subscribe(new Subscriber<Integer>() {
                            @Override
                            public void onCompleted() {
                                // Runs once, after the value 0 has been delivered.
                                mvpView.onCountDownEnd();
                            }

                            // Empty, so an error ends the countdown silently and onCountDownEnd is
                            // not called.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Integer aLong) {
                                mvpView.onCountDown(aLong);
                            }

                        }));
    }

}
