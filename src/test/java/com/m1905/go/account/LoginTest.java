/*
 * Drives LoginActivity against accounts that ApiTestBase.register first creates on the local
 * server. It covers logging in from the Mine tab and out again from settings, the toasts for empty
 * fields, the image code that appears after a wrong password is sent twice, and the Google and
 * Facebook buttons. Success is read from the login screen finishing and from BaseApplication's
 * current user.
 */
package com.m1905.go.account;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.ui.activity.LoginActivity;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AccountTestBase {

    /**
     * Each call fills both fields and taps the login button, so it is a full login attempt.
     */
    private static void type(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_account_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_account_login_password)).setText(password);
        login.findViewById(R.id.tv_account_login_login_enter).performClick();
    }

    @Test
    public void logsInFromMineWithPhoneThenLogsOutInSettings() throws Exception {
        register("13900000101", "secret101");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        ((RadioButton) main.findViewById(R.id.mMine)).performClick();
        waitFor(() -> main.findViewById(R.id.btn_mine_login).isShown());
        main.findViewById(R.id.btn_mine_login).performClick();
        // Pausing MainActivity while LoginActivity is on top, and resuming it after, lets the Mine
        // tab run its resume path as on a real return.
        app.pause();
        LoginActivity login = next(main);
        type(login, "13900000101", "secret101");
        // The login screen finishes only when the login succeeds.
        waitFor(login::isFinishing);
        app.resume();
        waitFor(() -> main.findViewById(R.id.btn_mine_login).getVisibility() == View.GONE);
        // The nickname is the fixed prefix "影迷" followed by the user's usercode.
        assertEquals("影迷" + BaseApplication.getInstance().getCurrentUser().getUsercode(),
                ((TextView) main.findViewById(R.id.tv_mine_nickname)).getText().toString());

        main.findViewById(R.id.iv_mine_set).performClick();
        app.pause();
        SettingActivity settings = next(main);
        assertEquals("退出登录", ((TextView) settings.findViewById(R.id.tv_login_off)).getText().toString());
        settings.findViewById(R.id.tv_login_off).performClick();
        // The positive button of the logout dialog confirms it; the settings screen then finishes
        // and the current user is cleared.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(settings::isFinishing);
        app.resume();
        assertNull(BaseApplication.getInstance().getCurrentUser());
        assertTrue(main.findViewById(R.id.btn_mine_login).isShown());
    }

    @Test
    public void wrongPasswordBringsTheCaptchaAndEmptyFieldsAskNothing() throws Exception {
        register("login102@example.com", "secret102");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The empty-field toasts are asserted at once, without waitFor, so they are shown without
        // a call to the server.
        type(login, "", "secret102");
        assertEquals("请输入手机号或邮箱", toast());
        type(login, "login102@example.com", "");
        assertEquals("请输入密码", toast());

        // The first wrong password only shows a toast; the second one also brings up the
        // image-code group.
        type(login, "login102@example.com", "wrong102");
        waitFor(() -> "密码错误".equals(toast()));
        type(login, "login102@example.com", "wrong102");
        waitFor(() -> login.findViewById(R.id.rl_account_login_image_code_group).isShown());
        String code = captcha(login.findViewById(R.id.pb_account_login_get_image_code_capture), "login");
        // With the image-code group shown, an empty image code is refused locally, even with the
        // right password.
        type(login, "login102@example.com", "secret102");
        assertEquals("请输入图片验证码", toast());
        ((EditText) login.findViewById(R.id.et_account_login_image_code)).setText(code);
        // The code read from the server's log for type "login" lets the right password through.
        type(login, "login102@example.com", "secret102");
        waitFor(login::isFinishing);
        assertEquals("login102@example.com", BaseApplication.getInstance().getCurrentUser().getUsername());
    }

    @Test
    public void googleAndFacebookSignInReportTheirFailure() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnThirdLoginGoogle).performClick();
        // The buttons only report a failure: each shows a toast starting with the provider's name,
        // the screen stays open and no user is set.
        assertTrue(toast().startsWith("Google"));
        login.findViewById(R.id.btnThirdLoginFaceBook).performClick();
        assertTrue(toast().startsWith("Facebook"));
        assertFalse(login.isFinishing());
        assertNull(BaseApplication.getInstance().getCurrentUser());
    }
}
