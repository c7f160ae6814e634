/*
 * Loads the user's payment records page by page. It keeps the server's total page count so that
 * asking past the last page ends the load-more state without a request. Errors are shown as a
 * toast and reported to the view.
 */
package com.m1905.go.ui.presenter.mine;

import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.mine.PayTradeBean;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.ui.contract.mine.PayTradeContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.ToastUtils;

public class MyPayTradePresenter
        extends BasePresenter<PayTradeContract.View>
        implements PayTradeContract.Presenter {

    /**
     * 0 means no page has been loaded yet, so paging is not limited.
     */
    private int totalPage = 0;

    @Override
    public void getData(int page) {

        // For example, with totalPage 2 and page 3 the view gets onLoadMoreEnd and no request is
        // made.
        if (totalPage != 0 && page > totalPage && mvpView!=null){
            mvpView.onLoadMoreEnd();
            return;
        }
        addSubscribe(DataManager.getPayTrade(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PayTradeBean>() {
                    // Shows the message as a toast, then tells the view the load failed; super is
                    // not called.
                    @Override
                    public void showErrorMsg(String msg) {
                        ToastUtils.showToastText(msg);
                        if (mvpView!=null){
                            mvpView.onLoadError();
                        }
                    }

                    @Override
                    public void onNext(PayTradeBean data) {
                        // The view gets the data even when it is null. totalPage changes only for
                        // a non-null page, whether or not a view is attached.
                        if (mvpView!=null){
                            mvpView.onShowData(data);
                        }
                        if (data!=null){
                            totalPage = data.getTotalpage();
                        }
                    }
                }));


    }
}
