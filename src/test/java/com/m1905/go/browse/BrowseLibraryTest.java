/*
 * Exercises the Library tab: the filter menu and film grid, narrowing by filters down to the empty
 * view, and paging of the grid over BigCatalogue's larger data. Each test builds a fresh
 * MainActivity and switches tabs by clicking the tab's radio button. Results are read from the
 * shown texts and from the grid's BaseQuickAdapter.
 */
package com.m1905.go.browse;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m1905.go.ApiTestBase;
import com.m1905.go.R;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.MovieDetailActivity;
import com.m1905.go.ui.activity.SearchMovieActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseLibraryTest extends ApiTestBase {

    /**
     * Clicks the library tab without waiting, so callers must wait for its content themselves.
     */
    private static MainActivity openLibrary() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.mLibrary)).performClick();
        return main;
    }

    @Test
    public void libraryShowsTheMenuAndTheFilmsOfTheChosenFilter() throws Exception {
        MainActivity main = openLibrary();
        View root = main.getWindow().getDecorView();
        waitFor(() -> Views.shows(root, "科幻") && Views.shows(root, "星港夜航"));
        assertTrue(Views.texts(root).toString(), Views.texts(root).containsAll(java.util.Arrays.asList("免费", "VIP", "剧情", "科幻", "内地", "2023", "最新",
                "星港夜航", "雪原追踪", "长河落日")));

        Views.tap(root, "科幻");
        // Waiting for a title to vanish shows that the filtered load has replaced the grid.
        waitFor(() -> !Views.shows(root, "长河落日") && Views.shows(root, "星港夜航"));
        assertFalse(Views.shows(root, "雪原追踪"));
        // The keyword line joins the chosen value of each filter row with a middle dot.
        assertEquals("全部·科幻·最热", ((TextView) main.findViewById(R.id.tv_keywords)).getText().toString());

        Views.tap(root, "星港夜航");
        Intent film = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("1002", film.getStringExtra("id"));

        main.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchMovieActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFilterThatMatchesNothingShowsTheEmptyViewAndPagesLoadToTheEnd() throws Exception {
        MainActivity main = openLibrary();
        View root = main.getWindow().getDecorView();
        waitFor(() -> Views.shows(root, "动作") && Views.shows(root, "雪原追踪"));
        Views.tap(root, "动作");
        waitFor(() -> !Views.shows(root, "星港夜航") && Views.shows(root, "雪原追踪"));
        // Adding a region filter on top of the genre leaves no match, so the empty text must show
        // and no film may remain.
        Views.tap(root, "内地");
        String empty = main.getString(R.string.filter_empty);
        waitFor(() -> Views.shows(root, empty));
        assertFalse(Views.shows(root, "雪原追踪"));

        try (BigCatalogue big = new BigCatalogue()) {
            MainActivity big1 = openLibrary();
            waitFor(() -> Views.shows(big1.getWindow().getDecorView(), "星港夜航 2"));
            RecyclerView grid = big1.findViewById(R.id.recycler_filter_movie);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
            // The first page holds 27 films with no end footer. Scrolling to the end brings all 35
            // and the end footer.
            assertEquals(27, adapter.getData().size());
            assertEquals(0, adapter.getFooterLayoutCount());
            Views.scrollToEnd(grid);
            waitFor(() -> adapter.getData().size() == 35 && adapter.getFooterLayoutCount() == 1);
            // another filter starts again from its first page
            grid.scrollToPosition(0);
            waitFor(() -> Views.shows(grid, "科幻"));
            Views.tap(grid, "科幻");
            // A new filter restarts paging, leaving only its seven matches.
            waitFor(() -> adapter.getData().size() == 7);
        }
    }
}
