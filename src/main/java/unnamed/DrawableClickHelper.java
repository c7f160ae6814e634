/*
 * Makes a tap on a TextView's left compound drawable call a listener, while other touches keep
 * their normal TextView handling. The work happens in build(), which installs a touch listener on
 * the view; the returned helper object holds nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView 左侧 compound drawable 的点击。其余位置的触摸照常交给 TextView（如文字中的链接）。
 */
public class DrawableClickHelper {

    public interface OnDrawableClickListener {
        void onDrawableLeftClick(android.view.View view);
    }

    public static class Builder {
        private final TextView textView;
        private OnDrawableClickListener listener;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setListener(OnDrawableClickListener listener) {
            this.listener = listener;
            return this;
        }

        @SuppressLint("ClickableViewAccessibility")
        public DrawableClickHelper build() {
            // This replaces any touch listener already on the view. The drawable and listener are
            // read on each event, so both may change after build.
            textView.setOnTouchListener((v, event) -> {
                Drawable left = textView.getCompoundDrawables()[0];
                if (left == null || listener == null) {
                    return false;
                }
                // The hit zone runs from the left edge to the padding plus the drawable width, so
                // padding 12 and width 48 take touches with x up to 60.
                boolean onLeft = event.getX() <= textView.getPaddingLeft() + left.getBounds().width();
                if (onLeft && event.getAction() == MotionEvent.ACTION_UP) {
                    listener.onDrawableLeftClick(textView);
                }
                // Returning true only inside that zone consumes those events, so links elsewhere
                // in the text still get theirs.
                return onLeft;
            });
            return new DrawableClickHelper();
        }
    }
}
