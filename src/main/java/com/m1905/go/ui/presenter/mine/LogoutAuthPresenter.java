/*
 * Drives the account-cancellation screen. It asks the server to send a verification code, runs a
 * one-second countdown after the code is sent, and submits the phone number, area code and code to
 * cancel the account. Each request shows the view's waiting dialog and runs off the main thread.
 * Results come back on the main thread and are sent to the attached view. Failures carry
 * CHECK_INFO or GET_CAPTCHA so the view can tell which request failed.
 */
package com.m1905.go.ui.presenter.mine;

import android.content.Context;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.Captcha;
import com.m1905.go.bean.User;
import com.m1905.go.bean.mine.AccountLogoutBean;
import com.m1905.go.http.BaseResponse;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.http.error_stream.LogoutHandler;
import com.m1905.go.ui.contract.mine.LogoutAuthContract;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LogoutAuthPresenter
        extends BasePresenter<LogoutAuthContract.View>
        implements LogoutAuthContract.Presenter
{

    private Context context;
    /**
     * Tags passed to showError so the view can tell the two requests apart: 1 for the cancellation
     * check, 2 for the code request.
     */
    public static final int CHECK_INFO = 1;
    public static final int GET_CAPTCHA  = 2;

    public LogoutAuthPresenter(Context context)
    {
        this.context = context;
    }

    /**
     * Shows the waiting dialog, then submits the cancellation. Every outcome except a null payload
     * on a non-null response reaches the view as a success, a failure or an error tagged
     * CHECK_INFO.
     */
    @Override
    public void checkInfo(String phoneNumber, String areaCode, String code)
    {
        if (mvpView != null)
        {
            mvpView.showWaitingDialog();
        }

        // LogoutHandler is mapped before observeOn, so it runs on the io thread; only the
        // subscriber callbacks run on the main thread.
        addSubscribe(
                DataManager.logout(phoneNumber, areaCode, code)
                        .map(new LogoutHandler<BaseResponse>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseResponse>() {
                            // The base handling runs first, then the view gets the message tagged
                            // CHECK_INFO and the dialog is hidden.
                            @Override
                            public void showErrorMsg(String msg)
                            {
                                super.showErrorMsg(msg);
                                if(mvpView != null)
                                {
                                    mvpView.showError(new Throwable(msg), CHECK_INFO);
                                    mvpView.hideWaitingDialog();
                                }
                            }

                            // Overridden empty, so the base class's completion handling does not
                            // run for this request.
                            @Override
                            public void onCompleted()
                            {
                            }

                            @Override
                            public void onNext(BaseResponse response)
                            {
                                if (mvpView != null)
                                {
                                    // The dialog is hidden before any branching, so it closes even
                                    // when nothing else reaches the view.
                                    mvpView.hideWaitingDialog();
                                }
                                if (response != null)
                                {
                                    // Branches on the result code. For example, 0 calls
                                    // logoutSuccess, 11001 calls logoutFail, and any other value
                                    // such as 5 shows the server's message tagged CHECK_INFO.
                                    int returnCode = response.getRes().getResult();
                                    String errorMsg = response.getMessage();
                                    AccountLogoutBean rContent = (AccountLogoutBean) response.getData();
                                    // With a null payload no branch runs, so the view only sees
                                    // the dialog close.
                                    if (rContent != null && mvpView != null)
                                    {
                                        if (returnCode == 0)
                                        {
                                            //注销成功
                                            mvpView.logoutSuccess(rContent);
                                        } else if (returnCode == 11001)
                                        {
                                            //注销失败
                                            mvpView.logoutFail(rContent);
                                        } else
                                        {
                                            mvpView.showError(new Throwable(errorMsg), CHECK_INFO);
                                        }
                                    }
                                } else
                                {
                                    // A null response is reported with the generic
                                    // download_toast_error text.
                                    if (mvpView != null)
                                    {
                                        mvpView.showError(new Throwable(BaseApplication.getInstance().getString(R.string.download_toast_error)), CHECK_INFO);
                                    }
                                }
                            }
                        }));
    }

    /**
     * Requests a code of type "logout" for the current user. On success it hides the dialog, hands
     * the Captcha to the view and starts a 60-second countdown.
     */
    @Override
    public void getCaptcha(String phoneNumber, String areaCode,String authCode)
    {
        if (mvpView != null)
        {
            mvpView.showWaitingDialog();
        }

        User user = BaseApplication.getInstance().getCurrentUser();
        // When no user is signed in, an empty usercode is sent.
        String usercode = user != null ? user.getUsercode():"";//获取验证码的时候需要传usercode
        addSubscribe(DataManager.sendVCode(usercode, phoneNumber, areaCode,authCode,"logout")
                .map(new ExceptionHandler<Captcha>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Captcha>()
                {
                    @Override
                    public void showErrorMsg(String msg)
                    {
                        super.showErrorMsg(msg);

                        if (mvpView != null)
                        {
                            mvpView.hideWaitingDialog();
                            mvpView.showError(new Throwable(msg), GET_CAPTCHA);
                        }
                    }

                    @Override
                    public void onNext(Captcha rContent)
                    {
                        if (mvpView != null)
                        {
                            mvpView.hideWaitingDialog();
                            mvpView.getCaptchaSuccess(rContent);

                            // The countdown starts only while a view is attached.
                            startCountDown(60);// 数据返回成功，开始倒计时
                        }
                    }

                }));
    }

    /**
     * Negative values are clamped to 0. With 60 the view receives 60, 59, … 0 once per second, 61
     * values in all, and then countDownEnd. With 0 it receives a single 0.
     */
    @Override
    public void startCountDown(int countTime)
    {
        if (countTime < 0)
        {
            countTime = 0;
        }
        final int count = countTime;

        // interval emits 0, 1, 2, … starting at once. map turns tick n into count − n, and
        // take(count + 1) stops after the tick that yields 0. The subscription is registered with
        // addSubscribe alongside the other requests.
        addSubscribe(
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())// 工作线程执行订阅的任务
                        .observeOn(AndroidSchedulers.mainThread())// 主线程接收任务
                        .map(new Func1<Long, Integer>()
                        {
                            @Override
                            public Integer call(Long aLong)
                            {

                                return count - aLong.intValue();
                            }
                        })
                        .take(count + 1)
                        .doOnSubscribe(new Action0()
                        {
                            @Override
                            public void call()
                            {
                                // Runs at subscription, before the first tick is delivered, so
                                // countDownStart always precedes the first countDown call.
                                mvpView.countDownStart();
                            }
                        })
                        .subscribe(new Subscriber<Integer>()
                        {
                            @Override
                            public void onCompleted()
                            {
                                // Reached after take has passed the final 0.
                                mvpView.countDownEnd();
                            }

                            // Left empty, so an error ends the countdown without calling
                            // countDownEnd.
                            @Override
                            public void onError(Throwable e)
                            {

                            }


                            @Override
                            public void onNext(Integer aLong)
                            {
                                mvpView.countDown(aLong);
                            }

                        }));
    }

}
