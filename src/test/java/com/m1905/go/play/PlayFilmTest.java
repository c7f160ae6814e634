/*
 * Tests the film page's playback. A film opened from the library tab plays after a placeholder
 * pre-roll, and a position reached is resumed on reopening. A VIP film plays only a trailer, and
 * its pay view sends a guest to log in or a user to the VIP page. Favouriting needs a login and is
 * kept on the server. Each test starts on Wi-Fi, and Screens opens pages through the router, hands
 * over started activities and finds views by text.
 */
package com.m1905.go.play;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.m1905.adlib.view.VideoPreADView;
import com.m1905.go.ApiTestBase;
import com.m1905.go.R;
import com.m1905.go.http.DataManager;
import com.m1905.go.media.SimpleVideoView;
import com.m1905.go.ui.activity.LoginActivity;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.MovieDetailActivity;
import com.m1905.go.ui.activity.VipProductActivity;
import com.m1905.go.ui.fragment.LibraryFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import static com.m1905.go.play.Screens.api;
import static com.m1905.go.play.Screens.find;
import static com.m1905.go.play.Screens.text;
import static com.m1905.go.play.Screens.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayFilmTest extends ApiTestBase {

    @Before
    public void wifi() {
        Screens.onWifi();
    }

    @Test
    public void tapOnALibraryFilmOpensItsPageAndPlaysItAfterThePreRoll() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.mLibrary)).performClick();
        // A one-element array lets the lambda store the fragment view it finds.
        View[] library = new View[1];
        // The library fragment is looked up again on every poll because it may be added after the
        // tab tap, and its list fills in asynchronously.
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof LibraryFragment) library[0] = f.getView();
            }
            return library[0] != null && text(library[0], "长河落日") != null;
        });
        View cell = text(library[0], "长河落日");
        // The climb stops at the child of the RecyclerView, the list cell that carries the click.
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        MovieDetailActivity film = Screens.<MovieDetailActivity>next(main).get();
        View page = film.getWindow().getDecorView();
        // The synopsis arriving shows the detail data has loaded, so the cast line can be checked
        // at once.
        waitFor(() -> text(page, "一位老船长在黄河上最后一次出航") != null);
        assertNotNull(text(page, "王北辰 苏晚"));
        ShadowVideoView video = video(film);
        waitFor(() -> video.getVideoURIString() != null);
        // the placeholder pre-roll ad covers the paused player, then the film plays
        VideoPreADView ad = find(page, VideoPreADView.class, null);
        // While the pre-roll shows, its content holds one child and the player stays paused.
        assertEquals(1, ad.admob_content.getChildCount());
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        // Six seconds clear the five-second ad; then the ad view is gone and the HD file plays.
        Screens.idleFor(6);
        assertNull(find(page, VideoPreADView.class, null));
        assertEquals(api("media/1001_hd.mp4"), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void reopeningAFilmResumesWhereItWasLeft() throws Exception {
        ActivityController<MovieDetailActivity> first = Screens.openFilm("1003", 2, "小城故事多");
        ShadowVideoView video = video(first.get());
        waitFor(() -> video.getVideoURIString() != null);
        // this film is DRM-protected: the licence set-up hands the master playlist's streams through
        assertEquals(api("media/1003/hd.m3u8"), video.getVideoURIString());
        // Six seconds clear the pre-roll before the length is reported.
        Screens.idleFor(6);
        video.setDuration(88 * 60_000);
        // The length given is 88 * 60_000 = 5,280,000 ms, and the seek to 754,000 ms (12 min 34 s)
        // falls inside it.
        video.getOnPreparedListener().onPrepared(Screens.player(video.getVideoURIString(), 88 * 60_000));
        ((SimpleVideoView) first.get().findViewById(R.id.sv_videoView)).seekTo(754_000);
        // Leaving the page through the full lifecycle is what stores the position.
        first.pause().stop().destroy();

        MovieDetailActivity again = Screens.openFilm("1003", 2, "小城故事多").get();
        ShadowVideoView resumed = video(again);
        waitFor(() -> resumed.getVideoURIString() != null);
        // The reopened page must seek back to exactly 754,000 ms.
        assertEquals(754_000, ((SimpleVideoView) again.findViewById(R.id.sv_videoView)).getCurrentPosition());
    }

    @Test
    public void aVipFilmPlaysTheTrailerAndAsksAGuestToLogInAndAUserToBuyVip() throws Exception {
        MovieDetailActivity guest = Screens.openFilm("1002", 7, "星港夜航").get();
        ShadowVideoView video = video(guest);
        // Polling waits for the trailer address in particular, not just any URI.
        waitFor(() -> api("media/1002_prevue.mp4").equals(video.getVideoURIString()));
        View page = guest.getWindow().getDecorView();
        // A guest sees the trial message with the log-in hint appended.
        assertNotNull(text(page, "可试看5分钟，开通VIP观看完整版，已是VIP请登录"));
        // the trailer ends: the pay view offers VIP and, to a guest, the log-in link
        video.getOnCompletionListener().onCompletion(new MediaPlayer());
        // Once the trailer completes, tv_desc is the log-in link and tv_price the VIP offer; each
        // tap is checked through the next activity started.
        page.findViewById(R.id.tv_desc).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.tv_price).performClick();
        assertEquals(VipProductActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        logIn("13900000701");
        MovieDetailActivity user = Screens.openFilm("1002", 7, "星港夜航").get();
        ShadowVideoView video2 = video(user);
        waitFor(() -> api("media/1002_prevue.mp4").equals(video2.getVideoURIString()));
        View page2 = user.getWindow().getDecorView();
        assertNotNull(text(page2, "可试看5分钟，开通VIP观看完整版"));
        // A logged-in user sees the trial message without the log-in hint.
        assertNull(text(page2, "已是VIP请登录"));
        video2.getOnCompletionListener().onCompletion(new MediaPlayer());
        // For a user the pay view hides the log-in link and keeps the VIP offer.
        assertFalse(page2.findViewById(R.id.tv_desc).isShown());
        assertTrue(page2.findViewById(R.id.tv_price).isShown());
    }

    @Test
    public void aLoggedInUserFavouritesAFilmAndAGuestIsAskedToLogIn() throws Exception {
        MovieDetailActivity guest = Screens.openFilm("1004", 7, "雪原追踪").get();
        waitFor(() -> guest.findViewById(R.id.iv_collect) != null);
        guest.findViewById(R.id.iv_collect).performClick();
        // A guest gets a toast and the icon stays unselected.
        assertEquals("请先登录再收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(guest.findViewById(R.id.iv_collect).isSelected());

        logIn("13900000702");
        MovieDetailActivity film = Screens.openFilm("1004", 7, "雪原追踪").get();
        waitFor(() -> film.findViewById(R.id.iv_collect) != null);
        film.findViewById(R.id.iv_collect).performClick();
        // Selection shows at once on tap, while the server update is polled afterwards.
        assertTrue(film.findViewById(R.id.iv_collect).isSelected());
        // the stand-in holds the favourite, and the page opened again shows it
        waitFor(() -> "1".equals(DataManager.getVipPlayDetail("1004", "2004").toBlocking().first().getData().getIs_collect()));
        MovieDetailActivity again = Screens.openFilm("1004", 7, "雪原追踪").get();
        // The reopened page must read the favourite from the server and show the icon selected.
        waitFor(() -> again.findViewById(R.id.iv_collect) != null && again.findViewById(R.id.iv_collect).isSelected());
    }
}
