/*
 * Base activity for screens: creates an ImmersionBar in onCreate, applies it again on every resume
 * and orientation change, and destroys it in onDestroy. getResources pins the font scale to 1.0,
 * so text ignores the system font size. onCreate looks up a screen name by the class's simple name
 * in GtmConstant.pagePaths and sends one screen event when the name is found.
 */
package com.m1905.go.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.util.gtm.GtmConstant;
import com.m1905.go.util.gtm.GtmTracker;

import unnamed.LogUtils2;

/**
 * 状态栏Activity基类
 */

public class BaseStatusActivity extends AppCompatActivity {
    public static final String BEFORE_IMMERSIONBAR_TAG = "before_immersion_bar_tag";

    public ImmersionBar mImmersionBar;
    private String screenName;

    //发送Screen 事件
    private void sendScreenEvent() {
        // A null or empty name, meaning the class is not in the map, sends nothing; tracker
        // exceptions are caught and printed so onCreate goes on.
        if (!TextUtils.isEmpty(screenName)) {
            try {
                GtmTracker.pushScreen(this, screenName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Only acts when the scale is not 1.0, for example a user setting of 1.3 becomes 1.0; the
        // same Resources object is updated and returned.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                createConfigurationContext(configuration);
            } else {
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    public void initGTM() {
        LogUtils2.d("gtm getSimpleName ===> " + getClass().getSimpleName());
        // The key is the simple class name, for example "CountryActivity"; a class missing from
        // the map leaves screenName null.
        setScreenName(GtmConstant.pagePaths.get(getClass().getSimpleName()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (needInitImmersionBar()) {
            //竖屏，横屏都要重新适配状态栏
            if (mImmersionBar != null) {
                // Going to landscape saves the current setup under the tag (when
                // needImmersionBarSetTag is true) and makes the bar transparent; back in portrait,
                // the tagged setup is restored if it exists, otherwise the current one is applied
                // again.
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (needImmersionBarSetTag()) {
                        mImmersionBar.addTag(BEFORE_IMMERSIONBAR_TAG);
                    }
                    mImmersionBar.transparentStatusBar().init();
                } else {
                    if (mImmersionBar.getTag(BEFORE_IMMERSIONBAR_TAG) == null) {
                        mImmersionBar.init();
                    } else {
                        mImmersionBar.getTag(BEFORE_IMMERSIONBAR_TAG).init();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before subclasses call setContentView after super.onCreate, so their status-bar
        // code finds it non-null.
        mImmersionBar = ImmersionBar.with(this);
        initGTM();
        sendScreenEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume; returning false from needInitImmersionBar skips both this
        // and the orientation handling.
        if (needInitImmersionBar()) {
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }
        }
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
        LogUtils2.d("gtm screenName ===> " + screenName);
    }

    /**
     * 横屏时是否为当前沉浸式配置打标签
     */
    public boolean needImmersionBarSetTag() {
        return true;
    }

    /**
     * 是否初始化沉浸式
     */
    public boolean needInitImmersionBar() {
        return true;
    }
}
