/*
 * Lets the user pick a country or region and returns its phone code. Names from the string array
 * city_array become CountryEntity items, shown in an IndexableLayout through CountryAdapter.
 * Typing a non-blank query shows SearchCountryFragment over the list, and clearing it hides the
 * fragment again. A pick from either the list or the search results sets RESULT_OK with extra
 * "PHONE_CODE" and finishes. Back undoes things in stages: first it clears the search, then it
 * slides the header down, then it closes the screen.
 */
package com.m1905.go.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.R;
import com.m1905.go.bean.CountryEntity;
import com.m1905.go.ui.adapter.CountryAdapter;
import com.m1905.go.ui.fragment.SearchCountryFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import unnamed.DensityUtil;

/**
 * 国家地区选择界面
 */

public class CountryActivity extends com.m1905.go.base.BaseStatusActivity {
    public static final int REQUEST_TO_SELECT_COUNTRY = 100;

    /**
     * Duration in milliseconds shared by the slide-up and slide-down animations, so the two mirror
     * each other.
     */
    private static final long ANIMATE_DURATION = 200;

    private Toolbar mtoolBar;
    private ImageView ivBack;
    private RelativeLayout rlTitleBar;
    private RelativeLayout rlSearch;
    private TextView tvCancel;
    private IndexableLayout indexableLayout;
    private SearchView mSearchView;
    private SearchCountryFragment mSearchFragment;
    private FrameLayout mProgressBar;
    private FrameLayout flContent;
    /**
     * Built once in initDatas; it goes to the adapter and, once indexing finishes, to the search
     * fragment.
     */
    private List<CountryEntity> mDatas;

    private void findView() {
        mtoolBar = (Toolbar) findViewById(R.id.toolbar);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        rlTitleBar = (RelativeLayout) findViewById(R.id.rl_titlebar);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        // The fragment is declared in the layout, so it can only be found after setContentView;
        // initSearch hides it at the start.
        mSearchFragment = (SearchCountryFragment) getSupportFragmentManager()
                .findFragmentById(R.id.search_fragment);
        indexableLayout = (IndexableLayout) findViewById(R.id.il_country_content);
        mSearchView = (SearchView) findViewById(R.id.searchview);
        mProgressBar = (FrameLayout) findViewById(R.id.progress);
        flContent = (FrameLayout) findViewById(R.id.fl_content);
    }

    //收集国家
    private List<CountryEntity> initCountryDatas() {
        List<CountryEntity> countryDatas = new ArrayList<>();
        // Each string becomes one entity with only its name set, in resource order; the indexing
        // decides the order on screen.
        String[] country = getResources().getStringArray(R.array.city_array);
        List<String> cityList = Arrays.asList(country);
        for (String str : cityList) {
            CountryEntity cityEntity = new CountryEntity();
            cityEntity.setName(str);
            countryDatas.add(cityEntity);
        }
        return countryDatas;
    }

    private void initDatas() {
        // Must run before initView, which hands mDatas to the adapter.
        mDatas = initCountryDatas();
    }

