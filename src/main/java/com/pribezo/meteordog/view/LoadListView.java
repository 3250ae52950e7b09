/*
 * Extends ListView with a hidden footer that appears when scrolling stops at the end of the list.
 * It then calls ILoadListener.onLoad, and does not call it again until loadComplete hides the
 * footer. onScroll caches the end of the visible range and the total count, and
 * onScrollStateChanged compares them when the list goes idle, guarded by canLoad and isLoading.
 * Glide requests are paused while the list moves and resumed when it rests. The list also measures
 * itself at the full height of its content.
 */
package com.pribezo.meteordog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.pribezo.meteordog.R;

/**
 * 自定义ListView，展示上拉加载更多
 */

public class LoadListView extends ListView implements AbsListView.OnScrollListener {
    private View footerview;
    private int totalItemCount;
    private int lastVisibleItem;
    private boolean isLoading;
    private ILoadListener listener;
    private Context mContext;
    //是否开启数据加载
    private boolean canLoad = true;

    public LoadListView(Context context) {
        this(context,null);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context) {
        mContext = context;
        Glide.with(mContext).resumeRequests();
        footerview = LayoutInflater.from(context).inflate(R.layout.load_listview_footerview, null);
        footerview.setVisibility(View.GONE);
        addFooterView(footerview);
        setOnScrollListener(this);
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        switch (scrollState){
            case SCROLL_STATE_IDLE:
                Glide.with(mContext).resumeRequests();
                // For example, first visible 8 plus 5 visible gives 13. That equals a total of 13,
                // which counts the footer, so loading starts. isLoading then blocks a second
                // onLoad until loadComplete.
                if(totalItemCount == lastVisibleItem && canLoad && !isLoading){
                    isLoading = true;
                    footerview.setVisibility(View.VISIBLE);
                    if(listener != null){
                        listener.onLoad();
                    }
                }
                break;
            case SCROLL_STATE_FLING:
                Glide.with(mContext).pauseRequests();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                Glide.with(mContext).pauseRequests();
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A very large AT_MOST height bound makes the list measure all its rows, so it takes its
        // full height inside a scrolling parent instead of scrolling by itself.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    /**
     * 设置加载监听
     * @param listener
     */
    public void setILoadListener(ILoadListener listener){
        this.listener = listener;
    }
    public interface ILoadListener{
        void onLoad();
    }
    public void loadComplete(){
        isLoading = false;
        footerview.setVisibility(View.GONE);
    }

    /**
     * 数据加载完成前，设置是否开启加载
     * @param isEnable
     */
    public void setCanLoad(boolean isEnable){
        // Disabling also hides the footer at once. Enabling leaves the footer hidden until the
        // next idle at the end of the list.
        if(!isEnable){
            this.canLoad = isEnable;
            footerview.setVisibility(View.GONE);
        }else {
            this.canLoad = isEnable;
        }

    }
}
