/*
 * Lists search results under a plain text header. Each row shows its title with an optional date,
 * score, corner mark, poster, director and cast. Taps on the play button or the poster open the
 * item's detail route and push a tracking event that includes the search keyword. Callers must use
 * setNewData(data, keyword): it stores the keyword, resets the ad cache by position and installs
 * the click listener.
 */
package com.m1905.go.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.m1905.adlib.listenner.AdListener;
import com.m1905.adlib.view.RecomADView;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.bean.movie.SearchResultBean.ListBean;
import com.m1905.go.ui.widget.MovieTypeCorner;
import com.m1905.go.util.gtm.GtmTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ImageLoader;
import unnamed.DensityUtil;
import unnamed.LogUtils2;

/**
 * 搜索界面使用
 */
public class SearchMovieAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    /**
     * Set only by setNewData and sent as the event dimension when a result is clicked.
     */
    private String keyword;
    /**
     * Added as a header view, so every data row's adapter position is shifted by the header count.
     */
    private TextView tvHeader;
    private Context context;
    /**
     * Ad views keyed by adapter position so rebinding a row can reuse its loaded ad; positions are
     * only valid for the current result set.
     */
    private Map<Integer, View> adCaches = new HashMap<>();

    public SearchMovieAdapter(Context context) {
        super(R.layout.item_search);
        this.context = context;
        tvHeader = new TextView(context);
        // 42dp tall with 15dp left padding, converted to pixels once at construction.
        tvHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(42f)));
        tvHeader.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvHeader.setPadding(DensityUtil.dp2px(15f), 0, 0, 0);
        tvHeader.setTextSize(13f);
        tvHeader.setTextColor(Color.parseColor("#666666"));
        addHeaderView(tvHeader);
    }

    private OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            try {
                // An out-of-range position or a null field ends in the catch, which prints the
                // stack trace and skips whatever step had not yet run.
                ListBean listBean = getData().get(position);
                openDetail(listBean.getUrl_router());
                // With gtm title "A", position "2" and title "B", the label is "A_2_B".
                GtmTracker.pushEventWithDimension(context, "搜索", "搜索结果页", listBean.getGtmTitle() + "_" + listBean.getGtmPosition() + "_" + listBean.getTitle(), keyword);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void addAdView(BaseViewHolder helper, String adCode) {
        if (TextUtils.isEmpty(adCode)) {
            return;
        }
        int adapterPosition = helper.getAdapterPosition();
        boolean isLastData;
        // Only the very last adapter row counts as last data; it later gets a 1-pixel top padding
        // on the ad root.
        if (adapterPosition == getItemCount() - 1) {
            isLastData = true;
        } else {
            isLastData = false;
        }

        // A cached view may still belong to an earlier row's container, and a View can have only
        // one parent, so it is detached before being added here.
        if (adCaches.get(adapterPosition) != null) {
            View presentView = adCaches.get(adapterPosition);
            if (presentView.getParent() != null) {
                ((ViewGroup) presentView.getParent()).removeView(presentView);
            }
            ((FrameLayout) helper.getView(R.id.rl_ad_root)).removeAllViews();
            ((FrameLayout) helper.getView(R.id.rl_ad_root)).addView(presentView);
        } else {
            RecomADView recomADView = new RecomADView(context, adCode);
            recomADView.setBottomlineVisiablity(false);
            recomADView.setPadding(0, DensityUtil.dp2px(4), 0, DensityUtil.dp2px(4));
            // Cached before load so the same position reuses this view instead of creating and
            // loading another.
            adCaches.put(adapterPosition, recomADView);
            ViewGroup parent = (ViewGroup) recomADView.getParent();
            if (parent != null) {
                parent.removeView(recomADView);
            }
            ((FrameLayout) helper.getView(R.id.rl_ad_root)).removeAllViews();
            ((FrameLayout) helper.getView(R.id.rl_ad_root)).addView(recomADView);
            View view = helper.getView(R.id.rl_ad_root);
            view.setPadding(0, isLastData ? 1 : 0, 0, 0);
            recomADView.setAdListener(new AdListener() {
                @Override
                public void onClick() {
                    LogUtils2.log("已经点击了广告  ");
                }

                @Override
                public void onShown() {
                    LogUtils2.log("已经显示了广告  ");
                }
            });
            // Called after the listener is set so the click and shown callbacks are in place.
            recomADView.load();
        }
    }

    private void openDetail(String urlRouter) {
        // 详情地址为空时不跳转
        if (!TextUtils.isEmpty(urlRouter)) {
            BaseRouter.openDetail(context, urlRouter);
        }
    }

    public void setHeaderText(String string) {
        if (tvHeader != null) {
            tvHeader.setText(string);
        }
    }

    public void setNewData(@Nullable List<ListBean> data, String keyword) {
        this.keyword = keyword;
        // Cleared before the new data is bound so no ad view is matched to a position from old
        // results.
        adCaches.clear();
        super.setNewData(data);
        // Until setNewData is first called, taps on play or poster have no listener.
        setOnItemChildClickListener(onItemChildClickListener);
    }

    @Override
    public void convert(BaseViewHolder helper, ListBean item) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        // The first data row sits right after the header (position 1 with the single header) and
        // gets no top margin; every later row gets 24dp. This assumes the item's layout params are
        // MarginLayoutParams.
        if (helper.getAdapterPosition() == getHeaderLayoutCount()) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = DensityUtil.dp2px(24);
        }
        helper.itemView.setLayoutParams(layoutParams);
        String title = item.getTitle();
        if (!TextUtils.isEmpty(item.getOnline_date())) {
            // A title "T" with online date "D" is shown as "T (D)".
            String replace = String.format("%s (%s)", title, item.getOnline_date());
            helper.setText(R.id.tv_title, replace);
        } else {
            helper.setText(R.id.tv_title, title);
        }
        helper.setText(R.id.tv_score, item.getScore());
        MovieTypeCorner corner = helper.getView(R.id.corner);
        corner.setType(item.getMark_type());
        ImageView iv_poster = helper.getView(R.id.iv_poster);
        ImageLoader.load(context, item.getThumb(), iv_poster);
        String direct = item.getDirect();
        TextView tv_director = helper.getView(R.id.tv_director);
        // Visibility is set in both branches because recycled rows may carry the previous item's
        // state.
        if (TextUtils.isEmpty(direct)) {
            tv_director.setVisibility(View.GONE);
        } else {
            tv_director.setVisibility(View.VISIBLE);
            String replace = String.format(context.getString(R.string.search_result_director), direct);
            tv_director.setText(replace);
        }
        TextView tv_actor = helper.getView(R.id.tv_actor);
        String starring = item.getStarring();
        if (TextUtils.isEmpty(starring)) {
            tv_actor.setVisibility(View.GONE);
        } else {
            tv_actor.setVisibility(View.VISIBLE);
            String replace = String.format(context.getString(R.string.search_result_actor), starring);
            tv_actor.setText(replace);
        }
        // Both views forward to the child-click listener installed by setNewData.
        helper.addOnClickListener(R.id.tv_play);
        helper.addOnClickListener(R.id.iv_poster);
    }
}
