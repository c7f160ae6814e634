/*
 * Binds payment records as a title, an amount with a currency prefix, and a date.
 */
package com.m1905.go.ui.adapter.mine;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.m1905.go.R;
import com.m1905.go.bean.mine.PayTradeBean;

import unnamed.DateFormatUtil;

public class MyPayTradeAdapter extends BaseQuickAdapter<PayTradeBean.OrderListBean, BaseViewHolder> {

    private Context context;

    public MyPayTradeAdapter(Context context) {
        super(R.layout.item_my_pay_trade);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PayTradeBean.OrderListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Uses the record's own price unit when present, otherwise the default money-symbol
        // string.
        String priceUnit = !TextUtils.isEmpty(item.getPrice_unit()) ? item.getPrice_unit() :
                context.getString(R.string.common_money_symbol);
        helper.setText(R.id.tv_content, priceUnit + item.getNumber());
        // The time is multiplied by 1000L in long arithmetic before being formatted as
        // year.month.day.
        helper.setText(R.id.tv_time, DateFormatUtil.format(item.getTime() * 1000L, "yyyy.MM.dd"));
    }
}
