/*
 * Draws one filled, anti-aliased dot and sizes the view exactly to the dot plus padding. A radius
 * of zero falls back to DEFAULT_RADIUS, 4.5 dp converted to pixels. The colour falls back to
 * DEFAULT_COLOR until setColor is called. The dot sits in the bottom-left corner inside the
 * padding.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.DensityUtil;

public class CircleView extends View {
    private float radius = DEFAULT_RADIUS;
    private Paint mPaint;
    /**
     * Still 0 when init runs from a constructor, so the paint always starts with DEFAULT_COLOR.
     */
    private int color;
    private static final int DEFAULT_COLOR = 0XFFFF0000;
    /**
     * The dp value is converted to pixels once, when the class loads.
     */
    private static final float DEFAULT_RADIUS = DensityUtil.dp2px(4.5f);

    private void log(String log){
    }

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color == 0 ? DEFAULT_COLOR : color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius set to 0 through setRadius falls back to the default here and in onMeasure.
        float r =  radius == 0 ? DEFAULT_RADIUS : radius;
        // With r 9, no left padding, height 30 and bottom padding 2, the centre is at (9, 19).
        canvas.drawCircle(getPaddingLeft() + r, getHeight() - getPaddingBottom() - r, r, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored. Example: radius 9 with padding 2 on every side gives an
        // exact 22 by 22 view.
        int dRadius = (int) ((radius == 0 ? DEFAULT_RADIUS : radius) * 2);
        super.onMeasure(MeasureSpec.makeMeasureSpec(getPaddingLeft() + dRadius + getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(dRadius + getPaddingBottom() + getPaddingTop(), MeasureSpec.EXACTLY));
    }

    /**
     * Stores the colour and sets it on the paint, so the next onDraw uses it.
     */
    public void setColor(int color) {
        this.color = color;
        mPaint.setColor(color);
    }

    /**
     * Read by the next onMeasure and onDraw.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }
}
