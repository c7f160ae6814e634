/*
 * Shows the paged home feed in a RecyclerView inside a pull-to-refresh container, with a toolbar
 * holding search and history shortcuts. The presenter is created and attached in lazyFetchData,
 * which requests the current page. Its callbacks then fill the adapter (onShowData), show a retry
 * view (onLoadError) or mark the end of the list (onLoadEnd). pageIndex is the state these paths
 * share: a refresh resets it to 1, loading more increments it, and a failed later page steps it
 * back.
 */
package com.m1905.go.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.R;
import com.m1905.go.base.BaseFragment;
import com.m1905.go.bean.featured.HomeSixType1;
import com.m1905.go.bean.mvideo.VideoBean;
import com.m1905.go.ui.activity.MyHistoryActivity;
import com.m1905.go.ui.activity.SearchMovieActivity;
import com.m1905.go.ui.adapter.home.HomeFragmentAdapter;
import com.m1905.go.ui.contract.home.HomeContract;
import com.m1905.go.ui.presenter.home.HomePresenter;
import com.m1905.go.ui.widget.ViewNoMoreData;
import com.m1905.go.util.RecyclerDecorationUtil;
import com.m1905.go.util.gtm.GtmTracker;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils2;
import unnamed.NetworkUtil;
import unnamed.RefreshUtil;
import unnamed.ToastUtils;

public class HomeFragment extends BaseFragment implements HomeContract.View, View.OnClickListener {

    private String searchType;
    private String searchContent;

