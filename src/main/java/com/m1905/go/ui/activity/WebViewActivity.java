/*
 * Shows one web page in a full-screen WebView, taking the URL from the intent data and an optional
 * title from an extra. onLoadError and onLoadFinish switch between the loading, error and page
 * views, and the chrome and view clients call them. A main-frame error marks the WebView with a
 * tag keyed by R.id.webview. Both finish callbacks check that tag, so a page that completes after
 * an error keeps the error view. loadUrl clears the tag before each load, and tapping the error
 * view reloads the same URL.
 */
package com.m1905.go.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.m1905.go.R;

import unnamed.LogUtils2;
import unnamed.NetworkUtil;

public class WebViewActivity extends BaseImmersionActivity implements View.OnClickListener
{
    private final static String TAG = "WebViewActivity";
    private final static String EXTRA_TITLE = "extra_title";

    /**
     * The URL is carried as intent data rather than as an extra; onCreate and the retry click both
     * read it from there.
     */
    public static void open(Context context, String title, String url)
    {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .setData(Uri.parse(url))
                .putExtra(EXTRA_TITLE, title));
    }

    private String title;

    private WebView webView;

    private View loadingView;

    private View errorView;

    private TextView tvError;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        setContentView(R.layout.activity_protocol);

        initWidget();
        // Without a data URI no page is requested.
        if (getIntent().getData() != null)
            loadUrl(getIntent().getData().toString());
    }

    @Override
    public boolean isStatusBarDarkFont()
    {
        return true;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown in super.onDestroy.
        webView.destroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWidget()
    {
        findViewById(R.id.iv_back).setOnClickListener(this);

        tvError = (TextView) findViewById(R.id.tv_message);

        if (!TextUtils.isEmpty(title))
            ((TextView) findViewById(R.id.tv_title)).setText(title);

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setDomStorageEnabled(true);
        // DOM storage and JavaScript are both switched on for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
                // Progress 100 and onPageFinished can both fire for one load; each shows the view
                // that matches the error tag, so the outcome is the same whichever comes first.
                if (newProgress == 100)
                {
                    log("onProgressChanged");
                    if(isErrorTag(view))
                        onLoadError();
                    else
                        onLoadFinish();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                log("onPageFinished " + url);
                if(isErrorTag(view))
                    onLoadError();
                else
                    onLoadFinish();
            }

            //这个回调从android 6.0之后才有
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                log("onReceivedError");
                // Errors from subresources are ignored; only a failure of the main document
                // switches to the error view.
                if (!request.isForMainFrame())
                    return;
                onLoadError();
                setErrorTag(view);
            }

            //旧版本的错误回调
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                // This older callback has no request to test, so every error it reports shows the
                // error view.
                log("onReceivedError");
                onLoadError();
                setErrorTag(view);
            }
        });

        loadingView = findViewById(R.id.layout_loading);

        errorView = findViewById(R.id.layout_error);
        errorView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Retry reloads the intent URL and shows the loading view until a finish or error
                // callback decides the outcome.
                if (getIntent().getData() != null)
                {
                    String url = getIntent().getData().toString();
                    loadUrl(url);
                    loadingView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载出错时，webview 的 tag 被设为 -1
     */
    private boolean isErrorTag(WebView view){
       return view.getTag(R.id.webview)!=null && view.getTag(R.id.webview).equals(-1);
    }

    private void setErrorTag(WebView view){
        // The -1 is autoboxed to an Integer, which is what isErrorTag compares against.
        view.setTag(R.id.webview, -1);
    }

    private void clearErrorTag(WebView view){
        view.setTag(R.id.webview, null);
    }

    private static void log(String text)
    {
        LogUtils2.log(TAG + "_test:" + text);
    }

    public void onLoadError()
    {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        // The message depends on connectivity: no network gets the network message, otherwise a
        // retry-later message.
        if (NetworkUtil.isNetworkAvailable())
            tvError.setText(R.string.retry_later);
        else
            tvError.setText(R.string.common_error_network);
    }

    private void onLoadFinish()
    {
        loadingView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void loadUrl(String url)
    {
        if (!TextUtils.isEmpty(url))
        {
            log("loadUrl " + url);
            //清除错误tag
            clearErrorTag(webView);
            webView.loadUrl(url);
        }
        else
            log("WebViewActivity:url is null");
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_back:
                // The back arrow behaves like the system back button.
                onBackPressed();
                break;
        }
    }

}
