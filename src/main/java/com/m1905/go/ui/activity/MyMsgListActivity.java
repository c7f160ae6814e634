/*
 * Shows the user's messages in a list that MyMsgPresenter loads one page at a time, using the page
 * number in pageIndex. The presenter answers through onShowData, onLoadError or onLoadMoreEnd.
 * Page 1 replaces the adapter data, or shows an empty-messages view when it has no items; later
 * pages are appended. Pulling up at the end of the list raises pageIndex and requests the next
 * page, and pull-down refresh is off. A failed load shows an error view; tapping it shows the
 * loading view and requests the same page again.
 */
package com.m1905.go.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.m1905.go.R;
import com.m1905.go.bean.mine.MyMsgBean;
import com.m1905.go.ui.adapter.mine.MyMsgListAdapter;
import com.m1905.go.ui.contract.mine.MyMsgContract;
import com.m1905.go.ui.presenter.mine.MyMsgPresenter;

import unnamed.NetworkUtil;
import unnamed.RefreshUtil;

public class MyMsgListActivity extends BaseImmersionActivity implements MyMsgContract.View, View.OnClickListener {

    private MyMsgPresenter presenter;
    private MyMsgListAdapter adapter;
    /**
     * 1-based number of the last page requested; onLoadError steps it back so that a failed page
     * is fetched again.
     */
    private int pageIndex = 1;
    private XRefreshView xRefreshView;
    private View errorLayout;
    private TextView tvError;

    public static void open(Context context) {
        context.startActivity(new Intent(context, MyMsgListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msg_list);

        initWidget();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new MyMsgPresenter();
        presenter.attachView(this);
        // First request, for page 1; the adapter's empty view stays loading_layout until a
        // callback replaces it.
        presenter.getData(pageIndex);
    }

    private void initWidget() {
        findViewById(R.id.iv_back).setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        xRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        RefreshUtil.setup(xRefreshView, this);
        // Only load-more is enabled, so no pull gesture restarts the list from page 1.
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setHeadMoveLargestDistence(10);
        xRefreshView.setXRefreshViewListener(new XRefreshView.e() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // Raised before the request so the callbacks see the page that was asked for; for
                // example, after page 2 has loaded, the next load-more asks for page 3.
                pageIndex++;
                presenter.getData(pageIndex);
            }
        });

        adapter = new MyMsgListAdapter(this);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.loading_layout);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onLoadMoreEnd() {
        xRefreshView.d0(true);
        // Turns load-more off once the presenter reports that no further pages exist.
        xRefreshView.setPullLoadEnable(false);
    }

    @Override
    public void onShowData(MyMsgBean data) {
        xRefreshView.c0();

        // Only an empty first page shows the empty-messages view; a later page goes to the else
        // branch and is appended.
        if (pageIndex == 1 && (data == null || data.getList() == null || data.getList().size() == 0)) {
            adapter.setEmptyView(R.layout.view_empty_msg);
        } else {
            if (pageIndex == 1) {
                adapter.setNewData(data.getList());
            } else {
                adapter.addData(data.getList());
            }
        }
    }

    @Override
    public void onLoadError(String msg) {
        // A failed later page is requested again by the next load-more.
        if (pageIndex > 1) {
            pageIndex--;
        }

        if (errorLayout == null) {
            // Inflated once and reused for later failures; only its message text changes.
            errorLayout = LayoutInflater.from(this).inflate(R.layout.error_layout, null);
            tvError = (TextView) errorLayout.findViewById(R.id.tv_message);
        }

        adapter.setEmptyView(errorLayout);
        if (!NetworkUtil.isNetworkAvailable()) {
            tvError.setText(R.string.common_error_network);
        } else {
            tvError.setText(R.string.retry_later);
        }

        // The listener goes on the adapter's current empty view, which is errorLayout set above.
        // The retry uses pageIndex, already stepped back when a later page failed.
        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.setEmptyView(R.layout.loading_layout);
                presenter.getData(pageIndex);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches this view from the presenter, the counterpart of attachView in initPresenter.
        presenter.detachView();
    }

}
