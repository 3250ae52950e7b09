/*
 * Order confirmation screen: it takes the chosen service or demand from the launching intent, asks
 * the server for the price, shows the seller, schedule, coupon and totals, and then places the
 * order. Each network call goes through the presenter with a string tag, and every reply comes
 * back to onRequestSucess, which dispatches on that tag, so request and handler tags must match.
 * On submit, a total shown as "0" creates a welfare order directly; any other total fetches the
 * payment methods, the picked method creates the order, and orderPay then pays it. Payment results
 * and coupon choices return through onActivityResult. dataBean, serviceCount, couponId,
 * couponPrice, orderType, paymentId and orderNo carry state between these stages.
 */
package com.pribezo.meteordog.sellServiceModule.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.activity.PlaceOrderResultsActivity;
import com.pribezo.meteordog.adapter.ServiceTimeAdapter;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.bean.AliPayDataBean;
import com.pribezo.meteordog.bean.WxBeanDataBean;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.activity.DemandActivity;
import com.pribezo.meteordog.popupWindow.AbnormalityPopWindow;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.PopupWindowView;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.sellServiceModule.bean.OrderConfirmationBean;
import com.pribezo.meteordog.sellServiceModule.bean.OrderCreatParameterBean;
import com.pribezo.meteordog.sellServiceModule.bean.OrderPayModeBean;
import com.pribezo.meteordog.sellServiceModule.bean.OrderPaymentListBean;
import com.pribezo.meteordog.sellServiceModule.bean.OrderPriceBean;
import com.pribezo.meteordog.sellServiceModule.bean.ServiceDetailData;
import com.pribezo.meteordog.sellServiceModule.bean.WelfareOrderBean;
import com.pribezo.meteordog.sellServiceModule.bean.WelfareOrderParameter;
import com.pribezo.meteordog.utils.DateUtils;
import com.pribezo.meteordog.utils.EdittextFocusUtil;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.PPingPayUtils;
import com.pribezo.meteordog.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.pingplusplus.android.Pingpp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Gets String responses from the presenter built in createPresenter; context, presenter and
 * loadingDialog are used here without being declared in this class.
 */
public class OrderConfirmationActivity extends BaseActivity<GetNetWorkDataPresenter> implements NetCallBackListener<String> {

