/*
 * Collects an SMS code and an image code to confirm an account logout request, then opens
 * LogoutResultActivity with the outcome. open() passes the shown number, the real number and a
 * global code as extras, and initDatas reads them back. Two text watchers keep hasImageCode and
 * hasCode in step, so the next button is enabled only while both fields hold text. checkInfo and
 * getMessageCode send requests to the presenter, which answers through the contract callbacks:
 * countdown, captcha sent, error, and logout success or failure. refreshBcode reloads the image
 * code when the screen is built, when the image is tapped and after an error with code 1.
 */
package com.m1905.go.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.http.RetrofitHelper;
import com.m1905.go.bean.Captcha;
import com.m1905.go.bean.mine.AccountLogoutBean;
import com.m1905.go.ui.contract.mine.LogoutAuthContract;
import com.m1905.go.ui.presenter.mine.LogoutAuthPresenter;
import com.m1905.go.ui.widget.ClickImageView;
import com.m1905.go.ui.widget.dialog.LoadingDialog;

import unnamed.ImageLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import unnamed.NetworkUtil;
import unnamed.SpUtils;
import com.bumptech.glide.request.RequestListener;
import unnamed.ToastUtils;
import com.bumptech.glide.request.target.Target;

public class LogoutAuthActivity extends BaseMVPActivity<LogoutAuthPresenter> implements View.OnClickListener, LogoutAuthContract.View {
    private final String TAG_LOG = LogoutAuthActivity.class.getSimpleName();
    /**
     * Extra keys written by open() and read back by initDatas; both sides must use the same
     * constants.
     */
    public static final String OPEN_KEY_MOBILE = "open_key_mobile";
    public static final String OPEN_KEY_REAL_MOBILE = "open_key_real_mobile";
    public static final String OPEN_KEY_GLOBAL_CODE = "open_key_global_code";
    //各种加载中动画
    public LoadingDialog mLoadingDialog;
    private Toolbar mtoolBar;
    private TextView tvTitle;
    private ClickImageView civBack;
    private TextView tvNext;
    private EditText etCode;
    private EditText etImageCode;
    private ImageView ivCodeImage;
    private TextView tvGetCode;
    private ProgressBar pbCodeImageLoading;
    /**
     * mobile is only displayed in tvPhone, while realMobile goes to every presenter call and
     * globalcode only to getCaptcha. getStringExtra returns null for a missing extra, which
     * replaces these empty defaults.
     */
    private String mobile = "";
    private String realMobile = "";
    private String globalcode = "";
    /**
     * These flags record whether each code field is non-empty, so that either watcher can decide
     * whether to enable tvNext without reading the other field.
     */
    private boolean hasImageCode = false;
    private boolean hasCode = false;


    private View rl_loading_root;
    private View rl_error_root;
    private TextView tvPhone;
    private ImageView ivNoNetViewIcon;
    private TextView tvNoNetViewError;
    /**
     * Matched in onActivityResult; its value 11 equals LogoutResultActivity.REQUEST_TO_LOGOUT, the
     * request code used by that activity's openForResult.
     */
    public static final int REQUEST_TO_LOGOUT = 11;
    /**
     * Uses plain startActivity, so the calling screen gets no result back from this screen.
     */
    public static void open(Context context, String mobile, String realMobile, String globalCode) {
        Intent intent = new Intent(context, LogoutAuthActivity.class);
        intent.putExtra(OPEN_KEY_MOBILE, mobile);
        intent.putExtra(OPEN_KEY_REAL_MOBILE, realMobile);
        intent.putExtra(OPEN_KEY_GLOBAL_CODE, globalCode);
        context.startActivity(intent);
    }
    @Override
    public LogoutAuthPresenter bindPresenter() {
        return new LogoutAuthPresenter(this);
    }

    @Override
    public void complete() {

    }

    @Override
    public void findView() {
        mtoolBar = findViewById(R.id.tb_title_set_pw);
        tvTitle = findViewById(R.id.tv_title);
        civBack = findViewById(R.id.iv_left);
        tvNext = findViewById(R.id.tv_next);
        tvGetCode = findViewById(R.id.tv_fast_login_get_code);
        ivCodeImage = findViewById(R.id.iv_fast_login_get_image_code);
        tvPhone = findViewById(R.id.et_fast_login_phone);
        etCode = findViewById(R.id.et_fast_login_code);
        etImageCode = findViewById(R.id.et_fast_login_image_code);
        pbCodeImageLoading = findViewById(R.id.pb_fast_login_get_image_code_capture);

        rl_loading_root = findViewById(R.id.rl_loading_root);
        rl_error_root = findViewById(R.id.rl_error_root);
        ivNoNetViewIcon = findViewById(R.id.iv_error_icon);
        tvNoNetViewError = findViewById(R.id.tv_error_info);
        // tvNoNetViewErrorBtn is declared further down the class; initListener and initView use
        // these fields, so findView has to have run before them.
        tvNoNetViewErrorBtn = findViewById(R.id.tv_error_refresh);
    }

