/*
 * Shows downloads as rows with a poster, a title, status text and a progress bar. In edit mode a
 * tap toggles the row in a selection set instead of opening it. On each bind, when the item's
 * download handler holds a DeleteCallback.Wrapper, a DownloadingCallback is put in it, and that
 * callback rebinds the row on every download event. Speed text comes from comparing the byte count
 * with the one stored at the previous bind. Selection changes are reported as a count, and
 * delete() removes the selected items and returns them.
 */
package com.m1905.go.ui.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.DownHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.m1905.go.R;
import com.m1905.go.dm.DownloadItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DeleteCallback;
import unnamed.ImageLoader;
import unnamed.NetworkUtil;
import unnamed.StringUtils;

public class MyDownloadAdapter extends BaseQuickAdapter<DownloadItem, BaseViewHolder> {

    private Context context;
    private boolean isEdit;
    private OnCheckChangeListener onCheckChangeListener;
    private OnItemClickListener onItemClickListener;


    /**
     * Maps a film id to the byte count seen at the last STARTED or LOADING bind; the next LOADING
     * bind subtracts it to get the displayed rate.
     */
    private Map<String, Long> lastProgressMap = new HashMap<>();
    /**
     * Membership goes by DownloadItem's equals and hashCode, and the set outlives rebinding, so
     * convert restores each row's check icon from it.
     */
    private Set<DownloadItem> checkedSet = new HashSet<>();

    public MyDownloadAdapter(Context context) {
        super(R.layout.item_my_download);
        this.context = context;
    }

    /**
     * A layout resource id serves as the tag key for the row's holder, since View.setTag(int,
     * Object) accepts only resource ids as keys.
     */
    private int getTagKey() {
        return R.layout.item_my_download;
    }


