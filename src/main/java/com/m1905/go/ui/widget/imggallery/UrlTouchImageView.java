/*
 * Shows one remote image inside a RelativeLayout that starts with the image hidden and a centered
 * progress spinner showing. setUrl loads a Bitmap through ImageLoader on the io scheduler and
 * handles the result on the main thread. There it shows either the loaded bitmap or a built-in
 * fallback drawable, then hides the spinner. A hosting PhotoActivity is told the URL and the
 * bitmap that ended up shown, except when loading ends in an error.
 */
package com.m1905.go.ui.widget.imggallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.m1905.go.R;
import com.m1905.go.ui.activity.PhotoActivity;

import rx.functions.Action1;
import unnamed.ImageLoader;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UrlTouchImageView extends RelativeLayout {

    public TouchImageView mImageView;
    public ProgressBar mProgressBar;
    public Context mContext;

    private Bitmap bitmap;

    public UrlTouchImageView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public UrlTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public TouchImageView getImageView() {
        return mImageView;
    }

    public void init() {
        mImageView = new TouchImageView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mImageView.setLayoutParams(layoutParams);

        addView(mImageView);
        // Stays GONE until setUrl's subscriber or error handler makes it VISIBLE, so the spinner
        // is the only thing shown while loading.
        mImageView.setVisibility(View.GONE);

        // Inflated with a null root, so the layout's own size params are not applied; the fixed
        // square size from progressbar_large is set below instead.
        mProgressBar = (ProgressBar) inflate(mContext, R.layout.progressbar_large, null);
        RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.progressbar_large),
                getResources().getDimensionPixelSize(R.dimen.progressbar_large)
        );
        progressBarLayoutParams.addRule(CENTER_IN_PARENT);
        mProgressBar.setLayoutParams(progressBarLayoutParams);

        addView(mProgressBar);

    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mImageView.setScaleType(scaleType);
    }

    public void setUrl(final String imageUrl) {
        // Every call starts a new load; the subscriber touches views, which is why results are
        // observed on the main thread.
        ImageLoader.load(mContext, imageUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap result) {
                        // A null result is treated like a missing image: the fallback drawable is
                        // shown centered and unscaled instead of with the MATRIX scale type used
                        // for real images.
                        if (result == null) {
                            mImageView.setScaleType(ImageView.ScaleType.CENTER);
                            result = BitmapFactory.decodeResource(getResources(), R.drawable.still_defaultstill_big);
                            mImageView.setImageBitmap(result);
                        } else {
                            bitmap = result;
                            mImageView.setScaleType(ImageView.ScaleType.MATRIX);
                            mImageView.setImageBitmap(bitmap);
                        }
                        // Reached for both real and fallback images, so the activity may receive
                        // the placeholder bitmap for this URL.
                        if (mContext instanceof PhotoActivity) {
                            ((PhotoActivity) mContext).onImgLoadComplete(imageUrl, result);
                        }
                        mImageView.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Unlike the null-result path, an error does not call
                        // PhotoActivity.onImgLoadComplete.
                        throwable.printStackTrace();

                        mImageView.setScaleType(ImageView.ScaleType.CENTER);
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.still_defaultstill_big);
                        mImageView.setImageBitmap(bitmap);

                        mImageView.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
    }
}
