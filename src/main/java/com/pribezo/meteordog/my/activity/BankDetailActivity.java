/*
 * Shows the user's bound bank card: account number, holder and opening bank. initData sets the
 * title, creates a MyPresenter, attaches this activity as its view and asks it to look up bank
 * info. The presenter reports back through success or failed, and onDestroy detaches it so no
 * callback reaches a destroyed screen.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.responseBean.BindCardResponseBean;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.presenters.MyPresenter;
import com.pribezo.meteordog.view.IView;

public class BankDetailActivity extends BaseActivity implements IView {

    @BindView(R.id.common_title_text)
    TextView title;
    @BindView(R.id.CardNo)
    TextView cardNo;
    @BindView(R.id.CardOrder)
    TextView cardOrder;
    @BindView(R.id.CardAddr)
    TextView cardAddr;

    private MyPresenter presenter;

    @Override
    public String getTalkingTitle() {
        return "银行卡详情页面";
    }

    @Override
    protected BasePresenter createPresenter() {
        // No base-class presenter is supplied, because this screen builds and owns its MyPresenter
        // directly in initData.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_detail;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {

    }

    @Override
    protected void initData() {
        title.setText("银行卡详情");

        presenter = new MyPresenter();
        presenter.AttachView(this);
        // The answer comes back asynchronously through the IView callbacks success or failed
        // below.
        presenter.SearchBankInfo();
    }

    @OnClick({R.id.common_back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
        }
    }

    @Override
    public void success(Object Root) {
        // Only a BindCardResponseBean with code 1 and a non-null card fills the views; any other
        // result leaves the layout's default text in place.
        if (Root instanceof BindCardResponseBean) {
            BindCardResponseBean bean = (BindCardResponseBean) Root;
            if (bean != null) {
                if (bean.getCode() == 1) {
                    if (bean.getData().getCard() != null) {
                        cardNo.setText(bean.getData().getCard().getAccountNo());
                        // The cardOrder view receives the account holder, not an order value.
                        cardOrder.setText(bean.getData().getCard().getAccountHolder());
                        cardAddr.setText(bean.getData().getCard().getOpeningBank());
                    }
                }
            }
        }
    }

    @Override
    public void failed(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // presenter is still null if initData never ran, so the check avoids a
        // NullPointerException on an early destroy.
        if (presenter != null) {
            presenter.DetechView();
        }
    }
}
