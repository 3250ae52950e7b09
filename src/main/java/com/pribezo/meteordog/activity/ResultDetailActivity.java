/*
 * Shows the details of one service order. It reads the order number and two type codes from the
 * launching intent, asks the presenter for the order details, and fills the bound views from the
 * parsed response. Taps on the page go through onViewClicked, which returns to MainActivity, opens
 * chat or login, copies the order number, confirms completion through a popup, or opens the refund
 * screen. Both network calls report back through onRequestSucess, keyed by a request name string,
 * and a successful status change simply requests the details again. dataBean stays null until the
 * first successful detail response, and the click cases that read it check for null first.
 */
package com.pribezo.meteordog.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.activity.ApplyForRefundActivity;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.popupWindow.PopupWindowView;
import com.pribezo.meteordog.sellServiceModule.bean.ServiceOrderDetailBean;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *      订单详细页面
 */

public class ResultDetailActivity extends BaseActivity<GetNetWorkDataPresenter> implements NetCallBackListener<String>{
    @BindView(R.id.layout_result_detail)
    RelativeLayout layout_result_detail;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.textView_copy)
    ImageView textView_copy;
    @BindView(R.id.common_right_imageView)
    ImageView commonRightImageView;
    @BindView(R.id.common_right_textView)
    ImageView commonRightTextView;
    @BindView(R.id.tv_order_status) TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_detail) TextView tvOrderStatusDetail;
    @BindView(R.id.tv_order_title) TextView tvOrderTitle;
    @BindView(R.id.tv_order_price) TextView tvOrderPrice;
    @BindView(R.id.tv_order_count) TextView tvOrderCount;
    @BindView(R.id.img_order_ivAvatar) CircleImageView imgOrderIvAvatar;
    @BindView(R.id.tv_order_nickname) TextView tvOrderNickname;
    @BindView(R.id.tv_order_sex) ImageView tvOrderSex;
    @BindView(R.id.tv_order_age) TextView tvOrderAge;
    @BindView(R.id.tv_order_liuxingzhi) TextView tvOrderLiuxingzhi;
    @BindView(R.id.tv_order_contact)
    ImageView tvOrderContact;
    @BindView(R.id.tv_order_number) TextView tvOrderNumber;
    @BindView(R.id.tv_order_palceTime) TextView tvOrderPalceTime;
    @BindView(R.id.tv_order_placeMode) TextView tvOrderPlaceMode;
    @BindView(R.id.tv_order_payTime) TextView tvOrderPayTime;
    @BindView(R.id.tv_order_sellPrice) TextView tvOrderSellPrice;
    @BindView(R.id.tv_order_amountPrice) TextView tvOrderAmountPrice;
    @BindView(R.id.tv_order_buyerMessage) TextView tvOrderBuyerMessage;
    @BindView(R.id.tv_order_confirmCompleted)
    TextView tvOrderConfirmCompleted;
    @BindView(R.id.tv_order_refund)
    TextView tvOrderRefund;

    /**
     * Sent unchanged in both requests; parseArgumentsFromIntent replaces it with the "orderNo"
     * extra, which is null when that extra is missing.
     */
    private String orderNo = "";
    /**
     * parseArgumentsFromIntent overwrites this with the "businessType" extra, which becomes -1
     * rather than 1 when the extra is absent.
     */
    private int businessType = 1;
    private int orderType = 0;
    /**
     * Assigned only when a detail response with code 1 parses, and assigned again after each
     * refresh that follows a status change.
     */
    private ServiceOrderDetailBean.DataBean dataBean;


    @Override
    public String getTalkingTitle() {
        return "需求、服务详情页面";
    }

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_result_detail_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent intent) {
        orderNo = intent.getStringExtra("orderNo");
        businessType = intent.getIntExtra("businessType", -1);
        orderType = intent.getIntExtra("orderType", -1);
    }

    @Override
    protected void initData() {

        commonTitleText.setText("订单详情");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_title_color));

        // Loading starts as soon as the page is set up; the views are filled later, in
        // onRequestSucess.
        requestOrderDetail();

    }

    //请求订单详情
    private void requestOrderDetail() {
        // A new dialog replaces the field on every request, and the success, error and over
        // callbacks each dismiss whichever dialog the field holds at that moment.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        Map<String, Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        map.put("businessType",businessType);

        // The key string is the same one onRequestSucess compares interfaceType against to choose
        // the detail branch.
        presenter.requestOrderDetailNetwork("requestOrderDetailNetwork", map);
    }

    //设置订单信息
    private void setOrderDetailInfo() {

        // Runs inside the try block of onRequestSucess, so a null nested object or a non-numeric
        // amount throws there and is logged, leaving the views filled before that point. The
        // meteor score below is divided by 10 as a float, so 47 shows as 4.7分.
        tvOrderStatus.setText(dataBean.getOrderStatus().getName());
        tvOrderStatusDetail.setText(dataBean.getOrderStatus().getName());

        tvOrderTitle.setText(dataBean.getTitle());
        // getRawPrice is parsed with Integer.valueOf before FenAndYuan.fenToYuan converts it, and
        // the unit label after the slash comes from the price type's name.
        tvOrderPrice.setText("服务费：" + FenAndYuan.fenToYuan(Integer.valueOf(dataBean.getRawPrice())) + "元/" + dataBean.getPriceType().getName());
        tvOrderCount.setText("数量：" + dataBean.getQuantity());

        //头像
        ImageUtils.getInatances().loadCircle(context, "https://cdn.example/" + dataBean.getUser().getAvatarUrl(), imgOrderIvAvatar);
        //昵称
        tvOrderNickname.setText(dataBean.getUser().getName());
        //性别
        int sex = dataBean.getUser().getSex();
        // Sex codes 1 and 2 each pick their own icon; any other value, including 0, falls back to
        // icon_beauty.
        if (sex == 1) {
           tvOrderSex.setImageResource(R.mipmap.icon_man2x);
        } else if (sex == 2) {
            tvOrderSex.setImageResource(R.mipmap.icon_women2x);
        } else {
            tvOrderSex.setImageResource(R.mipmap.icon_beauty);
        }
        //年龄
        tvOrderAge.setText(dataBean.getUser().getAge() + "岁");
        //流星值
        tvOrderLiuxingzhi.setText("流星值："+ ((float)dataBean.getUser().getMeteorScore())/10 + "分");

        //订单编号
        tvOrderNumber.setText("订单编号：" + dataBean.getOrderNo());
        //下单时间
        tvOrderPalceTime.setText("下单时间：" + Utils.timeTranslate(dataBean.getCreateTime()));
        //支付方式
        tvOrderPlaceMode.setText("支付方式：" + dataBean.getPayment().getName() + "支付");
        //支付时间
        tvOrderPayTime.setText("支付时间：" + Utils.timeTranslate(dataBean.getPayTime()));
        //销售金额
        tvOrderSellPrice.setText(FenAndYuan.fenToYuan(Integer.valueOf(dataBean.getRawAmount())) + "元");
        //实际金额
        tvOrderAmountPrice.setText(FenAndYuan.fenToYuan(Integer.valueOf(dataBean.getActualAmount())) + "元");
        //买家留言
        tvOrderBuyerMessage.setText(dataBean.getMessage());

    }


    @OnClick({R.id.common_back_img, R.id.tv_order_contact, R.id.textView_copy, R.id.tv_order_confirmCompleted, R.id.tv_order_refund})
    public void onViewClicked(View view) {
        // All five clickable views share this handler, and the view id decides the action.
        switch (view.getId()) {

            case R.id.common_back_img:
                // Back starts MainActivity and finishes this page instead of only closing it, the
                // same as onBackPressed.
                startActivity(new Intent(context, MainActivity.class));
                finish();
                break;

            case R.id.tv_order_contact:
                //联系发布者
                if (!Utils.isLogin(context)) {
                    //跳入登录页面
                    Intent intent = new Intent(context, LoginActivity.class);
                    // When the user is not logged in, the login screen opens and this page stays
                    // underneath it.
                    startActivity(intent);
                } else if (dataBean != null) {
                    //跳入聊天页面
                    Intent intentChat = new Intent(context, ChatActivity.class);
                    // The avatar is passed as the bare path from the response, without the host
                    // prefix that setOrderDetailInfo adds when it loads the image.
                    intentChat.putExtra("userId", dataBean.getUser().getEasemobUsername());
                    intentChat.putExtra("nickName",dataBean.getUser().getName());
                    intentChat.putExtra("avatar",dataBean.getUser().getAvatarUrl());
                    startActivity(intentChat);
                }

                break;

            case R.id.textView_copy:
                //复制到剪切板
                if (dataBean == null) break;
                // Copies the order number taken from the response, not the orderNo extra, then
                // reads the clipboard back so the toast shows what was actually stored.
                Utils.copyText(context, dataBean.getOrderNo());
                Toast.makeText(context, "订单号 " + Utils.pasteText(context) + " 已复制到剪切板", Toast.LENGTH_SHORT).show();
                break;

            case R.id.tv_order_confirmCompleted:
                //确认完成订单
                showTipOffResultPopupWindow();
                break;

            case R.id.tv_order_refund:
                //退款
                if (dataBean == null) break;
                Intent intent = new Intent(context, ApplyForRefundActivity.class);
                // The refund screen receives both the id from the response and the orderNo extra.
                intent.putExtra("orderId",dataBean.getId());
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("title",dataBean.getTitle());
                startActivity(intent);
                break;
        }
    }

    //弹出 确认完成订单 弹框
    private void showTipOffResultPopupWindow() {
        // With a null parent, the layout params of the inflated root are ignored and the popup's
        // own MATCH_PARENT size applies.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.layout_order_status_updata, null);
        final TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);

        final PopupWindowView popupWindowView = new PopupWindowView(context, contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, false);
        // Anchored to the root layout so that it centres over the whole page.
        popupWindowView.showAtLocation(layout_result_detail, Gravity.CENTER, 0, 0);
        popupWindowView.setAnimationStyle(R.style.popWindow_animation);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup, and no request is sent.
                popupWindowView.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认
                popupWindowView.dismiss();

                // The popup closes before the dialog appears, so only the loading indicator is on
                // screen during the request.
                loadingDialog = new LoadingDialog(context);
                loadingDialog.show();

                // Sends status value 3 for orderNo; on code 1, onRequestSucess reloads the details
                // to show the new state.
                presenter.requestOrderStatusChangeNetwork("requestOrderStatusChangeNetwork", orderNo, 3);

            }
        });
    }


    @Override
    public void onRequestSucess(String response, String interfaceType) {

        // Dismissed before parsing for both request types, so a response that fails to parse still
        // clears the loader.
        loadingDialog.dismiss();
        LogUtils.e("response",response);

        try {
            // A body that is not JSON throws here, and the catch below only logs it, so the user
            // sees no message.
            JSONObject jsonObject = new JSONObject(response);

            if ("requestOrderDetailNetwork".equals(interfaceType)) {

                int code = jsonObject.optInt("code");

                // Only code 1 counts as success; any other code, including a missing one that
                // optInt reads as 0, shows the server's msg.
                if (code == 1) {

                    // If "data" is absent, optString gives an empty string, fastjson returns null
                    // for it, and the view update is skipped.
                    dataBean = JSON.parseObject(jsonObject.optString("data"), ServiceOrderDetailBean.DataBean.class);
                    if (dataBean != null) {
                        setOrderDetailInfo();
                    }

                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }

            } else if ("requestOrderStatusChangeNetwork".equals(interfaceType)) {
                //状态更改回调
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    //刷新页面
                    requestOrderDetail();
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }


        } catch (Exception e) {
            // The exception is serialised with fastjson for the log, and dataBean keeps whatever
            // value was assigned before the failure.
            LogUtils.e("Exception", JSON.toJSONString(e));
        }

    }

    @Override
    public void onError(String type) {
        // Both onError and onOver close the current dialog, so each relies on loadingDialog having
        // been set by an earlier request.
        loadingDialog.dismiss();
    }

    @Override
    public void onOver() {
        loadingDialog.dismiss();
    }

    //返回键 返回主页面
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this page, and MainActivity is then started explicitly, as
        // the back image does.
        super.onBackPressed();
        startActivity(new Intent(context,MainActivity.class));
        finish();
    }

}
