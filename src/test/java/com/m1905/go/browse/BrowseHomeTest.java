/*
 * Checks the Home tab of the main screen against the API server: what the feed shows, where each
 * tap leads, paging with a larger catalogue, and recovery when the server can't be reached.
 * Screens opened by taps are mostly checked only through the intents Robolectric records. One
 * intent is fed back into the same activity with newIntent. Asynchronous loads are awaited by
 * polling with waitFor, and Views supplies text lookup, taps and scrolling.
 */
package com.m1905.go.browse;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m1905.go.ApiTestBase;
import com.m1905.go.R;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.MovieDetailActivity;
import com.m1905.go.ui.activity.MyHistoryActivity;
import com.m1905.go.ui.activity.NewsWebActivity;
import com.m1905.go.ui.activity.SearchMovieActivity;
import com.m1905.go.ui.fragment.HomeFragment;
import com.m1905.go.ui.fragment.LibraryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseHomeTest extends ApiTestBase {

    /**
     * The feed of whichever fragment shown(...) reports, so this is valid only while Home is the
     * visible tab.
     */
    private static RecyclerView feed(MainActivity activity) {
        return shown(activity).getView().findViewById(R.id.recycler);
    }

    @Test
    public void homeShowsTheFeedAndEachTapOpensItsScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View root = main.getWindow().getDecorView();
        // banner, new-release grid with the catalogue's films newest first
        waitFor(() -> Views.shows(root, "新片上线") && Views.shows(root, "星港夜航"));
        // Texts come in view order, so this one substring fixes the order of the grid entries
        // together with their labels and scores.
        assertTrue(Views.texts(root).toString(), Views.texts(root).toString().contains("新片上线, CCTV6, 8.7, 星港夜航, CCTV6, 8.3, 雪原追踪"));

        Views.tap(root, "长河落日");
        Intent film = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), film.getComponent().getClassName());
        // The film id is passed as a string extra.
        assertEquals("1001", film.getStringExtra("id"));

        // the looping banner turns by itself to the article it names
        for (int i = 0; i < 4 && !Views.shows(root, "《星港夜航》定档八月"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        Views.tap(root, "《星港夜航》定档八月");
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("5001", article.getStringExtra("open_content_id"));

        // the ad row shows the ad stand-in's banner; the "movie arrays" grids follow
        feed(main).scrollToPosition(2);
        waitFor(() -> Views.shows(root, "广告"));
        feed(main).scrollToPosition(4);
        waitFor(() -> Views.shows(root, "免费看"));
        Views.tap(root, "更多分类");
        Intent jump = shadowOf(main).getNextStartedActivity();
        // The "more categories" intent is fed back into this same activity, which must then switch
        // to the library tab.
        controller.newIntent(jump);
        waitFor(() -> shown(main) instanceof LibraryFragment);

        ((android.widget.RadioButton) main.findViewById(R.id.mHome)).performClick();
        waitFor(() -> shown(main) instanceof HomeFragment);
        main.findViewById(R.id.iv_homepage_search).performClick();
        assertEquals(SearchMovieActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.iv_historical_record).performClick();
        assertEquals(MyHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadMoreAppendsPagesUntilTheLastAndPullingDownReloadsTheFirst() throws Exception {
        try (BigCatalogue big = new BigCatalogue()) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = main.getWindow().getDecorView();
            waitFor(() -> Views.shows(root, "新片上线"));
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) feed(main).getAdapter();
            // With the larger catalogue, the first page holds ten entries.
            assertEquals(10, adapter.getData().size());

            // The first scroll to the end loads a second page, for 20 entries. The next one finds
            // no more data, so it adds the end footer and no entries.
            Views.scrollToEnd(feed(main));
            waitFor(() -> adapter.getData().size() == 20);
            Views.scrollToEnd(feed(main));
            waitFor(() -> adapter.getFooterLayoutCount() == 1);
            assertEquals(20, adapter.getData().size());

            feed(main).scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            // Pull-to-refresh must return to the first page only: ten entries and no footer.
            Views.pullDown(shown(main).getView().findViewById(R.id.xrefreshview));
            waitFor(() -> adapter.getData().size() == 10 && adapter.getFooterLayoutCount() == 0);

            // "next batch" turns the VIP grid to its next row of films
            feed(main).scrollToPosition(3);
            waitFor(() -> Views.shows(root, "VIP 专区"));
            // Two parents up from the section title is the container that holds that section's
            // film grid.
            View section = (View) Views.find(root, "VIP 专区").getParent().getParent();
            assertTrue(Views.texts(section).contains("星港夜航"));
            Views.tap(section, "换一批");
            shadowOf(Looper.getMainLooper()).idle();
            // One "next batch" brings in later copies from BigCatalogue, such as the one with
            // suffix 4.
            assertTrue(Views.texts(section).toString(), Views.texts(section).contains("星港夜航 4"));
        }
    }

    @Test
    public void withTheServerDownTheFeedShowsItsErrorAndATapRetries() throws Exception {
        String api = System.getProperty("m1905.api");
        // A base URL where nothing answers, so the first load fails and the retry text shows.
        System.setProperty("m1905.api", "http://127.0.0.1:1/");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = main.getWindow().getDecorView();
            waitFor(() -> Views.shows(root, main.getString(R.string.retry_later)));
            // Restored before the tap so the retry reaches the working server. The finally block
            // restores it again if an assertion fails first.
            System.setProperty("m1905.api", api);
            Views.tap(root, main.getString(R.string.retry_later));
            waitFor(() -> Views.shows(root, "新片上线"));
        } finally {
            System.setProperty("m1905.api", api);
        }
    }
}
