/*
 * Search contract, declared as a class rather than an interface. Nested interfaces in a class are
 * only package-visible by default, so both are marked public here.
 */
package com.m1905.go.ui.contract;

import com.m1905.go.bean.SearchHisRecordBean;
import com.m1905.go.bean.movie.SearchHot;
import com.m1905.go.bean.movie.SearchResultBean;

import java.util.List;

public class SearchContract {
    public interface Presenter {
        void getHotSearch();
        /**
         * The int pager picks a result page, and onLoadMoreEnd is a separate view signal alongside
         * onShowData.
         */
        void getData(String content, String sign, int pager);
        void getHistory();
        void deleteHistory();
    }

    public interface View {
        void onShowData(SearchResultBean data);
        void onShowHistory(List<SearchHisRecordBean> data);
        void onShowHotSearch(SearchHot bean);
        void onLoadError(String msg);
        void onLoadMoreEnd();
    }
}