    @Override
    public void initDatas() {
        Intent intent = getIntent();
        if (intent != null) {
            mobile = intent.getStringExtra(OPEN_KEY_MOBILE);
            realMobile = intent.getStringExtra(OPEN_KEY_REAL_MOBILE);
            globalcode = intent.getStringExtra(OPEN_KEY_GLOBAL_CODE);
        }
        // Every presenter call needs the real number, so the screen closes when it is missing;
        // finish() does not end this method or its caller early.
        if (TextUtils.isEmpty(realMobile)) finish();
    }

    @Override
    public void initListener() {
        civBack.setOnClickListener(this);
        ivCodeImage.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvNoNetViewErrorBtn.setOnClickListener(this);
        // Example: typing into the image field while the SMS field is empty sets hasImageCode but
        // leaves the button disabled; clearing either field disables the button at once.
        etImageCode.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    hasImageCode = true;
                    if (hasCode) tvNext.setEnabled(true);
                } else {
                    hasImageCode = false;
                    tvNext.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Mirror of the image-code watcher with the roles of the two flags swapped.
        etCode.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    hasCode = true;
                    if (hasImageCode) tvNext.setEnabled(true);
                } else {
                    hasCode = false;
                    tvNext.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The keyboard's done action runs checkInfo even while tvNext is disabled; returning false
        // leaves the action unconsumed, so the default handling still runs.
        etCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkInfo();
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, mtoolBar);
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();

