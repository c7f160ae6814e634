/*
 * Runs the search screen. Typed text or a tapped tag becomes a keyword, MyHandler debounces it,
 * and the presenter is asked for one page of results; the answers come back through the
 * SearchContract.View callbacks. While the query is blank, the pre-search panel with history and
 * hot-word tags is shown; a non-blank query swaps it for the result list. The text watcher, the
 * debounce handler and the load-more listener share page, keyword and searchWord. Every new search
 * resets page to 1, load-more advances it, the server's reported page replaces it, and an error
 * rolls it back.
 */
package com.m1905.go.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.m1905.go.R;
import com.m1905.go.bean.SearchHisRecordBean;
import com.m1905.go.bean.movie.SearchHot;
import com.m1905.go.bean.movie.SearchResultBean;
import com.m1905.go.ui.adapter.SearchMovieAdapter;
import com.m1905.go.ui.contract.SearchContract;
import com.m1905.go.ui.presenter.SearchPresenter;
import com.m1905.go.ui.widget.SimpleTextWatcher;
import com.m1905.go.ui.widget.TagsView;
import com.m1905.go.ui.widget.ViewNoMoreData;
import com.m1905.go.util.RecyclerDecorationUtil;
import com.m1905.go.util.gtm.GtmTracker;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AssetReader;
import unnamed.RefreshUtil;
import unnamed.DensityUtil;

