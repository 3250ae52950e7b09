/*
 * Collects a company's details from a form and checks five required fields in a fixed order. Once
 * all five are non-empty, it shows a loading dialog and passes a MerchantSubmitBean to the
 * presenter. The presenter answers through the CallBackListener methods, and each of them
 * dismisses the dialog. Only a response whose isSuccess is true shows the confirmation toast and
 * closes the screen.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.bean.MerchantSubmitBean;
import com.pribezo.meteordog.my.presenter.MerchantEntryPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;

/**
 * The EditText fields are filled by MerchantEntryActivity$$ViewBinder and are null after unbind.
 */
public class MerchantEntryActivity extends BaseActivity<MerchantEntryPresenter> implements CallBackListener<BaseBean<String>> {
    @BindView(R.id.merchant_company_name_edit)
    EditText company_name_edit;
    @BindView(R.id.merchant_contact_edit)
    EditText contact_edit;
    @BindView(R.id.merchant_contact_phone_edit)
    EditText phone_edit;
    @BindView(R.id.merchant_daibiao_edit)
    EditText daibiao_edit;
    @BindView(R.id.merchant_ziben_edit)
    EditText ziben_edit;
    @BindView(R.id.merchant_address_edit)
    EditText address_edit;
    @BindView(R.id.merchant_yewu_edit)
    EditText yewu_edit;
    @BindView(R.id.merchant_fanwei_edit)
    EditText fanwei_edit;
    @BindView(R.id.merchant_daima_edit)
    EditText daima_edit;

    @Override
    public String getTalkingTitle() {
        return "企业入驻";
    }

    @Override
    protected MerchantEntryPresenter createPresenter() {
        return new MerchantEntryPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.merchantentry_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Only the back image and the submit button reach this method. Any other id matches no case
     * and does nothing.
     */
    @OnClick({R.id.merchant_back_iv, R.id.merchantentry_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.merchant_back_iv:
                finish();
                break;
            case R.id.merchantentry_submit:
                getdataToedit();
                break;
        }
    }

    /**
     * Validation stops at the first empty field, in this order: company name, contact, phone,
     * address, main business. For example, if both the company name and the phone are empty, only
     * the company-name prompt appears. TextUtils.isEmpty does not trim, so a field holding only
     * spaces passes.
     */
    private void getdataToedit() {
        String companyName = getStringToedit(company_name_edit);
        String contact = getStringToedit(contact_edit);
        String phoneStr = getStringToedit(phone_edit);
        getStringToedit(daibiao_edit);
        getStringToedit(ziben_edit);
        String addressStr = getStringToedit(address_edit);
        String yewuStr = getStringToedit(yewu_edit);
        getStringToedit(fanwei_edit);
        getStringToedit(daima_edit);

        if (TextUtils.isEmpty(companyName)) {
            toast("请输入公司名称");
        } else if (TextUtils.isEmpty(contact)) {
            toast("请输入联系人");
        } else if (TextUtils.isEmpty(phoneStr)) {
            toast("请输入联系人电话");
        } else if (TextUtils.isEmpty(addressStr)) {
            toast("请输入注册地址");
        } else if (TextUtils.isEmpty(yewuStr)) {
            toast("请输入主营业务");
        } else {
            MerchantSubmitBean bean = new MerchantSubmitBean();
            bean.setCompanyName(companyName);
            bean.setContact(contact);
            bean.setContactNumber(phoneStr);
            bean.setMainBusiness(yewuStr);
            bean.setOfficeAddress(addressStr);
            // A new dialog is made for each submit and stored in the inherited loadingDialog
            // field, which dismissloaddialog reads when the presenter answers.
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            presenter.submit(bean);
        }
    }

    @Override
    public void onRequestSucess(BaseBean<String> token) {
        dismissloaddialog();
        // If isSuccess is false, the dialog is still dismissed, but the screen stays open and no
        // message is shown.
        if (token.isSuccess()) {
            toast("信息提交成功，运营人员将在1-3个工作日内与您联系");
            finish();
        }
    }

    @Override
    public void onError(String type) {
        dismissloaddialog();
    }

    @Override
    public void onOver() {
        dismissloaddialog();
    }

    private void dismissloaddialog() {
        // The null check covers a callback that arrives before any submit. The isShowing check
        // means a repeat call for the same request does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private String getStringToedit(EditText editText) {
        return editText.getText().toString();
    }

    private void toast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }
}
