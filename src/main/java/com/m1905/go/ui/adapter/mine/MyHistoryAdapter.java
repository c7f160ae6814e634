/*
 * Shows viewing history as a flat list of RecordItem rows grouped under StickyItem header rows,
 * with a selection mode for bulk deletion. Outside edit mode, tapping a row opens the record's
 * detail screen. Inside edit mode, the tap toggles the record in checkedSet, which setRecord,
 * setCheckAll, delete and remove all read or change. Each time a check mark is drawn, the current
 * selection count goes to the OnCheckChangeListener. After removals, checkSticky drops header rows
 * that were left with nothing under them.
 */
package com.m1905.go.ui.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.bean.BaseMovie;
import com.m1905.go.bean.Record;
import com.m1905.go.ui.activity.MovieDetailActivity;
import com.m1905.go.ui.adapter.SafetyMultiItemAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ImageLoader;

public class MyHistoryAdapter extends SafetyMultiItemAdapter<MultiItemEntity, BaseViewHolder> {

    public final static int VIEW_TYPE_ITEM = 0;
    public final static int VIEW_TYPE_STICKY = 1;

    private Context context;
    private OnCheckChangeListener onCheckChangeListener;
    private boolean isEdit = false;
    /**
     * Holds the records selected in edit mode. Lookups use contains, so Record's equals and
     * hashCode decide whether two rows count as the same selection.
     */
    private Set<Record> checkedSet = new HashSet<>();

