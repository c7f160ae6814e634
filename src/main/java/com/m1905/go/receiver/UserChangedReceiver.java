/*
 * On a user-change broadcast, moves every play record stored under "m1905" to the current user's
 * code, starts record sync and bumps the stored avatar version. Nothing happens when no user is
 * signed in.
 */
package com.m1905.go.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.m1905.go.BaseApplication;
import com.m1905.go.bean.Record;
import com.m1905.go.db.Recorder;
import com.m1905.go.sync.RecordJobService;
import com.m1905.go.sync.RecordService;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpUtils;

public class UserChangedReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseApplication.getInstance().getCurrentUser() == null) {
            return;
        }
        // 把"m1905"下的播放记录转到当前用户名下，然后触发同步
        Recorder recorder = new Recorder(context);
        String usercode = BaseApplication.getInstance().getCurrentUser().getUsercode();
        // The loop runs over a separate copy, so the deletions made inside it do not affect what
        // it iterates.
        List<Record> tempRecords = new ArrayList<>();
        tempRecords.addAll(recorder.queryRecords("m1905", null));
        for (Record record : tempRecords) {
            recorder.saveRecord(record, usercode, true);
            recorder.deleteRecord("m1905", record.getRecordId(), false);
        }
        tempRecords.clear();

        // Sync uses a scheduled job on API 21 and later, and otherwise starts RecordService with
        // cmd 1. A failure is printed and skipped, so the counter below is still bumped.
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                RecordJobService.scheduleJob(context);
            } else {
                Intent intent1 = new Intent(context, RecordService.class);
                intent1.putExtra("cmd", 1);
                context.startService(intent1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The count starts from 0 when unset, so the first change stores 1.
        SpUtils.putInt("USER_AVATAR_VERSION", SpUtils.getInt("USER_AVATAR_VERSION", 0) + 1);
    }
}