    //初始化搜索view
    private void initSearch() {
        // Starting with the fragment hidden makes list mode the initial state.
        getSupportFragmentManager().beginTransaction()
                .hide(mSearchFragment)
                .commitAllowingStateLoss();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Whitespace-only text trims to length 0 and counts as list mode; for example "  "
                // hides the results. A transaction only runs when the fragment's state has to
                // change.
                if (s.trim().length() > 0) {// 搜索模式
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .show(mSearchFragment)
                                .commitAllowingStateLoss();
                    }
                } else {// 列表模式
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .hide(mSearchFragment)
                                .commitAllowingStateLoss();
                    }
                }
                // The untrimmed query is always forwarded, even in list mode.
                mSearchFragment.bindQueryText(s);
                return false;
            }
        });
        mSearchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Any focus change, gaining or losing, slides the header up; only back (through
                // searchViewSlideDown) brings it down again.
                searchViewSlideUp();
            }
        });
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchViewSlideUp();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mSearchFragment.setClickCallBack(new SearchCountryFragment.ClickCallBack() {
            @Override
            public void clickItem(String code) {
                // Search results give the code string directly and use the same result contract as
                // a list click.
                Intent intent = new Intent();
                intent.putExtra("PHONE_CODE", code);
                CountryActivity.this.setResult(RESULT_OK, intent);
                CountryActivity.this.finish();
            }
        });
    }

    private void initView() {
        // Pads the toolbar below the status bar, then sets a white status bar with dark icons.
        ImmersionBar.setTitleBar(this, mtoolBar);
        setImmersionBar();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setCompareMode(0);

        IndexableAdapter indexableAdapter = new CountryAdapter(this);
        indexableLayout.setAdapter(indexableAdapter);
        // The search fragment gets its data, and the progress overlay is hidden, only when the
        // adapter reports that indexing has finished.
        indexableAdapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<CountryEntity>() {
            @Override
            public void onFinished(List<EntityWrapper<CountryEntity>> indexedItemList) {
                mSearchFragment.bindDatas(mDatas);
                mProgressBar.setVisibility(View.GONE);
            }
        });
        indexableAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CountryEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CountryEntity entity) {
                Intent intent = new Intent();
                // Same "PHONE_CODE" key and RESULT_OK as the search-result path.
                intent.putExtra("PHONE_CODE", entity.getCode());
                CountryActivity.this.setResult(RESULT_OK, intent);
                CountryActivity.this.finish();
            }
        });
        indexableLayout.setOverlayStyle_Center();
        initSearch();
    }

    /**
     * 打开国家选取界面
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, CountryActivity.class);
        context.startActivity(intent);
    }

    private void searchViewSlideDown() {
        // Resets every translation to 0 and the scale to 1; hiding tvCancel is how onBackPressed
        // tells that the header is down.
        rlTitleBar.animate().translationY(0).setDuration(ANIMATE_DURATION).start();
        rlSearch.animate().translationY(0).setDuration(ANIMATE_DURATION).start();
        flContent.animate().translationY(0).setDuration(ANIMATE_DURATION).start();
        mSearchView.animate().scaleX(1).scaleY(1).translationX(0).setDuration(ANIMATE_DURATION).start();
        tvCancel.setVisibility(View.GONE);
    }

    private void searchViewSlideUp() {
        // The title bar moves up 73dp, and the search row and content move up 48dp; the search
        // view shrinks to 85% and shifts left by 6% of the screen width, for example 64.8px on a
        // 1080px-wide screen, which makes room for the cancel text.
        rlTitleBar.animate().translationY(-DensityUtil.dp2px(73)).setDuration(ANIMATE_DURATION).start();
        rlSearch.animate().translationY(-DensityUtil.dp2px(48)).setDuration(ANIMATE_DURATION).start();
        flContent.animate().translationY(-DensityUtil.dp2px(48)).setDuration(ANIMATE_DURATION).start();
        mSearchView.animate().scaleX(0.85f).scaleY(0.85f).translationX(-DensityUtil.getScreenWidth(CountryActivity.this) * 0.06f)
                .setDuration(ANIMATE_DURATION).start();
        tvCancel.setVisibility(View.VISIBLE);
    }

    private void setImmersionBar() {
        // mImmersionBar is created in the base onCreate, so it is set by the time initView runs.
        if (null != mImmersionBar) {
            mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views must exist before findView, and mDatas must exist before
        // initView.
        setContentView(R.layout.activity_country);
        findView();
        initDatas();
        initView();
    }

    @Override
    public void onBackPressed() {
        // For example, with a query typed, back first hides the results, a second back slides the
        // header down, and a third closes the screen; the cancel button takes the same steps.
        if (!mSearchFragment.isHidden()) {
            mSearchView.setQuery(null, false);
            getSupportFragmentManager().beginTransaction()
                    .hide(mSearchFragment)
                    .commitAllowingStateLoss();
        } else if (tvCancel.getVisibility() == View.VISIBLE) {
            searchViewSlideDown();
        } else {
            finish();
        }
    }

}
