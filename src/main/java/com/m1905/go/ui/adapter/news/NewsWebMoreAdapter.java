/*
 * Binds a list of related news entries in which some entries are banner ads and the rest are
 * content rows. A type delegate picks the ad layout for entries of type "17" and the content
 * layout for every other entry. Content rows show a title, an optional tag, a date and a poster,
 * plus a play icon chosen by type and mode, and a tap opens the entry's detail route. Ad rows
 * build one banner view per adapter position, keep it in adCaches, and reattach it when that
 * position is bound again.
 */
package com.m1905.go.ui.adapter.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.m1905.adlib.listenner.AdListener;
import com.m1905.adlib.view.BannerAdView;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.bean.featured.NewsWebBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.LogUtils2;

public class NewsWebMoreAdapter extends BaseQuickAdapter<NewsWebBean.RelateindexBean.ListBean,ADBRVAHViewHolder> {

    private Context context;
    /**
     * Ad padding is converted from dp to pixels once, when the adapter is created, and applied to
     * each newly built banner.
     */
    private int PADDING_AD_TOP = DensityUtil.dp2px(10.0F);
    private int PADDING_AD_BOTTOM = DensityUtil.dp2px(15.0F);

    /**
     * Keyed by adapter position rather than by item, so any later bind at the same position reuses
     * the banner already built there.
     */
    private Map<Integer, View> adCaches = new HashMap<>();

    private static final int TYPE_AD = 0;       //广告类型
    private static final int TYPE_DATA = 1;     //内容类型

    public NewsWebMoreAdapter(Context context,@Nullable List<NewsWebBean.RelateindexBean.ListBean> data) {
        super(data);
        this.context = context;

        setMultiTypeDelegate(new MultiTypeDelegate<NewsWebBean.RelateindexBean.ListBean>() {
            @Override
            public int getItemType(NewsWebBean.RelateindexBean.ListBean listBean) {
                // A null type falls through to the content layout.
                if (listBean.getType() != null) {
                    switch (listBean.getType()) {
                        case "17":
                            return TYPE_AD;
                        default:
                            return TYPE_DATA;
                    }
                } else {
                    return TYPE_DATA;
                }
            }
        });
        getMultiTypeDelegate().registerItemType(TYPE_AD, R.layout.item_default_ad)
                .registerItemType(TYPE_DATA, R.layout.item_news_web_more_item);
    }

    @Override
    public void convert(ADBRVAHViewHolder helper, NewsWebBean.RelateindexBean.ListBean item) {
        // The switch uses the holder's registered view type, so it follows the delegate's choice
        // for this entry.
        final int itemViewType = helper.getItemViewType();

        switch (itemViewType) {
            case TYPE_AD:
                addAdView(helper, item.createAdJson());
                break;
            case TYPE_DATA:
                if (item == null) {
                    helper.itemView.setVisibility(View.GONE);
                } else {
                    helper.itemView.setVisibility(View.VISIBLE);
                }

                helper.setText(R.id.tv_title, item.getTitle());

                TextView tv_tag = helper.getView(R.id.tv_tag);
                // The tag view is hidden when the tag text is null or empty.
                tv_tag.setVisibility(TextUtils.isEmpty(item.getTags()) ? View.GONE : View.VISIBLE);

                helper.setText(R.id.tv_tag, item.getTags());

                helper.setText(R.id.tv_time, item.getPub_date());

                ImageView iv_poster = helper.getView(R.id.iv_poster);

                ImageLoader.load(context, item.getThumb(), iv_poster);

                // A null type is mapped to "" because a switch on a null String throws a
                // NullPointerException.
                switch (item.getType() == null ? "" : item.getType()) {
                    // Types 2, 6, 7, 10 and 18 always show the play icon. Type 8 shows it only
                    // when mode is exactly "video". Every other type hides it, which also clears
                    // an icon left on a recycled row.
                    case "2":
                    case "6":
                    case "7":
                    case "10":
                    case "18":
                        helper.setVisible(R.id.iv_play, true);
                        break;
                    case "8":
                        if (!TextUtils.isEmpty(item.getMode())) {
                            if (item.getMode().equals("video")) {
                                LogUtils2.log(item.getMode()+"");
                                helper.setVisible(R.id.iv_play, true);
                            } else {
                                helper.setVisible(R.id.iv_play, false);
                            }
                        } else {
                            helper.setVisible(R.id.iv_play, false);
                        }
                        break;
                    default:
                        helper.setVisible(R.id.iv_play, false);
                        break;
                }

                helper.itemView.setTag(item);
                // A new listener is attached on each bind and captures this bind's item, so a
                // recycled row opens the entry it currently shows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseRouter.openDetail(context, item.getUrl_router());
                    }
                });
                break;
        }
    }

    private void addAdView(BaseViewHolder helper, String adJson) {
        // No banner is attached when the ad JSON is empty or is the literal "-1", and the
        // container keeps whatever it already holds.
        if (!TextUtils.isEmpty(adJson) && !adJson.contentEquals("-1")) {
            int position = helper.getAdapterPosition();
            int last = 0;

            // Only the last row in the list gets a 1-pixel top padding on the container; every
            // other row gets 0.
            if (position == getItemCount() -1) {
                last = 1;
            }

            FrameLayout rl_ad_containter = helper.getView(R.id.rl_ad_root);
            rl_ad_containter.setPadding(0, last, 0, 0);
            // A View can have only one parent, and addView throws if the child is still attached.
            // The cached banner is therefore detached from its old container before it goes into
            // this one.
            if (adCaches.get(position) != null) {
                View adView = adCaches.get(position);
                if(adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                rl_ad_containter.removeAllViews();
                rl_ad_containter.addView(adView);
            } else {
                // A new banner gets 10dp top and 15dp bottom padding and is cached before loading,
                // so later binds at this position skip creating and loading it again.
                BannerAdView MY_AD = new BannerAdView(context, adJson,2);
                MY_AD.setPadding(0, PADDING_AD_TOP, 0, PADDING_AD_BOTTOM);
                adCaches.put(position, MY_AD);

                ViewGroup parent = (ViewGroup) MY_AD.getParent();
                if(parent != null) {
                    parent.removeView(MY_AD);
                }
                rl_ad_containter.removeAllViews();
                rl_ad_containter.addView(MY_AD);
                MY_AD.setAdListener(new AdListener() {
                    @Override
                    public void onClick() {
                        LogUtils2.log("已经点击了广告  ");
                    }

                    @Override
                    public void onShown() {
                        LogUtils2.log("已经显示了广告  ");
                    }
                });
                // Loading starts only after the view is attached and its listener is set.
                MY_AD.load();
            }
        }
    }
}
