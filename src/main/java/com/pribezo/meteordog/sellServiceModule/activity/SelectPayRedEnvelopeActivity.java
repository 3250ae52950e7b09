/*
 * Keeps three parallel lists and appends to them in step: rows for the ListView text, couponIds
 * and couponPrices. Because they stay in step, a list position indexes the same coupon in each.
 * initData seeds the opt-out row, wires the click handler and then sends the coupon request.
 * onRequestSucess appends one entry per item and refreshes the adapter once.
 */
package com.pribezo.meteordog.sellServiceModule.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择红包: the coupons usable for the order of "count" of service "serviceId" paid as
 * "orderPayType" (user_coupon/order_coupon_by_count_list), after a first "不使用红包" row. A tap
 * returns RESULT_OK with "couponId" and "couponPrice" (fen); not using one returns "" and 0.
 */
public class SelectPayRedEnvelopeActivity extends BaseActivity<GetNetWorkDataPresenter> implements NetCallBackListener<String> {

    private String serviceId;
    private int orderPayType;
    private int count;
    /**
     * Index-aligned with rows and couponPrices. Entry 0 is the empty id of the opt-out row.
     */
    private final List<String> couponIds = new ArrayList<>();
    /**
     * Amounts in fen. onItemClick reads them by the tapped position.
     */
    private final List<Integer> couponPrices = new ArrayList<>();
    /**
     * Backs the ArrayAdapter directly, so adding here and then calling notifyDataSetChanged
     * updates the list.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public String getTalkingTitle() {
        return "选择红包页";
    }

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_pay_red_envelope;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        serviceId = argIntent.getStringExtra("serviceId");
        // Both default to 1 when the caller leaves out the extra.
        orderPayType = argIntent.getIntExtra("orderPayType", 1);
        count = argIntent.getIntExtra("count", 1);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title_text)).setText("选择红包");
        // Row 0 is "不使用红包"; row i > 0 is coupon i - 1.
        rows.add("不使用红包");
        // The empty id and 0 fen keep row 0 aligned with the coupon lists.
        couponIds.add("");
        couponPrices.add(0);
        ListView listView = (ListView) findViewById(R.id.listView_red_envelope);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The same position reads both lists. A tap before the response arrives can only
                // hit row 0.
                data.putExtra("couponId", couponIds.get(position));
                // Without intValue, the Integer would resolve to the Serializable overload, and an
                // int reader would get its default.
                data.putExtra("couponPrice", couponPrices.get(position).intValue());
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        // Stays shown until the coupon response or an error dismisses it.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("serviceId", serviceId);
        map.put("orderPayType", orderPayType);
        map.put("count", count);
        presenter.requestOrderCouponListNetwork(map, "requestOrderCouponListNetwork");
    }

    @Override
    public void onRequestSucess(String response, String interfaceType) {
        loadingDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // On a failure answer only the opt-out row remains, so the user can still leave with
            // no coupon.
            if (jsonObject.optInt("code") != 1) {
                Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                return;
            }
            // getJSONObject and getJSONArray throw when data or items is missing. That lands in
            // the catch and leaves the list as it is.
            JSONArray items = jsonObject.getJSONObject("data").getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // Amounts are fen: saleDecrease is taken off, saleEvery is the order amount it needs.
                int saleDecrease = Integer.parseInt(item.getString("saleDecrease"));
                couponIds.add(item.getString("id"));
                couponPrices.add(saleDecrease);
                rows.add("-" + FenAndYuan.fenToYuan(saleDecrease) + "元  满" + FenAndYuan.fenToYuan(item.optString("saleEvery"))
                        + "元可用  " + item.optString("nickname"));
            }
            // One refresh after the loop shows every appended row.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.e("requestOrderCouponListNetwork", response);
        }
    }

    @Override
    public void onError(String result) {
        // Only the dialog closes. The opt-out row stays usable.
        loadingDialog.dismiss();
    }

    @Override
    public void onOver() {
        loadingDialog.dismiss();
    }
}
