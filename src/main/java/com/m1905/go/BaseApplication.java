/*
 * Holds process-wide application state: a static instance set in the constructor, the signed-in
 * user kept in memory and mirrored in UserPrefs, and a weak reference to the last started or
 * resumed activity. onCreate restores a saved login from preferences, initializes helpers, then
 * revalidates the restored user's token in the background. That check merges the server's copy of
 * the user and broadcasts avatar or VIP changes. The same user feeds getEncryptedUserInfo, which
 * getRequestParams attaches to the common request parameters alongside channel, version and device
 * ids. Font scale is pinned to 1.0 through getResources and onConfigurationChanged.
 */
package com.m1905.go;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.m1905.adlib.AdManager;
import com.m1905.go.bean.BaseBean;
import com.m1905.go.bean.EUser;
import com.m1905.go.bean.User;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdConfigSerializer;
import unnamed.StringUtils;
import unnamed.LogUtils2;
import unnamed.AppInitializer;
import unnamed.ConfigHelper;
import unnamed.AssetReader;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.CryptoUtils;
import unnamed.DeviceUtils;
import unnamed.UserPrefs;
import com.m1905.go.util.RequestEncryptor;

public class BaseApplication extends MultiDexApplication {
    /**
     * Assigned in the constructor, so getInstance returns a value as soon as the framework has
     * constructed the application, before attachBaseContext or onCreate run.
     */
    private static BaseApplication instance;

    /**
     * In-memory signed-in user; null when logged out or when no valid saved login was restored.
     * Changes should go through setCurrentUser so the USER_CHANGED broadcast fires.
     */
    private User currentUser;
    /**
     * Weak so that an activity which has gone away is not kept alive by the application; see
     * getTopActivity.
     */
    private WeakReference<Activity> topActivity;

