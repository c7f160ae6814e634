/*
 * Renders movie categories, each as a titled row holding its own three-column grid of movies. The
 * grid in each row gets a nested adapter and decorations the first time its RecyclerView is bound.
 * After that, recycled rows only swap in the new category's list. Clicks on grid items go to the
 * optional MovieDetailItemClickListener with the item and its position in that grid.
 */
package com.m1905.go.ui.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.m1905.go.R;
import com.m1905.go.bean.movie.MovieDetailBean;
import com.m1905.go.ui.widget.MovieTypeCorner;
import com.m1905.go.util.RecyclerDecorationUtil;

import unnamed.ImageLoader;
import unnamed.DensityUtil;

/**
 * 电影详情adapter, 参考{@link MovieDetailBean}
 */
public class MovieDetailAdapter extends BaseQuickAdapter<MovieDetailBean.RelateIndexEntity, BaseViewHolder> {
    /**
     * Stays null when the no-argument constructor is used, and then grid item clicks do nothing.
     */
    private MovieDetailItemClickListener movieDetailItemClickListener;

    public MovieDetailAdapter() {
        super(R.layout.view_movie_base);
    }

    public MovieDetailAdapter(MovieDetailItemClickListener movieDetailItemClickListener) {
        super(R.layout.view_movie_base);
        this.movieDetailItemClickListener = movieDetailItemClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, MovieDetailBean.RelateIndexEntity item) {
        helper.setText(R.id.tv_title, item.getSp_title());
        setItemAdapter(item, (RecyclerView) helper.getView(R.id.recycler));
    }

    /**
     * 每类电影的 items RecyclerView
     *
     * @param item 该类电影数据
     * @param view 要加adapter的 每类电影recycler
     */
    private void setItemAdapter(MovieDetailBean.RelateIndexEntity item, RecyclerView view) {
        // Setup runs only while the grid has no adapter, so a recycled row keeps its layout
        // manager and decorations and does not stack another decoration on every bind.
        if (view.getAdapter() == null) {
            view.setLayoutManager(new GridLayoutManager(mContext, 3));
            RecyclerDecorationUtil.addGridDecorationWithHeader(view, 3, 3, 0);
            // The nested convert's item parameter shadows the outer category item; inside it, item
            // means one movie.
            BaseQuickAdapter<MovieDetailBean.RelateIndexEntity.ListEntity, BaseViewHolder> adapter = new BaseQuickAdapter<MovieDetailBean.RelateIndexEntity.ListEntity, BaseViewHolder>(R.layout.item_movie_detail, item.getList()) {
                @Override
                public void convert(BaseViewHolder helper, MovieDetailBean.RelateIndexEntity.ListEntity item) {
                    ImageView ivThumb = helper.getView(R.id.iv_thumb);
                    ImageLoader.load(mContext, item.getThumb(), ivThumb);
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_score, item.getScore());
                    MovieTypeCorner cornerView = helper.getView(R.id.corner);
                    try {
                        // If the mark type cannot be parsed, the exception is printed and the
                        // corner is left in whatever state it had from an earlier bind.
                        cornerView.setType(Integer.valueOf(item.getMark_type()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            view.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is the index within this grid's data, which is the list of the
                    // category last set on it.
                    MovieDetailBean.RelateIndexEntity.ListEntity listEntity = (MovieDetailBean.RelateIndexEntity.ListEntity) adapter.getData().get(position);
                    if (movieDetailItemClickListener != null && listEntity != null) {
                        movieDetailItemClickListener.onSubItemClick(listEntity, position);
                    }
                }
            });

            // Gives the first grid child a 3dp left offset and every other child 0dp, on top of
            // the grid decoration added above.
            setItemDecoration(view, 0, 3);

        } else {
            ((BaseQuickAdapter) view.getAdapter()).setNewData(item.getList());
        }
    }


    /**
     * 设置item decoration
     *
     * @param decoration  非第一个元素左边的间距
     * @param leftSpacing 第一个元素之前的间距
     */
    private void setItemDecoration(RecyclerView listRecyclerView, final int decoration, final int leftSpacing) {
        // Each call adds one more decoration, so it must stay inside the one-time setup branch.
        listRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 判断是否是0号条目
                if (parent.getChildAdapterPosition(view) != 0) {
                    // The dp values are converted to pixels on every offset query; with decoration
                    // 0, non-first children get no left inset.
                    outRect.left = DensityUtil.dp2px(mContext, decoration);
                } else {
                    outRect.left = DensityUtil.dp2px(mContext, leftSpacing);
                }
            }
        });
    }

    /**
     * Implemented by the screen to react to a movie picked inside a category grid.
     */
    public interface MovieDetailItemClickListener {
        /* 点击item */
        void onSubItemClick(MovieDetailBean.RelateIndexEntity.ListEntity list, int pos);
    }
}
