/*
 * Handles two VIP payment tasks. getPayment asks for a payment order and passes the returned data,
 * or an error message, to the view. checkToken checks the stored user's token with the server and
 * merges the returned record with fields held locally. It then makes the merged record the current
 * user, saves it as JSON and sends a local "action_update_vip" broadcast. Both requests run on the
 * io scheduler, deliver on the main thread and are registered through addSubscribe.
 */
package com.m1905.go.ui.presenter.vip;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.m1905.go.BaseApplication;
import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.EUser;
import com.m1905.go.bean.PaymentBean;
import com.m1905.go.bean.User;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.contract.vip.VipPayContract;

import unnamed.LogUtils2;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.UserPrefs;

public class PayPresenter extends BasePresenter<VipPayContract.View> implements VipPayContract.Presenter {
    /**
     * Prefix put before every line written by log.
     */
    private static final String TAG = "PayPresenter";
    public PayPresenter() {

    }

    @Override
    public void getPayment(String taocan_id, String sn_old, String dengji) {
        log("getPayment productCode:" + taocan_id
                + " paymentid:" + sn_old + " filmId:" + dengji);
        // No ExceptionHandler map is applied here, unlike in checkToken, so elements reach the
        // subscriber as PaymentBean.Data. An empty string fills the second argument.
        addSubscribe(DataManager.getPaymentBean(taocan_id, "", sn_old, dengji)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PaymentBean.Data>() {
                    @Override
                    public void showErrorMsg(String message) {
                        // The view gets the plain message String, not a Throwable.
                        if (mvpView != null) {
                            mvpView.onGetPaymentError(message);
                        }
                    }

                    @Override
                    public void onNext(PaymentBean.Data paymentBean) {
                        log("getPayment data sn:" + paymentBean.getSn());
                        if (mvpView != null) {
                            mvpView.onGetPayment(paymentBean);
                        }
                    }
                }));
    }




    /**
     * Does nothing when no user is logged in; otherwise it sends the current user's token as it is
     * at call time.
     */
    public void checkToken() {
        User user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        addSubscribe(DataManager.checkToken(user.getToken())
                .map(new ExceptionHandler<User>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<User>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        // Errors are left to the base subscriber; the view is not told.
                        super.showErrorMsg(msg);
                    }

                    @Override
                    public void onNext(User data) {
                        // An lg_expire of zero or less, and an empty sex, remark or birthday, are
                        // filled from the current user. Example: a response with lg_expire 0 keeps
                        // the current user's positive value. Each check reads the current user
                        // again, since it may have been cleared while the request was in flight.
                        if (data.getLg_expire() <= 0 && BaseApplication.getInstance().getCurrentUser() != null) {
                            data.setLg_expire(BaseApplication.getInstance().getCurrentUser().getLg_expire());
                        }
                        if (TextUtils.isEmpty(data.getSex()) && BaseApplication.getInstance().getCurrentUser() != null) {
                            data.setSex(BaseApplication.getInstance().getCurrentUser().getSex());
                        }
                        if (TextUtils.isEmpty(data.getUserremark()) && BaseApplication.getInstance().getCurrentUser() != null) {
                            data.setUserremark(BaseApplication.getInstance().getCurrentUser().getUserremark());
                        }
                        if (TextUtils.isEmpty(data.getBirthday()) && BaseApplication.getInstance().getCurrentUser() != null) {
                            data.setBirthday(BaseApplication.getInstance().getCurrentUser().getBirthday());
                        }
                        // CyanUserId is always copied from the current user, when one exists, even
                        // if the response carries its own.
                        if (BaseApplication.getInstance().getCurrentUser() != null) {
                            data.setCyanUserId(BaseApplication.getInstance().getCurrentUser().getCyanUserId());
                        }
                        // The merged user becomes current before it is saved and broadcast, so any
                        // receiver reading BaseApplication sees the new record.
                        BaseApplication.getInstance().setCurrentUser(data);
                        saveUser(data);
                        LocalBroadcastManager.getInstance(BaseApplication.getInstance())
                                .sendBroadcast(new Intent("action_update_vip"));
                    }
                }));
    }

    /**
     * Wraps the user in an EUser, turns it into JSON with Gson and stores that string through
     * UserPrefs.
     */
    private void saveUser(User data) {
        EUser eUser = new EUser();
        eUser.setData(data);
        UserPrefs.setUserJson(BaseApplication.getInstance(), new Gson().toJson(eUser));
    }

    /**
     * Debug output through LogUtils2, prefixed with TAG.
     */
    private void log(String log) {
        LogUtils2.d(TAG + " " + log);
    }
}
