/*
 * A 200dp-wide, full-height popup listing playable definitions. setPlayUrls copies the items into
 * mPlayUrls and records the current definition. The adapter renders each item's name and
 * highlights the item whose definition equals the current one. Tapping a row reports that PlayItem
 * to the OnDefinitionSelectedListener and then dismisses the window.
 */
package com.m1905.go.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.m1905.go.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;

public class DefinitionWindow extends PopupWindow {

    private List<PlayItem> mPlayUrls = new ArrayList<>();
    private ListView mDefinitions;
    private DefinitionAdapter mAdapter = new DefinitionAdapter();
    private OnDefinitionSelectedListener onDefinitionSelectedListener;
    private Definition definition;

    public DefinitionWindow(Context context) {
        super(context);

        View rootView = LayoutInflater.from(context).inflate(R.layout.media_popup_definition, null);
        mDefinitions = (ListView) rootView.findViewById(R.id.mDefinitions);
        mDefinitions.setAdapter(mAdapter);
        mDefinitions.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional; the window dismisses on every row tap whether or not
                // one is set.
                if (onDefinitionSelectedListener != null) {
                    onDefinitionSelectedListener.onSelected(mAdapter.getItem(position));
                }
                dismiss();
            }
        });
        setContentView(rootView);
        setWidth(DensityUtil.dp2px(context, 200.0F));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // A transparent background drawable together with focusable lets the popup take key and
        // outside-touch events, so it can be dismissed without a visible frame.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setAnimationStyle(R.style.M1905_Animation_Window);
    }

    public void setOnDefinitionSelectedListener(
            OnDefinitionSelectedListener onDefinitionSelectedListener) {
        this.onDefinitionSelectedListener = onDefinitionSelectedListener;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not affect it;
     * a null list leaves the window empty. The passed definition becomes the highlighted one.
     */
    public void setPlayUrls(List<PlayItem> playUrls, Definition definition) {
        mPlayUrls.clear();
        if (playUrls != null) {
            mPlayUrls.addAll(playUrls);
        }
        this.definition = definition;
        mAdapter.notifyDataSetChanged();
    }

    public class DefinitionAdapter extends BaseAdapter {

        private DefinitionAdapter() {
        }

        @Override
        public int getCount() {
            return mPlayUrls.size();
        }

        @Override
        public PlayItem getItem(int position) {
            return mPlayUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.media_popu_definition, null);
                holder = new ViewHolder();
                holder.mValue = (TextView) convertView.findViewById(R.id.mValue);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PlayItem item = getItem(position);

            holder.mValue.setText(item.getName());

            // Definition is switched on with enum constants elsewhere, so == compares constants.
            // The matching row gets the blue highlight and all other rows are white.
            if (item.getDefinition() == definition) {
                holder.mValue.setTextColor(0xFF4F9DF9);
            } else {
                holder.mValue.setTextColor(Color.WHITE);
            }

            return convertView;
        }

        public class ViewHolder {

            public TextView mValue;

            private ViewHolder() {
            }
        }
    }

    public interface OnDefinitionSelectedListener {

        void onSelected(PlayItem item);
    }
}
