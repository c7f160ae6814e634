/*
 * Settings tests that reach the Settings page the way a user does: settings() starts MainActivity,
 * taps the Mine tab and the settings icon, and builds the started intent. They check that
 * switches, download definition and cache clearing survive a new SettingActivity, and that the
 * terms, privacy and about pages load URLs under the m1905.api base. Further checks cover the
 * contact copy and rating link, app links and the photo gallery inside the service web page, and
 * the update dialog at start-up and from the version row. The helpers open(), switchImage(),
 * confirm() and loaded() read state through Robolectric shadows.
 */
package com.m1905.go.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.m1905.go.ApiTestBase;
import com.m1905.go.R;
import com.m1905.go.bean.FilmMakerPhotosBean;
import com.m1905.go.bean.Update;
import com.m1905.go.ui.activity.AgreementActivity;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.MovieDetailActivity;
import com.m1905.go.ui.activity.PhotoActivity;
import com.m1905.go.ui.activity.ServiceWebAct;
import com.m1905.go.ui.activity.SettingActivity;
import com.m1905.go.ui.activity.SettingCacheActivity;
import com.m1905.go.ui.activity.WebViewActivity;
import com.m1905.go.ui.widget.dialog.UpdateAppDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import unnamed.UpdateChecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends ApiTestBase {

    /**
     * Public so other test classes can reach Settings, and ShareFilmTest does; the wait is needed
     * because the settings icon exists and shows only once the Mine tab is laid out.
     */
    public static SettingActivity settings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.mMine)).performClick();
        waitFor(() -> main.findViewById(R.id.iv_mine_set) != null && main.findViewById(R.id.iv_mine_set).isShown());
        main.findViewById(R.id.iv_mine_set).performClick();
        return (SettingActivity) open(shadowOf(main).getNextStartedActivity());
    }

    static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * A switch's state is read as the resource id its drawable was created from, for example
     * ic_setting_on or ic_setting_off.
     */
    static int switchImage(Activity page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks the positive button of the newest AlertDialog, then idles the main looper so work
     * posted by that click has run before the next step.
     */
    static void confirm() throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesDefinitionAndClearedCacheHoldAfterARestart() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2_621_440 bytes is 2.5 × 1024 × 1024, which the cache row must show as 2.5MB.
            out.write(new byte[2_621_440]);
        }
        SettingActivity page = settings();
        assertEquals("2.5MB", ((TextView) page.findViewById(R.id.tv_cache)).getText().toString());
        page.findViewById(R.id.iv_check_auto_push).performClick();
        page.findViewById(R.id.iv_check_operator_net_download).performClick();
        // The operator-network download switch asks for confirmation; confirm() has to follow it
        // directly because it clicks whichever alert dialog is newest.
        confirm();
        page.findViewById(R.id.view_download_sharpness).performClick();
        Activity definition = open(shadowOf(page).getNextStartedActivity());
        ((RadioButton) definition.findViewById(R.id.radio_fhd)).performClick();
        page.findViewById(R.id.view_clear_cache).performClick();
        confirm();
        // After the confirmed clear, the size text has to reach 0KB and the cache file must be
        // gone.
        waitFor(() -> "0KB".equals(((TextView) page.findViewById(R.id.tv_cache)).getText().toString()));
        assertFalse(cached.exists());

        // A new SettingActivity built directly, not through MainActivity, has to show the saved
        // state: push off, operator download on and FHD checked.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(R.drawable.ic_setting_off, switchImage(again, R.id.iv_check_auto_push));
        assertEquals(R.drawable.ic_setting_on, switchImage(again, R.id.iv_check_operator_net_download));
        again.findViewById(R.id.view_download_sharpness).performClick();
        Activity reopened = open(shadowOf(again).getNextStartedActivity());
        assertEquals(R.id.radio_fhd, ((RadioGroup) reopened.findViewById(R.id.radiogroup_cache)).getCheckedRadioButtonId());
    }

    static String loaded(Activity page, int webView) throws Exception {
        WebView web = page.findViewById(webView);
        // The WebView shadow records the last URL given to loadUrl, so the wait ends once the page
        // has asked for one.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void termsPrivacyAndAboutShowTheirDocuments() throws Exception {
        String api = System.getProperty("m1905.api");
        SettingActivity page = settings();
        page.findViewById(R.id.tv_terms_of_use).performClick();
        assertEquals(api + "page/service.html", loaded(open(shadowOf(page).getNextStartedActivity()), R.id.wb_agreement));
        page.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals(api + "page/privacy.html", loaded(open(shadowOf(page).getNextStartedActivity()), R.id.wb_agreement));
        page.findViewById(R.id.tv_about).performClick();
        // The about page is started later, so the check uses peek, which leaves the intent queued,
        // and open() then takes it.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Activity about = open(shadowOf(page).getNextStartedActivity());
        assertEquals(api + "page/about.html", loaded(about, R.id.webview));
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());

        page.findViewById(R.id.view_contact).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Contact copies the string resource setting_contact_address, exactly as it stands.
        assertEquals(page.getString(R.string.setting_contact_address), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        page.findViewById(R.id.tv_comment).performClick();
        // Rating opens a market URI for the app's package.
        assertEquals("market://details?id=com.m1905.go", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void serviceWebRoutesAppLinksAndTheGallerySavesAPhoto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String api = System.getProperty("m1905.api");
        // A plain Activity serves as host, so the pages below are started the same way the app
        // would start them.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceWebAct.openActivity(host, api + "page/service.html", "客服");
        Activity service = open(shadowOf(host).getNextStartedActivity());
        // Only the start of the loaded URL is compared with the service page address.
        assertTrue(loaded(service, R.id.webView).startsWith(api + "page/service.html"));
        WebView web = service.findViewById(R.id.webView);
        // Returning true means the web view does not load the m1905 link itself; instead the
        // service page starts the film page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "m1905://content/pay_film?content_id=1002&type=7&filmno=2002&title=x"));
        assertEquals(MovieDetailActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());

        PhotoActivity.open(host, 1, 1, Arrays.asList(new FilmMakerPhotosBean.Photo(api + "poster/1001.png", api + "poster/1001.png"),
                new FilmMakerPhotosBean.Photo(api + "poster/1002.png", api + "poster/1002.png")));
        Activity gallery = open(shadowOf(host).getNextStartedActivity());
        // The gallery opens on the second of the two photos, which is why the title reads 2/2 and
        // the file saved is 1002.png.
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.tv_title)).getText().toString());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "1002.png");
        // The save button is clicked only after it becomes enabled.
        waitFor(() -> gallery.findViewById(R.id.btnSave).isEnabled());
        gallery.findViewById(R.id.btnSave).performClick();
        waitFor(saved::exists);
        gallery.findViewById(R.id.btnShare).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // In the gallery's share dialog the copy target is hidden, and a share sends the photo URL
        // alone as EXTRA_TEXT.
        assertFalse(share.findViewById(R.id.tv_copy).isShown());
        share.findViewById(R.id.tv_facebook).performClick();
        assertEquals(api + "poster/1002.png", shadowOf(gallery).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void updateDialogOnStartUntilNoRemindAndFromTheVersionRow() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UpdateChecker.saveNoRemindVersion(app, "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        // The update intent carries an Update object whose version label must equal
        // UPDATE_VERSION.
        assertEquals(UPDATE_VERSION, ((Update) open.getSerializableExtra("update")).getVersionlab());
        Activity dialog = open(open);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString().contains("新增片库筛选"));
        dialog.findViewById(R.id.tv_refuse).performClick();
        // Refusing closes the update dialog.
        assertTrue(dialog.isFinishing());
        SharedPreferences prefs = app.getSharedPreferences("m1905_user", Context.MODE_PRIVATE);
        // With update_info removed, a second start has to check again; the wait sees the check
        // write update_info back, and no started activity means the refused version is not offered
        // again.
        prefs.edit().remove("update_info").commit();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> prefs.contains("update_info"));
        assertNull(shadowOf(again).getNextStartedActivity());

        SettingActivity page = settings();
        page.findViewById(R.id.view_version).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        open = shadowOf(page).getNextStartedActivity();
        assertEquals(UpdateAppDialog.class.getName(), open.getComponent().getClassName());
        // The intent is copied with isForbiden set to true, which hides both the refuse and the
        // wait buttons, so only the support button, leading to the market page, is left.
        Activity forced = open(new Intent(open).putExtra("isForbiden", true));
        assertFalse(forced.findViewById(R.id.tv_refuse).isShown() || forced.findViewById(R.id.tv_wait_look).isShown());
        forced.findViewById(R.id.tv_support).performClick();
        assertEquals("market://details?id=com.m1905.go", shadowOf(forced).getNextStartedActivity().getDataString());
    }
}
