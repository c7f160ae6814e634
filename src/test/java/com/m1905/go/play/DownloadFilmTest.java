/*
 * Drives the film page's download flow under Robolectric. A guest or a user without VIP is turned
 * away by a dialog, while a user who buys VIP downloads through the definition panel, pauses and
 * resumes in the download list, plays the finished file and deletes it. On mobile data a download
 * waits until the settings screen allows it. Each test starts with a cleared DownloadService
 * singleton and Wi-Fi, because items held by that singleton would otherwise carry over.
 * tapDownloadAndAccept and openPanel wrap the two ways the download icon answers a tap, and
 * Screens opens pages, hands over started activities and finds views.
 */
package com.m1905.go.play;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.lidroid.xutils.http.HttpHandler;
import com.m1905.go.ApiTestBase;
import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.dm.DownloadItem;
import com.m1905.go.dm.DownloadService;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.activity.LoginActivity;
import com.m1905.go.ui.activity.MovieDetailActivity;
import com.m1905.go.ui.activity.MyDownloadActivity;
import com.m1905.go.ui.activity.SettingActivity;
import com.m1905.go.ui.activity.VipProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadFilmTest extends ApiTestBase {

    /** The download manager is a process-wide singleton: each test starts it afresh, as the app does. */
    @Before
    public void freshDownloadManager() throws Exception {
        // Reflection empties the private static field so the next getInstance call builds a new
        // manager; without it a download item from an earlier test would still be listed.
        Field instance = DownloadService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Wi-Fi is the baseline; the mobile-data test replaces the active network itself after
        // this runs.
        Screens.onWifi();
    }

    /** Taps the page's download icon and accepts the dialog: its message and the screen it opens. */
    private static String tapDownloadAndAccept(MovieDetailActivity film) {
        film.findViewById(R.id.iv_download).performClick();
        // The latest dialog is assumed to be the one this tap raised; if the tap raised none, an
        // older dialog from the same test would be read instead.
        AlertDialog wall = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String message = shadowOf(wall).getMessage().toString();
        wall.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Joining the message and the next screen's simple class name into one string, such as
        // message + " -> LoginActivity", lets each caller check both with a single assertEquals.
        return message + " -> " + Screens.next(film).get().getClass().getSimpleName();
    }

    /** Taps the download icon until the definition panel opens (the first tap may only fetch the addresses). */
    private static View openPanel(MovieDetailActivity film) throws Exception {
        View panel = film.findViewById(R.id.layout_download);
        // The tap is repeated inside the polled condition because the panel only opens once the
        // download addresses have arrived, so each poll taps again until isShown returns true.
        waitFor(() -> {
            film.findViewById(R.id.iv_download).performClick();
            return panel.isShown();
        });
        return panel;
    }

    @Test
    public void theDownloadIconSendsAGuestToLogInAndAUserWithoutVipToTheVipPage() throws Exception {
        // Clearing the current user makes this first page open as a guest.
        BaseApplication.getInstance().setCurrentUser(null);
        MovieDetailActivity guest = Screens.openFilm("1001", 2, "长河落日").get();
        assertEquals("登录后才能缓存影片 -> " + LoginActivity.class.getSimpleName(), tapDownloadAndAccept(guest));

        // The freshly logged-in user has no VIP yet, so the same film now leads to the VIP page
        // instead of the login screen.
        logIn("13900000901");
        MovieDetailActivity user = Screens.openFilm("1001", 2, "长河落日").get();
        assertEquals("开通VIP后才能缓存影片 -> " + VipProductActivity.class.getSimpleName(), tapDownloadAndAccept(user));
    }

    @Test
    public void aUserWhoBuysVipDownloadsAFilmPausesAndResumesItPlaysItOfflineAndDeletesIt() throws Exception {
        logIn("13900000902");
        MovieDetailActivity film = Screens.openFilm("1001", 2, "长河落日").get();
        film.findViewById(R.id.iv_download).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        VipProductActivity vip = Screens.<VipProductActivity>next(film).get();
        waitFor(() -> vip.findViewById(R.id.view_pay).isShown());
        // The receipt that the test billing client will return is registered with
        // acceptStoreReceipt before the pay button is tapped, so the server already knows it when
        // the app posts it.
        acceptStoreReceipt(BillingClient.succeedNextPurchaseForTest());
        vip.findViewById(R.id.view_pay).findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // VIP is granted asynchronously after the confirm dialog, so the test polls the current
        // user instead of checking once.
        waitFor(() -> BaseApplication.getInstance().getCurrentUser().isM1905VIP());

        // back on the film page the icon opens the definition panel, HD starts the download
        View panel = openPanel(film);
        // The count starts at 0 and must read 1 once HD is chosen.
        assertEquals("0", ((TextView) panel.findViewById(R.id.tv_download)).getText().toString());
        panel.findViewById(R.id.tv_hd).performClick();
        // The icon is tapped again so the count is read from the reopened panel.
        film.findViewById(R.id.iv_download).performClick();
        assertEquals("1", ((TextView) panel.findViewById(R.id.tv_download)).getText().toString());
        panel.findViewById(R.id.rly_show_download).performClick();
        MyDownloadActivity list = Screens.<MyDownloadActivity>next(film).get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        // The item is looked up in the service singleton by film id; its path is where the bytes
        // land.
        DownloadItem item = DownloadService.getInstance(list).getDownloadItem("1001");
        File file = new File(item.getPath());

        // the row shows the progress; a tap pauses, the next resumes with fresh addresses
        waitFor(() -> ((ProgressBar) rows.getChildAt(0).findViewById(R.id.progressbar)).getProgress() > 0);
        // The first tap on the row pauses the running download, and the state icon showing is the
        // sign that it stopped.
        rows.getChildAt(0).performClick();
        waitFor(() -> rows.getChildAt(0).findViewById(R.id.iv_state).isShown());
        long kept = file.length();
        // Bytes kept at the pause must be more than none and under 128 * 1024 = 131072, so the
        // test fails if the pause wrote nothing or let the transfer run past that size.
        assertTrue(kept > 0 && kept < 128 * 1024);
        rows.getChildAt(0).performClick();
        waitFor(() -> Screens.text(rows, "已完成") != null);
        // The finished file must equal, byte for byte, what the server serves at the same media
        // path, so the resumed transfer joined the kept bytes without gaps or repeats.
        assertArrayEquals(fetch("media/1001_hd.mp4"), Files.readAllBytes(file.toPath()));

        // the finished row opens the film page, which plays the file on disk
        rows.getChildAt(0).performClick();
        MovieDetailActivity offline = Screens.<MovieDetailActivity>next(list).get();
        // Offline play sets a file path rather than a URI. Idling six seconds then lets the
        // five-second pre-roll pass before the player state is checked.
        waitFor(() -> Screens.video(offline).getVideoPath() != null);
        Screens.idleFor(6);
        // The path must be the downloaded file, which shows playback reads from disk.
        assertEquals(file.getAbsolutePath(), Screens.video(offline).getVideoPath());
        assertEquals(ShadowVideoView.START, Screens.video(offline).getCurrentVideoState());

        // edit mode: select all and delete, which removes the row and the file
        list.findViewById(R.id.tv_edit).performClick();
        list.findViewById(R.id.tv_check_all).performClick();
        // After select all, the delete label carries the number of selected rows, here one.
        assertEquals("删除(1)", ((TextView) list.findViewById(R.id.tv_delete)).getText().toString());
        list.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The empty view appears only when no rows remain; the file and the service's item list
        // are then checked to be gone too.
        waitFor(() -> list.findViewById(R.id.view_empty).isShown());
        assertFalse(file.exists());
        assertTrue(DownloadService.getInstance(list).getDownloadItems().isEmpty());
    }

    @Test
    public void onMobileDataDownloadsWaitForTheSettingThatAllowsThem() throws Exception {
        logIn("13900000903");
        // a VIP month that test code reports paid to the stand-in, then a fresh login
        String sn = DataManager.getPaymentBean("vip_m1", "", "googlepay", "").toBlocking().first().getSn();
        // The receipt is registered before it is posted so the server accepts the payment order
        // fetched just above.
        acceptStoreReceipt("GPA.test-903");
        // Posting the receipt with sn completes the VIP purchase without going through the store
        // screens.
        DataManager.postGpayData("GPA.test-903", sn, "googlepay").toBlocking().first();
        // A fresh login fetches the user record that now carries VIP, and the blocking call waits
        // for it.
        BaseApplication.getInstance().setCurrentUser(DataManager.login("13900000903", "secret", "", "86").map(new ExceptionHandler<>()).toBlocking().first());
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A connected mobile network replaces the Wi-Fi set in freshDownloadManager, so the app
        // now sees mobile data.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

        MovieDetailActivity film = Screens.openFilm("1001", 2, "长河落日").get();
        // On mobile data, choosing HD raises an appcompat dialog instead of starting a download,
        // and no item exists yet.
        openPanel(film).findViewById(R.id.tv_hd).performClick();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前为移动网络，需在设置中开启移动网络下载后才能缓存", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertNull(DownloadService.getInstance(film).getDownloadItem("1001"));
        // Accepting the dialog starts the settings screen for a result.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult[] started = {null};  // the page's own start was recorded too, without a request code
        // A negative requestCode marks a plain start, so polling keeps taking started intents
        // until the one sent for a result turns up.
        waitFor(() -> (started[0] = shadowOf(film).getNextStartedActivityForResult()) != null && started[0].requestCode >= 0);
        assertTrue(started[0].intent.getBooleanExtra("fromFilm", false));
        // Settings is built from that very intent so it sees the fromFilm extra.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started[0].intent).setup().get();
        // Toggling the mobile-download switch raises a confirm dialog; once it is accepted, the
        // screen opened from the film finishes on its own.
        settings.findViewById(R.id.iv_check_operator_net_download).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(settings::isFinishing);
        // Results are not passed between separately built activities, so the settings result code
        // is handed to the film page by hand, and the page answers with the retry toast.
        shadowOf(film).receiveResult(started[0].intent, shadowOf(settings).getResultCode(), null);
        assertEquals("设置成功，请重新点击缓存", ShadowToast.getTextOfLatestToast());
        // With the setting on, choosing HD now creates the download item.
        openPanel(film).findViewById(R.id.tv_hd).performClick();
        DownloadItem item = DownloadService.getInstance(film).getDownloadItem("1001");

        // in the list a paused download resumes on mobile data only while the setting allows it
        openPanel(film).findViewById(R.id.rly_show_download).performClick();
        RecyclerView rows = Screens.<MyDownloadActivity>next(film).get().findViewById(R.id.recycler);
        // The tap pauses the download, and the state icon confirms it stopped.
        rows.getChildAt(0).performClick();
        waitFor(() -> rows.getChildAt(0).findViewById(R.id.iv_state).isShown());
        // A second settings screen, built without fromFilm, taps the switch again and flips the
        // stored setting back off.
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.iv_check_operator_net_download).performClick();
        rows.getChildAt(0).performClick();
        assertEquals("请在设置中开启移动网络下载", ShadowToast.getTextOfLatestToast());
        // Resuming is refused with a toast, and the item keeps the CANCELLED state that a paused
        // download holds.
        assertEquals(HttpHandler.State.CANCELLED, item.getState());
    }
}
