/*
 * Shows one order's details together with its paying user. The order id and display flags come
 * from the launching intent, a loading dialog is shown, and initData asks ServiceDetailPresenter
 * for the order. A successful reply goes through setDetail, which stores it in detailBean and
 * fills the buyer header, the status area, prices and times; errors and completion only dismiss
 * the dialog. Taps routed through onViewClicked open the profile, service, chat, rating or
 * price-change screens, and a price change or returned rating refreshes the screen.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.bean.EvaluateSucessBean;
import com.pribezo.meteordog.my.presenter.ServiceDetailPresenter;
import com.pribezo.meteordog.my.responseBean.OrderDetailBean;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * Serves as the presenter's callback for both the order reply and price changes. detailBean stays
 * null until the first successful reply, so the handlers that read it expect setDetail to have
 * run.
 */
public class ServiceDetailActivity extends BaseActivity<ServiceDetailPresenter> implements CallBackListener<OrderDetailBean>, ServiceDetailPresenter.OnPriceChangeLisnter {

    @BindView(R.id.go_Exception)
    TextView go_Exception;
    private String nickName;

    @BindView(R.id.common_title_text)
    TextView commonTitleText;

    @BindView(R.id.detail_statu_img)
    ImageView detailStatuImg;
    @BindView(R.id.detail_statu_tetxt)
    TextView detailStatuTetxt;
    @BindView(R.id.order_statu)
    TextView orderStatu;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.detail_charge)
    TextView detailCharge;
    @BindView(R.id.detail_num)
    TextView detailNum;
    @BindView(R.id.focus_icon)
    ImageView focusIcon;
    @BindView(R.id.focus_nickName)
    TextView focusNickName;
    @BindView(R.id.focus_gender)
    ImageView focusGender;
    @BindView(R.id.focus_age)
    TextView focusAge;
    @BindView(R.id.focus_star_value)
    TextView focusStarValue;
    @BindView(R.id.focus_type)
    TextView focusType;
    @BindView(R.id.detail_idNum)
    TextView detailIdNum;
    @BindView(R.id.detail_createTime)
    TextView detailCreateTime;
    @BindView(R.id.detail_acceptTime)
    TextView detailAcceptTime;
    @BindView(R.id.detail_pay)
    TextView detailPay;
    @BindView(R.id.detail_activity)
    TextView detailActivity;
    @BindView(R.id.detail_btn)
    TextView detailBtn;
    @BindView(R.id.detail_pay_lead)
    TextView payLead;
    @BindView(R.id.detail_buyer_pays_lead)
    TextView buyLead;
    @BindView(R.id.detail_acceptTime_lead)
    TextView acceptLead;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.message_lead)
    TextView messageLead;
    @BindView(R.id.ip_red_lead)
    TextView ip_red_lead;
    @BindView(R.id.detail_ip_pay)
    TextView detail_ip_pay;
    @BindView(R.id.detail_total)
    TextView detailTotal;
    @BindView(R.id.detail_buyer_pays)
    TextView detailBuyerPays;
    @BindView(R.id.detail_total_lead)
    TextView detailTotalLead;

    private String bussinessId;
    private String userId;
    /**
     * Holds the last order reply. setDetail sets it, and onActivityResult patches it in place
     * after a rating.
     */
    OrderDetailBean detailBean;
    @BindView(R.id.detail_wish_tv)
    TextView wish_tv;
    @BindView(R.id.detail_wish_value_tv)
    TextView wish_value_tv;
    private String orderId;
    /**
     * Decides whether the price dialog opens when data arrives. It starts from the intent and
     * showFixDialog clears it, so only the first reply can open the dialog automatically.
     */
    private boolean isShowDialog;
    /**
     * Order status id copied by setStatus; detail_btn taps choose their action from it.
     */
    private int status;
    /**
     * Intent values that default to -1 when absent; they are passed on to the presenter and the
     * rating screen.
     */
    private int position = -1;
    private int fragmentType = -1;
    String totalPrice;

    @Override
    public String getTalkingTitle() {
        return "服务详情页面";
    }

    @Override
    protected ServiceDetailPresenter createPresenter() {
        return new ServiceDetailPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_detail_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // A missing orderId extra leaves the id null; isShowDialog defaults to false and both
        // indexes to -1.
        orderId = argIntent.getStringExtra("orderId");
        isShowDialog = argIntent.getBooleanExtra("isShowDialog", false);
        fragmentType = argIntent.getIntExtra("fragmentType", -1);
        position = argIntent.getIntExtra("position", -1);
        // Creates the dialog only once and shows it; onNetWorkOver dismisses it when the request
        // reports an error or finishes.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    protected void initData() {
        // EventBus throws when the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        commonTitleText.setText(R.string.order_detail);
        // The activity, passed to the presenter in createPresenter, receives the reply through
        // onRequestSucess, onError and onOver.
        presenter.doNetWork(orderId, 1);
        presenter.setOrderNo(orderId, loadingDialog);
        // Any failure while colouring the status bar is ignored, so it cannot stop the page from
        // loading.
        try {
            StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.topTitleColor));
        } catch (Exception e) {

        }
    }


    @OnClick({R.id.common_back_img, R.id.titleLayout, R.id.focus_icon, R.id.connect_buyer, R.id.detail_copy, R.id.go_Exception, R.id.detail_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.go_Exception:
                break;
            case R.id.titleLayout:
                toServiceDetail();
                break;
            case R.id.focus_icon:  //头像点击跳转到用户个人页面
                skipToPersonalCenter();
                break;
            case R.id.connect_buyer:     //联系买家
                skipToChatActivity();
                break;
            case R.id.detail_copy:  //复制
                // Copies the current text of detailIdNum, which setDetail fills with the order
                // number.
                Utils.copyText(this, String.valueOf(detailIdNum.getText()));
                break;
            case R.id.detail_btn://  按钮
                // Status 3 and 6 open rating and status 1 opens the price dialog; for any other
                // status the tap does nothing.
                if (status == 3 || status == 6) {    //已完成(完成、退款)评价
                    skipToRatingActivity();
                } else if (status == 1) {  //等待买家支付 修改订单
                    showFixDialog();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 跳转到评价页面
     */
    public void skipToRatingActivity() {
        // onActivityResult matches request code 100 and updates the rating state when this screen
        // returns data.
        Intent intent = new Intent(this, EvaluateActivity.class);
        intent.putExtra("orderNo", detailBean.getData().getOrderNo());
        int israting = detailBean.getData().getIsRating();
        // position is always sent as Integer.MIN_VALUE here, not the value read from the intent;
        // fragmentType below passes the intent value.
        intent.putExtra("position", Integer.MIN_VALUE);
        // When the order already has a rating (isRating 1), the rating screen opens in edit mode
        // with that rating's id.
        if (israting == 1) {
            intent.putExtra("isFix", true);
            intent.putExtra("ratingId", String.valueOf(detailBean.getData().getRagtingId()));
        }
        intent.putExtra("fragmentType", fragmentType);
        intent.putExtra(EvaluateActivity.ISBUYERID, true);
        startActivityForResult(intent, 100);
    }

    public void showFixDialog() {
        // Registers the activity so the presenter can call onPriceChange after the dialog alters
        // the price.
        presenter.setLisnter(this);
        presenter.setPricePosition(position, fragmentType); //设置修改价格引索
        OrderDetailBean.DataBean data = detailBean.getData();
        int order_Type = data.getOrderType();
        // Both summary lines pass their amounts through FenAndYuan.fenToYuan. The presenter also
        // receives the raw amount, raw price, order type and quantity.
        String servicePrice = "服务价格:" + FenAndYuan.fenToYuan(data.getRawPrice()) + "元/" + data.getPriceType().getName() + "\t数量：" + data.getQuantity();
        String totalPrice = "买家应付金额:" + FenAndYuan.fenToYuan(data.getActualAmount()) + "元";
        presenter.showFixDialog(this, servicePrice, totalPrice
                , data.getRawAmount(), data.getRawPrice(), order_Type, data.getQuantity());
        // Cleared so later replies, such as the refresh after a price change, do not open the
        // dialog again.
        isShowDialog = false;
    }

    public void skipToChatActivity() {
        // Any exception, for example when no reply or pay user is present yet, is swallowed and
        // the tap does nothing.
        try {
            UserInfoBean.DataBean payUser = detailBean.getData().getPayUser();
            LogUtils.e(TAG, JSON.toJSONString(payUser));
            Intent intent = new Intent(this.context, ChatActivity.class);
            // The chat screen is keyed by the pay user's messaging username from
            // getEasemobUsername, not by the user id.
            intent.putExtra("userId", payUser.getEasemobUsername());//环信id
            intent.putExtra("nickName", payUser.getNickname());
            intent.putExtra("avatar", payUser.getAvatarUrl());
            this.context.startActivity(intent);
        } catch (Exception ex) {

        }
    }

    public void skipToPersonalCenter() {                     //跳转到个人中心
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        Intent intent = new Intent(this, PersonalCenterActivity.class);
        intent.putExtra("uId", detailBean.getData().getPayUser().getId());
        startActivity(intent);
    }

    public void toServiceDetail() { //跳转到服务详情
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        int busenissType = detailBean.getData().getBusinessType();
        Intent ServiceIntent = new Intent(this, ServiceDetailsActivity.class);
        // businessType 1 opens the page as a service under serviceId. Any other value opens it as
        // a demand, still using getServiceId but under the demandId key.
        if (busenissType == 1) {
            ServiceIntent.putExtra("activityType", "service");
            ServiceIntent.putExtra("serviceId", detailBean.getData().getServiceId());
        } else {
            ServiceIntent.putExtra("activityType", "demand");
            ServiceIntent.putExtra("demandId", detailBean.getData().getServiceId());
        }
        startActivity(ServiceIntent);
    }

    @Override
    public void onRequestSucess(OrderDetailBean model) {
        // Exceptions while filling the views are only logged, which can leave the screen partly
        // filled.
        try {
            setDetail(model);
            // Opens the price dialog at most once, driven by the intent flag that showFixDialog
            // clears.
            if (isShowDialog) {
                showFixDialog();
            }
        } catch (Exception e) {
            LogUtils.i("eee", "ees－－" + e);
        }
    }

    @Override
    public void onError(String model) {
        onNetWorkOver();
    }

    @Override
    public void onOver() {
        onNetWorkOver();
    }

    /**
     * Dismisses the dialog only if it exists and is showing, so both error and over can call this
     * without conflict.
     */
    private void onNetWorkOver() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    public void setDetail(OrderDetailBean orderDetailBean) {
        // detailBean must be assigned before setStatus runs, because its status 3 branch reads the
        // rating flags from detailBean rather than from its argument.
        detailBean = orderDetailBean;
        OrderDetailBean.DataBean dataBean = orderDetailBean.getData();
        setBuyer(dataBean);    //设置顶部
        setStatus(dataBean);   //设置状态
        String msgStr = dataBean.getMessage();
        // An empty message hides both the text and its label; setText still runs afterwards on the
        // hidden view.
        if (TextUtils.isEmpty(msgStr)) {
            message.setVisibility(View.GONE);
            messageLead.setVisibility(View.GONE);
        }
        message.setText(dataBean.getMessage());
        detailStatuTetxt.setText(dataBean.getOrderStatus().getName());
        detailTitle.setText(dataBean.getTitle());
        detailNum.setText(String.valueOf(dataBean.getQuantity()));
        detailIdNum.setText(dataBean.getOrderNo());
        detailCreateTime.setText(Utils.formatDataWithHour(dataBean.getCreateTime()));
        detailAcceptTime.setText(Utils.formatDataWithHour(dataBean.getPayTime()));
        detailCharge.setText(FenAndYuan.fenToYuan(String.valueOf(dataBean.getRawPrice())) + "元/" + dataBean.getPriceType().getName());
        if (dataBean.getUserCoupon() != null) {
            if (dataBean.getUserCoupon().getSaleDecrease() != null) {
                // The coupon discount gets a minus sign before conversion and is shown in green.
                // Without a coupon or a discount, the discount row is hidden.
                detail_ip_pay.setText(FenAndYuan.fenToYuan("-" + dataBean.getUserCoupon().getSaleDecrease()) + "元");
                detail_ip_pay.setTextColor(getResources().getColor(R.color.free_green));
            } else {
                presenter.setViewGone(ip_red_lead, detail_ip_pay);
            }
        } else {
            presenter.setViewGone(ip_red_lead, detail_ip_pay);
        }
        String price = FenAndYuan.fenToYuan(dataBean.getActualAmount());
        // An actual amount that converts to "0" marks a free order: total, buyer pays and unit
        // price all show 公益 in green. The rest of the price branch is then skipped, including the
        // payment name.
        if (price.equals("0")) {
            detailTotal.setText("公益");
            detailBuyerPays.setText("公益");
            detailCharge.setText("公益");
            detailTotal.setTextColor(getResources().getColor(R.color.free_green));
            detailCharge.setTextColor(getResources().getColor(R.color.free_green));
            detailBuyerPays.setTextColor(getResources().getColor(R.color.free_green));
        } else {
            String rawPrice = price + "元";
            detailTotal.setText(rawPrice);
            // Order type 2 relabels the buyer total as a deposit total.
            if (dataBean.getOrderType() == 2) {
                buyLead.setText("订金总金额:");
            }
            // The default buyer amount is unit price times quantity; for example, 2500 and 3 give
            // fenToYuan(7500).
            detailBuyerPays.setText(FenAndYuan.fenToYuan(dataBean.getRawPrice() * dataBean.getQuantity()) + "元");
            //呐喊价格
            if (dataBean.getOrderType() == 5) {   //呐喊模式
                // Type 5 replaces the buyer amount with the actual amount and derives a per-unit
                // wish price from it. For example, 9000 over 3 gives fenToYuan(3000), shown in red
                // through a font tag parsed by Html.fromHtml.
                detailBuyerPays.setText(FenAndYuan.fenToYuan(dataBean.getActualAmount()) + "元");
                String pricewish = FenAndYuan.fenToYuan(dataBean.getActualAmount() / dataBean.getQuantity());
                String wish_price = "<font color = red>" + pricewish + "元/" + dataBean.getPriceType().getName() + "</font>";
                wish_tv.setText(getResources().getString(R.string.wish_price) + "：\t");
                wish_value_tv.setText(Html.fromHtml(wish_price));
                wish_value_tv.setVisibility(View.VISIBLE);
                wish_tv.setVisibility(View.VISIBLE);
                // For type 5 the bottom button is hidden unless the status id is 3, overriding the
                // visible button that setStatus set for status 1.
                if (dataBean.getOrderStatus().getId() != 3) {
                    setBottomBtn(View.GONE, R.string.fix_order);
                }
            }

            // The payment row shows the payment name followed by 支付; it is left unchanged when the
            // order has no payment.
            if (dataBean.getPayment() != null) {
                detailPay.setText(dataBean.getPayment().getName() + "支付");
            }
        }
    }

    public void setBuyer(OrderDetailBean.DataBean dataBean) {
        // Any exception stops the header at that point and keeps whatever was already set; a
        // missing pay user stops it at the first access.
        try {
            UserInfoBean.DataBean buyer = dataBean.getPayUser();

            // The avatar path is appended to a fixed base address and loaded as a circle.
            ImageUtils.getInatances().loadCircle(this, "https://cdn.example/" + buyer.getAvatarUrl(), focusIcon);
            focusNickName.setText(buyer.getNickname());
            // The score is divided by 10 as a float, so 47 shows as 4.7.
            focusStarValue.setText("流星值：" + buyer.getMeteorScore() / 10f + "分");
            focusAge.setText(buyer.getAge() + "岁");
            String sex = buyer.getSex();
            // Sex "1" and "2" pick the male and female icons; any other value leaves the current
            // image.
            if (android.text.TextUtils.equals("1", sex)) {
                focusGender.setImageResource(R.drawable.focus_man);
            } else if (android.text.TextUtils.equals("2", sex)) {
                focusGender.setImageResource(R.drawable.focus_women);
            }
            // A unit price that converts to "0" hides the payment, accept-time and discount rows,
            // before setDetail applies its own price handling.
            if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(dataBean.getRawPrice())) && "0".equals(FenAndYuan.fenToYuan(dataBean.getRawPrice()))) {
                presenter.setViewGone(payLead, detailPay, acceptLead, detailAcceptTime,detail_ip_pay);
            }

        } catch (Exception ex) {
        }
    }

    public void setStatus(OrderDetailBean.DataBean dataBean) {

        // Starts empty, so statuses 7, 8 and unknown ids clear the status line.
        String order_statu = "";                //根据不同状态 订单状态显示
        status = dataBean.getOrderStatus().getId();
        switch (status) {
            case 1:  //等待买家支付
                //显示修改按钮
                setBottomBtn(View.VISIBLE, R.string.fix_order);
                order_statu = "等待买家支付订单";
                presenter.setViewGone(payLead, detailPay, acceptLead, detailAcceptTime);
                detailTotalLead.setText(getResources().getString(R.string.should_pay));
                break;
            case 2:   //等待服务
                detailStatuImg.setImageResource(R.drawable.waiting_for_service);
                //隐藏修改按钮
                setBottomBtn(View.GONE, R.string.fix_order);
                order_statu = "请按约定时间履行服务\n买家确认完成后将到账" + FenAndYuan.fenToYuan(dataBean.getActualAmount()) + "元";
                break;
            case 3:   //已完成
                detailStatuImg.setImageResource(R.drawable.finish);
                order_statu = "已到账" + FenAndYuan.fenToYuan(dataBean.getActualAmount()) + "元";
                acceptLead.setText("完成时间:");

                // isRating 0 shows the evaluate button; isRating 1 with isUpdate 0 shows the
                // edit-rating text, and with isUpdate 1 hides the button. Any other combination
                // leaves the button as it was.
                int isRating = detailBean.getData().getIsRating();
                int isUpdate = detailBean.getData().getIsUpdate();
                if (isRating == 0) {//未评价
                    setBottomBtn(View.VISIBLE, R.string.evaluate);
                } else if (isRating == 1) {  //已提评价
                    if (isUpdate == 1) {  //追加评价
                        setBottomBtn(View.GONE, R.string.evaluate);
                    } else if (isUpdate == 0) {  //已评价
                        setBottomBtn(View.VISIBLE, R.string.fix_evaluate);
                    }
                }
                break;
            case 4:  //已取消
                detailStatuImg.setImageResource(R.drawable.cancled);
                setBottomBtn(View.GONE, R.string.fix_order);
                order_statu = "订单取消";
                // Cancelled orders use INVISIBLE, which keeps the rows' space; status 5 uses GONE
                // instead.
                acceptLead.setVisibility(View.INVISIBLE);
                payLead.setVisibility(View.INVISIBLE);
                detailAcceptTime.setVisibility(View.INVISIBLE);
                detailPay.setVisibility(View.INVISIBLE);
                detailTotalLead.setText(getResources().getString(R.string.should_pay));
                break;
            case 5:    //买家已申请退款
                setBottomBtn(View.GONE, R.string.fix_order);
                order_statu = "买家已申请退款";
                acceptLead.setVisibility(View.GONE);
                detailAcceptTime.setVisibility(View.GONE);
                break;
            case 6:     //已退回
                setBottomBtn(View.GONE, R.string.evaluate);
                acceptLead.setText("退款时间:");
                order_statu = "服务费已退回到余额";
                break;
            case 7:
                setBottomBtn(View.GONE, R.string.fix_order);
                break;
            case 8:
                setBottomBtn(View.GONE, R.string.fix_order);
                break;
            default:
                break;
        }
        orderStatu.setText(order_statu);
    }

    /**
     * Sets both visibility and text, so a hidden button still carries the last text passed in.
     */
    public void setBottomBtn(int visibility, int id) {
        detailBtn.setVisibility(visibility);
        detailBtn.setText(id);
    }

    @Override
    public void onPriceChange(String mPrice) {
        OrderDetailBean.DataBean data = detailBean.getData();
        // The new price is followed by 元/ and the price type name. The indices from
        // mPrice.length() to the end cover that suffix: for example, 12.5 with unit name h gives 4
        // to 7. The order is then requested again so the rest of the screen follows the new price.
        String rawPrice = mPrice + "元/" + data.getPriceType().getName();               //设置价格
        com.pribezo.meteordog.utils.Utils.setDiffColor(rawPrice, detailTotal, mPrice.length(), rawPrice.length(), R.color.B4B4B5);
        presenter.doNetWork(orderId, 1);
    }

    @Override
    public void onSure() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 from skipToRatingActivity is handled, and only when data comes back,
        // whatever the result code.
        if (requestCode == 100) {
            if (data != null) {
                int updata = data.getIntExtra("updata", 0);
                long ratingId = data.getLongExtra("ratingId", 0);
                // Marks the order rated, copies updata (0 if absent) as isUpdate, stores the new
                // rating id, then reruns setStatus to refresh the button. For example, updata 0
                // shows the edit-rating text.
                detailBean.getData().setIsRating(1);
                detailBean.getData().setIsUpdate(updata);
                detailBean.getData().setRagtingId(ratingId);
                setStatus(detailBean.getData());

            }
        }
    }
    /**
     * Receives evaluation-success events but only logs them; the rating state itself is updated in
     * onActivityResult.
     */
    @Subscribe
    public void onEvent(EvaluateSucessBean sucessBean) {
        LogUtils.i("sss","onmessageEvent  detail");
    }

    @Override
    protected void onDestroy() {
        // Mirrors the guarded registration in initData, running before super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
