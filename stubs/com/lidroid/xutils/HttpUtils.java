// Stand-in for xUtils 2 (com.lidroid.xutils.HttpUtils): only file downloads, each run on a small
// background pool with java.net.HttpURLConnection; callbacks come on the main thread.
package com.lidroid.xutils;

import com.lidroid.xutils.http.DownHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {

    /** At most three downloads run at once; the others wait in State.WAITING. */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "xutils-download");
            t.setDaemon(true);
            return t;
        }
    });

    public DownHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
        return download(url, target, false, false, callBack);
    }

    public DownHandler<File> download(String url, String target, boolean autoResume, RequestCallBack<File> callBack) {
        return download(url, target, autoResume, false, callBack);
    }

    /**
     * Downloads url into target. autoResume continues a partial target file with a Range request;
     * autoRename renames the finished file after the server's Content-Disposition file name.
     */
    public DownHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
                                      RequestCallBack<File> callBack) {
        DownHandler<File> handler = new DownHandler<File>(url, target, autoResume, autoRename, callBack);
        POOL.execute(handler);
        return handler;
    }
}
