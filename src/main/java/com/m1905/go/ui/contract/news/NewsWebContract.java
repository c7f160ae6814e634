/*
 * Loads a news page's data from a CMS URL string, with errors using the inherited showError.
 */
package com.m1905.go.ui.contract.news;

import com.m1905.go.bean.featured.NewsWebBean;
import com.m1905.go.ui.contract.base.BaseContract;

public interface NewsWebContract {
    interface View extends BaseContract.BaseView {
        void loadDatasSuccess(NewsWebBean newsWebBean);
    }

    interface Presenter  {
        void loadDatas(String cmsUrl);
    }
}
