/*
 * Shows the offline download list: finished items open their detail page, failed or cancelled
 * items are retried, and items in any other state are paused. Rows can be deleted by swiping, or
 * checked in a batch edit mode and deleted after a confirm dialog. A line at the bottom shows used
 * and available storage. onCreate builds the widgets and adapter and then attaches the presenter.
 * Each onResume asks the presenter for data, which comes back through onShowData and onUpdate. The
 * adapter reports its checked count through onChanged, which keeps deleteNum, the bottom bar and
 * the empty state in step.
 */
package com.m1905.go.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lidroid.xutils.http.DownHandler;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.dm.DownloadItem;
import com.m1905.go.ui.adapter.mine.MyDownloadAdapter;
import com.m1905.go.ui.contract.mine.MyDownloadContract;
import com.m1905.go.ui.presenter.mine.MyDownloadPresenter;
import com.m1905.go.util.gtm.GtmTracker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.PermissionUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.Collections;
import java.util.List;

import unnamed.DeleteCallback;
import unnamed.DensityUtil;
import unnamed.DirUtils;
import unnamed.StorageInfo;
import unnamed.StringUtils;
import unnamed.NetworkSettings;
import unnamed.NetworkUtil;
import unnamed.ToastUtils;

public class MyDownloadActivity extends BaseImmersionActivity implements View.OnClickListener, MyDownloadContract.View, MyDownloadAdapter.OnCheckChangeListener {
    private View emptyView;
    private SwipeRecyclerView recyclerView;
    private MyDownloadAdapter adapter;
    /**
     * Last non-empty list delivered by the presenter and handed to the adapter; the swipe-delete
     * listener looks items up here by adapter position. An empty or null delivery leaves it
     * unchanged.
     */
    private List<DownloadItem> data;
    private View viewBottom;
    private TextView tvDelete, tvEdit, tvCheckAll, tvDownloadInfo;
    /**
     * True while batch edit mode is on; swipe menus are disabled for as long as it stays true.
     */
    private boolean isEdit = false;
    private boolean isCheckAll = false;
    /**
     * Written only by updateTvDelete from the adapter's checked count; while it is zero the delete
     * button and doDeleteSelected do nothing.
     */
    private int deleteNum;//要删除条目数量

    private MyDownloadPresenter presenter;
    /**
     * Created lazily on the first row tap and reused for later permission requests.
     */
    private RxPermissions rxPermissions;

    public static void open(Context context) {
        context.startActivity(new Intent(context, MyDownloadActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download);
        initWidget();
        // The presenter is attached after initWidget, so the adapter and views exist before
        // onResume triggers the first getData call.
        initPresenter();

        try {
            GtmTracker.pushFirebaseEvent(this, "caches_view_Android", "离线缓存");
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view so presenter callbacks stop reaching this destroyed activity.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries the presenter every time the screen returns to the foreground, not only on
        // first creation.
        getData();
    }

    private void initPresenter() {
        presenter = new MyDownloadPresenter(this);
        presenter.attachView(this);
    }

    private void doDeleteSelected() {
        if (deleteNum == 0) return;
        // Passes the list the adapter returns from delete to the presenter; the listener's
        // progress callbacks are left empty, so the screen is refreshed through the adapter's
        // onChanged calls.
        List<DownloadItem> list = adapter.delete();
        presenter.deleteList(list, new DeleteCallback.OnDeleteListener() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onRemoving(int i, int total) {
            }
        });
    }

    private void getData() {
        // Shows the list before data arrives; onShowData switches back to the empty view if the
        // result is empty.
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        presenter.getData();
    }

    private void initWidget() {
        emptyView = findViewById(R.id.view_empty);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvEdit = findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(this);

        viewBottom = findViewById(R.id.view_bottom);
        tvDelete = viewBottom.findViewById(R.id.tv_delete);
        tvCheckAll = viewBottom.findViewById(R.id.tv_check_all);
        tvCheckAll.setOnClickListener(this);
        tvDelete.setOnClickListener(this);


        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);

        tvDownloadInfo = findViewById(R.id.tv_download_info);
        // Fills the storage line once at start; update refreshes it after each checked-count
        // change and swipe delete.
        updateStorageInfo();

        adapter = new MyDownloadAdapter(this);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnCheckChangeListener(this);
        adapter.setOnItemClickListener(new MyDownloadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DownloadItem item) {
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(MyDownloadActivity.this);
                }
                // Storage permission is requested before any row action; the row is handled only
                // after permission is granted, otherwise a toast is shown.
                PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        MyDownloadActivity.this.onItemClick(position, item);
                    }

