/*
 * Drives an account logout screen in three steps: it loads explanatory tips, then the account's
 * phone details, then submits the logout check. loadDatas starts getMobile only after a
 * successful, non-null tips response. Each step reports errors to the view under its own tag.
 * checkInfo reads a result code from the raw BaseResponse and uses it to choose between success, a
 * logoutFail case and a generic error. All requests run on the io scheduler and deliver on the
 * main thread.
 */
package com.m1905.go.ui.presenter.mine;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.mine.AccountLogoutBean;
import com.m1905.go.bean.mine.LogoutAccountBean;
import com.m1905.go.http.BaseResponse;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.http.error_stream.LogoutHandler;
import com.m1905.go.ui.contract.mine.LogoutAccountContract;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogoutAccountPresenter extends BasePresenter<LogoutAccountContract.View> implements LogoutAccountContract.Presenter {
    /**
     * Error tags: GET_DATAS_TAG for tips, GET_MOBILE for phone details and CHECK_INFO for the
     * logout check; no tag uses the value 2.
     */
    public static final int GET_DATAS_TAG = 0;
    public static final int GET_MOBILE = 1;
    public static final int CHECK_INFO = 3;

    @Override
    public void loadDatas() {
        addSubscribe(DataManager.logoutTips()
                .map(new ExceptionHandler<LogoutAccountBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LogoutAccountBean>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        super.showErrorMsg(msg);
                        if (null != mvpView) {
                            mvpView.showError(new Throwable(msg), GET_DATAS_TAG);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(LogoutAccountBean data) {
                        if (null != mvpView) {
                            if (null != data) {
                                mvpView.loadDataSuccess(data);
                                // Phone details are fetched only after the tips load and only
                                // while a view is attached, because this call sits inside the view
                                // check.
                                getMobile();
                            } else {
                                // A null tips bean is reported with the app's download_toast_error
                                // string rather than a server message.
                                mvpView.showError(new Throwable(BaseApplication.getInstance().getString(R.string.download_toast_error)), GET_DATAS_TAG);
                            }
                        }
                    }
                }));
    }

    @Override
    public void getMobile() {
        // ExceptionHandler maps the response to a plain string map before the subscriber sees it.
        addSubscribe(DataManager.logoutInfo()
                .map(new ExceptionHandler<Map<String, String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Map<String, String>>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        super.showErrorMsg(msg);
                        if (null != mvpView) {
                            mvpView.showError(new Throwable(msg), GET_MOBILE);
                        }
                    }

                    @Override
                    public void onNext(Map<String, String> data) {
                        if (null != mvpView) {
                            // Reads the mobile, real_mobile and globalcode keys; a key absent from
                            // the map passes null to the view.
                            mvpView.getMobileSuccess(data.get("mobile"), data.get("real_mobile"), data.get("globalcode"));
                        }
                    }
                }));
    }

    public void checkInfo() {
        // Sends three empty strings and maps through LogoutHandler rather than ExceptionHandler.
        // The subscriber therefore receives the whole BaseResponse, including its result code and
        // message.
        addSubscribe(DataManager.logout("", "", "")
                .map(new LogoutHandler<BaseResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        super.showErrorMsg(msg);
                        if (null != mvpView) {
                            mvpView.hideLoading();
                            mvpView.showError(new Throwable(msg), CHECK_INFO);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponse data) {
                        // Loading is hidden before the result is inspected; the error path hides
                        // it as well.
                        if (null != mvpView) {
                            mvpView.hideLoading();
                        }
                        if (null != data) {
                            int result = data.getRes().getResult();
                            String message = data.getMessage();
                            // The payload is cast to AccountLogoutBean. If it is null, nothing
                            // more is reported to the view and loading stays hidden.
                            AccountLogoutBean accountLogoutBean = (AccountLogoutBean) data.getData();
                            if (null != accountLogoutBean) {
                                if (null != mvpView) {
                                    // Result 0 goes to logoutSuccess and 11001 goes to logoutFail,
                                    // each with the bean. Any other code shows the server message;
                                    // for example, result 5 with message "m" shows "m" under
                                    // CHECK_INFO.
                                    if (result == 0) {
                                        mvpView.logoutSuccess(accountLogoutBean);
                                    } else if (result == 11001) {
                                        mvpView.logoutFail(accountLogoutBean);
                                    } else {
                                        mvpView.showError(new Throwable(message), CHECK_INFO);
                                    }
                                }
                            }
                        } else {
                            if (null != mvpView) {
                                // A null response is reported with the generic
                                // download_toast_error string.
                                mvpView.showError(new Throwable(BaseApplication.getInstance().getString(R.string.download_toast_error)), CHECK_INFO);
                            }
                        }
                    }
                }));
    }
}
