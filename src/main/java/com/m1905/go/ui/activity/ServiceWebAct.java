/*
 * Shows a web page in an embedded WebView, using the URL, title and login flag carried by the
 * launching Intent. onCreate inflates the layout, then init copies the extras into url, title and
 * action and wires the title bar, the error view and the WebView, and load calls loadUrl only when
 * action holds one of the two load codes. Load failures reach SimpleWebViewClient, which passes
 * them to showError; that fills the shared error view, and tapping the view hides it and reloads.
 * Links with the app's own scheme go to BaseRouter instead of the WebView, file downloads are
 * handed to the system DownloadManager, and the WebView is paused, resumed and destroyed together
 * with the activity.
 */
package com.m1905.go.ui.activity;

import com.m1905.go.base.BaseStatusActivity;
import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.bean.User;
import com.m1905.go.ui.widget.ShareDialog;
import com.m1905.go.ui.widget.dialog.LoadingDialog;

import java.util.Hashtable;

import unnamed.ShareParams;
import unnamed.DeviceUtils;
import unnamed.LogUtils2;
import unnamed.StringUtils;
import unnamed.AssetReader;
import unnamed.NetworkUtil;

/**
 * 服务
 */
public class ServiceWebAct extends BaseStatusActivity
{

    private final String TAG_LOG = "ServiceWebAct";
    /**
     * Values that load() accepts for action; while action keeps its default of 0, onCreate shows
     * an empty WebView.
     */
    private static final int ACTION_LOAD_URL_LOGIN = 11;
    private static final int ACTION_LOAD_URL = 22;
    public static final int ORDER_FAIL = -1;
    public static final int ORDER_SUCCESS = 0;

    public static final String PARAM_URL = "url";
    public static final String PARAM_SHARE_URL = "share_url";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_TITLE = "title";

    /**
     * Empty marker title: onReceivedTitle replaces the title with the page's own title only while
     * title still equals this value.
     */
    private static final String DEF_TITLE = "";
    public String proCode = "";
    public String note = "";
    public String is_month = "";
    public String method = "";
    private final boolean mNeedOrder = true;
    public String paymentid;
    private WebView brower;
    public Hashtable<String, String> paramsHashtable = new Hashtable<String, String>();

    private int action;
    private ImageView iv_share;
    private ShareDialog mShareDialog;

    private User user;
    private String title;
    private String url;
    private String shareUrl;

    public static final int TYPE_ONLINE_WORKER = 0;
    /**
     * Stays -1 only if no type extra is read; Bundle.getInt returns 0 for a missing key, so a URL
     * launch without a type still ends up as 0.
     */
    private int type = -1;
    private TextView tvwTitle;
    private WebChromeClient chromeClient;
    private LoadingDialog loadingDialog;
    private View noNetView;
    private TextView tvNoNetViewError;

    /**
     * 加载动画的消息类型
     */
    private final int WHAT_SHOW = 1;
    /**
     * Reuses the value -1 of ORDER_FAIL, which is different from WHAT_SHOW (1), so the handler's
     * switch can tell the two messages apart.
     */
    private final int WHAT_HIDE = ORDER_FAIL;

    /**
     * Sets an empty share URL, so initParams falls back to sharing the page URL, and sets islogin
     * to "0", which always gives ACTION_LOAD_URL.
     */
    public static void openActivity(Context context, String url, String title)
    {
        Intent i = new Intent();
        i.putExtra(PARAM_TITLE, title);
        i.putExtra(PARAM_URL, url);
        i.putExtra(PARAM_SHARE_URL, "");
        i.putExtra("islogin", "0");
        i.setClass(context, ServiceWebAct.class);
        context.startActivity(i);
    }

    /**
     * No URL extra is set, so initParams skips its URL branch and takes the type-only branch; url
     * stays unset and no device id is added.
     */
    public static void openActivity(Context context, String title, int type)
    {
        Intent i = new Intent();
        i.putExtra(PARAM_TITLE, title);
        i.putExtra("islogin", "0");
        i.putExtra(PARAM_TYPE, type);
        i.setClass(context, ServiceWebAct.class);
        context.startActivity(i);
    }


    /**
     * Reuses the same error container as setNoDataError and only swaps the text, so both error
     * states share a single view and one click handler.
     */
    private void setNetError()
    {
        noNetView.setVisibility(View.VISIBLE);
        noNetView.setBackgroundColor(getResources().getColor(R.color.white));
        tvNoNetViewError.setText(getResString(R.string.common_error_network));
    }

    private void setNoDataError(final String message)
    {
        noNetView.setVisibility(View.VISIBLE);
        noNetView.setBackgroundColor(getResources().getColor(R.color.white));
        tvNoNetViewError.setText(message);
    }


