/*
 * Shows the user's evaluations in a paged, pull-to-refresh list filtered by three tabs, leaving
 * fetching and list rendering to MyevalutePresenter. The fields type and page describe the current
 * query. Each tab click or pull-down sets page to 1, then calls presenter.onRefresh, passes type
 * with settuype and requests that page with a size of 10. onRequestSucess stores totalPage from
 * each response, which limits later onResume and onLoadMore requests, and toggles the empty-state
 * block. EventBus registration in initData lets an EvaluateSucessBean refresh one adapter item;
 * onDestroy unregisters.
 */
package com.pribezo.meteordog.my.fragment;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.fragment.BaseFragment;
import com.pribezo.meteordog.my.bean.EvaluateSucessBean;
import com.pribezo.meteordog.my.bean.MyevaluteData;
import com.pribezo.meteordog.my.presenter.MyevalutePresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class MyEvaluteFrament extends BaseFragment<MyevalutePresenter> implements CallBackListener<BaseBean<MyevaluteData>> {


    @BindView(R.id.evalute_fenglei)
    LinearLayout evalute_fenglei_ll;

    @BindView(R.id.to_be_evalure)
    TextView to_be_evalute;

    @BindView(R.id.have_been_evalute)
    TextView have_been_evalute;

    @BindView(R.id.to_be_evalure_all)
    TextView all_evalute;

    @BindView(R.id.evalute_recycle)
    RecyclerView evalute_recycle;

    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.nodata_top)
    RelativeLayout nodata_top;

    @BindView(R.id.noData_text)
    TextView nodata_tv;

    /**
     * Tab filter sent with each request: 0 for the all tab (the default), 1 for to_be_evalure, 2
     * for have_been_evalute.
     */
    private int type = 0;
    /**
     * Passed as the first request argument and to initRecycleview; refresh, load-more and the tab
     * clicks pass the literal 1, which equals this value.
     */
    private int MY_EVALUTE = 1;
    private int page = 1;
    /**
     * Starts at 1 so the first onResume fetch passes the page <= totalPage check; every successful
     * response overwrites it.
     */
    private int totalPage = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Requests the current page on every resume while it is in range; once load-more has moved
        // page past totalPage, nothing is requested.
        if (page <= totalPage) {
            presenter.getinitHttp(MY_EVALUTE, type, page, 10, loadingDialog);
        }

    }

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
        // The fragment itself handles both gestures through its onRefresh and onLoadMore
        // overrides.
        swipeRefreshLayout.setOnPullRefreshListener(this);
        swipeRefreshLayout.setOnPushLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The guard keeps a repeated initData from registering again, since EventBus throws for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        evalute_fenglei_ll.setVisibility(View.VISIBLE);
        // Highlights the all tab to match the initial type of 0.
        all_evalute.setSelected(true);
        all_evalute.setTextColor(getResources().getColor(R.color.topTitleColor));
        presenter.initRecycleview(evalute_recycle, getActivity(), MY_EVALUTE);
        nodata_tv.setText("暂无数据");


        presenter.settuype(type);
        // onResume and the tab clicks pass this dialog to getinitHttp, while pull-refresh and
        // load-more pass null.
        loadingDialog = new LoadingDialog(getActivity());
    }


    //下拉刷新
    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        presenter.onRefresh();
        presenter.settuype(type);
        presenter.getinitHttp(1, type, page, 10, null);

    }

    //上拉加载
    @Override
    public void onLoadMore() {

        super.onLoadMore();
        // page is advanced before the bound check. For example, with totalPage 3 and page 3 it
        // becomes 4, no request is sent, and page stays 4 until a refresh or tab click resets it.
        page++;

        if (page <= totalPage) {
            presenter.settuype(type);
            LogUtils.i("sss", "page---" + page);

            presenter.getinitHttp(1, type, page, 10, null);

        } else {
            //最后一页
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setLoadMore(false);
                }
            }, 500);

        }

    }

    @OnClick({R.id.to_be_evalure, R.id.have_been_evalute, R.id.to_be_evalure_all})
    public void onViewClicked(View view) {
        // Any tab switch restarts at page 1, so the new filter's results begin from the first
        // page.
        page = 1;
        switch (view.getId()) {
            case R.id.to_be_evalure:
                setBg(R.id.to_be_evalure);
                type = 1;


                // Each branch repeats the pull-down refresh order: presenter.onRefresh, settuype,
                // then getinitHttp. Only this branch calls setBg before the request.
                presenter.onRefresh();
                presenter.settuype(type);
                presenter.getinitHttp(1, type, page, 10, loadingDialog);

                break;
            case R.id.have_been_evalute:

                type = 2;

                presenter.onRefresh();
                presenter.settuype(type);
                presenter.getinitHttp(1, type, page, 10, loadingDialog);
                setBg(R.id.have_been_evalute);
                break;
            case R.id.to_be_evalure_all:

                type = 0;
                presenter.onRefresh();
                presenter.settuype(type);
                presenter.getinitHttp(1, type, page, 10, loadingDialog);
                setBg(R.id.to_be_evalure_all);
                break;
        }
    }

    /**
     * Resets all three tabs to unselected black text, then selects and colours the tab matching
     * id; any id other than the first two falls through to the all tab.
     */
    private void setBg(int id) {
        have_been_evalute.setSelected(false);
        have_been_evalute.setTextColor(getResources().getColor(R.color.black));
        to_be_evalute.setSelected(false);
        to_be_evalute.setTextColor(getResources().getColor(R.color.black));
        all_evalute.setSelected(false);
        all_evalute.setTextColor(getResources().getColor(R.color.black));

        if (id == R.id.to_be_evalure) {
            to_be_evalute.setSelected(true);
            to_be_evalute.setTextColor(getResources().getColor(R.color.topTitleColor));
        } else if (id == R.id.have_been_evalute) {
            have_been_evalute.setSelected(true);
            have_been_evalute.setTextColor(getResources().getColor(R.color.topTitleColor));
        } else {
            all_evalute.setSelected(true);
            all_evalute.setTextColor(getResources().getColor(R.color.topTitleColor));
        }

    }

    @Override
    public void onRequestSucess(BaseBean<MyevaluteData> token) {
        // Stops both indicators first, whichever gesture started the request.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoadMore(false);
        MyevaluteData data = token.getData();
        // The empty-state block shows when items is null or empty and hides when there is at least
        // one item.
        if (data.getItems() == null) {
            nodata_top.setVisibility(View.VISIBLE);
        } else if (data.getItems().size()>0) {
            nodata_top.setVisibility(View.GONE);
        }else{
            nodata_top.setVisibility(View.VISIBLE);
        }

        // Taken from every response, so later onResume and onLoadMore checks use the latest page
        // count.
        totalPage = data.getTotalPage();
    }

    @Override
    public void onError(String type) {


    }

    @Override
    public void onOver() {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoadMore(false);
    }

    /**
     * Receives each posted EvaluateSucessBean and asks the presenter to update only the item at
     * its position.
     */
    @Subscribe
    public void onEvent(EvaluateSucessBean sucessBean) {
        int posotion = sucessBean.getPosition();
        presenter.notifyAdapterItem(posotion);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters without checking, which matches the registration made in initData.
        EventBus.getDefault().unregister(this);

    }
}
