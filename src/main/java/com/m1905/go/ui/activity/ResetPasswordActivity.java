/*
 * Change-password screen. Three text fields mirror their text into fields through watchers, and
 * the done button is enabled only while all three are non-empty. Tapping done validates the input
 * locally, then hands the old, new and repeated passwords to ChangePwdPresenter, which answers
 * through onSuccess or onError. On success the screen shows the success layout, hides the keyboard
 * and clears the local login. It then redirects the back arrow to backToLogin and schedules that
 * same jump after three seconds, and onStop cancels the scheduled jump.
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

public class ResetPasswordActivity extends BaseImmersionActivity implements View.OnClickListener, ChangePwdContract.View {

    private String oldPass;
    private String newPass;
    private String rePass;
    private EditText etOld;
    private EditText etNew;
    private EditText etNewConfirm;
    private TextView tvDone;
    private View viewSuccess;

    private ChangePwdPresenter presenter;
    /**
     * Kept in a field so the same instance can be removed in onSuccess and in onStop.
     */
    private Runnable runnableBackToLogin = new Runnable() {
        @Override
        public void run() {
            backToLogin();
        }
    };

    public static void open(Context context){
        Intent intent=new Intent(context,ResetPasswordActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // The presenter is attached before any widget can submit and is detached in onDestroy
        // before super.
        initPresenter();
        initWidgets();
    }

    private void initPresenter() {
        presenter = new ChangePwdPresenter();
        presenter.attachView(this);
    }

    private void initWidgets() {
        etOld = findViewById(R.id.et_old);
        etNew = findViewById(R.id.et_set_password);
        etNewConfirm = findViewById(R.id.et_conform_password);
        etOld.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                oldPass = s.toString();
                updateConfirmStatus();
            }
        });
        etNew.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                newPass = s.toString();
                updateConfirmStatus();
            }
        });
        etNewConfirm.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                rePass = s.toString();
                updateConfirmStatus();
            }
        });
        tvDone = findViewById(R.id.tv_done);
        tvDone.setOnClickListener(this);

        findViewById(R.id.iv_back).setOnClickListener(this);

        viewSuccess = findViewById(R.id.layout_success);
        viewSuccess.setVisibility(View.GONE);
        TextView tvLogin = viewSuccess.findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);
        // The button starts disabled and is only re-enabled by updateConfirmStatus or by a
        // presenter answer.
        tvDone.setEnabled(false);
    }

    private void updateConfirmStatus() {
        // TextUtils.isEmpty treats null as empty, which covers fields that have not been typed in
        // yet.
        boolean enabled = !TextUtils.isEmpty(oldPass)
                && !TextUtils.isEmpty(newPass)
                && !TextUtils.isEmpty(rePass);
        tvDone.setEnabled(enabled);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_done:
                // Checks run in order: old present, new present, new length, confirmation matches,
                // new differs from old. The first failure shows a toast, focuses the matching
                // field and stops.
                if (TextUtils.isEmpty(oldPass)) {
                    ToastUtils.showToastText(getString(R.string.reset_miss_old_password));
                    etOld.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(newPass)) {
                    ToastUtils.showToastText(getString(R.string.reset_password_tip1));
                    etNew.requestFocus();
                    return;
                }
                // Length must be 8 to 16 characters inclusive. For example, 7 is rejected and 16
                // passes.
                if (newPass.length() < 8 || newPass.length() > 16) {
                    ToastUtils.showToastText(getString(R.string.reset_password_tip2));
                    etNew.requestFocus();
                    return;
                }
                if (!rePass.contentEquals(newPass)) {
                    ToastUtils.showToastText(getString(R.string.reset_password_tip3));
                    etNewConfirm.requestFocus();
                    return;
                }
                if (newPass.contentEquals(oldPass)) {
                    ToastUtils.showToastText(getString(R.string.reset_passwords_same));
                    etNew.requestFocus();
                    return;
                }
                // Disabled while the request is pending to block repeat submissions. onSuccess and
                // onError both enable it again.
                presenter.setPassword(oldPass, newPass, rePass);
                tvDone.setEnabled(false);
                break;
            case R.id.tv_login:
                backToLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        tvDone.setEnabled(true);
        viewSuccess.setVisibility(View.VISIBLE);
        //keyboard down
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null && DensityUtil.isKeyboardShown(this)) {
            // toggleSoftInput would open a hidden keyboard, so it is called only when the keyboard
            // is reported as shown.
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Once the password has changed, the local session is cleared.
        loginOff();//注销登录
        // After success the back arrow no longer goes back but leads to login.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToLogin();
            }
        });
        // Removing before posting ensures that repeated successes leave only one pending jump.
        viewSuccess.removeCallbacks(runnableBackToLogin);
        viewSuccess.postDelayed(runnableBackToLogin, 3000);
    }

    @Override
    public void onError(String hint) {
        tvDone.setEnabled(true);
        if (TextUtils.isEmpty(hint)) {
            ToastUtils.showToastText(getString(R.string.reset_fail_and_retry));
        } else {
            ToastUtils.showToastText(hint);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending jump so it does not fire while the screen is not visible.
        viewSuccess.removeCallbacks(runnableBackToLogin);
    }

    private void loginOff() {
        // Without a current user it only shows a toast. Nothing is cleared and no broadcast is
        // sent.
        if (BaseApplication.getInstance().getCurrentUser() == null) {
            ToastUtils.showToastText(getString(R.string.common_login_first));
            return;
        }

        // 清除本地头像缓存
        SpUtils.putInt("USER_AVATAR_VERSION", SpUtils.getInt("USER_AVATAR_VERSION", 0) + 1);

        // The avatar is cleared on the user object before the application drops its reference to
        // that user.
        BaseApplication.getInstance().getCurrentUser().setAvatar("");
        BaseApplication.getInstance().setCurrentUser(null);
        // Stored tokens, name and phone are blanked, and the logged-in flag is set to false.
        UserPrefs.setAccessToken(this, "");
        UserPrefs.setRefreshToken(this, "");
        UserPrefs.setUserName(this, "");
        UserPrefs.setUserPhone(this, "");
        UserPrefs.setLoggedIn(this, false);
        PlayEventTracker.clear();

        // 退出畅言
        try {
            CyanManager.getInstance(this).logout();
        } catch (CyanException e) {
            e.printStackTrace();
        }

        // Other in-process components listening for "action_update_login" learn that the login
        // state changed.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_update_login"));
    }

    private void backToLogin() {
        // This screen is finished first. LoginActivity is started after MainActivity so that it
        // sits above it.
        finish();
        MainActivity.openAndJump(this, 4, 0);
        LoginActivity.open(this);
    }
}
