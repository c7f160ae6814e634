/*
 * Binds the home feed's multi-type rows: convert reads each item's type and passes it to one
 * binder, which fills a top banner pager, a two-column movie grid, a grid with rotating batches,
 * or an ad slot. Grid rows own a nested MovieGridAdapter that is built the first time a
 * RecyclerView is bound and reused after that. Ad rows keep their RecomADView in adCaches by
 * adapter position, so a rebound row reattaches the loaded view instead of creating and loading
 * another one. setNewData empties that cache before the list is replaced.
 */
package com.m1905.go.ui.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.m1905.adlib.listenner.AdListener;
import com.m1905.adlib.view.RecomADView;
import com.m1905.go.R;
import com.m1905.go.bean.featured.HomeSixType1;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.adapter.SafetyMultiItemAdapter;
import com.m1905.go.ui.widget.CustomHintView;
import com.m1905.go.ui.widget.CustomRollPagerView;
import com.m1905.go.util.RecyclerDecorationUtil;
import com.m1905.go.util.gtm.GtmTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DensityUtil;
import unnamed.LogUtils2;

public class HomeFragmentAdapter extends SafetyMultiItemAdapter<MultiItemEntity, BaseViewHolder> implements View.OnClickListener {

    /**
     * Keyed by adapter position, not by item, and emptied by setNewData. Moving or inserting rows
     * makes a position map to a different ad row.
     */
    private Map<Integer, View> adCaches = new HashMap<>();
    private Context context;

    /**
     * Each item type number maps to a layout here, and convert switches on the same four numbers.
     * A type added here needs a matching case there, or its row is inflated but left unfilled.
     */
    public HomeFragmentAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
        addItemType(312, R.layout.item_default_ad);
        addItemType(100, R.layout.view_featured_top_pager);
        addItemType(102, R.layout.view_featured_heavy);
        addItemType(101, R.layout.view_featured_operation_6);
    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {
        // The cache is cleared before the new list goes in because its views are tied to positions
        // in the old list.
        adCaches.clear();
        super.setNewData(data);
    }

    private void addAdView(BaseViewHolder holder, String adJsonBean) {
        if (TextUtils.isEmpty(adJsonBean)) {
            return;
        }
        // Both the cache key and the last-row check use the adapter position at bind time.
        final int position = holder.getAdapterPosition();
        int itemCount = getItemCount();
        // Only the last row gets a one pixel top padding on its ad root. With 10 rows, only
        // position 9 gets 1 and the rest get 0. This padding is applied only in the branch that
        // creates a new ad view.
        int padding = position == itemCount - 1 ? 1 : 0;
        // A cached view is first removed from its current parent, because a View that already has
        // a parent cannot be added to another ViewGroup.
        if (adCaches.get(position) != null) {
            View ad = adCaches.get(position);
            if (ad.getParent() != null) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            ((FrameLayout) holder.getView(R.id.rl_ad_root)).removeAllViews();
            ((FrameLayout) holder.getView(R.id.rl_ad_root)).addView(ad);
        } else {
            // A new ad view gets 4dp above and below and is cached before it is attached. It is
            // loaded only here, so cached views that are reattached are not loaded again.
            RecomADView ad = new RecomADView(context, adJsonBean);
            ad.setPadding(0, DensityUtil.dp2px(4.0F), 0, DensityUtil.dp2px(4.0F));
            adCaches.put(position, ad);
            ViewGroup viewGroup = (ViewGroup) ad.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(ad);
            }
            ((FrameLayout) holder.getView(R.id.rl_ad_root)).removeAllViews();
            ((FrameLayout) holder.getView(R.id.rl_ad_root)).addView(ad);
            holder.getView(R.id.rl_ad_root).setPadding(0, padding, 0, 0);
            // The listener only logs clicks and impressions.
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

    private void addHeavy(BaseViewHolder holder, HomeSixType1.MovieArrays item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.getSp_title());
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        // Focus stays off while the nested grid is set up and filled, and is turned back on at the
        // end of the method.
        recyclerView.setFocusable(false);
        // The grid's layout manager, decoration and adapter are set up once per RecyclerView, so
        // rebinding a recycled row does not stack decorations. The four tracking values are set
        // only at this point, from the item bound first.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            RecyclerDecorationUtil.addGridDecoration(recyclerView, 3, 2);
            MovieGridAdapter adapter = new MovieGridAdapter(context);
            adapter.bindToRecyclerView(recyclerView);
            adapter.setCmsPosId(item.getCmsposid());
            adapter.setGtmStyle(item.getStyle());
            adapter.setPosId(item.getPosid());
            adapter.setGtmTitle(item.getSp_title());
        }
        MovieGridAdapter adapter = (MovieGridAdapter) recyclerView.getAdapter();
        // Each element of getList is one batch of movies, and every bind starts from the first
        // batch.
        adapter.setNewData(item.getList().get(0));
        View tvMoreCategory = holder.getView(R.id.tv_more_category);
        tvMoreCategory.setOnClickListener(this);
        TextView tvMore = holder.getView(R.id.tv_more);
        // The batch index goes back to 0 on every bind and is kept on the button itself, so each
        // row tracks its own rotation.
        tvMore.setTag(getMoreTag(), 0);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show the next batch, wrapping around to the first
                int i = 0;
                int index = (int) view.getTag(getMoreTag());
                // Example with three batches: a stored index of 2 becomes 3, which equals the
                // size, so it wraps to 0 and the first batch shows again.
                index++;
                if (index == item.getList().size()) {
                    index = i;
                }
                // The click swaps data in the grid adapter fetched above, then stores the new
                // index so the next click continues from there.
                adapter.setNewData(item.getList().get(index));
                view.setTag(getMoreTag(), index);
                try {
                    // A tracking failure is caught and printed, so it cannot undo or block the
                    // batch swap, which has already happened.
                    GtmTracker.pushEvent(context, "首页", "精选_" + item.getSp_title() + "_" + item.getCmsposid(), "换一批");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setFocusable(true);
    }

