/*
 * Shows a paged news list in a pull-to-refresh RecyclerView, loading pages of PAGE_SIZE items
 * through a NewsPresenter that answers via the NewsContract.View callbacks. pageIndex is shared by
 * the refresh, load-more and retry paths: refresh resets it to 1, load-more advances it before
 * asking, a failure steps it back, and a successful answer overwrites it with the page number the
 * answer reports. Page 1 replaces the adapter's data while later pages are appended. A loading
 * layout stands in as the empty view until the first answer, and an error layout replaces it on
 * failure.
 */
package com.m1905.go.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.R;
import com.m1905.go.base.BaseFragment;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.bean.featured.NewsBean;
import com.m1905.go.ui.activity.SearchMovieActivity;
import com.m1905.go.ui.adapter.news.NewsRecyclerAdapter;
import com.m1905.go.ui.contract.news.NewsContract;
import com.m1905.go.ui.presenter.news.NewsPresenter;
import com.m1905.go.ui.widget.MyEmptyTextView;
import com.m1905.go.ui.widget.ViewNoMoreData;

import unnamed.DensityUtil;
import unnamed.NetworkUtil;
import unnamed.RefreshUtil;

public class NewsFragment extends BaseFragment implements NewsContract.View, View.OnClickListener {

  private static final int PAGE_SIZE = 10;

  private View errorLayout;// 加载错误
  private TextView tvError;// 错误显示的文字

  private int pageIndex = 1;  //当前的页码
  private Toolbar mToolbar;
  private RecyclerView recyclerView;
  private NewsRecyclerAdapter adapter;
  private XRefreshView xRefreshView;
  private NewsPresenter presenter;
  private MyEmptyTextView emptyView;
  private ViewNoMoreData viewNoMoreData;

  public static Fragment newInstance() {
    return new NewsFragment();
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_news;
  }

  @Override
  public void initEvent() {
  }

  @Override
  public boolean isImmersionBarEnabled() {
    return true;
  }

  @Override
  public void initView(View view) {
    initWidget(view);
    initPresenter();
  }

  private View getNoDataView() {
    emptyView = new MyEmptyTextView(getContext());
    // Sizes the empty view to fill the screen below the adapter header, less 66dp. For example, a
    // 2000px screen with a 400px header and 66dp = 198px at 3x density leaves 1402px.
    int height = DensityUtil.getScreenHeight()
            - adapter.getHeaderLayout().getHeight() - DensityUtil.dp2px(getContext(), 66.0);
    emptyView.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, height));
    emptyView.setText(getString(R.string.filter_empty));
    return emptyView;
  }

  private void initPresenter() {
    presenter = new NewsPresenter();
    presenter.attachView(this);
    // The first page is requested as soon as the presenter is bound.
    presenter.getDatas(pageIndex, PAGE_SIZE);
  }

  private void initToolbar() {
    mToolbar = rootView.findViewById(R.id.toolbar);
    ImmersionBar.setTitleBar(getActivity(), mToolbar);
    mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
  }

  private void initWidget(View view) {
    initToolbar();
    view.findViewById(R.id.iv_search).setOnClickListener(this);
    xRefreshView = view.findViewById(R.id.xrefreshview);
    RefreshUtil.setup(xRefreshView, getContext());
    xRefreshView.setPullRefreshEnable(true);
    xRefreshView.setPullLoadEnable(true);
    xRefreshView.setXRefreshViewListener(new XRefreshView.e() {

      @Override
      public void onLoadMore(boolean isSilence) {
        // Advances the page before requesting it. onLoadError steps back on failure, so failing
        // page 3 leaves pageIndex at 2 and the next load-more asks for 3 again.
        pageIndex++;
        presenter.getDatas(pageIndex, PAGE_SIZE);
      }

      @Override
      public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);

        // Refresh always restarts from the first page, whose answer replaces the list.
        pageIndex = 1;
        presenter.getDatas(pageIndex, PAGE_SIZE);
      }
    });

    recyclerView = view.findViewById(R.id.recycler_news);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new NewsRecyclerAdapter(getContext());
    adapter.bindToRecyclerView(recyclerView);
    adapter.setEmptyView(R.layout.loading_layout);
    // 没有更多数据
    viewNoMoreData = new ViewNoMoreData(getContext());
  }

  private void openDetail(String url) {
    if (!TextUtils.isEmpty(url)) {
      BaseRouter.openDetail(mContext, url);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_search:
        SearchMovieActivity.open(getActivity());
        break;
    }
  }

  @Override
  public void onLoadError() {
    if (errorLayout == null) {
      errorLayout = LayoutInflater.from(getActivity()).inflate(
              R.layout.error_layout, null);
      tvError = errorLayout.findViewById(R.id.tv_message);
    }
    // The error layout is inflated once and reused. Its message depends on whether a network is
    // available.
    adapter.setEmptyView(errorLayout);
    if (!NetworkUtil.isNetworkAvailable()) {
      tvError.setText(R.string.common_error_network);
    } else {
      tvError.setText(R.string.retry_later);
    }

    // Retry asks again for the current pageIndex, swaps the loading layout back in and blocks
    // load-more until the answer arrives.
    adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // 加载失败 点击重新加载
        presenter.getDatas(pageIndex, PAGE_SIZE);
        adapter.notifyDataSetChanged();
        adapter.setEmptyView(R.layout.loading_layout);

        xRefreshView.setPullLoadEnable(false);
      }
    });

    // With no items there is nothing to load more from, so only pull-to-refresh stays active.
    if (adapter.getItemCount() == 0) {
      xRefreshView.setPullLoadEnable(false);
    }

    xRefreshView.f0();
    xRefreshView.c0();
    // 还原当前页
    if (pageIndex > 1) {
      // Undoes the load-more increment; the first page is never stepped below 1.
      pageIndex = pageIndex - 1;
    }
  }

  @Override
  public void onLoadMoreEnd() {
    // 数据加载完毕
    xRefreshView.d0(true);
    // Stops further load-more and shows the no-more-data footer until a later answer re-enables
    // loading.
    xRefreshView.setPullLoadEnable(false);
    adapter.setFooterView(viewNoMoreData);
  }

  @Override
  public void onShowDatas(NewsBean bean, String currentPage) {
    xRefreshView.c0();
    xRefreshView.f0();
    // Load-more is re-enabled on every answer, which undoes onLoadMoreEnd or the error path.
    xRefreshView.setPullLoadEnable(true);
    // The reported page number overrides the local counter. A non-numeric string makes parseInt
    // throw NumberFormatException.
    pageIndex = Integer.parseInt(currentPage);
    if (bean == null) { // 没有数据
      return;
    }

    if (pageIndex == 1) {
      adapter.setNewData(bean.getList());
    } else {
      adapter.addData(bean.getList());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.detachView();
    presenter = null;
  }
}
