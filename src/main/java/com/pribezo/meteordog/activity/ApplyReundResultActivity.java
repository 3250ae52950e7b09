/*
 * Shows the result after a refund request is filed and closes on either of its two buttons. It
 * needs no presenter and reads nothing from its intent.
 */
package com.pribezo.meteordog.activity;

import android.content.Intent;
import android.view.View;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;

/**
 * 退款申请结果：申请已提交，等待对方处理。
 */
public class ApplyReundResultActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        // Null is allowed, as the base class detaches the presenter only when it is not null.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_reund_result;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        // One listener serves both the back image and the finish text; setting it here replaces
        // the back-key handler the base class put on the back image.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.common_back_img).setOnClickListener(close);
        findViewById(R.id.apply_result_finish_tv).setOnClickListener(close);
    }

    @Override
    public String getTalkingTitle() {
        return "退款申请结果";
    }
}
