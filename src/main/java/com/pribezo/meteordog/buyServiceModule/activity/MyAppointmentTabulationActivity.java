/*
 * Screen listing the user's order-grab records under three status tabs, with pull-to-refresh and
 * load-more paging. initData sets up the header and swipe listeners, builds the presenter and
 * list, then requests page 1. Two fields drive every request: status picks the tab and page is the
 * 1-based page, with 10 rows asked for each time. Refresh and tab switches clear the list and
 * reset page to 1, while load-more appends. The presenter reports back through onRequestSucess,
 * onError and onOver; the last two end the swipe indicators and the loading dialog.
 */
package com.pribezo.meteordog.buyServiceModule.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.responseBean.SellServiceInnerBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;
import com.githang.statusbar.StatusBarCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAppointmentTabulationActivity extends BaseActivity<MyAppointmentPresenter> implements CallBackListener<List<SellServiceInnerBean>> {


    @BindView(R.id.common_back_img)
    RelativeLayout commonBackImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;
    @BindView(R.id.nodata_top)
    RelativeLayout nodata_top;
    @BindView(R.id.noData_text)
    TextView noData_text;
    @BindView(R.id.all_service)
    TextView allService;
    @BindView(R.id.already_published)
    TextView alreadyPublished;
    @BindView(R.id.expired)
    TextView expired;

    @BindColor(R.color.topTitleColor)
    int blue;
    @BindColor(R.color.black)
    int black;

    /**
     * 1-based page sent with each request; page 1 is also the one whose result decides the empty
     * state.
     */
    private int page = 1;
    /**
     * Sent as demandStatus: 0 for all_service, 1 for already_published and 2 for expired, as set
     * in onViewClicked.
     */
    private  int  status=0;

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_appointment_layout;
    }

    @Override
    protected void initData() {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.blue_title_color));
        // Order matters: initView needs the bound views, and initRecycleVeiw must create the
        // presenter before loadData uses it.
        initView();
        initRecycleVeiw();
        loadData();
    }
    public void initView(){
        allService.setSelected(true);
        commonTitleText.setText("抢单记录");
        //刷新布局监听
        swipe.setOnPullRefreshListener(this);
        //上拉加载监听
        swipe.setOnPushLoadMoreListener(this);
    }

    public void initRecycleVeiw(){
        // Sets the presenter field that every later call in this activity goes through.
        presenter=new MyAppointmentPresenter(this);
        presenter.initView(this);
        presenter.initRecycle(recycle);
    }

    public void loadData(){
        // The dialog is created once and reused across requests; onLoadOver dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        // status and page are read at call time, so callers must update them before calling
        // loadData.
        Map<String, Object> map = new HashMap<>(3);
        map.put("demandStatus", status);
        map.put("page", page);
        map.put("limit", 10);
        presenter.loadDemandRervationData(map);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Rows are cleared before the request so that the new first page does not land after stale
        // rows.
        presenter.clear();
        page=1;
        loadData();
    }

    @Override
    public String getTalkingTitle() {
        return "抢单记录";
    }

    @Override
    protected MyAppointmentPresenter createPresenter() {
        return new MyAppointmentPresenter(this);
    }

    public void onLoadOver(){
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }


    @OnClick({R.id.all_service, R.id.already_published, R.id.expired, R.id.common_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_service:
                // status is set before setLeadTitle because setLeadTitle ends with loadData, which
                // reads it.
                status=0;
                setLeadSelect(true,false,false);
                setLeadTitle(blue,black,black);
                break;
            case R.id.already_published:
                status=1;
                setLeadSelect(false,true,false);
                setLeadTitle(black,blue,black);
                break;
            case R.id.expired:
                status=2;
                setLeadSelect(false,false,true);
                setLeadTitle(black,black,blue);
                break;
            case R.id.common_back_img:
                finish();
                break;
        }
    }

    /**
     * The parameter names shadow the blue and black fields; the arguments are the text colors of
     * the three tabs in order. It also resets to page 1, clears the rows and reloads, so every tab
     * change starts a fresh list.
     */
    public void setLeadTitle(int blue,int black,int black2){
        page=1;
        presenter.clear();
        allService.setTextColor(blue);
        alreadyPublished.setTextColor(black);
        expired.setTextColor(black2);
        loadData();
    }
    /**
     * Sets the selected state of the three tabs in order, alongside the text colors.
     */
    public void setLeadSelect(boolean selected,boolean selected2,boolean selected3){
        allService.setSelected(selected);
        alreadyPublished.setSelected(selected2);
        expired.setSelected(selected3);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page advances before the request and is stepped back in onError if the request fails.
        page++;
        loadData();
    }

    @Override
    public void onRequestSucess(List<SellServiceInnerBean> itemsBeen) {
        // Only the first page chooses between the list and the empty message; an empty later page
        // adds no rows and leaves the list shown.
        if (page==1){
            if (itemsBeen==null||itemsBeen.size()<=0){
                recycle.setVisibility(View.GONE);
                nodata_top.setVisibility(View.VISIBLE);
                noData_text.setText("暂无抢单记录，快去抢单赚钱吧 ~");
            }else{
                recycle.setVisibility(View.VISIBLE);
                nodata_top.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Example: a failed load of page 3 leaves page at 2, so the next load-more asks for page 3
        // again. A failure on page 1 keeps page 1.
        if (page > 1) {
            page--;
        }
        onLoadOver();
    }

    @Override
    public void onOver() {
        // A successful request ends here after onRequestSucess, which the presenter calls first
        // from onNext.
        onLoadOver();
    }
}
