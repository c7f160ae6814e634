/*
 * Sets a new password after a verification step, using the two codes and the account details that
 * open passes in. Two text watchers copy the fields into newPass and rePass and turn the done
 * button on only while both are non-empty; a click then checks the length and the match before
 * ChangePwdPresenter submits the request. The presenter reports back through onSuccess or onError.
 * onSuccess shows the success panel, logs the local user out and schedules backToLogin three
 * seconds later; leaving the screen cancels that pending jump.
 */
package com.m1905.go.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.User;
import com.m1905.go.ui.contract.mine.ChangePwdContract;
import com.m1905.go.ui.presenter.mine.ChangePwdPresenter;
import com.m1905.go.ui.widget.SimpleTextWatcher;
import com.m1905.go.util.CyanManager;
import com.sohu.cyan.android.sdk.exception.CyanException;

import unnamed.PlayEventTracker;
import unnamed.SpUtils;
import unnamed.DensityUtil;
import unnamed.ToastUtils;
import unnamed.UserPrefs;

public class SetNewPasswordActivity extends BaseImmersionActivity implements View.OnClickListener
        , ChangePwdContract.View
{

    private static final String EXTRA_MOBILE = "extra_mobile";
    private static final String EXTRA_A_CODE = "extra_a_code";
    private static final String EXTRA_B_CODE = "extra_b_code";
    private static final String EXTRA_IS_MOBILE = "extra_is_mobile";
    private static final String EXTRA_GLOBALCODE = "extra_globalcode";

    private EditText etNew;
    private EditText etNewConfirm;
    private TextView tvTip1;
    private TextView tvTip2;
    private TextView tvDone;
    private View viewSuccess;

    private String acode;
    private String bcode;
    private String mobile;
    private String newPass;
    private String rePass;
    private boolean isMobile;
    private String globalCode;
    private ChangePwdPresenter presenter;
    /**
     * Kept in a field so that the same instance can be removed from viewSuccess before it is
     * posted again and when the screen stops.
     */
    private Runnable runnableBackToLogin = new Runnable()
    {
        @Override
        public void run()
        {
            backToLogin();
        }
    };

    public static void open(Context context, String acode, String bcode, String phoneNumber, String
            globalCode, boolean isMobile)
    {
        Intent intent = new Intent(context, SetNewPasswordActivity.class);
        intent.putExtra(EXTRA_A_CODE, acode);
        intent.putExtra(EXTRA_B_CODE, bcode);
        intent.putExtra(EXTRA_MOBILE, phoneNumber);
        intent.putExtra(EXTRA_IS_MOBILE, isMobile);
        intent.putExtra(EXTRA_GLOBALCODE, globalCode);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_password);

        acode = getIntent().getStringExtra(EXTRA_A_CODE);
        bcode = getIntent().getStringExtra(EXTRA_B_CODE);
        mobile = getIntent().getStringExtra(EXTRA_MOBILE);
        // If the extra is missing, isMobile defaults to true.
        isMobile = getIntent().getBooleanExtra(EXTRA_IS_MOBILE, true);
        globalCode = getIntent().getStringExtra(EXTRA_GLOBALCODE);
        //缺少参数时关闭页面
        if (TextUtils.isEmpty(acode) || TextUtils.isEmpty(bcode) || TextUtils.isEmpty(mobile))
        {
            // finish() does not end onCreate, so the presenter and widgets are still set up even
            // though the screen is closing.
            finish();
        }

        initPresenter();
        initWidgets();
    }

    //<editor-fold desc="初始化presenter和视图">
    private void initPresenter()
    {
        presenter = new ChangePwdPresenter();
        presenter.attachView(this);
    }

    private void initWidgets()
    {
        etNew = (EditText) findViewById(R.id.et_set_password);
        etNewConfirm = (EditText) findViewById(R.id.et_conform_password);
        tvTip1 = (TextView) findViewById(R.id.tv_set_password_tip);
        tvTip2 = (TextView) findViewById(R.id.tv_confirm_tip);

        etNew.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Each hint shows only while its field is empty, and each edit refreshes the done
                // button's enabled state.
                tvTip1.setVisibility(TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE);
                newPass = s.toString();
                updateConfirmStatus();
            }
        });
        etNewConfirm.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                tvTip2.setVisibility(TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE);
                rePass = s.toString();
                updateConfirmStatus();
            }
        });

        tvDone = (TextView) findViewById(R.id.tv_done);
        tvDone.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        viewSuccess = findViewById(R.id.layout_success);
        viewSuccess.setVisibility(View.GONE);
        TextView tvLogin = (TextView) viewSuccess.findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);

        tvDone.setEnabled(false);
    }

    private void updateConfirmStatus()
    {
        // Only checks that both fields are non-empty; length and match are checked on click, which
        // lets the user get a specific error message.
        boolean isEnable = !TextUtils.isEmpty(newPass) && !TextUtils.isEmpty(rePass);
        tvDone.setEnabled(isEnable);
    }
    //</editor-fold>

    //<editor-fold desc="注册下线">
    private void loginOff()
    {
        User user = BaseApplication.getInstance().getCurrentUser();
        if (user == null)
        {
            ToastUtils.showToastText(getString(R.string.common_login_first));
            return;
        }
        // Raises the stored avatar version by one, for example 3 to 4, and clears the in-memory
        // avatar before the user is dropped.
        int avatar_version = SpUtils.getInt("USER_AVATAR_VERSION", 0);
        SpUtils.putInt("USER_AVATAR_VERSION", avatar_version + 1);
        BaseApplication.getInstance().getCurrentUser().setAvatar("");

        // The current user and the saved login data are cleared, so any later getCurrentUser call
        // returns null.
        BaseApplication.getInstance().setCurrentUser(null);
        UserPrefs.setUserName(this, "");
        UserPrefs.setAccessToken(this, "");
        UserPrefs.setUserId(this, "");
        UserPrefs.setLoginAvatar(this, "");
        UserPrefs.setLoggedIn(this, false);


        PlayEventTracker.clear();


        try
        {
            CyanManager.getInstance(this).logout();
        } catch (CyanException e)
        {
            e.printStackTrace();
        }


        // Parts of the app that listen for "action_update_login" can refresh their login state.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_update_login"));
    }
    //</editor-fold>

    @Override
    public boolean isStatusBarDarkFont()
    {
        return true;
    }

    //<editor-fold desc="视图交互事件">
    @Override
    public void onBackPressed()
    {
        // Once the success panel is showing, back leads to the login screen instead of the earlier
        // verification step.
        if (viewSuccess.getVisibility() == View.VISIBLE)
        {
            backToLogin();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_done:
                if (TextUtils.isEmpty(newPass))
                {
                    ToastUtils.showToastText(getString(R.string.reset_password_tip1));
                    etNew.requestFocus();
                    return;
                }
                // Accepts lengths from 8 to 16 inclusive: 7 characters are rejected, and 8 or 16
                // pass.
                if (newPass.length() < 8 || newPass.length() > 16)
                {
                    ToastUtils.showToastText(getString(R.string.reset_password_tip2));
                    etNew.requestFocus();
                    return;
                }
                // rePass is non-null here, because the button can only be enabled after both
                // watchers have stored non-empty text.
                if (!rePass.contentEquals(newPass))
                {
                    ToastUtils.showToastText(getString(R.string.reset_password_tip3));
                    etNewConfirm.requestFocus();
                    return;
                }

                presenter.setPassword(mobile, globalCode, isMobile, bcode, acode, newPass, rePass);
                // The button is disabled until onSuccess or onError turns it back on, which blocks
                // duplicate submissions while the request is pending.
                tvDone.setEnabled(false);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_login:
                backToLogin();
                break;
        }

    }
    //</editor-fold>

    //<editor-fold desc="presenter回调">
    @Override
    public void onSuccess()
    {
        tvDone.setEnabled(true);

        viewSuccess.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && DensityUtil.isKeyboardShown(SetNewPasswordActivity.this))
        {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        //自动注销
        loginOff();

        // Replaces the back arrow's listener so that it goes to login instead of calling
        // onBackPressed.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                backToLogin();
            }
        });

        // Removing the callback before posting leaves only one pending jump, even if success is
        // reported more than once.
        viewSuccess.removeCallbacks(runnableBackToLogin);
        viewSuccess.postDelayed(runnableBackToLogin, 3000);
    }

    private void backToLogin()
    {
        // Closes this screen, opens MainActivity with the fixed arguments 4 and 0, and then opens
        // LoginActivity on top of it.
        finish();
        MainActivity.openAndJump(this, 4, 0);
        LoginActivity.open(SetNewPasswordActivity.this);
    }

    @Override
    public void onError(String errMsg)
    {
        tvDone.setEnabled(true);
        // An empty server message falls back to a generic retry text.
        if (TextUtils.isEmpty(errMsg))
        {
            ToastUtils.showToastText(getString(R.string.reset_fail_and_retry));
            return;
        }
        ToastUtils.showToastText(errMsg);
    }
    //</editor-fold>

    //<editor-fold desc="生命周期回调">
    @Override
    public void onDestroy()
    {
        // The presenter is detached before super.onDestroy, so late callbacks from the presenter
        // no longer reach this activity.
        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Cancels the scheduled return to login, so a screen that is already in the background
        // does not jump to login later.
        viewSuccess.removeCallbacks(runnableBackToLogin);
    }
    //</editor-fold>
}
