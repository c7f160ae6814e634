/*
 * Deletes accounts through the app's settings screens against the local server. A phone account
 * goes through the agreement tick box, a confirm dialog and a screen asking for an image code and
 * a texted code. An email account goes straight from the dialog to the result screen. Both tests
 * end with no current user, and the phone test also shows that the server then refuses that login
 * with code 2002.
 */
package com.m1905.go.account;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ApiException;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.activity.LogoutAccountActivity;
import com.m1905.go.ui.activity.LogoutAuthActivity;
import com.m1905.go.ui.activity.LogoutResultActivity;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.MySafetyActivity;
import com.m1905.go.ui.activity.SettingActivity;
import com.m1905.go.ui.widget.dialog.CommonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class DeleteAccountTest extends AccountTestBase {

    /**
     * The confirm dialog is a fragment, so it is found in the fragment manager; null means none
     * has been added yet.
     */
    private static CommonDialog shownDialog(LogoutAccountActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog) {
                return (CommonDialog) f;
            }
        }
        return null;
    }

    /**
     * Sends a DOWN and then an UP event at x = 4 and half the view's height, with equal
     * timestamps, so the tick goes through the text view's own touch handling at its left edge
     * instead of through performClick.
     */
    private static void tapTickBox(TextView agree) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            agree.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 4, agree.getHeight() / 2f, 0));
        }
    }

    @Test
    public void aUserWithAMobileDeletesTheAccountWithTheTextedCode() throws Exception {
        logIn("13900000501", "secret501");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.view_safety).performClick();
        MySafetyActivity safety = next(settings);
        safety.findViewById(R.id.view_logout).performClick();
        LogoutAccountActivity account = next(safety);
        // The loading overlay turns GONE once the screen's data has come back from the server.
        waitFor(() -> account.findViewById(R.id.rl_loading_root).getVisibility() == View.GONE);
        assertEquals("注销账号", ((TextView) account.findViewById(R.id.tv_title)).getText().toString());

        // Before the box is ticked the button is disabled, and this tap opens no dialog.
        account.findViewById(R.id.btn_logout).performClick();
        assertFalse(account.findViewById(R.id.btn_logout).isEnabled());
        assertNull(shownDialog(account));
        tapTickBox(account.findViewById(R.id.tv_agree));
        assertTrue(account.findViewById(R.id.btn_logout).isEnabled());
        account.findViewById(R.id.btn_logout).performClick();
        // The dialog fragment's view exists only after its transaction has run, so both the
        // fragment and its view are waited for.
        waitFor(() -> shownDialog(account) != null && shownDialog(account).getView() != null);
        // This tv_agree is looked up in the dialog's view and not on the screen, so it is the
        // dialog's confirm button.
        shownDialog(account).getView().findViewById(R.id.tv_agree).performClick();

        LogoutAuthActivity auth = next(account);
        // The number is masked, keeping its first three and last four digits: 13900000501 becomes
        // 139****0501.
        assertEquals("139****0501", ((TextView) auth.findViewById(R.id.et_fast_login_phone)).getText().toString());
        ((EditText) auth.findViewById(R.id.et_fast_login_image_code))
                .setText(captcha(auth.findViewById(R.id.pb_fast_login_get_image_code_capture), "logout"));
        auth.findViewById(R.id.tv_fast_login_get_code).performClick();
        waitFor(() -> "验证码已发送".equals(toast()));
        ((EditText) auth.findViewById(R.id.et_fast_login_code)).setText("000000");
        auth.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        assertTrue(auth.findViewById(R.id.tv_next).isEnabled());

        ((EditText) auth.findViewById(R.id.et_fast_login_code)).setText(loggedAfter("验证码 13900000501 (logout): "));
        auth.findViewById(R.id.tv_next).performClick();
        // peek leaves the intent in place, so next() below can still take it.
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        assertNull(BaseApplication.getInstance().getCurrentUser());
        LogoutResultActivity result = next(auth);
        assertEquals("注销成功", ((TextView) result.findViewById(R.id.tv_logout_info)).getText().toString());
        result.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        try {
            DataManager.login("13900000501", "secret501", "", "86").map(new ExceptionHandler<>()).toBlocking().first();
            fail("a deleted account logs in");
        } catch (ApiException e) {
            // The deleted account gets error code 2002 from the server, and ExceptionHandler
            // raises it as an ApiException.
            assertEquals(2002, e.getCode());
        }
    }

    @Test
    public void anEmailAccountIsDeletedWithoutACode() throws Exception {
        // An email account has no code step: confirming the dialog starts the result screen
        // straight from the account screen.
        logIn("delete502@example.com", "secret502");
        MySafetyActivity safety = Robolectric.buildActivity(MySafetyActivity.class).setup().get();
        safety.findViewById(R.id.view_logout).performClick();
        LogoutAccountActivity account = next(safety);
        waitFor(() -> account.findViewById(R.id.rl_loading_root).getVisibility() == View.GONE);
        tapTickBox(account.findViewById(R.id.tv_agree));
        account.findViewById(R.id.btn_logout).performClick();
        waitFor(() -> shownDialog(account) != null && shownDialog(account).getView() != null);
        shownDialog(account).getView().findViewById(R.id.tv_agree).performClick();
        waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        LogoutResultActivity result = next(account);
        assertEquals("注销成功", ((TextView) result.findViewById(R.id.tv_logout_info)).getText().toString());
        assertNull(BaseApplication.getInstance().getCurrentUser());
    }
}
