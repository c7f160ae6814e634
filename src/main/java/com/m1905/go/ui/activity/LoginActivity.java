/*
 * Runs the account login screen. onCreate finds the views, creates and attaches the presenter,
 * fills in the last saved account and a dialing code taken from the device locale, and then wires
 * the listeners. Text watchers on the account and password fields share two flags that turn the
 * login button on and off, and login() checks the input before passing the account, password,
 * optional image code and dialing code to the presenter. The presenter reports back through
 * loginSuccess, showError and thirdLoginLoading, and a failed login can reveal the image-code row
 * and reload its picture. Results from registration and country picking arrive in
 * onActivityResult, and both a successful login and a successful registration finish the activity.
 */
package com.m1905.go.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.http.RetrofitHelper;
import com.m1905.go.base.BaseStatusActivity;
import com.m1905.go.bean.CountryBean;
import com.m1905.go.bean.EUser;
import com.m1905.go.bean.User;
import com.m1905.go.http.error_stream.ApiException;
import com.m1905.go.ui.contract.mine.AccountLoginContract;
import com.m1905.go.ui.presenter.mine.AccountLoginPresenter;
import com.m1905.go.ui.widget.dialog.ForgetPasswordDialog;
import com.m1905.go.ui.widget.dialog.LoadingDialog;
import com.m1905.go.util.gtm.GtmTracker;

import java.util.List;

import unnamed.AssetReader;
import com.bumptech.glide.load.model.GlideUrl;
import unnamed.ImageLoader;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import unnamed.KeyboardUtil;
import com.bumptech.glide.request.target.Target;
import unnamed.ToastUtils;
import unnamed.UserPrefs;
import unnamed.NetworkUtil;

/**
 * 功能：登录页面(主页面)
 */
public class LoginActivity extends BaseStatusActivity implements AccountLoginContract.View, View.OnClickListener {

    private LinearLayout llThirdLoginFaceBook;
    private LinearLayout llThirdLoginGoogle;
    private ImageView btnThirdLoginFaceBook;
    private ImageView btnThirdLoginGoogle;
    private ImageView ivCodeImage;
    private Toolbar mtoolBar;
    private TextView tvSignUp;
    private ImageView ivBack;
    private TextView tvLoginEnter;
    private TextView tvForgetPassword;
    private EditText etAccount;
    private EditText etPassword;
    private ProgressBar pbCodeImageLoading;
    private RelativeLayout rlImageCodeGroup;
    private EditText etImageCode;
    private TextView tvTip1;
    /**
     * onActivityResult treats a RESULT_OK with this request code as a finished registration and
     * closes the login screen.
     */
    public static final int LOGIN_FOR_REGISTER = 10;
    private LoadingDialog loadingDialog;
    private AccountLoginPresenter mPresenter;
    private final String TAG_LOG = "LoginActivity";
    /**
     * 用户名
     */
    private String strAccount;
    /**
     * 用户密码
     */
    private String strPw;
    /**
     * 区号
     */
    private String phoneCode;
    /**
     * Each flag records whether its field is non-empty, and the two text watchers enable the login
     * button only while both are true.
     */
    private boolean hasAccount = false, hasPassword = false;


