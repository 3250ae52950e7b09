/*
 * Refund request screen that loads the refund reasons and the user's phone, lets the user pick a
 * service status and a reason, checks the contact fields, and submits the request. initData shows
 * a loading dialog and asks the presenter for the reason list. onRequestSucess branches on the
 * interface-type string. For the load request it fills dataList and the phone field; for the
 * submit request it opens the result screen or toasts the server message. The choice state in
 * isService, drawbackId and drawbackInfo is shared by the click handlers, the reason popup and
 * requestOrderDrawbackCreateNetwork. The popup reads dataList, which stays null until a non-empty
 * reason list has arrived.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.ApplyReundResultActivity;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.bean.ApplyRefundDataBean;
import com.pribezo.meteordog.bean.ApplyReundInfo;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ApplyForRefundActivity extends BaseActivity<GetNetWorkDataPresenter> implements NetCallBackListener<String> {
    @BindView(R.id.layout_apply_refund)
    RelativeLayout layout_apply_refund;

    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.service_lead)
    TextView serviceLead;
    @BindView(R.id.tv_has_service)
    TextView tvHasService;

    @BindColor(R.color.white)
    int white;

    @BindColor(R.color.black)
    int black;

    @BindView(R.id.layout_has_service)
    LinearLayout layoutHasService;
    @BindView(R.id.tv_no_service)
    TextView tvNoService;
    @BindView(R.id.layout_no_service)
    LinearLayout layoutNoService;
    @BindView(R.id.tv_refund_cause)
    TextView tvRefundCause;
    @BindView(R.id.layout_refund_cause)
    LinearLayout layoutRefundCause;
    @BindView(R.id.tv_refund_contact_person)
    EditText tvRefundContactPerson;
    @BindView(R.id.tv_refund_contact_person_phone)
    EditText tvRefundContactPersonPhone;
    @BindView(R.id.layout_submit_apply)
    LinearLayout layoutSubmitApply;


    /**
     * title, orderId and orderNo come from the launching Intent and are sent back unchanged in the
     * submit request.
     */
    private String title;
    private int orderId;
    private String orderNo;

    private String drawbackName;
    private String phone;
    /**
     * drawbackInfo and drawbackId are always set together by the reason popup's item click.
     */
    private String drawbackInfo;
    private int drawbackId;
    /**
     * Set to 1 when the has-service option is tapped and 0 for no-service; the constructor starts
     * it at 1.
     */
    private int isService;
    private BottomTabPopWindow bottomTabPopWindow;
    private List<ApplyRefundDataBean.DataBean.DrawbackBean> drawbackBeanList;
    private ApplyRefundDataBean.DataBean.UserBean userBean;
    /**
     * Reason names in server order; popup row i shows dataList[i] and maps to drawbackId i + 1.
     */
    private String[] dataList;

    public ApplyForRefundActivity() {
        isService = 1;
    }

    @Override
    public String getTalkingTitle() {
        return "申请退款页面";
    }

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_for_refund_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        title = argIntent.getStringExtra("title");
        // Falls back to -1 when the launching Intent carries no orderId extra.
        orderId = argIntent.getIntExtra("orderId", -1);
        orderNo = argIntent.getStringExtra("orderNo");
    }

    @Override
    protected void initData() {
        commonTitleText.setText("申请退款");

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_title_color));

        // Each request creates a new LoadingDialog in the shared field; the callbacks dismiss
        // whichever dialog that field holds last.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        // The string tag returns as interfaceType in onRequestSucess and chooses the parsing
        // branch, so it must match the literal there.
        presenter.requestOrderDrawbackNetwork("requestOrderDrawbackNetwork");
    }


    private void requestOrderDrawbackCreateNetwork() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        ApplyReundInfo applyReundInfo = new ApplyReundInfo();
        applyReundInfo.setTitle(title);
        applyReundInfo.setOrderId(orderId);
        applyReundInfo.setOrderNo(orderNo);
        applyReundInfo.setIsService(isService);
        // Contact name and phone are read from the EditTexts at submit time, so they include any
        // edits made after the phone was prefilled.
        applyReundInfo.setDrawbackName(tvRefundContactPerson.getText().toString());
        applyReundInfo.setPhone(tvRefundContactPersonPhone.getText().toString());
        applyReundInfo.setDrawbackId(drawbackId);
        applyReundInfo.setDrawbackInfo(drawbackInfo);

        LogUtils.e("applyReundInfo",JSON.toJSONString(applyReundInfo));
        presenter.requestOrderDrawbackCreateNetwork("requestOrderDrawbackCreateNetwork", applyReundInfo);
    }

    private void setUserInfoText() {
        // Only the phone is prefilled from the loaded user data; the contact name is left for the
        // user to enter.
        tvRefundContactPersonPhone.setText(userBean.getPhone());
    }

    @OnClick({R.id.layout_has_service, R.id.layout_no_service, R.id.layout_refund_cause, R.id.layout_submit_apply, R.id.common_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both options swap background and text colour together: the chosen one gets check_bg
            // and white text, the other uncheck_bg and black text.
            case R.id.layout_has_service:
                isService = 1;
                layoutHasService.setBackgroundResource(R.drawable.check_bg);
                layoutNoService.setBackgroundResource(R.drawable.uncheck_bg);
                setTextColor(white, black);
                break;
            case R.id.layout_no_service:
                isService = 0;
                layoutNoService.setBackgroundResource(R.drawable.check_bg);
                layoutHasService.setBackgroundResource(R.drawable.uncheck_bg);
                setTextColor(black, white);
                break;
            case R.id.layout_refund_cause:
                showPayModePopupWindow();
                break;
            case R.id.layout_submit_apply:
                // If the reason text still equals the literal 请选择, no reason counts as chosen. The
                // checks run in order (reason, name, phone present, phone format), and the first
                // failure toasts and returns without sending.
                if ("请选择".equals(tvRefundCause.getText().toString())) {
                    Toast.makeText(context, "请选择退款原因", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(tvRefundContactPerson.getText().toString())) {
                    Toast.makeText(context, "请输入退款联系人", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(tvRefundContactPersonPhone.getText().toString())) {
                    Toast.makeText(context, "请输入退款联系方式", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!Utils.isMobile(tvRefundContactPersonPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                requestOrderDrawbackCreateNetwork();

                break;
            case R.id.common_back_img:
                finish();
                break;

        }
    }

    private void setTextColor(int hasServiceColor, int noServiceColor) {
        tvHasService.setTextColor(hasServiceColor);
        tvNoService.setTextColor(noServiceColor);
    }

    @Override
    public void onRequestSucess(String response, String interfaceType) {
        // Dismissed before parsing so the dialog closes even if the response cannot be parsed.
        loadingDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if ("requestOrderDrawbackNetwork".equals(interfaceType)) {
                ApplyRefundDataBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), ApplyRefundDataBean.DataBean.class);

                // The reason list and user come from the "data" object of the response, parsed
                // with fastjson.
                drawbackBeanList = dataBean.getDrawback();

                userBean = dataBean.getUser();

                if (userBean != null) {
                    setUserInfoText();
                }

                // dataList is replaced only for a non-empty list; a null or empty list leaves the
                // previous value.
                if (null != drawbackBeanList && drawbackBeanList.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < drawbackBeanList.size(); i++) {
                        list.add(drawbackBeanList.get(i).getName());
                    }

                    dataList = list.toArray(new String[list.size()]);
                }
            } else if ("requestOrderDrawbackCreateNetwork".equals(interfaceType)) {
                // A code of 1 opens the result screen; any other code shows the server's msg as a
                // toast and keeps the form open.
                if (jsonObject.optInt("code") == 1) {
                    startActivity(new Intent(context, ApplyReundResultActivity.class));
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            // Any exception while parsing or updating the views is logged and swallowed, leaving
            // the screen unchanged.
            LogUtils.e("Exception",JSON.toJSONString(e));
        }

    }

    @Override
    public void onError(String type) {
        // Errors and completion only close the loading dialog; no message is shown to the user.
        loadingDialog.dismiss();
    }

    @Override
    public void onOver() {
        loadingDialog.dismiss();
    }


    private void showPayModePopupWindow() {
        bottomTabPopWindow = new BottomTabPopWindow(context, dataList, new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // drawbackId is 1-based: tapping the first row (postion 0) stores drawbackId 1 and
                // drawbackInfo dataList[0], and shows that name as the chosen reason.
                drawbackId = postion + 1;
                drawbackInfo = dataList[postion];
                tvRefundCause.setText(drawbackInfo);
                bottomTabPopWindow.dismiss();
            }
        });
        // The popup is anchored to the root layout and shown at the bottom, centred horizontally.
        bottomTabPopWindow.showAtLocation(layout_apply_refund, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
