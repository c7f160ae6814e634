/*
 * Drives a single-row list whose row hosts a nested RecyclerView of VIP product options, and
 * relays selection changes from that nested list to an outside listener. setNewData resets the
 * default selection, clears the show-all flag and posts a one-item list holding the product bean.
 * convert then fills the title and subtitle and hands the bean to one shared VipProductAdapter,
 * which shows either the main options or the full list depending on the flag. showAllData sets the
 * flag and refreshes the nested adapter directly, without rebinding the row.
 */
package com.m1905.go.ui.adapter.vip;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.m1905.go.R;
import com.m1905.go.bean.vip.VipProductBean;

import java.util.ArrayList;
import java.util.List;

public class VipPayAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> implements VipProductAdapter.OnCheckChangeListener {

    private Context context;
    /**
     * Created lazily on the first bind and reused for every later bind, so its layout manager,
     * adapter attachment and listener are set up only once.
     */
    private VipProductAdapter vipProductAdapter;
    /**
     * Chooses which list the nested adapter shows on the next bind; setNewData resets it to false
     * and showAllData sets it to true.
     */
    private boolean showAllData = false;

    private VipProductAdapter.OnCheckChangeListener listener;

    public VipPayAdapter(Context context) {
        super(R.layout.view_vip_product);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Only item type 0 is bound; rows of any other type stay as inflated.
        if (item.getItemType() == 0) {
            helper.getView(R.id.layout_product).setVisibility(View.VISIBLE);
            addProduct(helper, (VipProductBean.ProductBean) item);
        }
    }

    private void addProduct(BaseViewHolder helper, VipProductBean.ProductBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle());
        helper.setText(R.id.tv_sub_title, bean.getDes());
        setProduct(bean, helper.getView(R.id.recycler));
    }

    /**
     * Moves the nested adapter's focus to the bean's default index when that index is non-negative
     * and no larger than the nested item count. For example, def_index 2 with 3 items sets focus
     * 2. Before the first bind there is no nested adapter, and the constructor takes def_index
     * instead.
     */
    private void resetPosition(VipProductBean.ProductBean productBean) {
        //设置默认选项
        if (vipProductAdapter != null) {
            if (productBean != null) {
                int def_index =  productBean.getDef_index();
                if (def_index >= 0 && vipProductAdapter.getItemCount() >= def_index) {
                    vipProductAdapter.setFocusIndex(def_index);
                }
            }
        }
    }

    /**
     * 设置产品列表
     */
    private void setProduct(VipProductBean.ProductBean bean, RecyclerView recyclerView) {
        recyclerView.setFocusable(false);

        if (vipProductAdapter == null) {
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(mLinearLayoutManager);

            // On first creation the initial highlight comes from the bean's default index.
            vipProductAdapter = new VipProductAdapter(context, bean.getDef_index());
            recyclerView.setAdapter(vipProductAdapter);
            vipProductAdapter.setListener(this);
        }

        if (showAllData) {
            vipProductAdapter.showAllData(bean);
        } else {
            vipProductAdapter.setNewData(bean);
        }
        recyclerView.setFocusable(true);
    }

    public boolean isShowAllData() {
        return showAllData;
    }

    /**
     * Called by the nested adapter when a product row is tapped, and passes the index and product
     * on unchanged.
     */
    @Override
    public void onChanged(int index, VipProductBean.ProductBean.ListBean bean) {
        if (this.listener != null) this.listener.onChanged(index, bean);
    }

    public void setListener(VipProductAdapter.OnCheckChangeListener listener) {
        this.listener = listener;
    }

    public void setNewData(VipProductBean vipProductBean) {
        // The focus is reset before the new list is posted, so the rebind that follows draws the
        // default option highlighted.
        resetPosition(vipProductBean.getProduct());

        showAllData = false;
        List<MultiItemEntity> mList = new ArrayList<>();
        mList.add(vipProductBean.getProduct());
        super.setNewData(mList);
    }

    public void showAllData(VipProductBean vipProductBean) {
        showAllData = true;
        if (vipProductAdapter != null) {
            vipProductAdapter.showAllData(vipProductBean.getProduct());
        }
    }
}
