// Stand-in for XRefreshView (com.andview.refreshview), which the Maven registry does not serve:
// what a pull-to-refresh header view is told as the user pulls and the refresh runs.
package com.andview.refreshview.callback;

public interface IHeaderCallBack {

    /** Pulled less than the header's height: releasing springs back. */
    void onStateNormal();

    /** Pulled past the header's height: releasing refreshes. */
    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean success);

    /** percent = offset / header height. */
    void onHeaderMove(double percent, int headerHeight, int extendHeight);

    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    int getHeaderHeight();
}
