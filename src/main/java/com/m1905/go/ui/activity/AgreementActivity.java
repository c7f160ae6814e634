/*
 * Shows either the service agreement or the privacy policy in a WebView. openService and
 * openPrivacy start it with an int extra that initDatas reads into type. initView sets up the
 * WebView, shows the loading overlay and asks the presenter for the matching document; the success
 * callback sets the title and loads the document's URL. A main-page load failure is stored as a
 * tag on the WebView, so the progress and page-finished callbacks show the error panel instead of
 * the page. Tapping that panel repeats the same request.
 */
package com.m1905.go.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.R;
import com.m1905.go.bean.mine.AgreementBean;
import com.m1905.go.ui.contract.mine.AgreementContract;
import com.m1905.go.ui.presenter.mine.AgreementPresenter;
import com.m1905.go.ui.widget.ClickImageView;

import unnamed.NetworkUtil;

public class AgreementActivity extends BaseMVPActivity<AgreementPresenter> implements AgreementContract.View {

    /**
     * Intent extra key; its value is TYPE_SERVICE or TYPE_PRIVACY.
     */
    private static final String OPEN_TYPE = "open_type";
    private static final int TYPE_SERVICE = 1;
    private static final int TYPE_PRIVACY = 2;
    /**
     * Chooses which presenter call runs in initView and on retry.
     */
    private int type;
    private ClickImageView civBack;
    private WebView wbContent;
    private View noNetView;
    private View rl_loading_view;
    private TextView tvTitle, tvErr;
    private Toolbar mtoolBar;

    public static void openService(Context context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(OPEN_TYPE, TYPE_SERVICE);
        context.startActivity(intent);

    }

    public static void openPrivacy(Context context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(OPEN_TYPE, TYPE_PRIVACY);
        context.startActivity(intent);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initDatas() {

        // A missing extra falls back to the service agreement.
        type = getIntent().getIntExtra(OPEN_TYPE, TYPE_SERVICE);
    }

    @Override
    public void findView() {

        mtoolBar = findViewById(R.id.tb_title_agreement);
        tvTitle = findViewById(R.id.tv_title);
        civBack = findViewById(R.id.iv_left);
        wbContent = findViewById(R.id.wb_agreement);
        noNetView = findViewById(R.id.ll_error_root);
        rl_loading_view = findViewById(R.id.rl_loading_root);
        tvErr = findViewById(R.id.tv_message);
    }

    @Override
    public void initView() {

        ImmersionBar.setTitleBar(AgreementActivity.this, mtoolBar);
        mImmersionBar
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        civBack.setVisibility(View.VISIBLE);
        civBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_gray));