    public BaseApplication() {
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * The steps run in this order: the server is told first, then the in-memory user is cleared
     * (which sends USER_CHANGED), then the saved login preferences are blanked, and last a local
     * action_update_login broadcast lets open screens refresh.
     */
    public static void logout(Activity activity) {
        reportLogOut();
        getInstance().setCurrentUser(null);
        UserPrefs.setUserJson(getInstance(), "");
        UserPrefs.setUserName(getInstance(), "");
        UserPrefs.setLoginAccount(getInstance(), "");
        UserPrefs.setSessionId(getInstance(), "");
        UserPrefs.setLoggedIn(getInstance(), false);
        LocalBroadcastManager.getInstance(getInstance()).sendBroadcast(new Intent("action_update_login"));
    }



    /**
     * Fire-and-forget on the io scheduler. There is no observeOn, so callbacks run off the main
     * thread, and failures are only logged.
     */
    public static void reportLogOut() {
        DataManager.pushLogOut().subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }

            @Override
            public void showErrorMsg(String msg) {
                super.showErrorMsg(msg);
                LogUtils2.debug("pushLogOut:" + msg);
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        // The context is wrapped by ConfigHelper before the framework attaches it. MultiDex is
        // installed right after so classes from secondary dex files can load before onCreate.
        super.attachBaseContext(ConfigHelper.wrap(base));
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here resets a non-default font scale to 1.0 before the framework
        // dispatches the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
        ConfigHelper.apply(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigHelper.init(this);
        // Must run before getCurrentUser below, because it is what fills currentUser from
        // preferences at startup.
        restoreLoginState();
        LogUtils2.init();
        AppInitializer.init(this);
        initExtras();
        com.twitter.sdk.android.core.Twitter.initialize(this);
        final User user = getCurrentUser();
        if (user != null) {
            // Only a restored, unexpired login is revalidated; the result arrives asynchronously
            // on the main thread.
            verifyToken(user);
        }
        AdManager.init(this);
        // Both onActivityStarted and onActivityResumed record the activity, so topActivity follows
        // whichever activity most recently came to the front; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {


            }
        });
    }

    @Override
    public void onLowMemory() {
        // Requests garbage collection twice, through System and through the Runtime, before
        // passing the low-memory signal on.
        System.gc();
        Runtime.getRuntime().gc();
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public final void initExtras() {

    }

    /**
     * Passing null clears the user in memory only. Persistence is separate: saveUser stores a
     * user, and logout blanks the preferences.
     */
    public void setCurrentUser(User user) {
        currentUser = user;

        // 通知当前用户已变更
        Intent intent = new Intent("com.m1905.go.receiver.action.USER_CHANGED");
        // Restricting the broadcast to this package keeps other apps from receiving the
        // user-change notice.
        intent.setPackage(this.getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Wraps the user in an EUser envelope and stores it as JSON; restoreLoginState reads it back
     * through parseUser.
     */
    public final void saveUser(User user) {
        EUser euser = new EUser();
        euser.setData(user);
        UserPrefs.setUserJson(getInstance(), new Gson().toJson(euser));
    }

    /**
     * Lazily refreshes the real-name flag from preferences while it is false; once it is true it
     * is no longer re-read. Example: a user restored with is_shiming false, whose usercode is
     * marked verified in UserPrefs, comes back with true.
     */
    public User getCurrentUser() {
        if (currentUser != null && !currentUser.is_shiming()) {
            boolean isShiMing = UserPrefs.isRealNameVerified(this, currentUser.getUsercode());
            currentUser.setIs_shiming(isShiMing);
        }
        return currentUser;
    }

    public Activity getTopActivity() {
        // Null before any activity has started, or once the referenced activity has been garbage
        // collected.
        return topActivity != null ? topActivity.get() : null;
    }

    /**
     * Sends the token on the io scheduler and handles the result on the main thread.
     * ExceptionHandler maps the response to a User. Errors are only logged and leave the current
     * user untouched.
     */
    public final void verifyToken(User user) {
        DataManager.checkToken(user.getToken()).
                map(new ExceptionHandler<User>()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<User>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        LogUtils2.debug("BaseApplication checkToken error:" + msg);
                    }

                    @Override
                    public void onNext(final User user) {
                        final User currentUser = getCurrentUser();
                        // If the user logged out while the request was running, the fresh data is
                        // dropped instead of logging them back in.
                        if (currentUser == null)
                            return;
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(BaseApplication.this);
                        boolean isUpdateAvatar = false;
                        boolean isUpdateVip = false;
                        // Some fields are carried over from the local copy: a non-positive
                        // lg_expire keeps the old expiry, and cyanUserId always comes from the
                        // local user.
                        if (user.getLg_expire() <= 0)
                            user.setLg_expire(currentUser.getLg_expire());
                        user.setCyanUserId(currentUser.getCyanUserId());

                        // An avatar change counts only when the old avatar is non-null. For
                        // example, old a.jpg and new b.jpg sets the flag, while an old null avatar
                        // never does.
                        if (currentUser.getAvatar() != null && !currentUser.getAvatar().equals(user.getAvatar())) {
                            /**
                             * 更变头像
                             */
                            isUpdateAvatar = true;
                        }
                        if (currentUser.isM1905VIP() != user.isM1905VIP()) {
                            isUpdateVip = true;
                        }
                        // The user is replaced and persisted before the local broadcasts, so
                        // receivers calling getCurrentUser see the new avatar and VIP status.
                        setCurrentUser(user);
                        saveUser(user);
                        if (isUpdateAvatar) {
                            localBroadcastManager.sendBroadcast(new Intent("action_update_avatar"));
                        }
                        if (isUpdateVip) {
                            localBroadcastManager.sendBroadcast(new Intent("action_update_vip"));
                        }
                    }
                });
    }

    /**
     * Returns null when nobody is signed in. Otherwise it builds a query string of token, usercode
     * and username plus a digest key over usercode, VIP flag and VIP start and end times, then
     * encrypts the whole string with RequestEncryptor.
     */
    public final String getEncryptedUserInfo() {
        User user = getCurrentUser();

        String dataUser = null;
        if (user != null) {
            String key = CryptoUtils.digest(user.getUsercode() + user.getM1905_vip() + user.getVip_start_time() + user.getVip_end_time());

            dataUser = "utoken=" + user.getToken() + "&usercode=" + user.getUsercode() + "&username=" + user.getUsername() + "&veutokey=" + key;
            dataUser = RequestEncryptor.encrypt(dataUser);


        }

        return dataUser;
    }

    /**
     * Restores currentUser only when every check passes: a saved username exists, the saved JSON
     * parses to an EUser with data, the saved username equals the one in that data, and UserPrefs
     * does not report its lg_expire as expired. Any failed check leaves currentUser as it was.
     */
    public final void restoreLoginState() {
        if (!TextUtils.isEmpty(UserPrefs.getUserName(this))) {
            LogUtils2.debug("isNeedUpdate  " + UserPrefs.getUserName(this));

            EUser euser = parseUser(UserPrefs.getUserJson(this));
            if (euser != null && euser.getData() != null) {
                if (UserPrefs.getUserName(this).equals(euser.getData().getUsername())) {
                    LogUtils2.debug("getLg_expire  " + euser.getData().getLg_expire());
                    if (!UserPrefs.isLoginExpired(this, euser.getData().getLg_expire()))
                        currentUser = euser.getData();
                }
            }
        } else {
            LogUtils2.debug("no isNeedUpdate NAME = " + UserPrefs.getUserName(this));
        }
    }

    /**
     * The stored string is decoded with AssetReader before Gson parses it. If anything throws, the
     * raw string is tried as a BaseBean and only its res and message are copied into a new EUser;
     * null is returned if that also gives nothing.
     */
    public EUser parseUser(String json) {
        EUser info = null;
        try {
            Gson gson = new GsonBuilder().create();

            info = gson.fromJson(AssetReader.decode(json), EUser.class);
        } catch (Exception e) {

            BaseBean baseBean = AdConfigSerializer.parseBaseBean(json);
            if (baseBean != null) {
                info = new EUser();
                info.setRes(baseBean.getRes());
                info.setMessage(baseBean.getMessage());
            }

        }
        return info;
    }

    public int getProductId() {
        return 3001;
    }

    /**
     * uid and sid are sent empty. cliperdata is added only when a user is signed in and the
     * encrypted text is non-empty.
     */
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", "");
        params.put("pid", String.valueOf(getChannelId()));
        params.put("ver", getVersionName());
        params.put("did", DeviceUtils.getDeviceId());
        params.put("sid", "");
        String data = getEncryptedUserInfo();
        if (!StringUtils.isEmpty(data)) {
            params.put("cliperdata", data);
        }

        return params;
    }

    /**
     * Forces font scale back to 1.0 whenever the current configuration differs, so layouts ignore
     * the system font-size setting. For example, a system scale of 1.3 is rewritten to 1.0 on the
     * next resources request.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1.0f) { // 非默认值
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1.0f;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                createConfigurationContext(newConfig);
            } else {
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    /**
     * Falls back to 60 if the package lookup throws.
     */
    public int getVersionCode() {
        int code = 60;
        try {
            code = getPackageManager().
                    getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return code;
    }

    /**
     * Slash-separated product id, version code and build number. For example, when the version
     * lookup falls back it starts with 3001/60/ followed by the build number.
     */
    public String getVersionName() {
        return getProductId() + "/" + getVersionCode() + "/" + getBuildNumber();
    }

    public String getBuildNumber() {
        return "201901021411";
    }

    /**
     * Reads the channel string from the application meta-data; any exception during the lookup
     * leaves the built-in default.
     */
    public String getChannelName() {
        String name = "erweima";
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            name = info.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * There are two fallbacks: 1 when the meta-data bundle lacks the channel-id key, and 195 when
     * the lookup throws, such as when the app declares no meta-data and the bundle is null.
     */
    public int getChannelId() {
        int id = 195;
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            id = info.metaData.getInt("UMENG_CHANNEL_ID", 1);
        } catch (Exception e) {
        }

        return id;
    }


}
