/*
 * Both presenter calls report back through onRequestSucess, which tells the detail reply from the
 * save reply by the type of its data; errors and the end of a request are ignored.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.bean.ImSettingDetailBean;
import com.pribezo.meteordog.my.presenter.AttentionNewsPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;

/**
 * 私信模板 (from the my page): the user's chat reply template, read from im/detail and saved
 * through im/add_user_im_template; AttentionNewsPresenter's dialog tells it is saved and closes.
 */
public class AttentionNewsActivity extends BaseActivity<AttentionNewsPresenter> implements CallBackListener<BaseBean<?>>, View.OnClickListener {

    private EditText edit;

    @Override
    protected AttentionNewsPresenter createPresenter() {
        return new AttentionNewsPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attention_news;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        edit = (EditText) findViewById(R.id.attention_news_edt);
        findViewById(R.id.common_back_img).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        // Fetching the saved template here fills the edit box once the reply arrives, so the user
        // edits the current text.
        presenter.doNetWorkGetDetail();
    }

    @Override
    public void onClick(View v) {
        // Only the back image and the submit button have this listener, so any other id means
        // submit.
        if (v.getId() == R.id.common_back_img) {
            finish();
        } else {
            presenter.doNetWork(edit.getText().toString());
        }
    }

    @Override
    public void onRequestSucess(BaseBean<?> result) {
        // A reply whose data is the template detail fills the box. Any other successful reply is
        // treated as the save reply and shows the presenter's dialog. A reply that is not
        // successful does nothing.
        if (result.getData() instanceof ImSettingDetailBean) {
            edit.setText(((ImSettingDetailBean) result.getData()).getMsg());
        } else if (result.isSuccess()) {
            presenter.submitShowDialog(this);
        }
    }

    @Override
    public void onError(String type) {
    }

    @Override
    public void onOver() {
    }

    @Override
    public String getTalkingTitle() {
        return "私信模板页面";
    }
}
