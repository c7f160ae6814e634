/*
 * Checks watch history. Films watched as a guest are listed on the history screen under the day
 * heading and one can be deleted in edit mode. Logging in moves the guest records to the user, and
 * RecordJobService uploads them. The watch helper plays a film past its pre-roll, reports a
 * 90-minute length through the prepared listener, seeks to a minute and tears the page down, and
 * the tests then read back the records these visits left. Every test starts as a guest on Wi-Fi.
 */
package com.m1905.go.play;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.m1905.go.ApiTestBase;
import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.User;
import com.m1905.go.db.Recorder;
import com.m1905.go.media.SimpleVideoView;
import com.m1905.go.sync.RecordJobService;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.MovieDetailActivity;
import com.m1905.go.ui.activity.MyHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import static com.m1905.go.play.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryTest extends ApiTestBase {

    @Before
    public void guestOnWifi() {
        Screens.onWifi();
        BaseApplication.getInstance().setCurrentUser(null);
    }

    /** Opens the film, lets it play past the pre-roll to the given minute, and leaves its page. */
    private static void watch(String id, int type, String title, int minute) throws Exception {
        ActivityController<MovieDetailActivity> page = Screens.openFilm(id, type, title);
        ShadowVideoView video = Screens.video(page.get());
        // The URI appears once the play address is fetched, and six seconds then clear the
        // five-second pre-roll.
        waitFor(() -> video.getVideoURIString() != null);
        Screens.idleFor(6);
        video.setDuration(90 * 60_000);
        // No video is decoded here, so the length is set on the shadow and the prepared listener
        // is invoked by hand with a player told the same length, 90 * 60_000 = 5,400,000 ms.
        video.getOnPreparedListener().onPrepared(Screens.player(video.getVideoURIString(), 90 * 60_000));
        ((SimpleVideoView) page.get().findViewById(R.id.sv_videoView)).seekTo(minute * 60_000);
        // Pause, stop and destroy run the lifecycle of a user leaving the page.
        page.pause().stop().destroy();
    }

    @Test
    public void twoWatchedFilmsAreListedUnderTodayAndOneIsDeleted() throws Exception {
        watch("1001", 2, "长河落日", 12);
        watch("1003", 2, "小城故事多", 30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_historical_record).performClick();
        MyHistoryActivity history = Screens.<MyHistoryActivity>next(main).get();
        // The whole decor view is searched so rows anywhere on the screen are found.
        View list = history.getWindow().getDecorView();
        waitFor(() -> text(list, "长河落日") != null && text(list, "小城故事多") != null);
        assertNotNull(text(list, "今天"));

        history.findViewById(R.id.tv_edit).performClick();
        // From the title text the loop climbs to the first ancestor with a click listener, the row
        // that toggles selection in edit mode; it has no stop at the root, so the row must exist.
        View row = text(list, "长河落日");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        history.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(list, "长河落日") == null);
        assertNotNull(text(list, "小城故事多"));
        // One record must remain under "m1905", the code the guest records are queried under.
        assertEquals(1, new Recorder(history).queryRecords("m1905", null).size());
    }

    @Test
    public void loggingInMovesTheGuestHistoryToTheUserAndTheJobUploadsIt() throws Exception {
        watch("1001", 2, "长河落日", 12);
        User user = logIn("13900001001");
        Context app = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder(app);
        // Moving the records is asynchronous, so the test waits until none remain under the guest
        // code before reading the user's first record.
        waitFor(() -> recorder.queryRecords("m1905", null).isEmpty());
        assertEquals("长河落日", recorder.queryRecords(user.getUsercode(), null).get(0).getTitle());
        // the system runs the job the receiver scheduled
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertEquals(RecordJobService.class.getName(), job.getService().getClassName());
        // Scheduled jobs are not run here, so the service is built and onStartJob called directly;
        // true means the work goes on in the background, and the test waits for jobFinished.
        RecordJobService service = Robolectric.buildService(RecordJobService.class).create().get();
        assertTrue(service.onStartJob(null));
        waitFor(() -> shadowOf(service).getIsJobFinished());
        // The log line after the prefix must name the user code and one uploaded record.
        assertEquals("user=" + user.getUsercode() + " 条数=1", loggedAfter("观看记录同步: "));
        // Nothing is left waiting to sync for the user after the upload.
        assertTrue(recorder.querySyncRecords(user.getUsercode(), null, null).isEmpty());

        // a second run finds nothing left to upload
        RecordJobService again = Robolectric.buildService(RecordJobService.class).create().get();
        again.onStartJob(null);
        // With nothing to upload, the second run finishes within onStartJob, so it is checked
        // without waiting.
        assertTrue(shadowOf(again).getIsJobFinished());
    }
}
