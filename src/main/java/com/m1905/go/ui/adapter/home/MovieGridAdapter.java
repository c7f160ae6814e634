/*
 * Fills a grid of movie cards with title, score, corner mark and poster, and turns a tap on a card
 * into opening its detail route plus a tracking event. The four tracking values are set by the
 * owning adapter before data arrives, and they are read only in the click listener. convert stores
 * the row position on the movie and the movie on the card view, which is how the single shared
 * listener knows which card was tapped.
 */
package com.m1905.go.ui.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.bean.featured.HomeSixType1;
import com.m1905.go.ui.widget.MovieTypeCorner;
import com.m1905.go.util.gtm.GtmTracker;

import unnamed.ImageLoader;

public class MovieGridAdapter extends BaseQuickAdapter<HomeSixType1.Movie, BaseViewHolder> {

    private Context context;
    private String gtmStyle;
    private String gtmTitle;
    private String cmsPosId;
    private String posId;

    public MovieGridAdapter(Context context) {
        super(R.layout.item_featured_horizontal_movie);
        this.context = context;
    }
    public void setGtmStyle(String gtmStyle) {
        this.gtmStyle = gtmStyle;
    }

    public void setGtmTitle(String gtmTitle) {
        this.gtmTitle = gtmTitle;
    }

    public void setCmsPosId(String cmsPosId) {
        this.cmsPosId = cmsPosId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    private void openDetail(String url_router) {
        if (!TextUtils.isEmpty(url_router)) {
            BaseRouter.openDetail(context, url_router);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, HomeSixType1.Movie item) {
        ImageView imageView = holder.getView(R.id.iv_poster);
        ImageView ivGif = holder.getView(R.id.iv_gif);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_score, item.getScore());
        MovieTypeCorner corner = holder.getView(R.id.corner);
        corner.setType(item.getMark_type());
        // The thumb and the GIF thumb are passed together with their two views, the poster and the
        // GIF overlay.
        ImageLoader.load(context, item.getThumb(), item.getGif_thumb(), imageView, ivGif);
        // The position recorded here is the one tracked, shown one-based, so the first card is
        // reported as 1.
        item.setPosition(holder.getAdapterPosition());
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * One listener instance serves every card, and it depends on the tag that convert sets.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HomeSixType1.Movie movie = (HomeSixType1.Movie) v.getTag();
            // Navigation runs before tracking and is skipped when the route is empty. Because it
            // comes first, a tracking error cannot block it.
            openDetail(movie.getUrl_router());
            int markType = movie.getMark_type();
            try {
                // corner label of the movie, tracked together with its position and title
                String content = "";
                switch (markType) {
                    case 1:
                        content = "CCTV6";
                        break;
                    case 2:
                        content = "VIP";
                        break;
                    case 3:
                        content = "限免";
                        break;
                    case 4:
                        content = "独播";
                        break;
                    case 5:
                        content = "首播";
                        break;
                    case 6:
                        content = "专题";
                        break;
                    case 7:
                        content = "正片";
                        break;
                    case 8:
                        content = "资料";
                        break;
                }
                // Mark types outside 1 to 8 leave content empty, and the label then drops its
                // middle part. A card at position 0 with mark 2 and title X gives 1_VIP_X; with
                // mark 0 it gives 1_X.
                if (TextUtils.isEmpty(content)) {
                    GtmTracker.pushEvent(context, "首页", "精选_" + gtmTitle + "_" + cmsPosId, (movie.getPosition() + 1) + "_" + movie.getTitle());
                } else {
                    GtmTracker.pushEvent(context, "首页", "精选_" + gtmTitle + "_" + cmsPosId, (movie.getPosition() + 1) + "_" + content + "_" + movie.getTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
