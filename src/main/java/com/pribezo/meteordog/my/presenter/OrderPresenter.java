/*
 * Drives a paged order list and the actions started from its rows. initRecycleView must run first,
 * because it creates the context, loading dialog, list and adapter that the other methods use.
 * doNetWork fetches 10 orders per page, unwraps the items and appends them to totalList, which the
 * adapter holds by reference. Edits to totalList followed by notify calls therefore update rows in
 * place. Item taps, row buttons and confirm-dialog clicks all come back to this presenter. It
 * turns them into activity launches, status updates, reminders or payment requests. Payment
 * replies go to an optional PayListener, and the paid order's details are exposed through public
 * fields.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.Listener.OrderItemListener;
import com.pribezo.meteordog.my.activity.ApplyForRefundActivity;
import com.pribezo.meteordog.my.activity.BuyServiceDetailActivity;
import com.pribezo.meteordog.my.activity.DemandActivity;
import com.pribezo.meteordog.my.activity.EvaluateActivity;
import com.pribezo.meteordog.my.activity.ServiceDetailActivity;
import com.pribezo.meteordog.my.adapter.OrderAdapter;
import com.pribezo.meteordog.my.bean.EvaluateSucessBean;
import com.pribezo.meteordog.my.bean.OrderBean;
import com.pribezo.meteordog.my.bean.OrderRequestBean;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.fragment.OrderFragment;
import com.pribezo.meteordog.my.responseBean.OrderResponseBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.sellServiceModule.bean.OrderConfirmationBean;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Func1;

public class OrderPresenter extends BasePresenter<CallBackListener> implements OrderItemListener<OrderBean>, OrderAdapter.OnBtnClickListener, View.OnClickListener {
    private Context context;
    /**
     * Shared with the adapter, and rows are addressed by their index in it. Every change must be
     * followed by a matching adapter notify call.
     */
    private List<OrderBean> totalList;
    private OrderAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Built once in showDialog and reused for every confirmation prompt.
     */
    private CustomDialog dialog;
    private OrderFragment fragment;
    /**
     * Only forwarded as an intent extra to the screens this presenter opens.
     */
    private int fragmentType;
    private BottomTabPopWindow bottomTabPopWindow;
    /**
     * orderNo, priceCount and confirmationBeanList are filled by setPlaceOrderResult from the
     * order whose payment was started last.
     */
    public String orderNo = "";
    public String priceCount;
    public List<OrderConfirmationBean> confirmationBeanList;
    private RelativeLayout totalLayout;
    /**
     * May be null, in which case payment replies are dropped.
     */
    private PayListener payListener;

    public OrderPresenter(CallBackListener view) {
        super(view);
    }

    /**
     * Must run before any other method that uses the list, adapter, dialog or context. The layout
     * manager is given the application context, while the adapter and loading dialog get the
     * passed context.
     */
    public void initRecycleView(Context context, RecyclerView recycle, int businessType, RelativeLayout totalLayout) {
        this.context = context;
        this.totalLayout = totalLayout;
        loadingDialog = new LoadingDialog(context);
        totalList = new ArrayList<>();
        recycle.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        adapter = new OrderAdapter(context, totalList, businessType);
        adapter.setLisnter(this);
        adapter.setOnBtnClickListener(this);
        recycle.setAdapter(adapter);
    }

    public void setFragment(OrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Empties the shared list so the next doNetWork call starts from an empty adapter.
     */
    public void onRefresh() {
        totalList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * position must be inside totalList, or get throws. A null entry skips the update, but its row
     * is still refreshed.
     */
    public void updatePrice(int position, String price) {
        OrderBean bean = totalList.get(position);
        if (bean != null) {
            bean.setActualAmount(price);
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * The page size is fixed at 10. The map step unwraps data.items, so a reply with null data
     * throws inside map and ends in onError. Both the completion and error paths dismiss the
     * loading dialog.
     */
    public void doNetWork(OrderRequestBean requestbean, final int page) {
        loadingDialog.show();
        addSubscription(mApiService.getOrderList(requestbean, page, 10).map(new Func1<OrderResponseBean, List<OrderBean>>() {
            @Override
            public List<OrderBean> call(OrderResponseBean o) {
                LogUtils.e("doNetWork", "OrderResponseBean==" + JSON.toJSONString(o));
                LogUtils.e("doNetWork", "OrderResponseBean==" + JSON.toJSONString(o.getData().getItems()));
                return o.getData().getItems();
            }
        }), new Subscriber<List<OrderBean>>() {
            @Override
            public void onCompleted() {
                onNetWorkOver();
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                onNetWorkOver();
                mView.onError("");
            }

            @Override
            public void onNext(List<OrderBean> o) {
                LogUtils.e("doNetWork", JSON.toJSONString(o));
                // The view sees the raw page before it is appended to the shared list.
                mView.onRequestSucess(o);
                addData(o);
            }
        });
    }

    /**
     * A null page is ignored. For example, with 10 rows present and a page of 10, the list grows
     * to 20 and rows 10 to 19 are inserted (start 20 minus 10, count 10). An empty page inserts
     * nothing.
     */
    public void addData(List<OrderBean> orderBeen) {
        if (orderBeen == null) {
            return;
        }
        totalList.addAll(orderBeen);
        adapter.notifyItemRangeInserted(totalList.size() - orderBeen.size(), orderBeen.size());
    }

    /**
     * Compares the logged-in user's id with the payer id. An order paid by someone else opens
     * ServiceDetailActivity, and an order paid by this user opens DemandActivity, both with the
     * flag false.
     */
    @Override
    public void OrderItemclick(OrderBean orderBean) {

        String my_id = UserInfoCache.getUserInfoCache(context).getDataBean().getId();
        String order_user_id = orderBean.getPayUserId();
        if (!my_id.equals(order_user_id)) {
            skipToDetail(orderBean, false);
        } else {
            skipTodemandActivity(orderBean, false);
        }


    }

    /**
     * Checks for presence and visibility, so it can be called from both the completion and error
     * paths without a second dismiss.
     */
    public void onNetWorkOver() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The adapter reports a row action code. 0 opens detail with the dialog flag, 1 opens
     * evaluation, 2 opens the payment picker, 5 sends a reminder and 6 buys again. Codes 3 and 4
     * ask for confirmation first, and the status they send is swapped: 3 sends 4 and 4 sends 3.
     * Other codes do nothing.
     */
    @Override
    public void onBtnClick(int position, int status) {
        switch (status) {
            case 0:
                skipToDetail(totalList.get(position), true);
                break;
            case 1:
                skipToEvalutate(position);
                break;
            case 2:
                showPayModePopupWindow(totalList.get(position),position);
                break;
            case 3:
                showDialog(4, position, "取消订单?");
                break;
            case 4:
                showDialog(3, position, "确认服务完成?");
                break;
            case 5:
                serviceRemind(totalList.get(position).getId());
                break;
            case 6:
                buyAgain(position);
                break;
            default:
                break;
        }
    }

    /**
     * Errors end silently. A successful reply toasts that the seller was reminded, and a failed
     * one toasts the server's message.
     */
    public void serviceRemind(String orderId) {
        addSubscription(mApiService.serviceRemind(orderId), new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseBean<String> o) {
                if (o != null && o.isSuccess()) {
                    ToastUtil.toastShort("卖家已收到您的提醒");
                } else if (o != null && !o.isSuccess()) {
                    ToastUtil.toastShort(o.getMsg());
                }
            }
        });
    }

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    /**
     * The row position travels with the intent so that onEvaluateSucess can later update the same
     * row. isRating 1 adds isFix and the existing rating id. ISBUYERID is set when the payer is
     * not the logged-in user.
     */
    public void skipToEvalutate(int position) {
        OrderBean orderBean = totalList.get(position);

        String my_id = UserInfoCache.getUserInfoCache(context).getDataBean().getId();
        String order_user_id = orderBean.getPayUserId();


        Intent intent = new Intent(context,EvaluateActivity.class);
        intent.putExtra("orderNo",orderBean.getOrderNo());
        intent.putExtra("fragmentType",fragmentType);
        intent.putExtra("position",position);
        int isRating = orderBean.getIsRating();
        if(isRating == 1){
            intent.putExtra("isFix",true);
            intent.putExtra("ratingId",String.valueOf(orderBean.getRagtingId()));
        }

        if(!my_id.equals(order_user_id)){
            intent.putExtra(EvaluateActivity.ISBUYERID,true);
        }
        context.startActivity(intent);
    }

    /**
     * Set from the tapped label in the payment picker: 1 or 2 send a payment request, and 3, the
     * last entry, sends none.
     */
    private int  paymentId;
    public void showPayModePopupWindow(final OrderBean orderBean, final int position) {
       final  String[] dataList = {"支付宝", "微信", "取消"};
        // The popup is anchored at the bottom centre of totalLayout, which initRecycleView stored.
        bottomTabPopWindow = new BottomTabPopWindow(context, dataList, new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Choices are matched by their label text, so dataList and these comparisons must
                // change together.
                if("支付宝".equals(dataList[postion])) {
                    paymentId = 1;
                }
                else if("微信".equals(dataList[postion])) {
                    paymentId = 2;
                }
                else if("取消".equals(dataList[postion])) {
                    paymentId = 3;
                }

                if (paymentId == 1 || paymentId == 2) {
                    orderPay(orderBean,paymentId);
                }

                bottomTabPopWindow.dismiss();
            }
        });
        bottomTabPopWindow.showAtLocation(totalLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The public confirmation fields are filled before the request is sent, so they are already
     * set when the PayListener gets its reply.
     */
    private void orderPay(OrderBean orderBean,int paymentId) {

        Map<String, Object> serviceReuestMap = new HashMap<>();
        serviceReuestMap.put("orderNo",orderBean.getOrderNo());
        serviceReuestMap.put("paymentId", paymentId);

        setPlaceOrderResult(orderBean);
        requestOrderPayNetwork(serviceReuestMap,paymentId);

    }

    public void setPlaceOrderResult(OrderBean orderBean) {
        orderNo = orderBean.getOrderNo();
        LogUtil.e("orderNo","orderNo=="+"OrderPresenter" + orderNo);
        // Joins the raw price passed through FenAndYuan.fenToYuan with "元/", the price type name,
        // "*" and the quantity.
        priceCount = FenAndYuan.fenToYuan(orderBean.getRawPrice()) + "元/" + orderBean.getPriceType().getName() + "*" + orderBean.getQuantity();
        confirmationBeanList = new ArrayList<>();
        // The list always holds exactly one entry, built from the order's user avatar, user name
        // and title.
        OrderConfirmationBean confirmationBean = new OrderConfirmationBean();
        confirmationBean.setAvatarUrl(orderBean.getUser().getAvatarUrl());
        confirmationBean.setNickName(orderBean.getUser().getName());
        confirmationBean.setTitle(orderBean.getTitle());
        confirmationBeanList.add(confirmationBean);

    }

    public void requestOrderPayNetwork(Map<String, Object> serviceRequestMap,final  int paymentId) {
        // The catch only covers exceptions thrown while the subscription is set up. Request
        // failures arrive in onError and reach the view as JSON.
        try {
            addSubscription(mApiService.orderPay(serviceRequestMap), new Subscriber<String>() {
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
                   if (payListener != null) {
                       payListener.onRequestSucess(paymentId,response);
                   }
                }

            });
        }catch (Exception e){
           LogUtils.e(TAG,JsonHelper.toJson(e));
        }
    }

    /**
     * businessType 1 opens ServiceDetailsActivity with activityType "service". Any other value
     * opens BuyServiceDetailActivity instead. Both carry the service id as a string.
     */
    public void buyAgain(int position) {
        OrderBean orderBean = totalList.get(position);
        int businessType = orderBean.getBusinessType();
        Intent intent = new Intent(context, ServiceDetailsActivity.class);
        if (businessType== 1){
            intent.putExtra("activityType","service");
            intent.putExtra("serviceId", String.valueOf(orderBean.getServiceId()));
        }else {
            intent = new Intent(context,BuyServiceDetailActivity.class);
            intent.putExtra("serviceId", String.valueOf(orderBean.getServiceId()));
        }
        context.startActivity(intent);
    }

    /**
     * Reads the order number at call time, so the position must still point at the same order.
     */
    public void upDataOrderStatus(final int status, final int position) {
        loadingDialog.show();
        addSubscription(mApiService.orderStatusUpdate(totalList.get(position).getOrderNo(), status), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {
                onNetWorkOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("");
                onNetWorkOver();
            }

            @Override
            public void onNext(RegisteSucessBean registeSucessBean) {
                String code = registeSucessBean.getCode();
                LogUtils.i("sss", "code---" + code);
                // Only code "1" changes anything. It sets the local status id and calls the
                // fragment's onPaySucess, but the adapter is not notified here. Any other code
                // ends without feedback.
                if (TextUtils.equals("1", code)) {
                    OrderBean orderBean = totalList.get(position);
                    OrderBean.OrderStatusBean orderStatusBean = orderBean.getOrderStatus();
                    orderStatusBean.setId(status);
                    if (fragment != null) {
                        fragment.onPaySucess();
                    }
                }
            }
        });
    }

    /**
     * The position extra comes from the bean's own position field, not from its index in
     * totalList.
     */
    public void skipToDetail(OrderBean orderBean, boolean isShowDialog) {
        LogUtils.i("sss", "skip position---" + orderBean.getPosition());
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra("position", orderBean.getPosition());
        intent.putExtra("fragmentType", fragmentType);
        intent.putExtra("orderId", orderBean.getOrderNo());
        intent.putExtra("orderStatus", orderBean.getOrderStatus().getId());
        intent.putExtra("isShowDialog", isShowDialog);
        context.startActivity(intent);
    }

    /**
     * Any exception while building or starting the intent is swallowed, and nothing is shown.
     */
    public void skipTodemandActivity(OrderBean orderBean, boolean isPay) {
        try {
            Intent intent = new Intent(context, DemandActivity.class);
            intent.putExtra("orderId", orderBean.getOrderNo());
            intent.putExtra("orderStatus", orderBean.getOrderStatus().getId());
            intent.putExtra("isPay", isPay);
            intent.putExtra("type", orderBean.getBusinessType());
            intent.putExtra("fragmentType", fragmentType);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public void applyForRefund(OrderBean orderBean){
        Intent intent = new Intent(context,ApplyForRefundActivity.class);
        // The orderId extra carries the service id, and the order number goes separately as
        // orderNo.
        intent.putExtra("orderId", orderBean.getServiceId());
        intent.putExtra("orderNo", orderBean.getOrderNo());
        context.startActivity(intent);
    }

    /**
     * type is the status to send, or 5 to open the refund screen instead. The tags are rewritten
     * on every call, so the shared dialog always acts on the latest prompt.
     */
    public void showDialog(int type, int position, String title) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        if (dialog == null) {
            dialog = builder.cancelTouchout(false)
                    .style(R.style.Dialog)
                    .view(R.layout.dialog_recommend_layout)
                    .widthDimenRes(Utils.getScreenWith(context) * 2 / 3)
                    .addViewOnclick(R.id.sure, this)
                    .addViewOnclick(R.id.cancle, this)
                    .build();
        }
        dialog.show();
        TextView titleView = (TextView) dialog.findViewById(R.id.title);
        titleView.setText(title);
        // the confirm button carries the item position and the requested action as tags
        dialog.findViewById(R.id.sure).setTag(R.id.sure, position);
        dialog.findViewById(R.id.sure).setTag(R.id.cancle, type);

    }

    /**
     * Only the confirm button triggers an action. A cancel click falls through to the dismiss
     * below.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                int position = (int) v.getTag(R.id.sure);
                int type = (int) v.getTag(R.id.cancle);
                // onBtnClick passes only 3 or 4 here, so type 5 is reached only through a direct
                // call to showDialog.
                if (type == 5){
                    applyForRefund(totalList.get(position));
                }else {
                    upDataOrderStatus(type, position);
                }
                break;
            default:
                break;

        }
        dialog.dismiss();
    }



    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    /**
     * Marks the row as status 2 with the matching name and refreshes it. An out-of-range position
     * or a missing status is swallowed.
     */
    public void notifyitem(int position) {
        try {
            OrderBean orderBean = totalList.get(position);
            orderBean.getOrderStatus().setId(2);
            orderBean.getOrderStatus().setName("待服务");
            adapter.notifyItemChanged(position);
        } catch (Exception e) {

        }

    }

    /**
     * The row is located by the position carried in the result, which skipToEvalutate put into the
     * intent. It is then marked as rated, with the new update flag and rating id.
     */
    public void onEvaluateSucess(EvaluateSucessBean evaluateSucessBean) {
        OrderBean orderBean = totalList.get(evaluateSucessBean.getPosition());
        orderBean.setIsRating(1);
        orderBean.setIsUpdate(evaluateSucessBean.getIsUpDate());
        orderBean.setRagtingId(evaluateSucessBean.getRatingId());
        adapter.notifyItemChanged(evaluateSucessBean.getPosition());
    }

    public List<OrderBean> getTotalList() {
        return totalList;
    }


    /**
     * Receives the chosen payment id (1 or 2) together with the raw reply string of the pay
     * request.
     */
    public interface PayListener {
        void onRequestSucess(int paymentId,String response);
    }
}
