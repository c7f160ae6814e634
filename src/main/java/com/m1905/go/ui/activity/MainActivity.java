/*
 * Hosts the app's bottom-bar tabs, showing one tab fragment at a time in R.id.mContent as the user
 * taps a radio button or an intent asks for a tab. onCreate runs init (the tab listener, then
 * recovery of fragments the fragment manager restored, an update check and push-token
 * registration) and only then selects the home tab. notifyContent maps a button id to a cached or
 * newly created fragment in mContents, hides the current fragment and shows or adds the new one.
 * The update checker reports back through mHandler, which either opens UpdateAppDialog or runs
 * onCheck and saves the result. Back press opens an exit confirmation instead of leaving at once.
 */
package com.m1905.go.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.base.BaseStatusActivity;
import com.m1905.go.bean.Update;
import com.m1905.go.ui.fragment.HomeFragment;
import com.m1905.go.ui.fragment.LibraryFragment;
import com.m1905.go.ui.fragment.MineFragment;
import com.m1905.go.ui.fragment.NewsFragment;
import com.m1905.go.ui.presenter.PushTokenPresenter;
import com.m1905.go.ui.widget.dialog.ExitMsgDialog;
import com.m1905.go.ui.widget.dialog.UpdateAppDialog;
import com.m1905.go.util.gtm.GtmTracker;

import java.util.HashMap;
import java.util.Map;

import unnamed.PlayEventTracker;
import unnamed.SpUtils;
import unnamed.StringUtils;
import unnamed.LogUtils2;
import unnamed.JsonUtils;
import unnamed.UpdateChecker;
import unnamed.UserPrefs;
import unnamed.CheckOrderPresenter;
import unnamed.ImageLoader;

/**
 * 主页面
 */
public class MainActivity extends BaseStatusActivity {

    /**
     * Keys into mContents; each tab's fragment is stored under one of these, so it is created once
     * and reused on later selections.
     */
    public static final String TAG_HOME = "mainbar.home";// 主页
    public static final String TAG_MVIDEO = "mainbar.mvideo";// 媒视
    public static final String TAG_VIP = "mainbar.vip";// VIP
    public static final String TAG_LIBRARY = "mainbar.library";// 片库
    public static final String TAG_MINE = "mainbar.mine";// 我
    public static final String TAG_NEWS = "mainbar.news";// 新闻 tab
    public static final String TAG_DISCOVERY = "mainbar.discovery";// 发现 tab

    //通过intent跳转页面参数
    public static final String OPEN_JUMP_TAG1 = "open_jump_tag1";
    /**
     * Extra keys for openAndJump; onNewIntent reads OPEN_JUMP_TAG1 and treats a missing value as
     * 1, the home tab.
     */
    public static final String OPEN_JUMP_TAG2 = "open_jump_tag2";
    /**
     * Values of OPEN_JUMP_TAG1: onNewIntent switches to home for 1 and to library for 2, and keeps
     * the current tab for any other value.
     */
    public static final int OPEN_TAG1_HOME = 1;//跳转主页
    public static final int OPEN_TAG1_LIBRARY = 2;//跳转片库
    public static final int OPEN_TAG1_VIP = 3;//跳转VIP
    public static final int OPEN_TAG1_MINE = 4;//跳转我的

    //Home模块二级页面位置参数
    public static final int OPEN_TAG2_HOME_RECOMMEND = 0;//跳转到推荐
    public static final int OPEN_TAG2_HOME_MOVIE = 1;//跳转到电影
    public static final int OPEN_TAG2_HOME_LIVE = 2;//跳转到直播
    public static final int OPEN_TAG2_HOME_CCTV6 = 3;//跳转到CCTV6
    public static final int OPEN_TAG2_HOME_OVERSEA = 4;//跳转到海外
    public static final int OPEN_TAG2_HOME_FEATURE = 5;//跳转到特色专区
    public static final int OPEN_TAG2_HOME_WEEKEND = 6;//跳转到周末

    //媒视页面位置参数
    public static final int OPEN_TAG2_MVIDEO_FOCUS = 0;//跳转到媒视关注
    public static final int OPEN_TAG2_MVIDEO_RECOMMEND = 1;//跳转到媒视推荐