        // Scripts, DOM storage and database storage are enabled for the remote agreement page.
        wbContent.getSettings().setJavaScriptEnabled(true);//支持js
        wbContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        wbContent.getSettings().setSupportZoom(true);//支持缩放
        wbContent.getSettings().setDomStorageEnabled(true);
        wbContent.getSettings().setDatabaseEnabled(true);
        String ua = wbContent.getSettings().getUserAgentString();
        // The page gets the system user agent with a suffix appended to it.
        wbContent.getSettings().setUserAgentString(ua + " From Demo App");
        wbContent.getSettings().setLoadWithOverviewMode(true);
        wbContent.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wbContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            wbContent.getSettings().setDisplayZoomControls(false);
        }
        wbContent.getSettings().setBuiltInZoomControls(true);
        wbContent.getSettings().setUseWideViewPort(true);//html的宽度



        // The overlay hides both the WebView and the error panel until the load ends or fails.
        showLoading();
        // A type other than the two known ones sends no request, so the loading overlay stays
        // shown.
        switch (type) {

            case TYPE_PRIVACY:

                mPresenter.getPrivacyDatas();
                break;
            case TYPE_SERVICE:

                mPresenter.getServiceDatas();
                break;
            default:
                break;
        }


        wbContent.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Both this and onPageFinished may report the end of a load; each checks the error
                // tag, so a failed load shows the error panel rather than a blank page.
                if (newProgress == 100) {
                    if (isErrorTag(view)) {
                        showError(new Exception(""), 0);
                    } else {
                        hideLoading();
                    }
                }
            }
        });

        wbContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (isErrorTag(view)) {
                    showError(new Exception(""), 0);
                } else {
                    hideLoading();
                }
            }

            // This overload also reports failed subresources; only a main-frame failure marks the
            // page as failed.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                //这方法在6.0才出现
                if (!request.isForMainFrame())
                    return;
                // Showing the error, then tagging, lets the completion callbacks that follow keep
                // the error panel up.
                showError(new Exception(""), 0);
                setErrorTag(view);
            }

            // Older overload used before API 23; it reports main-page failures, so it tags without
            // a frame check.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                showError(new Exception(""), 0);
                setErrorTag(view);
            }

        });
    }

    private void setErrorTag(WebView view) {

        // Stores -1 under the R.id.webview key as the failure mark; it lasts until clearErrorTag
        // runs before the next load.
        view.setTag(R.id.webview, -1);
    }

    private boolean isErrorTag(WebView view) {

        // The -1 is autoboxed to Integer, so equals compares it with the stored Integer tag.
        return view.getTag(R.id.webview) != null && view.getTag(R.id.webview).equals(-1);
    }

    private void clearErrorTag(WebView view) {
        view.setTag(R.id.webview, null);
    }

    @Override
    public void complete() {
    }

    @Override
    public void showError(Throwable e, int errorCode) {

        // Only error code 0 changes the panel. Any other code only hides the overlay and reveals
        // the WebView.
        hideLoading();
        if (errorCode == 0) {
            // With a network up, the generic retry-later text is shown; without one, the network
            // error text is shown.
            if (NetworkUtil.isNetworkAvailable()) {
                setNoDataError(e.getMessage());
            } else {
                setNetError();
            }
        }
    }

    /**
     * 设置无数据错误提示
     */
    private void setNoDataError(String message) {

        noNetView.setVisibility(View.VISIBLE);
        wbContent.setVisibility(View.GONE);
        tvErr.setText(R.string.retry_later);
    }

    /**
     * 设置网络错误提示
     */
    private void setNetError() {

        noNetView.setVisibility(View.VISIBLE);
        wbContent.setVisibility(View.GONE);
        tvErr.setText(R.string.common_error_network);
    }

    private void showLoading() {
        rl_loading_view.setVisibility(View.VISIBLE);
        noNetView.setVisibility(View.GONE);
        wbContent.setVisibility(View.GONE);
    }

    private void hideLoading() {
        rl_loading_view.setVisibility(View.GONE);
        wbContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void processLogic() {
    }

    @Override
    public void initListener() {
        civBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        noNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry resets to the loading state and asks again for the same document type.
                showLoading();
                switch (type) {


                    case TYPE_SERVICE:
                        mPresenter.getServiceDatas();
                        break;

                    case TYPE_PRIVACY:
                        mPresenter.getPrivacyDatas();
                        break;

                }
            }
        });
    }


    @Override
    public void getServiceSuccess(AgreementBean serviceDesc) {
        // Clears any earlier failure mark, so a retry that succeeds is not shown as an error.
        clearErrorTag(wbContent);
        tvTitle.setText(serviceDesc.getTitle());
        wbContent.loadUrl(serviceDesc.getUrl());
    }

    @Override
    public void getPrivacySuccess(AgreementBean privacyDesc) {
        clearErrorTag(wbContent);
        tvTitle.setText(privacyDesc.getTitle());
        wbContent.loadUrl(privacyDesc.getUrl());
    }

    @Override
    public AgreementPresenter bindPresenter() {
        return new AgreementPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wbContent != null) {
            // Destroys the WebView after super.onDestroy; the null check covers the case where
            // findView never ran.
            wbContent.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not only this one; onResume turns them back on.
        wbContent.pauseTimers();
        wbContent.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        wbContent.resumeTimers();
        wbContent.onResume();
    }
}