    /**
     * Page to request next from the presenter, starting at 1. Page 1 replaces the list and higher
     * pages append to it.
     */
    private int                      pageIndex = 1;
    private View                     rootView;
    private XRefreshView             xRefreshView;
    private HomeFragmentAdapter     adapter;
    private HomePresenter presenter;
    private View                     errorLayout;
    private Toolbar mToolbar;
    private TextView                 tvError;
    private ViewNoMoreData           viewNoMoreData;

    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    /**
     * 沉浸式
     *
     * @return whether enable
     */
    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        this.rootView = rootView;
        initWidgets();
    }

    @Override
    public void initEvent() {
        initData();
    }

    private void initData() {

    }

    /**
     * Builds the list, the refresh container and its listener, the adapter with a loading view as
     * its empty view, the toolbar, and the footer view shown when there is no more data.
     */
    private void initWidgets() {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerDecorationUtil.addDividerDecoration(recyclerView);

        xRefreshView = (XRefreshView) rootView.findViewById(R.id.xrefreshview);
        RefreshUtil.setup(xRefreshView, getActivity());//刷新样式设置
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);


        xRefreshView.setXRefreshViewListener(new XRefreshView.e() {
            @Override          //下拉刷新
            public void onRefresh(boolean isPullDown) {
                // A pull-down refresh removes the no-more-data footer, resets to page 1, requests
                // it, and re-enables load-more, since onLoadEnd may have marked loading complete.
                if (isPullDown) {
                    adapter.removeFooterView(viewNoMoreData);
                    pageIndex = 1; // 刷新页码
                    presenter.getData(pageIndex);
                    xRefreshView.setLoadComplete(false);
                    xRefreshView.setPullLoadEnable(true);
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // For example, a load-more at page 2 asks for page 3; if that fails, onLoadError
                // steps pageIndex back to 2, so the next attempt asks for page 3 again.
                pageIndex++;
                presenter.getData(pageIndex);
            }
        });

        adapter = new HomeFragmentAdapter(getActivity());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.loading_layout);//loading 布局

        initToolbar();
        viewNoMoreData = new ViewNoMoreData(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_homepage_search: //跳转到搜索页
                SearchMovieActivity.open(getActivity());
                break;
            case R.id.iv_historical_record: //跳转到历史记录页
                MyHistoryActivity.open(getActivity());
                break;
            default:
                break;
        }
    }

    private void initToolbar() {
        mToolbar = rootView.findViewById(R.id.toolbar);
        // Creates the immersion bar if the base class has not yet done so, then places the toolbar
        // under the status bar and sets a white status bar with dark icons.
        if (mImmersionBar == null) {
            initImmersionBar();
        }
        ImmersionBar.setTitleBar(getActivity(), mToolbar);

        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mToolbar.findViewById(R.id.iv_homepage_search).setOnClickListener(this);
        mToolbar.findViewById(R.id.iv_historical_record).setOnClickListener(this);
    }

    @Override
    public void lazyFetchData() {
        super.lazyFetchData();
        LogUtils2.log("FEATUREDFRAGMENT_LAZY");
        // Creates and attaches the presenter only on the first call, so later calls reuse it and
        // only request the current page again.
        if (presenter == null) {
            presenter = new HomePresenter();
            presenter.attachView(this);
        }
        presenter.getData(pageIndex);
        /**
         * 这个方法体内的代码是初始化加载数据的。
         */
    }

    @Override
    public void onVisibilityChanged(boolean hidden) {
        super.onVisibilityChanged(hidden);
        // Sends the analytics event only when the hidden argument is true. Any exception from the
        // tracker is caught and printed so it cannot break the visibility change.
        if (hidden == true) {
            try {
                GtmTracker.pushFirebaseEvent(getContext(), "recommend_view_Android", "首页");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onShowData(HomeSixType1 data) {
        xRefreshView.g0(true);
        xRefreshView.c0();
        // Page 1 replaces the adapter's data, which also clears a loading or error empty view.
        // Later pages append.
        if (pageIndex == 1) {
            List banner_colors = new ArrayList<>();
            for (int i = 0; i < data.getList().size(); i++) {
                if (((MultiItemEntity) data.getList().get(i)).getItemType() == 100) // 大banner
                {
                    for (HomeSixType1.FocusBigImage.Item item : ((HomeSixType1.FocusBigImage) data.getList().get(i)).getList()) {
                        banner_colors.add(item.getMenu_color());
                    }
                }
            }

            adapter.setNewData(data.getList());

        } else {
            adapter.addData(data.getList());

        }
    }


    @Override
    public void getVideoPlayResultForPlay(boolean isSuccess, VideoBean addData, int errCode, int pos, String videoId) {

    }

    @Override
    public void onError(String message) {
        ToastUtils.showToastText(message);
    }

    @Override
    public void onLoadError() {
        // The error layout is inflated once and reused on later errors. Its message depends on
        // whether a network is available.
        if(errorLayout == null){
            errorLayout = LayoutInflater.from(getActivity()).inflate(R.layout.error_layout, null);
            tvError = errorLayout.findViewById(R.id.tv_message);
        }
        adapter.setEmptyView(errorLayout);
        if(!NetworkUtil.isNetworkAvailable()){
            tvError.setText(R.string.common_error_network);
        }else{
            tvError.setText(R.string.retry_later);
        }
        // Tapping the error view puts the loading view back, re-enables load-more and requests the
        // same pageIndex again.
        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v ) {
                adapter.setEmptyView(R.layout.loading_layout);
                xRefreshView.setPullLoadEnable(true);
                presenter.getData(pageIndex);
            }
        });
        // With nothing in the list, load-more is turned off so that pulling up on the error view
        // cannot request a further page.
        if(adapter.getItemCount() == 0){
            xRefreshView.setPullLoadEnable(false);
        }
        xRefreshView.f0();
        xRefreshView.c0();
        // Undoes the increment from onLoadMore so a retry asks for the failed page again; page 1
        // is never lowered.
        if(pageIndex>1){
            pageIndex--;
        }
    }

    @Override
    public void onLoadEnd() {
        // Marks loading as complete and adds the no-more-data footer; a pull-down refresh removes
        // that footer and clears the flag.
        xRefreshView.setLoadComplete(true);
        adapter.addFooterView(viewNoMoreData);
    }
}
