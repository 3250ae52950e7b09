package com.pribezo.meteordog.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pull down to refresh (the support library's SwipeRefreshLayout) and push up to load more: a
 * drag upwards of at least 50 dp, released while the content can't scroll further down, calls
 * OnPushLoadMoreListener.onLoadMore once; setLoadMore(false) allows the next one.
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    private OnPushLoadMoreListener pushListener;
    private boolean loadMore;
    private float downY;
    private final int pushThreshold;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pushThreshold = (int) (50 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnPullRefreshListener(final OnPullRefreshListener listener) {
        setOnRefreshListener(listener == null ? null : new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        pushListener = listener;
    }

    /**
     * true while a page is being loaded; false when it has arrived.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (pushListener != null && !loadMore && !isRefreshing()) {
            int distance = (int) (downY - ev.getY());
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (distance > 0 && atBottom()) {
                        pushListener.onPushDistance(distance);
                        pushListener.onPushEnable(distance >= pushThreshold);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (distance >= pushThreshold && atBottom()) {
                        loadMore = true;
                        pushListener.onLoadMore();
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The content is the child from the layout, added after the refresh circle.
     */
    private boolean atBottom() {
        View content = getChildAt(getChildCount() - 1);
        return content != null && !content.canScrollVertically(1);
    }
}
