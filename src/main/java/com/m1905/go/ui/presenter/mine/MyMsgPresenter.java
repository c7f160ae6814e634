/*
 * Loads the user's messages one page at a time. It remembers the total page count from the last
 * response so that requests past the last page end the load-more state without a network call.
 */
package com.m1905.go.ui.presenter.mine;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.mine.MyMsgBean;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.ui.contract.mine.MyMsgContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyMsgPresenter
        extends BasePresenter<MyMsgContract.View>
        implements MyMsgContract.Presenter {

    /**
     * Starts at 0, meaning no response has set it yet, so the first request is never cut short.
     */
    private int totalPage;
    @Override
    public void getData(int page) {
        // For example, with totalPage 3 and page 4 the view gets onLoadMoreEnd and nothing is
        // requested. The check is skipped while no view is attached.
        if (totalPage != 0 && page > totalPage && mvpView!=null){
            mvpView.onLoadMoreEnd();
            return;
        }
        addSubscribe(DataManager.getMsgList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyMsgBean>() {
                    // The error text goes to onLoadError, and super is not called.
                    @Override
                    public void showErrorMsg(String msg) {
                        if (mvpView != null){
                            mvpView.onLoadError(msg);
                        }
                    }

                    @Override
                    public void onNext(MyMsgBean data) {
                        // A null page is turned into a common_error_empty_data error through
                        // onError instead of being shown.
                        if (data == null){
                            onError(new RuntimeException(BaseApplication.getInstance().getString(R.string.common_error_empty_data)));
                        }else {
                            if (mvpView!=null){
                                mvpView.onShowData(data);
                                // totalPage is updated only while a view is attached.
                                totalPage = data.getTotalpage();
                            }
                        }
                    }
                }));
    }
}
