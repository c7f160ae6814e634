/*
 * Fetches the filter menu and pages of filtered films for a library screen. Each request runs on
 * the io scheduler and delivers its result on the main thread. Film requests keep their
 * subscription in a field, so a new filter or page request cancels one that is still running. The
 * view is also told when the page just shown reaches the reported total page count. Failures in
 * either flow reach the view through onLoadError.
 */
package com.m1905.go.ui.presenter.library;

import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.movie.FilterFilmBean;
import com.m1905.go.bean.movie.FilterMenuBean;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.ui.contract.library.LibraryContract;

import java.util.List;
import java.util.Map;

import unnamed.LogUtils2;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscription;

public class LibraryPresenter extends BasePresenter<LibraryContract.View> implements LibraryContract.Presenter {

    /**
     * Subscription of the latest film request; each getFilterMovie call replaces it.
     */
    private Subscription subscription;

    @Override
    public void getFilterMenu() {
        addSubscribe(DataManager.getIndexSix()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<FilterMenuBean>>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        LogUtils2.info("getFilterMenu:" + msg);
                        if (null != mvpView) {
                            mvpView.onLoadError();
                        }
                    }

                    @Override
                    public void onNext(List<FilterMenuBean> data) {
                        if (null != mvpView) {
                            mvpView.onShowFilterMenu(data);
                        }
                    }
                }));
    }

    @Override
    public void getFilterMovie(final int pageIndex, int pageSize, Map<String, String> parameterList) {
        // Iterating the map means a null parameterList throws here, before any request is made.
        log(parameterList);
        // Unsubscribing a film request that has not finished stops its results from reaching the
        // view after a newer request has started.
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The assignment inside the argument stores the new subscription in the field and also
        // passes it to addSubscribe.
        addSubscribe(subscription = DataManager.getFilmIndex(pageIndex, pageSize, parameterList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FilterFilmBean>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        LogUtils2.info("getFilmIndex:" + msg);
                        if (null != mvpView) {
                            mvpView.onLoadError();
                        }
                    }

                    @Override
                    public void onNext(FilterFilmBean data) {
                        log("getFilterMovie:" + data);
                        if (null != mvpView) {
                            mvpView.onShowFilterMovie(data);
                        }
                        // Example: with totalpage 5, a pageIndex of 5 or more tells the view that
                        // no more pages remain, while 4 does not. This runs after the page is
                        // shown, and only when a view is attached.
                        if (pageIndex >= data.getTotalpage() && null != mvpView) {
                            mvpView.onLoadMoreEnd();
                        }
                    }
                }));
    }

    /**
     * Builds a header line, then one key:value line per entry. For example, a map holding
     * year=2020 gives "parameterList:\nyear:2020\n", which is then passed to log(String).
     */
    private void log(Map<String, String> mParameterList) {
        StringBuilder sb = new StringBuilder();
        sb.append("parameterList:\n");
        for (Map.Entry<String, String> entry : mParameterList.entrySet()) {
            sb.append(entry.getKey());
            sb.append(":");
            sb.append(entry.getValue());
            sb.append("\n");
        }
        log(sb.toString());
    }

    private void log(String content) {
    }


}
