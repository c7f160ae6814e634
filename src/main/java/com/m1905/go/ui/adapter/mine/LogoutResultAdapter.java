/*
 * Binds each logout result entry to a row showing its title and, when present, a description line.
 */
package com.m1905.go.ui.adapter.mine;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.m1905.go.R;
import com.m1905.go.bean.mine.BaseLogoutBean;

public class LogoutResultAdapter extends BaseQuickAdapter<BaseLogoutBean,BaseViewHolder> {

    public LogoutResultAdapter() {
        super(R.layout.item_logout_result);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseLogoutBean item) {
            helper.setText(R.id.tv_main,item.getTitle());
            // setGone gets false for empty content and true otherwise, so the description view's
            // visibility follows whether there is text.
            if(TextUtils.isEmpty(item.getContent())){
                helper.setGone(R.id.tv_main_des,!true);
            }else {
                helper.setGone(R.id.tv_main_des,true);
            }
        helper.setText(R.id.tv_main_des,item.getContent());
    }
}
