/*
 * Groups the download manager's callback types. For each event, Wrapper first updates the shared
 * DownloadItem's state, length, progress, path or error, then runs onChanged, and only then
 * forwards the event. A screen reacting to the event therefore already sees the updated item. The
 * screen callback may be null or be replaced through setCallback while the download runs. While it
 * is null, events still update the item but are not forwarded.
 */
package unnamed;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.m1905.go.dm.DownloadItem;

import java.io.File;

/**
 * Callbacks of the download manager: Callback hears a batch delete, OnDeleteListener is the form
 * the screens implement, and Wrapper is the download callback the manager installs on each
 * running download to keep its item up to date before handing each event on to the screen's
 * callback.
 */
public final class DeleteCallback {

    private DeleteCallback() {
    }

    public interface Callback {
        void onStart();

        void onRemoving(int index, int total);

        void onCompleted();
    }

    public interface OnDeleteListener extends Callback {
    }

    public static class Wrapper extends RequestCallBack<File> {
        private final DownloadItem item;
        private final Runnable onChanged;
        /**
         * Not final, so setCallback can replace or clear it while the download runs.
         */
        private RequestCallBack<File> callback;

        /**
         * @param onChanged run after every change of the item, so the manager can store it
         */
        public Wrapper(DownloadItem item, RequestCallBack<File> callback, Runnable onChanged) {
            this.item = item;
            this.callback = callback;
            this.onChanged = onChanged;
        }

        public RequestCallBack<File> getCallback() {
            return callback;
        }

        public void setCallback(RequestCallBack<File> callback) {
            this.callback = callback;
        }

        @Override
        public void setUserTag(Object userTag) {
            super.setUserTag(userTag);
            // Copies the tag onto the screen callback too, so the tag it reports matches the
            // wrapper's.
            if (callback != null) {
                callback.setUserTag(userTag);
            }
        }

        @Override
        public void onStart() {
            item.setState(HttpHandler.State.STARTED);
            onChanged.run();
            if (callback != null) callback.onStart();
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            item.setState(HttpHandler.State.LOADING);
            // Length and progress take the total and current byte counts that the library reports
            // with this event.
            item.setLength(total);
            item.setProgress(current);
            onChanged.run();
            if (callback != null) callback.onLoading(total, current, isUploading);
        }

        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            item.setState(HttpHandler.State.SUCCESS);
            // The downloaded file's size overwrites both length and progress, so the item reads as
            // complete. With no file, the last reported values stay.
            if (responseInfo.result != null) {
                item.setPath(responseInfo.result.getAbsolutePath());
                item.setLength(responseInfo.result.length());
                item.setProgress(responseInfo.result.length());
            }
            onChanged.run();
            if (callback != null) callback.onSuccess(responseInfo);
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            item.setState(HttpHandler.State.FAILURE);
            // A null error is stored as code -1.
            item.setErrorCode(error == null ? -1 : error.getExceptionCode());
            item.setError(msg);
            onChanged.run();
            if (callback != null) callback.onFailure(error, msg);
        }

        @Override
        public void onCancelled() {
            item.setState(HttpHandler.State.CANCELLED);
            onChanged.run();
            if (callback != null) callback.onCancelled();
        }
    }
}
