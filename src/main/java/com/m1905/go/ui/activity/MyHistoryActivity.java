/*
 * Shows the viewing history grouped under today, recent and earlier headers. Rows can be deleted
 * one at a time by swiping, or checked in a batch edit mode and deleted after a confirm dialog.
 * Each onResume asks the presenter for records. onShowData turns the records into a flat list of
 * header rows and record rows for the adapter. The adapter reports its checked count through
 * onChanged, which updates deleteNum, the delete and check-all labels and the empty state.
 */
package com.m1905.go.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.m1905.go.R;
import com.m1905.go.bean.Record;
import com.m1905.go.ui.adapter.mine.MyHistoryAdapter;
import com.m1905.go.ui.adapter.mine.MyHistoryAdapter.RecordItem;
import com.m1905.go.ui.adapter.mine.MyHistoryAdapter.StickyItem;
import com.m1905.go.ui.contract.mine.MyHistoryContract;
import com.m1905.go.ui.presenter.mine.MyHistoryPresenter;
import com.m1905.go.util.gtm.GtmTracker;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.LogUtils2;

public class MyHistoryActivity extends BaseImmersionActivity implements View.OnClickListener, MyHistoryAdapter.OnCheckChangeListener, MyHistoryContract.View {
    private View emptyView;
    private SwipeRecyclerView recyclerView;
    private MyHistoryAdapter adapter;
    /**
     * Flat list with header rows mixed in among record rows, the same list given to the adapter;
     * the swipe callbacks index into it and must skip header rows.
     */
    private List<MultiItemEntity> data;
    private View viewBottom;
    private TextView tvDelete, tvEdit, tvCheckAll;
    private boolean isEdit = false;
    private boolean isCheckAll = false;
    private int deleteNum;//要删除条目数量

    private MyHistoryPresenter presenter;

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_history);
        initWidget();
        initPresenter();

        try {
            GtmTracker.pushFirebaseEvent(this, "historys_view_Android", "观影历史");
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the history every time the screen comes back to the foreground.
        getData();
    }

    private void initPresenter() {
        presenter = new MyHistoryPresenter(this);
        presenter.attachView(this);
    }

    private void doDeleteSelected() {
        if (deleteNum == 0) return;
        List<Record> list = adapter.delete();
        // The adapter's delete returns the checked records, which the presenter then deletes.
        presenter.deleteList(list);
    }

    private void getData() {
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
        // Adds a 15dp top gap above the first adapter position only, whatever kind of row it is.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DensityUtil.dp2px(15);
                }
            }
        });

        adapter = new MyHistoryAdapter(this);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnCheckChangeListener(this);
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, MyHistoryActivity.class));
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_edit:
                // Toggles edit mode only when a history list is showing; unlike the download
                // screen there is no storage line to swap.
                if (data != null && data.size() != 0) {
                    isEdit = !isEdit;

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
                }
                break;
            case R.id.tv_check_all:
                // Unchecks everything when every row is checked and checks every row otherwise.
                if (adapter.getCheckedNum() == adapter.getTotal()) {
                    isCheckAll = false;
                } else {
                    isCheckAll = true;
                }
                adapter.setCheckAll(isCheckAll);
                break;
            case R.id.tv_delete:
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
        // Shows cancel-check-all only when the checked count is non-zero and equals the adapter's
        // total.
        if (sum == 0 || sum != adapter.getTotal()) {
            tvCheckAll.setText(R.string.common_check_all);
        } else {
            tvCheckAll.setText(R.string.common_cancel_check_all);
        }
    }

    @Override
    public void onShowData(List<Record> data) {
        // An empty result also hides the edit button, because there is nothing to edit.
        if (data == null || data.size() == 0) {
            showEmptyView();
            tvEdit.setVisibility(View.GONE);
            return;
        }

        tvEdit.setVisibility(View.VISIBLE);
        this.data = new ArrayList<>();
        // Sets the clock to today's midnight hour, minute and second; todayMs is the lower bound
        // of the today group.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long todayMs = calendar.getTime().getTime();
        LogUtils2.debug("todayMs:" + todayMs);

        // Moves back five days from that midnight; records at or after weekMs and before todayMs
        // fall in the recent group, and anything older goes to the earlier group.
        calendar.add(Calendar.DAY_OF_MONTH, -5);
        long weekMs = calendar.getTime().getTime();

        boolean isToday = true, isWeek = true, isEarly = true;

        for (Record record : data) {
            // createTime is treated as seconds and multiplied into milliseconds: 1,000 becomes
            // 1,000,000 ms. The long literal keeps the product from overflowing int.
            long ms = record.getCreateTime() * 1000L;
            StickyItem stickyItem = null;
            if (ms >= todayMs) {
                // Each flag lets a header be added at most once, just before the first record that
                // lands in its group in the order the records arrive.
                if (isToday) {
                    isToday = false;
                    stickyItem = new StickyItem(getString(R.string.history_tag_today));
                }
            } else if (ms >= weekMs) {
                if (isWeek) {
                    isWeek = false;
                    stickyItem = new StickyItem(getString(R.string.history_tag_week));
                }
            } else {
                if (isEarly) {
                    isEarly = false;
                    stickyItem = new StickyItem(getString(R.string.history_tag_early));
                }
            }

            if (stickyItem != null) {
                this.data.add(stickyItem);
            }

            RecordItem recordItem = new RecordItem(record);
            this.data.add(recordItem);
        }
        // The adapter gets the flattened list, which is also kept in the data field for the swipe
        // callbacks.
        adapter.setNewData(this.data);
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void update() {
        // When no rows are left, the screen leaves edit mode and turns swipe menus back on;
        // otherwise it keeps the edit button visible.
        if (adapter.getData().size() == 0) {
            showEmptyView();
            viewBottom.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            if (isEdit) {
                isEdit = false;
                recyclerView.setSwipeItemMenuEnabled(true);
                tvEdit.setText(R.string.common_edit);
                adapter.setEdit(false);
            }
        } else {
            tvEdit.setVisibility(View.VISIBLE);
        }
    }
    //创建删除按钮
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Only record rows get a delete button, so header rows can be swiped without showing a
            // menu.
            if (data.get(position) instanceof RecordItem) {
                int width = DensityUtil.dp2px(75);

                SwipeMenuItem deleteItem = new SwipeMenuItem(MyHistoryActivity.this)
                        .setBackgroundColor(Color.parseColor("#f12827"))
                        .setText(getString(R.string.common_delete))
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            menuBridge.getDirection();
            menuBridge.getPosition();
            // Swipes on header rows do nothing; a record row is removed from the adapter, deleted
            // through the presenter, and the empty state is then refreshed.
            if (data.get(position) instanceof RecordItem) {
                RecordItem item = (RecordItem) data.get(position);
                adapter.remove(position);
                presenter.deleteItem(item.getRecord());
                update();
            }
        }
    };

}
