/*
 * Base fragment that wires a presenter into the view lifecycle. initView stores the root view and
 * runs the setup hooks in a fixed order, binding the presenter in processLogic, and onDestroy
 * detaches it.
 */
package com.m1905.go.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;

/**
 * Fragment的基类
 */
public abstract class BaseMVPFragment<T extends BasePresenter> extends BaseFragment {
    private View root=null;
    public T mPresenter;

    public abstract T bindPresenter();

    /**
     * Returns null until initView has stored the root. The cast is unchecked, so a wrong target
     * type fails at the caller's assignment.
     */
    public <VT> VT getViewById(@IdRes int id) {
        if (root == null) return null;
        return (VT) (root.findViewById(id));
    }

    @CallSuper
    public void findView() {

    }

    public void initClick() {

    }

    public void initWidget() {

    }

    public void initData() {

    }

    /**
     * Subclasses that override this must call super, or mPresenter stays null for initData and
     * initWidget, which run after it.
     */
    public void processLogic() {
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initView(View view) {
        this.root = view;
        findView();
        processLogic();
        initData();
        initWidget();
    }

    @Override
    public void initEvent() {
        initClick();
    }
}
