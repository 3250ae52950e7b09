/*
 * Collects free-text feedback and sends it through FeedBackPresenter, with this screen as both the
 * presenter's context and the listener of the answer. A success thanks the user and closes the
 * screen. A failure shows a toast and leaves the text in place for another try.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.FeedBackPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.ToastUtil;

/**
 * 意见反馈 (from the my page): the text goes to feedback/add (FeedBackPresenter shows a dialog when
 * it is empty); the screen closes on the answer.
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements CallBackListener<Object>, View.OnClickListener {

    private EditText edit;

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        edit = (EditText) findViewById(R.id.feed_back_edt);
        findViewById(R.id.common_back_img).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        // Gives the presenter a context before any submit can run.
        presenter.setContext(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back_img) {
            finish();
        } else {
            // Any click other than back is the submit button, since only these two views get this
            // listener; the empty second argument is passed as is.
            presenter.submitFeedBack(edit.getText().toString(), "", this);
        }
    }

    @Override
    public void onRequestSucess(Object result) {
        ToastUtil.showToast(this, "感谢您的反馈");
        // Only a success closes the screen, so the typed text survives a failed request.
        finish();
    }

    @Override
    public void onError(String type) {
        ToastUtil.showToast(this, "请求失败");
    }

    @Override
    public void onOver() {
    }

    @Override
    public String getTalkingTitle() {
        return "意见反馈页面";
    }
}
