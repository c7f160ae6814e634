/*
 * Message list contract that loads by int page and signals load errors and the end of paging.
 */
package com.m1905.go.ui.contract.mine;

import com.m1905.go.bean.mine.MyMsgBean;

public interface MyMsgContract {
    interface View {
        void onShowData(MyMsgBean myMsgBean);
        void onLoadError(String msg);
        void onLoadMoreEnd();
    }

    interface Presenter{
        void getData(int page);
    }
}
