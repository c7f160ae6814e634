package com.m1905.go.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Base of the tab and page fragments: inflates getLayout(), hands the root view to initView and
 * then initEvent, sets up the status bar when isImmersionBarEnabled(), and calls lazyFetchData the
 * first time the fragment becomes visible.
 */
public abstract class BaseFragment extends BaseVisibilityFragment {
    public Context mContext;
    public View rootView;
    public ImmersionBar mImmersionBar;
    private boolean fetched;

    public abstract int getLayout();

    public abstract void initView(View view);

    public void initEvent() {
    }

    public boolean isImmersionBarEnabled() {
        return false;
    }

    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * Runs once, the first time the fragment is visible.
     */
    public void lazyFetchData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initView(view);
        initEvent();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible && !fetched) {
            fetched = true;
            lazyFetchData();
        }
    }
}
