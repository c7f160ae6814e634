/*
 * A bottom-anchored payment sheet for one VIP product. show validates its inputs, then fills in
 * the price, the description and the payment options named in payTypes. Confirm maps the chosen
 * option to a payment id and asks PayPresenter for an order. The presenter answers through the
 * VipPayContract.View callbacks: onLoading swaps this sheet for a LoadingDialog fragment, and
 * onGetPayment hands the order to PayManager. PayManager reports through IPayResultCallback, which
 * forwards to the OnPayResult listener. tvConfirm is disabled while an order request is pending
 * and re-enabled on error, failure or success. release detaches the presenter.
 */
package com.m1905.go.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.PaymentBean;
import com.m1905.go.bean.User;
import com.m1905.go.ui.activity.LoginActivity;
import com.m1905.go.ui.contract.vip.VipPayContract;
import com.m1905.go.ui.presenter.vip.PayPresenter;

import unnamed.IPayResultCallback;
import unnamed.PayManager;
import unnamed.ToastUtils;

public class VipPayDialog extends Dialog implements VipPayContract.View, IPayResultCallback {
    /**
     * Passed to onFailed so listeners can tell an ordinary payment failure from NOT_SUPPORT_TAG,
     * which is used when PayManager throws IllegalStateException.
     */
    public static final String PAY_FAILED_TAG = "pay_failed";//用来区分不同的失败
    public static final String NOT_SUPPORT_TAG = "not_support";
    /**
     * Also serves as the fragment tag under which the LoadingDialog is added and later looked up.
     */
    private static final String TAG = "VipPayDialog";
    private TextView tvDesc;
    private TextView tvMoney;
    private PayPresenter presenter;
    private User user;
    private String productCode;
    private OnPayResult payResultListener;
    private PaymentBean.Data vipPaymentData;
    private String title;
    private LocalBroadcastManager manager;
    private TextView tvConfirm;
    /**
     * The two option click handlers set this. Every updatePayInfo call performs one of those
     * clicks, so the value matches the shown selection before confirm.
     */
    private boolean isGoogleCheck = true;// 判断那种支付的时候
    private View viewGoogle;
    private View viewpaypal;
    private String filmId = "";
    private String googlepayid = "";//商品id，
    /**
     * Set by the confirm handler to "42" for Google or "41" for PayPal. The same id goes to the
     * presenter and to PayManager.
     */
    private String paymentId;// Google paypal id
    private LoadingDialog loadingDialog;
    /**
     * Used for resources, for starting activities, and, when it is an AppCompatActivity, for the
     * fragment manager that hosts the loading dialog.
     */
    private Context context;

