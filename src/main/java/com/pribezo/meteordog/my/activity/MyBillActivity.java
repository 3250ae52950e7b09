/*
 * Shows the bill list with its filters. The presenter owns the list, the date rows and the totals,
 * and this screen only routes taps. The type row opens the presenter's type dialog. The start and
 * end rows open its date picker, with true for the start and false for the end.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.BillPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;

/**
 * 我的账单：按类型和起止日期查账单，显示收入和支出，点一条看账单详情（BillPresenter）。
 */
public class MyBillActivity extends BaseActivity<BillPresenter> implements CallBackListener<Object>, View.OnClickListener {

    /**
     * The type row, kept so its own view can be handed to the type dialog.
     */
    private TextView billType;

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bill_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title_text)).setText("我的账单");
        billType = (TextView) findViewById(R.id.bill_type);
        // The four views share this activity as their listener, and onClick tells them apart by
        // id.
        for (int id : new int[]{R.id.common_back_img, R.id.bill_type, R.id.bill_start, R.id.bill_end}) {
            findViewById(id).setOnClickListener(this);
        }
        // The presenter receives the loading dialog, the recycler, this listener, both date rows
        // and the expenditure and income totals, and updates them itself.
        presenter.initRecycleView(loadingDialog, (RecyclerView) findViewById(R.id.recycle), this,
                (TextView) findViewById(R.id.bill_start), (TextView) findViewById(R.id.bill_end),
                (TextView) findViewById(R.id.bill_expenditure), (TextView) findViewById(R.id.bill_income));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.bill_type:
                // The type row itself is passed along with the dialog's context.
                presenter.showTypeDialog(this, billType);
                break;
            case R.id.bill_start:
                // true comes from the start row; the end row below passes false.
                presenter.dataPicker(this, true);
                break;
            case R.id.bill_end:
                presenter.dataPicker(this, false);
                break;
        }
    }

    @Override
    public void onRequestSucess(Object result) {
    }

    @Override
    public void onError(String type) {
    }

    @Override
    public void onOver() {
    }

    @Override
    public String getTalkingTitle() {
        return "我的账单页面";
    }
}
