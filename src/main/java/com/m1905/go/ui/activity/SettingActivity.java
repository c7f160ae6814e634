/*
 * Settings screen that routes every row's click to one dispatcher and keeps the on-screen toggles
 * in step with stored preferences. onCreate builds the views and the three confirmation dialogs
 * first. setData then loads the launch intent, the stored push and mobile-download flags and the
 * cache size into those widgets, and onResume refreshes the login label. The About link and the
 * share data are fetched over the network and cached in fields, with one flag per request that
 * blocks repeat taps until the reply arrives. Update checks report back through MyHandler, which
 * opens UpdateAppDialog via checkUpdateApp, while logging out wipes the stored user and broadcasts
 * the change before closing.
 */
package com.m1905.go.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.Update;
import com.m1905.go.bean.mine.MySettingParams;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.ui.contract.PushTokenContract;
import com.m1905.go.ui.presenter.PushTokenPresenter;
import com.m1905.go.ui.widget.ShareDialog;
import com.m1905.go.ui.widget.dialog.UpdateAppDialog;
import com.m1905.go.util.CyanManager;
import com.m1905.go.util.StorageFileUtils;
import com.sohu.cyan.android.sdk.exception.CyanException;

import java.lang.ref.WeakReference;

import rx.functions.Action1;
import unnamed.DeviceUtils;
import unnamed.ClipboardUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import unnamed.PlayEventTracker;
import unnamed.NetworkSettings;
import unnamed.SpUtils;
import unnamed.ShareParams;
import unnamed.StringUtils;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import unnamed.ToastUtils;
import unnamed.UpdateChecker;
import unnamed.UserPrefs;

/**
 * 设置页
 */

public class SettingActivity extends BaseImmersionActivity implements View.OnClickListener, PushTokenContract.View {
    private ImageView ivCheckPush, ivCheckOperator;
    private TextView tvCache, tvVersion, tvLoginOff;
    private AlertDialog dialogClearCache, dialogDownloadSet, dialogLoginOff;
    private ShareDialog dialogShare;
    /**
     * Mirrors of stored preferences and request state. isAutoPush and isOperatorDownload are
     * loaded in setData and written back on every toggle, and isLogin is refreshed in onResume.
     * Each requesting flag is true only while its fetch is in flight.
     */
    private boolean isAutoPush = true, isOperatorDownload = false,
            isRequestingShare = false, isRequestingAbout = false, isFromFilm = false, isLogin = false;
    private PushTokenPresenter pushTokenPresenter;
    private Handler handler;
    /**
     * Created in setData; check results come back asynchronously through handler.
     */
    private UpdateChecker updateService;
    /**
     * Until a share fetch succeeds, every tap asks the server again; after that this object is
     * reused for the rest of the activity's life.
     */
    private ShareParams shareBean;
    /**
     * Null or empty until the about request succeeds; goAbout opens it directly once it is set.
     */
    private String aboutUrl;

    /**
     * The result is not returned here; it arrives later as a Message on handler.
     */
    private void checkUpdate() {

        updateService.checkUpdate(this, handler, false);
    }