    /**
     * The text depends on connectivity at the time of the failure. With a network, the caller's
     * message is shown; without one, the generic network error replaces it.
     */
    private void showError(String message)
    {
        if (NetworkUtil.isNetworkAvailable())
        {
            setNoDataError(message);
        } else
        {
            setNetError();
        }
    }


    /**
     * Shares shareUrl together with the current title, which may already hold the page title set
     * by onReceivedTitle. The dialog is created on first use and reused for later shares.
     */
    private void showShareWindow()
    {
        ShareParams shareParams = new ShareParams();
        shareParams.setUrl(shareUrl);
        shareParams.setTitle(title);
        if (mShareDialog == null)
        {
            mShareDialog = new ShareDialog(this);
        }
        mShareDialog.show(shareParams);
    }

    /**
     * Called from onDestroy, so an open share dialog is dismissed along with the activity.
     */
    private void hideShareWindow()
    {
        if (mShareDialog != null && mShareDialog.isShowing())
        {
            mShareDialog.dismiss();
        }
    }

    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case WHAT_SHOW: // 展示加载动画
                    break;
                case WHAT_HIDE: // 关闭加载动画
                    break;
            }
        }
    };

    /**
     * ACTION_LOAD_URL and ACTION_LOAD_URL_LOGIN load the URL. An action left at its default of 0
     * leaves the WebView empty.
     */
    public void load()
    {
        switch (action)
        {
            case ACTION_LOAD_URL_LOGIN:
            case ACTION_LOAD_URL:
                brower.loadUrl(url);
                break;
        }
    }

    private void createUrldid()
    {
        if (!TextUtils.isEmpty(url))
        {
            if (url.lastIndexOf("?") > 0)
            {
                if (!url.contains("?did=") && !url.contains("&did="))
                {
                    if (url.substring(url.length() - 1, url.length()).equals("&"))
                    {
                        url = url + "did=" + DeviceUtils.getDeviceId();
                    } else
                    {
                        url = url + "&did=" + DeviceUtils.getDeviceId();
                    }
                }
            } else
            {
                url = url + "?did=" + DeviceUtils.getDeviceId();
            }
        }
    }

    public void stopLoad()
    {
        brower.stopLoading();
    }

    public void dialogDismiss()
    {
        if (loadingDialog != null)
        {
            // Dismissing while allowing state loss avoids the exception that a normal dismiss
            // throws after the activity has saved its state.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void dialogShow()
    {
        // A new dialog is built on each call and replaces the field, so dialogDismiss can only
        // close the most recently shown one.
        loadingDialog = LoadingDialog.newIntance(getResString(R.string.common_loading));
        loadingDialog.setCancelable(false);
        loadingDialog.show(getSupportFragmentManager(), TAG_LOG);
    }

    public void reload()
    {
        brower.reload();
    }

    /**
     * 同步一下cookie
     */
    public void syncCookie(String loginCookie)
    {
        // 设置Cookie
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);
        // Existing cookies are wiped before the login cookie is written, so afterwards the store
        // holds only the pieces set below.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        StringBuffer sbCookie = new StringBuffer();
        sbCookie.append(loginCookie);
        sbCookie.append(String.format(";domain=%s", "passport.example"));
        sbCookie.append(String.format(";path=%s", "/"));
        String cookieValue = sbCookie.toString();
        // The combined string is split on ';' and each piece is set on its own. For example,
        // "a=1;b=2" gives four setCookie calls: "a=1", "b=2", "domain=passport.example" and
        // "path=/".
        String[] cookie = cookieValue.split(";");
        for (int i = 0; i < cookie.length; i++)
        {
            cookieManager.setCookie("passport.example", cookie[i]);
        }
        // Writes the cookies to storage: CookieSyncManager.sync below Lollipop,
        // CookieManager.flush from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            CookieSyncManager.getInstance().sync();
        } else
        {
            CookieManager.getInstance().flush();
        }
    }

    public void initContent()
    {
        brower = (WebView) findViewById(R.id.webView);
        SimpleWebViewClient wvc = new SimpleWebViewClient();
        // The settings enable JavaScript, DOM storage and databases, zooming and a wide viewport
        // with overview mode, so the pages run scripts and fit the screen width.
        WebSettings settings = brower.getSettings();
        settings.setJavaScriptEnabled(true);
        brower.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        brower.getSettings().setSupportZoom(true);
        brower.getSettings().setDomStorageEnabled(true);
        brower.getSettings().setDatabaseEnabled(true);
        String userAgent = brower.getSettings().getUserAgentString();
        // The page can find the app's marker at the end of the WebView's default user agent
        // string.
        brower.getSettings().setUserAgentString(userAgent + " From Sample App");
        brower.getSettings().setLoadWithOverviewMode(true);
        brower.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        brower.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setDisplayZoomControls exists only from Honeycomb on. With built-in zoom switched on
        // just below, this allows pinch zoom while hiding the on-screen zoom buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            brower.getSettings().setDisplayZoomControls(false);
        brower.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
        brower.getSettings().setUseWideViewPort(true);
        chromeClient = new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                // Any progress below 100 sends WHAT_SHOW, and exactly 100 sends WHAT_HIDE, so a
                // partial load sends a show message for every progress update.
                if (newProgress < 100)
                {
                    mHandler.sendEmptyMessage(WHAT_SHOW);
                }
                if (newProgress == 100)
                {
                    mHandler.sendEmptyMessage(WHAT_HIDE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String newtitle)
            {
                // Only pages opened without a title in the Intent take the page's title, and only
                // the first non-empty one, because title then no longer equals DEF_TITLE.
                if (DEF_TITLE.equals(title) && !TextUtils.isEmpty(newtitle))
                {
                    title = newtitle;
                    setTitle(title);
                }
                super.onReceivedTitle(view, newtitle);
            }
        };
        brower.setWebChromeClient(chromeClient);
        brower.setWebViewClient(wvc);
        brower.setDownloadListener(new DownloadListener()
        {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
            {
                // Nothing is queued for an empty URL; otherwise the system DownloadManager
                // performs the download in the background.
                if (TextUtils.isEmpty(url))
                {
                    return;
                }
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // Uses the server's MIME type when one is given; otherwise it guesses from the
                // URL's file extension, so a link ending in ".pdf" is typed from "pdf". If both
                // are empty, no type is set.
                if (!TextUtils.isEmpty(mimetype))
                {
                    request.setMimeType(mimetype);
                } else
                {
                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    String mimeType = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
                    if (!TextUtils.isEmpty(mimeType))
                    {
                        request.setMimeType(mimeType);
                    }
                }
                request.setShowRunningNotification(true);
                // 1 is DownloadManager's VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification
                // stays visible after the download finishes.
                request.setNotificationVisibility(1);
                request.setVisibleInDownloadsUi(true);
                request.allowScanningByMediaScanner();
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
            }
        });
    }

    /**
     * The client that initContent installs; it handles errors, page starts and links that use the
     * app's own scheme.
     */
    public class SimpleWebViewClient extends WebViewClient
    {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            ServiceWebAct.this.mHandler.sendEmptyMessage(WHAT_HIDE);
            super.onReceivedError(view, errorCode, description, failingUrl);
            // From API 23 the WebResourceRequest overload below reports errors, so this older
            // callback returns early to avoid showing the error view a second time.
            if (Build.VERSION.SDK_INT >= 23)
                return;
            showError(getResString(R.string.retry_later));
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            super.onReceivedError(view, request, error);
            // Only a failure of the main page shows the error view; failed images, scripts and
            // other subresources leave the page as it is.
            if (request.isForMainFrame())
                showError(getResString(R.string.retry_later));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            mHandler.sendEmptyMessage(WHAT_SHOW); // SHOW IT
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
        {
            ServiceWebAct.this.mHandler.sendEmptyMessage(WHAT_HIDE);
            // The result of the SSL error is left to the superclass's default handling.
            super.onReceivedSslError(webView, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            LogUtils2.debug("ServiceWebAct url:" + url);
            if (url.startsWith("m1905://"))
            {
                BaseRouter.openDetail(ServiceWebAct.this, url);
            } else
            {
                return super.shouldOverrideUrlLoading(view, url);
            }
            return true;

        }

    }

    public class MyWebviewClient extends WebViewClient
    {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            ServiceWebAct.this.mHandler.sendEmptyMessage(WHAT_HIDE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            ServiceWebAct.this.mHandler.sendEmptyMessage(WHAT_SHOW); // SHOW IT
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
        {
            ServiceWebAct.this.mHandler.sendEmptyMessage(WHAT_HIDE);
            super.onReceivedSslError(webView, handler, error);
        }

    }

    public void init()
    {
        // Order matters: initParams must fill title before initActionBar displays it, and
        // initErrorView must find noNetView before initClick attaches its listener.
        initParams();
        initActionBar();
        initErrorView();
        initContent();
        initClick();
    }

    public void initActionBar()
    {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        tvwTitle = (TextView) findViewById(android.R.id.title);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        findViewById(R.id.tv_close).setVisibility(View.GONE);
        findViewById(R.id.btnBack).setVisibility(View.VISIBLE);
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        // The share button starts hidden, so showShareWindow is only reachable if other code makes
        // it visible.
        iv_share.setVisibility(View.GONE);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWindow();
            }
        });
        // tvwTitle was found above, so the overridden setTitle can write the title from the Intent
        // into the custom title view.
        setTitle(title);
    }

    // 初始化错误页显示
    private void initErrorView()
    {
        noNetView = findViewById(R.id.ll_error_root);
        tvNoNetViewError = (TextView) findViewById(R.id.tv_message);
    }

    /**
     * Reads the extras through three branches: a "url" extra (the only one that adds the device
     * id), an "ldp" extra, or a type-only launch. A title that is missing or empty becomes
     * DEF_TITLE.
     */
    public void initParams()
    {
        Bundle bundle = getIntent().getExtras();
        user = BaseApplication.getInstance().getCurrentUser();
        if (bundle != null && bundle.containsKey(PARAM_URL))
        {
            type = bundle.getInt(PARAM_TYPE);
            url = bundle.getString(PARAM_URL);
            shareUrl = bundle.getString(PARAM_SHARE_URL);
            if (StringUtils.isEmpty(shareUrl))
                shareUrl = url;
            if (bundle.containsKey(PARAM_TITLE))
            {
                title = bundle.getString(PARAM_TITLE);
            }
            // ACTION_LOAD_URL_LOGIN is chosen only when a user is logged in and islogin is "1";
            // every other case loads with ACTION_LOAD_URL.
            if (user != null)
            {
                if (bundle.containsKey("islogin"))
                {
                    if (bundle.getString("islogin").equals("1"))
                    {
                        action = ACTION_LOAD_URL_LOGIN;
                    } else
                    {
                        action = ACTION_LOAD_URL;
                    }
                } else
                {
                    action = ACTION_LOAD_URL;
                }
            } else
            {
                action = ACTION_LOAD_URL;
            }
            createUrldid();

        } else if (bundle != null && bundle.containsKey("ldp"))
        {
            // The "ldp" URL is used unchanged: no device id is appended and no share URL is set.
            url = bundle.getString("ldp");
            action = ACTION_LOAD_URL;

        } else if (bundle != null && bundle.containsKey(PARAM_TYPE))
        {
            type = bundle.getInt(PARAM_TYPE);
            if (bundle.containsKey(PARAM_TITLE))
            {
                title = bundle.getString(PARAM_TITLE);
            }
            if (user != null)
            {
                if (bundle.containsKey("islogin"))
                {
                    if (bundle.getString("islogin").equals("1"))
                    {
                        action = ACTION_LOAD_URL_LOGIN;
                    } else
                    {
                        action = ACTION_LOAD_URL;
                    }
                } else
                {
                    action = ACTION_LOAD_URL;
                }
            } else
            {
                action = ACTION_LOAD_URL;
            }
        }
        if (TextUtils.isEmpty(title))
        {
            title = DEF_TITLE;
        }
    }

    public String getResString(int resId)
    {
        return getResources().getString(resId);
    }

    @Override
    public void setTitle(CharSequence title)
    {
        // Writes into the layout's custom title view instead of calling super. Before
        // initActionBar has found the view, the call does nothing.
        if (tvwTitle != null)
        {
            tvwTitle.setText(title);
        }
    }

    private void initClick() {
        noNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view is hidden before the reload, so if the reload fails again
                // onReceivedError shows it anew.
                noNetView.setVisibility(View.GONE);
                brower.reload();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // When AssetReader says so, MainActivity is started first; the normal back handling then
        // finishes this screen on top of it.
        if (AssetReader.shouldReturnToMain())
        {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_web);
        init();
        load();
        this.initPhotoError();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        hideShareWindow();
        // The WebView is destroyed after super.onDestroy. The onPause and onResume overrides use
        // brower, so it must not be used after this point.
        brower.destroy();
        try
        {
            CookieManager instance = CookieManager.getInstance();
            instance.setAcceptCookie(true);
            // Session cookies, including any that syncCookie wrote, are cleared when the screen
            // closes; failures are only printed.
            instance.removeSessionCookie();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    private void initPhotoError()
    {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // Request code 0 with RESULT_OK reloads the current user and loads the page again with
            // ACTION_LOAD_URL_LOGIN.
            case 0:
                if (resultCode == RESULT_OK)
                {
                    user = BaseApplication.getInstance().getCurrentUser();
                    action = ACTION_LOAD_URL_LOGIN;
                    load();
                }
                break;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // pauseTimers stops JavaScript timers for every WebView in the process, not only this one,
        // so onResume must call resumeTimers to balance it.
        brower.pauseTimers();
        brower.onPause();

    }

    @Override
    public void onResume()
    {
        super.onResume();
        brower.resumeTimers();
        brower.onResume();
    }
}
