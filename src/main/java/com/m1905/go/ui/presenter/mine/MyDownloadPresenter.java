/*
 * Backs the downloads screen on top of the shared download manager from DownloadService. It lists
 * the stored items, pauses them and deletes them in batches. To resume an item it fetches fresh
 * URLs from the server and picks the one that matches the item's saved definition. Once the URL is
 * set it restarts the download and asks the view to refresh. The manager is fetched once in the
 * constructor and reused by every call.
 */
package com.m1905.go.ui.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import com.m1905.go.R;
import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.movie.DownLoadBean;
import com.m1905.go.dm.DownloadItem;
import com.m1905.go.dm.DownloadService;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.media.Definition;
import com.m1905.go.ui.adapter.mine.MyDownloadAdapter;
import com.m1905.go.ui.contract.mine.MyDownloadContract;

import java.util.List;

import unnamed.DeleteCallback;
import unnamed.DownloadManager;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.ToastUtils;

public class MyDownloadPresenter
        extends BasePresenter<MyDownloadContract.View>
        implements MyDownloadContract.Presenter
{
    private Context context;
    private DownloadManager mDownloadManager;

    public MyDownloadPresenter(Context context)
    {
        this.context = context;
        // Uses the application context so the manager is not tied to the screen that built this
        // presenter.
        mDownloadManager = DownloadService.getInstance(context.getApplicationContext());
    }

    @Override
    public void getData()
    {
        // Does nothing when no view is attached; otherwise the manager's current items are passed
        // straight to the view.
        if (mvpView != null)
        {
            mvpView.onShowData(mDownloadManager.getDownloadItems());
        }
    }

    /**
     * Fetches the download URLs again for a stored item and restarts it with the URL that matches
     * its definition.
     */
    @Override
    public void resume(final DownloadItem item)
    {
        // A null item or an empty download id shows download_toast_error and sends no request.
        if (null == item || TextUtils.isEmpty(item.getDownLoadId())) {
            ToastUtils.showToastText(context.getString(R.string.download_toast_error));
            return;
        }
        // The "0" is sent as the third argument to getDownLoadUrls as it stands.
        addSubscribe(DataManager.getDownLoadUrls(item.getDownLoadId(),
                String.valueOf(item.getType()),
                "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ExceptionHandler<DownLoadBean>())
                .subscribe(new BaseSubscriber<DownLoadBean>() {
                    // Server and network errors are only shown as a toast; super is not called and
                    // the view is not told.
                    @Override
                    public void showErrorMsg(String msg) {
                        ToastUtils.showToastText(msg);
                    }

                    @Override
                    public void onNext(DownLoadBean bean) {
                        String url;
                        // Enum.valueOf throws if the stored definition does not name a Definition
                        // constant. A known constant with no case here falls to default and gets a
                        // null URL.
                        switch (Definition.valueOf(item.getDefinition())) {
                            case FHD:
                                url = bean.getD_sdUrl();
                                break;
                            case HD:
                                url = bean.getD_hdUrl();
                                break;
                            case SD:
                                url = bean.getD_soonUrl();
                                break;
                            default:
                                url = null;
                                break;
                        }
                        // An empty or null URL shows download_invalid and leaves the item
                        // unchanged.
                        if(TextUtils.isEmpty(url)){
                            ToastUtils.showToastText(MyDownloadPresenter.this.context.getString(R.string.download_invalid));
                            return;
                        }
                        // The new URL is stored on the item before the restart, so startDownload
                        // uses it.
                        item.setUrl(url);
                        updateDownloads(item);
                    }
                }));
    }

    /**
     * Restarts a download that is still marked as connecting and refreshes the view.
     *
     * @param item
     */
    private void updateDownloads(DownloadItem item)
    {
        // Only items still flagged as connecting are restarted. Others are left alone and the view
        // is not refreshed.
        if (item == null)
            return;
        if (item.isConnecting())
        {
            // The flag is cleared before startDownload, so the same item is not restarted twice.
            item.setIsConnecting(false);
            mDownloadManager.startDownload(item, new MyDownloadAdapter.DownloadingCallback());
            if (mvpView != null)
            {
                mvpView.onUpdate();
            }
        }
    }

    @Override
    public void pause(DownloadItem item)
    {
        mDownloadManager.pauseDownload(item);
    }


    /**
     * Hands the whole list to the manager, which reports completion through the given callback.
     */
    @Override
    public void deleteList(List<DownloadItem> items, DeleteCallback.Callback callback)
    {
        mDownloadManager.deleteDownloads(items, callback);
    }
}
