/*
 * Uploads the signed-in user's pending play-history records as a scheduled job, and deletes them
 * from the local store once the server confirms them. scheduleJob registers the job with the
 * system scheduler, and onStartJob hands it to uploadHistory. uploadHistory reads the records
 * through the Recorder made in onCreate, turns them into JSON with buildPayload and posts them in
 * the background. The one pushHistory subscription is cancelled before each upload and on destroy.
 * Each early return and both subscriber callbacks end in jobFinished, so the scheduler can release
 * the job.
 */
package com.m1905.go.sync;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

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

/**
 * JobScheduler and JobService need API 21, so this class is only usable from that level up.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RecordJobService extends JobService {
    /**
     * Local store of records waiting to sync; the anonymous callbacks reach it through
     * getRecorder.
     */
    private Recorder recorder;
    private String pushUrl;
    /**
     * The upload in flight, or null when there is none.
     */
    private Subscription pushHistory;
    /**
     * A fixed id means that scheduling again replaces any pending job with the same id rather than
     * queueing a second one.
     */
    private static final int JOB_ID = 1;

    public static void scheduleJob(Context context) {
        // A null context is skipped without scheduling anything.
        if (null == context) return;

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        ComponentName jobService = new ComponentName(context, RecordJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, jobService);
        // The job does not wait for connectivity; if it runs offline, the post fails and the job
        // just finishes.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
        // Minimum latency and override deadline are both 1000 ms, so the job runs about one second
        // after scheduling whatever the other constraints.
        builder.setMinimumLatency(1000);
        builder.setOverrideDeadline(1000);
        builder.setRequiresDeviceIdle(false);
        jobScheduler.schedule(builder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recorder = new Recorder(this);
        // uploadHistory relies on pushUrl and recorder, so it must only run after onCreate.
        pushUrl = "https://api.example/Mae/add";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps the post's callbacks from running against a destroyed service.
        cancelPush();
    }

    /**
     * Unsubscribes and nulls the field; when nothing is pending, the call does nothing.
     */
    public final void cancelPush() {
        if (pushHistory != null) {
            pushHistory.unsubscribe();
            pushHistory = null;
        }
    }

    /**
     * Returns "" for an empty type, null or empty records, or any exception while building JSON.
     * type is only checked for emptiness and never written out. Example: one record with id 42 and
     * type 7 gives [{"object_id":42,"object_name":"cms-vip","stat":…,"create_time":…,"op":…}].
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
                // Type 7 maps to "cms-vip"; any other type maps to "cms-vod".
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

    public void uploadHistory(final JobParameters params) {
        // Drops any earlier post, so only one upload's callbacks can act on the records.
        cancelPush();

        // With no user there is nothing to upload; false tells the scheduler not to retry.
        if (BaseApplication.getInstance().getCurrentUser() == null) {
            log("历史记录--上传失败，您还未登录");
            jobFinished(params,false);
            return;
        }

        final String userid = BaseApplication.getInstance().getCurrentUser().getUsercode();
        final List<Record> datas = recorder.querySyncRecords(userid, null, null);

        if (datas.isEmpty()) {
            log("历史记录--上传失败，没有新纪录");
            jobFinished(params,false);
            return;
        }
        // Form fields: the user code, the fixed bucket "playlog", and the records as a JSON array
        // string.
        Map<String, String> payload = new HashMap<>();
        payload.put("user_code", userid);
        payload.put("bucket", "playlog");
        payload.put("data", buildPayload(datas, "playlog"));
        // The post runs on the io scheduler and both callbacks run on the main thread, so record
        // deletion and jobFinished happen there.
        pushHistory = HttpPostClient.getInstance()
                .post2(pushUrl,payload, BaseApplication.getInstance().getRequestParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String reponse) {
                        // The raw response goes through AssetReader.decode before it is logged and
                        // before Gson parses it.
                        String responseJson = AssetReader.decode(reponse);
                        logTo(RecordJobService.this,"上传历史记录的结果json==="+responseJson);
                        Gson gson = new GsonBuilder().create();
                        ESynResult result = gson.fromJson(AssetReader.decode(reponse), ESynResult.class);

                        // Success needs res result 0, non-null data with status 0, and a returned
                        // user code equal to the uploaded one. Any other outcome keeps the records
                        // for a later run.
                        if (null == result
                                || result.getRes().getResult() != 0
                                || result.getData()==null
                                || result.getData().getStatus() !=0
                                || TextUtils.isEmpty(result.getData().getUser_code())
                                || !result.getData().getUser_code().equals(userid)
                        ) {
                            logTo(RecordJobService.this,"历史记录--上传失败");
                        } else {
                            // Deletes only the records from this batch, keyed by user, id as a
                            // string and op, so records added after the query stay queued.
                            for (Record record : datas) {
                                getRecorder(RecordJobService.this).deleteSyncRecord(userid, String.valueOf(record.getRecordId()), record.getOp());
                            }

                            logTo(RecordJobService.this,"历史记录--上传成功");
                        }
                        logTo(RecordJobService.this,"stopSelf");
                        // No reschedule is requested; any undeleted records wait until the job is
                        // scheduled again.
                        jobFinished(params,false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logTo(RecordJobService.this,"历史记录--上传失败");
                        // On a network or stream error nothing is deleted and the job ends without
                        // a reschedule.
                        jobFinished(params,false);
                    }
                });

    }

    @Override
    public boolean onStartJob(JobParameters params) {
        uploadHistory(params);
        // true tells the system that work continues asynchronously and the job stays held until
        // jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false means the system does not reschedule the job if it is stopped early.
        return false;
    }

    /**
     * Static helpers that the anonymous callbacks use to reach the service's logger and recorder.
     */
    public static void logTo(RecordJobService recordJobService,String s) {

        recordJobService.log(s);
    }

    public static Recorder getRecorder(RecordJobService recordJobService) {
        return recordJobService.recorder;
    }
}
