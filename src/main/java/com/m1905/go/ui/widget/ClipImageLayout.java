/*
 * Shows a bitmap centre-cropped in a square frame and cuts the same centred square out of the
 * bitmap on clip(), so the crop matches what the user sees.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 头像裁剪区域：正方形框内居中显示图片，clip() 取出框内（图片居中的正方形）部分。
 */
public class ClipImageLayout extends FrameLayout {
    private final ImageView imageView;
    private Bitmap bitmap;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so the view is always as tall as it is
        // wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    public Bitmap clip() {
        // The side is the shorter edge. For example, an 800×600 bitmap gives side 600 and offsets
        // (100, 0). clip() needs setBitmap first.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }
}
