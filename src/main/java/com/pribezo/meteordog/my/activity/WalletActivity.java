/*
 * Shows the account balance and submits withdrawals, driving two presenters that report to the
 * same callbacks. WalletPresenter fetches the balance on open and again after each accepted
 * withdrawal. WithdrawalsPresenter receives the amount in fen and shares the activity's loading
 * dialog. onRequestSucess tells the two replies apart by type: only an AccountBean updates the
 * balance, and any other result counts as a submitted withdrawal.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.presenter.WalletPresenter;
import com.pribezo.meteordog.my.presenter.WithdrawalsPresenter;
import com.pribezo.meteordog.my.responseBean.AccountBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.FenAndYuan;

/**
 * 我的钱包：余额（WalletPresenter）和提现（WithdrawalsPresenter：支付密码，再提现到绑定的银行卡）。
 */
public class WalletActivity extends BaseActivity<WalletPresenter> implements CallBackListener<Object> {

    private WithdrawalsPresenter withdrawals;
    private TextView balance;
    private EditText amount;

    @Override
    protected WalletPresenter createPresenter() {
        // initData and onDestroy both use this second presenter, so it is built here together with
        // the main presenter returned below.
        withdrawals = new WithdrawalsPresenter(this);
        return new WalletPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title_text)).setText("我的钱包");
        balance = (TextView) findViewById(R.id.wallet_balance);
        amount = (EditText) findViewById(R.id.wallet_amount);
        // loadingDialog is inherited; the same instance goes to the withdrawals presenter so both
        // use one dialog.
        loadingDialog = new LoadingDialog(this);
        withdrawals.initView(this, loadingDialog);
        findViewById(R.id.wallet_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a message; otherwise the yuan text is converted to fen
                // before the withdrawal dialog opens.
                if (TextUtils.isEmpty(amount.getText())) {
                    Toast.makeText(WalletActivity.this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                } else {
                    withdrawals.showDialog(Long.valueOf(FenAndYuan.yuanToFen(amount.getText().toString())));
                }
            }
        });
        presenter.getBalance();
    }

    @Override
    public void onRequestSucess(Object result) {
        if (result instanceof AccountBean) {
            String money = FenAndYuan.fenToYuan(((AccountBean) result).getData().getAmount());
            // The text size is chosen from the formatted string before the text is set.
            presenter.setTextSize(balance, money);
            balance.setText(money);
        } else {
            Toast.makeText(this, "提现申请已提交", Toast.LENGTH_SHORT).show();
            amount.setText("");
            presenter.getBalance();
        }
    }

    @Override
    public void onError(String type) {
        // An empty or null type shows nothing, so a presenter can report an error silently.
        if (!TextUtils.isEmpty(type)) {
            Toast.makeText(this, type, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOver() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        withdrawals.detachView();
    }

    @Override
    public String getTalkingTitle() {
        return "我的钱包";
    }
}
