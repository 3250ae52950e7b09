/*
 * Shows the user's own evaluations in a RecyclerView inside a SuperSwipeRefreshLayout, with
 * MyevalutePresenter doing the list setup and the requests. The fragment is both the presenter's
 * callback and the pull and push listener. A refresh or load-more sends a request, the reply comes
 * back to onRequestSucess, and onOver clears both indicators. page and totalPage are copied from
 * each reply and decide whether onLoadMore asks for more.
 */
package com.pribezo.meteordog.my.fragment;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.fragment.BaseFragment;
import com.pribezo.meteordog.my.bean.MyevaluteData;
import com.pribezo.meteordog.my.presenter.MyevalutePresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

public class EvaluteMineFragment extends BaseFragment<MyevalutePresenter> implements CallBackListener<BaseBean<MyevaluteData>> {

    private int totalPage;
    private int page;
    @BindView(R.id.evalute_fenglei)
    LinearLayout evalute_fenglei_ll;
    @BindView(R.id.evalute_recycle)
    RecyclerView evalute_recycle;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nodata_top)
    RelativeLayout nodata_top;
    @BindView(R.id.noData_text)
    TextView nodata_tv;


    @Override
    protected MyevalutePresenter createPresenter() {
        return new MyevalutePresenter(this);
    }

    @Override
    public int setContentViewResId() {
        return R.layout.my_evalute_fragment_layout;
    }

    @Override
    protected void initEvent() {
        swipeRefreshLayout.setOnPullRefreshListener(this);
        swipeRefreshLayout.setOnPushLoadMoreListener(this);
    }


    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(getActivity());
        evalute_fenglei_ll.setVisibility(View.GONE);
        // The presenter sets up the list and sends the first request with loadingDialog; later
        // refresh and load-more requests pass null instead.
        presenter.initRecycleview(evalute_recycle, getActivity(), 2);
        presenter.getinitHttp(2, 0, 1, 10, loadingDialog);
        nodata_tv.setText("暂无数据");
    }


    @Override
    public void onRequestSucess(BaseBean<MyevaluteData> token) {
        // Both indicators are cleared first, since this reply may answer either a pull refresh or
        // a push load-more.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoadMore(false);
        MyevaluteData data = token.getData();

        // The empty-state view shows for a null or empty item list and hides otherwise.
        if (data.getItems() == null) {
            nodata_top.setVisibility(View.VISIBLE);
        } else if (data.getItems().size() > 0) {
            nodata_top.setVisibility(View.GONE);
        } else {
            nodata_top.setVisibility(View.VISIBLE);
        }

        // Both values come from the server reply and overwrite the page raised in onLoadMore.
        totalPage = data.getTotalPage();
        page = data.getPage();

    }

    @Override
    public void onError(String type) {

    }

    @Override
    public void onOver() {
        LogUtils.i("---", "over");
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoadMore(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.getinitHttp(2, 0, 1, 10, null);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Example: after a reply with page 2 and totalPage 3, load-more asks for page 3; once page
        // equals totalPage no request is sent, and the indicator is cleared 500 ms later.
        if (page < totalPage) {
            page++;
            presenter.getinitHttp(2, 0, page, 10, null);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setLoadMore(false);
                }
            }, 500);
        }
    }
}