    public VipPayDialog(@NonNull Context context) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
    }

    public VipPayDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * The product code is checked before login. A missing user is sent to LoginActivity and the
     * sheet closes. Only when both checks pass is confirm disabled, which blocks repeat taps until
     * the presenter answers.
     */
    private void getOrderInfo() {
        if (TextUtils.isEmpty(productCode)) {
            ToastUtils.showToastText(getResString(R.string.vip_pay_select_produce));
            return;
        }
        if (user == null) {
            ToastUtils.showToastText(getResString(R.string.login_first));
            LoginActivity.open(context);
            dismiss();
            return;
        }
        tvConfirm.setEnabled(false);
        presenter.getPayment(productCode, paymentId, filmId);//获取订单信息
    }

    private String getResString(int resId) {
        return context.getResources().getString(resId);
    }

    private void initLocalBroadcast() {
        manager = LocalBroadcastManager.getInstance(context);
    }

    private void initPayView() {
        // The two checkbox images act as a radio pair: each layout click sets its own image to the
        // selected drawable and the other image to the default one.
        final ImageView ivgoogle = (ImageView) findViewById(R.id.iv_checkbox_google);
        final ImageView ivpaypal = (ImageView) findViewById(R.id.iv_checkbox_paypal);
        viewGoogle = findViewById(R.id.layout_google);
        viewGoogle.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View v) {
                ivgoogle.setImageResource(R.drawable.zheng_ic_xuanzhong);
                ivpaypal.setImageResource(R.drawable.zheng_ic_moren);
                isGoogleCheck = true;
            }
        });
        viewpaypal = findViewById(R.id.layout_paypal);
        viewpaypal.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View v) {
                ivgoogle.setImageResource(R.drawable.zheng_ic_moren);
                ivpaypal.setImageResource(R.drawable.zheng_ic_xuanzhong);
                isGoogleCheck = false;
            }
        });
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);//点击事件
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isGoogleCheck) {
                    //google
                    paymentId = "42";
                } else {
                    //paypal
                    paymentId = "41";
                }
                getOrderInfo();
            }
        });
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
    }

    /**
     * The sheet closes before the listener is told, and confirm is re-enabled so the same sheet
     * can be used again when it is reopened.
     */
    private void onPayFail(String tag) {
        dismiss();
        if (payResultListener != null) {
            payResultListener.onFailed(tag);
        }
        tvConfirm.setEnabled(true);
    }

    private void openPay(String paymentId) {
        // There is nothing to pay until onGetPayment has stored an order.
        if (vipPaymentData == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // Payment starts only on an active, connected network. Otherwise an alert offers the
        // wireless settings, and the listener gets no result.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            try {
                // PayManager reports the outcome to this object through onPaySuccess or
                // onPayFailure.
                PayManager.getInstance()
                        .pay(paymentId, googlepayid,
                                vipPaymentData.getSn(), vipPaymentData.getAmount(), this);
            } catch (IllegalStateException e) {
                onPayFail(NOT_SUPPORT_TAG);
                e.printStackTrace();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.drawable.ic_launcher);
            builder.setTitle(getResString(R.string.common_net_status));
            builder.setMessage(getResString(R.string.common_net_set));
            builder.setPositiveButton(getResString(R.string.common_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            });
            builder.setNegativeButton(getResString(R.string.common_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtils.showToastText(getResString(R.string.common_net_error));
                }
            });
            builder.create().show();
        }
    }

    private void payByThirdPlatform() {
        openPay(paymentId);
    }

    public void dialogDismiss() {
        // A dialog whose transaction has not run yet is dismissed too.
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        } else {
            // When no reference is held, the loading dialog is looked up by TAG in the activity's
            // fragment manager instead.
            if (context instanceof AppCompatActivity) {
                AppCompatActivity act = (AppCompatActivity) context;
                Fragment fgm = act.getSupportFragmentManager().findFragmentByTag(TAG);
                if (fgm != null && fgm instanceof LoadingDialog) {
                    ((LoadingDialog) fgm).dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Any earlier loading dialog is dismissed first, so only one is tracked. After the loading
     * dialog is added, the sheet itself is dismissed, so the loading view replaces it. If context
     * is not an AppCompatActivity, no loading view appears but the sheet still closes.
     */
    public void dialogShow(String description) {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
        loadingDialog = LoadingDialog.newIntance(description);
        loadingDialog.setCancelable(false);
        if (context instanceof AppCompatActivity) {
            AppCompatActivity act = (AppCompatActivity) context;
            FragmentTransaction transaction = act.getSupportFragmentManager().beginTransaction();
            transaction.add(loadingDialog, TAG);
            // commitAllowingStateLoss lets the loading dialog be added even after the activity has
            // saved its state.
            transaction.commitAllowingStateLoss();
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_pay);
        Window window = this.getWindow();
        // Bottom gravity, match-parent width and wrap-content height turn the window into a
        // full-width sheet at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        initPayView();
        // updatePayInfo reads the user again, so a login that happens between creation and show is
        // picked up.
        user = BaseApplication.getInstance().getCurrentUser();
        initLocalBroadcast();
        presenter = new PayPresenter();
        presenter.attachView(this);
    }

    /* 获取支付信息 */
    @Override
    public void onGetPayment(PaymentBean.Data data) {
        // A null order only shows a toast. A non-null order is stored for openPay and paid
        // immediately.
        if (data == null) {
            ToastUtils.showToastText(getResString(R.string.vip_payment_exception));
        } else {
            vipPaymentData = data;
            payByThirdPlatform();
        }
    }

    /* 获取支付信息失败 */
    @Override
    public void onGetPaymentError(String error) {
        ToastUtils.showToastText(error);
        tvConfirm.setEnabled(true);
    }

    /* 设置加载动画显示或隐藏 */
    @Override
    public void onLoading(boolean pullToRefresh, String description) {
        // true shows the loading dialog with the presenter's description; false hides it.
        if (pullToRefresh) {
            dialogShow(description);
        } else {
            dialogDismiss();
        }
    }

    /* 支付失败 */
    @Override
    public void onPayFailure(Object o, String mCode) {
        onPayFail(PAY_FAILED_TAG);
    }

    /* 支付成功 */
    @Override
    public void onPaySuccess() {
        // The local "action_update_login" broadcast goes out before the dialog closes and the
        // listener is told of success; the user is then reloaded from the server, which sends
        // "action_update_vip" with the new VIP state.
        manager.sendBroadcast(new Intent("action_update_login"));
        presenter.checkToken();
        dismiss();
        if (payResultListener != null) {
            payResultListener.onSuccess();
        }
        // Re-enabled after dismiss, so the button works again if the sheet is reopened.
        tvConfirm.setEnabled(true);
    }

    public void release() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    public void setAutoDismiss(boolean autoDismiss) {
        // When true, a touch outside the sheet closes it.
        this.setCanceledOnTouchOutside(autoDismiss);
    }

    public void setPayResultListener(OnPayResult result) {
        payResultListener = result;
    }

    public void show(String title, String money, String productCode, String payTypes, String filmId, String googlepayid, String moneyType) {
        try {
            // title, money, productCode and payTypes must all be non-empty; otherwise only a toast
            // appears and the sheet stays hidden.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(money) || TextUtils.isEmpty(productCode) || TextUtils.isEmpty(payTypes)) {
                ToastUtils.showToastText(getResString(R.string.vip_payment_exception));
                return;
            }
            // show comes first because the first Dialog.show runs onCreate, which inflates the
            // views that updatePayInfo writes to.
            show();
            updatePayInfo(title, money, productCode, payTypes, filmId, googlepayid, moneyType);
        } catch (Exception e) {
            // Exceptions from showing or filling in the sheet are printed and dropped.
            e.printStackTrace();
        }
    }

    public void updatePayInfo(String title, String money, String productCode,
                              String payTypes, String filmId, String googlepayid, String moneyType) {
        user = BaseApplication.getInstance().getCurrentUser();
        this.title = title;
        this.productCode = productCode;
        this.filmId = filmId;
        this.googlepayid = googlepayid;
        // An empty moneyType falls back to common_money_symbol. For example, moneyType "$" with
        // money "9.99" shows "$9.99".
        if (TextUtils.isEmpty(moneyType)) {
            moneyType = getResString(R.string.common_money_symbol);
        }
        money = moneyType + money;//拼接
        tvMoney.setText(money);
        tvDesc.setText(String.format(getResString(R.string.vip_product_chosen), title));
        // Both options are hidden first and then shown again by substring match, so payTypes
        // "41,42" shows both.
        viewGoogle.setVisibility(View.GONE);
        viewpaypal.setVisibility(View.GONE);
        tvConfirm.setEnabled(true);
        if (payTypes.contains("41")) {
            viewpaypal.setVisibility(View.VISIBLE);
        }
        if (payTypes.contains("42")) {
            viewGoogle.setVisibility(View.VISIBLE);
        }
        // Google is preferred: its option is clicked when visible. Otherwise PayPal is clicked,
        // even when PayPal is hidden too. For example, payTypes "41" selects PayPal and sets
        // isGoogleCheck to false.
        if (viewGoogle.getVisibility() != View.VISIBLE) {
            viewpaypal.performClick();
        } else {// 优先显示Google支付
            viewGoogle.performClick();
        }
    }

    /**
     * onFailed receives PAY_FAILED_TAG or NOT_SUPPORT_TAG. onSuccess is called after the login
     * broadcast and the token check.
     */
    public interface OnPayResult {
        void onFailed(String tag);

        void onSuccess();
    }

}
