/*
 * The header and footer are built in code. The header height is the state of a pull: onTouchEvent
 * sets it through setHeaderHeight and reads it on release to decide whether to refresh. While
 * refreshing is set, touches leave the header alone and startLoadMore refuses to start, and while
 * loading is set no second load starts. The caller ends each operation with stopRefresh or
 * stopLoadMore.
 */
package com.pribezo.meteordog.view.customListView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh and load-more. Pulling down at the top opens a refresh header;
 * released past 60 dp it stays open and ISmoothListViewListener.onRefresh is called, until
 * stopRefresh. Scrolling to the footer at the end calls onLoadMore once, until stopLoadMore.
 * The refresh header is the first header, so header views added later come below it.
 */
public class SmoothListView extends ListView implements AbsListView.OnScrollListener {

    public interface ISmoothListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final LinearLayout headerView;
    private final TextView headerText;
    private final TextView headerTime;
    private final LinearLayout footerView;
    private final TextView footerText;
    /**
     * 60 dp in pixels. It is the release threshold of a pull and the height the header holds while
     * refreshing; a quarter of it pads the footer text above and below.
     */
    private final int refreshHeight;
    private ISmoothListViewListener listener;
    private boolean refreshEnable;
    private boolean loadMoreEnable;
    private boolean refreshing;
    private boolean loading;
    private boolean footerAdded;
    /**
     * -1 means there is no start point yet, so a MOVE that arrives without a DOWN takes its own y
     * as the start.
     */
    private float lastY = -1;
    private int headerHeight;

    public SmoothListView(Context context) {
        this(context, null);
    }

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setGravity(Gravity.CENTER);
        headerText = text(context, "下拉刷新");
        headerTime = text(context, "");
        headerView.addView(headerText);
        headerView.addView(headerTime);
        setHeaderHeight(0);
        // The header is added with no data and is not selectable, before any caller's header, so
        // it sits at position 0.
        addHeaderView(headerView, null, false);
        footerView = new LinearLayout(context);
        footerText = text(context, "加载更多");
        footerText.setPadding(0, refreshHeight / 4, 0, refreshHeight / 4);
        footerView.addView(footerText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        setOnScrollListener(this);
    }

    private static TextView text(Context context, String s) {
        TextView textView = new TextView(context);
        textView.setText(s);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        return textView;
    }

    private void setHeaderHeight(int height) {
        headerHeight = height;
        // A list measures a header of height 0 to its content, and out of touch mode leaves it out
        // above the first row, so at rest the header is one pixel high with its texts gone.
        int shown = height > 0 ? View.VISIBLE : View.GONE;
        headerText.setVisibility(shown);
        headerTime.setVisibility(shown);
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(height, 1)));
    }

    public void setSmoothListViewListener(ISmoothListViewListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        if (enable && !footerAdded) {
            // The footer is also not selectable. footerAdded keeps it from being added or removed
            // twice.
            addFooterView(footerView, null, false);
            footerAdded = true;
        } else if (!enable && footerAdded) {
            removeFooterView(footerView);
            footerAdded = false;
        }
    }

    /**
     * true hides the footer text (no more pages), false shows it again.
     */
    public void setmFooterViewHide(boolean hide) {
        footerText.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public void stopRefresh() {
        refreshing = false;
        headerText.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        footerText.setText("加载更多");
    }

    private void startLoadMore() {
        // Because of the visibility check, setmFooterViewHide(true) also stops further loads, from
        // both the click and the scroll.
        if (loadMoreEnable && !loading && !refreshing && footerText.getVisibility() == View.VISIBLE && listener != null) {
            loading = true;
            footerText.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshEnable && !refreshing) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (lastY < 0) {
                        lastY = ev.getRawY();
                    }
                    float dy = ev.getRawY() - lastY;
                    // This runs only when the top row is visible and the finger moves down. The
                    // header follows half the finger distance: a 150 px pull gives 75 px, and at
                    // density 2 it passes the 120 px threshold only after a pull of more than 240
                    // px.
                    if (getFirstVisiblePosition() == 0 && dy > 0) {
                        int height = (int) (dy / 2);
                        setHeaderHeight(height);
                        headerText.setText(height > refreshHeight ? "松开刷新" : "下拉刷新");
                    }
                    break;
                // Extra fingers going down or up don't end the pull; UP, CANCEL and any other
                // action do.
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                default:
                    lastY = -1;
                    // If released past the threshold with a listener set, the header is held at
                    // refreshHeight and onRefresh is called; otherwise it collapses. refreshing
                    // then skips this whole block, so the header stays open until stopRefresh.
                    if (headerHeight > refreshHeight && listener != null) {
                        refreshing = true;
                        headerText.setText("正在刷新...");
                        setHeaderHeight(refreshHeight);
                        listener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    break;
            }
        }
        // Every event also reaches ListView, so scrolling and item clicks work as usual.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This runs only when scrolling stops, and only if the last adapter position, which is the
        // footer once added, is on screen.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
