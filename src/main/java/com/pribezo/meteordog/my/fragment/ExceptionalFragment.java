/*
 * Shows a paged list of rewards, either received or given depending on type, and opens a detail
 * screen or a user's page when a row is tapped. onCreateView builds the list and its adapter,
 * creates a MyPresenter bound to this fragment, and loads page 1. Pull to refresh resets to page
 * 1, and load more moves one page on. Replies come back through success and failed, which update
 * page, hasNextPage and the two lists the adapter reads.
 */
package com.pribezo.meteordog.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.ExceptionalListBean;
import com.pribezo.meteordog.fragment.BaseFragment;
import com.pribezo.meteordog.my.activity.AppreciateDetailListActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.adapter.ExceptionalAdapter;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.presenters.MyPresenter;
import com.pribezo.meteordog.view.IView;

import java.util.ArrayList;
import java.util.List;

/**
 * 赞赏列表：type 0 为赞赏我的，1 为我赞赏的；第一行是汇总，下面每行一次赞赏，10 条一页。
 */
public class ExceptionalFragment extends BaseFragment implements IView {

    /**
     * Read when the adapter is built and on each load. The adapter gets the value once, so
     * changing it later does not reach the adapter.
     */
    private int type;
    private XRecyclerView xRecyclerView;
    private MyPresenter myPresenter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and filled in place and
     * never replaced.
     */
    private final List<ExceptionalListBean.DataBean.ListBean.ItemsBean> list = new ArrayList<>();
    /**
     * Holds at most one entry, the data part of the latest reply.
     */
    private final List<ExceptionalListBean.DataBean> dataBeanList = new ArrayList<>();
    private ExceptionalAdapter adapter;
    private int page = 1;
    /**
     * Starts true, so the first load more always sends a request. After that it follows the last
     * reply that had a list part.
     */
    private boolean hasNextPage = true;

    /**
     * Must be called before the page shows.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no base presenter, because a MyPresenter is made in onCreateView instead.
        return null;
    }

    @Override
    public int setContentViewResId() {
        return R.layout.fragment_exceptional;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.xrecyclerView);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // list.isEmpty() is passed as it is at this moment. On first creation no rows exist yet,
        // so it is true.
        adapter = new ExceptionalAdapter(context, list, dataBeanList, type, list.isEmpty());
        adapter.setOnItemClickListener(new ExceptionalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ExceptionalListBean.DataBean.ListBean.ItemsBean item = list.get(position);
                Intent intent = new Intent(context, AppreciateDetailListActivity.class);
                intent.putExtra(AppreciateDetailListActivity.ORDERID, item.getOrderId());
                intent.putExtra(AppreciateDetailListActivity.TYPE, item.getRewardStatisticsType());
                startActivity(intent);
            }

            @Override
            public void onPersonIPClick(View view, int position) {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("uId", list.get(position).getUserId());
                startActivity(intent);
            }
        });
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // success clears list when page is 1, so old rows do not stay after a refresh.
                page = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                // With no next page, no request goes out, but loadMoreComplete still ends the
                // loading state.
                if (hasNextPage) {
                    page++;
                    load();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
        // The presenter is made once per fragment and reused if the view is rebuilt.
        if (myPresenter == null) {
            myPresenter = new MyPresenter();
            myPresenter.AttachView(this);
        }
        page = 1;
        load();
        return view;
    }

    private void load() {
        if (type == 0) {
            // Page size is fixed at 10, so page 3 asks for rows 21 to 30.
            myPresenter.getReceivedExceptoional(page, 10);
        } else {
            myPresenter.getSendedExceptoional(page, 10);
        }
    }

    @Override
    public void success(Object result) {
        if (xRecyclerView != null) {
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
        }
        ExceptionalListBean.DataBean data = ((ExceptionalListBean) result).getData();
        // Old rows go on page 1 even when data is null, so a refresh with an empty reply leaves an
        // empty list.
        if (page == 1) {
            list.clear();
        }
        if (data != null) {
            // The first row shows the totals of the latest reply.
            dataBeanList.clear();
            dataBeanList.add(data);
            if (data.getList() != null) {
                // Not updated when the reply has no list part, so the previous value stays.
                hasNextPage = data.getList().isHasNextPage();
                if (data.getList().getItems() != null) {
                    list.addAll(data.getList().getItems());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String e) {
        if (page > 1) {
            // A failed load more steps page back. If loading page 3 fails, page returns to 2, and
            // the next load more asks for 3 again.
            page--;
        }
        if (xRecyclerView != null) {
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myPresenter != null) {
            myPresenter.DetechView();
        }
    }
}
