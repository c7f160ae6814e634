/*
 * Shows a local HTML page from the app's assets in a WebView, switching between a loading view, an
 * error view and the page itself. open puts the asset address and title into the intent; onCreate
 * reads them, sets up the WebView and its callbacks, then loads the asset. Above API 18 the asset
 * is loaded through a file URL; at API 18 and below its text is read with AssetReader and loaded
 * as data. Links with the custom scheme go to BaseRouter.openDetail, and other links show the
 * loading state. Both finish callbacks pick the content view or the error view, depending on
 * whether the URL is local and whether the network is up.
 */
package com.m1905.go.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;

import unnamed.AssetReader;
import unnamed.LogUtils2;
import unnamed.NetworkUtil;

public class AssetProtocolActivity extends BaseImmersionActivity implements View.OnClickListener {
    private static final String EXTRA_PROTOCOL_ADDRESS = "extra_protocol_address";
    private static final String EXTRA_TITLE = "extra_title";

    private WebView webView;
    private ImageView ivExit;
    private View loadingView;
    private View errorView;

    private String assetProtocolAddress;
    private String title;

    /**
     * Set whenever back steps through WebView history; onLoadFinish(String) clears it after one
     * reload of a page whose URL contains "sdk_doc.html".
     */
    private boolean isNeedReload = false;

    //检查是否是本地加载
    private boolean checkIsLocal(String url) {
        // Null or empty counts as not local, so in onLoadFinish a null webView.getUrl() is treated
        // as remote and needs the network.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("m1905://")) {
            return true;
        } else if (url.startsWith("file:///")) {
            return true;
        } else if (url.startsWith("./")) {
            return true;
        }
        return false;
    }

    private void getData() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        // Title falls back to an empty string so setText in initWidget gets a non-null value; the
        // address has no fallback, and open refuses empty ones.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        assetProtocolAddress = getIntent().getStringExtra(EXTRA_PROTOCOL_ADDRESS);
    }

    private void initWidget() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ivExit = findViewById(R.id.iv_exit);
        ivExit.setOnClickListener(this);
        loadingView = findViewById(R.id.layout_loading);
        errorView = findViewById(R.id.layout_error);
        errorView.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webview);
        // DOM storage and JavaScript are set here, before loadUrl runs in onCreate, so they apply
        // to the very first page.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);//启用js
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Passes the URL so the sdk_doc reload and the exit-button update run; the
                // progress hook below calls the overload without a URL, which does neither.
                onLoadFinish(url);
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main page shows the error view; failed images or scripts
                // inside the page are ignored.
                if (request.isForMainFrame()) {
                    onLoadError();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older callback carries no frame information, so any error it reports shows
                // the error view.
                onLoadError();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading custom-scheme links itself; the
                // router handles them instead.
                if (url.startsWith("m1905://")) {
                    BaseRouter.openDetail(AssetProtocolActivity.this, url);
                    return true;
                }
                // Local URLs show the WebView at once, and remote ones show the spinner until a
                // finish callback runs.
                loading(url);
                // At API 18 and below, relative asset links are read and loaded as data; for
                // example "./a.html" drops its first two characters and becomes asset path
                // "a.html".
                if (Build.VERSION.SDK_INT <= 18) {
                    if (url.startsWith("./")) {
                        String path = url.substring(2);
                        webView.loadDataWithBaseURL(null, AssetReader.read(AssetProtocolActivity.this, path), "text/html", "utf-8", null);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//使用缓存
        webView.getSettings().setTextZoom(100);//修复更改系统字体大小而导致Webview字体变化
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Reaching progress 100 is a second finish signal; it only switches views and
                // leaves isNeedReload and the exit button alone.
                if (newProgress == 100) {
                    onLoadFinish();
                }
            }
        });
    }

    private void loadUrl() {
        // The file URL counts as local in loading(), so the WebView shows at once; the API 18 and
        // below branch skips loading(), leaving the views as the layout sets them.
        if (Build.VERSION.SDK_INT > 18) {
            loading("file:////android_asset/" + assetProtocolAddress);
            webView.loadUrl("file:////android_asset/" + assetProtocolAddress);
        } else {
            webView.loadDataWithBaseURL(null,
                    AssetReader.read(this, assetProtocolAddress), "text/html", "utf-8", null);
        }
    }

    private void loading(String url) {
        log("loadUrlByLoading:" + url);
        // After each call exactly one of the three views is visible.
        if (checkIsLocal(url)) {
            webView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        }
    }

    private void log(String logStr) {
        LogUtils2.i("AssetProtocolActivity:" + logStr);
    }

    private void onLoadError() {
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        // The exit button only shows when there is WebView history, because iv_back steps back
        // through it while iv_exit closes the screen at once.
        if (webView.canGoBack()) {
            ivExit.setVisibility(View.VISIBLE);
        } else {
            ivExit.setVisibility(View.GONE);
        }
    }

    private void onLoadFinish() {
        log("onLoadFinish:" + webView.getUrl());
        // A remote page that finishes while NetworkUtil reports no network shows the error view; a
        // local page always shows the content.
        if (!checkIsLocal(webView.getUrl()) && !NetworkUtil.isNetworkAvailable()) {
            onLoadError();
        } else {
            webView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
    }

    private void onLoadFinish(String url) {
        log("onLoadFinish:" + webView.getUrl());
        // The local check uses webView.getUrl(), not the url argument; the argument is only used
        // for the sdk_doc match.
        if (!checkIsLocal(webView.getUrl()) && !NetworkUtil.isNetworkAvailable()) {
            onLoadError();
        } else {
            webView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            log("onPageFinished url = " + url + " isNeedReload = " + isNeedReload);
            if (url.contains("sdk_doc.html")) {
                if (isNeedReload) {
                    // The flag is cleared right after reload, so the reload's own finish sees
                    // false and does not reload again.
                    webView.reload();
                    isNeedReload = false;
                }
            }
            if (webView.canGoBack()) {
                ivExit.setVisibility(View.VISIBLE);
            } else {
                ivExit.setVisibility(View.GONE);
            }
        }
    }

    private void onReload() {
        // The current URL is passed to loading() first, so a remote page shows the spinner during
        // the reload started from the error view.
        loading(webView.getUrl());
        webView.reload();
    }

    public static void open(Context context, String address, String title) {
        Intent intent = new Intent(context, AssetProtocolActivity.class);
        // An empty address returns without starting anything, so this path never opens the screen
        // with an empty address.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        intent.putExtra(EXTRA_PROTOCOL_ADDRESS, address);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            // Back steps through WebView history and marks isNeedReload; the activity only closes
            // when there is no history left.
            webView.goBack();
            isNeedReload = true;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_exit:
                finish();
                break;
            case R.id.layout_error:
                onReload();
                break;
            default:break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initWidget reads title from getData, and loadUrl needs the webView
        // from initWidget; setContentView also runs the status-bar setup in BaseImmersionActivity.
        setContentView(R.layout.activity_local_protocol);
        getData();
        initWidget();
        loadUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
