/*
 * Handles binding or updating a bank card. It validates the form fields, sends a bind request, and
 * on success marks the cached account as having a bank card. A separate lookup fills in the bank
 * name from the card number when the number field loses focus. The isupdate flag only chooses
 * whether the success and failure toasts say "modify" or "bind".
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.bean.BindCardRequestBean;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.responseBean.AccountBean;
import com.pribezo.meteordog.my.responseBean.BindCardResponseBean;
import com.pribezo.meteordog.my.responseBean.IdentifyCardBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.AccountCache;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import rx.Subscriber;

public class BindCardPresenter extends BasePresenter<CallBackListener> {

    /**
     * Stored only by the form overload of upDataCardInfo. The request overload's toasts and cache
     * access depend on that form overload having run first.
     */
    private Context context;
    /**
     * Set through setupdatecard. It picks the toast wording and does not change the request.
     */
    private boolean isupdate;

    public BindCardPresenter(CallBackListener view) {
        super(view);
    }

    public void getCardInfo() {
        addSubscription(mApiService.getCardInfo(), new Subscriber<BindCardResponseBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("");
            }

            @Override
            public void onNext(BindCardResponseBean cardInfoBean) {
                mView.onRequestSucess(cardInfoBean);
            }
        });
    }

    /**
     * Checks run in order, and the first failure stops the chain. An empty field gives a toast
     * only, a bad name also reports onError, and a bad card number also reports onOver. Only valid
     * input shows the loading dialog and sends the request.
     */
    public void upDataCardInfo(Long id, EditText cardNum, EditText cardPeople, EditText cardBank, Context context, LoadingDialog loadingDialog) {
        this.context = context;
        String cardNumStr = String.valueOf(cardNum.getText());
        String cardNameStr = String.valueOf(cardPeople.getText());
        String cardBankStr = String.valueOf(cardBank.getText());
        if (TextUtils.isEmpty(cardBankStr) || TextUtils.isEmpty(cardNumStr) || TextUtils.isEmpty(cardNameStr)) {
            Toast.makeText(context, "请补全银行卡信息", Toast.LENGTH_SHORT).show();
        } else if (!Utils.isLegalName(cardNameStr)) {
            mView.onError("");
            Toast.makeText(context, "请输入正确的姓名", Toast.LENGTH_SHORT).show();
        } else if (!Utils.checkBankCard(cardNumStr)) {
            mView.onOver();
            Toast.makeText(context, "请输入正确卡号", Toast.LENGTH_SHORT).show();
        } else {
            loadingDialog.show();
            BindCardRequestBean requestBean = new BindCardRequestBean();
            requestBean.setAccountHolder(cardNameStr);
            requestBean.setAccountNo(cardNumStr);
            requestBean.setOpeningBank(cardBankStr);
            requestBean.setId(id);
            upDataCardInfo(requestBean);
        }
    }

    public void setupdatecard(boolean isupdate) {
        this.isupdate = isupdate;
    }

    /**
     * Sends the bind request. A success code "1" updates the cache and notifies the view; any
     * other code only shows a failure toast.
     */
    public void upDataCardInfo(BindCardRequestBean requestBean) {
        addSubscription(mApiService.bindCard(requestBean), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {
                mView.onOver();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("");
                LogUtils.e(TAG, JSON.toJSONString(e));
                Toast.makeText(context, "绑定失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(RegisteSucessBean o) {
                String code = o.getCode();
                if (TextUtils.equals("1", code)) {
                    AccountCache accountCache = AccountCache.getAccount(context);
                    AccountBean.DataBean dataBean = accountCache.getBean();
                    // If no account data is cached yet, a new DataBean is created here for the
                    // flag.
                    if (dataBean == null) {
                        dataBean = new AccountBean.DataBean();
                    }
                    dataBean.setIsBank(true);
                    accountCache.save();
                    mView.onRequestSucess("sucess");
                    if (isupdate) {
                        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (isupdate) {
                        Toast.makeText(context, "修改失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "绑定失败", Toast.LENGTH_SHORT).show();
                    }

                }
            }

        });

    }

    /**
     * Looks up the bank for the typed card number. Code 1 fills in the bank name, and any other
     * code passes the server message to onError. Exceptions, such as missing data, are swallowed
     * so the field keeps its old text.
     */
    public void chargeCard(EditText editText, final TextView bank) {
        addSubscription(mApiService.identifyCard(String.valueOf(editText.getText())), new Subscriber<IdentifyCardBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
            }

            @Override
            public void onNext(IdentifyCardBean cardBean) {
                LogUtils.e(TAG, JSON.toJSONString(cardBean));
                try {
                    if (cardBean.getCode() == 1) {
                        bank.setText(cardBean.getData().getBankName());
                    } else {
                       mView.onError(cardBean.getMsg());
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    public void setFocusListener(final EditText editText, final TextView bank) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup fires only when focus leaves a non-empty field, so it does not run
                // while the user is still typing.
                if (!hasFocus && !TextUtils.isEmpty(editText.getText())) {
                    chargeCard(editText, bank);
                }
            }
        });
    }

    /**
     * Both focus flags are switched together, so a locked field can be neither focused nor touched
     * into editing.
     */
    public void setEditable(EditText editText, boolean editeAble) {
        if (!editeAble) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        } else {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
        }
    }
}
