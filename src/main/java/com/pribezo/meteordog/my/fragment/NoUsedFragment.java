/*
 * Lists received envelope items in pages of 10, filtered by the type string, through its own
 * MyPresenter. type picks the status code sent to GetMyReceived: "NoUsed" gives 0, "Used" 1, and
 * anything else 2. page and flag describe the request in flight: flag 1 is a first-page load that
 * replaces the list, and flag 2 is a load-more that appends. The IView callbacks success and
 * failed close the XRecyclerView indicators and dismiss the loading dialog. success also updates
 * list, hasNextPage and the adapter, while failed may roll page back.
 */
package com.pribezo.meteordog.my.fragment;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.MyReceivedBean;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.fragment.BaseFragment;
import com.pribezo.meteordog.my.activity.ReceivedEnvelopeActivity;
import com.pribezo.meteordog.my.adapter.Envelope_Received_Adapter;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.presenters.MyPresenter;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.view.IView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class NoUsedFragment extends BaseFragment implements IView {
    @BindView(R.id.xrecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodata_layout;
    @BindView(R.id.noData_Message)
    TextView nodata_message;
    @BindView(R.id.noData_img)
    ImageView nodata_img;
    /**
     * Kept apart from BaseFragment's presenter, since createPresenter returns null; it is created
     * and attached in initEvent and detached in onDestroy.
     */
    private MyPresenter presenter;
    private Envelope_Received_Adapter adapter;
    /**
     * The one backing list shared with the adapter; success clears and refills it in place, so the
     * adapter always sees the same instance.
     */
    private ArrayList<MyReceivedBean.DataBean.ListBean.ItemsBean> list = new ArrayList<>();
    /**
     * Has to be set with setType before initEvent, because loadData and the adapter read it right
     * away.
     */
    private String type;
    private static final String TAG = "NoUsedFragment";
    private LoadingDialog loadingDialog;
    private int page = 1;
    /**
     * 1 for a first-page load, which clears list in success; 2 for a load-more, which appends and
     * which failed uses to roll page back.
     */
    private int flag = 1;
    /**
     * Set from each successful response; while it is false, load-more shows a message instead of
     * sending a request.
     */
    private boolean hasNextPage = true;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int setContentViewResId() {
        return R.layout.envelope_common;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 whenever the fragment becomes visible, but only once initEvent has
        // created the presenter; an earlier hint does nothing.
        if (isVisibleToUser) {
            if (presenter != null) {
                page = 1;
                flag = 1;
                loadData();
            }
        }
    }

    private void presenterGetinstance() {
        if (presenter == null) {
            presenter = new MyPresenter();
        }
    }

    @Override
    protected void initEvent() {
        // The dialog has to exist before loadData, which shows it.
        loadingDialog = new LoadingDialog(context);
        presenterGetinstance();
        presenter.AttachView(this);
        loadData();
        // XRecyclerView shows nodata_layout whenever the adapter is empty.
        xRecyclerView.setEmptyView(nodata_layout);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                flag = 1;
                if (type.equals("NoUsed")) {
                    presenter.GetMyReceived(RequestUrlMap.SERVICE_IP, 0, page, 10, TokenCache.getLoginCache(getActivity()).getToken());
                } else if (type.equals("Used")) {
                    presenter.GetMyReceived(RequestUrlMap.SERVICE_IP, 1, page, 10, TokenCache.getLoginCache(getActivity()).getToken());
                } else {
                    presenter.GetMyReceived(RequestUrlMap.SERVICE_IP, 2, page, 10, TokenCache.getLoginCache(getActivity()).getToken());
                }
                loadingDialog.show();
            }

            @Override
            public void onLoadMore() {
                // With no next page, loadMoreComplete is still called so the footer stops its
                // loading state.
                if (!hasNextPage) {
                    Toast.makeText(context, "无更多数据", Toast.LENGTH_SHORT).show();
                    xRecyclerView.loadMoreComplete();
                } else {
                    // page is advanced before the request; from page 2 this asks for page 3, and
                    // if that fails, failed steps page back to 2.
                    page++;
                    flag = 2;
                    if (type.equals("NoUsed")) {
                        presenter.GetMyReceived(RequestUrlMap.SERVICE_IP, 0, page, 10, TokenCache.getLoginCache(getActivity()).getToken());
                    } else if (type.equals("Used")) {
                        presenter.GetMyReceived(RequestUrlMap.SERVICE_IP, 1, page, 10, TokenCache.getLoginCache(getActivity()).getToken());
                    } else {
                        presenter.GetMyReceived(RequestUrlMap.SERVICE_IP, 2, page, 10, TokenCache.getLoginCache(getActivity()).getToken());
                    }
                    loadingDialog.show();
                }
            }
        });
        // The adapter gets the same list instance that success fills, along with type.
        adapter = new Envelope_Received_Adapter(getActivity(), type, list);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Adds a 20-pixel gap around every row after the first.
        xRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    //为空的时候显示不同的文字
    private void setNodataView() {
        if (type.equals("NoUsed")) {
            nodata_message.setText("没有红包哦！赶紧去领");
        } else if (type.equals("Used")) {
            nodata_message.setText("暂无已使用红包");
        } else {
            nodata_message.setText("暂无已过期红包");
        }
    }

    @Override
    public void success(Object Root) {
        LogUtils.i("rrr", "success");
        // The null check covers a response that arrives after the views have been unbound.
        if (xRecyclerView != null) {
            xRecyclerView.loadMoreComplete();
            xRecyclerView.refreshComplete();
        }
        MyReceivedBean rootBean = (MyReceivedBean) Root;
        hasNextPage = rootBean.getData().getList().isHasNextPage();
        LogUtil.d(TAG, rootBean.toString());

        // On a first-page load the host activity is expected to be ReceivedEnvelopeActivity; it
        // gets the whole response through setTitle, and old items are dropped before the new page
        // is added.
        if (flag == 1) {
            ReceivedEnvelopeActivity activity = (ReceivedEnvelopeActivity) getActivity();
            activity.setTitle(rootBean);
            list.clear();
        }

        list.addAll(rootBean.getData().getList().getItems());
        loadingDialog.dismiss();
        // The empty-state text is set only when the combined list is empty after this response;
        // XRecyclerView toggles the empty view itself.
        if (list.size() <= 0) {
            setNodataView();

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String message) {
        LogUtil.d(TAG, message);
        if (xRecyclerView != null) {
            xRecyclerView.loadMoreComplete();
            xRecyclerView.refreshComplete();
        }
        loadingDialog.dismiss();
        // Only a failed load-more rolls back its increment, and never below 1, so the next
        // load-more retries the same page.
        if (flag == 2 && page > 1) {
            page--;
        }
    }

    /**
     * Requests the current page for the status matching type and shows the loading dialog, which
     * success or failed dismisses.
     */
    private void loadData() {
        if (type.equals("NoUsed")) {
            presenter.GetMyReceived(RequestUrlMap.SERVICE_IP, 0, page, 10, TokenCache.getLoginCache(getActivity()).getToken());
        } else if (type.equals("Used")) {
            presenter.GetMyReceived(RequestUrlMap.SERVICE_IP, 1, page, 10, TokenCache.getLoginCache(getActivity()).getToken());
        } else {
            presenter.GetMyReceived(RequestUrlMap.SERVICE_IP, 2, page, 10, TokenCache.getLoginCache(getActivity()).getToken());
        }
        loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.DetechView();
    }

    /**
     * Gives every child except the one at position 0 an inset of space pixels on its top, left and
     * right; the bottom is left at zero.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            if (parent.getChildPosition(view) != 0) {
                outRect.top = space;
                outRect.left = space;
                outRect.right = space;
            }
        }
    }
}
