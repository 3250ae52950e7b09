/*
 * Drives a bill list screen: it owns the RecyclerView adapter and its backing list, a type-filter
 * popup and a date-range picker, and it loads account logs from mApiService into that list.
 * initRecycleView must run first, because it stores the context and text views and creates the
 * list that every later call uses. Each filter change, whether type, start date or end date,
 * follows the same sequence: update trade_type, startDay or endDay, clear the list with refresh(),
 * then call doNetWork(). Tapping a row opens a detail screen with fields copied from that log.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.dialog.CustomPopupWindow;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.OnItemClickLisnter;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.my.activity.BillDdetailActivity;
import com.pribezo.meteordog.my.adapter.BillAdapter;
import com.pribezo.meteordog.my.responseBean.BillResponseBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;
import com.limxing.library.AlertView;
import com.limxing.library.OnConfirmeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;

public class BillPresenter extends BasePresenter<CallBackListener> implements OnItemClickLisnter<BillResponseBean.DataBean.AccountLogsBean> {

    /**
     * Summary totals for the current query. Both are written on every response, and both are reset
     * to "0" on error.
     */
    TextView billIncome;
    TextView billExpenditure;
    /**
     * Backing list shared with the adapter, so it must be the same instance the adapter holds.
     * doNetWork only appends to it, and refresh() is the only place it is emptied.
     */
    private List<BillResponseBean.DataBean.AccountLogsBean> totalLIst;
    private BillAdapter adapter;
    private Context context;
    private TextView startText;
    private TextView endText;
    /**
     * Query range sent to getAccountLogs, in the same text form shown in startText and endText.
     */
    private String startDay;
    private String endDay;
    private CustomPopupWindow popupWindow;
    /**
     * Type filter sent with each query. null means no filter and is set by the "all" option; the
     * numbers are set per popup button.
     */
    private Integer trade_type;
    /**
     * Data part of the most recent response; its income and expenditure fill the totals.
     */
    private BillResponseBean.DataBean bean;
    private LoadingDialog loadingDialog;

    public BillPresenter(CallBackListener view) {
        super(view);
    }

    /**
     * Wires the adapter and the divider decoration. Both dates start at today, so the first query
     * covers a single day, and it is fired right away.
     */
    public void initRecycleView(LoadingDialog loadingDialog, RecyclerView recyclerView, Context context, TextView startText, TextView endText, TextView billExpenditure, TextView billIncome) {
        this.context = context;
        this.startText = startText;
        this.endText = endText;
        this.billIncome = billIncome;
        this.billExpenditure = billExpenditure;
        this.loadingDialog = loadingDialog;
        totalLIst = new ArrayList();
        adapter = new BillAdapter(context, totalLIst);
        adapter.setLisnter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
        recyclerView.setAdapter(adapter);
        Calendar calendar = Calendar.getInstance();
        Long end = calendar.getTimeInMillis();
        endDay = Utils.formatData(end);
        startDay = endDay;
        endText.setText(endDay);
        startText.setText(startDay);
        doNetWork();
    }


    public void showTypeDialog(Context context, final TextView billType) {


        // The popup is built once and reused. Its click listener keeps the billType view from the
        // first call, so later calls with a different TextView still update the first one.
        if (popupWindow == null) {
            popupWindow = new CustomPopupWindow.Builder(context).setContentView(R.layout.popwindow_my_bill_layout)
                    .setFouse(true).setOutSideCancel(true)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setwidth(Utils.getScreenWith(context))
                    .builder()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each button sets its own trade_type and label. An id with no case,
                            // such as bill_bg, falls through and still re-queries with the
                            // unchanged filter and closes the popup.
                            switch (v.getId()) {


                                case R.id.bill_sell_service://售卖宠物
                                    trade_type = 1;
                                    setBillType(R.string.sell_service, billType);
                                    break;
                                case R.id.bill_buy_service://购买宠物
                                    trade_type = 2;
                                    setBillType(R.string.buy_service, billType);
                                    break;
                                case R.id.bill_poundage://手续费
                                    trade_type = 3;
                                    setBillType(R.string.poundage, billType);
                                    break;

                                case R.id.bill_refund://退款
                                    trade_type = 5;
                                    setBillType(R.string.refund, billType);
                                    break;
                                case R.id.bill_reflect://提现
                                    trade_type = 4;
                                    setBillType(R.string.reflect, billType);
                                    break;
                                case R.id.bill_refund_bond://退还保证金
                                    trade_type = 8;
                                    setBillType(R.string.refund_guarantee_fund, billType);
                                    break;
                                case R.id.bill_bond://保证金
                                    trade_type = 7;
                                    setBillType(R.string.guarantee_fund, billType);
                                    break;
                                case R.id.bill_exception://异常账单
                                    trade_type = 9;
                                    setBillType(R.string.bill_exception, billType);
                                    break;
                                case R.id.bill_other://其他
                                    trade_type = 6;
                                    setBillType(R.string.other, billType);
                                    break;
                                case R.id.bill_all://全部
                                    setBillType(R.string.all, billType);
                                    trade_type = null;
                                    break;

                            }
                            // Clearing before fetching is needed because doNetWork appends;
                            // without it, rows of the old filter would stay mixed in.
                            refresh();
                            doNetWork();
                            popupWindow.dismiss();
                        }
                    }, R.id.bill_all, R.id.bill_sell_service, R.id.bill_buy_service, R.id.bill_poundage, R.id.bill_reflect, R.id.bill_other, R.id.bill_bond, R.id.bill_refund, R.id.bill_refund_bond, R.id.bill_bg,R.id.bill_exception)
            ;
        }


        popupWindow.showAtLocation(R.layout.activity_my_bill_layout,
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens a date picker that spans the current year and the three years before it, prefilled
     * from whichever date is being edited.
     */
    public void dataPicker(final Context context, final boolean isStartDate) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        String shownDate;

        if (isStartDate) {
            shownDate = String.valueOf(startText.getText());
        } else {
            shownDate = String.valueOf(endText.getText());
        }
        AlertView alertView = new AlertView("请选择日期", context, year - 3, year, new OnConfirmeListener() {
            @Override
            public void result(String s) {
                if (isStartDate) {
                    // Only the start date is checked against the three-month limit. If the check
                    // fails, the old start is kept, yet the list is still cleared and fetched
                    // again below.
                    boolean isBefore = chargeData(s);
                    if (!isBefore) {
                        startDay = s;
                        startText.setText(s);
                    } else {
                        Toast.makeText(context, "目前仅支持3个月跨度的账单查询", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    endDay = s;
                    endText.setText(s);

                }
                refresh();
                doNetWork();
            }
        });

        alertView.show();
        // The shown text is read as year-month-day split on "-". A bad or short value is caught
        // and ignored, and the picker simply stays at its default position.
        if (!TextUtils.isEmpty(shownDate)) {
            try {
                String[] parts = shownDate.split("-");
                int shownYear = Integer.parseInt(parts[0]);
                int shownMonth = Integer.parseInt(parts[1]);
                // Picker positions are zero-based. Day 15 scrolls to index 14 and month 3 to index
                // 2. The year index is counted from year-3, so if the current year is Y, a shown
                // year of Y-1 gives 2.
                alertView.scrollDay(Integer.parseInt(parts[2]) - 1);
                alertView.scrollMouth(shownMonth - 1);
                alertView.scrollYear(shownYear - year + 3);
            } catch (Exception e) {

            }
        }
    }

    public void setBillType(int id, TextView billType) {
        billType.setText(id);
    }


    /**
     * Shows the loading dialog, then requests logs for the current trade_type and date range. On
     * completion or error the dialog is closed through ViewUtils.onNetWorkOver.
     */
    public void doNetWork() {
        loadingDialog = ViewUtils.initDialog(loadingDialog, context);
        loadingDialog.show();

        addSubscription(mApiService.getAccountLogs(trade_type, startDay, endDay), new Subscriber<BillResponseBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
                ViewUtils.onNetWorkOver(loadingDialog);
            }

            @Override
            public void onError(Throwable e) {
                billIncome.setText("0");
                billExpenditure.setText("0");
                mView.onError("");
                ViewUtils.onNetWorkOver(loadingDialog);
            }

            @Override
            public void onNext(BillResponseBean o) {
                // A code of 3 only shows the server message. The data is still processed below.
                if (o.getCode() == 3) {
                    ToastUtil.toastShort(o.getMsg());
                }
                bean = o.getData();
                List<BillResponseBean.DataBean.AccountLogsBean> account_logs = bean.getAccountLogs();
                // New rows are appended. An empty result reports onError only when the list
                // already holds nothing, so the view then shows its empty or error state.
                if (account_logs != null && account_logs.size() > 0) {
                    totalLIst.addAll(account_logs);
                    adapter.notifyDataSetChanged();
                    mView.onRequestSucess("");
                } else if (totalLIst.size() == 0) {
                    mView.onError("");
                }
                // Income and expenditure arrive as numeric strings. They are parsed with
                // Integer.valueOf, passed through FenAndYuan.fenToYuan and suffixed with "元".
                billIncome.setText(FenAndYuan.fenToYuan(Integer.valueOf(bean.getIncome())) + "元");
                billExpenditure.setText(FenAndYuan.fenToYuan(Integer.valueOf(bean.getExpenditure())) + "元");
            }
        });
    }

    /**
     * Empties the shared list and redraws, so the next doNetWork starts from zero rows.
     */
    public void refresh() {
        totalLIst.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemCLick(BillResponseBean.DataBean.AccountLogsBean bean) {
        // Copies order number, avatar, title, nickname and charge status into extras under the
        // keys the detail screen reads.
        Intent intent = new Intent(context, BillDdetailActivity.class);
        intent.putExtra("idNo", bean.getOrder_no());
        intent.putExtra("url", bean.getAvatar_url());
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("nickName", bean.getNickname());
        intent.putExtra("status", bean.getCharge_status());
        context.startActivity(intent);
    }


    /**
     * Returns true when the candidate start is more than three months before endDay, meaning it is
     * too early. For example, an end of 06-15 gives a limit of 03-15, so a start of 03-14 returns
     * true and 03-15 returns false.
     */
    public boolean chargeData(String startData) {
        long endData = Utils.formatData(this.endDay);
        Calendar endCalander = Calendar.getInstance();
        endCalander.setTimeInMillis(endData);
        // A clone is taken so that the month shift below does not alter endCalander.
        Calendar limitCalander = (Calendar) endCalander.clone();//拷贝一份对象

        limitCalander.add(Calendar.MONTH, -3);//3个月为宽度
        long start = Utils.formatData(startData);
        Calendar curCalender = Calendar.getInstance();
        curCalender.setTimeInMillis(start);
        return curCalender.before(limitCalander);
    }
}
