/*
 * Supplies the pages of a looping banner. getRealCount gives the list size, and getView builds a
 * new page for a list index: either an image page with a title that opens a detail route on tap,
 * or an ad page. Ad pages keep their RecomADView in adCaches keyed by list index, so when the
 * pager asks for the same index again the loaded view is moved into the new page instead of
 * loading another one. setList swaps the list and notifies the pager, but does not clear the
 * cache.
 */
package com.m1905.go.ui.adapter.home;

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
import com.m1905.go.bean.featured.HomeSixType1;
import com.m1905.go.util.gtm.GtmTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ImageLoader;
import unnamed.LogUtils2;

public class TopPagerAdapter extends LoopPagerAdapter {

    private Context context;
    /**
     * HomeFragmentAdapter creates a new instance on each bind of its top row, so in that use the
     * cache lasts only for one bind.
     */
    private Map<Integer, View> adCaches = new HashMap<>();
    private List<HomeSixType1.FocusBigImage.Item> list = new ArrayList<>();
    /**
     * All image pages share this listener. It reads the item from the tag set in getView and
     * reports a one-based position, so index 0 is tracked as 1.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HomeSixType1.FocusBigImage.Item item = (HomeSixType1.FocusBigImage.Item) v.getTag(getKey());
            openDetail(item.getUrl_router());
            try {
                GtmTracker.pushEvent(context, "首页", "精选_banner运营位", (item.getPosition() + 1) + "_" + item.getTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public TopPagerAdapter(Context context, RollPagerView v) {
        super(v);
        this.context = context;
    }

    private void addAdView(View viewBox, String adJsonBean, int position) {
        if (TextUtils.isEmpty(adJsonBean)) {
            return;
        }
        // A cached ad is detached from the page it last sat in, because a View can have only one
        // parent, and is then placed into this page's ad root.
        if (adCaches.get(position) != null) {
            View ad = adCaches.get(position);
            ViewGroup parent = (ViewGroup) ad.getParent();
            if (parent != null) {
                parent.removeView(ad);
            }
            ((FrameLayout) viewBox.findViewById(R.id.rl_ad_root)).removeAllViews();
            ((FrameLayout) viewBox.findViewById(R.id.rl_ad_root)).addView(ad);
        } else {
            // A new ad is cached before it loads, and load runs only when the view is created, so
            // reused views keep what they already loaded.
            RecomADView ad = new RecomADView(context, adJsonBean);
            adCaches.put(position, ad);
            ViewGroup viewGroup = (ViewGroup) ad.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(ad);
            }
            ((FrameLayout) viewBox.findViewById(R.id.rl_ad_root)).removeAllViews();
            ((FrameLayout) viewBox.findViewById(R.id.rl_ad_root)).addView(ad);
            ad.setAdListener(new AdListener() {
                @Override
                public void onClick() {
                    //已经点击了广告
                    LogUtils2.info("已经点击了广告  ");
                }

                @Override
                public void onShown() {
                    //已经显示了广告
                    LogUtils2.info("已经显示了广告  ");
                }
            });
            ad.load();
        }

    }

    private void openDetail(String url_router) {
        if (!TextUtils.isEmpty(url_router)) {
            BaseRouter.openDetail(context, url_router);
        }
    }

    @Override
    public int getRealCount() {
        return list.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        View view;
        // The position indexes list directly, so it must be lower than getRealCount.
        HomeSixType1.FocusBigImage.Item item = list.get(position);
        if (!item.isAd()) {
            view = LayoutInflater.from(context).inflate(R.layout.item_movie_top_focus, null);
            ImageView images = view.findViewById(R.id.iv_top_focus);
            ImageView ivGif = view.findViewById(R.id.iv_gif);
            TextView title = view.findViewById(R.id.tv_top_focus);
            ImageLoader.load(context, item.getThumb(), item.getGif_thumb(), images, ivGif);
            title.setText(item.getTitle());
            // The index is saved on the item so the click event can report it.
            item.setPosition(position);
            view.setTag(getKey(), item);
            view.setOnClickListener(onClickListener);
        } else {
            String adJsonBean = item.createAdJson();
            view = LayoutInflater.from(context).inflate(R.layout.item_default_ad, null);
            // An empty ad JSON leaves the inflated ad layout with its root as inflated.
            addAdView(view, adJsonBean, position);
        }
        return view;
    }

    public void setList(List<HomeSixType1.FocusBigImage.Item> list) {
        LogUtils2.debug("TopPagerAdapter:setList:" + list.size());
        // The caller's list is kept by reference, not copied, and notifyDataSetChanged tells the
        // pager that the data changed.
        this.list = list;
        notifyDataSetChanged();
    }

    private int getKey() {
        // A layout resource id serves as the tag key, which View.setTag(int, Object) accepts
        // because it is an application resource id.
        return R.layout.item_movie_top_focus;
    }

}
