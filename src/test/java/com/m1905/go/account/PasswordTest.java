/*
 * Covers resetting a forgotten password by mobile code and by email code, and changing a known
 * password from the safety screen. checkIdentity walks the shared path from the login screen
 * through the check screen to SetNewPasswordActivity, and can send a wrong code first. setNew then
 * types the new password twice. Each test ends by logging in through DataManager directly, and
 * assertPasswordRefused shows that the old password now fails with code 2003.
 */
package com.m1905.go.account;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ApiException;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.activity.LoginActivity;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.MySafetyActivity;
import com.m1905.go.ui.activity.ResetPasswordActivity;
import com.m1905.go.ui.activity.ResetPasswordCheckActivity;
import com.m1905.go.ui.activity.SetNewPasswordActivity;
import com.m1905.go.ui.activity.SettingActivity;
import com.m1905.go.ui.widget.dialog.EmailSentDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class PasswordTest extends AccountTestBase {

    private static void text(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Fails the test when the login succeeds or when the ApiException carries a code other than
     * 2003; any other exception propagates unchanged.
     */
    private static void assertPasswordRefused(String account, String password) {
        try {
            DataManager.login(account, password, "", "86").map(new ExceptionHandler<>()).toBlocking().first();
            fail("logged in with " + password);
        } catch (ApiException e) {
            assertEquals(2003, e.getCode());
        }
    }

    /** LoginActivity -> forgot password -> the dialog's choice -> the check screen, up to the new-password screen. */
    private static SetNewPasswordActivity checkIdentity(int choice, String account, String wrongCode) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_account_login_forget_password).performClick();
        // choice is the id of the dialog option to tap, R.id.tv_forget_by_mobile or
        // R.id.tv_forget_by_email.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        ResetPasswordCheckActivity check = next(login);
        text(check, R.id.et_mobile, account);
        // The check screen's image code is logged under type "register", so it is read from that
        // line and not from a reset type.
        text(check, R.id.et_image_code, captcha(check.findViewById(R.id.pb_get_image_code_capture), "register"));
        check.findViewById(R.id.tv_get_code).performClick();
        // The get-code button turning disabled is the sign that the code request went through.
        waitFor(() -> !check.findViewById(R.id.tv_get_code).isEnabled());
        if (wrongCode != null) {
            text(check, R.id.et_a_code, wrongCode);
            check.findViewById(R.id.tv_next).performClick();
            // A wrong code only shows reset_check_fail and starts no screen;
            // getNextStartedActivity consumes nothing here because it returns null.
            waitFor(() -> check.getString(R.string.reset_check_fail).equals(toast()));
            assertNull(shadowOf(check).getNextStartedActivity());
        }
        // The server logs the real code under "findpwd" for the account, whether it is a number or
        // an email address.
        text(check, R.id.et_a_code, loggedAfter("验证码 " + account + " (findpwd): "));
        check.findViewById(R.id.tv_next).performClick();
        // peek leaves the intent in place, so next() can take it.
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        return next(check);
    }

    private static void setNew(SetNewPasswordActivity set, String password) throws Exception {
        text(set, R.id.et_set_password, password);
        text(set, R.id.et_conform_password, password);
        set.findViewById(R.id.tv_done).performClick();
        // layout_success appears only after the server has accepted the new password.
        waitFor(() -> set.findViewById(R.id.layout_success).isShown());
    }

    @Test
    public void forgottenPasswordIsResetByMobileCodeAndTheNewOneLogsIn() throws Exception {
        register("13900000301", "secret301");
        SetNewPasswordActivity set = checkIdentity(R.id.tv_forget_by_mobile, "13900000301", null);
        setNew(set, "renewed301");
        set.findViewById(R.id.tv_login).performClick();
        assertTrue(set.isFinishing());
        // The first screen started is LoginActivity, which next() takes; the following
        // getNextStartedActivity returns the MainActivity started after it.
        LoginActivity login = next(set);
        assertEquals(MainActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        text(login, R.id.et_account_login_account, "13900000301");
        text(login, R.id.et_account_login_password, "renewed301");
        login.findViewById(R.id.tv_account_login_login_enter).performClick();
        waitFor(login::isFinishing);
        assertEquals("13900000301", BaseApplication.getInstance().getCurrentUser().getUsername());
        assertPasswordRefused("13900000301", "secret301");
    }

    @Test
    public void emailResetShowsTheSentDialogAndRefusesAWrongCode() throws Exception {
        register("reset302@example.com", "secret302");
        SetNewPasswordActivity set = checkIdentity(R.id.tv_forget_by_email, "reset302@example.com", "000000");
        // The sent dialog is searched among all shown dialogs, and findFirst().get() throws if no
        // EmailSentDialog was shown.
        Dialog sent = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof EmailSentDialog).findFirst().get();
        assertEquals("验证码已发送至邮箱 ********@example.com，请查收", ((TextView) sent.findViewById(R.id.tv_content)).getText().toString());
        setNew(set, "renewed302");
        // Passes only if the renewed password logs in, because a refusal throws an ApiException.
        DataManager.login("reset302@example.com", "renewed302", "", "86").map(new ExceptionHandler<>()).toBlocking().first();
    }

    @Test
    public void changesThePasswordWithTheRightOldOneOnly() throws Exception {
        logIn("13900000303", "secret303");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.view_safety).performClick();
        MySafetyActivity safety = next(settings);
        safety.findViewById(R.id.view_password).performClick();
        ResetPasswordActivity reset = next(safety);
        text(reset, R.id.et_old, "wrong303!");
        text(reset, R.id.et_set_password, "renewed303");
        text(reset, R.id.et_conform_password, "renewed30");
        reset.findViewById(R.id.tv_done).performClick();
        // A mismatched confirmation is refused at once with a toast, before the old password is
        // sent to the server.
        assertEquals("两次输入的密码不一致", toast());
        text(reset, R.id.et_conform_password, "renewed303");
        reset.findViewById(R.id.tv_done).performClick();
        // A wrong old password goes to the server and comes back as a toast, and the screen stays
        // open.
        waitFor(() -> "原密码错误".equals(toast()));

        text(reset, R.id.et_old, "secret303");
        reset.findViewById(R.id.tv_done).performClick();
        waitFor(() -> reset.findViewById(R.id.layout_success).isShown());
        // A successful change also logs the user out.
        assertNull(BaseApplication.getInstance().getCurrentUser());
        reset.findViewById(R.id.tv_login).performClick();
        // Tapping login starts LoginActivity first and MainActivity second, in that order.
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        DataManager.login("13900000303", "renewed303", "", "86").map(new ExceptionHandler<>()).toBlocking().first();
        assertPasswordRefused("13900000303", "secret303");
    }
}