    private void goAbout() {
        // Ignores taps while a request is pending, so rapid taps neither start parallel requests
        // nor open the page twice.
        if (isRequestingAbout) return;
        if (!TextUtils.isEmpty(aboutUrl)) {
            openAboutActivity();
        } else {
            isRequestingAbout = true;
            // The request runs on the io scheduler and is observed on the main thread, because the
            // callbacks change fields and start an activity.
            DataManager.getSettingAbout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<MySettingParams>() {

                        @Override
                        public void showErrorMsg(String message) {
                            // Clearing the flag on error lets the user tap again to retry.
                            isRequestingAbout = false;
                            ToastUtils.showToastText(message);
                        }

                        @Override
                        public void onNext(MySettingParams model) {
                            isRequestingAbout = false;
                            // Cached so later taps skip the request; if the server returns an
                            // empty url, the next tap fetches again because goAbout tests with
                            // TextUtils.isEmpty.
                            aboutUrl = model.getUrl();
                            openAboutActivity();
                        }
                    });
        }
    }

    private void goShare() {
        // Same single-request guard as goAbout, but the cache test is whether shareBean is
        // non-null rather than whether a string is non-empty.
        if (isRequestingShare) return;
        if (shareBean == null) {
            isRequestingShare = true;
            DataManager.getSettingShare()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<MySettingParams>() {

                        @Override
                        public void showErrorMsg(String message) {
                            isRequestingShare = false;
                            ToastUtils.showToastText(message);
                        }

                        @Override
                        public void onNext(MySettingParams model) {
                            isRequestingShare = false;
                            // All four share fields are copied from the reply before showShareView
                            // runs, so the dialog is shown only with a filled object.
                            shareBean = new ShareParams();
                            shareBean.setShareUrl(model.getShare_url());
                            shareBean.setShareThumb(model.getShare_thumb());
                            shareBean.setTitle(model.getTitle());
                            shareBean.setShareDesc(model.getShare_desc());
                            showShareView();
                        }
                    });
        } else {
            showShareView();
        }
    }

    /**
     * Built once; the positive button clears the caches off the main thread and then recomputes
     * the size label.
     */
    private void initDialogClearCache() {
        dialogClearCache = new AlertDialog.Builder(this)
                .setMessage(R.string.setting_confirm_clear_cache)
                .setPositiveButton(getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing runs on the io scheduler; the emitted 0 only signals completion
                        // and its value is unused.
                        Observable.create(new Observable.OnSubscribe<Integer>() {
                            @Override
                            public void call(Subscriber<? super Integer> subscriber) {
                                StorageFileUtils.clearAppCache();
                                subscriber.onNext(0);
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Integer>() {
                                    @Override
                                    public void call(Integer integer) {
                                        ToastUtils.showToastText(getString(R.string.setting_cache_has_clear));
                                        updateCacheInfo();
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        // No toast on error, but the label is still refreshed so
                                        // it shows whatever remains after a partial clear.
                                        updateCacheInfo();
                                    }
                                });
                    }
                })
                .setNegativeButton(getString(R.string.common_cancel),  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .create();
    }

    /**
     * Shown only when mobile-network download is being switched on; switching it off in onClick
     * needs no confirmation.
     */
    private void initDialogDownloadSet() {
        dialogDownloadSet = new AlertDialog.Builder(this)
                .setMessage(R.string.setting_mobile_network_download_alert)
                .setPositiveButton(getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same steps as the off branch in onClick: update the icon, persist,
                        // broadcast the change, then return result 1 and close when opened with
                        // fromFilm.
                        isOperatorDownload = true;
                        updateOperatorDownload();
                        NetworkSettings.setOperatorDownload(isOperatorDownload);
                        sendBroadcast(new Intent("com.m1905.action_download_option_change"));
                        if (isFromFilm) {
                            setResult(1);
                            finish();
                        }
                    }
                })
                .setNegativeButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .create();
    }

    /**
     * The positive button runs loginOff, which also finishes this activity.
     */
    private void initDialogLoginOff() {
        dialogLoginOff = new AlertDialog.Builder(this)
                .setMessage(R.string.setting_confirm_log_out)
                .setPositiveButton(getString(R.string.setting_log_out), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loginOff();
                    }
                })
                .setNegativeButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .create();
    }

    /**
     * Must run before setData, which writes into tvCache, tvVersion and the two toggle icons
     * looked up here.
     */
    private void initWidget() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.view_safety).setOnClickListener(this);
        findViewById(R.id.view_download_sharpness).setOnClickListener(this);
        findViewById(R.id.view_clear_cache).setOnClickListener(this);
        findViewById(R.id.tv_recommend).setOnClickListener(this);
        findViewById(R.id.tv_comment).setOnClickListener(this);
        findViewById(R.id.tv_about).setOnClickListener(this);
        findViewById(R.id.view_version).setOnClickListener(this);
        findViewById(R.id.view_contact).setOnClickListener(this);
        findViewById(R.id.tv_terms_of_use).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);

        tvLoginOff = (TextView) findViewById(R.id.tv_login_off);
        tvLoginOff.setOnClickListener(this);
        ivCheckPush = (ImageView) findViewById(R.id.iv_check_auto_push);
        ivCheckPush.setOnClickListener(this);
        ivCheckOperator = (ImageView) findViewById(R.id.iv_check_operator_net_download);
        ivCheckOperator.setOnClickListener(this);
        tvCache = (TextView) findViewById(R.id.tv_cache);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        // Dialogs are built up front so onClick can call show on them without null checks.
        initDialogLoginOff();
        initDialogClearCache();
        initDialogDownloadSet();
        dialogShare = new ShareDialog(SettingActivity.this);
    }

    /**
     * Clears the signed-in user from memory and from stored preferences, signs out through
     * CyanManager, and notifies listeners before closing.
     */
    private void loginOff() {
        // 更新头像版本号
        int versionNum = SpUtils.getInt("USER_AVATAR_VERSION", 0);
        SpUtils.putInt("USER_AVATAR_VERSION", versionNum + 1);
        // 清除登录信息
        BaseApplication.getInstance().getCurrentUser().setAvatar("");
        BaseApplication.getInstance().setCurrentUser(null);
        UserPrefs.setUserId(SettingActivity.this, "");
        UserPrefs.setUserName(SettingActivity.this, "");
        UserPrefs.setAccessToken(SettingActivity.this, "");
        UserPrefs.setUserPhone(SettingActivity.this, "");
        UserPrefs.setLoggedIn(SettingActivity.this, false);

        PlayEventTracker.clear();
        try {
            // A CyanException is only printed, so the local logout still completes and the
            // broadcast below is still sent.
            CyanManager.getInstance(this).logout();
        } catch (CyanException e) {
            e.printStackTrace();
        }
        // 通知登录状态改变
        LocalBroadcastManager.getInstance(SettingActivity.this).sendBroadcast(new Intent("action_update_login"));
        SettingActivity.this.finish();
    }

    /**
     * Sets no fromFilm extra, so isFromFilm stays false for screens opened this way.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    private void openAboutActivity() {
        WebViewActivity.open(this, getString(R.string.setting_about_1905), aboutUrl);
    }

    private void openPrivacyActivity() {
        AgreementActivity.openPrivacy(this);
    }

    private void openTermsOfUseActivity() {
        AgreementActivity.openService(this);
    }

    private void setData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Read once at creation; when true, changing the mobile download setting ends this
            // screen with result 1.
            isFromFilm = intent.getBooleanExtra("fromFilm", false);
        }
        updateCacheInfo();
        tvVersion.setText(DeviceUtils.getVersionName());
        // Push defaults to on when the key was never stored; the mobile download flag comes from
        // NetworkSettings.
        isAutoPush = SpUtils.getBoolean("key_is_push", true);
        isOperatorDownload = NetworkSettings.isOperatorDownload();
        updateAutoPush();
        updateOperatorDownload();
        // Receives update-check results and holds this activity only weakly.
        handler = new MyHandler(SettingActivity.this);
        updateService = new UpdateChecker();
        // The null check stops a second call from creating and attaching another presenter;
        // onDestroy detaches it.
        if (pushTokenPresenter == null) {
            pushTokenPresenter = new PushTokenPresenter();
            pushTokenPresenter.attachView(this);
        }
    }

    private void showShareView() {
        dialogShare.show(shareBean);
    }

    private void tryGoMarket() {
        try {
            // Targets the store page for this app's own package through a market: URI.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles market: links; a toast replaces the crash.
            ToastUtils.showToastRes(this, R.string.setting_not_find_market);
        }
    }

    private void updateAutoPush() {
        if (isAutoPush) {
            ivCheckPush.setImageResource(R.drawable.ic_setting_on);
        } else {
            ivCheckPush.setImageResource(R.drawable.ic_setting_off);
        }
    }

    /**
     * Sums the internal and external cache directories. Any exception while sizing is printed and
     * leaves size at 0, which is shown as 0KB.
     */
    private void updateCacheInfo() {
        long size = 0;
        try{
            size = StorageFileUtils.getFolderSize(BaseApplication.getInstance().getCacheDir()) + StorageFileUtils.getFolderSize(BaseApplication.getInstance().getExternalCacheDir());
        }catch(Exception e){
            e.printStackTrace();
        }
        String size_string;
        // Anything under 1,000,000 bytes shows as 0KB instead of being formatted: 640,000 bytes
        // reads 0KB, while 2,500,000 bytes goes through StringUtils.formatSize.
        if (size < 1000 * 1000) {
            size_string = "0KB";
        } else {
            size_string = StringUtils.formatSize(size);
        }
        tvCache.setText(size_string);
    }

    private void updateOperatorDownload() {
        if (isOperatorDownload) {
            ivCheckOperator.setImageResource(R.drawable.ic_setting_on);
        } else {
            ivCheckOperator.setImageResource(R.drawable.ic_setting_off);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share dialog sees every result before the base class handles it.
        if (dialogShare != null) {
            dialogShare.initOnActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Single dispatcher for every view registered in initWidget; ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_about:
                goAbout();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_check_auto_push:
                // The new state is saved before the presenter call; if the presenter reports
                // failure, setPushStateFailed flips it back and saves it again.
                isAutoPush = !isAutoPush;
                SpUtils.putBoolean("key_is_push", isAutoPush);
                if (pushTokenPresenter != null) {
                    pushTokenPresenter.setPushState();
                }
                updateAutoPush();
                break;
            case R.id.iv_check_operator_net_download:
                // Turning the setting off applies at once; turning it on goes through
                // dialogDownloadSet, whose positive button repeats these steps.
                if (isOperatorDownload) {
                    isOperatorDownload = false;
                    updateOperatorDownload();
                    NetworkSettings.setOperatorDownload(isOperatorDownload);
                    sendBroadcast(new Intent("com.m1905.action_download_option_change"));
                    if (isFromFilm) {
                        setResult(1);
                        finish();
                    }
                } else {
                    dialogDownloadSet.show();
                }
                break;
            case R.id.tv_comment:
                tryGoMarket();
                break;
            case R.id.tv_login_off:
                // isLogin is the value taken in onResume, so the label text and the action chosen
                // here agree.
                if (isLogin) {
                    //注销登录
                    dialogLoginOff.show();
                } else {
                    //登录
                    LoginActivity.open(SettingActivity.this);
                }
                break;
            case R.id.view_version:
                checkUpdate();
                break;
            case R.id.view_contact:
                // The copied text comes from the contact string resource; the share_copied string
                // is passed along with it.
                ClipboardUtils.copy(SettingActivity.this, getString(R.string.setting_contact_address), getString(R.string.share_copied));
                break;
            case R.id.tv_privacy_policy:
                openPrivacyActivity();
                break;
            case R.id.view_download_sharpness:
                SettingCacheActivity.open(SettingActivity.this);
                break;
            case R.id.tv_terms_of_use:
                openTermsOfUseActivity();
                break;
            case R.id.view_safety:
                // Checks the current user directly; a signed-out user is sent to login instead of
                // the safety page.
                if (BaseApplication.getInstance().getCurrentUser() == null) {
                    LoginActivity.open(SettingActivity.this);
                } else {
                    MySafetyActivity.open(SettingActivity.this);
                }
                break;
            case R.id.tv_recommend:
                goShare();
                break;
            case R.id.view_clear_cache:
                dialogClearCache.show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initWidget();
        setData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in setData.
        if (pushTokenPresenter != null) {
            pushTokenPresenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String login_ = getString(R.string.login_log_in);
        String logout = getString(R.string.setting_log_out);
        // Recomputed on every resume, so coming back from LoginActivity switches the label from
        // log in to log out.
        isLogin = BaseApplication.getInstance().getCurrentUser() != null;
        tvLoginOff.setText(isLogin ? logout : login_);
    }

    /**
     * Called when a push change fails. It shows the message and undoes the toggle made in onClick,
     * restoring both the stored flag and the icon.
     */
    @Override
    public void setPushStateFailed(String message) {
        ToastUtils.showToastText(this, message);
        isAutoPush = !isAutoPush;
        SpUtils.putBoolean("key_is_push", isAutoPush);
        updateAutoPush();
    }

    /**
     * Static nested handler with a weak reference, so pending messages do not keep a finished
     * activity alive. If the activity is gone, the update dialog is skipped, but toasts are still
     * shown.
     */
    public static class MyHandler extends android.os.Handler {
        private WeakReference<SettingActivity> weakReference;

        public MyHandler(SettingActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        private void checkUpdateApp(Update update, boolean needConfirm) {
            SettingActivity activity = weakReference.get();
            if (activity != null) {
                activity.checkUpdateApp(update, needConfirm);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // A message without an Update object counts as a failed check, and only a toast is
            // shown.
            if (msg.obj != null && msg.obj instanceof Update) {
                Update update = (Update) msg.obj;
                switch (msg.what) {
                    case -1:
                    case 0:
                        // For codes -1, 0, 3 and 4, the dialog opens only when forbidden is 1 or
                        // needUpdate is 2; otherwise the user is told the version is current. For
                        // example, needUpdate 1 with forbidden 0 gives only the toast.
                        if (update.getForbidden() == 1 || update.getNeedUpdate() == 2) {
                            checkUpdateApp(update, false);
                        } else {
                            ToastUtils.showToastText(BaseApplication.getInstance().getString(R.string.setting_latest_version));
                        }
                        break;
                    case 3:
                    case 4:
                        if (update.getForbidden() == 1 || update.getNeedUpdate() == 2) {
                            checkUpdateApp(update, false);
                        } else {
                            ToastUtils.showToastText(BaseApplication.getInstance().getString(R.string.setting_latest_version));
                        }
                        break;
                    // Code 1 always opens the dialog with needConfirm true; any other code is
                    // ignored without a message.
                    case 1:
                        checkUpdateApp(update, true);
                        break;
                }
            } else {
                ToastUtils.showToastText(BaseApplication.getInstance().getString(R.string.setting_update_fail));
            }
        }
    }

    /**
     * 打开更新对话框
     *
     * @param update
     * @param needConfirm 作为 isForbiden 传给更新对话框
     */
    public void checkUpdateApp(Update update, boolean needConfirm) {
        // A null update opens nothing.
        if (update == null) {
            return;
        }
        // Launched for result with request code 300; onActivityResult here only forwards results
        // to the share dialog and then to the base class.
        startActivityForResult(new Intent(SettingActivity.this, UpdateAppDialog.class)
                .putExtra("update", update)
                .putExtra("isForbiden", needConfirm), 300);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }
}
