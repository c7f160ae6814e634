package com.m1905.go.play;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.bean.User;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.media.SimpleVideoView;
import com.m1905.go.ui.activity.MovieDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

import static com.m1905.go.ApiTestBase.fetch;
import static com.m1905.go.ApiTestBase.loggedAfter;
import static com.m1905.go.ApiTestBase.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the play, share, download and history tests share: finding views, the network, a user, a film page. */
final class Screens {
    private Screens() {
    }

    static String api(String path) {
        return System.getProperty("m1905.api") + path;
    }

    /** The first shown view under root of the class (and with the text, when given), or null. */
    static <T extends View> T find(View root, Class<T> cls, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (cls.isInstance(root) && (text == null || root instanceof TextView && ((TextView) root).getText().toString().contains(text))) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), cls, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static TextView text(View root, String text) {
        return find(root, TextView.class, text);
    }

    static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Lets the main looper's clock run on (the placeholder pre-roll ad lasts five seconds). */
    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The screen the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next(Context from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a catalogue film as a push or a link does (BaseRouter) and waits for its page. */
    static ActivityController<MovieDetailActivity> openFilm(String id, int type, String title) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseRouter.openDetail(app, "go1905://content/pay_film?content_id=" + id + "&type=" + type + "&filmno=" + (Integer.parseInt(id) + 1000)
                + "&title=" + java.net.URLEncoder.encode(title, "UTF-8"), true);
        ActivityController<MovieDetailActivity> page = next(app);
        View root = page.get().getWindow().getDecorView();
        // the title shows before the header with the page's buttons is attached
        waitFor(() -> text(root, title) != null && root.findViewById(R.id.iv_download) != null);
        return page;
    }

    /** A media player that has loaded the given address (Robolectric decodes no video: it is told the length). */
    static MediaPlayer player(String uri, int durationMs) throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(uri);
        return mp;
    }

    static ShadowVideoView video(Activity film) {
        return shadowOf((SimpleVideoView) film.findViewById(R.id.sv_videoView));
    }
}
