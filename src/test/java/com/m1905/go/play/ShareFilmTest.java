/*
 * Robolectric tests of sharing, where each share target ends up in an ACTION_SEND intent or on the
 * clipboard carrying the shared item's title and a link built by api(...). A check clicks a share
 * control, reads the newest dialog or popup through Robolectric's shadows, clicks a target and
 * then takes the intent from the activity's queue of started activities. The second test runs four
 * sources in a fixed order: both share buttons of an article, the Settings recommend row, then the
 * full-screen player's popup.
 */
package com.m1905.go.play;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.m1905.go.ApiTestBase;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.setting.SettingsTest;
import com.m1905.go.ui.activity.MovieDetailActivity;
import com.m1905.go.ui.activity.NewsWebActivity;
import com.m1905.go.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        // getLatestDialog returns the dialog created most recently, so the share dialog has to be
        // the last one opened before this read.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("长河落日", ((TextView) share.findViewById(R.id.tv_share_title)).getText().toString());
        share.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) film.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the link, whereas the email text below only has to end
        // with it; the id "1001" passed to openFilm reappears as film_1001 in the link.
        assertEquals(api("page/film_1001.html"), clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The dialog is opened afresh for the email target, so getLatestDialog on the next line
        // reads this new instance.
        film.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_email).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each send intent
        // can be read only once.
        Intent mail = shadowOf(film).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("长河落日", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith(api("page/film_1001.html")));
    }

    @Test
    public void theArticleTheAppAndThePlayerShareTheirOwnTitleAndLink() throws Exception {
        // an article (opened as a link does), from its top bar and from the block under it
        BaseRouter.openDetail(RuntimeEnvironment.getApplication(), "go1905://content/news?content_id=5003&title=经典老片修复计划启动", true);
        NewsWebActivity article = Screens.<NewsWebActivity>next(RuntimeEnvironment.getApplication()).get();
        // The clicks start only after the byline text is found somewhere in the article's view
        // tree.
        waitFor(() -> Screens.text(article.getWindow().getDecorView(), "电影网  2023-06-10 14:00") != null);
        // Both the top-bar icon and the button in the block below must give the same title and a
        // link ending in news_5003, the content_id from the routed link.
        for (int button : new int[]{R.id.iv_right, R.id.tv_share}) {
            article.findViewById(button).performClick();
            Dialog share = ShadowDialog.getLatestDialog();
            assertEquals("经典老片修复计划启动", ((TextView) share.findViewById(R.id.tv_share_title)).getText().toString());
            share.findViewById(R.id.tv_whatsapp).performClick();
            Intent send = shadowOf(article).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(api("page/news_5003.html")));
        }

        // Settings' "recommend to friends" fetches the app's share parameters first
        SettingActivity settings = SettingsTest.settings();
        settings.findViewById(R.id.tv_recommend).performClick();
        // The app share parameters are fetched before the dialog appears, so the wait needs both a
        // showing dialog and the app-share title, not just any earlier dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && "分享应用".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_title)).getText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_line).performClick();
        Intent send = shadowOf(settings).getNextStartedActivity();
        // The text has to start with the title line and a second line, each ending in a newline,
        // and end with the share page link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("分享应用\n一起来看好电影\n"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(api("page/share.html")));

        // the player in full screen: its action bar's share window
        Screens.onWifi();
        ActivityController<MovieDetailActivity> page = Screens.openFilm("1001", 2, "长河落日");
        MovieDetailActivity film = page.get();
        waitFor(() -> Screens.video(film).getVideoURIString() != null);
        Screens.idleFor(6);
        film.findViewById(R.id.mScreen).performClick();
        // the full-screen button asks for landscape; the device turns
        RuntimeEnvironment.setQualifiers("+land");
        page.configurationChange();
        film.findViewById(R.id.imb_share).performClick();
        // In full screen the share UI is a PopupWindow, not a dialog, so it is read from the
        // application shadow.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        // the target picked goes to its own app, when that app is installed
        ComponentName weibo = new ComponentName("com.sina.weibo", "com.sina.weibo.Main");
        // Registering a launcher activity for the package makes the package manager report that
        // app as installed; the send intent is then expected to name that package.
        shadowOf(film.getPackageManager()).addActivityIfNotPresent(weibo);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(film.getPackageManager()).addIntentFilterForActivity(weibo, launcher);
        window.getContentView().findViewById(R.id.mShare2Sina).performClick();
        send = shadowOf(film).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.sina.weibo", send.getPackage());
        assertEquals("长河落日", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(api("page/film_1001.html")));
    }
}
