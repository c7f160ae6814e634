/*
 * Supplies a pager with one UrlTouchImageView per URL in mResources. Each view fills the container
 * and starts loading its image as soon as it is created. When a page becomes primary, the pager's
 * mCurrentView is pointed at that page's inner TouchImageView.
 */
package com.m1905.go.ui.widget.imggallery;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

public class UrlPagerAdapter extends BasePagerAdapter {
    public UrlPagerAdapter(Context context, List<String> resources) {
        super(context, resources);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        UrlTouchImageView iv = new UrlTouchImageView(mContext);
        iv.setUrl(mResources.get(position));
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(iv, 0);
        return iv;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast means this adapter works only inside a GalleryViewPager; any other container
        // throws ClassCastException here.
        GalleryViewPager mViewPager = (GalleryViewPager) container;

        mViewPager.mCurrentView = ((UrlTouchImageView) object).getImageView();
    }
}
