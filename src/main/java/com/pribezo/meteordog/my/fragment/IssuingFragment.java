/*
 * Lists the user's posted red envelopes, either those still being issued or those that have ended,
 * as chosen by the type string set through setType. initEvent sends the first request through
 * MyPresenter, wires the XRecyclerView listeners and builds the adapter over the shared list.
 * Replies come back to success or failed. page and flag are shared between the listeners and those
 * callbacks, with flag 1 meaning replace the list and flag 2 meaning append. A replacing reply
 * also posts the issued and ended totals on EventBus for other subscribers.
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
import com.pribezo.meteordog.bean.EventMyPostedBean;
import com.pribezo.meteordog.bean.PostedEnvelopeBean;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.fragment.BaseFragment;
import com.pribezo.meteordog.my.adapter.Envelope_Posted_Adapter;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.presenters.MyPresenter;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.view.IView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class IssuingFragment extends BaseFragment implements IView {

    @BindView(R.id.xrecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodata_layout;
    @BindView(R.id.noData_img)
    ImageView nodata_img;
    @BindView(R.id.noData_Message)
    TextView nodata_message;

    private static final String TAG = "IssuingFragment";
    private String type;
    private MyPresenter presenter;
    private ArrayList<PostedEnvelopeBean.DataBean.ListBean.ItemsBean> list =
            new ArrayList<>();
    private int page = 1;
    private int flag = 1;
    private Boolean hasNextPage = true;
    private Envelope_Posted_Adapter adapter;
    private LoadingDialog loadingDialog;

    /**
     * Must be called before initEvent runs, since initEvent and the listeners call type.equals.
     * The value "Issuing" selects category 1, and any other value selects category 2.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int setContentViewResId() {
        return R.layout.envelope_common;
    }

    @Override
    protected void initEvent() {
        // The dialog is shown with each request and dismissed in both success and failed.
        loadingDialog = new LoadingDialog(context);
        // 进行网络请求
        presenter = new MyPresenter();
        presenter.AttachView(this);
        if (type.equals("Issuing")) {
            // The first request goes out here with page 1 and the token read from TokenCache.
            presenter.GetMyPosted(RequestUrlMap.SERVICE_IP, 1, page, 10,
                    TokenCache.getLoginCache(getActivity()).getToken());
        } else {
            presenter.GetMyPosted(RequestUrlMap.SERVICE_IP, 2, page, 10,
                    TokenCache.getLoginCache(getActivity()).getToken());
        }
        loadingDialog.show();
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // A refresh resets to page 1 with flag 1, so success clears the list and posts
                // fresh totals.
                page = 1;
                flag = 1;
                if (type.equals("Issuing")) {
                    presenter.GetMyPosted(RequestUrlMap.SERVICE_IP, 1, page, 10,
                            TokenCache.getLoginCache(getActivity()).getToken());
                } else {
                    presenter.GetMyPosted(RequestUrlMap.SERVICE_IP, 2, page, 10,
                            TokenCache.getLoginCache(getActivity()).getToken());
                }
                loadingDialog.show();
            }

            @Override
            public void onLoadMore() {
                // hasNextPage starts true, so until a reply arrives load-more sends a request;
                // after that it follows the last reply.
                if (!hasNextPage) {
                    Toast.makeText(context, "无更多数据", Toast.LENGTH_SHORT).show();
                    xRecyclerView.loadMoreComplete();
                } else {
                    // page is raised before the request and lowered again in failed, so a failed
                    // page is asked for again next time.
                    page++;
                    flag = 2;
                    if (type.equals("Issuing")) {
                        presenter.GetMyPosted(RequestUrlMap.SERVICE_IP, 1, page, 10,
                                TokenCache.getLoginCache(getActivity()).getToken());
                    } else {
                        presenter.GetMyPosted(RequestUrlMap.SERVICE_IP, 2, page, 10,
                                TokenCache.getLoginCache(getActivity()).getToken());
                    }
                    loadingDialog.show();
                }
            }
        });
        // 创建adapter
        adapter = new Envelope_Posted_Adapter(getActivity(), type,
                list);
        if (type.equals("Issuing")) {
            nodata_message.setText("您没有正在发放的红包哦");
        } else {
            nodata_message.setText("暂无已结束发放的红包");
        }

        xRecyclerView.setEmptyView(nodata_layout);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false));
        // Adds 20 pixels of space above and beside every item except the one at position 0.
        xRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        xRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void success(Object Root) {
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
        // The presenter's reply is expected to be a PostedEnvelopeBean; the cast throws for any
        // other type.
        PostedEnvelopeBean bean =
                (PostedEnvelopeBean) Root;
        hasNextPage = bean.getData().getList().isHasNextPage();
        LogUtil.d(TAG, bean.toString());
        // Only a replacing reply posts the totals, so subscribers get new counts of ended and
        // in-use envelopes once per reload and not for each appended page.
        if (flag == 1) {
            list.clear();
            EventMyPostedBean postedBean = new EventMyPostedBean();
            postedBean.setOVERED(bean.getData().getExpireTotal());
            postedBean.setSENDING(bean.getData().getInUsetotal());

            EventBus.getDefault().post(postedBean);
        }
        list.addAll(bean.getData().getList().getItems());
        loadingDialog.dismiss();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String message) {
        LogUtil.d(TAG, message);
        // Example: a failed load-more of page 2 sets page back to 1; a failed refresh leaves page
        // at 1.
        if (flag == 2 && page > 1) {
            page--;
        }
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
        loadingDialog.dismiss();
    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildPosition gives the view's adapter position, and position 0 keeps a zero
            // offset. Example: with space 20, the second row gets 20 px above it and 20 px on each
            // side, and the bottom stays 0.
            if (parent.getChildPosition(view) != 0) {
                outRect.top = space;
                outRect.left = space;
                outRect.right = space;
            }
        }
    }
}
