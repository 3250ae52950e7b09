/*
 * Shows a paged list of the services the user sells, filtered by one of four status tabs, with
 * pull-to-refresh and push-to-load-more. initData wires the views, builds the presenter around the
 * RecyclerView and loads page 1. Each load puts page, businessStatus and a fixed limit of 10 into
 * a map for the presenter. The presenter reports back through onRequestSucess, onError and onOver,
 * which stop the progress indicators and choose between the empty placeholder, a no-more toast or
 * the list. Changing tab, pulling to refresh, or a successful result returned from another screen
 * all reset page to 1 before reloading.
 */
package com.pribezo.meteordog.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.activity.SelectCategoryActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.presenter.SellServicePresenter;
import com.pribezo.meteordog.my.responseBean.SellServiceInnerBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;
import com.githang.statusbar.StatusBarCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我卖的服务页面
 */

public class SellServiceOrderActivity extends BaseActivity<SellServicePresenter> implements CallBackListener<List<SellServiceInnerBean>> {


    @BindView(R.id.common_title_text)
    TextView commonTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.all_service)
    TextView allService;
    @BindView(R.id.already_published)
    TextView alreadyPublished;
    @BindView(R.id.expired)
    TextView expired;
    @BindView(R.id.audit_not_approved)
    TextView auditNotApproved;
    @BindColor(R.color.title_0096ff)
    int blue;

    @BindColor(R.color.black)
    int black;
    //=================无数据控件===========
    @BindView(R.id.nodata_top)
    RelativeLayout noDataLayout;
    @BindView(R.id.noData_text)
    TextView noDataText;
    //=================无数据控件===========

    private int page = 1;

    /**
     * Sent as businessStatus: 0 for all, 3 published, 4 expired, 5 not approved, as set by the tab
     * clicks; it starts at 0, matching the tab that initView selects.
     */
    private int status;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sellservice_order_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // The intent is not read here; only the status bar color is set, and any exception from
        // that is ignored so the screen still opens.
        try {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topTitleColor));
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {
        // Order matters: loadData uses the presenter and views set up by the two calls before it.
        initView();
        initRecycleVeiw();
        loadData();
    }

    public void initView() {
        noDataText.setText(R.string.service_noData);
        allService.setSelected(true);
        commonTitle.setText(R.string.my_service);
        // Both listeners are this activity, so pulls land in onRefresh and pushes in onLoadMore.
        swipe.setOnPullRefreshListener(this);
        swipe.setOnPushLoadMoreListener(this);
    }

    public void initRecycleVeiw() {
        presenter = new SellServicePresenter(this);
        presenter.initView(this, true);
        presenter.initRecycle(recycle);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Clearing before loading keeps page 1 from being appended to the old rows.
        presenter.clear();
        page = 1;
        loadData();
    }

    @Override
    public String getTalkingTitle() {
        return "我卖的服务页面";
    }

    @Override
    protected SellServicePresenter createPresenter() {
        return new SellServicePresenter(this);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page is raised before the request; onError lowers it again if the request fails.
        page++;
        loadData();
    }

    @Override
    public void onRequestSucess(List<SellServiceInnerBean> sellServiceInnerBeen) {
        // A null or empty list on page 1 means there is nothing to show, so the placeholder
        // appears; on a later page it means the end was reached, so only a toast shows and the
        // rows already loaded stay.
        if (sellServiceInnerBeen == null || sellServiceInnerBeen.size() == 0) {
            if (page == 1) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(SellServiceOrderActivity.this, R.string.no_more, Toast.LENGTH_SHORT).show();
            }
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String type) {
        onLoadOver();
        // Passing null reuses the empty-result handling while page still holds the failed value: a
        // failure on page 3 toasts no-more and then drops page to 2, while a failure on page 1
        // shows the placeholder.
        onRequestSucess(null);
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onOver() {
        onLoadOver();
    }

    public void loadData() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        // Example: the first load of the expired tab sends page=1, businessStatus=4, limit=10.
        Map<String, String> map = new HashMap<>(3);
        map.put("page", String.valueOf(page));
        map.put("businessStatus", String.valueOf(status));
        map.put("limit", String.valueOf(10));
        presenter.loadData(map);
    }

    public void onLoadOver() {
        // Both indicators are stopped because this one method ends refreshes and load-mores alike;
        // the null check covers a call made before any load created the dialog.
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.all_service, R.id.already_published, R.id.expired, R.id.common_back_img, R.id.audit_not_approved, R.id.release_service})
    public void onViewClicked(View view) {
        // Each tab case sets status before setLeadTitle, because setLeadTitle calls loadData,
        // which reads status.
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.all_service:
                status = 0;
                setLeadSelect(true, false, false, false);
                setLeadTitle(blue, black, black, black);
                break;
            case R.id.already_published:
                status = 3;
                setLeadSelect(false, true, false, false);
                setLeadTitle(black, blue, black, black);
                break;
            case R.id.expired:
                status = 4;
                setLeadSelect(false, false, true, false);
                setLeadTitle(black, black, blue, black);
                break;
            case R.id.audit_not_approved:
                setLeadSelect(false, false, false, true);
                status = 5;
                setLeadTitle(black, black, black, blue);
                break;
            case R.id.release_service:
                // Opens category selection tagged with fromJump=postedSell; this screen does not
                // wait here for the outcome.
                Intent intent = new Intent(this, SelectCategoryActivity.class);
                intent.putExtra("fromJump", "postedSell");
                startActivity(intent);
                break;
        }
    }

    public void setLeadTitle(int all, int already, int expir, int noAudit) {
        // Any tab change restarts at page 1 with an emptied list before loading under the new
        // status.
        page = 1;
        presenter.clear();
        allService.setTextColor(all);
        alreadyPublished.setTextColor(already);
        expired.setTextColor(expir);
        auditNotApproved.setTextColor(noAudit);
        loadData();
    }

    /**
     * Selected state and text color are set separately: this method handles the first, and
     * setLeadTitle handles the second plus the reload.
     */
    public void setLeadSelect(boolean allSelect, boolean alreadySelect, boolean expiredSelect, boolean noAuditSelect) {
        allService.setSelected(allSelect);
        alreadyPublished.setSelected(alreadySelect);
        expired.setSelected(expiredSelect);
        auditNotApproved.setSelected(noAuditSelect);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carrying success=true reloads the list; a missing extra counts as false.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean sucess = data.getBooleanExtra("success", false);
            if (sucess) {
                onRefresh();
            }
        }
    }

    /**
     * Every message, whatever its what value, triggers a full refresh.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRefresh();
        }
    };

    /**
     * 延迟加载数据
     */
    public void refreshData() {
        // The refresh happens 200 ms later on the main thread instead of at once.
        handler.sendEmptyMessageDelayed(1, 200);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Pending delayed refreshes are dropped, so none runs after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
