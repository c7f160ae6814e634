package com.m1905.go.play;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.m1905.go.ApiTestBase;
import com.m1905.go.R;
import com.m1905.go.ui.activity.MovieDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.m1905.go.play.Screens.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareFilmTest extends ApiTestBase {

    @Test
    public void theFilmPageSharesItsTitleAndLinkByCopyAndEmail() throws Exception {
        MovieDetailActivity film = Screens.openFilm("1001", 2, "长河落日").get();
        film.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("长河落日", ((TextView) share.findViewById(R.id.tv_share_title)).getText().toString());
        share.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) film.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(api("page/film_1001.html"), clip.getPrimaryClip().getItemAt(0).getText().toString());

        film.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_email).performClick();
        Intent mail = shadowOf(film).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("长河落日", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith(api("page/film_1001.html")));
    }
}
