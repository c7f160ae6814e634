/*
 * Counts pages from a list of strings that may be null, records which page the pager last made
 * primary, and removes page views when they are destroyed. The object each page returns must be
 * the view itself, added to the container, because isViewFromObject compares by identity and
 * destroyItem casts the object to a View and removes it.
 */
package com.m1905.go.ui.widget.imggallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over a list of image addresses; subclasses make the page views.
 */
public class BasePagerAdapter extends PagerAdapter {
    protected final List<String> mResources;
    protected final Context mContext;
    /**
     * Stays -1 until the pager first reports a primary page.
     */
    protected int mCurrentPosition = -1;

    public BasePagerAdapter(Context context, List<String> resources) {
        this.mContext = context;
        this.mResources = resources;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentPosition = position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mResources == null ? 0 : mResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
