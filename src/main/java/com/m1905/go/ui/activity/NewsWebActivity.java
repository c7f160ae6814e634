/*
 * Shows one news article, fetched by the presenter for the content id given in the launch intent,
 * as a RecyclerView. All of its content is header views: a main article view, an optional
 * related-items view and a share view. The presenter reports back through loadDatasSuccess,
 * showError and complete, and these switch between the loading overlay, the error view and the
 * list. The toolbar share button uses the last loaded bean. A new intent sent to a running
 * instance resets the fields and loads the new article.
 */
package com.m1905.go.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.R;
import com.m1905.go.bean.featured.NewsWebBean;
import com.m1905.go.ui.adapter.news.NewsWebAdapter;
import com.m1905.go.ui.contract.news.NewsWebContract;
import com.m1905.go.ui.presenter.news.NewsWebPresenter;
import com.m1905.go.ui.widget.ClickImageView;
import com.m1905.go.ui.widget.NewsWebHeadView;
import com.m1905.go.ui.widget.NewsWebMoreHeadView;
import com.m1905.go.ui.widget.NewsWebShareHeadView;
import com.m1905.go.ui.widget.ShareDialog;
import com.m1905.go.util.gtm.GtmTracker;
import com.sohu.cyan.android.sdk.exception.CyanException;

import java.util.HashMap;

import unnamed.AssetReader;
import unnamed.ShareParams;
import unnamed.ShareSdk;
import unnamed.ToastUtils;

public class NewsWebActivity extends BaseMVPActivity<NewsWebPresenter> implements NewsWebContract.View {

    private int curPage = 1;

    private NewsWebHeadView newsWebHeadView;
    private NewsWebAdapter newsWebAdapter;
    private NewsWebShareHeadView newsWebShareHeadView;
    private NewsWebMoreHeadView newsWebMoreHeadView;

    /**
     * Last bean delivered to loadDatasSuccess. It is null until the first success, and while it is
     * null the share button does nothing.
     */
    private NewsWebBean newsWebBean;

    private String title;
    private String contentId;
    private String nowPlayVideoId = "";

    private HashMap<Integer, Integer> votePositions;
    private ShareDialog mShareDialog;

    //ui
    private View noNetView;
    private View rl_loading_view;
    private RecyclerView mRecycler;
    private TextView tvTitle, tvNoNetViewError;
    private ClickImageView civBack;
    private ClickImageView civShare;
    private Toolbar mtoolBar;

    /**
     * These extra keys are written by open() and read back in initDatas, so the two must stay in
     * step.
     */
    private static final String OPEN_TITLE = "open_title";
    private static final String OPEN_CONTENT_ID = "open_content_id";

    /**
     * Passes isHome as false, so the activity starts in the caller's task.
     */
    public static void open(Context context, String title, String contentId) {
        open(context, title, contentId, false);
    }

    /**
     * isHome adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context passed in is not
     * an Activity.
     */
    public static void open(Context context, String title, String contentId, boolean isHome) {
        Intent intent = new Intent(context, NewsWebActivity.class)
                .putExtra(OPEN_TITLE, title)
                .putExtra(OPEN_CONTENT_ID, contentId);
        if (isHome) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_news_web;
    }

    @Override
    public NewsWebPresenter bindPresenter() {
        return new NewsWebPresenter(this);
    }

    /**
     * Reads fields set elsewhere: the views looked up in findView and contentId from initDatas.
     * Both must have run before this, or the first load gets a null id or crashes on null views.
     */
    @Override
    public void initView() {
        // Pads the toolbar below the status bar, then makes the bar white with dark icons so they
        // stay readable.
        ImmersionBar.setTitleBar(this, mtoolBar);
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true, 0.2F).init();
        tvTitle.setText(getResString(R.string.news_toolbar_title));
        civBack.setVisibility(View.VISIBLE);
        civShare.setVisibility(View.VISIBLE);
        newsWebAdapter = new NewsWebAdapter(this);
        newsWebHeadView = new NewsWebHeadView(this);
        newsWebShareHeadView = new NewsWebShareHeadView(this);
        newsWebMoreHeadView = new NewsWebMoreHeadView(this);

        civBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_gray));
        civShare.setImageDrawable(getResources().getDrawable(R.drawable.ic_share));
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setFocusable(false);
        // Only the adapter is attached here. The article views are added later as headers in
        // loadDatasSuccess, not as list items.
        newsWebAdapter.bindToRecyclerView(mRecycler);
        // First load. The loading overlay shown in initDatas stays up until the presenter calls
        // complete().
        mPresenter.loadDatas(contentId);
    }

    @Override
    public void findView() {
        mtoolBar = (Toolbar) findViewById(R.id.tb_title_news_web);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        civBack = (ClickImageView) findViewById(R.id.iv_left);
        civShare = (ClickImageView) findViewById(R.id.iv_right);
        mRecycler = (RecyclerView) findViewById(R.id.rc_news_web_content);
        noNetView = (View) findViewById(R.id.ll_error_root);
        tvNoNetViewError = (TextView) findViewById(R.id.tv_message);
        rl_loading_view = (View) findViewById(R.id.rl_loading_root);
    }

    /**
     * Also called from onNewIntent, so every new intent re-reads the extras, clears the vote map
     * and shows the loading overlay again.
     */
    @Override
    public void initDatas() {
        votePositions = new HashMap<>();
        title = getIntent().getStringExtra(OPEN_TITLE);
        contentId = getIntent().getStringExtra(OPEN_CONTENT_ID);
        showLoading();
        curPage = 1;
        try {
            // Tracking runs inside try so that a failure to report the screen cannot stop setup.
            GtmTracker.pushScreen(this, "Android/首页/精选/1905快报/" + title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void initListener() {
        //加载失败重新
        noNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.loadDatas(contentId);
            }
        });

        civBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Ignored until a load has succeeded. The dialog is created on first use and reused after
        // that.
        civShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsWebBean != null) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setShareUrl(newsWebBean.getShare_url());
                    shareParams.setShareThumb(newsWebBean.getShare_thumb());
                    shareParams.setTitle(newsWebBean.getTitle());
                    shareParams.setDes(newsWebBean.getDes());
                    if (mShareDialog == null) {
                        mShareDialog = new ShareDialog(NewsWebActivity.this);
                    }
                    mShareDialog.show(shareParams);
                }
            }
        });
    }


    /**
     * Removes all headers first, so a reload (retry or new intent) does not stack duplicates.
     * Headers are re-added in order: main view, then related view, then share view. The related
     * view is added only when relateindex is non-null and its list is non-empty. With an empty
     * related list the adapter ends up with two headers.
     */
    @Override
    public void loadDatasSuccess(NewsWebBean newsWebBean) {
        if (newsWebAdapter.getHeaderLayoutCount() != 0) {
            newsWebAdapter.removeAllHeaderView();
        }
        if (newsWebAdapter.getFooterLayoutCount() > 0) {
            newsWebAdapter.removeAllFooterView();
        }
        // Title is replaced by the server's title, overriding the one from the intent.
        title = newsWebBean.getTitle();
        this.newsWebBean = newsWebBean;
        noNetView.setVisibility(View.GONE);
        mRecycler.setVisibility(View.VISIBLE);
        newsWebHeadView.setDatas(newsWebBean);
        // The same head view instances are reused on every load. Android throws when a view that
        // already has a parent is added elsewhere, so any old parent is emptied before
        // addHeaderView.
        if (newsWebHeadView != null && newsWebHeadView.getParent() != null)
            if (((ViewGroup) newsWebHeadView.getParent()).getChildCount() != 0)
                ((ViewGroup) newsWebHeadView.getParent()).removeAllViews();
        newsWebAdapter.addHeaderView(newsWebHeadView);

        if (newsWebBean.getRelateindex() != null && newsWebBean.getRelateindex().getList().size() != 0) {
            newsWebMoreHeadView.setDatas(newsWebBean);
            if (newsWebMoreHeadView != null && newsWebMoreHeadView.getParent() != null)
                if (((ViewGroup) newsWebMoreHeadView.getParent()).getChildCount() != 0)
                    ((ViewGroup) newsWebMoreHeadView.getParent()).removeAllViews();
            newsWebAdapter.addHeaderView(newsWebMoreHeadView);
        }
        newsWebShareHeadView.setDatas(newsWebBean);
        if (newsWebShareHeadView != null && newsWebShareHeadView.getParent() != null)
            if (((ViewGroup) newsWebShareHeadView.getParent()).getChildCount() != 0)
                ((ViewGroup) newsWebShareHeadView.getParent()).removeAllViews();
        newsWebAdapter.addHeaderView(newsWebShareHeadView);
    }


    /**
     * Hides only the loading overlay. Whether the list or the error view then shows was decided in
     * loadDatasSuccess or showError.
     */
    @Override
    public void complete() {
        hideLoading();
    }

    /**
     * errorTag 0 ends the adapter's load-more. Tag 1 toasts the Cyan error message, so the
     * throwable must be a CyanException. Tag 3 shows the full-screen error: the server message
     * when a network is available, the network message otherwise. Tag 4 toasts the message. Any
     * other tag is ignored.
     */
    @Override
    public void showError(Throwable throwable, int errorTag) {
        switch (errorTag) {
            case 0:
                newsWebAdapter.loadMoreEnd();
                break;
            case 1:
                ToastUtils.showToastText(((CyanException) throwable).error_msg);
                break;
            case 3:
                if (unnamed.NetworkUtil.isNetworkAvailable()) {
                    setNoDataError(throwable.getMessage());
                } else {
                    setNetError();
                }
                break;
            case 4:
                ToastUtils.showToastText(this, throwable.getMessage());
                break;
        }
    }

    /**
     * Hides the list and shows the error view on white with the network text. It differs from
     * setNoDataError only in the message.
     */
    private void setNetError() {
        noNetView.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
        noNetView.setBackgroundColor(getResources().getColor(R.color.white));
        tvNoNetViewError.setText(getResString(R.string.common_error_network));
    }

    private void setNoDataError(String message) {
        noNetView.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
        noNetView.setBackgroundColor(getResources().getColor(R.color.white));
        tvNoNetViewError.setText(message);
    }

    /**
     * Hides the error view as well, so a retry never shows the error and the loading overlay at
     * once.
     */
    private void showLoading() {
        rl_loading_view.setVisibility(View.VISIBLE);
        noNetView.setVisibility(View.GONE);
    }

    private void hideLoading() {
        rl_loading_view.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the article's web view resume with the activity. It is checked for null because the
        // view may not have created one yet.
        if (newsWebHeadView.getWebView() != null) {
            newsWebHeadView.getWebView().onResume();
        }
    }

    /**
     * setIntent must come before initDatas, otherwise getIntent() would still return the first
     * intent and the old article would reload.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initDatas();
        mPresenter.loadDatas(contentId);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK gets the result first, so returns from share targets reach it before the
        // base class handling.
        ShareSdk.getInstance().handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        newsWebHeadView.getWebView().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the head view's resources after the base class teardown.
        if (newsWebHeadView != null)
            newsWebHeadView.release();
    }

    private void toOpenLoginActicity() {
        LoginActivity.open(this);
    }

    @Override
    public void onBackPressed() {
        // When AssetReader.shouldReturnToMain() is true, MainActivity is started before the normal
        // back handling finishes this screen.
        if (AssetReader.shouldReturnToMain()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

}
