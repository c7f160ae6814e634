/*
 * Shows a three-column grid of films narrowed by a header of filter menus, with pages of 27
 * fetched through LibraryPresenter. initView builds the widgets and then the presenter, which asks
 * for the menu. onShowFilterMenu inflates the header, seeds the filter maps with each menu's first
 * entry and requests page 1. onShowFilterMovie replaces the data on page 1 or appends it on later
 * pages. Load-more raises pageIndex and onLoadError rolls it back. Picking a filter resets to page
 * 1, clears the grid and refetches, and a keyword strip fades in once the header scrolls away.
 */
package com.m1905.go.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.R;
import com.m1905.go.base.BaseFragment;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.bean.movie.FilterFilmBean;
import com.m1905.go.bean.movie.FilterMenuBean;
import com.m1905.go.ui.activity.MovieDetailActivity;
import com.m1905.go.ui.activity.SearchMovieActivity;
import com.m1905.go.ui.adapter.library.LibraryMenuAdapter;
import com.m1905.go.ui.contract.library.LibraryContract;
import com.m1905.go.ui.presenter.library.LibraryPresenter;
import com.m1905.go.ui.widget.MovieTypeCorner;
import com.m1905.go.ui.widget.MyEmptyTextView;
import com.m1905.go.ui.widget.ViewNoMoreData;
import com.m1905.go.util.RecyclerDecorationUtil;
import com.m1905.go.util.gtm.GtmTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.RefreshUtil;
import unnamed.ImageLoader;
import unnamed.DensityUtil;
import unnamed.NetworkUtil;

/**
 * Serves as the view that LibraryPresenter calls back, and handles clicks on the search icon and
 * the keyword strip.
 */
public class LibraryFragment extends BaseFragment implements LibraryContract.View, View.OnClickListener {

    private static final String EXTRA_TYPE_KEY = "extra_type_key";
    private static final String EXTRA_TYPE_NAME = "extra_type_name";

    private MyFilterMovieAdapter adapter;
    /**
     * One-based page number: raised by load-more, lowered again on a failed load when above 1, and
     * reset to 1 when a filter changes.
     */
    private int pageIndex = 1;
    /**
     * Maps each filter parameter to the selected dictionary key, and is sent as-is with every film
     * request.
     */
    private Map<String, String> parameterMap = new HashMap<>();
    /**
     * Maps each filter parameter to the selected display value, and is read only to build tracking
     * labels on item clicks.
     */
    private Map<String, String> gtmParameter = new HashMap<>();
    /**
     * A LinkedHashMap so the keyword strip lists labels in menu insertion order, with parameter
     * "mtype" possibly overridden by preTypeName.
     */
    private Map<String, String> filterMap = new LinkedHashMap<>();
    private LibraryPresenter presenter;
    /**
     * 27 items fill nine complete rows of the three-column grid.
     */
    private static final int PAGE_SIZE = 27;
    private RecyclerView recyclerView;
    private TextView tvError;
    private View errorLayout;
    private Toolbar mToolbar;
    private View layoutKeyword;
    private TextView tvKeyword;
    private XRefreshView xRefreshView;
    private ViewNoMoreData viewNoMoreData;

    private String preTypeKey;
    private String preTypeName;
    private MyEmptyTextView emptyView;
    /**
     * Running sum of vertical scroll deltas, compared against the header height to fade the
     * keyword strip.
     */
    private float positionY = 0;


    @Override
    public int getLayout() {
        return R.layout.fragment_library;
    }

