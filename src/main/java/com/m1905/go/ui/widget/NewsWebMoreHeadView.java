/*
 * Inflates a heading plus a list of related items and fills them from a bean's relateindex
 * section. The adapter is created empty once and gets its data replaced on each setDatas call.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m1905.go.R;
import com.m1905.go.bean.featured.NewsWebBean;
import com.m1905.go.ui.adapter.news.NewsWebMoreAdapter;

import java.util.ArrayList;

/**
 * The article's related items (with their banner ad rows) under its heading.
 */
public class NewsWebMoreHeadView extends LinearLayout {

    private TextView tvTitle;
    private NewsWebMoreAdapter adapter;

    public NewsWebMoreHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.view_news_web_more_head, this);
        tvTitle = findViewById(R.id.tv_more_title);
        RecyclerView recycler = findViewById(R.id.recycler_more);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The list sits inside a scrolling page, so nested scrolling is off and the outer page
        // does all the scrolling.
        recycler.setNestedScrollingEnabled(false);
        adapter = new NewsWebMoreAdapter(context, new ArrayList<NewsWebBean.RelateindexBean.ListBean>());
        adapter.bindToRecyclerView(recycler);
    }

    public void setDatas(NewsWebBean bean) {
        NewsWebBean.RelateindexBean relate = bean.getRelateindex();
        // A bean without a relateindex section leaves the heading and items from any earlier call
        // untouched.
        if (relate == null) {
            return;
        }
        // An empty heading keeps whatever title the layout or an earlier call set.
        if (!TextUtils.isEmpty(relate.getSp_title())) {
            tvTitle.setText(relate.getSp_title());
        }
        // Replaces the adapter's whole item list; items are not appended.
        adapter.setNewData(relate.getList());
    }
}
