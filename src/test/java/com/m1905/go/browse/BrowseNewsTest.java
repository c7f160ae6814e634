/*
 * Covers the News tab and the article screen: list order with the ad row, the search entry, and an
 * article's header, web body and related list. It also checks the end of paging and an article id
 * the server lacks. Article screens are built from the intent the list records. A related tap is
 * fed back with newIntent, so the same activity and WebView show the next article.
 */
package com.m1905.go.browse;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m1905.go.ApiTestBase;
import com.m1905.go.R;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.NewsWebActivity;
import com.m1905.go.ui.activity.SearchMovieActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseNewsTest extends ApiTestBase {

    private static MainActivity openNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.mNews)).performClick();
        return main;
    }

    @Test
    public void newsTabListsNewsWithAdsAndATapOpensTheArticleAndItsRelatedOnes() throws Exception {
        MainActivity main = openNews();
        View root = main.getWindow().getDecorView();
        // the list, newest first, with the ad stand-in's banner after the second item
        waitFor(() -> Views.shows(root, "经典老片修复计划启动") && Views.shows(root, "广告"));
        String list = Views.texts(root).toString();
        // One pattern over the joined texts fixes the order: first item with its tag, second with
        // its tag, the ad, then the third item.
        assertTrue(list, list.matches(".*《星港夜航》定档八月, 定档, .*周远谈《雪原追踪》拍摄, 专访, .*广告, 经典老片修复计划启动.*"));
        main.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchMovieActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Views.tap(root, "经典老片修复计划启动");
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<NewsWebActivity> controller = Robolectric.buildActivity(NewsWebActivity.class, open).setup();
        NewsWebActivity article = controller.get();
        View page = article.getWindow().getDecorView();
        // The header line of source and time shows only once the article's details have loaded.
        waitFor(() -> Views.shows(page, "电影网  2023-06-10 14:00"));
        assertTrue(Views.shows(page, "经典老片修复计划启动") && Views.shows(page, "百部老片将以高清重现"));
        WebView body = article.findViewById(R.id.web_news);
        // The body is loaded from a page URL that ends with the article's id.
        assertTrue(shadowOf(body).getLastLoadedUrl().endsWith("/page/news_5003.html"));
        // related reading with its ad row; a related item opens in the same screen
        waitFor(() -> Views.shows(page, "相关阅读") && Views.shows(page, "广告"));
        Views.tap(page, "《星港夜航》定档八月");
        // The same controller gets the related item's intent, so page and body still refer to this
        // activity's views.
        controller.newIntent(shadowOf(article).getNextStartedActivity());
        waitFor(() -> Views.shows(page, "电影网  2023-07-01 10:00"));
        assertTrue(Views.shows(page, "科幻新作发布定档海报"));
        assertTrue(shadowOf(body).getLastLoadedUrl().endsWith("/page/news_5001.html"));
    }

    @Test
    public void theListEndsAfterItsLastPageAndAnUnknownArticleShowsTheError() throws Exception {
        MainActivity main = openNews();
        View root = main.getWindow().getDecorView();
        waitFor(() -> Views.shows(root, "经典老片修复计划启动"));
        RecyclerView list = main.findViewById(R.id.recycler_news);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // No end footer while only the first page shows. Scrolling to the end finds no further
        // page and adds it.
        assertEquals(0, adapter.getFooterLayoutCount());
        Views.scrollToEnd(list);
        waitFor(() -> adapter.getFooterLayoutCount() == 1);

        // An empty title with an id the server doesn't have must end in the not-found text.
        NewsWebActivity article = Robolectric.buildActivity(NewsWebActivity.class, new Intent(main, NewsWebActivity.class)
                .putExtra("open_title", "").putExtra("open_content_id", "9999")).setup().get();
        waitFor(() -> Views.shows(article.getWindow().getDecorView(), "文章不存在"));
    }
}
