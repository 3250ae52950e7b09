/*
 * Runs a reward screen for one user: a header with three suggested amounts and a custom-amount
 * field, a paged list of earlier rewarders, and a payment flow. initData builds the header, asks
 * MyPresenter for the suggested amounts and the first page of 30 rewards, and wires
 * pull-to-refresh and load-more; success() dispatches each MyPresenter result by its class.
 * Picking an amount stores it in price (the amount times 100) and asks the inherited presenter for
 * payment methods. onRequestSucess turns that list into popup choices, and a choice sets paymentId
 * and sends the reward order through VisitNet. page, flag and hasNextPage are shared between the
 * loading listener and success() to decide whether an answer replaces or extends list.
 */
package com.pribezo.meteordog.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.ExceptionIcon_Adapter;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.bean.AliPayDataBean;
import com.pribezo.meteordog.bean.ExceptionBean;
import com.pribezo.meteordog.bean.ExceptionJsonBean;
import com.pribezo.meteordog.bean.ExceptionPriceBean;
import com.pribezo.meteordog.bean.WxBeanDataBean;
import com.pribezo.meteordog.bean.rewardListBean;
import com.pribezo.meteordog.custom.RecommandView;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.presenters.MyPresenter;
import com.pribezo.meteordog.sellServiceModule.activity.BalancePaymentActivity;
import com.pribezo.meteordog.sellServiceModule.bean.OrderPaymentListBean;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.PPingPayUtils;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.IView;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pingplusplus.android.Pingpp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Description: 赞赏页面
 */
public class ExceptionalActivity extends BaseActivity<GetNetWorkDataPresenter> implements NetCallBackListener<String>, IView, View.OnClickListener {

