/*
 * Shows and deletes the play-history records kept in the local Recorder store. Records are tied to
 * the signed-in user's usercode, or to a fixed default id when no one is signed in. The user is
 * read once, when the presenter is built.
 */
package com.m1905.go.ui.presenter.mine;

import android.content.Context;

import com.m1905.go.BaseApplication;
import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.Record;
import com.m1905.go.db.Recorder;
import com.m1905.go.ui.contract.mine.MyHistoryContract;

import java.util.List;

public class MyHistoryPresenter
        extends BasePresenter<MyHistoryContract.View>
        implements MyHistoryContract.Presenter {

    private Recorder recorder;
    private String userId;

    public MyHistoryPresenter(Context context) {
        recorder = new Recorder(context);

        // Default id used when no user is signed in at construction. A later sign-in does not
        // change it for this presenter.
        userId = "m1905";

        if (BaseApplication.getInstance().getCurrentUser() != null) {
            userId = BaseApplication.getInstance().getCurrentUser().getUsercode();
        }

    }

    /**
     * Queries every record for the user, with null as the second filter, and hands them to the
     * view.
     */
    @Override
    public void getData() {

        //获取所有

        List<Record> records = recorder.queryRecords(userId, null);

        mvpView.onShowData(records);

    }

    @Override
    public void deleteItem(Record record) {
        // The record id is turned into a string. The last flag is true only for a signed-in user,
        // that is, when the id differs from the default.
        recorder.deleteRecord(userId, "" + record.getRecordId(), !"m1905".equals(userId));
    }

    /**
     * Deletes one record at a time in list order. An empty list does nothing.
     */
    @Override
    public void deleteList(List<Record> records) {
        for (Record record : records) {
            deleteItem(record);
        }
    }

}
