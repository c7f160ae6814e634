/*
 * Drives the registration screen. It requests an SMS code for a phone number, then checks the
 * number and code with the server. A successful code request shows a toast and starts a 60-second,
 * once-per-second countdown delivered to the view. Requests run on an io thread and results come
 * back on the main thread. Errors are tagged GET_MESSAGE_TAG or CHECK_REG_TAG so the view knows
 * which step failed.
 */
package com.m1905.go.ui.presenter.mine;

import android.content.Context;

import com.m1905.go.R;
import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.Captcha;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.contract.mine.RegisterContract;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import unnamed.ToastUtils;

public class RegisterPresenter
        extends BasePresenter<RegisterContract.View>
        implements RegisterContract.Presenter {
    private Context context;
    /**
     * Tags passed to showError: 0 for the code request, 1 for the registration check.
     */
    public static final int GET_MESSAGE_TAG = 0;
    public static final int CHECK_REG_TAG = 1;

    public RegisterPresenter(Context context) {
        this.context = context;
    }

    /**
     * DataManager.getMessageCode takes type before bcode, so the argument order differs from this
     * method's parameters.
     */
    @Override
    public void getMessageCode(String phone, String globalcode, String bcode, String type) {
        addSubscribe(DataManager.getMessageCode(phone, globalcode, type,bcode)
                .map(new ExceptionHandler<Captcha>())
                .subscribeOn(Schedulers.io())  //在后台线程交互
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Captcha>() {
                    // The base handling runs first, then the view gets the message tagged
                    // GET_MESSAGE_TAG.
                    @Override
                    public void showErrorMsg(String msg)
                    {
                        super.showErrorMsg(msg);
                        if (mvpView != null) {
                            mvpView.showError(new Throwable(msg), GET_MESSAGE_TAG);
                        }
                    }

                    // Overridden empty, so the base class's completion handling does not run here.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Captcha captcha) {
                        // The toast and the countdown happen only when a Captcha came back and a
                        // view is attached.
                        if (captcha != null) {
                            if (mvpView != null) {
                                //获取信息成功
                                ToastUtils.showToastText(context, context.getResources().getString(R.string.register_code_sent));

                                startCountDown(60);// 数据返回成功，开始倒计时
                            }
                        }else if (mvpView != null) {
                            // A null Captcha is reported with an empty message.
                            mvpView.showError(new Throwable(""), GET_MESSAGE_TAG);
                        }
                    }
                }));
    }

    /**
     * Sends the phone, area code, bcode and entered code for checking. A non-null reply means
     * success.
     */
    @Override
    public void checkReg(String phone, String globalcode, String bcode, String verify_code) {
        addSubscribe(DataManager.checkReg(phone, globalcode, bcode, verify_code)
                .map(new ExceptionHandler<Captcha>())
                .subscribeOn(Schedulers.io())  //在后台交互
                .observeOn(AndroidSchedulers.mainThread())


                .subscribe(new BaseSubscriber<Captcha>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        // The base handling runs before the view gets the message tagged
                        // CHECK_REG_TAG.
                        super.showErrorMsg(msg);
                        if (mvpView != null) {
                            mvpView.showError(new Throwable(msg), CHECK_REG_TAG);
                        }
                    }

                    // Overridden empty, so completion triggers nothing from the base class.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Captcha captcha) {
                        if (captcha != null) {
                            //获取信息成功
                            if (mvpView != null) {
                                mvpView.checkRegSuccess();
                            }
                        } else if (mvpView != null) {
                            // A null reply is shown as reset_check_fail, tagged CHECK_REG_TAG.
                            mvpView.showError(new Throwable(context.getResources().getString(R.string.reset_check_fail)), CHECK_REG_TAG);
                        }
                    }
                }));
    }

    /**
     * Clamps negative input to 0. With 60 the view gets countDown(60) down to countDown(0), 61
     * calls one second apart, then countDownEnd. With 0 it gets a single 0 and then the end.
     */
    @Override
    public void startCountDown(int timeCount) {
        if (timeCount < 0) {
            timeCount = 0;
        }
        final int count = timeCount;

        // interval fires at once and then every second. Each tick n is mapped to count − n, and
        // take(count + 1) stops after the value 0 is emitted.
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
                                // Called at subscription, before the first value arrives.
                                mvpView.countDownStart();
                            }
                        })
                        .subscribe(new Subscriber<Integer>() {
                            @Override
                            public void onCompleted() {
                                // Reached only after the final 0, once take has completed.
                                mvpView.countDownEnd();
                            }

                            // Empty, so an error stops the countdown without notifying the view.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Integer aLong) {
                                mvpView.countDown(aLong);
                            }

                        }));
    }

}
