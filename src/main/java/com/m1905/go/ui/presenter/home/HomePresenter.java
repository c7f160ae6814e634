/*
 * Loads home-screen content one page at a time, ten items per page, and passes each page or a load
 * error to the attached view. The request runs on the RxJava io scheduler, and results come back
 * on the Android main thread. Each response's total page count is kept, so a later call past the
 * last page ends loading without a network request.
 */
package com.m1905.go.ui.presenter.home;

import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.featured.HomeSixType1;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.ui.contract.home.HomeContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: 主页逻辑处理
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Total page count from the most recent successful response. It stays 0 until the first page
     * arrives, and while it is 0 the end-of-list check is off.
     */
    private int totalPage;

    @Override
    public void getData(int page) {
        // Example: after a response with totalpage 3, a call with page 4 lands here and only tells
        // the view that loading has ended, while page 3 still fetches. Before any response, every
        // page number is requested.
        if (totalPage != 0 && page > totalPage) {
            if (null != mvpView) {
                mvpView.onLoadEnd();
            }
            return;
        }
        // The first argument "1" and the page size 10 are the same for every request; only the
        // page number varies.
        addSubscribe(DataManager.getHomeData("1", page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<HomeSixType1>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        if (null != mvpView) {
                            mvpView.onLoadError();
                        }
                    }

                    @Override
                    public void onNext(HomeSixType1 data) {
                        if (null != mvpView) {
                            mvpView.onShowData(data);
                        }
                        // Stored even when no view is attached, so the next getData call can still
                        // stop at the last page.
                        totalPage = data.getTotalpage();
                    }
                }));
    }

    @Override
    public void getVideoSoonUrlForPlay(String last_option, String sset_id, String asset_type, int playerViewWth, int playerViewHig) {
    }
}
