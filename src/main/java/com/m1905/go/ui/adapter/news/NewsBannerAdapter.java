/*
 * Supplies pages for a looping banner. Each page shows a news item's thumbnail, optional animated
 * thumbnail and title, and a tap opens the item's router URL. The number of real pages comes from
 * the list given to setList, and the loop pager base class builds the repeated positions from that
 * count.
 */
package com.m1905.go.ui.adapter.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.m1905.adlib.listenner.AdListener;
import com.m1905.adlib.view.RecomADView;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.bean.featured.NewsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ImageLoader;
import unnamed.LogUtils2;

public class NewsBannerAdapter extends LoopPagerAdapter {
    private Context context;
    /**
     * Starts empty, so getRealCount is 0 until setList supplies data.
     */
    private List<NewsBean.ListBeanX.ListBean> list = new ArrayList<>();
    private Map<Integer, View> adCaches = new HashMap<>();

    public NewsBannerAdapter(Context context, RollPagerView viewPager) {
        super(viewPager);
        this.context = context;
    }

    @Override
    public int getRealCount() {
        return list.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A fresh page is inflated on every call with no parent, so pages are not recycled here.
        final NewsBean.ListBeanX.ListBean record = list.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie_top_focus, null);
        ImageView img = view.findViewById(R.id.iv_top_focus);
        ImageView gifView = view.findViewById(R.id.iv_gif);
        TextView title = view.findViewById(R.id.tv_top_focus);
        ImageLoader.load(context, record.getThumb(), record.getGif_thumb(), img, gifView);
        title.setText(record.getTitle());
        // The item is stored under a layout-id key, which Android accepts as a tag key because it
        // is a resource id.
        view.setTag(getKey(), record);
        view.setOnClickListener(onClickListener);
        return view;
    }

    private int getKey() {
        return R.layout.item_movie_top_focus;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NewsBean.ListBeanX.ListBean record = (NewsBean.ListBeanX.ListBean) v.getTag(getKey());
            openDetail(record.getUrl_router());
        }
    };

    /**
     * An empty router URL makes the tap a no-op.
     */
    private void openDetail(String routeUrl) {
        if (!TextUtils.isEmpty(routeUrl)) {
            BaseRouter.openDetail(context, routeUrl);
        }
    }

    /**
     * Keeps the given list reference itself, so later changes to that list appear after the next
     * notify.
     */
    public void setList(List<NewsBean.ListBeanX.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private void addAdView(View convertView, String adJson, int position) {
        if (TextUtils.isEmpty(adJson)) {
            return;
        }
        if (adCaches.get(position) != null) {
            View v = adCaches.get(position);
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
            ((FrameLayout) convertView.findViewById(R.id.rl_ad_root)).removeAllViews();
            ((FrameLayout) convertView.findViewById(R.id.rl_ad_root)).addView(v);
        } else {
            RecomADView aDView1 = new RecomADView(context, adJson);
            adCaches.put(position, aDView1);
            ViewGroup parent = (ViewGroup) aDView1.getParent();
            if (parent != null) {
                parent.removeView(aDView1);
            }
            ((FrameLayout) convertView.findViewById(R.id.rl_ad_root)).removeAllViews();
            ((FrameLayout) convertView.findViewById(R.id.rl_ad_root)).addView(aDView1);
            aDView1.setAdListener(new AdListener() {
                @Override
                public void onShown() {
                    LogUtils2.log("已经显示了广告  ");
                }

                @Override
                public void onClick() {
                    LogUtils2.log("已经点击了广告  ");
                }
            });

            aDView1.load();
        }
    }
}
