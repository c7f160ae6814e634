/*
 * Delivers playback log maps to the collection server in the background. Callers use the static
 * addTask, which skips maps without a cid, wraps the map in a SerializableMap and starts this
 * IntentService with it as an extra. IntentService hands the intents one at a time, on its worker
 * thread, to onHandleIntent. That method unwraps the map and enqueues it through RetrofitHelper's
 * MediaCollectionApis. Responses and failures are ignored, so a failed upload is not retried.
 */
package com.m1905.go.media.watch;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.m1905.go.bean.SerializableMap;
import com.m1905.go.http.MediaCollectionApis;
import com.m1905.go.http.RetrofitHelper;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.LogUtils2;
import unnamed.StringUtils;

public class MediaUploadService extends IntentService {
    private static final String ACTION_UPLOAD_LOG = "com.m1905.mobilefree.media.watch.ACTION_UPLOAD_LOG";

    public static final String EXTRA_UPLOAD_LOG = "com.m1905.mobilefree.media.watch..extra.EXTRA_UPLOAD_LOG";

    private ExecutorService fixedThreadPool = null;

    private MediaCollectionApis mediaCollectionApis = null;

    public MediaUploadService() {
        super("MediaUploadService");
    }

    /**
     * datas must be non-null because it is logged before the cid check; a missing or empty cid
     * returns without starting the service.
     */
    public static void addTask(Context context, Map<String, String> datas) {
        LogUtils2.d("MediaUploadService addTask = " + datas.toString() + " StringUtil.isEmpty(datas.get(\"cid\") = " + StringUtils.isEmpty(datas.get("cid")));
        if (StringUtils.isEmpty(datas.get("cid"))) {
            return;
        }
        SerializableMap data = new SerializableMap();
        data.setMap(datas);
        Intent intent = new Intent(context, MediaUploadService.class);
        intent.putExtra(EXTRA_UPLOAD_LOG, data);
        context.startService(intent);
        LogUtils2.d("MediaUploadService addTask over = " + datas.toString());
    }

    /**
     * 提交任务
     */
    private void uploadLog(final Map<String, String> datas) {
        if (datas == null) {
            return;
        }
        // enqueue runs the call asynchronously, so onHandleIntent returns before the request
        // completes.
        RetrofitHelper.getMediaCollectionApis().getNewspos(datas).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }

        });

    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws; addTask starts the service with startService instead.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        LogUtils2.d("MediaUploadService onHandleIntent");
        if (intent != null) {
            LogUtils2.d("MediaUploadService onHandleIntent = ");
            intent.getAction();
            // Without the extra the result is null, and the intent is dropped.
            SerializableMap data = (SerializableMap) intent.getSerializableExtra(EXTRA_UPLOAD_LOG);
            if (data != null) {
                LogUtils2.d("MediaUploadService data.getMap() = " + data.getMap().toString());
                uploadLog(data.getMap());
            }
        }
    }
}
