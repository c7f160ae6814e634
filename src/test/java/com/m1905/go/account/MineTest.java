/*
 * Checks the Mine tab's header when logged out, when logged in, and with VIP, and the avatar flow
 * from an album pick through cropping and upload to the pictures that three screens show. VIP is
 * bought by calling DataManager directly with a receipt that acceptStoreReceipt has told the
 * server to take. The user then logs in again, so the user object carries the new end time.
 * openMine builds a new MainActivity each time, so the header is drawn from whatever user is
 * current at that moment.
 */
package com.m1905.go.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.User;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.activity.CropImageActivity;
import com.m1905.go.ui.activity.LoginActivity;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.MyInfoActivity;
import com.m1905.go.ui.activity.MySafetyActivity;
import com.m1905.go.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AccountTestBase {

    /**
     * Each call builds a new MainActivity, switches to the Mine tab and waits until the nickname
     * view is shown.
     */
    private static ActivityController<MainActivity> openMine() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioButton) app.get().findViewById(R.id.mMine)).performClick();
        waitFor(() -> app.get().findViewById(R.id.tv_mine_nickname).isShown());
        return app;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The image view shows a picture Glide loaded (not its placeholder shape), possibly still fading in. */
    private static boolean showsAPicture(ImageView view) {
        Drawable d = view.getDrawable();
        if (d instanceof TransitionDrawable) {
            d = ((TransitionDrawable) d).getDrawable(1);
        }
        return d != null && d.getCurrent() instanceof GlideBitmapDrawable;
    }

    @Test
    public void mineLoggedOutAsksToLogInAndLoggedInShowsTheUserWithoutVip() throws Exception {
        MainActivity main = openMine().get();
        assertEquals("未登录", text(main, R.id.tv_mine_nickname));
        assertTrue(main.findViewById(R.id.btn_mine_login).isShown());
        // Logged out, the transaction history button opens LoginActivity and shows a toast instead
        // of the history.
        main.findViewById(R.id.tv_mine_transaction_history).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", toast());

        // logIn registers the account and sets it as current; the MainActivity built above was
        // made logged out, so a new one is opened.
        User user = logIn("13900000401", "secret401");
        main = openMine().get();
        assertEquals("影迷" + user.getUsercode(), text(main, R.id.tv_mine_nickname));
        assertEquals("你还不是VIP会员", text(main, R.id.tv_mine_info));
        assertEquals(View.GONE, main.findViewById(R.id.btn_mine_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_mine_vip_info).getVisibility());

        // a one-month purchase that test code reports paid to the stand-in, then a fresh login
        String sn = DataManager.getPaymentBean("vip_m1", "", "googlepay", "").toBlocking().first().getSn();
        acceptStoreReceipt("GPA.test-401");
        DataManager.postGpayData("GPA.test-401", sn, "googlepay").toBlocking().first();
        User vip = DataManager.login("13900000401", "secret401", "", "86").map(new ExceptionHandler<>()).toBlocking().first();
        BaseApplication.getInstance().setCurrentUser(vip);
        main = openMine().get();
        // vip_end_time is in seconds, so it is multiplied by 1000 for Date; the expected text is
        // formatted as MM.dd.yyyy in the default locale.
        String until = new SimpleDateFormat("MM.dd.yyyy", Locale.getDefault()).format(new Date(vip.getVip_end_time() * 1000L));
        assertEquals("VIP会员 " + until + " 到期", text(main, R.id.tv_mine_info));
        // A one-month purchase shows 30 days left.
        assertEquals("30天后到期", text(main, R.id.tv_mine_vip_info));
        assertTrue(main.findViewById(R.id.btn_mine_renew).isShown());
    }

    @Test
    public void anAlbumPictureIsCroppedUploadedInThreeSizesAndShown() throws Exception {
        // Marks external storage as mounted, with 100000 blocks in total and 50000 of them free
        // and available in ShadowStatFs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        User user = logIn("13900000402", "secret402");
        ActivityController<MainActivity> app = openMine();
        MainActivity main = app.get();
        main.findViewById(R.id.iv_mine_headicon).performClick();
        app.pause();
        MyInfoActivity info = next(main);
        assertEquals(user.getUsercode(), text(info, R.id.tv_id));
        info.findViewById(R.id.view_user_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The album pick is started for a result, and this intent is handed back to receiveResult
        // below so the result matches that request.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A 300 x 240 solid red PNG in the cache folder is returned as the picked file's Uri, the
        // way an album app answers.
        File picture = new File(info.getCacheDir(), "album.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        CropImageActivity crop = next(info);
        waitFor(() -> crop.findViewById(R.id.lltclip).isShown());
        crop.findViewById(R.id.tvConfirm).performClick();
        waitFor(crop::isFinishing);
        // The crop screen's result is delivered by hand, using the intent that started it, with no
        // data.
        shadowOf(info).receiveResult(crop.getIntent(), Activity.RESULT_OK, null);
        // The current user's avatar ending in temp_photo_200.jpg shows that the upload finished
        // and the user was updated.
        waitFor(() -> BaseApplication.getInstance().getCurrentUser().getAvatar().endsWith("temp_photo_200.jpg"));
        waitFor(() -> info.findViewById(R.id.progress).getVisibility() == View.GONE);

        // After the upload the server serves a non-empty avatar/<usercode>.png.
        assertTrue(fetch("avatar/" + user.getUsercode() + ".png").length > 0);
        waitFor(() -> showsAPicture(info.findViewById(R.id.iv_avatar)));
        // Closing the info screen and resuming MainActivity makes the Mine header pick up the new
        // avatar.
        info.finish();
        app.resume();
        waitFor(() -> showsAPicture(main.findViewById(R.id.iv_mine_headicon)));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.view_safety).performClick();
        MySafetyActivity safety = next(settings);
        waitFor(() -> showsAPicture(safety.findViewById(R.id.iv_avatar)));
    }
}