    @BindView(R.id.common_title_text)
    TextView title;
    /**
     * Separate presenter for prices, the reward list, order creation and pay requests; the
     * inherited presenter field is used here only to fetch the payment-method list.
     */
    private MyPresenter presenters;
    @BindView(R.id.exception_xrecyclerview)
    XRecyclerView xRecyclerView;
    private ExceptionIcon_Adapter adapter;
    private String nickName;
    private String orderNo = "";
    private String userId;
    private String bussinessId;
    /**
     * Order number from the launching intent, sent as the reward's order number; it is not the
     * order number returned once the reward order is created.
     */
    private String orderNos;
    /**
     * Set in the popup: 4, 1, 2 or 3 for 余额, 支付宝, 微信 and 银联. Read again when the order answer
     * arrives to choose how to pay.
     */
    private int paymentId;
    /**
     * Copied from the last reward-list answer; onLoadMore requests another page only while it is
     * true.
     */
    private boolean hasNextPage;
    /**
     * Rows shown by the adapter, which holds this same list. Replaced or extended per answer
     * depending on flag, and it holds a single noData placeholder item when the server reports no
     * rewards.
     */
    private List<rewardListBean.DataBean.ListBean.ItemsBean> list = new ArrayList<>();
    private BottomTabPopWindow bottomTabPopWindow;
    @BindView(R.id.exception_main)
    LinearLayout exception_main;
    @BindView(R.id.exception_linear)
    LinearLayout exception_linear;
    /**
     * These header views are looked up by hand in initData, because they live in a header inflated
     * at runtime rather than in the layout ButterKnife binds.
     */
    TextView radioBtn1;
    TextView radioBtn2;
    TextView radioBtn3;
    TextView custom_price;
    TextView exception_persons_sum;
    TextView exception_money_sum;
    LinearLayout exception_radioGroup;
    LinearLayout exception_sums_line;
    RelativeLayout custom_price_layout;
    EditText custom_price_edit;
    TextView divider;
    TextView custom_price_button;
    /**
     * 1-based page of the reward list. Refresh and the success dialog reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * 1 makes the next reward-list answer replace list; 2 makes it append.
     */
    private int flag = 1;
    /**
     * Amount to send, in hundredths of the yuan shown: a label of "5元" gives 5 × 100 = 500.
     */
    private float price;
    private JSONObject jsonObject;
    /**
     * Payment names for the popup, with 取消 last; popup row positions index into this array.
     */
    private String[] dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public String getTalkingTitle() {
        return "赞赏";
    }

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exceptional;
    }

    /**
     * A missing extra leaves its field null; VisitNet later replaces a null bussinessId with "-1".
     */
    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        nickName = argIntent.getStringExtra("nickname");
        userId = argIntent.getStringExtra("userId");
        bussinessId = argIntent.getStringExtra("bussinessId");
        orderNos = argIntent.getStringExtra("orderNo");

    }

    @Override
    protected void initData() {
        StatusBarCompat.setStatusBarColor(ExceptionalActivity.this, getResources().getColor(R.color.blue_title_color));
        title.setText("赞赏" + nickName);
        //头部
        View header = View.inflate(ExceptionalActivity.this, R.layout.exceptional_header, null);
        radioBtn1 = (TextView) header.findViewById(R.id.exception_radioButton1);
        radioBtn2 = (TextView) header.findViewById(R.id.exception_radioButton2);
        radioBtn3 = (TextView) header.findViewById(R.id.exception_radioButton3);
        custom_price = (TextView) header.findViewById(R.id.custom_price);
        exception_persons_sum = (TextView) header.findViewById(R.id.exception_persons_sum);
        exception_sums_line = (LinearLayout) header.findViewById(R.id.exception_sums_line);
        exception_money_sum = (TextView) header.findViewById(R.id.exception_money_sum);
        exception_radioGroup = (LinearLayout) header.findViewById(R.id.exception_radioGroup);
        custom_price_layout = (RelativeLayout) header.findViewById(R.id.custom_price_layout);
        custom_price_edit = (EditText) header.findViewById(R.id.custom_price_edit);
        custom_price_button = (TextView) header.findViewById(R.id.custom_price_button);
        divider = (TextView) header.findViewById(R.id.divider);
        // All five header controls share this activity's onClick, which switches on the view id.
        custom_price_button.setOnClickListener(this);
        custom_price.setOnClickListener(this);
        radioBtn1.setOnClickListener(this);
        radioBtn2.setOnClickListener(this);
        radioBtn3.setOnClickListener(this);
        // Added as an XRecyclerView header so the amount controls scroll with the rewarder list.
        xRecyclerView.addHeaderView(header);
        presenters = new MyPresenter();
        // Results of the MyPresenter requests below arrive in success(), which tells them apart by
        // class.
        presenters.AttachView(this);
        //获取推荐赞赏价格
        presenters.GetExceptionPrice();
        //获取赞赏列表
        presenters.GetRewardList(userId, page, 30);

        Utils.setPoint(custom_price_edit, 2);

        custom_price_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is highlighted only for values from 1 to 50000 inclusive. For
                // example, 0.5 and 50000.01 stay gray, while 1 and 50000 are highlighted; empty
                // text is gray too.
                if (s == null || TextUtils.isEmpty(s)) {
                    custom_price_button.setBackgroundResource(R.drawable.shape_gray_corner);
                } else {
                    if (Float.valueOf(s.toString()) > 50000 || s.length() == 0 || s.toString().length() == 0
                            || Float.valueOf(s.toString()) == 0 || Float.valueOf(s.toString()) < 1) {
                        custom_price_button.setBackgroundResource(R.drawable.shape_gray_corner);
                    } else {
                        custom_price_button.setBackgroundResource(R.drawable.exception_edit_button_bg);
                    }
                }
            }
        });
        // Tapping the field clears the three preset highlights, as choosing custom_price does in
        // onClick.
        custom_price_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBtn1.setBackgroundResource(R.drawable.exception_radiobutton_bg_normal);
                radioBtn2.setBackgroundResource(R.drawable.exception_radiobutton_bg_normal);
                radioBtn3.setBackgroundResource(R.drawable.exception_radiobutton_bg_normal);
            }
        });

        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // flag 1 with page 1 makes success() clear list before adding the first page
                // again.
                flag = 1;
                page = 1;
                presenters.GetRewardList(userId, page, 30);
            }

            @Override
            public void onLoadMore() {

                // Without a next page no request is made, so the indicators that success() would
                // normally stop are stopped here.
                if (hasNextPage) {
                    // flag 2 makes success() append this page to the rows already loaded.
                    flag = 2;
                    page++;
                    presenters.GetRewardList(userId, page, 30);
                } else {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
            }
        });
        // The recommendation view goes into exception_linear, outside the scrolling list.
        RecommandView recommandView = new RecommandView(ExceptionalActivity.this);
        recommandView.setViewData();
        exception_linear.addView(recommandView);
    }

    /**
     * Called on every reward-list answer. It uses one column for the no-data placeholder row and a
     * 9-column grid for rewarder icons otherwise. The new adapter wraps the shared list, so items
     * added after it is made show up on notifyDataSetChanged.
     */
    private void setAdapterManager(boolean isNoData) {
        if (isNoData) {
            xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            xRecyclerView.setLayoutManager(new GridLayoutManager(this, 9));
        }
        adapter = new ExceptionIcon_Adapter(list, context, userId);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenters != null) {
            // Detaches this view from MyPresenter so late results are not delivered to a destroyed
            // activity.
            presenters.DetechView();
        }
    }

    /**
     * Bound by ButterKnife for the back image only; the other ids reach this method through
     * setOnClickListener(this) in initData.
     */
    @OnClick({R.id.common_back_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.custom_price:
                // Swaps the label for the input row and clears the preset highlights, so only one
                // choice looks selected.
                custom_price.setVisibility(View.INVISIBLE);
                custom_price_layout.setVisibility(View.VISIBLE);
                radioBtn1.setBackgroundResource(R.drawable.exception_radiobutton_bg_normal);
                radioBtn2.setBackgroundResource(R.drawable.exception_radiobutton_bg_normal);
                radioBtn3.setBackgroundResource(R.drawable.exception_radiobutton_bg_normal);
                break;
            case R.id.exception_radioButton1:
                // Drops the label's last character, the 元 that success() appended, then parses and
                // multiplies by 100: "10元" gives 1000.0.
                price = Float.valueOf(radioBtn1.getText().toString().substring(0, radioBtn1.getText().toString().length() - 1)) * 100;
                radioBtn1.setBackgroundResource(R.drawable.exception_radiobutton_bg_selectes);
                radioBtn2.setBackgroundResource(R.drawable.exception_radiobutton_bg_normal);
                radioBtn3.setBackgroundResource(R.drawable.exception_radiobutton_bg_normal);
                // Users cannot reward themselves: the target userId is compared with the cached
                // logged-in user's id before payment methods are requested.
                if (userId.equals(UserInfoCache.getUserInfoCache(context).dataBean.getId())) {
                    Toast.makeText(context, "自己不能给自己赞赏哦~", Toast.LENGTH_SHORT).show();
                } else {
                    // The answer comes back to onRequestSucess under this same tag, which then
                    // opens the payment popup.
                    presenter.requestOrderPayMentListNetwork("requestOrderPayMentListNetwork");
                }

                break;
            case R.id.exception_radioButton2:
                price = Float.valueOf(radioBtn2.getText().toString().substring(0, radioBtn2.getText().toString().length() - 1)) * 100;
                radioBtn1.setBackgroundResource(R.drawable.exception_radiobutton_bg_normal);
                radioBtn2.setBackgroundResource(R.drawable.exception_radiobutton_bg_selectes);
                radioBtn3.setBackgroundResource(R.drawable.exception_radiobutton_bg_normal);
                if (userId.equals(UserInfoCache.getUserInfoCache(context).dataBean.getId())) {
                    Toast.makeText(context, "自己不能给自己赞赏哦~", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.requestOrderPayMentListNetwork("requestOrderPayMentListNetwork");
                }
                break;
            case R.id.exception_radioButton3:
                price = Float.valueOf(radioBtn3.getText().toString().substring(0, radioBtn3.getText().toString().length() - 1)) * 100;
                radioBtn1.setBackgroundResource(R.drawable.exception_radiobutton_bg_normal);
                radioBtn2.setBackgroundResource(R.drawable.exception_radiobutton_bg_normal);
                radioBtn3.setBackgroundResource(R.drawable.exception_radiobutton_bg_selectes);
                if (userId.equals(UserInfoCache.getUserInfoCache(context).dataBean.getId())) {
                    Toast.makeText(context, "自己不能给自己赞赏哦~", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.requestOrderPayMentListNetwork("requestOrderPayMentListNetwork");
                }
                break;
            case R.id.custom_price_button:
                if (userId.equals(UserInfoCache.getUserInfoCache(context).dataBean.getId())) {
                    Toast.makeText(context, "自己不能给自己赞赏哦~", Toast.LENGTH_SHORT).show();
                } else {

                    // Empty text, below 1 and above 50000 each get their own message; the limits
                    // match the button coloring in the TextWatcher.
                    if (custom_price_edit.getText().toString().trim() == null ||
                            custom_price_edit.getText().toString().length() <= 0) {
                        Toast.makeText(context, "赞赏金额不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Float.valueOf(custom_price_edit.getText().toString()) < 1) {
                            Toast.makeText(context, "赞赏金额不能小于1元", Toast.LENGTH_SHORT).show();
                        } else if (Float.valueOf(custom_price_edit.getText().toString().trim()) > 50000) {
                            Toast.makeText(context, "赞赏金额最大为50000元", Toast.LENGTH_SHORT).show();
                        } else {
                            Utils.closeKeybord(custom_price_edit, ExceptionalActivity.this);
                            // BigDecimal multiplies the typed text by 100 exactly, so only the
                            // final product is rounded into a float: "12.34" becomes 1234.00
                            // before conversion.
                            BigDecimal moneys = new BigDecimal(custom_price_edit.getText().toString());
                            BigDecimal re2 = new BigDecimal(Float.toString(100));
                            price = (moneys.multiply(re2).floatValue());
                            presenter.requestOrderPayMentListNetwork("requestOrderPayMentListNetwork");

                        }

                    }

                }

                break;
        }

    }

    /**
     * Handles answers from the inherited presenter, told apart by interfaceType. A code of 1 means
     * success; any other code shows the server's msg. Any exception in parsing or handling is
     * caught with no further action.
     */
    @Override
    public void onRequestSucess(String response, String interfaceType) {
        // The loading dialog is closed before parsing, whatever the outcome.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        LogUtils.e("onRequestSucess", response);
        try {
            jsonObject = new JSONObject(response);
            if (TextUtils.equals(interfaceType, "requestOrderPayMentListNetwork")) {
                if (jsonObject.optInt("code") == 1) {
                    OrderPaymentListBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), OrderPaymentListBean.DataBean.class);
                    List<OrderPaymentListBean.DataBean.PaymentBean> paymentBeen = dataBean.getPayment();
                    List<String> list = new ArrayList<String>();
                    // Only the names are kept; the popup maps names back to ids, so the server's
                    // order sets the popup order.
                    for (int i = 0; i < paymentBeen.size(); i++) {
                        list.add(paymentBeen.get(i).getName());
                    }
                    //添加取消选项
                    list.add(list.size(), "取消");
                    //弹窗中显示的支付方式
                    dataList = list.toArray(new String[list.size()]);
                    LogUtils.e("dataList", JSON.toJSONString(dataList));
                    showPayModePopupWindow();
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            } else if (TextUtils.equals(interfaceType, "requestOrderPayNetwork")) {
                // For this answer, paymentId picks the data type: 1 and 2 parse their data and
                // pass it to PPingPayUtils, and other ids only show a message.
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    if (paymentId == 1) {
                        AliPayDataBean.DataBean aliData = JSON.parseObject(jsonObject.optString("data"), AliPayDataBean.DataBean.class);
                        PPingPayUtils pPingPayUtils = new PPingPayUtils(ExceptionalActivity.this);
                        pPingPayUtils.pay(JSON.toJSONString(aliData));
                    } else if (paymentId == 2) {
                        WxBeanDataBean.DataBean wxBean = JSON.parseObject(jsonObject.optString("data"), WxBeanDataBean.DataBean.class);
                        PPingPayUtils pPingPayUtils = new PPingPayUtils(ExceptionalActivity.this);
                        pPingPayUtils.pay(JSON.toJSONString(wxBean));
                    } else {
                        Toast.makeText(context, "支付方式有误!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

        }

    }

    // 打开支付方式选择窗口
    private void showPayModePopupWindow() {
        // A new popup is built on each method-list answer and bound to the dataList current at
        // that time.
        bottomTabPopWindow = new BottomTabPopWindow(context, dataList, new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // 余额 creates the reward order too; its answer opens BalancePaymentActivity.
                // 取消, and any name not listed here, only dismisses the popup.
                if ("余额".equals(dataList[postion])) {
                    paymentId = 4;
                    VisitNet();
                } else if ("支付宝".equals(dataList[postion])) {
                    paymentId = 1;
                    VisitNet();
                } else if ("微信".equals(dataList[postion])) {
                    paymentId = 2;
                    VisitNet();
                } else if ("银联".equals(dataList[postion])) {
                    paymentId = 3;
                    VisitNet();
                }
                // Dismissed after every tap; when VisitNet ran, its answer arrives later in
                // success().
                bottomTabPopWindow.dismiss();
            }
        });
        // Anchored to the root layout at the bottom, horizontally centered.
        bottomTabPopWindow.showAtLocation(exception_main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Creates the reward order. It fills ExceptionJsonBean with the business id, price, launching
     * order number and target user, serializes it with Gson, and sends it with the cached login
     * token through MyPresenter. success() then reads the created order number from an
     * ExceptionBean.
     */
    public void VisitNet() {

        ExceptionJsonBean exceptionJsonBean = new ExceptionJsonBean();
        // The "-1" default is written back to the field, so later orders reuse it.
        if (bussinessId == null)
            bussinessId = "-1";
        exceptionJsonBean.setBusinessId(bussinessId);
        exceptionJsonBean.setPrice(price);
        exceptionJsonBean.setRewardOrderNo(orderNos);
        exceptionJsonBean.setRewardUserId(userId);
        Gson gson = new Gson();
        String s = gson.toJson(exceptionJsonBean);
        presenters.GoException(RequestUrlMap.SERVICE_IP, s, TokenCache.getLoginCache(context).getToken());
    }

    @Override
    public void onError(String type) {

    }

    @Override
    public void onOver() {

    }

    /**
     * Dispatches each MyPresenter result by runtime class; an object of any other class falls
     * through every branch and is not handled.
     */
    @Override
    public void success(Object Root) {
        if (Root instanceof ExceptionBean) {
            ExceptionBean root = (ExceptionBean) Root;
            LogUtils.e("Exceptional", "Exceptional:Success---" + root.toString());
            if (root != null) {
                // A code other than 1 shows the server's msg, and no payment step follows.
                if (root.getCode() == 1) {
                    // 余额 (4) opens BalancePaymentActivity for the order, which answers as the payment
                    // SDK does; 1 uses AliOrderPay and every other id goes through WXOrderPay with
                    // the returned order number.
                    if (paymentId == 4) {
                        Intent intent = new Intent(context, BalancePaymentActivity.class);
                        intent.putExtra("orderNo", root.getData().getOrderNo());
                        startActivityForResult(intent, Pingpp.REQUEST_CODE_PAYMENT);
                    } else if (paymentId == 1) {
                        presenters.AliOrderPay(root.getData().getOrderNo(), paymentId);
                    } else {
                        presenters.WXOrderPay(root.getData().getOrderNo(), paymentId);
                    }
                } else {
                    Toast.makeText(context, root.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (Root instanceof AliPayDataBean) {
            AliPayDataBean root = (AliPayDataBean) Root;
            LogUtils.e("Exceptional", "Exceptional:Success---" + root.toString());
            if (root != null) {
                // The pay data is re-serialized to JSON with fastjson and handed to PPingPayUtils;
                // the outcome is read in onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
                PPingPayUtils pPingPayUtils = new PPingPayUtils(ExceptionalActivity.this);
                pPingPayUtils.pay(JSON.toJSONString(root.getData()));
            }
        } else if (Root instanceof WxBeanDataBean) {
            WxBeanDataBean root = (WxBeanDataBean) Root;
            LogUtils.e("Exceptional", "Exceptional:Success---" + root.toString());
            if (root != null) {
                PPingPayUtils pPingPayUtils = new PPingPayUtils(ExceptionalActivity.this);
                pPingPayUtils.pay(JSON.toJSONString(root.getData()));
            }
        } else if (Root instanceof ExceptionPriceBean) {
            ExceptionPriceBean root = (ExceptionPriceBean) Root;
            LogUtils.e("Exceptional", "Exceptional:Success---" + root.toString());
            if (root != null) {
                // The comma-separated recommendation fills the three buttons in order; 元 is
                // appended here and stripped again in onClick.
                String[] split = root.getData().getRecommend().split(",");
                radioBtn1.setText(split[0] + "元");
                radioBtn2.setText(split[1] + "元");
                radioBtn3.setText(split[2] + "元");
            }
        } else if (Root instanceof rewardListBean) {
            rewardListBean root = (rewardListBean) Root;
            LogUtils.e("Exceptional", "Exceptional:Success---" + root.toString());
            if (root != null) {
                // flag 1 (first load, refresh, or after payment) drops earlier rows; flag 2 keeps
                // them.
                if (flag == 1) {
                    list.clear();
                }
                hasNextPage = root.getData().getList().isHasNextPage();
                // The placeholder is added and the totals row hidden only when the page is empty
                // and totalCount is 0. The empty item list added below then leaves just the
                // placeholder.
                if (root.getData().getList().getItems().size() == 0 && root.getData().getList().getTotalCount() == 0) {
                    exception_sums_line.setVisibility(View.GONE);
                    rewardListBean.DataBean.ListBean.ItemsBean itemsBean = new rewardListBean.DataBean.ListBean.ItemsBean();
                    itemsBean.setNoData(true);
                    list.add(itemsBean);
                    setAdapterManager(true);
                } else {
                    setAdapterManager(false);
                    exception_sums_line.setVisibility(View.VISIBLE);
                }
                // Totals come from the answer, not from list, so they cover every page. The actual
                // amount is passed through FenAndYuan.fenToYuan before display.
                exception_persons_sum.setText(root.getData().getUsersNums() + "人已打赏" + ",");
                exception_money_sum.setText(("共" + FenAndYuan.fenToYuan(root.getData().getActualAmount())) + "元");
                list.addAll(root.getData().getList().getItems());
                // adapter was rebuilt just above by setAdapterManager, and the notify after addAll
                // shows the newly added items.
                adapter.notifyDataSetChanged();
                if (xRecyclerView != null) {
                    // Stops both indicators, since either refresh or load-more may have started
                    // this request.
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
            }
        }
    }

    @Override
    public void failed(String message) {
        LogUtils.e("Exceptional", "Exceptional:Failed---" + message);
    }

    /**
     * BalancePaymentActivity and the payment SDK both return under Pingpp.REQUEST_CODE_PAYMENT.
     * Only RESULT_OK results are read, and pay_result picks the dialog or a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /**
                 * 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 */
                String errorMsg = data.getExtras().getString("error_msg");// 错误信息
                String extraMsg = data.getExtras().getString("extra_msg");// 额外信息
                LogUtils.e("result", errorMsg + "\n" + extraMsg);
                // Only "success" shows the dialog and reloads; a pay_result other than the three
                // listed does nothing.
                if ("success".equals(result)) {
                    showSuccessDialog();
                } else if ("fail".equals(result)) {
                    Toast.makeText(context, "赞赏失败", Toast.LENGTH_SHORT).show();
                } else if ("cancel".equals(result)) {
                    Toast.makeText(context, "取消赞赏", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Shows the success dialog at full width. Its button resets page and flag to 1, clears the
     * custom amount and reloads the first page, so the new reward appears in the list and totals.
     */
    public void showSuccessDialog() {

        final CustomDialog customDialog = ViewUtils.showCommonDialog(R.layout.exception_success_dialog, this);
        customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView view1 = (TextView) customDialog.findViewById(R.id.dialog_message);
        TextView dialog_button = (TextView) customDialog.findViewById(R.id.dialog_button);
        dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                flag = 1;
                page = 1;
                custom_price_edit.setText("");
                presenters.GetRewardList(userId, page, 30);
            }
        });

    }


}
