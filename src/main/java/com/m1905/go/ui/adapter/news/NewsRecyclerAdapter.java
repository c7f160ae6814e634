/*
 * Outer feed that turns each section into one row. Type 100 becomes a looping banner pager and
 * type 103 a vertical nested list of news and ads. Other types fall back to the default ad layout
 * with nothing bound. A nested list keeps its NewsListAdapter across rebinds and only swaps data,
 * whereas the banner gets a new adapter on every bind.
 */
package com.m1905.go.ui.adapter.news;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jude.rollviewpager.RollPagerView;
import com.m1905.go.R;
import com.m1905.go.bean.featured.NewsBean;
import com.m1905.go.ui.widget.CustomHintView;
import com.m1905.go.ui.widget.CustomRollPagerView;

import java.util.ArrayList;

public class NewsRecyclerAdapter extends BaseQuickAdapter<NewsBean.ListBeanX, BaseViewHolder> {

    private Context context;


    public NewsRecyclerAdapter(Context context) {
        super(new ArrayList<NewsBean.ListBeanX>());
        this.context = context;

        setMultiTypeDelegate(new MultiTypeDelegate<NewsBean.ListBeanX>() {
            @Override
            public int getItemType(NewsBean.ListBeanX entity) {
                // Only 100 and 103 keep their own layouts; anything else maps to -404.
                switch (entity.getItemType()) {
                    case 100:
                        return 100;
                    case 103:
                        return 103;
                }
                return -404;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(103, R.layout.item_news_list)
                .registerItemType(100, R.layout.view_featured_top_pager)
                .registerItemType(-404, R.layout.item_default_ad);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsBean.ListBeanX item) {
        if (item instanceof NewsBean.ListBeanX) {
            NewsBean.ListBeanX temp = (NewsBean.ListBeanX) item;
            switch (temp.getItemType()) {
                case 103:
                    addNewsList(helper, temp);
                    break;
                case 100:
                    addTopPager(helper, temp);
            }
        }
    }


    private void addNewsList(BaseViewHolder holder, NewsBean.ListBeanX item) {
        RecyclerView recyclerNews = holder.getView(R.id.recycler_news);
        // The nested list is kept non-focusable while its data is replaced, and focus is enabled
        // again afterwards.
        recyclerNews.setFocusable(false);
        // The first bind of a row creates the layout manager and adapter, and later binds reuse
        // that adapter. Its setNewData also clears its ad cache, so the nested ads are rebuilt for
        // the new section data.
        if (recyclerNews.getAdapter() == null) {
            recyclerNews.setLayoutManager(new LinearLayoutManager(context));
            NewsListAdapter adapter = new NewsListAdapter(context);
            recyclerNews.setAdapter(adapter);
            adapter.setNewData(item.getList());
        } else {
            NewsListAdapter adapter = (NewsListAdapter) recyclerNews.getAdapter();
            adapter.setNewData(item.getList());
        }
        recyclerNews.setFocusable(true);
    }

    private void addTopPager(BaseViewHolder helper, NewsBean.ListBeanX item) {
        // The cast requires the layout's pager view to be a CustomRollPagerView.
        RollPagerView viewPager = (CustomRollPagerView) helper.getView(R.id.pager_movie);
        // Each bind creates a new hint view and banner adapter, so no page state from a previous
        // bind's adapter is carried over.
        CustomHintView viewHint = new CustomHintView(context, R.drawable.ic_dot2, R.drawable.ic_dot1);
        NewsBannerAdapter newsBannerAdapter = new NewsBannerAdapter(context, viewPager);
        viewPager.setAdapter(newsBannerAdapter);
        viewPager.setHintView(viewHint);
        newsBannerAdapter.setList(item.getList());
    }

}