    /**
     * Reads the item and holder that convert stored on the row view. In edit mode it flips the
     * item in checkedSet and redraws only its icon, which also reports the new count. Otherwise it
     * passes the holder's current adapter position to the item click listener.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DownloadItem item = (DownloadItem) v.getTag();
            BaseViewHolder holder = (BaseViewHolder) v.getTag(getTagKey());
            if (isEdit) {
                ImageView checkView = holder.getView(R.id.iv_check);
                boolean isChecked = checkedSet.contains(item);
                if (isChecked) {
                    checkedSet.remove(item);
                } else {
                    checkedSet.add(item);
                }
                isChecked = !isChecked;
                updateCheckStatus(checkView, isChecked);
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), item);
                }
            }
        }

    };

    private void checkChangeCallback() {
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onChanged(checkedSet.size());
        }
    }

    @Override
    public void convert(BaseViewHolder helper, DownloadItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView ivImg = helper.getView(R.id.iv_poster);
        ImageLoader.load(context, item.getImg(), ivImg);
        ImageView ivCheck = helper.getView(R.id.iv_check);

        boolean checked = checkedSet.contains(item);

        // The icon image is refreshed from checkedSet even when hidden, so a recycled row never
        // shows another item's state. updateCheckStatus also reports the count, so the listener
        // hears from every bind.
        ivCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        updateCheckStatus(ivCheck, checked);
        helper.itemView.setTag(item);
        helper.itemView.setTag(getTagKey(), helper);
        helper.itemView.setOnClickListener(onClick);

        updateDownloadInfo(helper, item);

        //requestCallBack
        DownHandler<File> handler = item.getHandler();
        if (handler != null) {
            RequestCallBack<File> requestCallBack = handler.getRequestCallBack();

            // An existing DownloadingCallback is reused and only retargeted, because recycling and
            // list changes alter the position it must refresh.
            if (requestCallBack instanceof DeleteCallback.Wrapper) {
                DeleteCallback.Wrapper wrapper = (DeleteCallback.Wrapper) requestCallBack;
                if (wrapper.getCallback() == null ||
                        !(wrapper.getCallback() instanceof DownloadingCallback)) {
                    DownloadingCallback downloadingCallback = new DownloadingCallback();
                    downloadingCallback.setPosition(helper.getAdapterPosition());
                    downloadingCallback.setAdapter(MyDownloadAdapter.this);
                    wrapper.setCallback(downloadingCallback);
                } else {
                    DownloadingCallback callback = (DownloadingCallback) wrapper.getCallback();
                    callback.setPosition(helper.getAdapterPosition());
                    callback.setAdapter(MyDownloadAdapter.this);
                }
            }
            // The user tag gets the current adapter position on every bind that has a handler,
            // whether or not a wrapper was found.
            requestCallBack.setUserTag(helper.getAdapterPosition());
        }
    }

    private void updateCheckStatus(ImageView checkView, boolean checked) {
        if (checked) {
            checkView.setImageResource(R.drawable.zheng_ic_xuanzhong);
        } else {
            checkView.setImageResource(R.drawable.zheng_ic_moren);
        }
        checkChangeCallback();
    }

    private void updateDownloadInfo(BaseViewHolder helper, DownloadItem item) {
        helper.setVisible(R.id.iv_state, false);

        TextView tvRate = helper.getView(R.id.tv_rate);
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvRate.setVisibility(View.VISIBLE);

        // For unfinished states the title is limited to one line and the bar and total size are
        // shown; SUCCESS reverses these settings below.
        if (item.getState() != DownHandler.State.SUCCESS) {
            tvTitle.setMaxLines(1);
            helper.setVisible(R.id.progressbar, true);
            helper.setText(R.id.tv_progress, StringUtils.formatSize(item.getLength()));
        }

        switch (item.getState()) {
            case WAITING:
                tvRate.setText(R.string.download_status_waiting);
                break;
            case STARTED:
                tvRate.setText(R.string.download_status_started);

                ProgressBar progressBar = helper.getView(R.id.progressbar);
                // Estimates the bytes done from the bar as last drawn: progress 250 of max 1000 on
                // a 4,000,000-byte file gives 1,000,000. An empty bar falls back to the item's own
                // progress, and the result becomes the baseline for the first LOADING rate.
                long tempProgress = (long) (((float) progressBar.getProgress() / progressBar.getMax()) * item.getLength());
                if (tempProgress <= 0) {
                    tempProgress = item.getProgress();
                }
                lastProgressMap.put(item.getFilmId(), tempProgress);
                break;
            case LOADING:
                Long oldProgress = lastProgressMap.get(item.getFilmId());
                long temp = oldProgress == null ? 0 : oldProgress;
                // Rate is the byte difference since the previous bind, not divided by elapsed
                // time: 1,300,000 now after a stored 1,000,000 shows 300,000 formatted. A missing
                // baseline counts as 0, and a negative difference shows as 0.
                long rate = item.getProgress() - temp;
                if (rate <= 0) {
                    rate = 0;
                }
                tvRate.setText(String.format(context.getString(R.string.download_rate), StringUtils.formatSize(rate)));

                lastProgressMap.put(item.getFilmId(), item.getProgress());
                break;
            case SUCCESS:
                tvTitle.setMaxLines(2);
                ProgressBar pb = helper.getView(R.id.progressbar);
                pb.setVisibility(View.INVISIBLE);

                tvRate.setText(StringUtils.formatSize(item.getLength()));
                helper.setText(R.id.tv_progress, R.string.download_status_finish);
                // finished items keep the progress bar hidden and skip the progress update
                return;
            case CANCELLED:
                // A cancelled item that is still connecting shows the searching text; otherwise
                // the rate text gives way to the state icon.
                if (item.isConnecting() == true) {
                    tvRate.setText(R.string.download_status_searching);
                } else {
                    helper.setVisible(R.id.tv_rate, false);
                    helper.setVisible(R.id.iv_state, true);
                }
                break;
            case FAILURE:
            default:
                // This break only leaves the switch, so the progress update below still runs.
                if (item.isConnecting() == true) {
                    tvRate.setText(R.string.download_status_searching);
                    break;
                }

                if (item.getErrorCode() == -1 || item.getErrorCode() == -2) {
                    tvRate.setText(R.string.download_connect_interrupt);
                } else {
                    // Integer division groups codes by hundreds: 404 lands in case 4 and 503 in
                    // case 5, codes 0–99 in case 0, and codes from 700 up or from -100 down reach
                    // the default.
                    switch (item.getErrorCode() / 100) {
                        case 0:
                            tvRate.setText(R.string.download_connect_interrupt);
                            break;
                        case 4://请求资源错误
                            tvRate.setText(R.string.download_address_invalid);
                            break;
                        case 5://服务器错误
                            tvRate.setText(R.string.download_retry_later);
                            break;
                        case 6:
                            tvRate.setText(R.string.download_switch_network);
                            break;
                        default:
                            log("updateDownloadInfo: item.getErrorCode():" + item.getErrorCode() + " " + item.getError());
                            NetworkUtil.isNetworkAvailable();
                            tvRate.setText(context.getString(R.string.common_check_network));
                            break;
                    }
                }
                break;
        }

        ProgressBar progressBar = helper.getView(R.id.progressbar);
        TextView tvProgress = helper.getView(R.id.tv_progress);
        // Scaling happens in long arithmetic before the cast: 1,000,000 of 4,000,000 bytes with a
        // bar max of 100 gives 25. A length of zero or less is never divided by and shows the
        // unknown-progress text.
        if (item.getLength() > 0) {
            int progress = (int) (item.getProgress() * progressBar.getMax() / item.getLength());
            progressBar.setProgress(progress);
            tvProgress.setText(StringUtils.formatSize(item.getLength()));
        } else {
            progressBar.setProgress(0);
            tvProgress.setText(R.string.download_unknown_progress);
        }
    }

    /**
     * The explicit callback reports the new count right away, besides the reports made as rows
     * rebind.
     */
    public void setCheckAll(boolean isCheck) {
        if (isCheck) {
            checkedSet.addAll(getData());
        } else {
            checkedSet.clear();
        }
        notifyDataSetChanged();
        checkChangeCallback();
    }