    @Override
    public String getTalkingTitle() {
        // Page title returned to BaseActivity; the same text is used as the page label in this
        // class's analytics and focus events.
        return "订单确认页";
    }

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_confirmation_layout;
    }

    @BindView(R.id.scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.layout_order_confirmation)
    RelativeLayout layout_order_confirmation;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.common_right_imageView)
    ImageView commonRightImageView;
    @BindView(R.id.common_right_textView)
    ImageView commonRightTextView;
    @BindView(R.id.circleImageView_ivAvatar)
    CircleImageView circleImageView_ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_gender)
    ImageView tv_user_gender;
    @BindView(R.id.tv_user_age)
    TextView tv_user_age;
    @BindView(R.id.tv_user_liuxingzhi)
    TextView tv_user_liuxingzhi;
    @BindView(R.id.tv_user_service_title)
    TextView tv_user_service_title;
    @BindView(R.id.layout_service_time)
    LinearLayout layout_service_time;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
    @BindView(R.id.layout_service_time_rl)
    RelativeLayout layout_service_time_rl;
    @BindView(R.id.text_service)
    TextView text_service;
    @BindView(R.id.text_more)
    TextView text_more;
    @BindView(R.id.tv_service_desc)
    TextView tv_service_desc;
    @BindView(R.id.img_count_subtraction)
    ImageView img_count_subtraction;
    @BindView(R.id.img_count)
    EditText img_count;
    @BindView(R.id.img_count_plus)
    ImageView img_count_plus;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_total)
    TextView tv_price_total;
    @BindView(R.id.tv_service_totalPrice)
    TextView tv_service_totalPrice;
    @BindView(R.id.tv_order_mode)
    TextView tv_order_mode;
    @BindView(R.id.relativeLayout_red_envelope)
    RelativeLayout relativeLayout_red_envelope;
    @BindView(R.id.tv_red_envelope)
    TextView tv_red_envelope;
    @BindView(R.id.image_right)
    ImageView image_right;
    @BindView(R.id.edit_message)
    EditText edit_message;
    @BindView(R.id.layout_commit_order)
    LinearLayout layout_commit_order;
    @BindView(R.id.relativeLayout_dingjin)
    RelativeLayout relativeLayout_dingjin;
    @BindView(R.id.tv_price_dingjin)
    TextView tv_price_dingjin;
    @BindView(R.id.relativeLayout_count)
    RelativeLayout relativeLayout_count;

    /**
     * Set by the payment picker from the chosen label (1, 2, 3 or 4) and read by orderPay and by
     * the pay-response branch; stays 0 until a method is picked.
     */
    private int paymentId;
    /**
     * Filled from the create-order response just before orderPay runs; it is empty until then and
     * is forwarded to the result screens.
     */
    private String orderNo = "";
    private int resultTag = 0;
    /**
     * Only element 0 is read anywhere in this class; the whole list is forwarded to
     * PlaceOrderResultsActivity after an order or payment.
     */
    private List<OrderConfirmationBean> confirmationBeanList = new ArrayList<>();
    private int businessType = 1;//1：服务，2：需求
    private int orderType = 1;//1 付全款，2：付订金
    /**
     * Quantity that goes into the price request and the create-order request; the +/- buttons keep
     * it between 1 and 999, and the img_count watcher parses typed text into it.
     */
    private int serviceCount = 1;
    /**
     * couponId and couponPrice come either from the server's default coupon in
     * setServiceOrderInfoTextView or from SelectPayRedEnvelopeActivity. couponPrice is an integer
     * in fen and is subtracted from the payable amount shown and sent.
     */
    private String couponId = "";
    private int couponPrice = 0;
    /**
     * Latest price response. It is null until the first price request succeeds, which is why the
     * quantity and submit checks test it first.
     */
    private OrderPriceBean.DataBean dataBean;
    private OrderPriceBean.DataBean.UserCouponBean userCoupon;
    private BottomTabPopWindow bottomTabPopWindow;
    /**
     * Payment-method labels followed by one trailing cancel label, indexed by the picker's item
     * position.
     */
    private String[] dataList;
    private List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> periodListBeanList;

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // The serializable extra is cast to a List without checking its elements.
        confirmationBeanList = (List<OrderConfirmationBean>) argIntent.getSerializableExtra("confirmationBeanList");
        LogUtils.e("confirmationBeanList", "订单确认===" + JSON.toJSONString(confirmationBeanList));
        // A missing extra gives -1; every businessType == 1 test treats that, like 2, as the
        // demand path.
        businessType = argIntent.getIntExtra("businessType", -1);
        // The sender's key is priceType: 1 pays in full and 2 pays a deposit, with full payment as
        // the default.
        orderType = argIntent.getIntExtra("priceType", 1);

    }

    @Override
    protected void initData() {
        commonTitleText.setText("确认订单");
        StatusBarCompat.setStatusBarColor(OrderConfirmationActivity.this, getResources().getColor(R.color.blue_title_color));
        // The watchers are attached before the first price request, so every later quantity edit,
        // including the +/- buttons, triggers re-pricing.
        addTextChangedListener();
        // Opens the loading dialog; the reply fills the rest of the screen through
        // onRequestSucess.
        searchOrderPrice();
        nestedScrollView.scrollTo(0, 0);

    }



    private void addTextChangedListener() {
        edit_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                EdittextFocusUtil.focuchange(edit_message, "订单确认页", "买家留言");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // index is the cursor position minus one, so the check runs only when the cursor
                // is past the second character. If Utils.containsEmoji finds an emoji anywhere in
                // the text, the last two characters are deleted and a toast appears. Example: the
                // text "ab" plus a two-char emoji has length 4 and the cursor at 4, so index is 3
                // and chars 2 to 4 are removed. The delete re-enters this watcher.
                int index = edit_message.getSelectionStart() - 1;
                if (index > 0 && Utils.containsEmoji(edit_message.getText().toString())) {
                    Editable editable = edit_message.getText();
                    editable.delete(s.length() - 2, s.length());
                    Toast.makeText(context, "不支持输入表情符号", Toast.LENGTH_SHORT).show();
                }
            }
        });
        img_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                EdittextFocusUtil.focuchange(img_count, "订单确认页", "购买数量");
            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty box counts as 1, so clearing the field does not drop the quantity to
                // zero: "" gives 1 and "12" gives 12.
                if (!TextUtils.isEmpty(s.toString())) {
                    serviceCount = Integer.parseInt(s.toString());
                } else {
                    serviceCount = 1;
                }
                LogUtils.e("afterTextChanged", "serviceCount==" + serviceCount + "---s" + s);
                // A count of 0 or a count above 999 only shows a warning and skips re-pricing, so
                // serviceCount keeps the out-of-range value until the next edit. submitOrder
                // checks the same bounds again.
                if (serviceCount == 0) {
                    Toast.makeText(context, "订单数量最小为1", Toast.LENGTH_SHORT).show();
                } else if (serviceCount > 999) {
                    Toast.makeText(context, "订单数量最大为999", Toast.LENGTH_SHORT).show();
                } else if (dataBean != null && dataBean.getPrice() > 99999999) {
                    Toast.makeText(context, "订单金额大于上限", Toast.LENGTH_SHORT).show();
                }else {
                    // Each accepted edit sends a new price request carrying the new serviceCount.
                    searchOrderPrice();
                }
            }
        });
    }

    /**
     * Checks quantity and amount, then branches on the total as formatted by fenToYuan. A total
     * shown as "0" creates a welfare order right away; any other total requests the payment-method
     * list, whose reply opens the method picker. If fenToYuan returns an empty string, nothing
     * happens.
     */
    private void submitOrder() {
        //提交订单接口
        if(dataBean!=null) {
            // Amounts are integers in fen, and 99999999 is the cap in that unit.
            int totlePrice = dataBean.getPrice();
            if (serviceCount == 0) {
                Toast.makeText(context, "订单数量最小为1", Toast.LENGTH_SHORT).show();
            } else if (serviceCount > 999) {
                Toast.makeText(context, "订单数量最大为999", Toast.LENGTH_SHORT).show();
            } else if (businessType == 1) {
                // For services the unit price is price / count, so both the total and the unit
                // price must stay within the cap. Example: price 120000 with count 3 gives a unit
                // price of 40000.
                if (totlePrice > 99999999 || dataBean.getPrice() / dataBean.getCount() > 99999999) {
                    Toast.makeText(context, "订单金额大于上限", Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(totlePrice))) {
                        if ("0".equals(FenAndYuan.fenToYuan(totlePrice))) {
                            creatServiceOrDemandWelfareOrder();
                        } else {
                            presenter.requestOrderPayMentListNetwork("requestOrderPayMentListNetwork");
                        }
                    }
                }
            } else {
                // For demands only the total is tested.
                if (totlePrice > 99999999 || dataBean.getPrice() > 99999999) {
                    Toast.makeText(context, "订单金额大于上限", Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(totlePrice))) {
                        if ("0".equals(FenAndYuan.fenToYuan(totlePrice))) {
                            creatServiceOrDemandWelfareOrder();
                        } else {
                            presenter.requestOrderPayMentListNetwork("requestOrderPayMentListNetwork");
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds the paid-order request from the first confirmation item, the buyer message, orderType
     * and serviceCount. The reply, tagged requestOrderCreaeteNetwork or
     * requestOrderDemandCreateNetwork, carries the orderNo that orderPay needs.
     */
    private void creatServiceOrDemandOrder() {
        // A new dialog replaces the reference on every request; onRequestSucess, onError or onOver
        // dismisses it.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        OrderCreatParameterBean orderCreatParameterBean = new OrderCreatParameterBean();
        orderCreatParameterBean.setBusinessId(confirmationBeanList.get(0).getServiceId());
        orderCreatParameterBean.setBusinessUserId(confirmationBeanList.get(0).getServiceUserId());//业务员id
        orderCreatParameterBean.setMessage(edit_message.getText().toString());//买家留言
        orderCreatParameterBean.setOrderType(orderType);//  1 付全款，2：付订金
        orderCreatParameterBean.setQuantity(serviceCount);//购买数量

        if(businessType == 1){
            orderCreatParameterBean.setCouponId(couponId);//红包优惠卷id
            orderCreatParameterBean.setCouponPrice(couponPrice);//优惠券减免金额

            // In full payment, both raw fields hold the unit price, price / count, while the
            // actual amount is the whole price minus the coupon. Example: price 30000, count 3 and
            // coupon 500 give raw 10000 and actual 29500.
            if(orderType ==1){
                orderCreatParameterBean.setRawAmount(String.valueOf(dataBean.getPrice()/dataBean.getCount()));//原始金额
                orderCreatParameterBean.setRawPrice(String.valueOf(dataBean.getPrice()/dataBean.getCount()));//原始单价
                orderCreatParameterBean.setActualAmount(dataBean.getPrice()-couponPrice);//实际金额
            } else {
                // In deposit payment, the deposit fills both raw fields and the coupon comes off
                // the deposit.
                orderCreatParameterBean.setRawAmount(String.valueOf(dataBean.getDeposit()));//原始金额
                orderCreatParameterBean.setRawPrice(String.valueOf(dataBean.getDeposit()));//原始单价
                orderCreatParameterBean.setActualAmount(dataBean.getDeposit()-couponPrice);//实际金额
            }
            LogUtils.e("orderCreatParameterBean", JSON.toJSONString(orderCreatParameterBean));
            presenter.requestOrderCreaeteNetwork("requestOrderCreaeteNetwork", orderCreatParameterBean);
        } else {
            // Demand orders set no coupon and no actual amount; the raw amount and raw price come
            // straight from the response's rawAmount and price.
            orderCreatParameterBean.setCheckUserId(confirmationBeanList.get(0).getServiceUserId());//需求者id
            orderCreatParameterBean.setRawAmount(String.valueOf(dataBean.getRawAmount()));//原始金额
            orderCreatParameterBean.setRawPrice(String.valueOf(dataBean.getPrice()));//原始单价
            LogUtils.e("orderCreatParameterBean", JSON.toJSONString(orderCreatParameterBean));
            presenter.requestOrderDemandCreateNetwork("requestOrderDemandCreateNetwork", orderCreatParameterBean);

        }


    }
    /**
     * Zero-total path: it sends only the business id, the other user's id and the message, with no
     * quantity or amount. The reply tag sends the success handling in onRequestSucess to the
     * result screen.
     */
    private void creatServiceOrDemandWelfareOrder(){
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        LogUtils.e("businessType",businessType+"");
        WelfareOrderParameter welfareOrderParameter = new WelfareOrderParameter();
        welfareOrderParameter.setBusinessId(Long.valueOf(confirmationBeanList.get(0).getServiceId()));//业务id
        welfareOrderParameter.setCheckUserId(confirmationBeanList.get(0).getServiceUserId());//接单id
        welfareOrderParameter.setMessage(edit_message.getText().toString());//留言
        LogUtil.e("welfareOrderParameter",JSON.toJSONString(welfareOrderParameter));
       // Same businessType split as the price request: 1 is a service and every other value is a
       // demand.
       if(businessType==1){
            presenter.requestOrderwWelfareServiceNetwork("requestOrderwWelfareServiceNetwork",welfareOrderParameter);
        }else{
            presenter.requestOrderWelfareDemandNetwork("requestOrderWelfareDemandNetwork",welfareOrderParameter);
        }

    }

    private void orderPay() {
        // Balance payment skips the server pay request. It reuses the SDK's request code, so its
        // answer arrives in the same onActivityResult branch as the SDK's, and the return stops
        // the server call below.
        if (paymentId == 4) {
            // 余额: BalancePaymentActivity asks for the pay password and pays the order; it answers
            // as the payment SDK does.
            Intent intent = new Intent(context, BalancePaymentActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivityForResult(intent, Pingpp.REQUEST_CODE_PAYMENT);
            return;
        }
        // The server receives the order number and the numeric paymentId, and the reply tag
        // requestOrderPayNetwork selects how the response is parsed.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("paymentId", paymentId);
        presenter.requestOrderPayNetwork("requestOrderPayNetwork", map);
    }

    private void searchOrderPrice() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // Service prices depend on id, seller, payment type and quantity, so each response
        // reflects serviceCount. Demand prices are requested by id alone, so quantity changes do
        // not change the returned price.
        if (businessType == 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("serviceId", confirmationBeanList.get(0).getServiceId());
            map.put("serviceUserId", confirmationBeanList.get(0).getServiceUserId());
            map.put("orderPayType", orderType);
            map.put("count", serviceCount);
            presenter.requestOrderPriceNewNetwork("requestOrderPriceNewNetwork", map);
        } else {
            presenter.requestOrderDemandPriceNetwork("requestOrderDemandPriceNetwork", Long.parseLong(confirmationBeanList.get(0).getServiceId()));
        }
    }

    /**
     * Runs after every service price response and redraws the basics, schedule, coupon and totals.
     * It also resets couponId and couponPrice to the server's default coupon, so a coupon picked
     * earlier is dropped when the quantity changes.
     */
    private void setServiceOrderInfoTextView() {
        setBasicInfoTextView();
        //服务
        periodListBeanList = confirmationBeanList.get(0).getPeriodListBeanList();
        LogUtils.e("periodListBeanList", "periodListBeanList==" + JSON.toJSONString(periodListBeanList));
        // The schedule has three sources, tried in order: explicit periods, then period-type
        // names, then the plain serviceTime text.
        if (periodListBeanList != null && periodListBeanList.size() > 0) {
            layout_service_time.setVisibility(View.VISIBLE);
            layout_service_time_rl.setVisibility(View.VISIBLE);
            tv_service_time.setVisibility(View.GONE);
            //服务时段
            if (periodListBeanList.size() > 5) {
                // With more than five periods only the first five are listed, each followed by a
                // newline, and text_more opens the full list. With five or fewer, substring cuts
                // the final newline. Example: 7 periods give 5 lines plus the more link.
                text_more.setVisibility(View.VISIBLE);
                List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> periodListBeans = new ArrayList<>();
                periodListBeans = periodListBeanList.subList(0, 5);
                String time = "";
                for (int i = 0; i < periodListBeans.size(); i++) {
                    time += DateUtils.transferLongToDate(periodListBeans.get(i).getStartTime()) + " 到 " + DateUtils.transferLongToDate(periodListBeans.get(i).getEndTime()) + "\n";
                }
                text_service.setText(time);
            } else {
                String time = "";
                for (int i = 0; i < periodListBeanList.size(); i++) {
                    time += DateUtils.transferLongToDate(periodListBeanList.get(i).getStartTime()) + " 到 " + DateUtils.transferLongToDate(periodListBeanList.get(i).getEndTime()) + "\n";
                }
                text_service.setText(time.substring(0, time.length() - 1));
            }
            // The listener is attached whichever branch ran; it passes the field
            // periodListBeanList, which holds the whole list, to the popup.
            text_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击更多弹出时时段详情
                    showServiceTimePopupWindow(periodListBeanList);
                }
            });
        } else if (confirmationBeanList.get(0).getPeriodTypes() != null && confirmationBeanList.get(0).getPeriodTypes().size() > 0) {
            String periodTypes = "";
            // Names are joined with two spaces; the text view is set on each pass, so after the
            // loop it shows all names.
            for (int i = 0; i < confirmationBeanList.get(0).getPeriodTypes().size(); i++) {
                periodTypes += confirmationBeanList.get(0).getPeriodTypes().get(i).getName() + "  ";
                tv_service_time.setText(periodTypes);
            }
        } else {
            tv_service_time.setText(confirmationBeanList.get(0).getServiceTime());
        }
        tv_service_desc.setText(confirmationBeanList.get(0).getDesc());

        //服务 红包信息
        userCoupon = dataBean.getUserCoupon();
        LogUtil.e("userCoupon","userCoupon=="+ JSON.toJSONString(userCoupon));
        // dataBean must be set before this runs; onRequestSucess assigns it just before the call.
        // getSaleDecrease is a string of fen: it is parsed for the arithmetic and passed to
        // fenToYuan as it is for display.
        if (userCoupon != null) {
            image_right.setVisibility(View.VISIBLE);
            couponId = userCoupon.getId();
            couponPrice = Integer.parseInt(userCoupon.getSaleDecrease());
            tv_red_envelope.setText("-" + FenAndYuan.fenToYuan(userCoupon.getSaleDecrease()) + "元");
        } else {
            tv_red_envelope.setText("无可用红包");
            image_right.setVisibility(View.GONE);
            couponId = "";
            couponPrice = 0;
        }
        // Full payment. Example in fen: price 30000, count 3, coupon 500 give a total of 30000, a
        // unit price of 10000 and a payable amount of 29500, all formatted by fenToYuan.
        if (orderType == 1) {
            relativeLayout_dingjin.setVisibility(View.GONE);
            relativeLayout_count.setVisibility(View.VISIBLE);
            //服务金额
            if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(dataBean.getPrice()))) {
                // A total formatted as "0" shows the welfare label in place of a unit price, and
                // setPriceTextViewColor gets true for it.
                if ("0".equals(FenAndYuan.fenToYuan(dataBean.getPrice()))) {
                    tv_price.setText("公益");
                    Utils.setPriceTextViewColor(context, tv_price, true);
                    tv_service_totalPrice.setText("¥ 0元");
                } else {
                    tv_service_totalPrice.setText("¥ " + FenAndYuan.fenToYuan(dataBean.getPrice()) + "元");
                    tv_price.setText("¥ " + FenAndYuan.fenToYuan(dataBean.getPrice() / dataBean.getCount()) + "元");//单价
                    Utils.setPriceTextViewColor(context, tv_price, false);
                }
            }
            tv_price_total.setText(FenAndYuan.fenToYuan(dataBean.getPrice() - couponPrice) + "元");//实付款
        } else {
            // Deposit payment: the price and total rows both show the full price, the payable
            // amount is deposit minus coupon, and the quantity row is hidden.
            relativeLayout_dingjin.setVisibility(View.VISIBLE);
            relativeLayout_count.setVisibility(View.GONE);
            tv_price.setText("¥ " + FenAndYuan.fenToYuan(dataBean.getPrice()) + "元");
            Utils.setPriceTextViewColor(context, tv_price, false);
            tv_price_dingjin.setText("¥ " + FenAndYuan.fenToYuan(dataBean.getDeposit()) + "元");
            tv_service_totalPrice.setText("¥ " + FenAndYuan.fenToYuan(dataBean.getPrice()) + "元");
            tv_price_total.setText(FenAndYuan.fenToYuan(dataBean.getDeposit() - couponPrice) + "元");//实付款
        }


    }

    /**
     * Demand variant. It hides the time layout and the coupon row, so couponId and couponPrice
     * keep their defaults, and it fills amounts only when orderType is 1.
     */
    private void setDemandOrderInfoTextView() {
        setBasicInfoTextView();
        //需求
        layout_service_time.setVisibility(View.GONE);
        relativeLayout_red_envelope.setVisibility(View.GONE);
        if (confirmationBeanList.get(0).getPeriodTypes() != null && confirmationBeanList.get(0).getPeriodTypes().size() > 0) {
            String periodTypes = "";
            for (int i = 0; i < confirmationBeanList.get(0).getPeriodTypes().size(); i++) {
                periodTypes += confirmationBeanList.get(0).getPeriodTypes().get(i).getName() + "  ";
                tv_service_time.setText(periodTypes);
            }
        } else {
            tv_service_time.setText(confirmationBeanList.get(0).getServiceTime());
        }
        tv_service_desc.setText(confirmationBeanList.get(0).getDesc());
        if (orderType == 1) {
            relativeLayout_dingjin.setVisibility(View.GONE);
            relativeLayout_count.setVisibility(View.VISIBLE);
            //需求金额
            if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(dataBean.getPrice()))) {
                if ("0".equals(FenAndYuan.fenToYuan(dataBean.getPrice()))) {
                    tv_price.setText("公益");
                    Utils.setPriceTextViewColor(context, tv_price, true);
                    tv_service_totalPrice.setText("¥ 0元");
                } else {
                    tv_service_totalPrice.setText("¥ " + FenAndYuan.fenToYuan(dataBean.getPrice()) + "元");
                    tv_price.setText("¥ " + FenAndYuan.fenToYuan(dataBean.getPrice()) + "元");
                    Utils.setPriceTextViewColor(context, tv_price, false);
                }
            }
            // Payable is price times the local quantity, since the demand price request sends no
            // count. Example: price 5000 and count 2 give 10000 fen.
            tv_price_total.setText(FenAndYuan.fenToYuan(dataBean.getPrice() * serviceCount) + "元");//实付款
        }


    }


    /**
     * Seller header shared by both variants: avatar (path appended to a fixed media prefix),
     * nickname, gender icon, score, title and payment-mode label.
     */
    private void setBasicInfoTextView() {
        //头像
        ImageUtils.getInatances().loadCircle(context, "https://media-cdn.example/" + confirmationBeanList.get(0).getAvatarUrl(), circleImageView_ivAvatar);
        //名字
        tv_user_name.setText(confirmationBeanList.get(0).getNickName());
        // sex 1 and 2 pick their icons, 3 hides the icon, and any other value shows the default
        // icon.
        int sex = confirmationBeanList.get(0).getSex();
        if (sex == 1) {
            tv_user_gender.setImageResource(R.drawable.icon_man_2x);
        } else if (sex == 2) {
            tv_user_gender.setImageResource(R.drawable.icon_women_2x);
        } else if (sex == 3) {
            tv_user_gender.setVisibility(View.GONE);
            tv_user_gender.setImageResource(R.mipmap.ent_icon);
        } else {
            tv_user_gender.setImageResource(R.mipmap.ent_icon);
        }
        // Age is never shown. The score line below divides getMeteorScore by 10f, so 87 displays
        // as 8.7.
        tv_user_age.setVisibility(View.GONE);
        //流星值
        tv_user_liuxingzhi.setText("流星值：" + confirmationBeanList.get(0).getMeteorScore() / 10f + "分");
        //服务标题
        tv_user_service_title.setText(confirmationBeanList.get(0).getTitle());
        //订单模式
        if (orderType == 1) {
            tv_order_mode.setText("全额支付服务费");
        } else {
            tv_order_mode.setText("支付订金");
        }
    }

    /**
     * Inflates a full-screen popup listing every period through ServiceTimeAdapter, centred on the
     * root layout. Outside touches are enabled, and the close image dismisses it.
     */
    private void showServiceTimePopupWindow(List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> periodListBeans) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_service_time, null);
        ImageView image_close = (ImageView) contentView.findViewById(R.id.image_close);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ServiceTimeAdapter serviceTimeAdapter = new ServiceTimeAdapter(context, periodListBeans);
        recyclerView.setAdapter(serviceTimeAdapter);

        final PopupWindowView popupWindowView = new PopupWindowView(context, contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, false);
        popupWindowView.showAtLocation(layout_order_confirmation, Gravity.CENTER, 0, 0);
        popupWindowView.setAnimationStyle(R.style.popWindow_animation);
        popupWindowView.setOutsideTouchable(true);

        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowView.dismiss();

            }
        });

    }


    /**
     * Shared handler for all seven bound click views. The two title-bar right views have no case,
     * so clicking them does nothing.
     */
    @OnClick({R.id.common_back_img, R.id.common_right_imageView, R.id.common_right_textView, R.id.img_count_subtraction, R.id.img_count_plus, R.id.relativeLayout_red_envelope, R.id.layout_commit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.common_back_img:
                finish();
                break;
            case R.id.img_count_subtraction:
                InittalkingdataUtil.onclickEvent("订单确认页", "数量减少");
                // Decrement stops at 1. Setting img_count's text fires the watcher, which stores
                // the count again and re-prices.
                if (1 >= serviceCount) {
                    Toast.makeText(context, "订单数量最小为1", Toast.LENGTH_SHORT).show();
                } else if (dataBean != null && dataBean.getPrice() > 99999999) {
                    Toast.makeText(context, "订单金额大于上限", Toast.LENGTH_SHORT).show();
                } else {
                    serviceCount--;
                    img_count.setText(String.valueOf(serviceCount));
                }
                break;
            case R.id.img_count_plus:
                InittalkingdataUtil.onclickEvent("订单确认页", "数量增加");
                // At exactly 999 the button only warns; otherwise the increment goes through the
                // same watcher path as the decrement.
                if (serviceCount == 999) {
                    Toast.makeText(context, "订单数量最大为999", Toast.LENGTH_SHORT).show();
                } else {
                    if (serviceCount >= 0) {
                        if (dataBean != null && dataBean.getPrice() > 99999999) {
                            Toast.makeText(context, "订单金额大于上限", Toast.LENGTH_SHORT).show();
                        } else {
                            serviceCount++;
                            img_count.setText(String.valueOf(serviceCount));
                        }
                    }
                }
                break;
            case R.id.relativeLayout_red_envelope:
                InittalkingdataUtil.onclickEvent("订单确认页", "选择IP红包");
                // The coupon picker opens only when the last price response had a default coupon.
                // It answers under request code 100 with couponId and couponPrice.
                if (userCoupon != null) {
                    Intent intent = new Intent(this, SelectPayRedEnvelopeActivity.class);
                    intent.putExtra("serviceId", dataBean.getServiceId());//服务包id
                    intent.putExtra("orderPayType", orderType);//1 付全款，2：付订金
                    intent.putExtra("count", serviceCount);//数量
                    startActivityForResult(intent, 100);
                }

                break;
            case R.id.layout_commit_order:
                InittalkingdataUtil.onclickEvent("订单确认页", "提交订单");
                submitOrder();
                break;
        }
    }

    /**
     * Dismisses the dialog, then dispatches on the request tag. Most branches treat code 1 as
     * success and otherwise show msg; the welfare branches test data first. Any exception from
     * parsing or display is caught at the end and only logged.
     */
    @Override
    public void onRequestSucess(String response, String interfaceTpe) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        LogUtils.e("onRequestSucess", response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (TextUtils.equals(interfaceTpe, "requestOrderPriceNewNetwork")) {
                //服务
                if (jsonObject.optInt("code") == 1) {
                    // Replaces dataBean with the new price and redraws the whole service section,
                    // including the default coupon.
                    dataBean = JSON.parseObject(jsonObject.optString("data"), OrderPriceBean.DataBean.class);
                    setServiceOrderInfoTextView();
                } else {
                    AbnormalityPopWindow abnormalityPopWindow = new AbnormalityPopWindow(context, jsonObject.optString("msg"));
                    abnormalityPopWindow.showAtLocation(layout_order_confirmation, Gravity.CENTER, 0, 0);
                }
            } else if ("requestOrderDemandPriceNetwork".equals(interfaceTpe)) {
                //需求
                if (jsonObject.optInt("code") == 1) {
                    dataBean = JSON.parseObject(jsonObject.optString("data"), OrderPriceBean.DataBean.class);
                    setDemandOrderInfoTextView();
                } else {
                    AbnormalityPopWindow abnormalityPopWindow = new AbnormalityPopWindow(context, jsonObject.optString("msg"));
                    abnormalityPopWindow.showAtLocation(layout_order_confirmation, Gravity.CENTER, 0, 0);
                }
            } else if (TextUtils.equals(interfaceTpe, "requestOrderCreaeteNetwork")) {
                //服务创单
                if (jsonObject.optInt("code") == 1) {
                    // This local holds the create response and hides the price field only inside
                    // this branch; orderNo is stored before orderPay reads it.
                    OrderPayModeBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), OrderPayModeBean.DataBean.class);
                    orderNo = dataBean.getOrderNo();
                    orderPay();
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            } else if ("requestOrderDemandCreateNetwork".equals(interfaceTpe)) {
                //需求创单
                if (jsonObject.optInt("code") == 1) {
                    OrderPayModeBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), OrderPayModeBean.DataBean.class);
                    orderNo = dataBean.getOrderNo();
                    orderPay();
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            } else if (TextUtils.equals(interfaceTpe, "requestOrderPayNetwork")) {
                //调用支付
                if (jsonObject.optInt("code") == 1) {
                    // paymentId selects which response shape is parsed; the data is re-serialized
                    // and passed to PPingPayUtils. Any other id, including 3, only gets a toast.
                    if (paymentId == 1) {
                        //支付宝
                        AliPayDataBean.DataBean aliData = JSON.parseObject(jsonObject.optString("data"), AliPayDataBean.DataBean.class);
                        new PPingPayUtils(OrderConfirmationActivity.this).pay(JSON.toJSONString(aliData));
                    } else if (paymentId == 2) {
                        //微信
                        WxBeanDataBean.DataBean wxBean = JSON.parseObject(jsonObject.optString("data"), WxBeanDataBean.DataBean.class);
                        new PPingPayUtils(OrderConfirmationActivity.this).pay(JSON.toJSONString(wxBean));
                    } else {
                        Toast.makeText(context, "支付方式有误!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }else if(TextUtils.equals(interfaceTpe,"requestOrderwWelfareServiceNetwork")){
                //服务  下公益单
                int code = jsonObject.optInt("code");
                // Data is checked before code: missing data shows msg, and data with a code other
                // than 1 shows a fixed failure toast. On success the result screen gets the order
                // number, resultTag 1 and a price text, and this screen finishes.
                WelfareOrderBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), WelfareOrderBean.DataBean.class);
                if (dataBean != null) {
                    if (code == 1) {
                        Intent intent = new Intent(OrderConfirmationActivity.this, PlaceOrderResultsActivity.class);
                        intent.putExtra("resultData", "下单成功");
                        intent.putExtra("orderType", orderType);
                        intent.putExtra("orderNo", dataBean.getOrderNo());
                        intent.putExtra("resultTag", 1);
                        if (orderType == 1) {
                            // Full payment sends the welfare label times the quantity; deposit
                            // sends the deposit row's current text.
                            intent.putExtra("priceCount", "公益 * "+serviceCount);
                        } else {
                            intent.putExtra("priceCount", tv_price_dingjin.getText().toString());
                        }
                        intent.putExtra("businessType",businessType);
                        intent.putExtra("confirmationBeanList", (Serializable) confirmationBeanList);
                        startActivity(intent);
                        OrderConfirmationActivity.this.finish();
                    } else {
                        Toast.makeText(context, "下单失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }else if(TextUtils.equals(interfaceTpe,"requestOrderWelfareDemandNetwork")){
                //需求公益单
                int code = jsonObject.optInt("code");
                WelfareOrderBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), WelfareOrderBean.DataBean.class);
                if (dataBean != null) {
                    if (code == 1) {
                        Intent intent = new Intent(OrderConfirmationActivity.this, PlaceOrderResultsActivity.class);
                        intent.putExtra("resultData", "下单成功");
                        intent.putExtra("orderType", orderType);
                        intent.putExtra("orderNo", dataBean.getOrderNo());
                        intent.putExtra("resultTag", 1);
                        if (orderType == 1) {
                            intent.putExtra("priceCount", "公益 * "+serviceCount);
                        } else {
                            intent.putExtra("priceCount", tv_price_dingjin.getText().toString());
                        }
                        intent.putExtra("businessType",businessType);
                        intent.putExtra("confirmationBeanList", (Serializable) confirmationBeanList);
                        startActivity(intent);
                        OrderConfirmationActivity.this.finish();
                    } else {
                        Toast.makeText(context, "下单失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }

            } else if (interfaceTpe.equals("requestOrderPayMentListNetwork")) {
                //支付方式
                if (jsonObject.optInt("code") == 1) {
                    OrderPaymentListBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), OrderPaymentListBean.DataBean.class);
                    List<OrderPaymentListBean.DataBean.PaymentBean> paymentBeen = dataBean.getPayment();
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < paymentBeen.size(); i++) {
                        list.add(paymentBeen.get(i).getName());
                    }
                    // Cancel always takes the last index; the picker handler matches items by
                    // label, not by position.
                    list.add(list.size(), "取消");
                    dataList = list.toArray(new String[list.size()]);
                    LogUtils.e("dataList", JSON.toJSONString(dataList));
                    showPayModePopupWindow();
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            LogUtils.e("Exception", JSON.toJSONString(e));
        }
    }

    /**
     * onError and onOver both dismiss the dialog that each request opens.
     */
    @Override
    public void onError(String type) {
        loadingDialog.dismiss();
        LogUtils.e("onError", type);
    }

    @Override
    public void onOver() {
        loadingDialog.dismiss();
        LogUtils.e("onOver", "onOver---");
    }

    /**
     * Results come from two sources: the payment request code, shared by the SDK and
     * BalancePaymentActivity, and code 100 from the coupon picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        LogUtil.e("data",JSON.toJSONString(data));

        //ping++ 支付结果
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK is read, and pay_result decides. success opens the result screen
                // with resultTag 1 and finishes this screen. fail opens it with resultTag 0 and
                // keeps this screen. cancel opens DemandActivity with the order number. Any other
                // value does nothing.
                String result = data.getExtras().getString("pay_result");

                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                LogUtils.e("result", errorMsg + "\n" + extraMsg);
                if ("success".equals(result)) {
                    Intent intent = new Intent(OrderConfirmationActivity.this, PlaceOrderResultsActivity.class);
                    intent.putExtra("resultData", "支付成功");
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("resultTag", 1);
                    if (orderType == 1) {
                        // Full payment sends the unit-price label joined to the quantity with "*";
                        // deposit sends the deposit row's text.
                        intent.putExtra("priceCount", tv_price.getText().toString() + "*" + serviceCount);
                    } else {
                        intent.putExtra("priceCount", tv_price_dingjin.getText().toString());
                    }
                    intent.putExtra("businessType",businessType);
                    intent.putExtra("confirmationBeanList", (Serializable) confirmationBeanList);
                    startActivity(intent);
                    this.finish();

                } else if ("fail".equals(result)) {
                    Intent intent = new Intent(OrderConfirmationActivity.this, PlaceOrderResultsActivity.class);
                    intent.putExtra("resultData", "支付失败");
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("resultTag", 0);
                    if (orderType == 1) {
                        intent.putExtra("priceCount", tv_price.getText().toString() + "*" + serviceCount);
                    } else {
                        intent.putExtra("priceCount", tv_price_dingjin.getText().toString());
                    }
                    intent.putExtra("businessType",businessType);
                    intent.putExtra("confirmationBeanList", (Serializable) confirmationBeanList);
                    startActivity(intent);
                } else if ("cancel".equals(result)) {
                    Intent intent = new Intent(context, DemandActivity.class);
                    intent.putExtra("type", businessType);//1：服务，2需求
                    intent.putExtra("orderId", orderNo);
                    intent.putExtra("orderType", orderType);//1 付全款，2：付订金
                    startActivity(intent);
                }
            }
        } else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // An empty couponId means no coupon was chosen; couponPrice defaults to 0 when the
                // extra is absent.
                couponId = data.getExtras().getString("couponId");
                couponPrice = data.getExtras().getInt("couponPrice", 0);
                LogUtil.e("result", "couponId==" + couponId + "  couponPrice==" + couponPrice);
                image_right.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(couponId)) {
                    tv_red_envelope.setText("-" + FenAndYuan.fenToYuan(couponPrice) + "元");
                    if (orderType == 1) {
                        // The payable amount is recalculated from the stored dataBean with no new
                        // request. Example: price 30000 and coupon 3000 show 27000 fen.
                        tv_price_total.setText(FenAndYuan.fenToYuan(dataBean.getPrice() - couponPrice) + "元");//实付款
                    } else {
                        tv_price_total.setText(FenAndYuan.fenToYuan(dataBean.getDeposit() - couponPrice) + "元");//实付款
                    }
                } else {
                    tv_red_envelope.setText("不使用红包");
                    if (orderType == 1) {
                        // Without a coupon the payable amount is the full price or deposit.
                        tv_price_total.setText(FenAndYuan.fenToYuan(dataBean.getPrice()) + "元");//实付款
                    } else {
                        tv_price_total.setText(FenAndYuan.fenToYuan(dataBean.getDeposit()) + "元");//实付款
                    }

                }
            }
        }
    }

    /**
     * 弹出支付方式选项
     */
    private void showPayModePopupWindow() {
        // Each paid choice stores its paymentId and creates the order at once; orderPay and the
        // pay-response branch read that id later. Cancel and any unknown label only log the event.
        bottomTabPopWindow = new BottomTabPopWindow(context, dataList, new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if ("余额".equals(dataList[postion])) {
                    // The order is created first; orderPay then opens BalancePaymentActivity.
                    paymentId = 4;
                    creatServiceOrDemandOrder();
                } else if ("支付宝".equals(dataList[postion])) {
                    InittalkingdataUtil.onclickEvent("订单确认页-支付方式", "支付宝");
                    paymentId = 1;
                    creatServiceOrDemandOrder();
                } else if ("微信".equals(dataList[postion])) {
                    InittalkingdataUtil.onclickEvent("订单确认页-支付方式", "微信");
                    paymentId = 2;
                    creatServiceOrDemandOrder();
                } else if ("银联".equals(dataList[postion])) {
                    InittalkingdataUtil.onclickEvent("订单确认页-支付方式", "银联");
                    paymentId = 3;
                    creatServiceOrDemandOrder();
                } else {
                    InittalkingdataUtil.onclickEvent("订单确认页-支付方式", "取消");
                }

                // The picker closes after every choice, including cancel.
                bottomTabPopWindow.dismiss();
            }
        });
        // Anchored to the bottom centre of the root layout.
        bottomTabPopWindow.showAtLocation(layout_order_confirmation,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


}
