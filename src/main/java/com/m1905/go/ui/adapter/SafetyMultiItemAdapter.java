/*
 * Base class for multi-type adapters. When a holder is requested with layout id -404, it logs the
 * case and inflates item_default_ad instead of passing that id on.
 */
package com.m1905.go.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.m1905.go.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils2;

/**
 * 解决未知数据会导致的bug问题
 */
public abstract class SafetyMultiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, K> {

    public SafetyMultiItemAdapter(List<T> data) {
        super(data);
    }

    public SafetyMultiItemAdapter() {
        // Starts from an empty list so the data list is never null.
        super(new ArrayList<T>());
    }

    @Override
    public K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        if (layoutResId == -404) {
            LogUtils2.log("BaseMultiItemQuickAdapter:find not supported item");
            // The substitution happens before the superclass inflates.
            layoutResId = R.layout.item_default_ad;
        }
        return super.createBaseViewHolder(parent, layoutResId);
    }

}
