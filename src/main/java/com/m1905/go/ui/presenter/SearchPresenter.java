/*
 * Runs keyword searches, fetches hot searches and keeps a local search history in SearchHistoryDB.
 * getData starts the network request, then records the word and reloads the history on the calling
 * thread without waiting for the search result. keyword holds the last recorded word so that a
 * search extending it replaces the earlier entry instead of adding another.
 */
package com.m1905.go.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.SearchHisRecordBean;
import com.m1905.go.bean.movie.SearchHot;
import com.m1905.go.bean.movie.SearchResultBean;
import com.m1905.go.db.SearchHistoryDB;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.ui.contract.SearchContract;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements
        SearchContract.Presenter {

    private SearchHistoryDB historyDB;
    /**
     * Last word written to history; it starts null, so the first search never deletes anything.
     */
    private String keyword;

    public SearchPresenter(Context context) {
        historyDB = new SearchHistoryDB(context);
    }

    /**
     * Example: searching "ab" after "a" deletes "a" and stores "ab"; searching "a" after "ab"
     * keeps "ab" and adds "a"; repeating the same word deletes and re-inserts it with a new time.
     */
    private void insertRecord(String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }

        if (!TextUtils.isEmpty(keyword) && word.startsWith(keyword)) {
            // A failed delete is printed and the new word is still inserted.
            try {
                historyDB.deleteSearchHistory(keyword);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        keyword = word;
        insertToDb();
    }

    private void insertToDb (){
        SearchHisRecordBean bean = new SearchHisRecordBean();
        bean.setTitle(keyword);
        // The time is stamped at insert, so each re-insert refreshes it.
        bean.setSearchTime(System.currentTimeMillis());
        historyDB.insertSearchHistory(bean);
    }

    @Override
    public void deleteHistory() {
        historyDB.clearSearchHistory();
    }

    @Override
    public void getData(String word, String pagesize, int pi) {
        addSubscribe(DataManager.getSearchResult(word, pagesize, pi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SearchResultBean>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        if (mvpView != null) {
                            mvpView.onLoadError(msg);
                        }
                    }

                    @Override
                    public void onNext(SearchResultBean searchResultBean) {
                        if (mvpView != null) {
                            mvpView.onShowData(searchResultBean);
                            try {
                                // pi and totalpage arrive as strings; with pi "3" and totalpage
                                // "3" the view is told no more pages remain, and a non-numeric
                                // value is caught so the check is skipped.
                                if (Integer.parseInt(searchResultBean.getPi()) == Integer.parseInt(searchResultBean.getTotalpage())) {
                                    mvpView.onLoadMoreEnd();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));
        // Runs right after the request is started, not after it completes.
        insertRecord(word);
        getHistory();
    }

    @Override
    public void getHistory() {
        // The database read happens here on the calling thread, because just takes an already
        // computed value; only delivery passes through the schedulers.
        addSubscribe(Observable.just(historyDB.getSearchHistory(10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<SearchHisRecordBean>>() {
                    @Override
                    public void onNext(List<SearchHisRecordBean> list) {
                        if (mvpView != null) {
                            mvpView.onShowHistory(list);
                        }
                    }
                }));
    }

    @Override
    public void getHotSearch() {
        // Hot-search failures use the same onLoadError callback as a failed search.
        addSubscribe(DataManager.getSearchHot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SearchHot>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        if (mvpView != null) {
                            mvpView.onLoadError(msg);
                        }
                    }

                    @Override
                    public void onNext(SearchHot searchHot) {
                        if (mvpView != null) {
                            mvpView.onShowHotSearch(searchHot);
                        }
                    }
                }));
    }
}
