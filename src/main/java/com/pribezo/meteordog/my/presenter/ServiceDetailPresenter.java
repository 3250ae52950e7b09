/*
 * Backs an order detail screen: it loads the order, lets the user change the amount due, confirm
 * or cancel the service, and start a payment. Two dialogs, one for the new amount and one for a
 * sure or cancel confirmation, share this presenter's onClick and the dialog field, which holds
 * the most recently opened one. setOrderNo should be called first, because fixPrice,
 * upDataOrderStatus and orderPay send orderNo and show the loading dialog given there. Listeners
 * set through setLisnter and setPayListener receive confirmations, price changes and payment
 * replies, and successful status updates reload the detail through doNetWork.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.bean.EvaluateSucessBean;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.responseBean.OrderDetailBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ServiceDetailPresenter extends BasePresenter<CallBackListener> implements View.OnClickListener {


    /**
     * The order sent by fixPrice, upDataOrderStatus and orderPay; set through setOrderNo.
     */
    private String orderNo;
    /**
     * The dialog opened last by showFixDialog or serviceFinish; onClick dismisses it.
     */
    CustomDialog dialog;
    private LoadingDialog loadingDialog;
    /**
     * -1 means no list position was given, and fixPrice then skips the EventBus price message.
     */
    private int position = -1;
    private int fragmentType = -1;
    /**
     * The amount field of the price dialog; fixPrice reads it again, so it must still hold the
     * text that onClick validated.
     */
    private EditText editText;
    /**
     * Set through setLisnter; onClick and fixPrice call it without a null check, so it must be set
     * before a sure confirmation or a successful price change.
     */
    OnPriceChangeLisnter lisnter;
    int quantity;
    private BottomTabPopWindow bottomTabPopWindow;
    /**
     * Last choice from the payment popup: 1, 2 or 3, where 3 means cancel and sends nothing.
     */
    private int paymentId;
    private PayListener payListener;

    public ServiceDetailPresenter(CallBackListener view) {
        super(view);
    }


    /**
     * Stores the order number and the loading dialog used by the requests below; every use of the
     * dialog skips it when it is null.
     */
    public void setOrderNo(String orderNo, LoadingDialog loadingDialog) {
        this.orderNo = orderNo;
        this.loadingDialog = loadingDialog;
    }

    /**
     * position and fragmentType are used only together, in the EventBus message that fixPrice
     * posts after a price change.
     */
    public void setPricePosition(int position, int fragmentType) {
        this.position = position;
        this.fragmentType = fragmentType;
    }

    /**
     * 订单详情
     *
     * @param orderNo      订单号
     * @param businessType
     */
    public void doNetWork(String orderNo, final int businessType) {
        // Each reply goes straight to the view; errors reach it as an empty message.
        addSubscription(mApiService.getOrderDetail(orderNo, businessType), new Subscriber<OrderDetailBean>() {

            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i("eee", "eee--" + e);
                mView.onError("");
            }

            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                mView.onRequestSucess(orderDetailBean);
            }
        });

    }


    /**
     * Hides each given view; with no arguments nothing happens.
     */
    public void setViewGone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }

    }


    /**
     * 修改金额弹出框
     *
     * @param context
     * @param service  服务名
     * @param money    总金额
     * @param curPrice 应付金额
     */
    public void showFixDialog(Context context, String service, String money, int curPrice, int oPrice, int order_type, int quantity) {
        // The three integers are stored as tags on the sure button, keyed by resource ids, and
        // quantity is kept in a field; only the two text views and the amount field are filled in.
        dialog = ViewUtils.showCommonDialog(R.layout.dialog_service_detail_layout, context);
        ViewUtils.setListener(this, R.id.sure1
                , R.id.cancle1);
        dialog.findViewById(R.id.sure1).setTag(R.id.sure1, curPrice);
        dialog.findViewById(R.id.sure1).setTag(R.id.cancle1, oPrice);
        dialog.findViewById(R.id.sure1).setTag(R.id.service, order_type);
        this.quantity = quantity;
        TextView SERVICE = (TextView) dialog.findViewById(R.id.service);
        TextView MONEY = (TextView) dialog.findViewById(R.id.money);
        editText = (EditText) dialog.findViewById(R.id.totalMoney);
        SERVICE.setText(service);
        MONEY.setText(money);


    }


    @Override
    public void onClick(View v) {
        // Both dialogs route here; the cancel buttons match no case and only reach the dismiss at
        // the end.
        switch (v.getId()) {
            case R.id.sure:
                // The tag is the opType set by serviceFinish: "sure" hands off to the listener,
                // and "cancle" posts the refresh bean and then sets order status 4.
                String tag = (String) v.getTag(R.layout.dialog_recommend_layout);
                if (TextUtils.equals("sure", tag)) {
                    lisnter.onSure();
                } else if (TextUtils.equals("cancle", tag)) {
                    refreshLable();
                    upDataOrderStatus(orderNo, 4);
                }
                break;
            case R.id.sure1:
                // An empty amount shows a toast and returns before the dismiss, so the dialog
                // stays open for another try.
                if (EmptyUtil.isEmpty(editText.getText().toString())) {
                    Toast.makeText(MyApplication.mContext, "请输入金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    Context context = v.getContext();
                    int tag1 = (int) v.getTag(R.id.sure1);
                    int oPrice = (int) v.getTag(R.id.cancle1);
                    int serviceType = (int) v.getTag(R.id.service);
                    // Input with anything other than digits throws NumberFormatException here. It
                    // is caught and logged, a toast is shown, and the dialog stays open.
                    long amount = Long.parseLong(String.valueOf(editText.getText()));

                    LogUtils.i("---", "string---" + editText.getText().toString());
                    // Amounts under 5 are refused and the dialog stays open: "3" is rejected, "5"
                    // goes on to fixPrice, and "-2" parses but is also rejected.
                    if (amount < 5) {
                        Toast.makeText(context, "应付金额不能小于5元", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    fixPrice();

                } catch (Exception e) {
                    LogUtils.e(TAG, JSON.toJSONString(e));
                    Toast.makeText(MyApplication.mContext, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }

        // Reached only after a button press that did not return early.
        if (dialog != null)

            dialog.dismiss();

    }

    /**
     * 修改订单金额
     */
    public void fixPrice() {
        if (loadingDialog != null)
            loadingDialog.show();
        // The text is parsed again; onClick has already checked that it is a whole number of at
        // least 5.
        long amount = Long.parseLong(String.valueOf(editText.getText()));
        // The amount is sent multiplied by 100, so an entry of 12 is sent as 1200.
        addSubscription(mApiService.orderAmountUpdate(orderNo, amount * 100), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                mView.onError("");
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onNext(RegisteSucessBean registeSucessBean) {
                // A code other than "1" shows the server's message as a toast and reports an error
                // to the view.
                String code = registeSucessBean.getCode();
                if (TextUtils.equals("1", code)) {
                    lisnter.onPriceChange(String.valueOf(editText.getText()));
                    LogUtils.i("sss", "position--" + position);
                    if (position != -1) {
                        // The message is one comma-separated string of price, position and
                        // fragment type, for example "price,12,3,0" for price 12 at position 3
                        // with fragment type 0.
                        EventBus.getDefault().post("price," + editText.getText()
                                .toString() + "," + position + "," + fragmentType);
                    }
                } else {
                    Toast.makeText(MyApplication.mContext, registeSucessBean.getMsg(), Toast.LENGTH_SHORT).show();
                    mView.onError("");
                }
            }
        });
    }

    public void setLisnter(OnPriceChangeLisnter lisnter) {
        this.lisnter = lisnter;

    }

    public interface OnPriceChangeLisnter {
        void onSure();

        void onPriceChange(String price);
    }

    /**
     * 更新订单状态
     *
     * @param orderNo 订单id
     * @param type
     */
    public void upDataOrderStatus(final String orderNo, int type) {
        if (loadingDialog != null)
            loadingDialog.show();
        // On success the detail is reloaded with business type 1; with any other code nothing
        // further happens.
        addSubscription(mApiService.orderStatusUpdate(orderNo, type), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("");
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onNext(RegisteSucessBean registeSucessBean) {
                String code = registeSucessBean.getCode();
                if (TextUtils.equals("1", code)) {
                    doNetWork(orderNo, 1);
                }
            }
        });
    }

    /**
     * 选择服务完成类型
     *
     * @param context
     * @param titleStr 前面提示
     * @param opType   "sure" 或 "cancle"
     */
    public void serviceFinish(Context context, String titleStr, String opType) {
        // The opType is stored as a tag on the sure button, keyed by the layout id, for onClick to
        // read back.
        dialog = ViewUtils.showCommonDialog(R.layout.dialog_recommend_layout, context);
        ViewUtils.setListener(this, R.id.sure
                , R.id.cancle);
        dialog.findViewById(R.id.sure).setTag(R.layout.dialog_recommend_layout, opType);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(titleStr);
    }

    /**
     * 支付方式选择
     */
    public void showPayModePopupWindow(Context context, View layout_order_confirmation) {

        // The list order differs from the ids: the first entry maps to 2, the second to 1, and the
        // third, cancel, to 3.
        final String[] dataList = {"微信", "支付宝", "取消"};
        bottomTabPopWindow = new BottomTabPopWindow(context, dataList, new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if ("支付宝".equals(dataList[postion])) {

                    paymentId = 1;

                } else if ("微信".equals(dataList[postion])) {

                    paymentId = 2;

                } else if ("取消".equals(dataList[postion])) {
                    paymentId = 3;
                }

                // Only ids 1 and 2 start a payment; the popup closes for every choice.
                if (paymentId == 1 || paymentId == 2) {
                    orderPay(paymentId);//调支付(1:支付宝支付 2:微信支付)
                }
                bottomTabPopWindow.dismiss();
            }
        });
        bottomTabPopWindow.showAtLocation(layout_order_confirmation, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 支付
     */
    private void orderPay(int paymentId) {
        // The payment id goes in the request body and is also passed on, so the PayListener
        // receives 1 or 2 as its first argument.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderNo", orderNo);
        map.put("paymentId", paymentId);

        requestOrderPayNetwork("orderPay", map, paymentId);
    }

    /**
     * 支付请求网络数据
     */
    public void requestOrderPayNetwork(final String interfaceType, Map<String, Object> map, final int paymentId) {
        try {
            // An exception thrown while subscribing is caught below and only logged; an error in
            // the request itself reaches the view as the throwable's JSON, unlike the empty
            // message the other requests send.
            addSubscription(mApiService.orderPay(map), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    mView.onOver();
                }

                @Override
                public void onError(Throwable e) {
                    mView.onError(JsonHelper.toJson(e));
                }

                @Override
                public void onNext(String response) {
                    // With no PayListener set, the reply is dropped.
                    if (payListener != null) {
                        payListener.onRequestSucess(paymentId, response);
                    }
                }
            });
        } catch (Exception e) {

            LogUtils.e(TAG, JsonHelper.toJson(e));
        }

    }


    public void setPayListener(PayListener listener) {
        payListener = listener;
    }

    public interface PayListener {
        void onRequestSucess(int paymentId, String response);
    }


    /**
     * Posts an EvaluateSucessBean whose business type is Integer.MIN_VALUE to the default
     * EventBus, reaching any subscriber registered for that type.
     */
    public void refreshLable() {
        EvaluateSucessBean evaluateSucessBean = new EvaluateSucessBean();
        evaluateSucessBean.setBusinessType(Integer.MIN_VALUE);
        EventBus.getDefault().post(evaluateSucessBean);
    }

}
