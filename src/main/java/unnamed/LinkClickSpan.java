/*
 * A clickable text span that forwards its clicks to a view click listener; with a null listener a
 * click does nothing.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 文字中可点击的一段，点击交给 listener。
 */
public class LinkClickSpan extends ClickableSpan {

    private final View.OnClickListener listener;

    public LinkClickSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }
}