    /**
     * Sizes the empty message to the space below the filter header: screen height minus header
     * height minus 66dp. For example, a 1920px screen, a 600px header and 66dp at density 3
     * (198px) give 1122px.
     */
    private View getNoDataView() {
        emptyView = new MyEmptyTextView(getContext());
        int height = DensityUtil.getScreenHeight() - adapter.getHeaderLayout().getHeight()
                - DensityUtil.dp2px(getContext(), 66);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height));
        emptyView.setText(getString(R.string.filter_empty));
        return emptyView;
    }

    @Override
    public void initView(View rootView) {
        initWidget(rootView);
        initPresenter();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * attachView must come before getFilterMenu so the menu callback has a view to reach.
     */
    private void initPresenter() {
        presenter = new LibraryPresenter();
        presenter.attachView(this);
        presenter.getFilterMenu();
    }

    /**
     * Binds each film's title, score, corner mark type and poster into item_filter_movie.
     */
    public class MyFilterMovieAdapter extends BaseQuickAdapter<FilterFilmBean.Movie, BaseViewHolder> {

        private Context context;

        public MyFilterMovieAdapter(Context context) {
            super(R.layout.item_filter_movie);
            this.context = context;
        }

        @Override
        public void convert(BaseViewHolder helper, FilterFilmBean.Movie item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_score, item.getScore());
            MovieTypeCorner corner = helper.getView(R.id.corner);
            corner.setType(item.getMark_type());

            ImageView ivPoster = helper.getView(R.id.iv_poster);
            ImageLoader.load(context, item.getImg(), ivPoster);
        }
    }


    /**
     * Pads the toolbar for the status bar and sets a white status bar with dark icons.
     */
    private void initToolbar() {
        mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);//在布局中找到Toolbar控件
        ImmersionBar.setTitleBar(getActivity(), mToolbar);

        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }


    private void initWidget(View rootView) {
        initToolbar();

        rootView.findViewById(R.id.iv_search).setOnClickListener(this);
        xRefreshView = (XRefreshView) rootView.findViewById(R.id.xrefreshview);
        RefreshUtil.setup(xRefreshView, getContext());

        // Both pull directions start disabled; onShowFilterMovie turns load-more on once a
        // non-empty first page arrives.
        xRefreshView.setHeadMoveLargestDistence(10);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.e() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is raised before the request, and onLoadError lowers it again so a
                // retry asks for the same page.
                pageIndex++;
                presenter.getFilterMovie(pageIndex, PAGE_SIZE, parameterMap);
            }
        });


        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_filter_movie);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Spacing for a three-column grid that also has a header row.
        RecyclerDecorationUtil.addGridDecorationWithHeader(recyclerView, 3, 3, 1);
        layoutKeyword = rootView.findViewById(R.id.layout_keywords);
        tvKeyword = (TextView) rootView.findViewById(R.id.tv_keywords);
        tvKeyword.setOnClickListener(this);
        adapter = new MyFilterMovieAdapter(getContext());
        adapter.bindToRecyclerView(recyclerView);

        // The loading layout stays as the empty view until films, a no-data view or the error
        // layout replace it.
        adapter.setEmptyView(R.layout.loading_layout);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    FilterFilmBean.Movie item = (FilterFilmBean.Movie) adapter.getData().
                            get(position);
                    // Items without a router URL open MovieDetailActivity directly, and the type
                    // string is parsed with Integer.valueOf. Items with a router URL go through
                    // BaseRouter instead.
                    if (TextUtils.isEmpty(item.getUrl_router())) {
                        MovieDetailActivity.open(mContext, item.getContentid(), item.getFid(),
                                Integer.valueOf(item.getType()), item.getTitle(), "", false);
                    } else {
                        openDetail(item.getUrl_router());
                    }
                    //*********GTM
                    //点击片库-全部列表的影片
                    int markType = item.getMark_type();
                    String noteMark = getMarkType(markType);
                    String filmcol = gtmParameter.get("filmcol");
                    String clime = gtmParameter.get("clime");
                    String mtype = gtmParameter.get("mtype");
                    String years = gtmParameter.get("years");
                    String filmtype = gtmParameter.get("filmtype");
                    String or = gtmParameter.get("or");
                    // The label joins six filter values, the one-based position, the mark label
                    // and the title with underscores. Position 0 becomes "1", and a parameter
                    // missing from gtmParameter appears as "null" through string concatenation.
                    GtmTracker.pushEvent(mContext, "首页", "看电影_全部", filmcol + "_"
                            + clime + "_"
                            + mtype + "_"
                            + years + "_"
                            + filmtype + "_"
                            + or + "_"
                            + (position + 1) + "_"
                            + noteMark + "_"
                            + item.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //根据标签的滚动位置动态设置关键字的显示
                if (adapter != null && adapter.getHeaderLayout() != null) {
                    // Header height is the scroll distance after which the strip starts to appear.
                    float menuY = adapter.getHeaderLayout().getHeight();
                    //累加垂直滚动距离
                    positionY += dy;
                    //标签高度为0时不处理
                    if (menuY == 0) {
                        log("menuY == 0");
                        return;
                    }

                    //当累加垂直滚动距离不大于标签控件高度时，透明度为0
                    if (positionY <= menuY) {
                        layoutKeyword.setAlpha(0);
                        layoutKeyword.setVisibility(View.GONE);
                    } else if (positionY - menuY < 80) {
                        float alpha = (positionY - menuY) / 80;
                        log("alpha:" + alpha);
                        layoutKeyword.setVisibility(View.VISIBLE);
                        layoutKeyword.setAlpha(alpha);
                    } else {
                        layoutKeyword.setVisibility(View.VISIBLE);
                        layoutKeyword.setAlpha(1);
                    }
                }
            }
        });

        // Starts transparent so the strip shows only after scrolling.
        layoutKeyword.setAlpha(0);

        // Created once; onLoadMoreEnd adds it as the footer and a fresh first page removes it.
        viewNoMoreData = new ViewNoMoreData(getContext());
    }


    public static Fragment newInstance() {
        LibraryFragment fragment = new LibraryFragment();
        return fragment;
    }


    private void openDetail(String urlAction) {
        if (!TextUtils.isEmpty(urlAction)) {
            BaseRouter.openDetail(mContext, urlAction);
        }
    }

    /**
     * Joins filterMap values with "·". An "all" value is skipped when the text built so far
     * already contains it, so values {all, all, X} give "all·X". The trailing separator is then
     * removed.
     */
    private void updateTvKeyword() {
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : filterMap.entrySet()) {
            if (entry.getValue().contentEquals(getString(R.string.filter_all))
                    && stringBuilder.toString().contains(getString(R.string.filter_all))) {
                continue;
            }
            stringBuilder.append(entry.getValue());
            stringBuilder.append("·");
        }
        if (stringBuilder.length() != 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        if (tvKeyword != null) {
            tvKeyword.setText(stringBuilder.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                SearchMovieActivity.open(getActivity());
                break;
            case R.id.tv_keywords:
                // Scrolls back to the top so the filter header, and the chosen filters, come into
                // view again.
                recyclerView.smoothScrollToPosition(0);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches and drops the presenter so its callbacks no longer reach this destroyed
        // fragment.
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void onLoadError() {
        // The error layout is inflated once and reused on later failures, and only its message
        // changes with network state.
        if (errorLayout == null) {
            errorLayout = LayoutInflater.from(getActivity()).inflate(R.layout.error_layout, null);
            tvError = (TextView) errorLayout.findViewById(R.id.tv_message);
        }
        adapter.setEmptyView(errorLayout);
        if (!NetworkUtil.isNetworkAvailable()) {
            tvError.setText(R.string.common_error_network);
        } else {
            tvError.setText(R.string.retry_later);
        }

        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An absent or empty header means the menu never loaded, so a retry fetches the
                // menu; otherwise it refetches the current page.
                if (adapter.getHeaderLayout() == null
                        || (adapter.getHeaderLayout() != null
                        && adapter.getHeaderLayout().getChildCount() == 0)) {
                    log("presenter.getFilterMenu()");
                    presenter.getFilterMenu();
                } else {
                    presenter.getFilterMovie(pageIndex, PAGE_SIZE, parameterMap);
                }
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(R.layout.loading_layout);
                xRefreshView.setPullLoadEnable(false);
            }
        });

        // With nothing shown there is nothing to extend, so load-more stays off.
        if (adapter.getItemCount() == 0) {
            xRefreshView.setPullLoadEnable(false);
        }
        xRefreshView.f0();
        xRefreshView.c0();
        // Undoes the increment made by load-more so pageIndex again names the last page that
        // loaded.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onLoadMoreEnd() {
        // No further pages: load-more is turned off and the no-more-data footer is shown.
        xRefreshView.d0(true);
        xRefreshView.setPullLoadEnable(false);
        adapter.setFooterView(viewNoMoreData);
    }

    @Override
    public void onShowFilterMenu(List<FilterMenuBean> menus) {
        View headView = LayoutInflater.from(getContext()).
                inflate(R.layout.view_library_header, null);
        RecyclerView recycler = (RecyclerView) headView.findViewById(R.id.recycler);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        LibraryMenuAdapter menuMovieAdapter = new LibraryMenuAdapter(getContext(), menus,
                preTypeKey);
        recycler.setAdapter(menuMovieAdapter);
        menuMovieAdapter.setOnCheckChangeListener(new LibraryMenuAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChange(String parameter, FilterMenuBean.DictionaryBean item) {
                log("onCheckChange:" + parameter + " " + item.getValue());
                xRefreshView.setPullLoadEnable(true);
                // A new filter restarts paging. Its key goes to the request, and its value goes to
                // both the tracking labels and the keyword text.
                pageIndex = 1;
                parameterMap.put(parameter, item.getKey());
                gtmParameter.put(parameter, item.getValue());
                filterMap.put(parameter, item.getValue());
                adapter.setEmptyView(R.layout.loading_layout);
                if (adapter.getData().size() != 0) {
                    log("onCheckChange: clear old data");
                    // Clearing data is skipped while RecyclerView is computing layout, since
                    // changing adapter data then makes RecyclerView throw IllegalStateException.
                    if (!recyclerView.isComputingLayout()) {
                        adapter.setNewData(new ArrayList<>());
                    }
                }
                updateTvKeyword();
                // Load-more stays off while the request is in flight; onShowFilterMovie turns it
                // back on.
                xRefreshView.setPullLoadEnable(false);
                presenter.getFilterMovie(pageIndex, PAGE_SIZE, parameterMap);
            }
        });
        // Empties any previous header content so a second menu delivery does not stack two
        // headers.
        if (adapter.getHeaderLayout() != null && adapter.getHeaderLayout().getChildCount() != 0) {
            adapter.getHeaderLayout().removeAllViews();
        }
        adapter.addHeaderView(headView);
        // Keeps the header visible alongside the empty view, so filters stay usable while loading
        // or when nothing matches.
        adapter.setHeaderAndEmpty(true);

        //初始化map
        for (FilterMenuBean item : menus) {
            // The first dictionary entry of each menu is its default, so each dictionary needs at
            // least one entry.
            filterMap.put(item.getParameter(), item.getDictionary().get(0).getValue());
            parameterMap.put(item.getParameter(), item.getDictionary().get(0).getKey());
        }

        // With a preset type key, only the "mtype" label is replaced here. parameterMap keeps the
        // first dictionary key.
        if (!TextUtils.isEmpty(preTypeKey)) {
            filterMap.put("mtype", preTypeName);
        }
        presenter.getFilterMovie(pageIndex, PAGE_SIZE, parameterMap);
        updateTvKeyword();
    }

    @Override
    public void onShowFilterMovie(FilterFilmBean filterMovieBean) {
        xRefreshView.c0();
        xRefreshView.setPullLoadEnable(true);
        // Page 1 replaces the grid, or shows the no-data view when the list is null or empty.
        // Later pages append.
        if (pageIndex == 1) {
            adapter.removeFooterView(viewNoMoreData);
            if (filterMovieBean.getMovie() == null
                    || filterMovieBean.getMovie().size() == 0) {
                xRefreshView.setPullLoadEnable(false);
                adapter.setEmptyView(getNoDataView());
            } else {
                xRefreshView.setPullLoadEnable(true);
                adapter.setNewData(filterMovieBean.getMovie());
            }
        } else {
            adapter.addData(filterMovieBean.getMovie());
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Records a view event through GtmTracker each time the fragment becomes visible, with
        // errors printed and not thrown.
        if (isVisible) {
            try {
                //片库GTM埋点
                GtmTracker.pushFirebaseEvent(getContext(), "film_libary_view_Android", "片库");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps mark types 1 to 8 to fixed labels for tracking; any other value gives a single space.
     */
    private String getMarkType(int markType) {
        String noteMark;
        switch (markType) {
            case 1:
                noteMark = "CCTV6";
                break;
            case 2:
                noteMark = "VIP";
                break;
            case 3:
                noteMark = "限免";
                break;
            case 4:
                noteMark = "独播";
                break;
            case 5:
                noteMark = "首播";
                break;
            case 6:
                noteMark = "专题";
                break;
            case 7:
                noteMark = "正片";
                break;
            case 8:
                noteMark = "资料";
                break;
            default:
                noteMark = " ";
                break;
        }
        return noteMark;
    }

    /**
     * Discards its message, so the log calls above produce no output.
     */
    private void log(String msg) {
    }

}
