/*
 * Shows a paged list of orders for one business type and lets the user pay for them. initEvent
 * reads the type from the arguments. initData wires pull-refresh and load-more, hands the
 * RecyclerView to OrderPresenter, registers on EventBus and loads the first page. Each load builds
 * a fresh OrderRequestBean from businessType and the optional status and sends it with the current
 * page. Results come back through onRequestSucess, onError and onOver, and payment data through
 * the PayListener overload. A pay success or a matching EventBus event triggers a full refresh.
 */
package com.pribezo.meteordog.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.PlaceOrderResultsActivity;
import com.pribezo.meteordog.bean.AliPayDataBean;
import com.pribezo.meteordog.bean.WxBeanDataBean;
import com.pribezo.meteordog.custom.RecommandView;
import com.pribezo.meteordog.fragment.BaseFragment;
import com.pribezo.meteordog.my.bean.EvaluateSucessBean;
import com.pribezo.meteordog.my.bean.OrderBean;
import com.pribezo.meteordog.my.bean.OrderRequestBean;
import com.pribezo.meteordog.my.presenter.OrderPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.PPingPayUtils;
import com.pribezo.meteordog.view.SuperSwipeRefreshLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class OrderFragment extends BaseFragment<OrderPresenter> implements CallBackListener<List<OrderBean>>,
        OrderPresenter.PayListener {

    /**
     * Order category from the "type" argument; it filters each request and decides which EventBus
     * events concern this fragment.
     */
    private int businessType;

    /**
     * Status filter set by setStatus; 0 means no filter, and the request then leaves status unset.
     */
    private int status;

    /**
     * One-based page to request next; refresh and setStatus reset it to 1, load-more adds one.
     */
    private int page = 1;
    /**
     * True while a load-more request is running, so onError knows whether to give the page back.
     */
    private boolean loadingMore;

    @BindView(R.id.recommend_data)
    LinearLayout noDataLayout;

    @BindView(R.id.noData_recommend_text)
    TextView noDataText;

    @BindView(R.id.recommendview)
    RecommandView recommandView;

    @BindView(R.id.totalLayout)
    RelativeLayout totalLayout;
    /**
     * 记录选择的支付方式
     */
    private int paymentId;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout swipe;

    /**
     * Replaced with a new bean on every doNetWork call.
     */
    OrderRequestBean requestBean;

    @Override
    public void onRequestSucess(List<OrderBean> orderBeans) {
        // The empty state appears only when the first page is empty. An empty later page, such as
        // page 3, keeps the list visible.
        if (page == 1 && (orderBeans == null || orderBeans.size() == 0)) {
            noDataLayout.setVisibility(View.VISIBLE);
            recommandView.setViewData();
            swipe.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            swipe.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String error) {
        // Checks the presenter's accumulated list rather than this reply, so rows already shown
        // stay visible after a failed load.
        if (presenter.getTotalList() == null || presenter.getTotalList().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }

        // A failed load-more gives its page back so the next load asks for it again. Pay and
        // status requests report their errors here too, and leave the page as it is.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;

        onNetWorkOver();
    }

    @Override
    public void onOver() {
        // Clearing the flag here keeps a later unrelated error from decrementing page.
        loadingMore = false;
        onNetWorkOver();
    }

    /**
     * Stops both indicators, because the caller does not know whether a refresh or a load-more was
     * running.
     */
    public void onNetWorkOver() {
        swipe.setRefreshing(false);
        swipe.setLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public int setContentViewResId() {
        return R.layout.common_recycle_layout;
    }

    @Override
    protected void initEvent() {
        try {
            Bundle bundle = getArguments();
            // If the arguments are missing, the catch leaves businessType at its default of 0.
            businessType = bundle.getInt("type");
            LogUtils.i("---", "type=---" + bundle.getInt("type"));
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {
        noDataText.setText(R.string.order_noData);
        // This fragment's onRefresh and onLoadMore overrides receive the pull and push gestures.
        swipe.setOnPullRefreshListener(this);
        swipe.setOnPushLoadMoreListener(this);
        presenter.setPayListener(this);
        presenter.setFragment(this);
        presenter.initRecycleView(context, recycle, businessType, totalLayout);
        presenter.setFragmentType(businessType);

        // The check keeps the fragment from being registered twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        doNetWork();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The page is reset before the load, so page 1 is requested.
        page = 1;
        presenter.onRefresh();
        doNetWork();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The flag is set before the increment so that a failure can undo it. For example, a
        // failed page 2 sets page back to 1.
        loadingMore = true;
        page++;
        doNetWork();
    }

    /**
     * 获取数据
     */
    public void doNetWork() {
        requestBean = new OrderRequestBean();
        requestBean.setBusinessType(businessType);
        // 0 is treated as "no status", so the field is only set for a real filter.
        if (status != 0) requestBean.setStatus(status);
        presenter.doNetWork(requestBean, page);
    }

    /**
     * 设置刷新 数据
     */
    public void setStatus(int status) {
        // A new filter restarts the list from page 1 after presenter.onRefresh.
        this.status = status;
        page = 1;
        presenter.onRefresh();
        doNetWork();
    }

    /**
     * 获取签名
     */
    @Override
    public void onRequestSucess(int paymentId, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.optInt("code");
            // Only code 1 starts a payment. Any other code shows the server's msg as a toast, and
            // parse failures are only logged.
            if (code == 1) {
                // Remembers the chosen payment method.
                this.paymentId = paymentId;

                // paymentId 1 parses data as AliPayDataBean, 2 as WxBeanDataBean. Any other
                // value does nothing.
                if (paymentId == 1) {
                    AliPayDataBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), AliPayDataBean.DataBean.class);

                    PPingPayUtils pPingPayUtils = new PPingPayUtils(getActivity());
                    // The parsed bean is turned back into a JSON string before PPingPayUtils.pay
                    // receives it.
                    pPingPayUtils.pay(JSON.toJSONString(dataBean));
                } else if (paymentId == 2) {
                    WxBeanDataBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), WxBeanDataBean.DataBean.class);
                    PPingPayUtils pPingPayUtils = new PPingPayUtils(getActivity());
                    pPingPayUtils.pay(JSON.toJSONString(dataBean));
                }
            } else {
                Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            LogUtils.i("title", "sss" + e);
        }
    }

    /**
     * 支付成功
     */
    public void onPaySucess() {
        // Waits 200 ms and then refreshes through the handler below.
        handler.sendEmptyMessageDelayed(1, 200);

    }

    /**
     * Whatever its what value, every message triggers a full refresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRefresh();
        }
    };


    /**
     * Opens PlaceOrderResultsActivity with the result and the order details kept on the presenter,
     * with orderType fixed at 1. The list cast means confirmationBeanList must be Serializable at
     * runtime.
     */
    public void payStatusToSkip(String resultData, int resultTag) {
        Intent intent = new Intent(context, PlaceOrderResultsActivity.class);
        intent.putExtra("resultData", resultData);
        intent.putExtra("orderType", 1);
        intent.putExtra("orderNo", presenter.orderNo);
        intent.putExtra("resultTag", resultTag);
        intent.putExtra("priceCount", presenter.priceCount);
        intent.putExtra("businessType", businessType);
        intent.putExtra("confirmationBeanList", (Serializable) presenter.confirmationBeanList);
        context.startActivity(intent);
    }


    @Subscribe
    public void onEvent(EvaluateSucessBean sucessBean) {
        LogUtils.e(getClass().getSimpleName(), JSON.toJSONString(sucessBean));

        // This local shadows the field; only events for this fragment's type refresh it.
        int businessType = sucessBean.getFragmentType();
        if (businessType == this.businessType) {
            onRefresh();
        }
    }


    /**
     * 改变列表中的价格
     */
    @Subscribe
    public void onEvent(String priceUPdate) {
        // Expects "price,<price>,<n>,<type>". For example, "price,12.5,3,2" on a type-2 fragment
        // calls updatePrice(3, yuanToFen("12.5")).
        if (!TextUtils.isEmpty(priceUPdate)) {

            String[] updatePriceInfo = priceUPdate.split(",");
            String fragmentType = updatePriceInfo[3];
            // The type is compared as text against businessType turned into a string.
            if (fragmentType != null && fragmentType.equals("" + businessType)) {

                String updatePrice = updatePriceInfo[2];
                String price = updatePriceInfo[1];
                if (updatePriceInfo[0] != null && updatePriceInfo[0].equals("price"))
                    presenter.updatePrice(Integer.parseInt(updatePrice), FenAndYuan.yuanToFen(price));
            }
        }
    }

    /**
     * 以防万一 做一下判断
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering stops event delivery to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (handler != null) {
            // Removes a pending delayed refresh so onRefresh cannot run after destroy; nulling the
            // handler makes a second onDestroy skip this.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
