/*
 * A popup showing an HTML-formatted charge message whose text is clickable. setCharge renders the
 * text and shows the popup, and a click on the text forwards to the OnChargeListener if one is
 * set.
 */
package com.m1905.go.media;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.m1905.go.R;

public class ChargeView extends PopupView {

    private TextView tvwCharge;
    private OnChargeListener onChargeListener;

    public ChargeView(Context context) {
        super(context);
        init();
    }

    public ChargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ChargeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * mOnClickListener is declared below this method but is already assigned here, because
     * instance field initializers run right after the super constructor call and before init is
     * invoked.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_popup_charge, this);
        tvwCharge = (TextView) findViewById(R.id.tvwCharge);
        tvwCharge.setOnClickListener(mOnClickListener);
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onChargeListener != null) {
                onChargeListener.onCharge();
            }
        }

    };

    /**
     * The text is converted with toString before HTML parsing, so a null argument is not accepted.
     * Markup in the string is rendered as styled text.
     */
    public void setCharge(CharSequence text) {
        tvwCharge.setText(Html.fromHtml(text.toString()));
        setVisibility(View.VISIBLE);
    }

    public void setOnChargeListener(OnChargeListener onChargeListener) {
        this.onChargeListener = onChargeListener;
    }

    public interface OnChargeListener {
        void onCharge();
    }
}
