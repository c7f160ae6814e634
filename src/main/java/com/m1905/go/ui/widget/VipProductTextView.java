/*
 * Renders a price line as one spannable text: symbol, a space, the price, a space, then the old
 * price run through the vip_old_price format. On a 16 sp base, symbol and price are colored
 * #c89c50, the price is scaled 2.25 times to 36 sp, and the old price is scaled to 15 sp and
 * struck through. Empty inputs become empty strings, and an empty symbol falls back to
 * common_money_symbol.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.m1905.go.R;

public class VipProductTextView extends AppCompatTextView {

    public VipProductTextView(Context context) {
        super(context);
        init();
    }

    public VipProductTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VipProductTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTextSize(16);
        setTextColor(Color.parseColor("#999999"));
    }

    public void setText(String productPrice, String productOldPrice, String productPriceSymbol) {
        // 处理价格
        if (TextUtils.isEmpty(productPrice)) {
            productPrice = "";
        }
        if (TextUtils.isEmpty(productOldPrice)) {
            productOldPrice = "";
        } else {
            // The raw old price is the argument passed to the vip_old_price format string.
            productOldPrice = String.format(getResources().getString(R.string.vip_old_price), productOldPrice);
        }
        if (TextUtils.isEmpty(productPriceSymbol)) {
            productPriceSymbol = getResources().getString(R.string.common_money_symbol);
        }
        String priceText = productPriceSymbol + " " + productPrice;
        // 处理字符
        SpannableString sps = new SpannableString(priceText + " " + productOldPrice);
        ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#c89c50"));
        // The color covers the symbol, the space and the price, from index 0 to the end of
        // priceText.
        sps.setSpan(color, 0, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        RelativeSizeSpan sizeWeight = new RelativeSizeSpan(2.25f);
        // Located with indexOf on the full text. Example: symbol "$" and price "30" give "$ 30
        // ...", so the price starts at 2 and the span covers 2 to 4.
        sps.setSpan(sizeWeight, sps.toString().indexOf(productPrice), sps.toString().indexOf(productPrice) + productPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        RelativeSizeSpan sizeWeight1 = new RelativeSizeSpan(0.9375f);
        // An empty old price matches index 0, so this and the strikethrough below cover nothing.
        sps.setSpan(sizeWeight1, sps.toString().indexOf(productOldPrice), sps.toString().indexOf(productOldPrice) + productOldPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        StrikethroughSpan spDelLine = new StrikethroughSpan();
        sps.setSpan(spDelLine, sps.toString().indexOf(productOldPrice), sps.toString().indexOf(productOldPrice) + productOldPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        setText(sps);
    }
}
