/*
 * Renders one section of news as a nested list that mixes news rows and banner ads. Type 19
 * entities bind title, tag, time, poster and play icon. Type 17 entities build a BannerAdView from
 * the item's ad JSON, cache it by position and load it once. Any other type maps to -404, gets the
 * default ad layout and binds nothing. setNewData empties the ad cache so a new data set creates
 * fresh ad views.
 */
package com.m1905.go.ui.adapter.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.m1905.adlib.listenner.AdListener;
import com.m1905.adlib.view.BannerAdView;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.bean.featured.NewsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ImageLoader;
import unnamed.LogUtils2;

public class NewsListAdapter extends BaseQuickAdapter<NewsBean.ListBeanX.ListBean, BaseViewHolder> {

    /**
     * Ad views are cached by adapter position, so each position builds and loads its ad once per data set.
     */
    private Map<Integer, View> adCaches = new HashMap<>();
    private Context context;

    public NewsListAdapter(Context context) {
        super(new ArrayList<NewsBean.ListBeanX.ListBean>());
        this.context = context;

        setMultiTypeDelegate(new MultiTypeDelegate<NewsBean.ListBeanX.ListBean>() {
            @Override
            public int getItemType(NewsBean.ListBeanX.ListBean entity) {
                switch (entity.getItemType()) {
                    // Item types other than 17 and 19 collapse to -404, so every entity has a
                    // registered layout.
                    case 17:
                        return 17;
                    case 19:
                        return 19;
                }
                return -404;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(17, R.layout.item_default_ad)
                .registerItemType(19, R.layout.item_1905_news)
                .registerItemType(-404, R.layout.item_default_ad);
    }

    @Override
    public void setNewData(List<NewsBean.ListBeanX.ListBean> data) {
        // The cache is cleared before the new data arrives, because positions in the new list may
        // hold different ads.
        adCaches.clear();
        super.setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsBean.ListBeanX.ListBean item) {
        // Switches on the entity's own type. Rows of type -404 have no case and stay as inflated.
        switch (item.getItemType()) {
            case 17:
                String adJson = item.createAdJson();
                addAdView(helper, adJson);
                break;
            case 19:
                addNewsItem(helper,item);
                break;
        }
    }

    private void addNewsItem(BaseViewHolder holder, NewsBean.ListBeanX.ListBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_tag, item.getTags());
        holder.setText(R.id.tv_time,item.getInputtime());
        // Hides the tag view when the item has no tags.
        holder.setGone(R.id.tv_tag, !TextUtils.isEmpty(item.getTags()));
        ImageView ivPoster = holder.getView(R.id.iv_poster);
        ImageLoader.load(context, item.getThumb(), ivPoster);
        // The play icon is shown only when getType() returns 10.
        holder.setVisible(R.id.iv_play, item.getType()==10);
        // The item is re-tagged on each bind so the shared listener routes to the row's current
        // item.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NewsBean.ListBeanX.ListBean record = (NewsBean.ListBeanX.ListBean) v.getTag();
            BaseRouter.openDetail(context,record.getUrl_router());
        }
    };

    private void addAdView(final BaseViewHolder holder, String adJson) {
        // An empty JSON or the literal "-1" leaves the ad frame untouched.
        if (TextUtils.isEmpty(adJson) || adJson.contentEquals("-1")) {
            return;
        }
        // The position at bind time is the cache key. Within one data set the same position reuses
        // the same ad view.
        int position = holder.getAdapterPosition();
        boolean isLast = position == getItemCount() - 1;
        FrameLayout frameLayout = (FrameLayout) holder.getView(R.id.rl_ad_root);
        // Only the last row gets a one-pixel top padding in the ad frame. With 5 items, only
        // position 4 is padded.
        frameLayout.setPadding(0, isLast ? 1 : 0, 0, 0);
        // A cached view is moved into this holder's frame. Because a view can have only one
        // parent, it is first detached from whichever frame showed it before.
        if (adCaches.get(position) != null) {
            View v = adCaches.get(position);
            if (v.getParent() != null) {
                ((ViewGroup) (v.getParent())).removeView(v);
            }
            frameLayout.removeAllViews();
            frameLayout.addView(v);
        } else {
            // The new view is cached before loading, so a later bind of the same position reuses
            // this instance instead of requesting a second ad.
            BannerAdView aDView1 = new BannerAdView(context, adJson, 1);
            adCaches.put(position, aDView1);
            ViewGroup parent = (ViewGroup) aDView1.getParent();
            if (parent != null) {
                parent.removeView(aDView1);
            }
            frameLayout.removeAllViews();
            frameLayout.addView(aDView1);
            // The listener only logs show and click events.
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
