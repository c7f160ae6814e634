/*
 * Download list contract covering loading, pausing and resuming single items, and deleting a
 * selection.
 */
package com.m1905.go.ui.contract.mine;

import com.m1905.go.dm.DownloadItem;

import java.util.List;

import unnamed.DeleteCallback;

/**
 * 下载contract
 */

public interface MyDownloadContract {
    interface View {
        void onShowData(List<DownloadItem> data);
        void onUpdate();
        void onLoadError();
    }

    interface Presenter {
        void getData();
        void pause(DownloadItem item);
        void resume(DownloadItem item);
        /**
         * Unlike the other methods, this one reports its outcome to the supplied callback rather
         * than through a View method.
         */
        void deleteList(List<DownloadItem> listSelected, DeleteCallback.Callback callback);
    }
}