    /**
     * Starts the screen without asking for a result, so this launch sends nothing back to the
     * caller's onActivityResult.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be found before anything else touches them, and the presenter must exist
        // before initView, because initView ends with mPresenter.onInit().
        findView();
        initPresenter();
        initView();
        initListener();
        // The analytics push is wrapped so that a tracking failure only prints a stack trace and
        // does not stop the screen from opening.
        try {
            GtmTracker.pushFirebaseEvent(this, "login_view_Android", "\u767b\u5f55");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void findView() {
        mtoolBar = findViewById(R.id.toolbar);
        tvSignUp = findViewById(R.id.tv_sign_up);
        ivBack = findViewById(R.id.iv_login_back);
        tvLoginEnter = findViewById(R.id.tv_account_login_login_enter);
        tvForgetPassword = findViewById(R.id.tv_account_login_forget_password);
        etAccount = findViewById(R.id.et_account_login_account);
        etPassword = findViewById(R.id.et_account_login_password);
        llThirdLoginFaceBook = findViewById(R.id.llThirdLoginFaceBook);
        llThirdLoginGoogle = findViewById(R.id.llThirdLoginGoogle);
        btnThirdLoginFaceBook = findViewById(R.id.btnThirdLoginFaceBook);
        btnThirdLoginGoogle = findViewById(R.id.btnThirdLoginGoogle);
        rlImageCodeGroup = findViewById(R.id.rl_account_login_image_code_group);
        etImageCode = findViewById(R.id.et_account_login_image_code);
        ivCodeImage = findViewById(R.id.iv_account_login_get_image_code);
        pbCodeImageLoading = findViewById(R.id.pb_account_login_get_image_code_capture);
        tvTip1 = findViewById(R.id.tv_account_login_tip);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvSignUp.setOnClickListener(this);
        tvLoginEnter.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        ivCodeImage.setOnClickListener(this);
        btnThirdLoginFaceBook.setOnClickListener(this);
        btnThirdLoginGoogle.setOnClickListener(this);
        tvTip1.setOnClickListener(this);
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enabling also needs the password flag, but clearing the account always disables
                // the button, whatever the password holds.
                if (editable.length() > 0) {
                    hasAccount = true;
                    if (hasPassword) {
                        tvLoginEnter.setEnabled(true);
                    }
                } else {
                    hasAccount = false;
                    tvLoginEnter.setEnabled(false);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the account watcher: the button turns on only once both fields hold
                // text, and turns off as soon as either one is emptied.
                if (editable.length() > 0) {
                    hasPassword = true;
                    if (hasAccount) {
                        tvLoginEnter.setEnabled(true);
                    }
                } else {
                    hasPassword = false;
                    tvLoginEnter.setEnabled(false);
                }
            }
        });
        // Pressing Done runs the same checks as the button, even while the button is disabled;
        // returning false leaves the action unconsumed.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                }
                return false;
            }
        });
        // The image-code field also submits on Done, so a user who types the code last can log in
        // from the keyboard.
        etImageCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                }
                return false;
            }
        });
    }

    private void initPresenter() {
        mPresenter = new AccountLoginPresenter(this);
        mPresenter.attachView(this);
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, mtoolBar);
        setImmersionBar();
        // The button starts disabled. A prefilled account sets hasAccount, but the button stays
        // off until a password is typed.
        tvLoginEnter.setEnabled(false);
        //获取上次登录用户
        String account = UserPrefs.getLastAccount(LoginActivity.this);
        if (!TextUtils.isEmpty(account)) {
            hasAccount = true;
            // setText also fires the account watcher, which sets hasAccount again and leaves the
            // button off because no password is present yet.
            etAccount.setText(account);
        }
        //获取区号
        phoneCode = getPhoneCode(LoginActivity.this);
        if (!TextUtils.isEmpty(phoneCode)) {
            tvTip1.setText(String.format(getResString(R.string.reset_phone_code), phoneCode));
        }
        mPresenter.onInit();
    }

    /**
     * 登录操作
     */
    private void login() {
        String account = etAccount.getEditableText().toString();
        String password = etPassword.getEditableText().toString();
        // Saved before validation so notifyUser can store the account and attach the password to
        // the user the presenter returns.
        strAccount = account;
        strPw = password;
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToastText(this, getResString(R.string.login_login_tip1));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToastText(this, getResString(R.string.login_login_tip2));
            return;
        }
        // Stays empty while the image-code row is hidden. Once the row is visible, a trimmed,
        // non-empty code is required.
        String bcode = "";
        if (rlImageCodeGroup.getVisibility() == View.VISIBLE) {
            bcode = etImageCode.getEditableText().toString().trim();
            if (TextUtils.isEmpty(bcode)) {
                ToastUtils.showToastText(this, getResString(R.string.login_login_tip3));
                return;
            }
        }

        KeyboardUtil.hideKeyboard(etPassword);
        // Disabled to block repeated taps; both loginSuccess and showError turn it back on.
        tvLoginEnter.setEnabled(false);

