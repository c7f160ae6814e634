/*
 * Template for screens that use a presenter: onCreate runs the subclass hooks in a fixed order,
 * which is layout id, setContentView, findView, bindPresenter, initDatas, processLogic, initView,
 * initListener. The presenter is attached after findView, so presenter work in the later hooks can
 * reach the views; it is detached in onDestroy. If bindPresenter returns null, attach and detach
 * are both skipped. savedInstanceState is kept in a public field for the hooks to read.
 */
package com.m1905.go.ui.activity;

import android.os.Bundle;

import com.m1905.go.base.BasePresenter;

/**
 * mvp activity父类
 */

public abstract class BaseMVPActivity<T extends BasePresenter> extends com.m1905.go.base.BaseStatusActivity {
    public T mPresenter;
    public Bundle savedInstanceState;

    private void attachView(T presenter) {
        mPresenter = presenter;
        if (mPresenter != null) {
            mPresenter.attachView(BaseMVPActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        int layoutId = setContentLayout();
        setContentView(layoutId);
        findView();
        attachView(bindPresenter());
        initDatas();
        processLogic();
        initView();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public abstract void initView();

    public abstract int setContentLayout();

    public abstract void processLogic();

    public abstract void findView();

    public abstract T bindPresenter();

    public abstract void initDatas();

    public abstract void initListener();

}
