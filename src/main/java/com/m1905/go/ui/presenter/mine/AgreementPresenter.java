/*
 * Loads the privacy policy and the service agreement as AgreementBean objects and passes each one
 * to the view. Both methods follow the same flow: the response is mapped through ExceptionHandler,
 * fetched on the io scheduler and delivered on the main thread. A failure or a null result is
 * reported through showError with GET_DATAS_TAG. Because both requests use that one tag, the tag
 * alone does not tell the view which request failed.
 */
package com.m1905.go.ui.presenter.mine;

import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.mine.AgreementBean;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.contract.mine.AgreementContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgreementPresenter extends BasePresenter<AgreementContract.View> implements AgreementContract.Presenter {

    /**
     * Error tag shared by the privacy request and the service request.
     */
    public static final int GET_DATAS_TAG = 0;

    @Override
    public void getPrivacyDatas() {
        addSubscribe(DataManager.funcPrivacy().map(new ExceptionHandler<AgreementBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AgreementBean>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        // Runs the base class's error handling first, then forwards the message to
                        // the view.
                        super.showErrorMsg(msg);
                        if (null != mvpView) {
                            mvpView.showError(new Throwable(msg), GET_DATAS_TAG);
                        }
                    }

                    // Overridden with an empty body, so completion adds nothing after onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AgreementBean data) {
                        if (null != mvpView) {
                            // A null bean counts as a failure and is shown with an empty message.
                            if (null != data) {
                                mvpView.getPrivacySuccess(data);
                            } else {
                                mvpView.showError(new Throwable(""), GET_DATAS_TAG);
                            }
                        }
                    }
                }));
    }

    @Override
    public void getServiceDatas() {
        // Same flow as getPrivacyDatas, but it calls funcService and reports success through
        // getServiceSuccess.
        addSubscribe(DataManager.funcService().map(new ExceptionHandler<AgreementBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AgreementBean>() {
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
                    public void onNext(AgreementBean data) {
                        if (null != mvpView) {
                            if (null != data) {
                                mvpView.getServiceSuccess(data);
                            } else {
                                // Like the privacy path, a null service bean is shown as an error
                                // with an empty message.
                                mvpView.showError(new Throwable(""), GET_DATAS_TAG);
                            }
                        }
                    }
                }));
    }
}
