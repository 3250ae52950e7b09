/*
 * Shows a paged list of bargains for one status and one type, both read from the fragment
 * arguments. initEvent sets up the XRecyclerView, its adapter over the shared Lists and the pull
 * listeners. initData sends a request through MyPresenter, and the presenter answers through
 * success or failed. page and flag are shared between the listeners and those callbacks: flag 1
 * means a refresh that replaces the list, and flag 2 means a load-more that appends to it.
 */
package com.pribezo.meteordog.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.BargainListResultBean;
import com.pribezo.meteordog.custom.RecommandView;
import com.pribezo.meteordog.fragment.BaseFragment;
import com.pribezo.meteordog.my.adapter.BarginListAdapter;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.presenters.MyPresenter;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.view.IView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BarginFragment extends BaseFragment implements IView {
    @BindView(R.id.barginList_xrecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.nodata_text)
    TextView noData_text;
    @BindView(R.id.nodata_recommend)
    RecommandView nodata_recommend;
    private MyPresenter presenters;
    /**
     * Starts false, so a load-more before the first non-empty reply only shows the no-more toast.
     */
    private boolean hasNextPage = false;
    private String statu;
    private BargainListResultBean root;
    private int page = 1;
    private int flag = 1;
    private int bargainStatus;
    private int bargainType;
    private BarginListAdapter adapter;
    /**
     * Handed to the adapter by reference; rows change only by clearing or appending to this list
     * and then calling notifyDataSetChanged.
     */
    private List<BargainListResultBean.DataBean.ListBean.ItemsBean> Lists = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int setContentViewResId() {
        return R.layout.fragment_bargin;
    }


    @Override
    protected void initEvent() {
        // The fragment must be created with an arguments bundle. A missing key reads as 0, which
        // picks status case 0 and matches no type case, so the empty-state text stays unset.
        Bundle arguments = getArguments();
        bargainStatus = arguments.getInt("bargainStatus");
        bargainType = arguments.getInt("bargainType");

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 with flag 1, so success clears the old rows before
                // adding the new ones.
                flag = 1;
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request; failed lowers it again if the request fails,
                // so the next try asks for the same page.
                if (hasNextPage) {
                    flag = 2;
                    page++;
                    initData();
                } else {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
        switch (bargainStatus) {
            case 0:
                statu = "";
                break;
            case 1:
                statu = "待同意";
                break;
            case 2:
                statu = "已拒绝";
                break;
            case 3:
                statu = "已同意";
                break;
            case 4:
                statu = "已取消";
                break;
        }


        switch (bargainType) {
            case 1:
                noData_text.setText("暂无砍价,赶快去购买服务吧");
                break;
            case 2:
                noData_text.setText("您暂时还没有收到砍价哦");
                break;
        }

        xRecyclerView.setEmptyView(nodata);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BarginListAdapter(Lists, getActivity(), bargainType, bargainStatus);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenters = new MyPresenter();
        presenters.AttachView(this);
        // Sends the current status, type and page; the reply arrives in success or failed.
        presenters.barginList(bargainStatus, bargainType, page, 10);
    }


    @Override
    public void success(Object Root) {
        if (Root instanceof BargainListResultBean) {
            root = (BargainListResultBean) Root;
            if (root != null) {
                // Only a non-empty page updates hasNextPage and the list; an empty reply leaves
                // both unchanged and shows the recommendation view instead.
                if (root.getData().getList().getItems().size() > 0) {
                    nodata_recommend.setVisibility(View.GONE);
                    hasNextPage = root.getData().getList().isHasNextPage();
                    // Example: a refresh sets flag 1, so page 1's rows replace the list; a later
                    // load-more sets flag 2, and page 2's rows are appended after them.
                    if (flag == 1) {
                        Lists.clear();
                    }
                    Lists.addAll(root.getData().getList().getItems());
                    adapter.notifyDataSetChanged();

                    // Both spinners are stopped because the reply may answer either a refresh or a
                    // load-more.
                    if (xRecyclerView != null) {
                        xRecyclerView.refreshComplete();
                        xRecyclerView.loadMoreComplete();
                    }

                } else {
                    nodata_recommend.setVisibility(View.VISIBLE);
                    nodata_recommend.setViewData();
                    if (xRecyclerView != null) {
                        xRecyclerView.refreshComplete();
                        xRecyclerView.loadMoreComplete();
                    }
                }
            }
        }
    }

    @Override
    public void failed(String message) {
        LogUtils.d("bargainlist", bargainStatus + message);
        // Example: a failed load-more of page 3 sets page back to 2, so the next load-more asks
        // for page 3 again; a failed refresh stays at page 1.
        if (flag == 2 && page > 1) {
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
        // presenters is still null if initData never ran, and the check keeps DetechView from
        // being called on null.
        if (presenters != null) {
            presenters.DetechView();
        }
    }
}
