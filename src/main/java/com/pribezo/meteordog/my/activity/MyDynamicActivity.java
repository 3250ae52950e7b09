/*
 * Shows a paged list of the user's posts, filtered by one of four tabs numbered 0 to 3 in
 * businessStatus. initData wires the pull-refresh and load-more listeners, hands the RecyclerView
 * and a popup to the presenter, and requests page 1 of tab 0. Pull-to-refresh and tab clicks reset
 * to page 1 and call refreshDynamic before requesting. Load-more requests the next page only while
 * the last response reported one. Each page arrives in onRequestSucess, which passes the items to
 * the presenter and shows or hides the empty view. onOver stops both indicators.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.custom.DynamicEvalutePopwindow;
import com.pribezo.meteordog.my.bean.Mydynamicbean;
import com.pribezo.meteordog.my.presenter.MyDynamicPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

public class MyDynamicActivity extends BaseActivity<MyDynamicPresenter> implements CallBackListener<Mydynamicbean> {
    @BindView(R.id.root_recycleview)
    RecyclerView root_recycleview;
    @BindView(R.id.common_title_text)
    TextView common_title_text;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.root_rl)
    RelativeLayout root_rl;

    DynamicEvalutePopwindow popwindow;
    @BindView(R.id.mydynamic_left)
    TextView mydynamic_left;
    @BindView(R.id.mydynamic_left_second)
    TextView mydynamic_left_second;
    @BindView(R.id.mydynamic_center)
    TextView mydynamic_center;
    @BindView(R.id.mydynamic_right)
    TextView mydynamic_right;

    @BindView(R.id.noData_text)
    TextView noData_text;
    @BindView(R.id.nodata_rl)
    RelativeLayout nodata_rl;

    /**
     * Index of the selected tab, from 0 to 3. It is sent with every list request and highlighted
     * by setTitleBg.
     */
    private int businessStatus = 0;
    /**
     * Page number of the latest request, starting at 1.
     */
    private int page = 1;
    /**
     * Taken from the latest response. Its default of false means a load-more before any response
     * only stops the indicator.
     */
    private boolean hasNextPage;
    /**
     * Set while a load-more waits for its page. The list request ends a failure with onOver alone,
     * so onOver finding it still set gives the page back for the next try.
     */
    private boolean loadingMore;

    @Override
    public void onRequestSucess(Mydynamicbean token) {
        // Clearing the flag before the null check means a page that did arrive is never given
        // back. For example, a load-more to page 2 that succeeds leaves page at 2 when onOver
        // runs.
        loadingMore = false;
        if (token != null) {
            hasNextPage = token.getList().isHasNextPage();
            presenter.setDynamicData(token.getList().getItems());
            // The empty view follows the items of whichever page just arrived.
            if (token.getList().getItems().isEmpty()) {
                nodata_rl.setVisibility(View.VISIBLE);
            } else {
                nodata_rl.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onError(String type) {

    }

    /**
     * onOver stops both indicators after every request, and gives back the page of a load-more
     * that got no list; onError does nothing on its own.
     */
    @Override
    public void onOver() {
        // Worked example: page is 1 and a load-more sends 2. If only onOver follows, page returns
        // to 1 and the next load-more asks for 2 again. The page > 1 guard keeps page from
        // dropping below 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        onNetWorkOver();
    }

    public void onNetWorkOver() {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoadMore(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting loadingMore here keeps a load-more still in flight from having its page given
        // back against the new page 1.
        page = 1;
        loadingMore = false;
        presenter.refreshDynamic();
        presenter.doNetWorkDynamicList(businessStatus, page);
    }

    @Override
    public String getTalkingTitle() {
        return "我的动态";
    }

    @Override
    protected MyDynamicPresenter createPresenter() {
        return new MyDynamicPresenter(this);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (hasNextPage) {
            loadingMore = true;
            // The pre-increment sends the new value, so from page 1 this requests page 2 and
            // leaves page at 2.
            presenter.doNetWorkDynamicList(businessStatus, ++page);
        } else {
            // No request is sent on this branch, so onOver will not run, and the indicator is
            // stopped here instead.
            swipeRefreshLayout.setLoadMore(false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mydynamic_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        common_title_text.setText("发布动态");
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setOnPullRefreshListener(this);
        swipeRefreshLayout.setOnPushLoadMoreListener(this);
        // The presenter receives the RecyclerView and the popup before the first list request is
        // sent.
        presenter.initRecycleview(root_recycleview, this);
        popwindow = new DynamicEvalutePopwindow(this, root_rl);
        presenter.setDynamicPop(popwindow);
        presenter.doNetWorkDynamicList(businessStatus, page);
        setTitleBg(businessStatus);
        noData_text.setText("还没有动态哦~");
    }

    /**
     * First resets all four tabs to black and unselected, then highlights the one matching the
     * status. A value outside 0 to 3 leaves all four tabs plain.
     */
    private void setTitleBg(int businessStatus) {
        mydynamic_right.setTextColor(getResources().getColor(R.color.black));
        mydynamic_left.setTextColor(getResources().getColor(R.color.black));
        mydynamic_center.setTextColor(getResources().getColor(R.color.black));
        mydynamic_left_second.setTextColor(getResources().getColor(R.color.black));
        mydynamic_left.setSelected(false);
        mydynamic_center.setSelected(false);
        mydynamic_right.setSelected(false);
        mydynamic_left_second.setSelected(false);
        switch (businessStatus) {
            case 0:
                mydynamic_left.setSelected(true);
                mydynamic_left.setTextColor(getResources().getColor(R.color.topTitleColor));
                break;
            case 1:
                mydynamic_left_second.setSelected(true);
                mydynamic_left_second.setTextColor(getResources().getColor(R.color.topTitleColor));
                break;
            case 2:
                mydynamic_center.setSelected(true);
                mydynamic_center.setTextColor(getResources().getColor(R.color.topTitleColor));
                break;
            case 3:
                mydynamic_right.setSelected(true);
                mydynamic_right.setTextColor(getResources().getColor(R.color.topTitleColor));
                break;
        }
    }

    /**
     * Each tab click sets its status, goes back to page 1, highlights the tab, calls
     * refreshDynamic and requests page 1. The back image only closes the screen.
     */
    @OnClick({R.id.common_back_img, R.id.mydynamic_left, R.id.mydynamic_left_second, R.id.mydynamic_center, R.id.mydynamic_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;

            case R.id.mydynamic_left:
                businessStatus = 0;
                page = 1;
                setTitleBg(businessStatus);
                presenter.refreshDynamic();
                presenter.doNetWorkDynamicList(businessStatus, page);

                break;

            case R.id.mydynamic_left_second:
                businessStatus = 1;
                page = 1;

                setTitleBg(businessStatus);
                presenter.refreshDynamic();
                presenter.doNetWorkDynamicList(businessStatus, page);

                break;
            case R.id.mydynamic_center:
                businessStatus = 2;
                page = 1;
                // Here refreshDynamic runs before setTitleBg, unlike the first two tabs. The order
                // has no effect, because setTitleBg touches only the tab views.
                presenter.refreshDynamic();
                setTitleBg(businessStatus);
                presenter.doNetWorkDynamicList(businessStatus, page);

                break;
            case R.id.mydynamic_right:
                businessStatus = 3;
                page = 1;
                presenter.refreshDynamic();
                setTitleBg(businessStatus);
                presenter.doNetWorkDynamicList(businessStatus, page);


                break;

        }
    }
}
