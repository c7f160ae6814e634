/*
 * An image view that darkens while touched and returns to normal on release or cancel. Each
 * constructor installs the same touch listener. The listener returns false, so events still reach
 * the view's normal touch handling.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ClickImageView extends AppCompatImageView {
    public ClickImageView(Context context) {
        super(context);
        init();
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(onTouchListener);
    }

    // Darkens the image while it is pressed
    private void changeLight() {
        ColorMatrix matrix = new ColorMatrix();
        // Keeps each channel and alpha but subtracts 80 from red, green and blue. Example: a pixel
        // (200, 150, 50) becomes (120, 70, 0), since results below 0 are clamped.
        matrix.set(new float[]{1, 0, 0, 0, -80,
                0, 1, 0, 0, -80,
                0, 0, 1, 0, -80,
                0, 0, 0, 1, 0});
        setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    changeLight();
                    break;
                case MotionEvent.ACTION_UP:
                    // Clearing the filter removes the darkening, along with any other colour
                    // filter set on the view.
                    setColorFilter(null);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setColorFilter(null);
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own handling, such as
            // click listeners, still runs.
            return false;
        }
    };
}
