/*
 * Loads the VIP product list for one VIP type and shows it. getData can show a loading indicator
 * first and then requests the list on the io scheduler. On the main thread it applies a cached
 * selection, hands the data to the view and hides the indicator. Errors are logged and reported
 * through onLoadError. The indicator is shown and hidden only when showLoading is true, so callers
 * can refresh silently.
 */
package com.m1905.go.ui.presenter.vip;

import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.pay.PayDataCacheBean;
import com.m1905.go.bean.vip.VipProductBean;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.ui.contract.vip.VipProductContract;

import unnamed.LogUtils2;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class VipProductPresenter extends BasePresenter<VipProductContract.View>
        implements VipProductContract.Presenter {

    @Override
    public void getData(int vip_type, boolean showLoading, PayDataCacheBean payDataCacheBean) {
        if (showLoading && mvpView != null) {
            mvpView.showLoading(true);
        }
        addSubscribe(DataManager.getVipProductList(vip_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VipProductBean>() {
                    @Override
                    public void onNext(VipProductBean vipProductBean) {
                        if (mvpView != null) {
                            // A cached position of 0 or more overrides the product's default index
                            // before display. For example, position 2 sets def_index to 2, while a
                            // negative position keeps the server's default.
                            if (payDataCacheBean != null && payDataCacheBean.getPosition() >= 0) {
                                vipProductBean.getProduct().setDef_index(payDataCacheBean.getPosition());
                            }
                            mvpView.onShowData(vipProductBean);
                            // Called after onShowData, so the view already holds the list when it
                            // refreshes and moves to the cached entry.
                            if(payDataCacheBean != null){
                                mvpView.refreshAndlocation(payDataCacheBean);
                            }
                            // The indicator is hidden only while a view is attached; a detached
                            // view is left untouched.
                            if (showLoading) {
                                mvpView.showLoading(false);
                            }
                        }
                    }

                    @Override
                    public void showErrorMsg(String message) {
                        // The message is logged whether or not a view is attached.
                        LogUtils2.d("getVipProductList:" + message);
                        if (mvpView != null) {
                            mvpView.onLoadError();
                            if (showLoading) {
                                mvpView.showLoading(false);
                            }
                        }
                    }
                }));
    }
}
