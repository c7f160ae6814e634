/*
 * After any layout is set, finds the view with id toolbar, pads it below the status bar with
 * ImmersionBar.setTitleBar, and makes the status bar transparent, with dark icons when
 * isStatusBarDarkFont returns true. Subclasses override isImmersionBarEnabled or
 * isStatusBarDarkFont to change this. setContentView must run after super.onCreate, because
 * mImmersionBar is created there.
 */
package com.m1905.go.ui.activity;

import androidx.appcompat.widget.Toolbar;

import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.R;

import unnamed.LogUtils2;

/**
 * Title: 沉浸式状态栏基类
 * Description: 需要通过 {@link #isStatusBarDarkFont} 修改状态栏前景
 */

public class BaseImmersionActivity extends com.m1905.go.base.BaseStatusActivity {

    private void initImmersionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            ImmersionBar.setTitleBar(
                    this,
                    toolbar);
            if (isStatusBarDarkFont()) {
                mImmersionBar.transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
            } else {
                mImmersionBar.transparentStatusBar().init();
            }
        } else {
            // Without a toolbar the status bar is left as it is and only an error is logged.
            LogUtils2.e("BaseImmersionActivity can't find R.id.toolbar");
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    public boolean isImmersionBarEnabled() {
        return true;
    }

    public boolean isStatusBarDarkFont() {
        return false;
    }
}
