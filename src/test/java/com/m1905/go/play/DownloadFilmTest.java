package com.m1905.go.play;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.m1905.go.ApiTestBase;
import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.ui.activity.LoginActivity;
import com.m1905.go.ui.activity.MovieDetailActivity;
import com.m1905.go.ui.activity.VipProductActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DownloadFilmTest extends ApiTestBase {

    /** Taps the page's download icon and accepts the dialog: its message and the screen it opens. */
    private static String tapDownloadAndAccept(MovieDetailActivity film) {
        film.findViewById(R.id.iv_download).performClick();
        AlertDialog wall = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = shadowOf(wall).getMessage().toString();
        wall.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message + " -> " + Screens.next(film).get().getClass().getSimpleName();
    }

    @Test
    public void theDownloadIconSendsAGuestToLogInAndAUserWithoutVipToTheVipPage() throws Exception {
        BaseApplication.getInstance().setCurrentUser(null);
        MovieDetailActivity guest = Screens.openFilm("1001", 2, "长河落日").get();
        assertEquals("登录后才能缓存影片 -> " + LoginActivity.class.getSimpleName(), tapDownloadAndAccept(guest));

        Screens.logIn("13900000901");
        MovieDetailActivity user = Screens.openFilm("1001", 2, "长河落日").get();
        assertEquals("开通VIP后才能缓存影片 -> " + VipProductActivity.class.getSimpleName(), tapDownloadAndAccept(user));
    }
}
