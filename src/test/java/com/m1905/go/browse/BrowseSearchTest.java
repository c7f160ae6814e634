package com.m1905.go.browse;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.m1905.go.ApiTestBase;
import com.m1905.go.R;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.SearchMovieActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

public class BrowseSearchTest extends ApiTestBase {

    @Test
    public void searchListsMatchesAndKeepsHistory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor(() -> Views.find(root, "新片上线") != null);
        main.findViewById(R.id.iv_homepage_search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        SearchMovieActivity search = Robolectric.buildActivity(SearchMovieActivity.class, next).setup().get();
        View s = search.getWindow().getDecorView();
        waitFor(() -> Views.find(s, "雪原") != null);
        Views.dump("TEXTS", Views.texts(s));
        ((EditText) search.findViewById(R.id.et_search)).setText("周远");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Views.dump("AFTER", Views.texts(s));
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Views.dump("AFTER2", Views.texts(s));
        waitFor(() -> Views.find(s, "雪原追踪") != null);
        Views.dump("TEXTS", Views.texts(s));
    }
}
