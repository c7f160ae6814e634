/*
 * A 200dp-wide, full-height popup for picking a download definition and confirming with a button.
 * setDownloadUrls fills the list and sets the initially selected definition. Row taps only move
 * the selection and redraw the list. The download button runs the checks, looks up the DownItem
 * for the selected definition and reports it to the OnDefinitionSelectedListener. The selected
 * definition field is shared by the row handler, the adapter highlight and the button handler.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.ToastUtils;

public class DownloadWindow extends PopupWindow {


    private Context mContext;
    private ListView lvwDownload;
    private Button btnDownload;
    private List<DownItem> mDownloadUrls;
    private DownloadAdapter mAdapter;
    private OnDefinitionSelectedListener onDefinitionSelectedListener;
    private Definition definition;

    public DownloadWindow(Context context) {
        super(context);

        this.mContext = context;

        mDownloadUrls = new ArrayList<>();
        mAdapter = new DownloadAdapter();

        View rootView = LayoutInflater.from(context).inflate(R.layout.media_popup_download, null);
        lvwDownload = (ListView) rootView.findViewById(R.id.lvwDownload);
        lvwDownload.setAdapter(mAdapter);
        lvwDownload.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the already selected definition does nothing. Otherwise the selection
                // moves and the adapter redraws so the highlight follows, while the window stays
                // open.
                DownItem item = mAdapter.getItem(position);

                if (item.getDefinition() == definition) {
                    return;
                }

                definition = item.getDefinition();

                mAdapter.notifyDataSetChanged();

            }

        });

        btnDownload = (Button) rootView.findViewById(R.id.btnDownload);
        btnDownload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // When the Context implements OnMediaActionListener: an already downloaded item
                // shows a toast and closes the window; a false checkCanDownLoad returns and leaves
                // the window open. A Context that does not implement it skips both checks.
                if (mContext instanceof MediaController.OnMediaActionListener) {
                    MediaController.OnMediaActionListener listener = (MediaController.OnMediaActionListener) mContext;
                    if (listener.isDownloaded()) {
                        ToastUtils.showToastText(mContext.getString(R.string.movie_already_exist_list));
                        dismiss();
                        return;
                    }
                    boolean isCan = listener.checkCanDownLoad();
                    if (!isCan) {
                        return;
                    }
                }


                // With no current user the window closes without reporting any item.
                if (BaseApplication.getInstance().getCurrentUser() == null) {
                    dismiss();
                    return;
                }

                // The item is found by the selected definition; when no item matches, nothing is
                // reported but the window still closes.
                DownItem item = getDownloadItem(definition);

                if (onDefinitionSelectedListener != null && item != null) {
                    onDefinitionSelectedListener.onSelected(item);
                }
                dismiss();
            }
        });

        setContentView(rootView);
        setWidth(DensityUtil.dp2px(context, 200.0F));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setAnimationStyle(R.style.M1905_Animation_Window);
    }

    /**
     * Copies into the window's own list; null clears it. The definition passed in becomes the
     * preselected one.
     */
    public void setDownloadUrls(List<DownItem> downloadUrls, Definition definition) {
        mDownloadUrls.clear();
        if (downloadUrls != null) {
            mDownloadUrls.addAll(downloadUrls);
        }
        this.definition = definition;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnDefinitionSelectedListener(
            OnDefinitionSelectedListener onDefinitionSelectedListener) {
        this.onDefinitionSelectedListener = onDefinitionSelectedListener;
    }

    /**
     * Linear search that returns the first item whose definition equals the argument, or null when
     * none matches or the list is empty.
     */
    private DownItem getDownloadItem(Definition definition) {

        for (DownItem item : mDownloadUrls) {

            if (item.getDefinition() == definition) {
                return item;
            }
        }

        return null;
    }

    /**
     * Starts from the HD label, so any definition other than HD, SD or FHD is labelled as HD.
     */
    private String parseDesc(Definition definition) {
        String desc = mContext.getString(R.string.movie_download_item_hd);
        switch (definition) {
            case HD:
                desc = mContext.getString(R.string.movie_download_item_hd);
                break;

            case SD:
                desc = mContext.getString(R.string.movie_download_item_sd);
                break;

            case FHD:
                desc = mContext.getString(R.string.movie_download_item_fhd);
                break;

            default:
                break;
        }
        return desc;
    }

    public interface OnDefinitionSelectedListener {

        void onSelected(DownItem item);
    }

    public class DownloadAdapter extends BaseAdapter {

        private DownloadAdapter() {
        }

        @Override
        public int getCount() {
            return mDownloadUrls.size();
        }

        @Override
        public DownItem getItem(int position) {
            return mDownloadUrls.get(position);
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
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.media_popup_item, null);
                holder = new ViewHolder();
                holder.mValue = (TextView) convertView.findViewById(R.id.mValue);
                holder.mSelected = (ImageView) convertView.findViewById(R.id.mSelected);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DownItem item = getItem(position);

            // The row label comes from parseDesc rather than from DownItem.getName.
            holder.mValue.setText(parseDesc(item.getDefinition()));

            // The row whose definition matches the selection uses the font_4d9ee4 colour and the
            // others use font_ffffff; mSelected is set to GONE in both branches.
            if (item.getDefinition() == definition) {
                holder.mSelected.setVisibility(View.GONE);
                holder.mValue.setTextColor(parent.getContext().getResources().getColor(R.color.font_4d9ee4));

            } else {
                holder.mSelected.setVisibility(View.GONE);
                holder.mValue.setTextColor(parent.getContext().getResources().getColor(R.color.font_ffffff));
            }

            return convertView;
        }

        public class ViewHolder {

            public TextView mValue;
            public ImageView mSelected;

            private ViewHolder() {
            }

        }
    }
}
