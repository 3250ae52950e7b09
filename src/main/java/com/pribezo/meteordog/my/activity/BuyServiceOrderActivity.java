/*
 * Lists the user's purchased services with four status tabs, pull-to-refresh and load-more paging.
 * Each request goes through loadData, which sends the current page and status to the presenter.
 * The presenter's callbacks show or hide the empty-state view, step the page back when a later
 * page comes back empty, and stop the spinners. Tab clicks, refresh, the delayed handler message
 * and an OK result from another screen all restart the list from page one. Requests read the
 * shared page and status fields, so those must be set before loadData runs.
 */
package com.pribezo.meteordog.my.activity;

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

public class BuyServiceOrderActivity extends BaseActivity<SellServicePresenter> implements CallBackListener<List<SellServiceInnerBean>> {

    /**
     * Page number starting at 1; refresh and tab changes reset it to 1, and load-more raises it.
     */
    private int page = 1;
    /**
     * Any message refreshes the list, whatever its what value; refreshData is the sender in this
     * class.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRefresh();
        }
    };
    /**
     * Business status filter sent to the server: 0 all, 3 published, 4 expired, 5 audit not approved.
     */
    private int status;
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
    @BindView(R.id.release_service)
    TextView releaseService;
    @BindView(R.id.nodata_top)
    RelativeLayout noDataLayout;
    @BindView(R.id.noData_text)
    TextView noDataText;
    @BindColor(R.color.topTitleColor)
    int red;
    @BindColor(R.color.black)
    int black;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sellservice_order_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        try {
            // If tinting the status bar throws, the error is ignored and the activity still opens.
            StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.topTitleColor));
        }catch (Exception e){
        }
    }

    @Override
    protected void initData() {
        // Views are configured and the presenter is attached to the list before the first
        // loadData, which calls the presenter.
        initView();
        initRecycleVeiw();
        loadData();

    }



    public void initView() {
        allService.setText("全部需求");
        noDataText.setText(R.string.demand_noData);
        allService.setSelected(true);
        commonTitle.setText(R.string.my_demand);
        releaseService.setText(R.string.release_demand);
        swipe.setOnPullRefreshListener(this);
        swipe.setOnPushLoadMoreListener(this);
    }

    public void initRecycleVeiw() {
        presenter = new SellServicePresenter(this);
        presenter.initView(this, false);
        presenter.initRecycle(recycle);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.clear();
        page = 1;
        loadData();
    }

    @Override
    public String getTalkingTitle() {
        return "我买的服务页面";
    }

    public void refreshData() {
        // Defers the refresh by 200 ms through the handler instead of calling onRefresh directly.
        handler.sendEmptyMessageDelayed(1, 200);
    }

    @Override
    protected SellServicePresenter createPresenter() {
        return new SellServicePresenter(this);
    }

    /**
     * The page is incremented before the request and rolled back if it fails or returns nothing.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        loadData();
    }

    @Override
    public void onRequestSucess(List<SellServiceInnerBean> sellServiceInnerBeen) {
        // A null or empty reply on page 1 means nothing to show, so the empty-state layout
        // appears. On a later page it only means the list ended, so page steps back. For example,
        // a load-more that moved page from 3 to 4 and got nothing returns it to 3, and the next
        // load-more asks for 4 again.
        if (sellServiceInnerBeen == null || sellServiceInnerBeen.size() == 0) {
            if (page == 1) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(BuyServiceOrderActivity.this, R.string.no_more, Toast.LENGTH_SHORT).show();
                page--;
            }
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String type) {
        // An error stops the spinners and is then handled like an empty reply: on page 1 the
        // empty-state layout shows, and on later pages the page is rolled back.
        onLoadOver();
        onRequestSucess(null);
    }

    @Override
    public void onOver() {
        onLoadOver();
    }


    public void loadData() {
        // The dialog is created on first load and reused after that; onLoadOver dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        // For example, after tapping the expired tab the map holds page 1, businessStatus 4 and
        // limit 10.
        Map<String, String> map = new HashMap<>(3);
        map.put("page", String.valueOf(page));
        map.put("businessStatus", String.valueOf(status));
        map.put("limit", String.valueOf(10));
        presenter.loadBuyData(map);
    }


    public void onLoadOver() {
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.all_service, R.id.already_published, R.id.expired, R.id.audit_not_approved, R.id.common_back_img, R.id.release_service})
    public void onViewClicked(View view) {
        // Each tab case sets status before setLeadTitle, because setLeadTitle resets page, clears
        // the presenter and calls loadData, which reads status.
        switch (view.getId()) {
            case R.id.all_service:
                status = 0;
                setLeadSelect(true, false, false, false);
                setLeadTitle(red, black, black, black);
                break;
            case R.id.already_published:
                status = 3;
                setLeadSelect(false, true, false, false);
                setLeadTitle(black, red, black, black);
                break;

            case R.id.expired:
                status = 4;
                setLeadSelect(false, false, true, false);
                setLeadTitle(black, black, red, black);
                break;
            case R.id.common_back_img:
                finish();
                break;
            case R.id.audit_not_approved:
                setLeadSelect(false, false, false, true);
                status = 5;
                setLeadTitle(black, black, black, red);
                break;
            case R.id.release_service:
                // Starts the category screen with a fromJump extra and then closes this activity.
                Intent intent = new Intent(this, SelectCategoryActivity.class);
                intent.putExtra("fromJump", "postedBuy");
                startActivity(intent);
                finish();
                break;
        }

    }

    /**
     * Besides recoloring the four tab labels, this resets page to 1, clears the presenter and
     * reloads, which is the step that actually applies a new status.
     */
    public void setLeadTitle(int allTextColor, int alreadyTextColor, int expiredTextColor, int auditTextColor) {

        page = 1;
        presenter.clear();
        allService.setTextColor(allTextColor);
        alreadyPublished.setTextColor(alreadyTextColor);
        expired.setTextColor(expiredTextColor);
        auditNotApproved.setTextColor(auditTextColor);
        loadData();
    }

    /**
     * Only toggles the selected state of the four tabs; it neither loads data nor changes page.
     */
    public void setLeadSelect(boolean alls, boolean alreadys, boolean expireds, boolean audits) {
        allService.setSelected(alls);
        alreadyPublished.setSelected(alreadys);
        expired.setSelected(expireds);
        auditNotApproved.setSelected(audits);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result whose success extra is true reloads the list from page 1.
        if (resultCode == RESULT_OK) {
            boolean success = data.getBooleanExtra("success", false);
            if (success) {
                onRefresh();
            }
        }
    }
}
