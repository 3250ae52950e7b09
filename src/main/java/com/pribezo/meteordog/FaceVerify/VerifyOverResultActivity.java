/*
 * Shows the result of real-name verification and reports it back to the launching screen. The
 * intent's isSuccess flag picks the success or failure title, text, button label and image, and
 * whether the back image shows. On success, initData asks BindPresenter for the user's info with
 * the cached login token, and onRequestSucess stores the reply in UserInfoCache. The button
 * finishes with result 10 on success or 11 on failure, and the back image always finishes with 11.
 */
package com.pribezo.meteordog.FaceVerify;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.BindPresenter;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;

public class VerifyOverResultActivity extends BaseActivity<BindPresenter> implements CallBackListener<UserInfoBean>{

    @BindView(R.id.VerifyResultImg)
    ImageView VerifyResultImg;
    @BindView(R.id.VerifyResultTv)
    TextView  VerifyResultTv;
    @BindView(R.id.BtnNext)
    Button    VerifyResultBtn;
    @BindView(R.id.common_title_text)
    TextView title;
    @BindView(R.id.common_back_img)
    ImageView common_back_img;
    /**
     * Set only in parseArgumentsFromIntent; initData and onClick read it, so the intent must be
     * parsed before either of them runs.
     */
    private boolean isSuccess;


    @Override
    public String getTalkingTitle() {
        return "认证结果页面";
    }

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_verify_over;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // A missing extra counts as success, so starting this screen without the flag shows the
        // success layout and fetches user info.
        isSuccess = argIntent.getBooleanExtra("isSuccess",true);
        // Writes to the bound views, so binding must already have happened when this runs.
        if (isSuccess){
            title.setText("实名认证成功");
            VerifyResultTv.setText(getResources().getString(R.string.VerifySuccess));
            VerifyResultBtn.setText("确定");
            VerifyResultImg.setImageResource(R.drawable.verify_success);
            // The back image is hidden on success, which leaves the button, and result 10, as the
            // only exit from this screen.
            common_back_img.setVisibility(View.GONE);
        }else{
            title.setText("实名认证失败");
            VerifyResultTv.setText(getResources().getString(R.string.VerifyFailed));
            VerifyResultBtn.setText("重新认证");
            VerifyResultImg.setImageResource(R.drawable.verify_failed);
            common_back_img.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        if (isSuccess){
            // Only the success case refreshes user info; the reply arrives in onRequestSucess.
            presenter.getUserInfo(TokenCache.getLoginCache(this).getToken());
        }
    }

    @OnClick({R.id.BtnNext,R.id.common_back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.BtnNext:
                if (isSuccess){
                    Intent intent= new Intent();
                    // Example: a successful verification returns code 10 with an empty intent,
                    // while a failed one returns 11, the same code the back image sends.
                    setResult(10,intent);
                }else {
                    Intent intent= new Intent();
                    setResult(11,intent);
                }
                finish();
                break;
            // No break follows because this is the last case.
            case R.id.common_back_img:
                Intent intent= new Intent();
                setResult(11,intent);
                finish();
        }
    }

    @Override
    public void onError(String type) {

    }

    @Override
    public void onRequestSucess(UserInfoBean token) {
        // The parameter holds the user-info reply despite its name; its data replaces the cached
        // user record, and save persists it.
        UserInfoCache userInfoCache = UserInfoCache.getUserInfoCache(context);
        userInfoCache.setDataBean(token.getData());
        userInfoCache.save();
    }

    @Override
    public void onOver() {

    }

}
