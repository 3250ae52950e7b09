/*
 * Shows the user's invite code with a QR image and a share action, and on a second tab, the paged
 * list of people they have recommended. initData asks the presenter for the code and the count.
 * onRequestSucess either fills the code tab or updates the page count and empty state, depending
 * on the result type. page and totalPage drive paging: tapping the list tab or pulling to refresh
 * starts at page 1, load-more moves forward while pages remain, and onOver moves page back by one
 * when it is above 1. Every callback ends in netOver, which stops the refresh indicators and
 * closes the loading dialog.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.bean.RecommendCodeCountBean;
import com.pribezo.meteordog.my.bean.RecommenderBean;
import com.pribezo.meteordog.my.presenter.InvitingFriendPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;
import com.githang.statusbar.StatusBarCompat;
import com.umeng.socialize.UMShareAPI;

/*
邀请好友
 */
public class InvitingFriendsActivity extends BaseActivity<InvitingFriendPresenter> implements CallBackListener<Object> {

    @BindView(R.id.common_title_text)
    TextView commonTitleText;//头标题
    @BindView(R.id.recycle)
    RecyclerView recycle; //recycleview
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.share_friends)
    LinearLayout share_nvitingFriends;//分享好友
    @BindView(R.id.recommend_top_rl)
    LinearLayout recommend_top_rl;// 推荐排行榜
    @BindView(R.id.nodata_rl)
    RelativeLayout nodata_rl;// 显示无数据的rl
    @BindView(R.id.recomender_code)
    ScrollView recomender_code;//推荐码布局
    @BindView(R.id.recommend_list)
    RelativeLayout recommend_list_rl;//推荐列表rl
    @BindView(R.id.inviting_code)
    TextView invitingCode;
    @BindView(R.id.QR_code_img)
    ImageView qRCodeImg;
    @BindView(R.id.recommend_code_tv)
    TextView recommend_code_tv; //推荐码
    @BindView(R.id.recommended_person_tv)
    TextView recommended_person_tv; //推荐人数
    /**
     * The current list page starts at 1. totalPage comes from the last list result and stays 0
     * until one arrives, so load-more requests nothing before then.
     */
    private int page = 1;
    private int totalPage; //总页数
    TextView noData_tv; // 无数据的text

    @Override
    protected InvitingFriendPresenter createPresenter() {
        return new InvitingFriendPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_inviting_friend_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        try {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.topTitleColor));
        } catch (Exception e) {

        }
    }

    @Override
    protected void initData() {
        commonTitleText.setText(R.string.inviting_friends);
        // The empty-state text view lives inside nodata_rl, so it is looked up there instead of
        // being bound.
        noData_tv = (TextView) nodata_rl.findViewById(R.id.noData_text);
        noData_tv.setText("您尚未成功推荐朋友哦~");
        // This activity serves as both the pull and the push listener, and onRefresh and
        // onLoadMore below handle them.
        refreshLayout.setOnPullRefreshListener(this);
        refreshLayout.setOnPushLoadMoreListener(this);
        recommend_top_rl.setVisibility(View.VISIBLE);
        nodata_rl.setVisibility(View.GONE);
        recommend_list_rl.setVisibility(View.GONE);
        presenter.setContext(this);
        // Only the code and count are fetched at start. The list loads when its tab is tapped.
        presenter.getRecommendCodeAndCount();
        setTitleBg(true); // 设置标题背景
    }

    @Override
    public void onRequestSucess(Object object) {

        // A list result updates totalPage and shows or hides the empty-state view. Its items are
        // not read here beyond the empty check.
        if (object instanceof RecommenderBean.DataBean.ListBean){
            RecommenderBean.DataBean.ListBean listBean= (RecommenderBean.DataBean.ListBean) object;
            totalPage=listBean.getTotalPage();
            if (listBean.getItems().isEmpty()){
                nodata_rl.setVisibility(View.VISIBLE);
            }else {
                nodata_rl.setVisibility(View.GONE);
            }
        }else if (object instanceof RecommendCodeCountBean){  //显示推荐码界面
            RecommendCodeCountBean bean= (RecommendCodeCountBean) object;
            LogUtils.i("sss,","bean--"+bean.getExpandInviterCode());
            // The code fills both the text and the QR image, and the share action is attached once
            // this result arrives.
            setCodeandBitmap(bean.getExpandInviterCode());
            //设置分享界面
            presenter.setShareClick(this,share_nvitingFriends);

            recommended_person_tv.setText("已推荐("+bean.getUserCount()+"人)");

        }

        // Runs for every result type, including ones matched by neither branch.
        netOver();

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        LogUtils.i("aaa", "loadmore--" + totalPage);
        LogUtils.i("aaa", "loadmore--" + page);
        // With totalPage 3, pages 1 and 2 move forward and load the next page. At page 3 no
        // request is made, and the load-more indicator is turned off after 500 ms.
        if (page < totalPage) {
            LogUtils.i("aaa", "loaddata--");
            page++;
            loadData();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setLoadMore(false);
                }
            }, 500);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting page before loadData makes the refresh fetch page 1, and presenter.refresh
        // runs first.
        page = 1;
        presenter.refresh();
        loadData();
    }

    @Override
    public String getTalkingTitle() {
        return "推荐好友界面";
    }

    @Override
    public void onError(String type) {
        // The empty-state view is shown whichever request failed.
        nodata_rl.setVisibility(View.VISIBLE);
        netOver();
    }

    @Override
    public void onOver() {
        // Only a failed list request ends here: a failed load-more gives its page back.
        if (page > 1) {
            page--;
        }
        netOver();
    }

    @OnClick({R.id.common_back_img, R.id.recommend_code_tv, R.id.recommended_person_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.recommend_code_tv:// 推荐码布局
                // Switching back to the code tab hides the list and the empty state. Nothing is
                // fetched again.
                presenter.isRecommended = false;
                nodata_rl.setVisibility(View.GONE);
                recommend_list_rl.setVisibility(View.GONE);
                recomender_code.setVisibility(View.VISIBLE);
                setTitleBg(true); // 设置标题背景
                break;
            case R.id.recommended_person_tv:// 已推荐布局
                recommend_list_rl.setVisibility(View.VISIBLE);
                recomender_code.setVisibility(View.GONE);
                // The list is set up again on every tap. page is reset here, so loadData asks
                // for page 1.
                page = 1;
                presenter.initRecycleViewRecommended(recycle, this);// 显示已推荐列表
                loadData();
                setTitleBg(false);// 设置标题背景
                break;

        }
    }


    /**
     * true highlights the code tab and false highlights the list tab. The selected label gets
     * topTitleColor and the other label gets black.
     */
    public void setTitleBg(boolean isleft) {
        if (isleft) {
            recommend_code_tv.setSelected(true);
            recommended_person_tv.setSelected(false);
            recommend_code_tv.setTextColor(getResources().getColor(R.color.topTitleColor));
            recommended_person_tv.setTextColor(getResources().getColor(R.color.black));
        } else {
            recommended_person_tv.setSelected(true);
            recommend_code_tv.setSelected(false);
            recommend_code_tv.setTextColor(getResources().getColor(R.color.black));
            recommended_person_tv.setTextColor(getResources().getColor(R.color.topTitleColor));
        }
    }

    /**
     * Each call shows the dialog and requests 10 items of the current page. netOver closes the
     * dialog when onRequestSucess, onError or onOver runs.
     */
    public void loadData() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        presenter.doNetDatas(page, 10);


    }

    /**
     * setLoadMore and setRefreshing are both reset, whichever action started the request. The try
     * absorbs a failed dismiss, for example when loadingDialog was never created because no list
     * load has run yet.
     */
    private void netOver() {
        refreshLayout.setLoadMore(false);
        refreshLayout.setRefreshing(false);
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to UMShareAPI so a share started from the share view can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置二维码 和 推荐码
     */
    private void setCodeandBitmap(String code){
        // The invite code is added as the code query parameter to the register page on
        // RequestUrlMap.TEST_HOST. That address is encoded as a QR bitmap whose size is 120 dp
        // converted to pixels.
        String url=RequestUrlMap.TEST_HOST+"static/register/register.html?code="+code;
        Bitmap bitmap=Utils.createQRCode(url, Utils.dip2px(context,120));
        qRCodeImg.setImageBitmap(bitmap);
        invitingCode.setText(code);
    }
}
