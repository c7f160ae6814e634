/*
 * Zoomable image view in which one Matrix holds the whole transform. fitImage resets the matrix to
 * the fitted, centred state, zoomBy scales it about a focus point, and keepInside shifts it back
 * into view. Pinch and double-tap reach zoomBy through the two detectors, and drags pan the matrix
 * while zoomed. This works only in MATRIX scale type; otherwise fitImage leaves the matrix alone
 * and touches go to ImageView.
 */
package com.m1905.go.ui.widget.imggallery;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that, in MATRIX scale type, fits its image to the view and lets it be pinched or
 * double-tapped to zoom (up to 4x) and dragged while zoomed.
 */
public class TouchImageView extends ImageView {
    /**
     * Caps zoom relative to the fitted size, not to the image's own pixels.
     */
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private float baseScale = 1f;
    /**
     * Zoom relative to the fitted image: 1 means fitted, and zoomBy keeps it between 1 and
     * MAX_ZOOM.
     */
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Last pointer position, so each move pans by the change since the previous event.
     */
    private float lastX, lastY;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (isZoomed()) {
                    fitImage();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public boolean isZoomed() {
        // The margin above 1 keeps float rounding, left after pinching back near the fitted size,
        // from counting as zoomed, which would stop GalleryViewPager from turning pages.
        return zoom > 1.01f;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The base scale depends on the view's size, so every size change refits, including the
        // first layout from 0x0.
        fitImage();
    }

    /** Scales the image to fit the view and centres it. */
    private void fitImage() {
        Drawable d = getDrawable();
        // Zoom is reset even when the early return skips the matrix, so a later zoomBy starts from
        // 1.
        zoom = 1f;
        if (d == null || getScaleType() != ScaleType.MATRIX || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // Uses the largest scale at which the whole image fits. For example, a 540x540 image in a
        // 1080x1920 view gives min(2, 3.56) = 2, is drawn at 1080x1080 and is shifted down by
        // (1920 - 1080) / 2 = 420.
        baseScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.setScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * baseScale) / 2f,
                (getHeight() - d.getIntrinsicHeight() * baseScale) / 2f);
        setImageMatrix(matrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the total zoom. For example, zoom 3 with factor 2 asks for 6, is capped at 4, and
        // the matrix is scaled by 4 / 3. Anything at or below 1 refits instead.
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        if (target == 1f) {
            fitImage();
            return;
        }
        // postScale works on top of the current matrix, so it takes the ratio of the new zoom to
        // the old.
        matrix.postScale(target / zoom, target / zoom, focusX, focusY);
        zoom = target;
        keepInside();
    }

    /** Keeps a zoomed image covering the view and a small one centred. */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        // On each axis, an image no larger than the view is centred. A larger one is pulled back
        // only when an edge has come inside the view: for example, with a view 1000 wide and the
        // image's left edge at 100, dx = -100.
        float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2f - rect.left
                : rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
        float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2f - rect.top
                : rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getScaleType() != ScaleType.MATRIX) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags do not pan during a pinch; the scale detector moves the image then.
                if (isZoomed() && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one finger lifts, tracking continues from a finger still down (index 1 if
                // index 0 lifted, otherwise 0), so the image does not jump toward the lifted
                // finger.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
