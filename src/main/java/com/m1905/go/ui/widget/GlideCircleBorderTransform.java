/*
 * Glide transformation that crops the centred square of a bitmap into a circle and outlines it
 * with a thin grey stroke. transform ignores the requested size and hands off to circleCrop.
 * circleCrop takes a target bitmap from Glide's pool, or allocates one, and paints the circle with
 * a bitmap shader. getId returns the class name, so Glide's cache treats all instances as the same
 * transformation.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class GlideCircleBorderTransform extends BitmapTransformation {
    private Paint mBorderPaint;
    private float mBorderWidth;

    public GlideCircleBorderTransform(Context context) {
        super(context);
        mBorderWidth = 0.5f;
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setAlpha(153);
        mBorderPaint.setColor(Color.parseColor("#c5c5c5"));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }


    private Bitmap circleCrop(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The square side is the shorter edge minus half the border width, truncated. For a
        // 200x300 source, 200 - 0.25 = 199.75 gives 199, and the crop starts at (0, 50).
        int min = (int) (((float) Math.min(bitmap.getWidth(), bitmap.getHeight())) - (mBorderWidth / 2.0f));
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2, (bitmap.getHeight() - min) / 2, min, min);
        // The pool may have no bitmap of that size, so a fresh one is created.
        Bitmap b = pool.get(min, min, Bitmap.Config.ARGB_8888);
        if (b == null) {
            b = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(b);
        Paint paint = new Paint();
        // CLAMP fills past the edges of the cropped square with its edge pixels. The circle drawn
        // with this paint shows the image inside it.
        paint.setShader(new BitmapShader(createBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float f = ((float) min) / 2.0f;
        // Both circles use the same radius, so the stroke is centred on the image's edge. For a
        // 199px side, the centre is 99.5 and the radius is 99.25.
        canvas.drawCircle(f, f, f - (mBorderWidth / 2.0f), paint);
        if (mBorderPaint != null) {
            canvas.drawCircle(f, f, f - (mBorderWidth / 2.0f), mBorderPaint);
        }
        return b;
    }

    @Override
    public String getId() {
        return getClass().getName();
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int i, int i2) {
        return circleCrop(pool, bitmap);
    }
}
