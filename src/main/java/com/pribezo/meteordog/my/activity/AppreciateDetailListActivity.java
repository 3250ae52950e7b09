/*
 * Shows one appreciation record. initData picks one of two presenter endpoints from the type
 * extra. onRequestSucess fills the labels and keeps rewardOrderNo, userId and bussinessId for the
 * channel link. A business id of "-1" marks a tip order: the link reads IP主页 and opens
 * PersonalCenterActivity for userId. Any other id shows 服务订单 and opens ServiceDetailActivity with
 * rewardOrderNo when that is non-empty. Amounts are converted with FenAndYuan.fenToYuan and
 * coloured red when received and in another colour when sent.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.bean.AppreciateDetailListBean;
import com.pribezo.meteordog.my.presenter.AppreciateDetailListPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.GetDateUtil;

public class AppreciateDetailListActivity extends BaseActivity<AppreciateDetailListPresenter> implements CallBackListener<AppreciateDetailListBean> {
    /**
     * Extra keys the launching Intent must use; orderId is read as a String and type as an int.
     */
    public static String ORDERID = "orderId";
    public static String TYPE = "type";

    private String orderId;
    private int type;
    private String rewardOrderNo;
    private String userId;
    private String bussinessId;

    @BindView(R.id.common_title_text)
    TextView common_title_text;
    @BindView(R.id.appreciatedetaillist_type_tv)
    TextView appreciatedetaillist_type_tv;
    @BindView(R.id.appreciatedetaillist_nick_tv)
    TextView appreciatedetaillist_nick_tv;
    @BindView(R.id.appreciatedetaillist_money_tv)
    TextView appreciatedetaillist_money_tv;
    @BindView(R.id.appreciatedetaillist_time_tv)
    TextView appreciatedetaillist_time_tv;
    @BindView(R.id.appreciatedetaillist_channel_tv)
    TextView appreciatedetaillist_channel_tv;
    @BindView(R.id.appreciateDetailList_nick)
    TextView appreciateDetailList_nick;

    @Override
    public String getTalkingTitle() {
        return "赞赏详情";
    }

    @Override
    protected AppreciateDetailListPresenter createPresenter() {
        return new AppreciateDetailListPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.appreciate_detail_list_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        orderId = argIntent.getStringExtra(ORDERID);
        // Defaults to -1 when absent, which falls into the sent-appreciation endpoint below.
        type = argIntent.getIntExtra(TYPE, -1);
    }

    @Override
    protected void initData() {
        common_title_text.setText("赞赏详情");
        if (type == 1) {
            //type = 1 为我收到的赞赏
            presenter.appreciateDetailListNetWork("get_order_user_receive_reward_statistics_by_orderid", orderId);
        } else {
            //否则为 我发出的赞赏
            presenter.appreciateDetailListNetWork("get_order_user_send_reward_statistics_by_orderid", orderId);
        }
    }

    @OnClick({R.id.common_back_img, R.id.appreciatedetaillist_channel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.appreciatedetaillist_channel_tv:
                //点击跳转打赏页面
                if (!"-1".equals(bussinessId)) {//普通订单
                    if (!TextUtils.isEmpty(rewardOrderNo)) {
                        Intent intent = new Intent(this, ServiceDetailActivity.class);
                        intent.putExtra("orderId", rewardOrderNo);
                        startActivity(intent);
                    }
                } else {//打赏订单
                    Intent intent = new Intent(this, PersonalCenterActivity.class);
                    intent.putExtra("uId", userId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onRequestSucess(AppreciateDetailListBean token) {
        // The amount from the response is converted by FenAndYuan.fenToYuan and the creation time
        // by GetDateUtil before display.
        String money = FenAndYuan.fenToYuan(token.getActualAmount());
        String time = GetDateUtil.timeTodateSecond(token.getCreateTime());
        rewardOrderNo = token.getRewardOrderNo();
        userId = token.getUserId();
        bussinessId = token.getBusinessId(); //-1 打赏订单
        String channel;
        // The label and colour follow the response's statistics type, not the type extra used to
        // pick the endpoint.
        if (token.getRewardStatisticsType() == 1) {
            //type = 1 为我收到的赞赏
            appreciatedetaillist_type_tv.setText("我收到的赞赏");
            String str = "<font color=red>" + money + "元</font>";
            appreciatedetaillist_money_tv.setText(Html.fromHtml(str));
        } else {
            //否则为 我发出的赞赏
            String str = "<font color="+"'#18a900'"+">" + money + "元</font>";
            appreciatedetaillist_money_tv.setText(Html.fromHtml(str));
            appreciatedetaillist_type_tv.setText("我发出的赞赏");
            // Only the sent case relabels the nickname header, to the person who received the
            // appreciation.
            appreciateDetailList_nick.setText("被赞赏人昵称");
        }

        // The same "-1" test decides both the link text here and the link target in onViewClicked.
        if (bussinessId.equals("-1")) {
            channel = "<font color="+"'#0096ff'"+"><u>IP主页</u></font>";
        } else {
            channel = "<font color="+"'#0096ff'"+"><u>服务订单</u></font>";
        }

        appreciatedetaillist_time_tv.setText(time);
        appreciatedetaillist_channel_tv.setText(Html.fromHtml(channel));
        appreciatedetaillist_nick_tv.setText(token.getNickname());
    }

    /**
     * Errors and completion are ignored; this screen shows no loading dialog to close.
     */
    @Override
    public void onError(String type) {

    }

    @Override
    public void onOver() {

    }

}
