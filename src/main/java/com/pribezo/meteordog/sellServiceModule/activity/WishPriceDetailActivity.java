/*
 * initData wires four action buttons and requests the detail. onRequestSucess dispatches on the
 * interfaceType tag each request was sent with, so the tag strings passed to the presenter must
 * match its branches. A detail answer goes to showDetail, which stores it and shows the buttons
 * for the current user's role. A refuse-reason list opens a picker whose choice calls
 * updateStatus. A status update calls requestDetail again, which refreshes the text and buttons.
 */
package com.pribezo.meteordog.sellServiceModule.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.sellServiceModule.bean.WishPriceParameter;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 砍价详情 of the wish-price request "bargainLogId" (bargain_log/detail). While it waits (status 1)
 * the buyer may change it (RequestPriceActivity in edit mode) or cancel it (status 4), and the
 * seller may agree (3) or refuse (2) with a reason from bargain_log/refuse_msg_list; both go
 * through bargain_log/update_bargain_status, then the detail is read again.
 */
public class WishPriceDetailActivity extends BaseActivity<GetNetWorkDataPresenter> implements NetCallBackListener<String> {

    /**
     * Indexed by bargainStatus. Index 0 is blank so codes 1 to 4 map directly, and showDetail
     * checks the range before indexing.
     */
    private static final String[] STATUS = {"", "待同意", "已拒绝", "已同意", "已取消"};
    /**
     * Sent with every detail request, including the refresh after a status update.
     */
    private String bargainLogId;
    /**
     * The last detail read; the actions take their values from it.
     */
    private JSONObject detail;
    private TextView tvDetail;

