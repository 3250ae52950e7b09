/*
 * Card binding screen driven by two presenters that share this activity as their callback.
 * BindCardPresenter loads the bound card and saves edits, and SelectBankPresenter searches banks
 * by the typed name. onRequestSucess tells their replies apart by result type, and any result that
 * is neither the card info nor a bank list is taken as the save reply and closes the screen. The
 * loading dialog is built in initData and dismissed by onOver and onError.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.bean.SelectBankBean;
import com.pribezo.meteordog.my.presenter.BindCardPresenter;
import com.pribezo.meteordog.my.presenter.SelectBankPresenter;
import com.pribezo.meteordog.my.responseBean.BindCardResponseBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;

import java.util.List;

/**
 * 绑定银行卡：卡号（离开输入框时查出开户银行）、持卡人、开户银行（可按名称选择），已绑定时显示并可修改
 * (BindCardPresenter, SelectBankPresenter).
 */
public class BindCardActivity extends BaseActivity<BindCardPresenter> implements CallBackListener<Object> {

    private SelectBankPresenter selectBank;
    private EditText cardNo;
    private EditText holder;
    private EditText bank;
    private BottomTabPopWindow banksWindow;

    @Override
    protected BindCardPresenter createPresenter() {
        // Made here with the main presenter, so it exists before initData wires the bank button.
        // It is not the returned presenter, so onDestroy detaches it by hand.
        selectBank = new SelectBankPresenter(this);
        return new BindCardPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title_text)).setText("绑定银行卡");
        cardNo = (EditText) findViewById(R.id.bind_card_no);
        holder = (EditText) findViewById(R.id.bind_card_holder);
        bank = (EditText) findViewById(R.id.bind_card_bank);
        loadingDialog = new LoadingDialog(this);
        presenter.setFocusListener(cardNo, bank);
        findViewById(R.id.bind_card_select_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed bank name is the search text; an empty box sends an empty query.
                selectBank.doNetWork(bank.getText().toString());
            }
        });
        findViewById(R.id.bind_card_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.upDataCardInfo(null, cardNo, holder, bank, BindCardActivity.this, loadingDialog);
            }
        });
        presenter.getCardInfo();
    }

    @Override
    public void onRequestSucess(Object result) {
        if (result instanceof BindCardResponseBean) {
            BindCardResponseBean.DataBean.CardBean card = ((BindCardResponseBean) result).getData().getCard();
            // Passes whether the reply carried a card; with no card the three fields keep whatever
            // the user typed.
            presenter.setupdatecard(card != null);
            if (card != null) {
                cardNo.setText(card.getAccountNo());
                holder.setText(card.getAccountHolder());
                bank.setText(card.getOpeningBank());
            }
        } else if (result instanceof SelectBankBean) {
            final List<SelectBankBean.DataBean> banks = ((SelectBankBean) result).getData();
            // Bank names are copied into an array in list order, so a clicked position indexes
            // names and banks alike; an empty list gives an empty popup.
            final String[] names = new String[banks.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = banks.get(i).getBankName();
            }
            // A new popup is made for each search reply and kept in banksWindow so the click
            // listener can dismiss it.
            banksWindow = new BottomTabPopWindow(this, names, new RecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    bank.setText(names[position]);
                    banksWindow.dismiss();
                }
            });
            banksWindow.showAtLocation(bank, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            finish();
        }
    }

    @Override
    public void onError(String type) {
        // Closes the loading dialog first; an empty or null message shows no toast.
        onOver();
        if (!TextUtils.isEmpty(type)) {
            Toast.makeText(this, type, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOver() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectBank.detachView();
    }

    @Override
    public String getTalkingTitle() {
        return "绑定银行卡页面";
    }
}