        mPresenter.login(account, password, bcode, phoneCode);
    }

    /**
     * 刷新图片验证码(仅在验证码区域可见时)
     */
    private void refreshBcode() {
        if (rlImageCodeGroup.getVisibility() == View.VISIBLE) {
            ivCodeImage.setVisibility(View.VISIBLE);
            // The spinner shows until the image loader reports success or failure. Both callbacks
            // return false, so the loader still handles the image itself.
            pbCodeImageLoading.setVisibility(View.VISIBLE);
            ImageLoader.load(this, RetrofitHelper.url("https://api.example/user/get_sm_bcode?type=login"), ivCodeImage, new RequestListener<GlideUrl, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                    pbCodeImageLoading.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    pbCodeImageLoading.setVisibility(View.GONE);
                    return false;
                }
            }, false);
        }
    }

    @Override
    public void complete() {

    }

    /**
     * 登录状态
     *
     * @param user
     */
    @Override
    public void loginSuccess(User user) {
        notifyUser(user);
    }

    private void notifyUser(User user) {
        ToastUtils.showToastText(this, getResString(R.string.login_login_success));
        // Restores the button's label and enabled state, which were changed when the request was
        // sent.
        tvLoginEnter.setText(getResString(R.string.login_log_in));
        tvLoginEnter.setEnabled(true);
        // The password captured in login() is attached to the user before it becomes the
        // application's current user.
        user.setUpass(strPw);
        BaseApplication.getInstance().setCurrentUser(user);
        UserPrefs.setUserName(this, user.getUsername());
        // This saved account is the value initView prefills the next time the screen opens.
        UserPrefs.saveAccount(this, strAccount);
        // finish() takes effect only after this method returns, so the broadcast below is still
        // sent.
        toWhere();
        //发布登录状态更新
        Intent intent = new Intent("action_update_login");
        // The local broadcast reaches only receivers inside this app that are registered for this
        // action string.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void updateUser(EUser user) {

    }

    /**
     * 登录失败提示
     *
     * @param e
     * @param index
     */
    @Override
    public void showError(Throwable e, int index) {
        // Only failures with index 0 are handled here; errors with any other index cause no UI
        // change.
        if (index == 0) {
            if (e instanceof ApiException) {
                // Code 10019 reveals the image-code row. Nothing in this screen hides the row
                // again, so later attempts also require a code.
                if (((ApiException) e).getCode() == 10019) {
                    rlImageCodeGroup.setVisibility(View.VISIBLE);
                }
            }
            // Loads the picture again after every index-0 failure, but only while the row is
            // visible; otherwise the call does nothing.
            refreshBcode();
            tvLoginEnter.setText(getResString(R.string.login_log_in));
            tvLoginEnter.setEnabled(true);
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastUtils.showToastText(this, e.getMessage());
            }
        }
    }

    public void dialogDismiss() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss would throw after the
            // activity has saved its state.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void dialogShow() {
        // Each call builds a new dialog and overwrites the field, so dialogDismiss reaches only
        // the newest one. setCancelable(false) stops the back key from closing it.
        loadingDialog = LoadingDialog.newIntance(getResString(R.string.login_login_tip4));
        loadingDialog.setCancelable(false);
        loadingDialog.show(getSupportFragmentManager(), "LoginActivity");
    }

    @Override
    public void thirdLoginLoading(boolean visibility) {
        if (visibility) {
            dialogShow();
        } else {
            dialogDismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter sees every result first, whatever its code or outcome; only afterwards
        // does this screen handle its own request codes.
        if (mPresenter != null) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case LOGIN_FOR_REGISTER://注册成功
                    toWhere();
                    break;

                // 100 matches the request code that onClick uses to open CountryActivity. A
                // missing or empty PHONE_CODE keeps the previous code and tip.
                case 100://修改后的国家码(国家code)
                    if (data != null) {
                        String code = data.getStringExtra("PHONE_CODE");
                        if (!TextUtils.isEmpty(code)) {
                            phoneCode = code;
                            tvTip1.setText(String.format(getResString(R.string.reset_phone_code), code));
                        }
                    }
                    break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setImmersionBar() {
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    private void toWhere() {
        finish();
    }

    public String getPhoneCode(Context context) {
        String locale = context.getResources().getConfiguration().locale.getCountry();
        // The country list is read from an asset and parsed with Gson each time this method is
        // called.
        String json = AssetReader.read(context, "englishCountryJson.txt");
        CountryBean beans = new Gson().fromJson(json, CountryBean.class);
        List<CountryBean.DataBean> mList = beans.getData();
        String namber = "852";//默认香港
        for (CountryBean.DataBean bean : mList) {
            // Both sides are trimmed before comparing, and the first match wins. For example,
            // locale country "US" matches an entry whose code is "US " and returns that entry's
            // phone code. If nothing matches, the default is kept.
            if (bean.getCountryCode().trim().equals(locale.trim())) {
                namber = bean.getPhoneCode();
                break;
            }
        }
        return namber;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's onDestroy runs before detachView, so it still has its view while it
        // cleans up.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter.detachView();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnThirdLoginFaceBook:
                // Facebook login goes straight to the presenter, while the Google branch below
                // first checks for a connection and does nothing when there is none.
                mPresenter.getThirdUser(2);
                break;
            case R.id.btnThirdLoginGoogle:
                if (NetworkUtil.isNetworkAvailable()) {
                    mPresenter.getThirdUser(1);
                }
                break;
            case R.id.iv_login_back://关闭
                // Hides the keyboard before leaving so it does not stay open over the previous
                // screen.
                KeyboardUtil.hideKeyboard(etPassword);
                onBackPressed();
                break;
            case R.id.tv_sign_up:
                RegisterActivity.registerOpenForResult(this);
                break;
            case R.id.tv_account_login_login_enter:
                login();
                break;
            case R.id.tv_account_login_forget_password:
                ForgetPasswordDialog dialog = new ForgetPasswordDialog(this);
                dialog.show();
                break;
            case R.id.tv_account_login_tip:
                // Request code 100 links this launch to the country-code case in onActivityResult.
                startActivityForResult(new Intent(this, CountryActivity.class), 100);
                break;
        }
    }
}
