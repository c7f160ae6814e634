package com.m1905.go.play;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m1905.go.ApiTestBase;
import com.m1905.go.R;
import com.m1905.go.media.SimpleVideoView;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.MovieDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PlayFilmTest extends ApiTestBase {

    /** The view under root whose text is the given text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static View library(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.m1905.go.ui.fragment.LibraryFragment) {
                return f.getView();
            }
        }
        return null;
    }

    static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void tapOnALibraryFilmOpensItsPageAndPlaysItAfterThePreRoll() throws Exception {
        onWifi();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.mLibrary)).performClick();
        waitFor(() -> library(main) != null && withText(library(main), "长河落日") != null);
        View root = library(main);
        View cell = withText(root, "长河落日");
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("EXTRAS " + next.getExtras());
        MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, next).setup().get();
        View page = detail.getWindow().getDecorView();
        waitFor(() -> withText(page, "一位老船长在黄河上最后一次出航，和孙女一起看见了岸边的变迁。") != null);
        ShadowVideoView video = shadowOf((SimpleVideoView) detail.findViewById(R.id.sv_videoView));
        waitFor(() -> video.getVideoURIString() != null);
        System.out.println("URI " + video.getVideoURIString() + " state " + video.getCurrentVideoState());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        System.out.println("URI " + video.getVideoURIString() + " state " + video.getCurrentVideoState());
        assertEquals(System.getProperty("m1905.api") + "media/1001_hd.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