    /**
     * Returns null for an empty list, otherwise a new list of the selected items. The index
     * advances only when nothing was removed, so consecutive selected items are not skipped as
     * later elements shift left.
     */
    public List<DownloadItem> delete() {
        if (getData().size() == 0) {
            return null;
        }
        int i = 0;
        while (i < getData().size()) {
            if (checkedSet.contains(getData().get(i))) {
                getData().remove(i);
            } else {
                i++;
            }
        }
        notifyDataSetChanged();
        ArrayList<DownloadItem> list = new ArrayList<>(checkedSet);
        checkedSet.clear();
        checkChangeCallback();
        return list;
    }

    public int getCheckedNum() {
        return checkedSet.size();
    }

    public int getTotal() {
        return getData().size();
    }

    /**
     * Leaving edit mode drops the selection, and the rebinding requested by notifyDataSetChanged
     * hides the icons and reports the count.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
        if (!isEdit) {
            checkedSet.clear();
        }

    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, DownloadItem downloadItem);
    }

    public interface OnCheckChangeListener {
        void onChanged(int count);
    }

    /**
     * Rebinds one row whenever its download reports start, progress, success, failure or
     * cancellation; convert updates its position and adapter on each bind.
     */
    public static class DownloadingCallback extends RequestCallBack<File> {

        /**
         * Stays -1 until convert assigns a position, and onRefresh does nothing while it is -1 or
         * no adapter is set.
         */
        private int position = -1;
        private RecyclerView.Adapter adapter;


        @Override
        public void onCancelled() {
            onRefresh();
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            onRefresh();
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            onRefresh();
        }

        @Override
        public void onStart() {
            onRefresh();
        }

        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            onRefresh();
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        private void onRefresh() {
            if (position != -1 && adapter != null) {
                // A non-empty payload lets RecyclerView's default item animator update the
                // existing holder in place rather than crossfading a copy.
                adapter.notifyItemChanged(position, "");
            }
        }

    }

    private void log(String s) {

    }
}