    private void addOperation4(BaseViewHolder holder, HomeSixType1.NewRelease item) {
        TextView titleTv = holder.getView(R.id.tv_title);
        titleTv.setText(item.getSp_title());
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        recyclerView.setFocusable(false);
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            RecyclerDecorationUtil.addGridDecoration(recyclerView, 3, 2);
            MovieGridAdapter adapter = new MovieGridAdapter(context);
            adapter.setCmsPosId(item.getCmsposid());
            adapter.setGtmStyle(item.getStyle());
            adapter.setPosId(item.getPosid());
            adapter.setGtmTitle(item.getSp_title());
            adapter.bindToRecyclerView(recyclerView);
        }
        MovieGridAdapter adapter = (MovieGridAdapter) recyclerView.getAdapter();
        // The whole list goes to the grid at once, with no batching.
        adapter.setNewData(item.getList());
        recyclerView.setFocusable(true);

    }

    private void addTopPager(BaseViewHolder holder, HomeSixType1.FocusBigImage item) {
        CustomRollPagerView pager = holder.getView(R.id.pager_movie);
        // A new TopPagerAdapter and hint view are made on every bind, so the pager's ad cache
        // starts empty each time this row is bound. The list is handed over only after the adapter
        // and hint view are attached.
        CustomHintView hintView = new CustomHintView(context, R.drawable.ic_dot2, R.drawable.ic_dot1);
        TopPagerAdapter adapter = new TopPagerAdapter(context, pager);
        pager.setAdapter(adapter);
        pager.setHintView(hintView);
        adapter.setList(item.getList());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more_category:
                // Only the more-category button is routed to this listener, and its view id
                // selects the case.
                MainActivity.openAndJump(context, 2, 0);
                break;
        }

    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 100:
                addTopPager(helper, (HomeSixType1.FocusBigImage) item);
                break;
            case 101:
                addOperation4(helper, (HomeSixType1.NewRelease) item);
                break;
            case 102:
                addHeavy(helper, (HomeSixType1.MovieArrays) item);
                break;
            case 312:
                HomeSixType1.AD ad = (HomeSixType1.AD) item;
                List<HomeSixType1.AD.Item> list = ad.getList();
                // Only the first entry of the ad item's list is turned into ad JSON. An empty JSON
                // string leaves the ad root as it was.
                addAdView(helper, list.get(0).createAdJson());
                break;
            default:
                break;
        }
    }

    private int getMoreTag() {
        // A resource id is used as the tag key because View.setTag(int, Object) rejects keys that
        // are not application resource ids.
        return R.id.tv_more;
    }
}
