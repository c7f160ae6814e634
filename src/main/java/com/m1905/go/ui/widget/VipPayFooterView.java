/*
 * Footer that inflates view_vip_pay_footer into itself and shows a product's more_word text in its
 * tv_more TextView. setData leaves the current text unchanged when the item is null or its text is
 * empty, so an earlier value stays on screen.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.m1905.go.R;
import com.m1905.go.bean.vip.VipProductBean;

public class VipPayFooterView extends LinearLayout {
    private TextView tvMore;

    public VipPayFooterView(Context context) {
        this(context, null);
    }

    public VipPayFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipPayFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidget(context);
    }

    private void initWidget(Context context) {
        // With this view as root the layout is attached directly, so the returned view is this and
        // tv_more is found among its children.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_vip_pay_footer, this);
        tvMore = layout.findViewById(R.id.tv_more);
    }

    public void setData(VipProductBean.ProductBean item) {
        if (item != null) {
            // 处理内容
            if (!TextUtils.isEmpty(item.getMore_word()) && tvMore != null) {
                tvMore.setText(item.getMore_word());
            }
        }
    }
}
