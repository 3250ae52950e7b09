/*
 * Lets the user pay or reclaim the guarantee fund and shows whether it is paid. Two presenters
 * share this screen as their listener. GuaranteFundPresenter fills the amount list and answers
 * with the payment reply. RetirementGuaranteeFundPresenter answers a refund with an empty result.
 * onRequestSucess tells the two apart by that emptiness and hands a charge to Ping++, whose
 * outcome returns in onActivityResult. The fund status is fetched directly through ApiRetrofit in
 * showFund.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.api.ApiRetrofit;
import com.pribezo.meteordog.my.presenter.GuaranteFundPresenter;
import com.pribezo.meteordog.my.presenter.RetirementGuaranteeFundPresenter;
import com.pribezo.meteordog.my.responseBean.AccountBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.PPingPayUtils;
import com.pingplusplus.android.Pingpp;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * 保障金：选金额缴纳（GuaranteFundPresenter：在线支付，或余额支付 BalancePaymentActivity），或退还
 * （RetirementGuaranteeFundPresenter）。The fund paid (account/blance) shows at the top, read again
 * whenever the page comes back to the front and after a refund.
 */
public class GuaranteeFundActivity extends BaseActivity<GuaranteFundPresenter> implements CallBackListener<String> {

    /**
     * A second presenter beside the main one, detached by hand in onDestroy.
     */
    private RetirementGuaranteeFundPresenter retirement;

    @Override
    protected GuaranteFundPresenter createPresenter() {
        // Built alongside the main presenter, with this activity as its listener too.
        retirement = new RetirementGuaranteeFundPresenter(this);
        return new GuaranteFundPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guarantee_fund;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title_text)).setText("保障金");
        findViewById(R.id.guarantee_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.skipToPay();
            }
        });
        findViewById(R.id.guarantee_refund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refund answers through onRequestSucess with an empty result.
                retirement.doNetWork();
            }
        });
        presenter.insertRecycle(this, (RecyclerView) findViewById(R.id.recycle));
        presenter.doNetWork();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the front, including when the payment screen closes, so a new
        // payment shows without reopening the page.
        showFund();
    }

    private void showFund() {
        // Errors are ignored here, so a failed read leaves the previous status text in place.
        HttpPresenterUtil.http(ApiRetrofit.getInstance().getApiService().getBlance(), new Subscriber<AccountBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AccountBean bean) {
                AccountBean.DataBean data = bean.getData();
                ((TextView) findViewById(R.id.guarantee_state)).setText(data != null && data.getBondStatus() == 1
                        ? "已向平台缴纳" + FenAndYuan.fenToYuan(data.getBondAmount()) + "元保障金" : "未缴纳保障金");
            }
        });
    }

    /**
     * The payment reply (the charge, handed to Ping++) or, empty, the refund's success.
     */
    @Override
    public void onRequestSucess(String result) {
        // An empty result is the refund's answer; the fund line is read again to show the change.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "保障金已退还", Toast.LENGTH_SHORT).show();
            showFund();
            return;
        }
        try {
            JSONObject reply = new JSONObject(result);
            // Code 1 means the data field holds the charge for Ping++; any other code shows the
            // reply's msg instead.
            if (reply.optInt("code") == 1) {
                new PPingPayUtils(this).pay(reply.optString("data"));
            } else {
                Toast.makeText(this, reply.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String type) {
        Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOver() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && data != null) {
            String result = data.getStringExtra("pay_result");
            // pay_result "success" or "fail" picks its own toast, and any other value is shown as
            // a cancelled payment.
            Toast.makeText(this, "success".equals(result) ? "支付成功" : "fail".equals(result) ? "支付失败" : "取消支付", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the second presenter from this screen once the base class has run its own
        // onDestroy.
        retirement.detachView();
    }

    @Override
    public String getTalkingTitle() {
        return "保障金页面";
    }
}