    public MyHistoryAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
        addItemType(VIEW_TYPE_ITEM, R.layout.item_my_history);
        addItemType(VIEW_TYPE_STICKY, R.layout.item_my_history_sticky);
    }

    /**
     * Casts by item type, so an entity reporting VIEW_TYPE_ITEM must be a RecordItem and one
     * reporting VIEW_TYPE_STICKY must be a StickyItem, or a ClassCastException follows. Other
     * types bind nothing.
     */
    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case VIEW_TYPE_ITEM:
                setRecord(helper, ((RecordItem) item).record);
                break;
            case VIEW_TYPE_STICKY:
                setSticky(helper, (StickyItem) item);
                break;
            default:
                break;
        }
    }

    /**
     * Android requires keys for View.setTag(int, Object) to be resource ids, so a layout id is
     * borrowed as the key under which each row stores its view holder.
     */
    private int getTagKey() {
        return R.layout.item_my_history;
    }

    /**
     * One listener is shared by every record row. It relies on setRecord having stored the Record
     * as the plain tag and the holder under getTagKey().
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaseMovie record = (Record) v.getTag();
            if (isEdit) {
                // The holder comes from the tag so that only the tapped row's check icon is
                // redrawn, without a full rebind.
                BaseViewHolder h = (BaseViewHolder) v.getTag(getTagKey());
                ImageView checkView = h.getView(R.id.iv_check);
                boolean isChecked = checkedSet.contains(record);
                if (isChecked) {
                    checkedSet.remove(record);
                } else {
                    checkedSet.add((Record) record);
                }
                // Drawing the new state also fires checkChangeCallback, so the listener receives
                // the updated count.
                updateCheckStatus(checkView, !isChecked);
            } else {
                // Records without a router URL open the movie detail screen from their ids and
                // title. Records that have one are routed by that URL.
                if (TextUtils.isEmpty(record.getUrl_router())) {
                    MovieDetailActivity.open(context, record.getContentid(), record.getFid(), record.getType(), record.getTitle(), record.getUrl_router(), false);
                } else {
                    BaseRouter.openDetail(context, record.getUrl_router());
                }
            }
        }
    };

    private void checkChangeCallback() {
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onChanged(checkedSet.size());
        }
    }

    private void setRecord(BaseViewHolder helper, Record record) {
        helper.setText(R.id.tv_title, record.getTitle());
        ImageView posterView = helper.getView(R.id.iv_poster);
        // Prefers the flackthumb image and falls back to img when flackthumb is null or empty.
        String img = TextUtils.isEmpty(record.getFlackthumb()) ? record.getImg() : record.getFlackthumb();
        ImageLoader.load(context, img, posterView);

        // Progress text example: with duration "200" and watch time 50, the row shows 50*100/200 =
        // 25. A watch time equal to the duration shows the finished string instead. A non-numeric
        // duration makes Long.parseLong throw NumberFormatException.
        String duration = record.getDuration();
        if (!TextUtils.isEmpty(duration)) {
            long d = Long.parseLong(duration);
            if (d != 0) {
                if (d == record.getWatchTime()) {
                    helper.setText(R.id.tv_content, R.string.history_status_finish);
                } else {
                    // The 100L literal keeps the multiplication in long arithmetic. A tiny
                    // position such as 1 of 300 gives 0, which is raised to 1 so a started item
                    // never shows zero.
                    long p = record.getWatchTime() * 100L / d;
                    if (p == 0) {
                        p = 1;
                    }
                    String template = context.getString(R.string.history_status_position);
                    helper.setText(R.id.tv_content, String.format(template, p));
                }
            } else {
                // A zero duration cannot be divided by, so the position text falls back to 1, as
                // it does for an empty duration below.
                String template = context.getString(R.string.history_status_position);
                helper.setText(R.id.tv_content, String.format(template, 1));
            }
        } else {
            String template = context.getString(R.string.history_status_position);
            helper.setText(R.id.tv_content, String.format(template, 1));
        }

        // Holders are recycled, so visibility, icon and both tags are set on every bind rather
        // than only when a row is created.
        ImageView checkView = helper.getView(R.id.iv_check);
        boolean isChecked = checkedSet.contains(record);
        checkView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        updateCheckStatus(checkView, isChecked);
        helper.itemView.setTag(record);
        helper.itemView.setTag(getTagKey(), helper);
        helper.itemView.setOnClickListener(onClick);
    }

    private void setSticky(BaseViewHolder helper, StickyItem sticky) {
        helper.setText(R.id.tv_title, sticky.groupName);
    }

    private void updateCheckStatus(ImageView imageView, boolean isChecked) {
        if (isChecked) {
            imageView.setImageResource(R.drawable.zheng_ic_xuanzhong);
        } else {
            imageView.setImageResource(R.drawable.zheng_ic_moren);
        }
        checkChangeCallback();
    }

    /**
     * Turning edit mode off drops the whole selection. The rebind requested by
     * notifyDataSetChanged then redraws the check marks from the cleared set.
     */
    public void setEdit(boolean edit) {
        this.isEdit = edit;
        notifyDataSetChanged();
        if (!edit) {
            checkedSet.clear();
        }
    }

    /**
     * Either selects every RecordItem currently in the data, skipping headers, or clears the
     * selection. In both cases it rebinds and reports the new count.
     */
    public void setCheckAll(boolean checkAll) {
        if (checkAll) {
            for (MultiItemEntity entity : getData()) {
                if (entity instanceof RecordItem) {
                    checkedSet.add(((RecordItem) entity).getRecord());
                }
            }
        } else {
            checkedSet.clear();
        }
        notifyDataSetChanged();
        checkChangeCallback();
    }

    /**
     * Counts only record rows. For [header, record, record, header, record] it returns 3.
     */
    public int getTotal() {
        int total = 0;
        for (MultiItemEntity item : getData()) {
            if (item.getItemType() == VIEW_TYPE_ITEM) {
                total++;
            }
        }
        return total;
    }

    /**
     * Removes every checked record row and returns the removed selection as a new list in the
     * set's iteration order. An empty data list yields null instead.
     */
    public List<Record> delete() {
        if (getData().size() == 0) {
            return null;
        }
        // The index advances only when nothing was removed, because a removal shifts the next item
        // into the current slot.
        int i = 0;
        while (i < getData().size()) {
            MultiItemEntity item = getData().get(i);
            if (item instanceof RecordItem) {
                if (checkedSet.contains(((RecordItem) item).record)) {
                    getData().remove(i);
                    continue;
                }
            }
            i++;
        }
        checkSticky();
        notifyDataSetChanged();
        // The set is copied into the list before it is cleared, so the caller keeps the deleted
        // records.
        List<Record> list = new ArrayList<>(checkedSet);
        checkedSet.clear();
        checkChangeCallback();
        return list;
    }

    public int getCheckedNum() {
        return checkedSet.size();
    }

    /**
     * If three or fewer items remain and all are headers, the list is emptied. Otherwise, if the
     * second item is a header, the first is removed. Failing that, it scans from index 1: a header
     * at the very end is removed; a header whose name equals the history_tag_early string stops
     * the scan; and a header directly followed by another header is marked, with the last such
     * mark removed. Example: [today, r1, week, early, r2] marks index 2, stops at 3, and removes
     * the week header.
     */
    private void checkSticky() {
        if (getData().size() == 0) {
            return;
        }
        if (getData().size() <= 3) {
            boolean flag = true;
            for (int i = 0; i < getData().size(); i++) {
                if (!(getData().get(i) instanceof StickyItem)) {
                    flag = false;
                }
            }
            if (flag) {
                getData().clear();
                notifyDataSetChanged();
                return;
            }
        }
        if (getData().get(1) instanceof StickyItem) {
            // super.remove skips this class's override, which would otherwise call checkSticky
            // again and recurse.
            super.remove(0);
            return;
        }
        int duplicateTagIndex = -1;
        for (int i = 1; i < getData().size(); i++) {
            if (getData().get(i) instanceof StickyItem) {
                if (i == getData().size() - 1) {
                    // a trailing header has no records below it
                    duplicateTagIndex = i;
                    break;
                } else {
                    if (((StickyItem) getData().get(i)).groupName.contentEquals(context.getString(R.string.history_tag_early))) {
                        break;
                    } else {
                        if (i < getData().size() - 1 && getData().get(i + 1) instanceof StickyItem) {
                            duplicateTagIndex = i;
                        }
                    }
                }
            }
        }
        if (duplicateTagIndex != -1) {
            super.remove(duplicateTagIndex);
        }

    }

    /**
     * Keeps checkedSet in step with single-row removals, then lets checkSticky drop any header the
     * removal orphaned.
     */
    @Override
    public void remove(int position) {
        if (getData().get(position) instanceof RecordItem) {
            Record item = ((RecordItem) getData().get(position)).getRecord();
            if (checkedSet.contains(item)) {
                checkedSet.remove(item);
            }
        }
        super.remove(position);
        checkSticky();
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public interface OnCheckChangeListener {
        void onChanged(int checkedNum);
    }

    /**
     * Header row that carries only the group name setSticky displays.
     */
    public static class StickyItem implements MultiItemEntity {

        private String groupName;

        public StickyItem(String groupName) {
            this.groupName = groupName;
        }

        @Override
        public int getItemType() {
            return VIEW_TYPE_STICKY;
        }
    }

    /**
     * Wraps one Record so it can sit in the mixed list. The same record is the key into
     * checkedSet.
     */
    public static class RecordItem implements MultiItemEntity {

        private Record record;

        public RecordItem(Record record) {
            this.record = record;
        }

        public Record getRecord() {
            return record;
        }

        @Override
        public int getItemType() {
            return VIEW_TYPE_ITEM;
        }
    }
}
