/*
 * Lets the user report a service or a demand. initData shows the loading dialog and asks the
 * presenter for the report categories, and the reply turns each category into a radio button.
 * Submitting reads the checked id, builds a TipOffEnquiries with the business id, type and trimmed
 * text, and sends it. Both replies arrive at onRequestSucess, told apart by the tag passed with
 * each request.
 */
package com.pribezo.meteordog.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.sellServiceModule.bean.TipOffEnquiries;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 举报一个服务或需求（extras "businessId"、"businessType"）：从服务器给的原因里选一个，可加说明，提交。
 */
public class TipOffActivity extends BaseActivity<GetNetWorkDataPresenter> implements NetCallBackListener, View.OnClickListener {

    /**
     * Tags passed with each request and compared in onRequestSucess to tell the category list
     * reply from the submit reply.
     */
    private static final String CATEGORY = "requestReportCategoryListNetwork";
    private static final String SUBMIT = "requestSubmitNetwork";

    private String businessId;
    private int businessType;
    private RadioGroup reasonGroup;
    private EditText contentEt;

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tip_off;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        businessId = argIntent.getStringExtra("businessId");
        // A missing extra defaults to 1, which the title shows as a service; any other value shows
        // as a demand.
        businessType = argIntent.getIntExtra("businessType", 1);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title_text)).setText(businessType == 1 ? "举报服务" : "举报需求");
        reasonGroup = (RadioGroup) findViewById(R.id.tip_off_reason_group);
        contentEt = (EditText) findViewById(R.id.tip_off_content_et);
        findViewById(R.id.common_back_img).setOnClickListener(this);
        findViewById(R.id.tip_off_submit_tv).setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
        // Shown while the reasons load; onRequestSucess, onError and onOver each dismiss it.
        loadingDialog.show();
        presenter.requestReportCategoryListNetwork(CATEGORY);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.tip_off_submit_tv:
                // Each reason button carries its category id as its view id.
                int checked = reasonGroup.getCheckedRadioButtonId();
                // -1 means no button is checked, which includes the case where the reasons failed
                // to load and the group is empty.
                if (checked == -1) {
                    Toast.makeText(this, "请选择举报原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                TipOffEnquiries enquiries = new TipOffEnquiries();
                enquiries.setBusinessId(businessId);
                enquiries.setBusinessType(businessType);
                enquiries.setReportCategoryId(checked);
                // Trimmed, so input of only spaces is sent as an empty string; no text is
                // required.
                enquiries.setContent(contentEt.getText().toString().trim());
                loadingDialog.show();
                presenter.requestSubmitNetwork(SUBMIT, enquiries);
                break;
        }
    }

    @Override
    public void onRequestSucess(String response, String interfaceType) {
        loadingDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (CATEGORY.equals(interfaceType)) {
                JSONArray data = jsonObject.optJSONArray("data");
                // A missing or non-array data gives null and adds no buttons.
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject category = data.getJSONObject(i);
                    RadioButton button = new RadioButton(this);
                    // getInt throws when an entry has no id; the catch below then drops that entry
                    // and every later one, and keeps the buttons already added.
                    button.setId(category.getInt("id"));
                    button.setText(category.optString("name"));
                    reasonGroup.addView(button);
                }
            } else if (jsonObject.optInt("code") == 1) {
                Toast.makeText(this, "举报成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String result) {
        loadingDialog.dismiss();
    }

    @Override
    public void onOver() {
        loadingDialog.dismiss();
    }

    @Override
    public String getTalkingTitle() {
        return "举报页面";
    }
}
