/*
 * Film library contract: the filter menu comes back as a list, and filtered films come back page
 * by page.
 */
package com.m1905.go.ui.contract.library;

import com.m1905.go.bean.movie.FilterFilmBean;
import com.m1905.go.bean.movie.FilterMenuBean;

import java.util.List;
import java.util.Map;

public interface LibraryContract {
    interface View {
        void onShowFilterMenu(List<FilterMenuBean> data);
        void onShowFilterMovie(FilterFilmBean bean);
        void onLoadError();
        void onLoadMoreEnd();
    }

    interface Presenter {
        void getFilterMenu();
        /**
         * Filter choices travel as a string-to-string map, while sort order and page stay separate
         * ints.
         */
        void getFilterMovie(int orderby, int page, Map<String, String> params);
    }
}
