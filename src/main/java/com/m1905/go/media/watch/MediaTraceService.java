/*
 * Sends log maps to a collection endpoint through a Retrofit client with a Gson converter, using a
 * fixed thread pool sized to the processor count. The constructor builds both the pool and the
 * client. getInstance lazily creates one shared instance, and addTask submits to the pool a
 * runnable that enqueues the upload. onDestroy shuts the pool down.
 */
package com.m1905.go.media.watch;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.m1905.go.http.MediaCollectionApis;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MediaTraceService extends Service {

    public static MediaTraceService mediaTraceService;
    //建立线程池
    private ExecutorService fixedThreadPool = null;
    private MediaCollectionApis mediaCollectionApis = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized MediaTraceService getInstance() {
        if (mediaTraceService == null) {
            mediaTraceService = new MediaTraceService();
        }
        return mediaTraceService;
    }

    /**
     * 提交任务
     */
    public void addTask(final Map<String, String> datas) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The pool thread only submits the call, since Retrofit's enqueue performs the
                // request asynchronously; both callbacks discard the result.
                mediaCollectionApis.getNewspos(datas).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }

                });
            }
        };
        // Once onDestroy has shut the pool down, execute rejects new tasks with
        // RejectedExecutionException.
        fixedThreadPool.execute(task);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws; this service offers no binder.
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
        //销毁线程池
        fixedThreadPool.shutdown();
    }

    public MediaTraceService() {
        fixedThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime()
                .availableProcessors());
        mediaCollectionApis = new Retrofit.Builder()
                .baseUrl("http://log-server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(MediaCollectionApis.class);
    }
}
