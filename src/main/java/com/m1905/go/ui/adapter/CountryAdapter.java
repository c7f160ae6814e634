/*
 * Shows countries in an indexed list, with two kinds of rows supplied by the indexable adapter
 * base class. Index title rows show the index string in an IndexVH. Country rows show the entity's
 * name and its "+"-prefixed code in a ContentVH. Each bind method casts to the holder type that
 * its create method returned.
 */
package com.m1905.go.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m1905.go.R;
import com.m1905.go.bean.CountryEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CountryAdapter extends IndexableAdapter<CountryEntity> {

    /**
     * Created once from the constructor's context and reused to inflate both row layouts.
     */
    private LayoutInflater mInflater;

    public CountryAdapter(Context ctx) {
        mInflater = LayoutInflater.from(ctx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_country, parent, false);
        IndexVH vh = new IndexVH(view);
        return vh;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_country, parent, false);
        ContentVH vh = new ContentVH(view);
        return vh;
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // This cast holds only because onCreateTitleViewHolder returns an IndexVH; changing either
        // method alone breaks binding.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CountryEntity entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tv.setText(entity.getName());
        // A code of 86 is shown as "+86"; the SuppressLint covers this concatenated display text.
        vh.tvCode.setText("+" + entity.getCode());
    }

    public class IndexVH extends RecyclerView.ViewHolder {

        public TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            // Looks the view up once per holder so binding does not repeat findViewById.
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    public class ContentVH extends RecyclerView.ViewHolder {

        public TextView tv;
        public TextView tvCode;

        public ContentVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
            tvCode = (TextView) itemView.findViewById(R.id.tv_code);
        }
    }

}