                    @Override
                    public void onRequestPermissionFailure() {
                        ToastUtils.showToastText(getString(R.string.common_granted_permission));
                    }
                }, rxPermissions);
            }
        });
    }

    /**
     * Picks the action from the download state, using the position only to redraw that one row.
     */
    private void onItemClick(int position, DownloadItem item) {
        switch (item.getState()) {
            case SUCCESS:
                String url_router = item.getUrl_router();
                if (!StringUtils.isEmpty(url_router)) {
                    BaseRouter.openDetail(MyDownloadActivity.this, url_router);
                }
                break;
            case CANCELLED:
            case FAILURE:
                // A row that is already reconnecting is not retried again: a tap just clears the
                // flag and redraws the row.
                if (item.isConnecting()) {
                    item.setIsConnecting(false);
                    adapter.notifyItemChanged(position);
                } else {
                    // Resume is turned off only for error codes in the 400 to 499 range, by
                    // integer division: 404 / 100 = 4 gives false, while 503 / 100 = 5 and 0 / 100
                    // = 0 give true.
                    item.setResume(item.getErrorCode() / 100 != 4);
                    if (NetworkUtil.isNetworkAvailable()) {
                        // Codes -1 and -2 skip the Wi-Fi check and go through deleteAndRetry,
                        // which removes the partial file first.
                        if (item.getErrorCode() == -2 || item.getErrorCode() == -1) {
                            deleteAndRetry(item);
                        } else {
                            // Other errors are retried on Wi-Fi, or on a mobile network only when
                            // mobile downloads are enabled in settings; otherwise a toast explains
                            // why.
                            if (NetworkUtil.isWifi()) {
                                retry(item);
                            } else {
                                if (NetworkSettings.isMobileDownloadEnabled()) {
                                    retry(item);
                                } else {
                                    ToastUtils.showToastTextLong(getString(R.string.download_mobile_enable));
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToastTextLong(getString(R.string.common_check_network));
                    }
                }
                break;
            default:
                // Every state other than SUCCESS, CANCELLED and FAILURE is paused through the
                // presenter.
                presenter.pause(item);
        }
    }

    /**
     * Resets length, error code, error text and state and deletes the file at the item's path
     * before resuming, so the download starts again from zero instead of continuing.
     */
    private void deleteAndRetry(DownloadItem item) {
        item.setIsConnecting(true);
        item.setLength(0);
        item.setErrorCode(0);
        item.setState(DownHandler.State.STARTED);
        item.setError("");
        DirUtils.deleteFile(item.getPath());
        presenter.resume(item);
    }

    /**
     * Keeps the partial file; the resume flag set in onItemClick tells the presenter whether to
     * continue it.
     */
    private void retry(DownloadItem item) {
        item.setIsConnecting(true);
        presenter.resume(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_edit:
                // Edit mode can only be toggled when there is data; the same click enters and
                // leaves the mode.
                if (data != null && data.size() != 0) {
                    isEdit = !isEdit;

                    // Closes any open swipe menu before swipes are disabled, so no row is left
                    // open during edit mode.
                    recyclerView.smoothCloseMenu();
                    recyclerView.setSwipeItemMenuEnabled(!isEdit);
                    if (isEdit) {
                        tvEdit.setText(R.string.common_cancel);
                    } else {
                        tvEdit.setText(R.string.common_edit);
                    }

                    adapter.setEdit(isEdit);

                    isCheckAll = false;

                    viewBottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    // The bottom action bar and the storage line swap places: edit mode shows the
                    // bar and hides the storage text.
                    tvDownloadInfo.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.tv_check_all:
                // Unchecks everything when all rows are already checked and checks every row
                // otherwise; for example, 3 of 5 checked selects all 5.
                if (adapter.getCheckedNum() == adapter.getTotal()) {
                    isCheckAll = false;
                } else {
                    isCheckAll = true;
                }
                adapter.setCheckAll(isCheckAll);
                break;
            case R.id.tv_delete:
                // The confirm dialog only appears when at least one row is checked; the actual
                // deletion runs from its positive button.
                if (deleteNum == 0) return;
                new AlertDialog.Builder(this)
                        .setMessage(R.string.common_confirm_delete)
                        .setCancelable(true)
                        .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                doDeleteSelected();
                            }
                        })
                        .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
        }
    }

    @Override
    public void onChanged(int sum) {
        updateTvDelete(sum);
        update();
    }

    /**
     * Stores the count and redraws the delete label with the count filled in. The check-all label
     * offers cancel only when every row is checked and the count is non-zero: with a total of 4, a
     * sum of 4 shows cancel and a sum of 3 shows check all.
     */
    private void updateTvDelete(int sum) {
        deleteNum = sum;
        if (sum == 0) {
            tvDelete.setText(R.string.common_delete);
            tvDelete.setTextColor(Color.parseColor("#b9d8fd"));
        } else {
            String deleteStr = String.format(getResources().getString(R.string.common_delete_num), sum);
            tvDelete.setText(deleteStr);
            tvDelete.setTextColor(Color.parseColor("#4f9df9"));
        }
        if (sum == 0 || sum != adapter.getTotal()) {
            tvCheckAll.setText(R.string.common_check_all);
        } else {
            tvCheckAll.setText(R.string.common_cancel_check_all);
        }
    }

    @Override
    public void onShowData(List<DownloadItem> data) {
        // An empty result shows the empty view and hides the edit button without touching the
        // stored data or the adapter.
        if (data == null || data.size() == 0) {
            showEmptyView();
            return;
        }
        this.data = data;
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);

        adapter.setNewData(data);
    }

    @Override
    public void onUpdate() {
        try {
            // Exceptions from the redraw are printed and swallowed, so a failed refresh does not
            // end the activity.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
    }

    private void update() {
        // Once the last row is gone, the screen drops out of edit mode, turns swipe menus back on
        // and shows the storage line again.
        if (adapter.getData().size() == 0) {
            showEmptyView();
            viewBottom.setVisibility(View.GONE);
            tvDownloadInfo.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            if (isEdit) {
                isEdit = false;
                tvEdit.setText(R.string.common_edit);
                recyclerView.setSwipeItemMenuEnabled(true);
                adapter.setEdit(false);
            }
        }
        updateStorageInfo();
    }

    /**
     * Builds the line as used text followed by available text, each with only its size part styled
     * by a colour span.
     */
    private void updateStorageInfo() {
        long available = StorageInfo.getAvailableSize(this);
        String availableSize = formatFileSize(available);
        // A non-positive available size is shown as the unknown string instead of a formatted zero
        // or negative value.
        if (available <= 0) {
            availableSize = getString(R.string.common_unknown);
        }

        // Used space is total minus available; for example, 64 GB total with 20 GB free gives 44
        // GB. A result at or below zero shows the unknown string.
        long used = StorageInfo.getTotalSize(this) - available;
        String usedSize = formatFileSize(used);
        if (used <= 0) {
            usedSize = getString(R.string.common_unknown);
        }

        SpannableString usedText = getSpannableString(getString(R.string.download_used_size), usedSize);
        SpannableString availableText = getSpannableString("，" + getString(R.string.download_available_size), availableSize);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(usedText);
        ssb.append(availableText);
        tvDownloadInfo.setText(ssb);
    }

    @NonNull
    private SpannableString getSpannableString(String tag, String size) {
        // The span covers only the size after the tag: a 4-character tag followed by "44 GB"
        // styles characters 4 to 9. SPAN_INCLUSIVE_EXCLUSIVE extends the span to text inserted at
        // its start but not at its end.
        SpannableString usedText = new SpannableString(tag + size);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#ff7800"));
        usedText.setSpan(blueSpan, tag.length(), usedText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return usedText;
    }

    private String formatFileSize(long res) {
        // Uses the platform's locale-aware size text and then shortens the unit word.
        String formatFileSize = Formatter.formatFileSize(this, res);
        return replaceUnit(formatFileSize);
    }

    private String replaceUnit(String formatFileSize) {
        // Each unit word is replaced only when the text ends with it, so the checks for the three
        // unit words apply independently.
        if (formatFileSize.endsWith("吉字节")) {
            formatFileSize = formatFileSize.replace("吉字节", "GB");
        }
        if (formatFileSize.endsWith("兆字节")) {
            formatFileSize = formatFileSize.replace("兆字节", "MB");
        }
        if (formatFileSize.endsWith("千字节")) {
            formatFileSize = formatFileSize.replace("千字节", "KB");
        }
        return formatFileSize;
    }

    //创建删除按钮
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets one delete button on the right, 75dp wide and as tall as the row.
            int width = DensityUtil.dp2px(75);

            SwipeMenuItem deleteItem = new SwipeMenuItem(MyDownloadActivity.this)
                    .setBackgroundColor(Color.parseColor("#f12827"))
                    .setText(getString(R.string.common_delete))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Closes the menu before the row is removed, so the swipe state is not left on a
            // recycled view.
            menuBridge.closeMenu();
            menuBridge.getDirection();
            menuBridge.getPosition();
            // The item is read from data before the adapter removes the row, deleted through the
            // presenter without a listener, and update then refreshes the empty state and the
            // storage line.
            DownloadItem item = data.get(adapterPosition);
            adapter.remove(adapterPosition);
            presenter.deleteList(Collections.singletonList(item), null);
            update();
        }
    };

}
