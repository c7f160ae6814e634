/*
 * Shows a list of country entries in a RecyclerView, narrows it by a typed query and reports the
 * tapped entry's code to a registered callback. onCreateView must run before bindDatas, because
 * bindDatas installs the layout manager and adapter on the RecyclerView found there. A query that
 * arrives before the data is stored lowercased in mQueryText and applied once bindDatas runs,
 * while later queries go straight to the adapter's filter. Filtering always searches the full
 * mDatas list, and the adapter shows its own items copy, which each filter result replaces.
 */
package com.m1905.go.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m1905.go.R;
import com.m1905.go.base.BaseVisibilityFragment;
import com.m1905.go.bean.CountryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际前缀搜索 fragment
 */
public class SearchCountryFragment extends BaseVisibilityFragment {

    /**
     * Full, unfiltered list given to bindDatas; each filter pass searches this list, not the
     * adapter's copy.
     */
    private List<CountryEntity> mDatas;
    /**
     * Lowercased query saved while mDatas is still null, replayed by bindDatas.
     */
    private String mQueryText;

    private SearchAdapter mAdapter;
    private TextView mTvNoResult;
    private RecyclerView mRecyclerView;
    private SearchCountryFragment.ClickCallBack clickCallBack;

    /**
     * Needs mRecyclerView, so call it only after onCreateView; each call builds a new adapter,
     * which copies the list into its items.
     */
    public void bindDatas(List<CountryEntity> countryEntities) {
        mDatas = countryEntities;
        mAdapter = new SearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        // Replays a query that came in before the data did.
        if (mQueryText != null) {
            mAdapter.getFilter().filter(mQueryText);
        }
    }

    public void bindQueryText(String queryText) {
        // Before data exists the query is only stored; nothing can be filtered yet.
        if (mDatas == null) {
            mQueryText = queryText.toLowerCase();
        } else if (!TextUtils.isEmpty(queryText)) {
            // With data present, an empty or null query does nothing, so the list stays as last
            // filtered.
            mAdapter.getFilter().filter(queryText.toLowerCase());
        }
    }

    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.VH>
            implements Filterable {

        /**
         * Rows currently shown; starts as a copy of mDatas and is replaced wholesale by
         * publishResults.
         */
        private List<CountryEntity> items = new ArrayList<>();

        public SearchAdapter() {
            items.clear();
            items.addAll(SearchCountryFragment.this.mDatas);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            final VH holder =
                    new VH(LayoutInflater.from(getActivity()).inflate(R.layout.item_country, parent,
                            false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time, not bind time, so it matches the row after
                    // filtering has changed items; NO_POSITION means the row has no current
                    // adapter position.
                    int pos = holder.getAdapterPosition();
                    if(clickCallBack!=null && pos != RecyclerView.NO_POSITION){
                        clickCallBack.clickItem(items.get(pos).getCode());
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            holder.tvName.setText(items.get(position).getName());
            // The code is inserted into the R.string.reset_phone_code format string.
            holder.tvCode.setText(String.format(getResString(R.string.reset_phone_code), items.get(position).getCode()));
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    ArrayList<CountryEntity> results = new ArrayList<>();
                    // A row matches on a pinyin prefix or a name substring, e.g. query "zh" keeps
                    // an entry whose pinyin begins with "zh"; the pinyin test uses the query
                    // exactly as passed, which bindQueryText lowercases.
                    for (CountryEntity item : SearchCountryFragment.this.mDatas) {
                        if (item.getPinyin().startsWith(constraint.toString())
                                || item.getName().contains(constraint)){
                            results.add(item);
                        }
                    }

                    FilterResults fr = new FilterResults();
                    fr.count = results.size();
                    fr.values = results;

                    return fr;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread after filtering; INVISIBLE hides the no-result label
                    // but keeps its layout space.
                    ArrayList<CountryEntity> newList = (ArrayList<CountryEntity>) results.values;
                    items.clear();
                    items.addAll(newList);
                    if(results.count == 0){
                        mTvNoResult.setVisibility(View.VISIBLE);
                    }else{
                        mTvNoResult.setVisibility(View.INVISIBLE);
                    }
                    notifyDataSetChanged();
                }
            };
        }

        public class VH extends RecyclerView.ViewHolder {

            private TextView tvName;
            private TextView tvCode;

            public VH(View itemView) {
                super(itemView);

                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvCode = (TextView) itemView.findViewById(R.id.tv_code);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates and looks up views; the adapter is attached later by bindDatas.
        View view = inflater.inflate(R.layout.fragment_search_country, container, false);
        mTvNoResult = (TextView)view.findViewById(R.id.tv_no_result);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recy);
        return view;
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Receives the code of the tapped row.
     */
    public interface ClickCallBack {
        public void clickItem(String code);
    }

}
