package unnamed;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.m1905.go.dm.DownloadItem;

import java.io.File;
import java.util.List;

/**
 * The offline download manager as the download list uses it (DownloadService implements it).
 */
public interface DownloadManager {

    List<DownloadItem> getDownloadItems();

    /** Starts or restarts the item's download; the callback hears its progress. */
    void startDownload(DownloadItem item, RequestCallBack<File> callback);

    void pauseDownload(DownloadItem item);

    /** Stops and removes the items with their files; the callback may be null. */
    void deleteDownloads(List<DownloadItem> items, DeleteCallback.Callback callback);
}
