// Stand-in for xUtils 2 com.lidroid.xutils.http.HttpHandler: one file download. It runs on a
// background thread with java.net.HttpURLConnection and reports State changes and callbacks on the
// main thread. cancel()/pause() stop it and keep the partial file, so a new download with
// autoResume continues from there.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler<T> implements Runnable {

    public enum State {
        WAITING, STARTED, LOADING, SUCCESS, FAILURE, CANCELLED
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final File target;
    private final boolean autoResume;
    private final boolean autoRename;
    private volatile RequestCallBack<T> callBack;
    private volatile State state = State.WAITING;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    public HttpHandler(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<T> callBack) {
        this.url = url;
        this.target = new File(target);
        this.autoResume = autoResume;
        this.autoRename = autoRename;
        this.callBack = callBack;
    }

    public State getState() {
        return state;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public RequestCallBack<T> getRequestCallBack() {
        return callBack;
    }

    public void setRequestCallBack(RequestCallBack<T> callBack) {
        this.callBack = callBack;
    }

    /** Stops the download; onCancelled follows on the main thread. Finished downloads stay as they are. */
    public void cancel() {
        if (cancelled || state == State.SUCCESS || state == State.FAILURE) {
            return;
        }
        cancelled = true;
        state = State.CANCELLED;
        HttpURLConnection c = connection;
        if (c != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    c.disconnect();
                }
            }).start();
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                RequestCallBack<T> cb = callBack;
                if (cb != null) {
                    cb.onCancelled();
                }
            }
        });
    }

    /** Same as cancel: the partial file stays for a later resumed download. */
    public void pause() {
        cancel();
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        post(State.STARTED, 0, 0, null, null);
        try {
            long existing = autoResume && target.isFile() ? target.length() : 0;
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            if (existing > 0) {
                c.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int code = c.getResponseCode();
            if (code == 416 && existing > 0) {
                // the partial file already holds everything
                finish(c, code, existing, existing);
                return;
            }
            if (code >= 300) {
                throw new HttpException(code, c.getResponseMessage());
            }
            boolean append = existing > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                existing = 0;
            }
            long length = c.getContentLengthLong();
            long total = length < 0 ? -1 : length + existing;
            File dir = target.getAbsoluteFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            long current = existing;
            long lastReport = System.currentTimeMillis();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(target, append)) {
                byte[] buf = new byte[8192];
                int n;
                while (!cancelled && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    current += n;
                    RequestCallBack<T> cb = callBack;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= (cb == null ? 1000 : cb.getRate())) {
                        lastReport = now;
                        post(State.LOADING, total, current, null, null);
                    }
                }
            }
            if (cancelled) {
                return;
            }
            finish(c, code, total < 0 ? current : total, current);
        } catch (HttpException e) {
            post(State.FAILURE, 0, 0, null, e);
        } catch (IOException | RuntimeException e) {
            if (!cancelled) {
                post(State.FAILURE, 0, 0, null, new HttpException(String.valueOf(e.getMessage()), e));
            }
        } finally {
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void finish(HttpURLConnection c, int code, long total, long current) throws IOException {
        post(State.LOADING, total, current, null, null);
        File result = target;
        String disposition = c.getHeaderField("Content-Disposition");
        int at = disposition == null ? -1 : disposition.indexOf("filename=");
        if (autoRename && at >= 0) {
            String name = disposition.substring(at + 9).replace("\"", "").trim();
            name = new File(name).getName();
            File renamed = new File(target.getAbsoluteFile().getParentFile(), name);
            if (!name.isEmpty() && target.renameTo(renamed)) {
                result = renamed;
            }
        }
        post(State.SUCCESS, total, current, new ResponseInfo<T>((T) result, code, c.getResponseMessage()), null);
    }

    /** Sets the state and calls the matching callback on the main thread, unless cancelled meanwhile. */
    private void post(final State newState, final long total, final long current,
                      final ResponseInfo<T> info, final HttpException error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                state = newState;
                RequestCallBack<T> cb = callBack;
                if (cb == null) {
                    return;
                }
                switch (newState) {
                    case STARTED:
                        cb.onStart();
                        break;
                    case LOADING:
                        cb.onLoading(total, current, false);
                        break;
                    case SUCCESS:
                        cb.onSuccess(info);
                        break;
                    case FAILURE:
                        cb.onFailure(error, error.getMessage());
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
