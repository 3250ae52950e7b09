/*
 * Runs a two-step payment. The confirm button starts verifyPassword, and a passing check chains
 * into orderPay. The bond request and the presenter's order request both end in onRequestSucess,
 * which closes the page on code 1. One loadingDialog is shown when verification starts and stays
 * up across the chained request. Each path shown here dismisses it: a failed check, a parse error,
 * a result, onError and onOver. orderNo is read once from the Intent and decides which request
 * orderPay sends.
 */
package com.pribezo.meteordog.sellServiceModule.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.api.ApiRetrofit;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.responseBean.AccountBean;
import com.pribezo.meteordog.stroage.impl.AccountCache;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.view.PasswordInputView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * 余额支付: pays the order "orderNo" from the balance. The pay password is checked first
 * (account/verify_pay_password, code "1" passes); then order/orderPay is called with the order
 * number and the balance as payment way. Opened with no order, it pays the guarantee fund that
 * GuaranteFundPresenter put into AccountCache (account/pay_bond_amount_online, the balance as
 * channel). A payment made closes the page with RESULT_OK and "pay_result" "success", as the
 * payment SDK answers.
 */
public class BalancePaymentActivity extends BaseActivity<GetNetWorkDataPresenter> implements NetCallBackListener<String> {

    /**
     * The online ways are 1 支付宝, 2 微信 and 3 银联; the balance comes after them.
     */
    private static final int PAYMENT_BALANCE = 4;
    /**
     * Null when the Intent has no "orderNo" extra. orderPay then takes the bond branch if the
     * cached account qualifies.
     */
    private String orderNo;
    /**
     * getOriginText() is what verifyPassword sends. It is cleared after a rejected password so the
     * user can type again.
     */
    private PasswordInputView passwordView;

    @Override
    public String getTalkingTitle() {
        return "余额支付页";
    }

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_balance_payment;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // Read only here. A missing extra leaves orderNo null, which orderPay treats as the
        // guarantee-fund case.
        orderNo = argIntent.getStringExtra("orderNo");
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title_text)).setText("余额支付");
        passwordView = (PasswordInputView) findViewById(R.id.password_view);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyPassword();
            }
        });
    }

    private void verifyPassword() {
        // A new dialog is made on each tap and put in the inherited loadingDialog field. The
        // callbacks below dismiss whichever dialog this assigned.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // HttpPresenterUtil.http runs the request and delivers the body to this Subscriber. This
        // step does not go through presenter.
        HttpPresenterUtil.http(ApiRetrofit.getInstance().getApiService().verfyPassword(passwordView.getOriginText()), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The code is compared as a string. A JSON number 1 also passes, since
                    // optString turns it into "1".
                    if ("1".equals(jsonObject.optString("code"))) {
                        // The dialog stays open here. orderPay's request ends in onRequestSucess
                        // or onError, which dismiss it.
                        orderPay();
                    } else {
                        loadingDialog.dismiss();
                        passwordView.setText("");
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    loadingDialog.dismiss();
                    LogUtils.e("verfyPassword", response);
                }
            }
        });
    }

    private void orderPay() {
        AccountBean.DataBean account = AccountCache.getAccount(context).getBean();
        // All three must hold: no order number, a cached account and bondStatus equal to 1.
        // Example: orderNo null and bondStatus 1 send payBond(4, bondAmount). With orderNo set,
        // the order branch runs even if bondStatus is 1.
        if (orderNo == null && account != null && account.getBondStatus() == 1) {
            HttpPresenterUtil.http(ApiRetrofit.getInstance().getApiService().payBond(PAYMENT_BALANCE, account.getBondAmount()), new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Routes a failure into the same handler the presenter path uses, so the
                    // dialog closes and the network toast shows.
                    BalancePaymentActivity.this.onError("");
                }

                @Override
                public void onNext(String response) {
                    // Reuses the order-payment result handling. interfaceType is not read there.
                    onRequestSucess(response, "payBond");
                }
            });
            // Stops here so the order request below is not sent as well.
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("paymentId", PAYMENT_BALANCE);
        // The activity was given to the presenter as its listener in createPresenter, so the
        // answer comes back to onRequestSucess, onError or onOver below.
        presenter.requestOrderPayNetwork("requestOrderPayNetwork", map);
    }

    @Override
    public void onRequestSucess(String response, String interfaceType) {
        loadingDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Here code is read with optInt, so the string "1" and the number 1 both pass. A
            // missing code gives 0 and takes the failure branch.
            if (jsonObject.optInt("code") == 1) {
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
                finish();
            } else {
                // Only a code-1 answer sets a result. On any other code the page stays open for
                // another try.
                Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // On a body that cannot be parsed the dialog is already dismissed and nothing is shown
            // to the user.
            LogUtils.e("requestOrderPayNetwork", response);
        }
    }

    @Override
    public void onError(String result) {
        loadingDialog.dismiss();
        Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOver() {
        loadingDialog.dismiss();
    }
}
