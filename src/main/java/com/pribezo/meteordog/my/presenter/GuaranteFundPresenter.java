/*
 * Lets the user choose a guarantee deposit amount from a server-supplied grid and pay it.
 * insertRecycle must run first: it creates the loading dialog, the backing list and the
 * single-select adapter that every later method uses. doNetWork fills the four-column grid with
 * amounts; skipToPay takes the selected amount, records it in the cached account data and fetches
 * the payment channels, which getPaymentList shows in a bottom popup. Picking a channel either
 * opens the balance payment screen or calls payBond with a pay-way code and posts that code on
 * EventBus. Each request shows the loading dialog and onNetWorkOver closes it.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.eventBus.MyEventBusModel;
import com.pribezo.meteordog.my.adapter.IntersetAdapter;
import com.pribezo.meteordog.my.responseBean.AccountBean;
import com.pribezo.meteordog.my.responseBean.AmountBean;
import com.pribezo.meteordog.my.responseBean.IntersetBean;
import com.pribezo.meteordog.my.responseBean.PayMentBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.sellServiceModule.activity.BalancePaymentActivity;
import com.pribezo.meteordog.stroage.impl.AccountCache;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.view.FullyGridLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

public class GuaranteFundPresenter extends BasePresenter<CallBackListener> {

    private RecyclerView recyclerView;
    private LoadingDialog loadingDialog;
    /**
     * Amount chosen in skipToPay; payBond reads it, so it must be set there first.
     */
    private IntersetBean intersetBean;

    public GuaranteFundPresenter(CallBackListener view) {
        super(view);
    }

    IntersetAdapter adapter;
    /**
     * Backs the adapter, which receives this same list, so items show once addList adds them and
     * notifies.
     */
    private List<IntersetBean> totalList;
    private BottomTabPopWindow bottomTabPopWindow;
    private Context context;
    public void insertRecycle(Context context, RecyclerView recyclerView) {
        this.context = context;

        loadingDialog = new LoadingDialog(context);
        this.recyclerView = recyclerView;
        totalList = new ArrayList<>();
        adapter = new IntersetAdapter(context, totalList);
        // Single-select mode; skipToPay still keeps the last selected item it finds.
        adapter.setSingleSelect(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(context,4));
    }

    public void doNetWork(){
        loadingDialog.show();
        // Reduces the response to its list of amount strings before the subscriber sees it; an
        // exception thrown inside map reaches onError.
        addSubscription(mApiService.getAmounts().map(new Func1<AmountBean, List<String>>() {
            @Override
            public List<String> call(AmountBean o) {
                return o.getData().getAmounts();
            }
        }), new Subscriber<List<String>>() {
            @Override
            public void onCompleted() {
                // Completion and error both close the dialog; only completion calls onOver.
                mView.onOver();
                onNetWorkOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("");
                onNetWorkOver();
            }

            @Override
            public void onNext(List<String> o) {
                LogUtils.e(TAG, JSON.toJSONString(o));
                // Each amount string becomes one grid item via changeData.
                changeData(o);

            }
        });
    }

    public void getPaymentList(){
        loadingDialog.show();
        addSubscription(mApiService.getPayMentList(), new Subscriber<PayMentBean>() {
            @Override
            public void onCompleted() {
                onNetWorkOver();
            }

            @Override
            public void onError(Throwable e) {
                onNetWorkOver();
                LogUtils.e(TAG, JSON.toJSONString(e));
            }

            @Override
            public void onNext(PayMentBean bean) {
                LogUtils.e(TAG, JSON.toJSONString(bean));
                // Every level is null-checked; if any is null, no popup appears and only the
                // dialog is closed by onCompleted.
                if (bean != null && bean.getData() != null && bean.getData().getPayment() != null) {
                    // Copies channel names in order, so popup position i matches payment entry i.
                    String[] arr = new String[bean.getData().getPayment().size()];
                    List<PayMentBean.DataBean.PaymentBean> list = bean.getData().getPayment();
                    for (int i = 0; i < list.size(); i++) {
                        arr[i] = list.get(i).getName();
                    }
                    showPayModePopupWindow(arr);
                }
            }
        });
    }

    public void changeData(List<String> list){
        // A null list yields an empty list, so addList then inserts nothing.
        List<IntersetBean> intersetBeans = new ArrayList<>();
        if (list!=null) {
            for(String str : list) {
                IntersetBean bean = new IntersetBean();
                bean.setName(str);
                intersetBeans.add(bean);
            }
        }

        addList(intersetBeans);
    }

    public void addList(List<IntersetBean> list){
        totalList.addAll(list);
        // Notifies only the new range: with 4 items present and 3 added, size becomes 7, so the
        // start is 7 - 3 = 4 and the count is 3.
        adapter.notifyItemRangeInserted(totalList.size()-list.size(), list.size());
    }

    private void showPayModePopupWindow(final String[] dataList) {
        //支付窗口
        bottomTabPopWindow = new BottomTabPopWindow(context, dataList, new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int postion) {
                // Chooses by displayed name: the balance entry opens BalancePaymentActivity
                // without payBond, and the other three recognised names map to pay-way codes 1, 2
                // and 3, which go to payBond and are posted on EventBus in a MyEventBusModel. Any
                // other name only closes the popup.
                if ("余额".equals(dataList[postion])) {
                    Intent intent = new Intent(context, BalancePaymentActivity.class);
                    context.startActivity(intent);
                } else if ("支付宝".equals(dataList[postion])) {
                    payBond(1);
                    MyEventBusModel model = new MyEventBusModel();
                    model.payWay = 1;
                    EventBus.getDefault().post(model);

                } else if ("微信".equals(dataList[postion])) {
                    payBond(2);
                    MyEventBusModel model = new MyEventBusModel();
                    model.payWay = 2;
                    EventBus.getDefault().post(model);

                } else if ("银联".equals(dataList[postion])) {
                    payBond(3);
                    MyEventBusModel model = new MyEventBusModel();
                    model.payWay = 3;
                    EventBus.getDefault().post(model);

                }
                bottomTabPopWindow.dismiss();
            }
        });
        // Anchored to the recycler view at the bottom of the screen, horizontally centred.
        bottomTabPopWindow.showAtLocation(recyclerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    public void payBond(int payWay) {
        // Sends the selected amount times 100, e.g. a selected "500" is sent as 50000; the
        // server's string reply goes to onRequestSucess.
        addSubscription(mApiService.payBond(payWay, Long.parseLong(intersetBean.getName()) * 100), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                mView.onError("");
            }

            @Override
            public void onNext(String s) {
                LogUtils.e(TAG, s);
                mView.onRequestSucess(s);
            }
        });
    }

    public void skipToPay() {
        // Reset first so an earlier choice is not reused; the loop keeps the last selected item.
        intersetBean = null;
        for (IntersetBean bean : totalList) {
            if (bean.isSelected()) {
                intersetBean = bean;
            }
        }
        if (intersetBean != null) {  //选中之后  在加入缓存
            AccountCache accountCache = AccountCache.getAccount(context);
            AccountBean.DataBean dataBean = accountCache.getBean();
            // When no account bean is cached, an empty one is created and attached so the bond
            // fields can be written.
            if(dataBean == null){
                dataBean = new AccountBean.DataBean();
                accountCache.setBean(dataBean);
            }
            dataBean.setBondStatus(1);
            // Stores status 1 and the amount times 100, e.g. "200" becomes 20000, and saves the
            // cache before the payment list is requested.
            dataBean.setBondAmount(Integer.parseInt(intersetBean.getName())*100);

            accountCache.save();
            getPaymentList();

        } else {
            Toast.makeText(context,"请选择保障金金额",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 网络请求完毕
     */
    public void onNetWorkOver(){
        // The guard lets this run twice, or before insertRecycle has created the dialog, without
        // error.
        if(loadingDialog!=null &&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

}
