/*
 * Lists the user's payment transactions under a fixed header. MyPayTradePresenter loads them page
 * by page, and each page is appended as the user pulls up at the end of the list. Opening the
 * screen sends one analytics event, and any exception from that call is caught so it cannot stop
 * the screen from opening. Whether a page replaces or extends the data depends on whether the
 * adapter already holds rows, not on pageIndex. Errors show a tappable error view that retries the
 * current page and turns load-more back on.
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
import com.m1905.go.bean.mine.PayTradeBean;
import com.m1905.go.ui.adapter.mine.MyPayTradeAdapter;
import com.m1905.go.ui.contract.mine.PayTradeContract;
import com.m1905.go.ui.presenter.mine.MyPayTradePresenter;
import com.m1905.go.util.gtm.GtmTracker;

import unnamed.NetworkUtil;
import unnamed.RefreshUtil;

public class MyPayTradeActivity extends BaseImmersionActivity implements PayTradeContract.View, View.OnClickListener {

    private MyPayTradePresenter presenter;
    private MyPayTradeAdapter adapter;
    private int pageIndex = 1;
    private XRefreshView xRefreshView;
    private View errorLayout;
    private TextView tvError;

    public static void open(Context context) {
        context.startActivity(new Intent(context, MyPayTradeActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pay_trade);

        initWidget();
        initPresenter();
        try {
            // Sends the event name and a label; the catch block swallows any failure.
            GtmTracker.pushFirebaseEvent(this, "transactions_view_Android", "\u4ea4\u6613\u8bb0\u5f55");
        } catch (Exception e) {
            // tracking failures are ignored
        }
    }

    private void initPresenter() {
        presenter = new MyPayTradePresenter();
        presenter.attachView(this);
        presenter.getData(pageIndex);
    }

    private void initWidget() {
        findViewById(R.id.iv_back).setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MyPayTradeAdapter(this);
        adapter.bindToRecyclerView(recyclerView);
        // Set before any data arrives so that it stays above the transaction rows.
        adapter.setHeaderView(LayoutInflater.from(this).inflate(R.layout.view_pay_trade_header, null));
        // loading_layout shows until the first presenter callback replaces the empty view.
        adapter.setEmptyView(R.layout.loading_layout);

        xRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        RefreshUtil.setup(xRefreshView, this);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setHeadMoveLargestDistence(10);
        xRefreshView.setXRefreshViewListener(new XRefreshView.e() {
            @Override
            public void onLoadMore(boolean isSilence) {
                pageIndex++;
                presenter.getData(pageIndex);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onShowData(PayTradeBean data) {
        // Each successful callback swaps the empty view to the empty-transaction layout, which is
        // what shows if the adapter holds no rows.
        adapter.setEmptyView(R.layout.view_empty_transaction);

        // A null or empty order list counts as the end: load-more is switched off, nothing is
        // added, and pageIndex stays at the page that came back empty.
        if (data == null || data.getOrderlist() == null || data.getOrderlist().size() == 0) {
            xRefreshView.setPullLoadEnable(false);
        } else {
            xRefreshView.c0();

            // Checks rows in the adapter rather than pageIndex; for example, after a failed first
            // load and a tap to retry, the first non-empty page still goes through setNewData.
            if(adapter.getData().size() == 0){
                adapter.setNewData(data.getOrderlist());
            }else{
                adapter.addData(data.getOrderlist());
            }
        }
    }

    @Override
    public void onLoadError() {
        // Steps back so the page that failed is the one requested by the retry tap or the next
        // load-more; it never goes below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (errorLayout == null) {
            errorLayout = LayoutInflater.from(this).inflate(R.layout.error_layout, null);
            tvError = (TextView) errorLayout.findViewById(R.id.tv_message);
        }

        adapter.setEmptyView(errorLayout);
        if (!NetworkUtil.isNetworkAvailable()) {
            tvError.setText(R.string.common_error_network);
        } else {
            tvError.setText(R.string.retry_later);
        }

        adapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.setEmptyView(R.layout.loading_layout);
                presenter.getData(pageIndex);
                // Turns load-more back on with the retry, since the check below may have disabled
                // it.
                xRefreshView.setPullLoadEnable(true);
            }
        });

        // With no rows loaded, load-more is disabled, so only a tap on the error view can retry.
        if (adapter.getData().size() == 0) {
            xRefreshView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onLoadMoreEnd() {
        // Load-more stays off after the last page until a retry from the error view turns it on
        // again.
        xRefreshView.d0(true);
        xRefreshView.setPullLoadEnable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Counterpart of attachView in initPresenter.
        presenter.detachView();
    }

}