    private RadioGroup mMainbar;
    /**
     * Tag-to-fragment cache filled by initBase from restored fragments and by notifyContent on
     * first use.
     */
    private Map<String, Fragment> mContents;
    /**
     * Fragment now shown; notifyContent compares by identity against it to skip re-selecting the
     * same tab.
     */
    private Fragment mCurContent;


    private UpdateChecker updateService;
    private ExitMsgDialog dialog;
    private Update currentUpdate;
    private PushTokenPresenter pushTokenPresenter;

    private int jumpTag1, jumpTag2;

    private boolean isShowVideoList = false;

    public static final int SIM_WEB_ACT_REQUEST_CODE = 99;


    public static final int DURATION = 400;

    private boolean needJump = false;

    /**
     * Static, so it is shared by every instance and readable without a reference; onCheck resets
     * it to false on each check result.
     */
    public static boolean needUpdate = false;//是否需要更新

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, for example an
     * application or service context.
     */
    public static void open(Context context, boolean newTask) {
        Intent intent = new Intent(context, MainActivity.class);
        if (newTask)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A fresh instance still opens on home, because onCreate does not read these extras; only
     * onNewIntent acts on position1.
     */
    public static void openAndJump(Context context, int position1, int position2) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(OPEN_JUMP_TAG1, position1);
        intent.putExtra(OPEN_JUMP_TAG2, position2);
        context.startActivity(intent);
    }