    @Override
    public String getTalkingTitle() {
        return "期望价详情页";
    }

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wish_price_detail;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        bargainLogId = argIntent.getStringExtra("bargainLogId");
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title_text)).setText("砍价详情");
        tvDetail = (TextView) findViewById(R.id.tv_wish_detail);
        findViewById(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeWishPrice();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resends the seller's existing reply and changes only the status, to 4.
                updateStatus(4, detail.optString("provideMessage"));
            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree also sends the stored reply unchanged, with status 3.
                updateStatus(3, detail.optString("provideMessage"));
            }
        });
        findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only fetches the reasons. The status changes once one is picked in
                // showRefuseReasons.
                presenter.refuseMsgList("refuseMsgList");
            }
        });
        requestDetail();
    }

    private void requestDetail() {
        // Each request makes a new dialog in the inherited field. The callbacks check isShowing
        // before dismissing it.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        presenter.requestWishPriceDetail(bargainLogId, "requestWishPriceDetail");
    }

    private void showDetail(JSONObject data) {
        detail = data;
        // Pairs 元 with the label Utils returns for priceType.
        String unit = "元/" + Utils.getPriceType(data.optString("priceType"));
        // payPrice is fen held as a string, and a missing value reads as "0". Holding it in a long
        // makes the total a long product. Example: payPrice 1500 and quantity 3 give 4500 fen for
        // 期望总价.
        long payPrice = Long.parseLong(data.optString("payPrice", "0"));
        int status = data.optInt("bargainStatus");
        // A status outside 1 to 4 shows an empty label. That includes a missing status, which
        // optInt reads as 0.
        tvDetail.setText("标题：" + data.optString("title")
                + "\n卖家：" + data.optString("nickname")
                + "\n原价：" + FenAndYuan.fenToYuan(data.optInt("price")) + unit
                + "\n期望价：" + FenAndYuan.fenToYuan(payPrice) + unit
                + "\n数量：" + data.optInt("quantity")
                + "\n期望总价：" + FenAndYuan.fenToYuan(payPrice * data.optInt("quantity")) + "元"
                + "\n买家留言：" + data.optString("payMessage")
                + "\n卖家回复：" + data.optString("provideMessage")
                + "\n状态：" + (status > 0 && status < STATUS.length ? STATUS[status] : ""));
        // The role comes from comparing the logged-in user's id with the payer and provider ids.
        String me = UserInfoCache.getUserInfoCache(context).dataBean.getId();
        // Buttons show only while status is 1. For any other status, or a user who is neither
        // party, all four are hidden.
        boolean buyer = status == 1 && me.equals(data.optString("payUserId"));
        boolean seller = status == 1 && me.equals(data.optString("provideUserId"));
        findViewById(R.id.tv_change).setVisibility(buyer ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_cancel).setVisibility(buyer ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_agree).setVisibility(seller ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_refuse).setVisibility(seller ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the request form in edit mode with this request's values; the form opens a new detail
     * page when the change is saved, so this one closes.
     */
    private void changeWishPrice() {
        // Every value passed to the form comes from the last detail read.
        Intent intent = new Intent(context, RequestPriceActivity.class);
        intent.putExtra("serviceId", detail.optString("serviceId"));
        intent.putExtra("businessUserId", detail.optString("provideUserId"));
        intent.putExtra("easemobUsername", detail.optString("easemobUsername"));
        intent.putExtra("headUrl", detail.optString("avatarUrl"));
        intent.putExtra("nickName", detail.optString("nickname"));
        intent.putExtra("userGender", detail.optInt("userType"));
        intent.putExtra("sex", detail.optInt("sex"));
        // meteorScore is in tenths and divided as a float. Example: 47 gives "流星值：4.7 分".
        intent.putExtra("liuxingzhi", "流星值：" + (float) detail.optInt("meteorScore") / 10 + " 分");
        intent.putExtra("serviceTitle", detail.optString("title"));
        // price stays in fen here, unlike wishPrice below.
        intent.putExtra("servicePrice", detail.optInt("price"));
        intent.putExtra("servicePriceUnit", detail.optString("priceType"));
        intent.putExtra("isChangeWishPrice", true);
        intent.putExtra("bargainStatus", detail.optInt("bargainStatus"));
        intent.putExtra("bargainsId", detail.optString("bargainsId"));
        intent.putExtra("id", detail.optString("id"));
        // The form keeps the wish price in whole yuan.
        intent.putExtra("wishPrice", Integer.parseInt(FenAndYuan.fenToYuan(detail.optString("payPrice"))));
        intent.putExtra("serviceCount", detail.optInt("quantity"));
        intent.putExtra("payMessage", detail.optString("payMessage"));
        intent.putExtra("provideMessage", detail.optString("provideMessage"));
        startActivity(intent);
        finish();
    }

    private void updateStatus(int bargainStatus, String provideMessage) {
        // Copies the request as last read into the parameter. Only the status and the seller reply
        // are set from the arguments.
        WishPriceParameter parameter = new WishPriceParameter();
        parameter.setId(detail.optString("id"));
        parameter.setBargainsId(detail.optString("bargainsId"));
        parameter.setServiceId(detail.optString("serviceId"));
        parameter.setPayUserId(detail.optString("payUserId"));
        parameter.setProvideUserId(detail.optString("provideUserId"));
        // Sent as the string read, still in fen.
        parameter.setPayPrice(detail.optString("payPrice"));
        parameter.setQuantity(detail.optInt("quantity"));
        parameter.setPayMessage(detail.optString("payMessage"));
        parameter.setProvideMessage(provideMessage);
        parameter.setBargainStatus(bargainStatus);
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // The answer is tagged updateBargainStatus, which makes onRequestSucess reload the detail.
        presenter.updateBargainStatus(parameter, "updateBargainStatus");
    }

    private void showRefuseReasons(JSONArray reasons) {
        // The array is final so the dialog's click listener can read the chosen text by its index.
        final String[] items = new String[reasons.length()];
        for (int i = 0; i < items.length; i++) {
            items[i] = reasons.optString(i);
        }
        new AlertDialog.Builder(context)
                .setTitle("拒绝原因")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Refusing sends the chosen reason text as the seller reply, with status
                        // 2.
                        updateStatus(2, items[which]);
                    }
                })
                .show();
    }

    @Override
    public void onRequestSucess(String response, String interfaceType) {
        // The same guard is in every callback, since one may arrive when no dialog exists or it is
        // already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A failure answer to any request only shows msg. The shown detail and buttons stay as
            // they were.
            if (jsonObject.optInt("code") != 1) {
                Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
            } else if ("requestWishPriceDetail".equals(interfaceType)) {
                showDetail(jsonObject.getJSONObject("data"));
            } else if ("refuseMsgList".equals(interfaceType)) {
                showRefuseReasons(jsonObject.getJSONArray("data"));
            } else if ("updateBargainStatus".equals(interfaceType)) {
                // The dialog from updateStatus was closed above. requestDetail opens a new one for
                // the reload.
                requestDetail();
            }
        } catch (Exception e) {
            // Logged under the request's tag, for example when data has the wrong JSON type.
            LogUtils.e(interfaceType, response);
        }
    }

    @Override
    public void onError(String result) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onOver() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
