// Stand-in for XRefreshView (com.andview.refreshview), which the Maven registry does not serve.
// A container around one scrolling view (the layout's child): pulling down at the top reveals a
// header (IHeaderCallBack) and, released past the header's height, calls onRefresh(true);
// scrolling a RecyclerView to its end calls onLoadMore(false). The app calls some members under
// short names: c0 = stop refreshing; f0, d0(b), g0(b) = stop loading more; e = the listener.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.callback.IHeaderCallBack;

public class XRefreshView extends FrameLayout {

    /** Listener; both methods do nothing unless overridden. */
    public static class e {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    private View header;
    private View content;
    /** The view whose scrolling decides when a pull or a load-more may start. */
    private View scrollTarget;
    private e listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loadingMore;
    private int headMoveLargestDistance;
    private int offset;
    private float startY;
    private boolean dragging;
    private boolean ready;
    private final int touchSlop;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setup();
    }

    /** Built in code rather than inflated: set up once attached. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content == null) {
            setup();
        }
    }

    private void setup() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                setContentView(getChildAt(i));
                break;
            }
        }
        if (header == null) {
            setCustomHeaderView(new SimpleHeader(getContext()));
        }
    }

    private void setContentView(View view) {
        content = view;
        scrollTarget = findRecyclerView(view);
        if (scrollTarget == null) {
            scrollTarget = view;
            return;
        }
        ((RecyclerView) scrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore(recyclerView);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkLoadMore(recyclerView);
                }
            }
        });
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void checkLoadMore(RecyclerView recyclerView) {
        if (pullLoadEnable && !loadComplete && !loadingMore && !refreshing && listener != null
                && recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
            loadingMore = true;
            listener.onLoadMore(false);
        }
    }

    /** The header: a view that implements IHeaderCallBack. */
    public void setCustomHeaderView(View headerView) {
        if (header != null) {
            removeView(header);
        }
        header = headerView;
        addView(headerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyOffset();
    }

    public void setXRefreshViewListener(e listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (!enable) {
            loadingMore = false;
        }
    }

    /** How far the content may be pulled, in pixels. */
    public void setHeadMoveLargestDistence(int distance) {
        headMoveLargestDistance = distance;
    }

    /** True once every page is loaded: no more onLoadMore until set back to false. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        loadingMore = false;
    }

    /** Stops refreshing: the header hides again. */
    public void c0() {
        if (refreshing) {
            refreshing = false;
            callback().onStateFinish(true);
            callback().setRefreshTime(System.currentTimeMillis());
        }
        offset = 0;
        applyOffset();
        callback().onStateNormal();
    }

    /** Stops loading more. */
    public void f0() {
        loadingMore = false;
    }

    /**
     * Only clears the load-more flag and ignores hideFooter, because this stub has no footer;
     * XRefreshView shows a footer while loading more.
     */
    public void d0(boolean hideFooter) {
        loadingMore = false;
    }

    /**
     * Also ignores its argument and only clears the load-more flag.
     */
    public void g0(boolean success) {
        loadingMore = false;
    }

    private IHeaderCallBack callback() {
        return (IHeaderCallBack) header;
    }

    private int refreshHeight() {
        int height = header == null ? 0 : callback().getHeaderHeight();
        return height > 0 ? height : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int maxOffset() {
        return headMoveLargestDistance > 0 ? headMoveLargestDistance : refreshHeight() * 2;
    }

    private void applyOffset() {
        if (header != null) {
            header.setTranslationY(offset - header.getMeasuredHeight());
        }
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    private boolean canPull() {
        return (pullRefreshEnable || headMoveLargestDistance > 0) && !refreshing && content != null
                && !scrollTarget.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - startY > touchSlop && canPull()) {
                    dragging = true;
                    startY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset = (int) Math.max(0, Math.min(maxOffset(), (ev.getY() - startY) / 2));
                applyOffset();
                int refreshHeight = refreshHeight();
                callback().onHeaderMove((double) offset / refreshHeight, offset, 0);
                boolean nowReady = pullRefreshEnable && offset >= refreshHeight;
                if (nowReady != ready) {
                    ready = nowReady;
                    if (ready) {
                        callback().onStateReady();
                    } else {
                        callback().onStateNormal();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                ready = false;
                if (pullRefreshEnable && offset >= refreshHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    offset = refreshHeight();
                    applyOffset();
                    callback().onStateRefreshing();
                    if (listener != null) {
                        listener.onRefresh(true);
                    }
                } else {
                    offset = 0;
                    applyOffset();
                    callback().onStateNormal();
                }
                return true;
            default:
                return true;
        }
    }

    /** The header used when none is set: one line of text telling the state. */
    private static class SimpleHeader extends TextView implements IHeaderCallBack {

        SimpleHeader(Context context) {
            super(context);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            setGravity(android.view.Gravity.CENTER);
            setText("下拉刷新");
        }

        @Override
        public void onStateNormal() {
            setText("下拉刷新");
        }

        @Override
        public void onStateReady() {
            setText("松开刷新");
        }

        @Override
        public void onStateRefreshing() {
            setText("正在刷新…");
        }

        @Override
        public void onStateFinish(boolean success) {
            setText(success ? "刷新完成" : "刷新失败");
        }

        @Override
        public void onHeaderMove(double percent, int headerHeight, int extendHeight) {
        }

        /**
         * Does nothing in this stub; XRefreshView's default header shows the last refresh time.
         */
        @Override
        public void setRefreshTime(long lastRefreshTime) {
        }

        @Override
        public void hide() {
            setVisibility(GONE);
        }

        @Override
        public void show() {
            setVisibility(VISIBLE);
        }

        @Override
        public int getHeaderHeight() {
            return getMeasuredHeight();
        }
    }
}