        tvTitle.setText(getResString(com.m1905.go.R.string.identity_verification));
        civBack.setImageDrawable(getResources().getDrawable(com.m1905.go.R.drawable.ic_back_gray));
        civBack.setVisibility(View.VISIBLE);
        // Starts the first image-code download as soon as the views are set up.
        refreshBcode();
        tvPhone.setText(mobile);
        // Starts disabled until both watchers have seen text.
        tvNext.setEnabled(false);
    }

    @Override
    public int setContentLayout() {
        return com.m1905.go.R.layout.activity_logout_auth;
    }

    @Override
    public void processLogic() {

    }

    /**
     * One listener serves all clickable views, dispatched by view id; the error-refresh button
     * calls processLogic, which is empty here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.m1905.go.R.id.iv_left://返回
                onBackPressed();
                break;
            case com.m1905.go.R.id.tv_next://下一步
                checkInfo();
                break;
            case com.m1905.go.R.id.tv_fast_login_get_code://获取验证码
                getMessageCode();
                break;
            case com.m1905.go.R.id.iv_fast_login_get_image_code://刷新图片验证码
                refreshBcode();
                break;
            case com.m1905.go.R.id.tv_error_refresh:
                processLogic();
                break;
        }
    }

    /**
     * Hold the last SMS code and image code that checkInfo submitted.
     */
    private String acode;
    private String bcode;

    /**
     * Reads both fields trimmed, so " 1234 " is sent as "1234". It returns silently without a real
     * number and shows the same input prompt for either empty field. Before submitting it disables
     * tvNext to block repeat taps; showError with code 1 is the only path here that enables it
     * again.
     */
    private void checkInfo() {
        String code = etCode.getEditableText().toString().trim();
        String imageCode = etImageCode.getEditableText().toString().trim();
        if (TextUtils.isEmpty(realMobile)) return;
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToastRes(com.m1905.go.R.string.input_verify_code);
        } else if (TextUtils.isEmpty(imageCode)) {
            ToastUtils.showToastRes(this, com.m1905.go.R.string.input_verify_code);
        } else {
            acode = code;
            bcode = imageCode;
            tvNext.setEnabled(false);
            mPresenter.checkInfo(realMobile, code, imageCode);
        }
    }

    /**
     * An SMS code can only be requested once an image code has been entered; the image code, the
     * real number and globalcode go to the presenter together.
     */
    private void getMessageCode() {
        if (mPresenter != null) {
            String imageCode = etImageCode.getEditableText().toString().trim();
            if (TextUtils.isEmpty(imageCode)) {
                ToastUtils.showToastRes(this, com.m1905.go.R.string.input_verify_code);
            } else {
                mPresenter.getCaptcha(realMobile, imageCode, globalcode);
            }
        }
    }

    /**
     * Shows the progress bar, then loads the image from the bcode address built by
     * RetrofitHelper.url into ivCodeImage.
     */
    private void refreshBcode() {
        pbCodeImageLoading.setVisibility(View.VISIBLE);
        ivCodeImage.setVisibility(View.GONE);
        ivCodeImage.setVisibility(View.VISIBLE);
        pbCodeImageLoading.setVisibility(View.VISIBLE);
        ImageLoader.load(this, RetrofitHelper.url("https://api.app.example/user/get_sm_bcode?type=logout"), ivCodeImage, new RequestListener<GlideUrl, GlideDrawable>() {
            // Both listener callbacks hide the progress bar and return false, so Glide still
            // handles the failure or sets the image on the target itself.
            @Override
            public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                pbCodeImageLoading.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                pbCodeImageLoading.setVisibility(View.GONE);
                return false;
            }
        }, false);
    }

    /**
     * Two overlays share the screen: showLoading hides the error view and shows the loader, and
     * showContent hides both.
     */
    public void showLoading() {
        rl_error_root.setVisibility(View.GONE);
        rl_loading_root.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        rl_loading_root.setVisibility(View.GONE);
        rl_error_root.setVisibility(View.GONE);
    }

    private void setNoDataError(String error) {
        // When the network is down, the network error is shown instead, and the given message is
        // dropped.
        if (!NetworkUtil.isNetworkAvailable()) {
            setNetError();
            return;
        }
        rl_error_root.setVisibility(View.VISIBLE);
        rl_error_root.setBackgroundColor(getResources().getColor(R.color.white));
        ivNoNetViewIcon.setImageResource(R.mipmap.ic_nowifi);
        tvNoNetViewError.setText(error);
        tvNoNetViewErrorBtn.setVisibility(View.VISIBLE);
    }

    private void setNetError() {
        rl_error_root.setVisibility(View.VISIBLE);
        rl_error_root.setBackgroundColor(getResources().getColor(R.color.white));
        ivNoNetViewIcon.setImageResource(R.mipmap.ic_nowifi);
        tvNoNetViewError.setText(R.string.common_error_network);
        tvNoNetViewError.setText(R.string.toast_net_error);
        tvNoNetViewErrorBtn.setVisibility(View.VISIBLE);
    }

    private TextView tvNoNetViewErrorBtn;

    /**
     * Code 1 loads a new image code, re-enables the next button and toasts the message; code 2
     * only toasts it; any other code is ignored.
     */
    @Override
    public void showError(Throwable e, int code) {
        if (code != 1) {
            if (code == 2) {
                ToastUtils.showToastText(e.getMessage());
            }
        } else {
            refreshBcode();
            tvNext.setEnabled(true);
            ToastUtils.showToastText(e.getMessage());
        }
    }

    @Override
    public void countDown(int time) {
        // Example: time 45 shows the reset label followed by "45s" in blue, parsed from HTML.
        tvGetCode.setText(Html.fromHtml(getResString(com.m1905.go.R.string.identify_verify_reset) + "<font color=\"#4f9df9\">" + time + "s</font>"));
    }

    @Override
    public void countDownEnd() {
        // Restores the label and re-enables the button that countDownStart disabled.
        tvGetCode.setText(getResString(com.m1905.go.R.string.get_capacha));
        tvGetCode.setEnabled(true);
    }

    @Override
    public void countDownStart() {
        tvGetCode.setEnabled(false);
    }

    @Override
    public void getCaptchaSuccess(Captcha captcha) {
        ToastUtils.showToastText(getResString(com.m1905.go.R.string.register_code_sent));
    }

    @Override
    public void showWaitingDialog() {
        // The dialog is created once and reused; the class name serves as the fragment tag.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.newIntance(getResString(com.m1905.go.R.string.common_loading));
        }
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.show(getSupportFragmentManager(), LogoutAuthActivity.class.getSimpleName());
    }

    @Override
    public void hideWaitingDialog() {
        // Returns early when no dialog has been created. dismissAllowingStateLoss lets it
        // close even after the activity state has been saved.
        if (mLoadingDialog == null) return;
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismissAllowingStateLoss();
            }
            // Clearing the reference makes the next showWaitingDialog build a fresh dialog.
            mLoadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isWaitDialogShowing() {
        // True only when a dialog object exists and its window is currently showing.
        return mLoadingDialog != null && mLoadingDialog.getDialog().isShowing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void logoutFail(AccountLogoutBean accountLogoutBean) {
        // Opens the failure result with plain startActivity; this screen stays in the back stack.
        LogoutResultActivity.open(this, LogoutResultActivity.TYPE_LOGOUT_FAILED, accountLogoutBean);
    }

    @Override
    public void logoutSuccess(AccountLogoutBean accountLogoutBean) {
        // Clears the local session first, then shows the success result built from the same bean.
        logOut();
        LogoutResultActivity.open(this, LogoutResultActivity.TYPE_LOGOUT_SUCCESSED, accountLogoutBean);
    }
    private void logOut() {
        // Does nothing when no user is logged in. Otherwise it bumps USER_AVATAR_VERSION (a stored
        // 3 becomes 4, and a missing value becomes 1) and blanks the avatar before logout.
        if (BaseApplication.getInstance().getCurrentUser() == null) return;
        SpUtils.putInt("USER_AVATAR_VERSION", SpUtils.getInt("USER_AVATAR_VERSION", 0) + 1);
        BaseApplication.getInstance().getCurrentUser().setAvatar("");
        BaseApplication.getInstance().logout(LogoutAuthActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 11 with RESULT_OK, toWhere passes RESULT_OK on to this screen's own caller
        // and closes it.
        if (requestCode == REQUEST_TO_LOGOUT) {
            if (resultCode == RESULT_OK) {
                toWhere();
            }
        }
    }

    private void toWhere() {
        setResult(RESULT_OK);
        finish();
    }
}
