package com.m1905.go.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.m1905.go.ApiTestBase;
import com.m1905.go.http.DataManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Accounts made on the API stand-in through the app's DataManager, and the screen steps the account tests share. */
public abstract class AccountTestBase extends ApiTestBase {

    /** The screen the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the captcha image of the progress bar's screen has loaded, then returns the code it shows. */
    static String captcha(View progress, String type) throws Exception {
        waitFor(() -> progress.getVisibility() == View.GONE);
        return loggedAfter("图片验证码 (" + type + "): ");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
