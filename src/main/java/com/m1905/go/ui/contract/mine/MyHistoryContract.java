/*
 * Watch-history contract: loads Record lists and deletes either one record or a list.
 */
package com.m1905.go.ui.contract.mine;

import com.m1905.go.bean.Record;

import java.util.List;

/**
 * list recycle的contract
 */
public interface MyHistoryContract {
    interface View {
        void onShowData(List<Record> datas);
        void onLoadError();
    }

    interface Presenter {
        void getData();
        /**
         * Deletes a single Record, whereas deleteList takes a whole list.
         */
        void deleteItem(Record record);

        void deleteList(List<Record> listToDel);
    }
}
