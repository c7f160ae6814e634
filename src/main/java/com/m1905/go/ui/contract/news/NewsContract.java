/*
 * News list contract that is paged by int with a category filter.
 */
package com.m1905.go.ui.contract.news;

import com.m1905.go.bean.featured.NewsBean;

public interface NewsContract {
    interface Presenter {
        void getDatas(int page, int category);
    }

    interface View {
        /**
         * The category comes back as a String, although getDatas took it as an int.
         */
        void onShowDatas(NewsBean newsBean, String category);
        void onLoadMoreEnd();
        void onLoadError();
    }
}
