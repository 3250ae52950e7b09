/*
 * Shows the details of one bill entry. parseArgumentsFromIntent reads an entry id, a title, a
 * nickname and a status code from the launching Intent. initData shows a loading dialog and passes
 * the id to BillDetailPresenter, which is built with this activity as its CallBackListener. On
 * success, setData fills the header rows from the account part of the response and the order card
 * from the order part, hiding rows whose values are empty or zero. onError and onOver both close
 * the dialog, and the status label comes from the Intent rather than from the response.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.presenter.BillDetailPresenter;
import com.pribezo.meteordog.my.responseBean.BillDetailBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

public class BillDdetailActivity extends BaseActivity<BillDetailPresenter> implements CallBackListener<BillDetailBean> {


    /**
     * Value views that setData fills; the ViewBinder assigns each one by id, so they are null
     * before binding and after unbind.
     */
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.bill_order_id)
    TextView billOrderId;
    @BindView(R.id.bill_order_type)
    TextView billOrderType;
    @BindView(R.id.bill_order_statu)
    TextView billOrderStatu;
    @BindView(R.id.bill_order_account)
    TextView billOrderAccount;
    @BindView(R.id.bill_order_payWay)
    TextView billOrderPayWay;
    @BindView(R.id.bill_order_completeTime)
    TextView billOrderCompleteTime;
    @BindView(R.id.bill_icon)
    ImageView billIcon;
    @BindView(R.id.bill_title)
    TextView billTitle;
    @BindView(R.id.bill_service)
    TextView billService;
    @BindView(R.id.bill_num)
    TextView billNum;
    @BindView(R.id.bill_order_money)
    TextView money;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;


    /**
     * Copied from the launching Intent in parseArgumentsFromIntent; idNo keys the network request,
     * while title and status are read in setData.
     */
    private String idNo;
    private String url;
    private String title;
    /**
     * Defaults to 0 when the extra is missing, and setData treats that like any code other than 1
     * or 2.
     */
    private int status;
    private String nickName;
    /**
     * Row label views; setData hides several of them to drop a whole row when its value is
     * missing.
     */
    @BindView(R.id.bill_order_id_lead)
    TextView bill_order_id_lead;
    @BindView(R.id.bill_order_type_lead)
    TextView bill_order_type_lead;
    @BindView(R.id.bill_order_money_lead)
    TextView bill_order_money_lead;
    @BindView(R.id.bill_order_statu_lead)
    TextView bill_order_statu_lead;
    @BindView(R.id.bill_order_payWay_lead)
    TextView bill_order_payWay_lead;
    @BindView(R.id.bill_order_completeTime_lead)
    TextView bill_order_completeTime_lead;
    @BindView(R.id.bill_service_lead)
    TextView bill_service_lead;
    @BindView(R.id.bill_num_lead)
    TextView bill_num_lead;


    @Override
    public String getTalkingTitle() {
        return "我的账单详情页面";
    }

    @Override
    protected BillDetailPresenter createPresenter() {
        return new BillDetailPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bill_detail_activity;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        idNo = argIntent.getStringExtra("idNo");
        url = argIntent.getStringExtra("url");
        title = argIntent.getStringExtra("title");
        nickName = argIntent.getStringExtra("nickName");
        status = argIntent.getIntExtra("status", 0);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_title_color));
    }

    @Override
    protected void initData() {
        commonTitleText.setText(R.string.bill_detail);

        // The returned dialog replaces the field, and onError and onOver later hand it to
        // onNetWorkOver to end the loading state.
        loadingDialog = ViewUtils.initDialog(loadingDialog, this);
        loadingDialog.show();

        // idNo is passed on as read, including null when the Intent had no such extra.
        presenter.doNetWork(idNo);
    }


    @OnClick({R.id.common_back_img, R.id.bill_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.bill_copy:
                // Copies whatever billOrderId currently shows, which after setData is the order
                // number with any part from the first @ removed.
                Utils.copyText(this, String.valueOf(billOrderId.getText()));
                break;
        }
    }

    @Override
    public void onRequestSucess(BillDetailBean detailBean) {
        // Uses only the data part of the response; this method itself does not close the loading
        // dialog.
        setData(detailBean.getData());
    }

    @Override
    public void onError(String type) {
        ViewUtils.onNetWorkOver(loadingDialog);
    }

    @Override
    public void onOver() {
        ViewUtils.onNetWorkOver(loadingDialog);
    }


    public void setData(BillDetailBean.DataBean data) {

        // The icon is chosen from trade_type, the same code that picks the type label further
        // down.
        setImageRes(billIcon, data.getAccount().getTrade_type());

        BillDetailBean.DataBean.AccountBean account = data.getAccount();
        // A null or empty order number hides the id row; otherwise only the text before the first
        // @ is shown, so A123@x displays as A123.
        if (TextUtils.isEmpty(account.getOrder_no())) {
            bill_order_id_lead.setVisibility(View.GONE);
        } else {
            bill_order_id_lead.setVisibility(View.VISIBLE);
            String order_No;
            if (account.getOrder_no().contains("@")) {
                order_No = account.getOrder_no().substring(0, account.getOrder_no().indexOf("@"));
            } else {
                order_No = account.getOrder_no();
            }
            billOrderId.setText(order_No);
        }

        // An amount of 0 hides the money row; any other value, negative included, is formatted by
        // FenAndYuan.fenToYuan with a currency suffix appended.
        if (account.getAmount() == 0) {
            bill_order_money_lead.setVisibility(View.GONE);
        } else {
            bill_order_money_lead.setVisibility(View.VISIBLE);
            money.setText(FenAndYuan.fenToYuan(account.getAmount()) + "元");
        }

        // An empty nickname leaves the account view with whatever text it already had.
        if (!TextUtils.isEmpty(account.getNickname())) {
            billOrderAccount.setText(account.getNickname());
        }
        // Status codes 1 and 2 get their own labels, and every other value, including the default
        // 0, gets the third label.
        if (status == 1) {
            billOrderStatu.setText("交易成功");
        } else if (status == 2) {
            billOrderStatu.setText("提现中");
        } else {
            billOrderStatu.setText("交易失败");
        }
        // Payment types 1 and 2 map to two named methods; any other code blanks the text but
        // leaves the row visible.
        if (account.getPayment_type() == 1) {
            billOrderPayWay.setText("支付宝支付");
        } else if (account.getPayment_type() == 2){
            billOrderPayWay.setText("微信支付");
        }else{
            billOrderPayWay.setText("");
        }

        // Trade types 1 through 9 each map to a label; any other value leaves order_type empty,
        // and the type row is then hidden.
        String order_type = "";
        switch (account.getTrade_type()) {
            case 1:
                order_type = "服务";
                break;
            case 2:
                order_type = "需求";
                break;
            case 3:
                order_type = "手续费";
                break;
            case 4:
                order_type = "提现";
                break;
            case 5:
                order_type = "退款";
                break;
            case 6:
                order_type = "其他";
                break;
            case 7:
                order_type = "保障金";
                break;
            case 8:
                order_type = "退还保障金";
                break;
            case 9:
                order_type = "赞赏";
                break;
        }
        if (TextUtils.isEmpty(order_type)) {
            bill_order_type_lead.setVisibility(View.GONE);
        } else {
            bill_order_type_lead.setVisibility(View.VISIBLE);
            billOrderType.setText(order_type);
        }

         //订单
        BillDetailBean.DataBean.OrderBean order = data.getOrder();
        // data.getOrder() must not be null here. A non-zero quantity shows the order card with the
        // order's update time; quantity 0 hides the card and uses the account's create time
        // instead.
        if (order.getQuantity() != 0) {//数量为空,表示没有订单，没有订单。
            billOrderCompleteTime.setText(Utils.formatDataWithHour(order.getUpdateTime()));
            orderLayout.setVisibility(View.VISIBLE);
            // For trade type 9 the title depends on is_incoming: 1 names the account nickname, 2
            // names from_nickname, and any other value leaves the title unchanged.
            if (account.getTrade_type()==9){
                if (account.getIs_incoming()==1){
                    billTitle.setText("赞赏【" + account.getNickname() + "】");
                }else if (account.getIs_incoming()==2){
                    billTitle.setText("收到【"+account.getFrom_nickname()+"】赞赏");
                }

            }else{
                billTitle.setText(title);
            }

            // Trade type 9 relabels the service row and shows the raw price as an amount with no
            // unit.
            if (account.getTrade_type()==9){
                bill_service_lead.setText("赞赏金额:");
                billService.setText(FenAndYuan.fenToYuan(order.getRawPrice()) + "元");
                Utils.setPriceTextViewColor(context,billService,false);
            }else{
                // The unit starts as the server's price-type name and is replaced by a fixed unit
                // for ids 1 to 4; for example, id 2 yields 小时.
                String type = order.getPriceTypeMap().getName();
                int priceType = order.getPriceTypeMap().getId();
                if (priceType == 1) {
                    type = "次";
                } else if (priceType == 2) {
                    type = "小时";
                } else if (priceType == 3) {
                    type = "天";
                } else if (priceType == 4) {
                    type = "件";
                }
                // If fenToYuan returns an empty string, the service text is left untouched;
                // exactly "0" shows a fixed label with the true color flag instead of a price.
                if (!TextUtils.isEmpty(FenAndYuan.fenToYuan(order.getRawPrice()))) {
                    if ("0".equals(FenAndYuan.fenToYuan(order.getRawPrice()))) {
                        billService.setText("公益");
                        Utils.setPriceTextViewColor(context,billService,true);
                    } else {
                        billService.setText(FenAndYuan.fenToYuan(order.getRawPrice()) + "元/" + type);
                        Utils.setPriceTextViewColor(context,billService,false);
                    }
                }
            }

            // Trade type 9 hides both the count label and its value; other types show the order
            // quantity.
            if (account.getTrade_type()==9){
                bill_num_lead.setVisibility(View.GONE);
                billNum.setVisibility(View.GONE);
            }else{
                if (order.getQuantity() != 0) {
                    billNum.setText(String.valueOf(order.getQuantity()));
                } else {
                    bill_num_lead.setVisibility(View.GONE);
                }
            }

        } else {
            billOrderCompleteTime.setText(Utils.formatDataWithHour(account.getCreate_time()));
            orderLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Maps a trade type to its icon. Codes with no case, such as 6, leave imgId at 0, and that 0
     * is passed to setImageResource.
     */
    public void setImageRes(ImageView image, int item) {
        int imgId = 0;
        switch (item) {
            case 1:
                imgId = R.drawable.fuwu;
                break;
            case 2:
                imgId = R.drawable.xuqiu;
                break;
            case 3:
                imgId = R.drawable.shouxufei;
                break;
            case 4:
                imgId = R.drawable.tixian;
                break;
            case 5:
                imgId = R.drawable.tuikuan;
                break;
            case 7:
                imgId = R.drawable.baozhangjin;
                break;
            case 8:
                imgId = R.drawable.tuihuanbaozhangjin;
                break;
            case 9:
                imgId = R.drawable.zanshang;
                break;
        }
        image.setImageResource(imgId);
    }
}
