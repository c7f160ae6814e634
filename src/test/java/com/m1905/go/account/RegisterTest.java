/*
 * Drives sign-up end to end under Robolectric. It starts at the login screen and goes to the
 * register screen, then through the country list, the captcha and the issued code, to the
 * set-password screen, checking toasts and the current user along the way. Each new screen is
 * built with next(...) from the screen that started it. Finished screens return their results only
 * through deliver, which makes the starting screen's result handling run. Issued codes are read
 * from the server log with loggedAfter, and image codes with captcha.
 */
package com.m1905.go.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.ui.activity.CountryActivity;
import com.m1905.go.ui.activity.LoginActivity;
import com.m1905.go.ui.activity.RegisterActivity;
import com.m1905.go.ui.activity.SetPassWordActivity;
import com.m1905.go.ui.fragment.EmailRegisterFragment;
import com.m1905.go.ui.fragment.MobileRegisterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AccountTestBase {

    /**
     * Scans the register screen's attached fragments and returns the view of the first one of the
     * given type. If none matches, it fails the test with an AssertionError naming the type.
     */
    private static View page(RegisterActivity register, Class<? extends Fragment> type) {
        for (Fragment f : register.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** The text view under root that shows the text, or null. */
    private static View row(View root, String text) {
        // Depth-first in child order, and the first hit wins. A TextView matches only when its
        // whole text equals the string, compared character by character with contentEquals.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickRow(View root, String text) {
        View v = row(root, text);
        // Climbs from the matched text to the item view that is a direct child of a RecyclerView,
        // because that is the view whose click the list handles. If the text is missing, or no
        // RecyclerView is above it, this ends in an exception instead of a click.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Passes the finished screen's result back to the screen that started it. */
    private static void deliver(Activity from, Activity finished) {
        // The finished screen must already have called finish(). The request is matched through
        // the intent it was started with, and the result code and data are read from its shadow.
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void registersAPhoneNumberWithACountryFromTheList() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_sign_up).performClick();
        RegisterActivity register = next(login);
        View mobile = page(register, MobileRegisterFragment.class);

        // Tapping the country-code label opens the country list.
        mobile.findViewById(R.id.tv_register_phone_tip1).performClick();
        CountryActivity country = next(register);
        // Waits for the full list first, so that the later check that an entry disappears proves
        // the search filtered it and not that loading was unfinished.
        waitFor(() -> row(country.findViewById(R.id.il_country_content), "澳大利亚") != null);
        ((SearchView) country.findViewById(R.id.searchview)).setQuery("aomen", false);
        waitFor(() -> row(country.findViewById(R.id.search_fragment), "澳门") != null
                && row(country.findViewById(R.id.search_fragment), "澳大利亚") == null);
        clickRow(country.findViewById(R.id.search_fragment), "澳门");
        deliver(register, country);
        // The chosen country's code from the returned result replaces the label text.
        assertEquals("+853", ((TextView) mobile.findViewById(R.id.tv_register_phone_tip1)).getText().toString());

        String phone = "61234567";
        type(mobile, R.id.et_register_phone, phone);
        // captcha reads the image code for the "register" purpose from the shown progress view.
        type(mobile, R.id.et_register_image_code, captcha(mobile.findViewById(R.id.pb_register_get_image_code_capture), "register"));
        mobile.findViewById(R.id.tv_register_get_code).performClick();
        waitFor(() -> "验证码已发送".equals(toast()));
        // Once a code has been sent, the get-code button stays disabled.
        assertFalse(mobile.findViewById(R.id.tv_register_get_code).isEnabled());
        // A wrong code is tried first. With the agreement unticked, the refusal toast is read at
        // once without waiting, so it happens before any request. After ticking, the server
        // refuses the code and no screen starts.
        type(mobile, R.id.et_register_code, "000000");
        mobile.findViewById(R.id.tv_register).performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        mobile.findViewById(R.id.iv_register_agree).performClick();
        mobile.findViewById(R.id.tv_register).performClick();
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        assertNull(shadowOf(register).getNextStartedActivity());

        // loggedAfter returns the log text that follows this prefix, which is the code actually
        // issued for this number.
        type(mobile, R.id.et_register_code, loggedAfter("验证码 " + phone + " (register): "));
        mobile.findViewById(R.id.tv_register).performClick();
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        SetPassWordActivity setPassword = next(register);
        ((EditText) setPassword.findViewById(R.id.et_set_password)).setText("secret61");
        ((EditText) setPassword.findViewById(R.id.et_set_password_again)).setText("secret61");
        setPassword.findViewById(R.id.tv_register).performClick();
        // The user-status layout becomes visible only after registration succeeds.
        waitFor(() -> setPassword.findViewById(R.id.layout_user_status).isShown());
        setPassword.findViewById(R.id.btn_login).performClick();
        // Logging in from here makes the phone number the current user's name.
        assertEquals(phone, BaseApplication.getInstance().getCurrentUser().getUsername());
        // the new password is kept nowhere in the user's preferences as typed
        assertFalse(setPassword.getSharedPreferences("m1905_user", Context.MODE_PRIVATE).getAll().toString().contains("secret61"));
        // Results unwind in order: set-password goes back to register, then register goes back to
        // login, which must then finish too.
        deliver(register, setPassword);
        deliver(login, register);
        assertTrue(login.isFinishing());
    }

    @Test
    public void anInvalidEmailIsRefusedBeforeAnyRequestAndAValidOneGetsACode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_sign_up).performClick();
        RegisterActivity register = next(login);
        View email = page(register, EmailRegisterFragment.class);
        type(email, R.id.et_register_image_code, captcha(email.findViewById(R.id.pb_register_get_image_code_capture), "register"));
        // An address with no suffix after the domain is refused locally. The toast is read without
        // waiting, so no request is made.
        type(email, R.id.et_register_email, "reg201@example");
        email.findViewById(R.id.tv_register_get_code).performClick();
        assertEquals("邮箱格式不正确", toast());

        type(email, R.id.et_register_email, "reg201@example.com");
        email.findViewById(R.id.tv_register_get_code).performClick();
        waitFor(() -> "验证码已发送".equals(toast()));
        type(email, R.id.et_register_code, loggedAfter("验证码 reg201@example.com (register): "));
        email.findViewById(R.id.iv_register_agree).performClick();
        email.findViewById(R.id.tv_register).performClick();
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        SetPassWordActivity setPassword = next(register);
        ((EditText) setPassword.findViewById(R.id.et_set_password)).setText("secret201");
        ((EditText) setPassword.findViewById(R.id.et_set_password_again)).setText("secret201");
        setPassword.findViewById(R.id.tv_register).performClick();
        waitFor(() -> setPassword.findViewById(R.id.layout_user_status).isShown());
        // Leaving with back instead of the login button still leaves the new user signed in.
        setPassword.onBackPressed();
        assertEquals("reg201@example.com", BaseApplication.getInstance().getCurrentUser().getUsername());
    }
}
