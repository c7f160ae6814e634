/*
 * Lists VIP product options with three row kinds, each with its own layout: type 2 product rows, a
 * type 3 "more" title row, and type 4 description rows. focusIndex holds the adapter position of
 * the highlighted product. Tapping a product row stores that row's position as the focus, redraws
 * the list and reports the chosen product to the listener. setNewData shows only the main product
 * list, while showAllData appends a title row, the extra products and one description row per
 * string.
 */
package com.m1905.go.ui.adapter.vip;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.m1905.go.R;
import com.m1905.go.bean.vip.VipProductBean;
import com.m1905.go.ui.widget.VipProductTextView;

import java.util.ArrayList;
import java.util.List;

public class VipProductAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context context;

    /**
     * Compared with each product row's adapter position during binding. It is set by the
     * constructor, by setFocusIndex and by taps.
     */
    private int focusIndex;

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 2:
                addProductContent(helper, (VipProductBean.ProductBean.ListBean) item);
                break;
            case 3:
                VipProductBean.TVProductTitleBean tvTitle = (VipProductBean.TVProductTitleBean) item;
                helper.setText(R.id.tv_title, tvTitle.getMore_title());

                helper.getView(R.id.tv_sub_title).setVisibility(TextUtils.isEmpty(tvTitle.getMore_des()) ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv_sub_title, tvTitle.getMore_des());
                break;
            case 4:
                VipProductBean.TVProductDexBean tvDex = (VipProductBean.TVProductDexBean) item;
                helper.setText(R.id.tv_sub_title, tvDex.getMore_des());
                break;
        }
    }

    public VipProductAdapter(Context context, int focusIndex) {
        super(R.layout.item_vip_product);
        this.context = context;
        this.focusIndex = focusIndex;

        setMultiTypeDelegate(new MultiTypeDelegate<MultiItemEntity>() {
            @Override
            public int getItemType(MultiItemEntity multiItemEntity) {
                // Each entity reports its own type, so the bean classes decide which registered
                // layout a row uses.
                return multiItemEntity.getItemType();
            }
        });
        getMultiTypeDelegate().registerItemType(2, R.layout.item_vip_product)
                .registerItemType(3, R.layout.item_vip_product_tv_title)
                .registerItemType(4, R.layout.item_vip_product_tv_dex);
    }

    /**
     * 添加产品标题、描述、标签
     */
    private void addProductContent(BaseViewHolder helper, VipProductBean.ProductBean.ListBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle());
        helper.getView(R.id.tv_desc).setVisibility(TextUtils.isEmpty(bean.getDescription()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_desc, bean.getDescription());
        TextView tv_tag = helper.getView(R.id.tv_tag);
        String product_tag = bean.getProduct_tag();
        String pos_tag = bean.getPos_tag();
        // product_tag takes priority and gets a red corner mark; pos_tag is used only when
        // product_tag is empty and gets a golden one. For example, product_tag "" with pos_tag "X"
        // shows "X" on the golden background, and the tag is hidden when both are empty.
        if (TextUtils.isEmpty(product_tag) && TextUtils.isEmpty(pos_tag)) {
            tv_tag.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(product_tag)) {
                tv_tag.setText(product_tag);
                tv_tag.setBackgroundResource(R.drawable.bg_pay_cornermark_red);
                tv_tag.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(pos_tag)) {
                tv_tag.setText(pos_tag);
                tv_tag.setBackgroundResource(R.drawable.bg_pay_cornermark_golden);
                tv_tag.setVisibility(View.VISIBLE);
            } else {
                tv_tag.setVisibility(View.GONE);
            }
        }

        VipProductTextView vipProductTextView = helper.getView(R.id.vip_product_tv);
        // Hands the displayed price, the original price and the price unit to the custom view,
        // which lays them out.
        vipProductTextView.setText(bean.getShow_price(), bean.getOprice(), bean.getPrice_unit());

        int position = helper.getAdapterPosition();

        // The background is set on both branches so a recycled row never keeps a highlight from
        // its earlier position.
        if (position == focusIndex) {
            helper.itemView.setBackgroundResource(R.drawable.shape_vip_product_focus);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.shape_vip_product_normal);
        }

        // The row's adapter position is stored as the view tag for the shared click listener to
        // read back.
        helper.itemView.setTag(position);
        helper.itemView.setOnClickListener(onItemClick);
    }

    /**
     * 点击 切换焦点
     */
    private View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The Integer tag is unboxed into the new focus position.
            focusIndex = (int) v.getTag();
            // A full refresh rebinds both the previously and the newly highlighted rows so their
            // backgrounds swap.
            VipProductAdapter.this.notifyDataSetChanged();
            if (listener != null) {
                // The adapter position is used directly as the data index. Only type 2 rows get
                // this listener, so the element at that index is cast to a product.
                listener.onChanged(focusIndex, (VipProductBean.ProductBean.ListBean) getData().get(focusIndex));
            }
        }
    };

    /**
     * 设置焦点
     */
    public void setFocusIndex(int index) {
        // The new value is stored without notifying the list, so it appears only on the next bind.
        this.focusIndex = index;
    }

    private OnCheckChangeListener listener;

    public void setListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckChangeListener {
        void onChanged(int index, VipProductBean.ProductBean.ListBean item);
    }

    /**
     * Replaces the rows with a copy of the main product list alone, dropping any title, extra or
     * description rows.
     */
    public void setNewData(VipProductBean.ProductBean productBean) {
        List<MultiItemEntity> list = new ArrayList<>();
        list.addAll(productBean.getList());
        super.setNewData(list);
    }

    /**
     * Leaves the current rows untouched when the bean is null or its extra list is null or empty.
     */
    public void showAllData(VipProductBean.ProductBean productBean) {
        List<MultiItemEntity> list = new ArrayList<>();
        if (productBean != null) {
            if (productBean.getMore_list() != null && productBean.getMore_list().size() != 0) {
                // A null main list is replaced on the bean itself with an empty one, so the rows
                // can start with it safely.
                if (productBean.getList() == null) {
                    productBean.setList(new ArrayList<VipProductBean.ProductBean.ListBean>());
                }
                list.addAll(productBean.getList());

                list.add(new VipProductBean.TVProductTitleBean(productBean.getMore_title(), productBean.getMore_des())); //标题

                list.addAll(productBean.getMore_list());

                List<VipProductBean.TVProductDexBean> mList = new ArrayList<>();
                // For example, 3 main products, 2 extra products and 2 description strings give 3
                // + 1 + 2 + 2 = 8 rows, with the title row at index 3.
                for (String more_title : productBean.getMore_des_list()) {
                    mList.add(new VipProductBean.TVProductDexBean(more_title));
                }
                if (mList.size() > 0) {
                    list.addAll(mList);
                }

                super.setNewData(list);
            }
        }
    }
}
