/*
 * Collects a real name and an ID card number, checks them on the device, and sends both as one
 * JSON string through MyPresenter. The reply comes back through the IView callbacks success and
 * failed, and the loading dialog shown before the request is dismissed in each of them. A reply
 * opens VerifyOverResultActivity for a result, passing on the reply's success flag. MyPresenter is
 * attached in initData and detached in onDestroy, so the request can only be made between those
 * two calls.
 */
package com.pribezo.meteordog.FaceVerify;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.bean.CreateResult;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.presenters.MyPresenter;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.IView;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证：填写真实姓名和身份证号提交（user/auth），结果在 VerifyOverResultActivity 显示。
 * That page answers 10 on success (this screen then closes) and 11 to try again.
 */
public class IDCardVerifyActivity extends BaseActivity implements IView, View.OnClickListener {

    /**
     * Request code for the result page; onActivityResult acts only on replies that carry it.
     */
    private static final int REQUEST_RESULT = 1;

    private EditText nameEt;
    private EditText idCardEt;
    private MyPresenter myPresenter;

    @Override
    protected BasePresenter createPresenter() {
        // No base presenter is supplied; MyPresenter is created and attached by hand in initData
        // instead.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_idcard_verify;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        nameEt = (EditText) findViewById(R.id.verify_name_et);
        idCardEt = (EditText) findViewById(R.id.verify_idcard_et);
        findViewById(R.id.common_back_img).setOnClickListener(this);
        findViewById(R.id.verify_submit_tv).setOnClickListener(this);
        // Created here, before any click can reach onClick, which shows it.
        loadingDialog = new LoadingDialog(this);
        myPresenter = new MyPresenter();
        // Must run before commitVerifyInfo, which the submit click triggers.
        myPresenter.AttachView(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.verify_submit_tv:
                // Both values are trimmed first, so a field holding only spaces counts as empty in
                // the check below.
                String name = nameEt.getText().toString().trim();
                String idCard = idCardEt.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
                    Toast.makeText(this, "请填写姓名和身份证号", Toast.LENGTH_SHORT).show();
                } else if (!Utils.isLegalName(name)) {
                    Toast.makeText(this, "请输入正确的姓名", Toast.LENGTH_SHORT).show();
                } else {
                    // The body is one JSON object with realname and identityCard keys, for example
                    // {"realname":"<name>","identityCard":"<number>"}.
                    Map<String, String> map = new HashMap<>();
                    map.put("realname", name);
                    map.put("identityCard", idCard);
                    loadingDialog.show();
                    myPresenter.commitVerifyInfo(JSON.toJSONString(map));
                }
                break;
        }
    }

    @Override
    public void success(Object result) {
        loadingDialog.dismiss();
        Intent intent = new Intent(this, VerifyOverResultActivity.class);
        // success is also reached when verification is refused; the refusal arrives as
        // CreateResult.isSuccess() false and is handed on in the isSuccess extra.
        intent.putExtra("isSuccess", ((CreateResult) result).isSuccess());
        startActivityForResult(intent, REQUEST_RESULT);
    }

    @Override
    public void failed(String e) {
        loadingDialog.dismiss();
        // The error text in e is not shown; the user always sees the same message.
        Toast.makeText(this, "认证失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 closes the form. Code 11, or backing out of the result page, leaves
        // the form open with its inputs for another try.
        if (requestCode == REQUEST_RESULT && resultCode == 10) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super, pairing the AttachView call made in initData.
        myPresenter.DetechView();
    }

    @Override
    public String getTalkingTitle() {
        return "实名认证页面";
    }
}
