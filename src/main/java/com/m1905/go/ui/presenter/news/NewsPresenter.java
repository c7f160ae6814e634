/*
 * Loads news in pages for a list that grows as the user scrolls. Each response's total page count
 * is kept in totalPage. A later call for a page past that count tells the view that loading more
 * has ended and sends no request.
 */
package com.m1905.go.ui.presenter.news;

import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.featured.NewsBean;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.contract.news.NewsContract;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class NewsPresenter extends BasePresenter<NewsContract.View> implements NewsContract.Presenter  {
    /**
     * 0 means no response has arrived yet, so the first request is never blocked.
     */
    private int totalPage = 0;

    @Override
    public void getDatas(int page, int count) {

        // Example: after a response with totalpage 3, a call for page 4 ends here, while page 3
        // still loads.
        if (totalPage != 0 && page > totalPage) {
            if (mvpView != null) {
                mvpView.onLoadMoreEnd();
            }
            return;
        }

        addSubscribe(DataManager.getNewsData(page, count)
                .map(new ExceptionHandler<NewsBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NewsBean>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        if (mvpView != null) {
                            mvpView.onLoadError();
                        }
                    }

                    @Override
                    public void onNext(NewsBean smallVideoBean) {
                        if (mvpView != null) {
                            // The page index from the response is turned into a String by
                            // concatenating it with an empty string.
                            mvpView.onShowDatas(smallVideoBean,smallVideoBean.getPi()+"");
                        }
                        // Updated after the view gets the data, and even when the view is
                        // detached, so the page limit stays current.
                        totalPage = smallVideoBean.getTotalpage();
                    }

                }));

    }

}
