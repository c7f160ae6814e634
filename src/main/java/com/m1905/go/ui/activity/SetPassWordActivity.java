/*
 * Lets the user choose and confirm a password after phone verification, either finishing a new
 * registration or resetting a forgotten password, as chosen by the int extra under OPEN_TYPE. The
 * lifecycle hooks handed to the MVP base activity read the extras, wire listeners and set up the
 * toolbar; initView reads btnTitle, so it relies on initDatas having run first. Two text watchers
 * keep the submit label disabled until both fields hold text, and register() validates before
 * passing the request to the presenter. The presenter reports back through registerSuccess,
 * setSuccess or showError. After success, the login button or back press goes through notifyUser,
 * which stores the user, updates login state and finishes with RESULT_OK.
 */
package com.m1905.go.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.EUser;
import com.m1905.go.bean.User;
import com.m1905.go.ui.contract.mine.SetPassWordContract;
import com.m1905.go.ui.presenter.mine.SetPassWordPresenter;
import com.m1905.go.ui.widget.ClickImageView;
import com.m1905.go.util.CyanManager;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;

import unnamed.KeyboardUtil;
import unnamed.LogUtils2;
import unnamed.ToastUtils;
import unnamed.UserPrefs;

public class SetPassWordActivity extends BaseMVPActivity<SetPassWordPresenter> implements SetPassWordContract.View, View.OnClickListener {

    private Toolbar mtoolBar;
    private ClickImageView ivLeft;
    private TextView tvTitle, tvTip1, tvTip2, tvRegister, tvUserStatusInfo;
    private Button btnUserStatusLogin;
    private EditText etPw, etPwAgain;
    private View vUserStatus;
    /**
     * hasPw and hasPwAgain track whether each field is non-empty so either watcher can decide the
     * button state. isRegisterSuccess changes what back press does once the presenter reports
     * success.
     */
    private boolean hasPw = false, hasPwAgain = false, isRegisterSuccess = false;
    private String btnTitle;
    private User currentUser;

    /**
     * Extra keys written by registerOpenForResult and read back in initDatas; both sides must use
     * the same keys.
     */
    private static String OPEN_MOBILE = "open_mobile";
    private static String OPEN_ACODE = "open_acode";
    private static String OPEN_BCODE = "open_bcode";
    private static String OPEN_GLOBALCODE = "open_globalcode";
    private static String OPEN_TYPE = "open_type";
    private String mobile;
    private String acode;
    private String bcode;
    private String globalCode;
    /**
     * Holds REGISTER_TYPE or FINDPW_TYPE and selects both the presenter call in register() and the
     * finishing path in notifyUser.
     */
    private int stageType;
    private static final int REGISTER_TYPE = 1;
    private static final int FINDPW_TYPE = 2;

    @Override
    public int setContentLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    public void findView() {
        mtoolBar = (Toolbar) findViewById(R.id.tb_title_set_pw);
        ivLeft = (ClickImageView) findViewById(R.id.iv_left);
        etPw = (EditText) findViewById(R.id.et_set_password);
        etPwAgain = (EditText) findViewById(R.id.et_set_password_again);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTip1 = (TextView) findViewById(R.id.tv_set_password_tip);
        tvTip2 = (TextView) findViewById(R.id.tv_set_password_again_tip);
        tvRegister = (TextView) findViewById(R.id.tv_register);
        vUserStatus = (View) findViewById(R.id.layout_user_status);
        tvUserStatusInfo = (TextView) findViewById(R.id.tv_user_status_info);
        btnUserStatusLogin = (Button) findViewById(R.id.btn_login);
    }

