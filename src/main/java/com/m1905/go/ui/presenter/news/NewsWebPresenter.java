/*
 * Loads the detail data for one news item by id and hands it to the view. The request runs on the
 * io scheduler and its result arrives on the main thread. The subscription is registered through
 * addSubscribe. Errors reach the view through showError tagged LOAD_DATAS, and normal completion
 * calls the view's complete method.
 */
package com.m1905.go.ui.presenter.news;

import android.content.Context;

import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.featured.NewsWebBean;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.contract.news.NewsWebContract;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class NewsWebPresenter extends BasePresenter<NewsWebContract.View> implements NewsWebContract.Presenter {

    private int PAGE_SIZE = 10;
    private long topicId = -1;
    private Context mContext;

    /**
     * Tag values that go with showError so the view can tell requests apart; loadDatas sends
     * LOAD_DATAS, which is 3.
     */
    public static final int LOAD_COMMENT_TAG = 0;
    public static final int SEND_COMMENT_TAG = 1;
    public static final int SET_COMMENT_VOTE_TAG = 2;
    public static final int LOAD_DATAS = 3;
    public static final int LOAD_VIDEO_SOONURL_TAG = 4;

    /**
     * The context is kept in mContext for the life of the presenter.
     */
    public NewsWebPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void loadDatas(String id) {
            addSubscribe(DataManager.getNewsWebDatas(id)
                    .map(new ExceptionHandler<NewsWebBean>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<NewsWebBean>() {

                        // Runs when the stream ends normally, after onNext has delivered the data.
                        // If the stream fails, showErrorMsg is reached instead.
                        @Override
                        public void onCompleted() {
                            if(mvpView != null){
                                mvpView.complete();
                            }
                        }

                        @Override
                        public void showErrorMsg(String msg) {
                            // The base subscriber handles the message first; only then is the view
                            // told.
                            super.showErrorMsg(msg);
                            if (mvpView != null) {
                                mvpView.showError(new Throwable(msg), LOAD_DATAS);
                            }
                        }

                        @Override
                        public void onNext(NewsWebBean newsWebBean) {
                            if (mvpView != null) {
                                mvpView.loadDatasSuccess(newsWebBean);
                            }
                        }
                    }));

    }

}