public class SearchMovieActivity extends BaseImmersionActivity implements SearchContract.View, View.OnClickListener {
    /**
     * Source codes passed to getTagsTextView; each picks the click listener (and tracking label) a
     * tag chip gets.
     */
    private static final int EXTRA_HISTORY = 0;
    private static final int EXTRA_HOT = 1;
    private static final int EXTRA_REC = 2;
    private static final String EXTRA_KEYWORD = "extra_keyword";
    private static final String EXTRA_TYPE_SEARCH_TYPE = "extra_type_search_type";
    public static final String SEARCH_TYPE_MVIDEO = "mvideo";
    public static final String SEARCH_TYPE_NEWS = "news";
    public static final String SEARCH_TYPE_MOVIE = "movie";
    /**
     * Debounces searches so that only the last keyword typed within 500 ms reaches the presenter.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Overwritten in onCreate with the intent extra, which is null when the caller used an open
     * overload without a type; the value is passed unchanged to presenter.getData.
     */
    private String searchType = "";
    /**
     * 1-based result page, kept in step with the server's own page number by onShowData.
     */
    private int page = 1;
    /**
     * Set at once on every text change and used to highlight results; searchWord (below) only
     * changes when a debounced request is actually sent.
     */
    private String keyword;
    private View viewHistory;
    private View preView;
    private TagsView tagsHotSearch;
    private TextView tvTopSearch;
    private XRefreshView xRefreshView;
    private RecyclerView recyclerView;
    private SearchMovieAdapter adapter;
    private View emptyView;
    private TagsView recTags;
    private View errorLayout;
    private TextView tvError;
    private EditText etSearch;
    private ImageView ivCancel;
    /**
     * Chips read their keyword from the view tag set in getTagsTextView; putting it into the field
     * triggers the normal text-watcher search.
     */
    private View.OnClickListener tagsHistoryOnClickListener = new View.OnClickListener() {
        @SuppressWarnings("ConstantConditions")
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof String) {
                String tag = (String) v.getTag();
                searchDelay(tag);
                try {
                    GtmTracker.pushEvent(SearchMovieActivity.this, "搜索", "搜索首页", "搜索历史_" + tag);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    };
    private View.OnClickListener tagsHotOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof String) {
                String tag = (String) v.getTag();
                searchDelay(tag);
                try {
                    GtmTracker.pushEvent(SearchMovieActivity.this, "搜索", "搜索首页", "热门搜索_" + tag);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    };
    /**
     * Same as the other tag listeners, but recommendation taps record no tracking event.
     */
    private View.OnClickListener tagsRecOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof String) {
                String tag = (String) v.getTag();
                searchDelay(tag);
            }
        }
    };
    private ViewNoMoreData viewNoMoreData;
    private String searchKeywordPre;
    private InputMethodManager imm;

    /**
     * True for null, empty or whitespace-only keys, because matches() needs the whole string to be
     * whitespace: "  " gives true, " a " gives false.
     */
    private static boolean checkNull(String key) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        Matcher matcher = Pattern.compile("\\s*").matcher(key);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * The keyword is not searched on open; onCreate keeps it as searchKeywordPre, and
     * onShowHotSearch shows it as the field hint. FLAG_ACTIVITY_NEW_TASK lets callers without an
     * activity context start the screen.
     */
    public static void open(Context context, String keyword, boolean newTask) {
        Intent intent = new Intent(context, SearchMovieActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, SearchMovieActivity.class));
    }

    private SearchPresenter presenter;

    public static void open(Context context, String type) {
        Intent intent = new Intent(context, SearchMovieActivity.class);
        intent.putExtra(EXTRA_TYPE_SEARCH_TYPE, type);
        context.startActivity(intent);
    }

    public static void open(Context context, String keyword, String type) {
        Intent intent = new Intent(context, SearchMovieActivity.class);
        intent.putExtra(EXTRA_TYPE_SEARCH_TYPE, type);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_search);

        imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // Preferred over the server's suggested word as the hint, and so used by search() when the
        // field is empty.
        searchKeywordPre = getIntent().getStringExtra(EXTRA_KEYWORD);
        searchType = getIntent().getStringExtra(EXTRA_TYPE_SEARCH_TYPE);
        initPresenter();
        initWidget();

        try {
            GtmTracker.pushFirebaseEvent(this, "search_view_Android", "搜索");
        } catch (Exception e) {
        }
    }

    /**
     * The presenter is attached before the requests so that history and hot words can be delivered
     * through onShowHistory and onShowHotSearch.
     */
    private void initPresenter() {
        presenter = new SearchPresenter(this);
        presenter.attachView(this);
        presenter.getHistory();
        presenter.getHotSearch();
    }

    private void initWidget() {
        findViewById(R.id.iv_search).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        viewHistory = findViewById(R.id.view_history);
        preView = findViewById(R.id.view_search_pre);
        tagsHotSearch = (TagsView) preView.findViewById(R.id.tagsview_hotsearch);
        tvTopSearch = (TextView) preView.findViewById(R.id.tv_top_search);

        ivCancel = ((ImageView) findViewById(R.id.iv_cancel));
        ivCancel.setVisibility(View.GONE);
        ivCancel.setOnClickListener(this);

        viewNoMoreData = new ViewNoMoreData(this);
        xRefreshView = ((XRefreshView) findViewById(R.id.xrefreshview));
        RefreshUtil.setup(xRefreshView, this);
        // Only paging is offered; there is no pull-to-refresh.
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.e() {

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pages forward with searchWord, the term whose results are on screen, not
                // keyword, which may hold newer text still waiting in the debounce.
                page++;
                presenter.getData(searchWord, searchType, page);
            }
        });
        //emptyView
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_search_empty, null);
        // Inflated once and reused as the no-results view; onShowData refills recTags each time it
        // is shown.
        recTags = (TagsView) emptyView.findViewById(R.id.tagsview_rec);

        findViewById(R.id.tv_cancel).setOnClickListener(this);

        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including programmatic setText, goes through search(String), so tag
                // taps and clearing the field share the debounced path.
                String key = s.toString();
                search(key);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // && binds tighter than ||, so the null check guards only the Enter-key test; the
                // IME action codes are tested on their own.
                if (i == EditorInfo.IME_ACTION_DONE
                        || i == EditorInfo.IME_ACTION_SEND
                        || keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    search();
                }
                // Returning false leaves the editor action unconsumed, so default IME handling
                // still runs.
                return false;
            }
        });

        recyclerView = ((RecyclerView) findViewById(R.id.recycler));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchMovieAdapter(this);
        adapter.bindToRecyclerView(recyclerView);
        // Shows a loading placeholder until the first response or error replaces it.
        adapter.setEmptyView(R.layout.loading_layout);
        RecyclerDecorationUtil.addDividerDecorationSkipping(recyclerView, 0);

        // Does nothing when the field has no window token yet.
        showSoftKeyboard();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onShowData(SearchResultBean data) {
        xRefreshView.c0();
        try {
            // The server's page number wins; if it fails to parse, the locally counted page is
            // kept.
            page = Integer.parseInt(data.getPi());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Page 1 replaces the list; later pages are appended.
        if (page == 1) {
            if (data.getList() == null
                    || data.getList().size() == 0) {
                adapter.setEmptyView(emptyView);
                recTags.removeAllViews();
                // An empty result fills the recommendation chips from the response's hot data and
                // turns off load-more.
                for (SearchResultBean.HotsDataBean.ListBean bean : data.getHotsdata().getList()) {
                    TextView tv = getTagsTextView(bean.getTitle(), EXTRA_REC);
                    recTags.addView(tv);
                }
                xRefreshView.setPullLoadEnable(false);
            }
            // keyword, not searchWord, is handed over together with the new data.
            adapter.setNewData(data.getList(), keyword);
            try {
                // Exactly one result uses the singular string; any other count is formatted into
                // the plural one, e.g. "12". A non-numeric count leaves the header unchanged.
                int count = Integer.valueOf(data.getCount());
                if (count == 1) {
                    adapter.setHeaderText(getString(R.string.search_result_count_1));
                } else {
                    adapter.setHeaderText(String.format(getString(R.string.search_result_count), data.getCount()));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            adapter.addData(data.getList());
        }
    }

    @Override
    public void onLoadError(String msg) {
        // The error view is inflated on first failure and reused afterwards.
        if (errorLayout == null) {
            errorLayout = LayoutInflater.from(this).inflate(R.layout.error_layout, null);
            tvError = (TextView) errorLayout.findViewById(R.id.tv_message);
        }
        // An empty message keeps the text already in the view, whether the layout default or an
        // earlier message.
        if (!TextUtils.isEmpty(msg)) {
            tvError.setText(msg);
        }
        adapter.setEmptyView(errorLayout);
        // Tapping the error view retries through search(), which reads the field text again.
        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                search();
            }
        });
        xRefreshView.d0(true);
        // Undoes the increment from onLoadMore so a retry asks for the same page: failing page 3
        // sets page back to 2, and the next load-more asks for 3 again.
        if (page != 1) {
            page--;
        }
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onLoadMoreEnd() {
        // search(String) reverses both steps by re-enabling load-more and removing the footer.
        xRefreshView.d0(true);
        xRefreshView.setPullLoadEnable(false);
        adapter.setFooterView(viewNoMoreData);
    }

    /**
     * Builds one keyword chip with dp-based margins, height and padding. The title is stored as
     * the view tag because the shared listeners read the keyword from there.
     */
    @NonNull
    private TextView getTagsTextView(String title, int tag) {
        TextView tv = new TextView(this);
        ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup.MarginLayoutParams) params).setMargins(DensityUtil.dp2px(
                SearchMovieActivity.this, 10.0), DensityUtil.dp2px(SearchMovieActivity.this, 11.0), 0, 0);
        tv.setLayoutParams(params);
        tv.setBackgroundResource(R.drawable.shape_search_tags);
        tv.setHeight(DensityUtil.dp2px(SearchMovieActivity.this, 30.0));
        tv.setPadding(DensityUtil.dp2px(SearchMovieActivity.this, 22.0), 0,
                DensityUtil.dp2px(SearchMovieActivity.this, 22.0), 0);
        tv.setGravity(Gravity.CENTER);
        tv.setText(title);
        tv.setTextSize(14);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTag(title);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // Any other tag value leaves the chip without a click listener.
        switch (tag) {
            case EXTRA_HISTORY:
                tv.setOnClickListener(tagsHistoryOnClickListener);
                break;
            case EXTRA_HOT:
                tv.setOnClickListener(tagsHotOnClickListener);
                break;
            case EXTRA_REC:
                tv.setOnClickListener(tagsRecOnClickListener);
                break;
            default:
        }
        return tv;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onBackPressed() {

        // Hides the keyboard before leaving if it is visible.
        if (imm != null && DensityUtil.isKeyboardShown(this)) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // When AssetReader.shouldReturnToMain() is true, MainActivity is started before this activity
        // finishes.
        if (AssetReader.shouldReturnToMain()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                search();
                hideSoftKeyboard();
                break;
            case R.id.iv_delete:
                // Hides the history header and chips at once, before the presenter deletes the
                // stored history.
                findViewById(R.id.view_history).setVisibility(View.GONE);
                preView.findViewById(R.id.tagsview_history).setVisibility(View.GONE);
                presenter.deleteHistory();
                break;
            case R.id.iv_cancel:
            case R.id.tv_cancel:
                // The first tap clears the text; a tap on an empty field leaves the screen.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    onBackPressed();
                } else {
                    // Through the text watcher this runs search(""), which cancels pending
                    // requests and brings back the pre-search panel.
                    etSearch.setText("");
                }
                break;
            default:
        }
    }

    private void hideSoftKeyboard() {
        // Both keyboard helpers do nothing unless the field is attached to a window.
        if (etSearch != null && etSearch.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    private void showSoftKeyboard() {
        if (etSearch != null && etSearch.getWindowToken() != null) {
            imm.showSoftInput(etSearch, 0);
        }
    }

    /**
     * Last keyword actually sent to the presenter, set only when the debounced message fires.
     */
    private String searchWord;

    @Override
    public void onShowHotSearch(SearchHot hotData) {
        // A keyword passed to open keeps priority over the server's suggested hint.
        if (TextUtils.isEmpty(searchKeywordPre)) {
            etSearch.setHint(hotData != null ? hotData.getShow_word() : null);
        } else {
            etSearch.setHint(searchKeywordPre);
        }
        tagsHotSearch.removeAllViews();
        if (hotData != null && hotData.getHotword() != null
                && hotData.getHotword().size() > 0) {
            tagsHotSearch.setVisibility(View.VISIBLE);
            tvTopSearch.setVisibility(View.VISIBLE);
            int count = 0;
            List<SearchHot.HotwordBean> tmpList;
            List<SearchHot.HotwordBean> arrayList = hotData.getHotword();
            if (arrayList != null) {

                // Shows at most the first ten hot words.
                if (arrayList.size() > 10) {
                    tmpList = arrayList.subList(0, 10);
                } else {
                    tmpList = arrayList;
                }
                for (SearchHot.HotwordBean bean : tmpList) {
                    TextView tv = getTagsTextView(bean.getTitle(), EXTRA_HOT);
                    // The first three hot words get their own backgrounds; the rest keep the
                    // default chip shape from getTagsTextView.
                    switch (count) {
                        case 0:
                            tv.setBackgroundResource(R.drawable.shape_search_tags_1);
                            break;
                        case 1:
                            tv.setBackgroundResource(R.drawable.shape_search_tags_2);
                            break;
                        case 2:
                            tv.setBackgroundResource(R.drawable.shape_search_tags_3);
                            break;
                        default:
                    }
                    tagsHotSearch.addView(tv);
                    count++;
                }
            }
        }
    }

    @Override
    public void onShowHistory(List<SearchHisRecordBean> data) {
        // Header and chips are both hidden when there is no history.
        viewHistory.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        TagsView tags = (TagsView) preView.findViewById(R.id.tagsview_history);
        tags.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        tags.removeAllViews();
        for (SearchHisRecordBean bean : data) {
            TextView tv = getTagsTextView(bean.getTitle(), EXTRA_HISTORY);
            tags.addView(tv);
        }
    }

    /**
     * Filling the field starts the debounced search through the text watcher; the cursor goes to
     * the end, and the keyboard is closed so the results are visible.
     */
    public void searchDelay(String tag) {
        etSearch.setText(tag);
        etSearch.setSelection(tag.length());
        hideSoftKeyboard();
    }

    /**
     * Used by the search icon, the IME action and error retries.
     */
    private void search() {
        adapter.setEmptyView(R.layout.loading_layout);
        String s = etSearch.getText().toString();
        // With an empty field, the hint (if it has text) is put into the field so the text watcher
        // runs the search, and the method returns without recording a tracking event.
        if (TextUtils.isEmpty(s) && etSearch.getHint() != null) {
            String hint = etSearch.getHint().toString();
            if (!TextUtils.isEmpty(hint)) {
                s = hint;
            }
            // setting the text triggers the search through the text watcher
            etSearch.setText(s);
            etSearch.setSelection(s.length());
            return;
        } else if (!TextUtils.isEmpty(s)) {
            search(s);
        }
        // Reached when text was present, or when the field was empty and had no hint at all.
        try {
            GtmTracker.pushEvent(this, "搜索", "搜索首页", "搜索框_" + s);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void search(String keyword) {
        // A keyword containing this fixed marker opens DeviceActivity instead of searching.
        if (keyword.trim().contains("#*#1905go#*#")) {
            DeviceActivity.openActivity(SearchMovieActivity.this);
            return;
        }
        // Every new keyword restarts at page 1 with load-more on and the no-more footer removed,
        // undoing onLoadMoreEnd.
        page = 1;
        adapter.setEmptyView(R.layout.loading_layout);
        xRefreshView.setPullLoadEnable(true);
        adapter.removeFooterView(viewNoMoreData);
        this.keyword = keyword;
        // Clears old results right away; the request itself only goes out after the 500 ms
        // debounce.
        if (!checkNull(keyword)) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            handler.doSearch(keyword);
            setResultVisible(true);
            try {
                GtmTracker.pushScreenWithDimension(this, "Android/搜索/结果页", keyword);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Blank input drops any queued request, so no results arrive for text that was since
            // erased.
            handler.cancelSearch();
            setResultVisible(false);
        }
    }

    /**
     * The result list and the pre-search panel are mutually exclusive; the clear icon is shown
     * only with results.
     */
    private void setResultVisible(boolean show) {
        xRefreshView.setVisibility(show ? View.VISIBLE : View.GONE);
        preView.setVisibility(show ? View.GONE : View.VISIBLE);
        ivCancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Static, and holding the activity through a WeakReference, so queued messages do not keep the
     * activity strongly reachable; GET_DATA is skipped once the reference is cleared.
     */
    public static class MyHandler extends Handler {

        private static final int MSG_GET_DATA = 0;
        private static final int MSG_SEND_DELAY = 1;
        private WeakReference<SearchMovieActivity> activity;

        public MyHandler(SearchMovieActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GET_DATA:
                    if (activity.get() != null) {
                        activity.get().searchByPresenter((String) (msg.obj));
                    }
                    break;
                // Each keystroke drops any pending request and restarts the 500 ms timer: typing
                // "a", "ab", "abc" quickly sends only "abc", 500 ms after the last key.
                case MSG_SEND_DELAY:
                    removeMessages(MSG_SEND_DELAY);
                    removeMessages(MSG_GET_DATA);
                    sendMessageDelayed(obtainMessage(MSG_GET_DATA, msg.obj), 500);
                    break;
                default:
            }
        }

        /**
         * Posted on the handler's thread, so the debounce reset happens in message order with
         * other queued search messages.
         */
        public void doSearch(String keyword) {
            obtainMessage(MSG_SEND_DELAY, keyword).sendToTarget();
        }

        /**
         * Removes both the pending restart and the delayed fetch.
         */
        public void cancelSearch() {
            removeMessages(MSG_SEND_DELAY);
            removeMessages(MSG_GET_DATA);
        }
    }

    /**
     * Records the term for later load-more calls, then requests the current page, which
     * search(String) has reset to 1.
     */
    private void searchByPresenter(String keyword) {
        this.searchWord = keyword;
        presenter.getData(keyword, searchType, page);
    }
}
