/*
 * Binds message rows showing an avatar, title and content, and opens the row's router URL on tap.
 * Each row carries its bean as the view tag so one shared click listener can find it.
 */
package com.m1905.go.ui.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.bean.mine.MyMsgBean;

import unnamed.ImageLoader;

public class MyMsgListAdapter extends BaseQuickAdapter<MyMsgBean.ListBean, BaseViewHolder> {

    private Context context;

    public MyMsgListAdapter(Context context) {
        super(R.layout.item_my_msg_event);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MyMsgBean.ListBean item) {
        setEvent(helper, item);
        // The tag is reset on every bind because holders are recycled across items.
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyMsgBean.ListBean record = (MyMsgBean.ListBean) v.getTag();
            openDetail(record.getUrl_router());
        }
    };

    /**
     * A row with an empty router URL ignores the tap.
     */
    private void openDetail(String routeUrl) {
        if (!TextUtils.isEmpty(routeUrl)) {
            BaseRouter.openDetail(context, routeUrl);
        }
    }

    private void setEvent(BaseViewHolder helper, MyMsgBean.ListBean event) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageLoader.loadAvatar(context, event.getThumb(), ivHead);
        helper.setText(R.id.tv_title, event.getTitle());
        helper.setText(R.id.tv_content, event.getContent());
        // The divider is hidden on the last row. With three messages, only positions 0 and 1 show
        // it.
        helper.setVisible(R.id.view_line, helper.getAdapterPosition() != getData().size() - 1);
    }

}
