/*
 * Tests the search screen reached from Home: the hot words and hint, results with their count, and
 * history kept across screens. It also covers recommended tags on no match, a typed code that
 * opens device info, and paging of results. Each openSearch builds a fresh SearchMovieActivity
 * from the intent Home recorded. Every typed text is followed by advancing the main looper past
 * the delay after which the screen searches.
 */
package com.m1905.go.browse;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m1905.go.ApiTestBase;
import com.m1905.go.R;
import com.m1905.go.ui.activity.DeviceActivity;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.MovieDetailActivity;
import com.m1905.go.ui.activity.SearchMovieActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseSearchTest extends ApiTestBase {

    /** Opens search through the Home tab's search icon and waits for the hot words. */
    private static SearchMovieActivity openSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> Views.shows(main.getWindow().getDecorView(), "新片上线"));
        main.findViewById(R.id.iv_homepage_search).performClick();
        SearchMovieActivity search = Robolectric.buildActivity(SearchMovieActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> Views.shows(search.getWindow().getDecorView(), "小城"));
        return search;
    }

    /** Types the text, then lets the half-second pause pass that starts the search. */
    private static void type(SearchMovieActivity search, String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        // 600 ms goes past the half-second pause. Idling for less would leave the search
        // unstarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void aSearchListsTheMatchesWithTheirCountAndIsKeptInTheHistory() throws Exception {
        SearchMovieActivity search = openSearch();
        View root = search.getWindow().getDecorView();
        // The field's hint shows a hot word.
        assertEquals("星港夜航", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
        // No history section on first open.
        assertFalse(Views.shows(root, "搜索历史"));

        type(search, "王北辰");
        waitFor(() -> Views.shows(root, "共找到2个结果"));
        List<String> shown = Views.texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of("雪原追踪 (2022-12-01)", "主演：王北辰 叶青", "长河落日 (2021-05-01)")));
        // The first "watch now" button belongs to the first result, whose film id is checked.
        Views.tap(root, "立即观看");
        Intent film = shadowOf(search).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("1004", film.getStringExtra("id"));

        // A new search screen still lists the earlier word, so history outlives the activity.
        // Clearing empties it here and on the next screen too.
        View next = openSearch().getWindow().getDecorView();
        assertTrue(Views.shows(next, "搜索历史") && Views.shows(next, "王北辰"));
        Views.tap(next, "清空");
        assertFalse(Views.shows(next, "王北辰"));
        assertFalse(Views.shows(openSearch().getWindow().getDecorView(), "王北辰"));
    }

    @Test
    public void noMatchShowsTheRecommendedTagsTypingIsMergedAndTheSecretOpensDeviceInfo() throws Exception {
        SearchMovieActivity search = openSearch();
        View root = search.getWindow().getDecorView();
        type(search, "没有这部片");
        waitFor(() -> Views.shows(root, "为你推荐"));
        Views.tap(root, "雪原");
        // A tapped tag starts a search, after the same pause as typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> Views.shows(root, "雪原追踪 (2022-12-01)"));

        // a longer word replaces its prefix in the history
        type(search, "旧梦");
        waitFor(() -> Views.shows(root, "旧梦剧场 (2018-06-30)"));
        type(search, "旧梦剧场");
        waitFor(() -> Views.shows(root, "共找到1个结果"));
        type(search, "");
        // With the field emptied, the history tags show again in their stored order.
        List<String> history = Views.texts(search.findViewById(R.id.tagsview_history));
        assertEquals(List.of("旧梦剧场", "雪原", "没有这部片"), history);

        // This typed code opens device info instead of searching.
        type(search, "#*#1905go#*#");
        Intent device = shadowOf(search).getNextStartedActivity();
        assertEquals(DeviceActivity.class.getName(), device.getComponent().getClassName());
        String info = ((EditText) Robolectric.buildActivity(DeviceActivity.class, device).setup().get()
                .findViewById(R.id.et_device)).getText().toString();
        // The info text starts with the channel lines and device id, and it also holds the version
        // and push-token lines.
        assertTrue(info, info.startsWith("渠道ID: 195\n渠道: googleplay\nDid: "));
        assertTrue(info, info.contains("\nver: 100/"));
        assertTrue(info, info.contains("\n推送Token: "));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfResultsUntilTheLast() throws Exception {
        try (BigCatalogue big = new BigCatalogue()) {
            SearchMovieActivity search = openSearch();
            type(search, "周远");
            // With the larger catalogue there are fifteen matches. The first page shows ten with
            // no footer, and scrolling to the end adds the last five and the end footer.
            waitFor(() -> Views.shows(search.getWindow().getDecorView(), "共找到15个结果"));
            RecyclerView list = search.findViewById(R.id.recycler);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            assertEquals(10, adapter.getData().size());
            assertEquals(0, adapter.getFooterLayoutCount());
            Views.scrollToEnd(list);
            waitFor(() -> adapter.getData().size() == 15 && adapter.getFooterLayoutCount() == 1);
        }
    }
}