    @Override
    public void initDatas() {
        Intent intent = getIntent();
        if (intent == null) {
            //错误分支
            finish();
        }
        mobile = intent.getStringExtra(OPEN_MOBILE);
        acode = intent.getStringExtra(OPEN_ACODE);
        bcode = intent.getStringExtra(OPEN_BCODE);
        globalCode = intent.getStringExtra(OPEN_GLOBALCODE);

        // A missing type extra falls back to REGISTER_TYPE.
        stageType = intent.getIntExtra(OPEN_TYPE, REGISTER_TYPE);
        //1:注册 2: 找回密码
        switch (stageType) {
            case REGISTER_TYPE:
                btnTitle = getResources().getString(R.string.register_Done);
                break;
            case FINDPW_TYPE:
                btnTitle = getResources().getString(R.string.register_Done);
                break;
        }
    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        btnUserStatusLogin.setOnClickListener(this);
        // The button is enabled only when both flags are true. For example, typing into the first
        // field while the second is empty sets hasPw but keeps the button disabled, and clearing
        // either field disables it again and shows its tip.
        etPw.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    hasPw = true;
                    tvTip1.setVisibility(View.GONE);
                    if (hasPwAgain) {
                        tvRegister.setEnabled(true);
                    } else {
                        tvRegister.setEnabled(false);
                    }
                } else {
                    hasPw = false;
                    tvTip1.setVisibility(View.VISIBLE);
                    tvRegister.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

        etPwAgain.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    hasPwAgain = true;
                    tvTip2.setVisibility(View.GONE);
                    if (hasPw) {
                        tvRegister.setEnabled(true);
                    } else {
                        tvRegister.setEnabled(false);
                    }
                } else {
                    hasPwAgain = false;
                    tvTip2.setVisibility(View.VISIBLE);
                    tvRegister.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

        // Done on the keyboard runs the same validation as tapping the label. Returning false
        // leaves the action unconsumed, so default editor handling still runs.
        etPwAgain.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    register();
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, mtoolBar);
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getString(R.string.register_Set_Password));
        ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_gray));

        // Starts disabled until both watchers have seen text.
        tvRegister.setEnabled(false);
        tvRegister.setText(btnTitle);
    }

    @Override
    public void processLogic() {

    }

    @Override
    public SetPassWordPresenter bindPresenter() {
        return new SetPassWordPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.tv_register:
                register();
                break;
            // The login button sits in the status layout shown after success and finishes with the
            // user saved by registerSuccess.
            case R.id.btn_login:
                notifyUser(currentUser);
                break;
        }
    }

    /**
     * Codes 0 and 1 are handled the same way. Each restores the label and re-enables the button
     * that register() disabled, so the user can retry. A null or empty message shows no toast.
     */
    @Override
    public void showError(Throwable e, int w) {
        switch (w) {
            case 0:
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showToastText(this, e.getMessage());
                }
                tvRegister.setText(btnTitle);
                tvRegister.setEnabled(true);
                break;
            case 1:
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showToastText(this, e.getMessage());
                }
                tvRegister.setText(btnTitle);
                tvRegister.setEnabled(true);
                break;
        }
    }

    /**
     * Keeps the returned user for notifyUser and shows the status layout. The back arrow is hidden
     * so leaving goes through onBackPressed and then notifyUser.
     */
    @Override
    public void registerSuccess(User currentUser) {
        ToastUtils.showToastText(this, getResString(R.string.register_success_tip));
        tvUserStatusInfo.setText(getResString(R.string.register_success_content));
        tvTitle.setText(getResString(R.string.register_success_title));
        this.currentUser = currentUser;
        isRegisterSuccess = true;
        vUserStatus.setVisibility(View.VISIBLE);
        ivLeft.setVisibility(View.GONE);
        tvRegister.setText(btnTitle);
        tvRegister.setEnabled(true);
    }

    /**
     * The reset path stores no user, so currentUser stays as it was. Only the phone number is
     * saved to prefs, and notifyUser's FINDPW_TYPE branch does not read the user.
     */
    @Override
    public void setSuccess() {
        isRegisterSuccess = true;
        vUserStatus.setVisibility(View.VISIBLE);
        ivLeft.setVisibility(View.GONE);
        tvRegister.setText(btnTitle);
        tvRegister.setEnabled(true);
        UserPrefs.setUserPhone(this, mobile);
    }


    @Override
    public void complete() {

    }

    /**
     * After success, back press completes the flow with RESULT_OK instead of simply closing the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (isRegisterSuccess) {
            notifyUser(currentUser);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 注册 or 重置密码
     */
    private void register() {
        // Checks run in order and stop at the first failure, each with its own toast: empty first
        // field, empty second field, first length outside 8 to 16, second length, then mismatch.
        // For example, "abc12345" and "abc1234" pass the empty checks and the first length check
        // (8), then fail the second length check (7) with tip4 before equality is compared.
        String pw = etPw.getEditableText().toString();
        String pwa = etPwAgain.getEditableText().toString();
        if (TextUtils.isEmpty(pw)) {
            ToastUtils.showToastText(this, getResString(R.string.register_password_tip1));
            return;
        }
        if (TextUtils.isEmpty(pwa)) {
            ToastUtils.showToastText(this, getResString(R.string.register_password_tip2));
            return;
        }
        if (pw.length() < 8 || pw.length() > 16) {
            ToastUtils.showToastText(this, getResString(R.string.register_password_tip3));
            return;
        }
        if (pwa.length() < 8 || pwa.length() > 16) {
            ToastUtils.showToastText(this, getResString(R.string.register_password_tip4));
            return;
        }
        if (!pw.equals(pwa)) {
            ToastUtils.showToastText(this, getResString(R.string.register_password_tip5));
            return;
        }
        // Disabling the button blocks a second submit while the request is pending. The success
        // and error callbacks re-enable it.
        tvRegister.setEnabled(false);
        KeyboardUtil.hideKeyboard(etPwAgain);

        // Registration also passes globalCode; the reset call omits it.
        switch (stageType) {
            case REGISTER_TYPE:
                mPresenter.register(mobile, pw, pwa, bcode, acode, globalCode);
                break;
            case FINDPW_TYPE:
                mPresenter.setPassword(mobile, pw, pwa, bcode, acode);
                break;
        }
    }

    /**
     * 通知用户 登录成功
     */
    private void notifyUser(User user) {
        // The register branch reads fields of user, so it depends on registerSuccess having stored
        // currentUser first.
        switch (stageType) {
            case REGISTER_TYPE:
                // 登录畅言账户
                loginCY(this, user);

                ToastUtils.showToastText(this, getResString(R.string.login_login_success));

                // The password typed in the first field is put on the user object and also saved
                // to prefs next to the username.
                user.setUpass(etPw.getText().toString());
                BaseApplication.getInstance().setCurrentUser(user);
                UserPrefs.setUserName(this, user.getUsername());
                UserPrefs.setPassword(this, etPw.getText().toString());
                //本地缓存用户信息
                saveUser(user);
                //回到我的页面
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_update_login"));
                // The local broadcast just above lets receivers of action_update_login refresh
                // their login state. RESULT_OK then reaches the fragment that started this screen
                // with request code 11.
                setResult(Activity.RESULT_OK);

                finish();
                break;
            case FINDPW_TYPE:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * 缓存登录的用户到本地
     */
    private void saveUser(final User user) {
        // Wraps the user as the data of an EUser and saves the Gson JSON of that wrapper to prefs,
        // using the application context.
        EUser eu = new EUser();
        eu.setData(user);
        String result = new Gson().toJson(eu);
        UserPrefs.setUserJson(BaseApplication.getInstance(), result);
    }


    /**
     * 登录畅言账户
     */
    public void loginCY(final Context context, final User user) {
        // Copies usercode, username and avatar into the comment-service AccountInfo. The login
        // reports through callbacks that only log. An exception thrown by the call is caught and
        // logged, so a failed comment login does not stop notifyUser from finishing.
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.isv_refer_id = user.getUsercode();
        accountInfo.nickname = user.getUsername();
        accountInfo.img_url = user.getAvatar();
        try {
            CyanManager.getInstance(context).login(accountInfo, new CallBack() {
                @Override
                public void error(CyanException cyanException) {
                    LogUtils2.log("------畅言登录失败 " + cyanException.getMessage());
                }

                @Override
                public void success() {
                    LogUtils2.log("-----畅言登录成功");
                }
            });
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
        }
    }


    /**
     * Starts this screen in registration mode from a fragment with request code 11, carrying the
     * verified phone number and codes under the keys initDatas reads.
     */
    public static void registerOpenForResult(Fragment fragment, String mobile, String acode, String bcode, String globalcode) {
        Intent intent = new Intent(fragment.getContext(), SetPassWordActivity.class);
        intent.putExtra(OPEN_MOBILE, mobile);
        intent.putExtra(OPEN_ACODE, acode);
        intent.putExtra(OPEN_BCODE, bcode);
        intent.putExtra(OPEN_GLOBALCODE, globalcode);
        intent.putExtra(OPEN_TYPE, REGISTER_TYPE);
        fragment.startActivityForResult(intent, 11);
    }

    public static void findPWOpenForResult(Context context, String mobile, String acode, String bcode) {

    }


}
