/*
 * Does the play-history sync as a started Service: pending records for the current user are posted
 * to the server and deleted locally once the server confirms them. onCreate calls initialize to
 * build the Recorder and set the URLs before any command is handled. onStartCommand reads an int
 * "cmd" extra and passes it to handleCommand. uploadHistory cancels any earlier post, sends the
 * batch built by buildPayload, and calls stopSelf on every early return and in both callbacks.
 * onDestroy cancels the pull and push subscriptions.
 */
package com.m1905.go.sync;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.m1905.go.BaseApplication;
import com.m1905.go.bean.ESynResult;
import com.m1905.go.bean.Record;
import com.m1905.go.db.Recorder;
import com.m1905.go.util.HttpPostClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AssetReader;
import unnamed.LogUtils2;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.Subscription;

public class RecordService extends Service {
    /**
     * Local sync store used to read pending records and delete confirmed ones; the callbacks reach
     * it through getRecorder.
     */
    private Recorder recoder;
    private String pullUrl;
    private String pushUrl;
    /**
     * Each Subscription field holds an in-flight request, or null when none is running.
     */
    private Subscription pullHistory;
    private Subscription pullCollect;
    private Subscription pushHistory;
    private Subscription pushCollect;

    public void initialize() {
        // Uses the application context, so the Recorder does not hold the service itself.
        recoder = new Recorder(this.getApplicationContext());

        pullUrl = "https://api.example/Mae/query";
        pushUrl = "https://api.example/Mae/add";
    }

    /**
     * Unsubscribes and nulls the field, so a second call with nothing pending does nothing.
     */
    public final void cancelPull() {

        if (pullHistory != null) {
            pullHistory.unsubscribe();
            pullHistory = null;
        }
    }

    public final void cancelPush() {
        if (pushHistory != null) {
            pushHistory.unsubscribe();
            pushHistory = null;
        }
    }

    public void uploadHistory() {
        // Cancelling first means a repeated command replaces the earlier post instead of running
        // two uploads against the same records.
        cancelPush();

        // Without a signed-in user the service stops itself at once.
        if (BaseApplication.getInstance().getCurrentUser() == null) {
            log("历史记录--上传失败，您还未登录");
            stopSelf();
            return;
        }

        final String userid = BaseApplication.getInstance().getCurrentUser().getUsercode();
        final List<Record> datas = recoder.querySyncRecords(userid, null, null);

        // No pending records also ends the service right away.
        if (datas.isEmpty()) {
            log("历史记录--上传失败，没有新纪录");
            stopSelf();
            return;
        }
        // Form fields sent: the user code, the fixed bucket "playlog", and the JSON array string
        // from buildPayload.
        Map<String, String> payload = new HashMap<>();
        payload.put("user_code", userid);
        payload.put("bucket", "playlog");
        payload.put("data", buildPayload(datas, "playlog"));
        // The request runs on the io scheduler; the callbacks come back on the main thread, where
        // stopSelf and the deletes run.
        pushHistory = HttpPostClient.getInstance()
                .post2(pushUrl,payload, BaseApplication.getInstance().getRequestParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String reponse) {
                        // The response is passed through AssetReader.decode before logging and
                        // again before Gson parses it into ESynResult.
                        String responseJson = AssetReader.decode(reponse);
                        logTo(RecordService.this,"上传历史记录的结果json==="+responseJson);
                        Gson gson = new GsonBuilder().create();
                        ESynResult result = gson.fromJson(AssetReader.decode(reponse), ESynResult.class);

                        // Counts as success only when res result is 0, data is present with status
                        // 0, and the returned user code matches the uploaded one; otherwise
                        // nothing is deleted.
                        if (null == result
                                || result.getRes().getResult() != 0
                                || result.getData()==null
                                || result.getData().getStatus() !=0
                                || TextUtils.isEmpty(result.getData().getUser_code())
                                || !result.getData().getUser_code().equals(userid)
                        ) {
                            logTo(RecordService.this,"历史记录--上传失败");
                        } else {
                            // Deletes each uploaded record by user, id as a string and op, so rows
                            // queued after the query survive.
                            for (Record record : datas) {
                                getRecorder(RecordService.this).deleteSyncRecord(userid, String.valueOf(record.getRecordId()), record.getOp());
                            }

                            logTo(RecordService.this,"历史记录--上传成功");
                        }
                        logTo(RecordService.this,"stopSelf");
                        // The service stops after each response, success or failure.
                        stopSelf();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logTo(RecordService.this,"历史记录--上传失败");
                        logTo(RecordService.this,"stopSelf");
                        // A failed request also stops the service and leaves all records in place
                        // for a later command.
                        stopSelf();
                    }
                });

    }

    /**
     * Gives "" when type is empty, records are null or empty, or JSON building throws. Example: a
     * record with type 7 gets object_name "cms-vip"; any other type gets "cms-vod". type is never
     * written out.
     */
    public final String buildPayload(List<Record> datas, String type) {
        if (TextUtils.isEmpty(type) || null == datas || datas.isEmpty()) {
            return "";
        }

        try {
            JSONArray jsonArray = new JSONArray();
            for (Record record : datas) {
                JSONObject object = new JSONObject();
                object.put("object_id", record.getRecordId());
                if (record.getType()==7){
                    object.put("object_name", "cms-vip");
                }else
                    object.put("object_name", "cms-vod");
                object.put("stat", record.getWatchTime());
                object.put("create_time", record.getCreateTime());
                object.put("op", record.getOp());
                jsonArray.put(object);
            }

            return jsonArray.toString();
        } catch (Exception ignored) {
        }
        return "";
    }

    public final void log(String msg) {

        LogUtils2.log("RecordService:" + msg);
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate so the recorder and URLs are set before any command arrives.
        initialize();

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which happens when the system restarts the service, or an intent with no
        // extras falls back to cmd 1.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        int cmd = 1;
        if (bundle != null && bundle.containsKey("cmd")) {
            cmd = bundle.getInt("cmd", cmd);
        }

        handleCommand(cmd);
        // Uses the default restart behavior; each start command may begin a new upload.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Commands 101 and 1 both start an upload; any other value does nothing and leaves the service
     * running.
     */
    public void handleCommand(int cmd) {
        switch (cmd) {
            case 101:
                uploadHistory();
                break;
            case 1:
                uploadHistory();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy keeps callbacks from calling stopSelf or touching the
        // recorder after teardown.
        cancelPull();
        cancelPush();
        super.onDestroy();
    }

    public static void logTo(RecordService recordService,String s) {

        recordService.log(s);
    }

    public static Recorder getRecorder(RecordService recordService) {
        return recordService.recoder;
    }
}
