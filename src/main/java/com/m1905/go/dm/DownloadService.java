/*
 * A single shared instance keeps the app's DownloadItem list and starts, pauses and deletes the
 * downloads in it. startDownload builds an item and hands it to HttpUtils with a callback wrapper.
 * That wrapper also receives saveTask, so the callback side can trigger a save. pauseDownload and
 * deleteDownloads cancel the running handlers, and deleteDownloads also removes files. Each of
 * these operations ends by rewriting the whole list to downloads.json, and the constructor reads
 * that file back.
 */
package com.m1905.go.dm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.DeleteCallback;
import unnamed.DirUtils;
import unnamed.DownloadManager;

/**
 * The app's offline download manager. Each film has at most one item; its file is fetched with
 * the xUtils HTTP download into the app's download folder. The item list with each item's state
 * is stored as JSON after every change, so it survives a restart; downloads that were running then
 * come back paused.
 */
public class DownloadService implements DownloadManager {

    /**
     * Created lazily by getInstance; nothing here resets it.
     */
    private static DownloadService instance;

    private final Context context;
    private final File store;
    private final File dir;
    private final HttpUtils http = new HttpUtils();
    private final List<DownloadItem> items = new ArrayList<>();
    private final Gson gson = new Gson();

    private final Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            save();
        }
    };

    public static synchronized DownloadService getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton does not hold an Activity alive.
            instance = new DownloadService(context.getApplicationContext());
        }
        return instance;
    }

    private DownloadService(Context context) {
        this.context = context;
        File root = context.getExternalFilesDir(null);
        // Falls back to internal storage when getExternalFilesDir returns null, for example when
        // external storage is not mounted.
        dir = new File(root != null ? root : context.getFilesDir(), "download");
        // The list file always lives in internal storage, even when the downloaded files go to
        // external storage.
        store = new File(context.getFilesDir(), "downloads.json");
        // Runs inside getInstance, so the first call reads the file on the calling thread.
        load();
    }

    private void load() {
        // No saved list exists yet, for example on first launch, so the list starts empty.
        if (!store.isFile()) {
            return;
        }
        try (Reader r = new InputStreamReader(new FileInputStream(store), StandardCharsets.UTF_8)) {
            List<DownloadItem> saved = gson.fromJson(r, new TypeToken<List<DownloadItem>>() {
            }.getType());
            if (saved != null) {
                for (DownloadItem item : saved) {
                    // Handlers are not saved, so an item saved mid-download would look active with
                    // nothing running; CANCELLED lets the user start it again.
                    if (item.getState() != HttpHandler.State.SUCCESS && item.getState() != HttpHandler.State.FAILURE) {
                        item.setState(HttpHandler.State.CANCELLED);
                    }
                    items.add(item);
                }
            }
        } catch (Exception e) {
            // A corrupt or unreadable file is only logged; because parsing fails before any item
            // is added, the list stays empty.
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so two saves cannot interleave their writes to the same file; each call
     * rewrites the full list.
     */
    private synchronized void save() {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(store), StandardCharsets.UTF_8)) {
            gson.toJson(items, w);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<DownloadItem> getDownloadItems() {
        // Returns a new list, so callers cannot add or remove entries, but the items are the same
        // objects, so changes to them show up here.
        return new ArrayList<>(items);
    }

    public int getDownloadCount() {
        return items.size();
    }

    /** The film's download in any state, or null. */
    public DownloadItem getDownloadItem(String filmId) {
        for (DownloadItem item : items) {
            // Items with a null film id never match, and a null filmId argument matches nothing,
            // because equals(null) is false.
            if (item.getFilmId() != null && item.getFilmId().equals(filmId)) {
                return item;
            }
        }
        return null;
    }

    /** The film's finished download, or null. */
    public DownloadItem getLocalDownloadItem(String filmId) {
        DownloadItem item = getDownloadItem(filmId);
        return item != null && item.getState() == HttpHandler.State.SUCCESS ? item : null;
    }

    public boolean isDownloaded(String filmId) {
        // True for an item in any state, not only finished ones; getLocalDownloadItem is the check
        // for a finished download.
        return getDownloadItem(filmId) != null;
    }

    /**
     * Adds the film's download and starts it. A film already in the list is left as it is.
     */
    public void startDownload(String filmId, int type, int bmonth, String title, String img, String url,
                              int definition, RequestCallBack<File> callback, String url_router, String downloadId) {
        // Because any existing item counts, a paused or failed film is neither re-added nor
        // restarted here, and the callback is never called.
        if (isDownloaded(filmId)) {
            return;
        }
        DownloadItem item = new DownloadItem();
        item.setFilmId(filmId);
        item.setType(type);
        item.setBmonth(bmonth);
        item.setTitle(title);
        item.setImg(img);
        item.setUrl(url);
        item.setDefinition(definition);
        item.setUrl_router(url_router);
        item.setDownLoadId(downloadId);
        // For example, film 123 at definition 2 goes to dir/123_2.mp4; the one-item-per-film check
        // means only one definition of a film is ever stored.
        item.setPath(new File(dir, filmId + "_" + definition + ".mp4").getAbsolutePath());
        items.add(item);
        startDownload(item, callback);
    }

    @Override
    public void startDownload(DownloadItem item, RequestCallBack<File> callback) {
        // The old callback is detached before cancelling, so the cancelled request does not report
        // to the listener any more.
        if (item.getHandler() != null) {
            item.getHandler().setRequestCallBack(null);
            item.getHandler().cancel();
        }
        // Clearing state and error means a restarted failed item does not keep showing its old
        // error.
        item.setState(HttpHandler.State.WAITING);
        item.setErrorCode(0);
        item.setError("");
        DeleteCallback.Wrapper wrapper = new DeleteCallback.Wrapper(item, callback, saveTask);
        // The item's resume flag decides whether the download continues the partial file at its
        // path or starts over.
        item.setHandler(http.download(item.getUrl(), item.getPath(), item.isResume(), false, wrapper));
        save();
    }

    @Override
    public void pauseDownload(DownloadItem item) {
        if (item.getHandler() != null) {
            item.getHandler().cancel();
        }
        // A finished item keeps SUCCESS, so pausing it does not make it look unfinished.
        if (item.getState() != HttpHandler.State.SUCCESS) {
            item.setState(HttpHandler.State.CANCELLED);
        }
        save();
    }

    @Override
    public void deleteDownloads(List<DownloadItem> list, DeleteCallback.Callback callback) {
        // A null list does nothing, and the callback is not called at all.
        if (list == null) {
            return;
        }
        if (callback != null) callback.onStart();
        int i = 0;
        for (DownloadItem target : list) {
            Iterator<DownloadItem> it = items.iterator();
            while (it.hasNext()) {
                DownloadItem item = it.next();
                // Matches by identity or by film id, so a different object for the same film still
                // removes the stored entry.
                if (item == target || item.getFilmId() != null && item.getFilmId().equals(target.getFilmId())) {
                    if (item.getHandler() != null) {
                        item.getHandler().setRequestCallBack(null);
                        item.getHandler().cancel();
                    }
                    // Removes the partial or finished file along with the entry.
                    DirUtils.deleteFile(item.getPath());
                    it.remove();
                }
            }
            // Counts entries of the given list whether or not each one matched; deleting 5 reports
            // 1 of 5 through 5 of 5.
            if (callback != null) callback.onRemoving(++i, list.size());
        }
        // Saves once after all removals rather than once per item.
        save();
        if (callback != null) callback.onCompleted();
    }
}