    @Override
    public boolean needInitImmersionBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before checked: checked uses mMainbar, set in initView, and notifyContent
        // uses mContents, set in initBase.
        setContentView(R.layout.activity_main);
        // Only logs the runtime class of the inflated home button; the value is used for nothing
        // else.
        Class<?> aClass = ((RadioButton) findViewById(R.id.mHome)).getClass();
        LogUtils2.log(aClass.getName());
        init();
        checked(R.id.mHome);
        // Handles a notification deep link carried by the launch intent; onNewIntent does the same
        // for intents delivered later.
        getFCMData(getIntent());

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getFCMData(intent);
        int openType = intent.getIntExtra(OPEN_JUMP_TAG1, 1);
        switch (openType) {
            case OPEN_TAG1_HOME:
                checked(R.id.mHome);
                break;
            case OPEN_TAG1_MINE:
                break;
            case OPEN_TAG1_LIBRARY:
                checked(R.id.mLibrary);
                break;
        }
    }

    /**
     * A non-empty url_router extra is passed to BaseRouter.openDetail; a null intent or an empty
     * extra does nothing.
     */
    private void getFCMData(Intent intent) {
        if (intent != null) {
            String notificationDetail = intent.getStringExtra("url_router");
            if (!StringUtils.isEmpty(notificationDetail)) {
                BaseRouter.openDetail(this, notificationDetail);
            }
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * A new dialog is built on every back press; clearing the field after show only drops this
     * activity's reference while the dialog stays on screen.
     */
    private void exit() {
        initMsgDialog();
        dialog.show();
        dialog = null;

    }

    // 初始化提示框
    private void initMsgDialog() {
        // Counted each time the dialog is built, that is once per back press.
        PlayEventTracker.trackExitDialogShow();

        dialog = new ExitMsgDialog(this);
        dialog.setMessage(getResString(R.string.exit_app));
        dialog.setLeftButton(getResString(R.string.common_sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracked before exitApp so the event is sent while the activity is still alive.
                PlayEventTracker.trackExitConfirm();
                exitApp();
            }
        });
        dialog.setRightButton(getResString(R.string.common_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * finish closes only this activity; System.gc merely requests a collection and guarantees
     * nothing.
     */
    private void exitApp() {
        finish();
        System.gc();
    }

    /**
     * CheckOrderPresenter is attached here and released in onDestroy, pairing its lifetime with
     * this activity.
     */
    private void init() {
        initOther();
        initView();
        initBase();
        CheckOrderPresenter.getInstance().attach(this);
        pushToken();



    }

    public void initOther() {

    }

    /**
     * After recreation the fragment manager re-adds earlier tab fragments on its own; registering
     * them here stops notifyContent from adding a second copy into mContent, and hiding them
     * leaves only the tab chosen by checked visible. Non-tab fragments hit continue and are left
     * untouched.
     */
    private void initBase() {
        mContents = new HashMap<>();
        // Tab fragments restored by the fragment manager are reused and start hidden.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                mContents.put(TAG_HOME, f);
            } else if (f instanceof LibraryFragment) {
                mContents.put(TAG_LIBRARY, f);
            } else if (f instanceof MineFragment) {
                mContents.put(TAG_MINE, f);
            } else if (f instanceof NewsFragment) {
                mContents.put(TAG_NEWS, f);
            } else {
                continue;
            }
            restored.hide(f);
        }
        // commitAllowingStateLoss avoids an exception if state was already saved, at the cost of
        // losing this hide on that path.
        restored.commitAllowingStateLoss();

        // 检查更新
        updateService = new UpdateChecker();
        // Results arrive asynchronously as messages on mHandler.
        updateService.checkUpdate(this, mHandler, false);
    }


    private void initView() {
        mMainbar = (RadioGroup) findViewById(R.id.mMainbar);
        // notifyContent runs before the duplicate check, so the content always follows the
        // selection; gtmNowRes only stops the same tab being tracked twice in a row.
        mMainbar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                notifyContent(checkedId);

                // gtmNowRes starts at 0, which is never a valid resource id, so the first
                // selection is always tracked.
                if (gtmNowRes == checkedId) {
                    return;
                }

                gtmNowRes = checkedId;

                switch (checkedId) {
                    case R.id.mHome:
                        PlayEventTracker.trackHomeTab();

                        // Wrapped so a tracking failure cannot stop the tab switch.
                        try {
                            GtmTracker.pushEvent(MainActivity.this, "全局", "底部button", "首页");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;

                    case R.id.mLibrary:
                        PlayEventTracker.trackLibraryTab();

                        break;

                    case R.id.mMine:

                        try {
                            GtmTracker.pushEvent(MainActivity.this, "全局", "底部button", "我的");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        PlayEventTracker.trackMineTab();

                        break;
                }
            }
        });
    }


    private int gtmNowRes;

    /**
     * RadioGroup.check does not fire the listener when the id is already checked, so notifyContent
     * is called directly; when the listener did fire, this second call returns early because the
     * fragment is already current.
     */
    private void checked(@IdRes int id) {
        mMainbar.check(id);
        notifyContent(id);
    }

    /**
     * An id matching none of the cases leaves fragment null, and the two-argument overload then
     * changes nothing.
     */
    private void notifyContent(@IdRes int checkedId) {
        Fragment fragment = null;
        switch (checkedId) {
            case R.id.mHome:
                fragment = mContents.get(TAG_HOME);
                if (fragment == null) {
                    fragment = HomeFragment.newInstance();
                    mContents.put(TAG_HOME, fragment);
                }
                break;
            case R.id.mLibrary:
                fragment = mContents.get(TAG_LIBRARY);
                if (fragment == null) {
                    fragment = LibraryFragment.newInstance();
                    mContents.put(TAG_LIBRARY, fragment);
                }
                break;
            case R.id.mMine:
                fragment = mContents.get(TAG_MINE);
                if (fragment == null) {
                    fragment = MineFragment.newInstance();
                    mContents.put(TAG_MINE, fragment);
                }

                // checkVerify and setUserVisibleHint run on every Mine selection, even when Mine
                // is already shown, since they come before the identity check.
                if (fragment instanceof MineFragment) {
                    ((MineFragment) fragment).checkVerify();
                }

                fragment.setUserVisibleHint(true);
                break;
            case R.id.mNews:
                fragment = mContents.get(TAG_NEWS);
                if (fragment == null) {
                    fragment = NewsFragment.newInstance();
                    mContents.put(TAG_NEWS, fragment);
                }
                break;
        }
        notifyContent(mCurContent, fragment);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before super, including results of the update dialog started with request code
        // 300.
        CheckOrderPresenter.getInstance().handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CheckOrderPresenter.getInstance().release();
        if (pushTokenPresenter != null) {
            // Guarded because pushTokenPresenter is only created in pushToken, which init calls.
            pushTokenPresenter.detachView();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops the image loader's in-memory cache; the gc calls are only requests.
        ImageLoader.getInstance(this).clearMemory();
        System.gc();
        Runtime.getRuntime().gc();
    }

    /**
     * Fragments are hidden, never removed, so each tab keeps its view and state. Example: home
     * shown, library picked first time → hide home, add library; home picked again → hide library,
     * show home.
     */
    private void notifyContent(Fragment curContent, Fragment content) {
        if (content == null)
            return;
        if (curContent == content)
            return;

        // Set before the commit, so a quick second call already sees the new fragment as current.
        mCurContent = content;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (content.isAdded()) {
            if (curContent != null)
                ft.hide(curContent);
            ft.show(content).commitAllowingStateLoss();
        } else {
            if (curContent != null)
                ft.hide(curContent);
            ft.add(R.id.mContent, content).commitAllowingStateLoss();
        }
    }

    /**
     * Created on the main thread during construction, so handleMessage runs on the main looper.
     * currentUpdate is overwritten for every message, even null; codes other than -1, 0, 1, 3 and
     * 4 only store it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            currentUpdate = (Update) msg.obj;
            switch (msg.what) {
                case -1:
                case 0:
                    onCheck();
                    break;
                case 1:
                    // 有更新，弹出提示
                    popupDiaNotice((Update) msg.obj, true);
                    break;
                case 3:
                case 4:
                    onCheck();
                    break;
            }
        }
    };

    /**
     * 检测是否需要强制更新或升级,并保存更新的版本信息。
     */
    private void onCheck() {
        // Example: forbidden 1 with a stored no-remind version equal to versionlab shows no
        // dialog; a different stored version shows it. Update info is saved in either case.
        needUpdate = false;
        if (currentUpdate != null) {
            //判断是否強制更新
            if (currentUpdate.getForbidden() == 1 || currentUpdate.getNeedUpdate() == 2) {
                String version = UpdateChecker.readNoRemindVersion(this);
                if (!version.equals(currentUpdate.getVersionlab())) {
                    popupDiaNotice(currentUpdate, false);
                }
            }
        }

        //保存更新信息
        if (currentUpdate != null)
            saveUpdateInfo();
    }

    /**
     * 弹出更新提示dialog
     *
     * @param update
     * @param isCancel 作为 isForbiden 传给更新弹窗
     */
    private void popupDiaNotice(Update update, boolean isCancel) {
        // The dialog is an activity started for a result, so its answer comes back through
        // onActivityResult with request code 300.
        if (null == update)
            return;
        startActivityForResult(new Intent(this, UpdateAppDialog.class)
                .putExtra("update", update)
                .putExtra("isForbiden", isCancel), 300);
    }

    /**
     * 保存更新信息
     */
    public void saveUpdateInfo() {
        // Stores currentUpdate as JSON; a serialization or storage failure is swallowed and leaves
        // the old stored value.
        try {
            UserPrefs.putUpdateInfo(this, JsonUtils.toJson(currentUpdate));
        } catch (Exception e) {
        }
    }


    /**
     * The presenter is created lazily, so repeated calls reuse one instance; the token request is
     * asynchronous and its listener runs later on the main thread.
     */
    private void pushToken() {
        if (pushTokenPresenter == null) {
            pushTokenPresenter = new PushTokenPresenter();
        }
        // Get tokens
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                try {
                    if (!task.isSuccessful() || TextUtils.isEmpty(task.getResult())) {
                        // On failure or an empty token, addPushToken is still called when a token
                        // from an earlier run is stored under the same key.
                        if (!TextUtils.isEmpty(SpUtils.getString("M1905_SP_PUSH_TOKEN", ""))) {
                            pushTokenPresenter.addPushToken();
                        }
                        return;
                    }
                    String token = task.getResult();
                    // Stored before addPushToken, so the stored value is already the new token
                    // when the presenter runs.
                    SpUtils.putString("M1905_SP_PUSH_TOKEN", token);
                    pushTokenPresenter.addPushToken();
                    // 不在日志中输出推送 token
                    LogUtils2.debug("m1905log_push token = ***");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
