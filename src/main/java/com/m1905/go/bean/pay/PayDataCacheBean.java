/*
 * Keeps a chosen VIP product entry together with its list position and a flag for whether the full
 * list was shown, so the three values travel together and can be updated through setters.
 */
package com.m1905.go.bean.pay;

import com.m1905.go.bean.vip.VipProductBean;

public class PayDataCacheBean {
    private VipProductBean.ProductBean.ListBean bean;
    private int position;
    private boolean isShowAllData;
    private int type;

    /**
     * The constructor fills all three accessible fields at once; the setters can change them
     * afterwards.
     */
    public PayDataCacheBean(int position, boolean isShowAllData, VipProductBean.ProductBean.ListBean bean) {
        this.position = position;
        this.isShowAllData = isShowAllData;
        this.bean = bean;
    }

    public VipProductBean.ProductBean.ListBean getBean() {
        return bean;
    }

    public int getPosition() {
        return position;
    }

    public boolean isShowAllData() {
        return isShowAllData;
    }

    public void setBean(VipProductBean.ProductBean.ListBean bean) {
        this.bean = bean;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShowAllData(boolean showAllData) {
        isShowAllData = showAllData;
    }
}
