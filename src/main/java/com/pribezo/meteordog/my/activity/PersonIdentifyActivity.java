/*
 * Shows the signed-in user's identity details read from UserInfoCache: the real name and a masked
 * card number. When the launching intent says images exist, it also shows blurred front and back
 * card photos, loaded from a fixed URL prefix plus the stored image paths.
 * parseArgumentsFromIntent sets the image area's visibility and records the choice in hasIdentify.
 * initData reads that flag, so the intent must be parsed before initData for the photos to load.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.LogUtils;

public class PersonIdentifyActivity extends BaseActivity {
    /**
     * Set from the boolean extra "hasIdImg", and false when that extra is absent.
     */
    private boolean hasIdentify;
    @BindView(R.id.common_title_text)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cardnum)
    TextView cardnum;
    @BindView(R.id.frontImg)
    ImageView frontImg;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.idcard_img_tv)
    TextView idcard_img_tv;
    @BindView(R.id.img_rela)
    RelativeLayout img_rela;

    @Override
    public String getTalkingTitle() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_identify;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        hasIdentify = argIntent.getBooleanExtra("hasIdImg", false);
        if (hasIdentify) {
            img_rela.setVisibility(View.VISIBLE);
            idcard_img_tv.setVisibility(View.VISIBLE);
        } else {
            img_rela.setVisibility(View.GONE);
            idcard_img_tv.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        UserInfoBean.DataBean dataBean = UserInfoCache.getUserInfoCache(this).dataBean;
        title.setText("身份证信息");
        name.setText(dataBean.getRealname());
        String idcard = dataBean.getIdentityCard();
        // Keeps the first three and last four characters around a fixed run of eleven asterisks.
        // For example, an 18-character number starting 110 and ending 1234 shows as
        // 110***********1234. The string needs at least four characters for these substrings to be
        // valid.
        cardnum.setText(idcard.substring(0, 3) + "***********" + idcard.substring(idcard.length() - 4, idcard.length()));
        // Photos load only when hasIdentify is true, matching the visibility chosen in
        // parseArgumentsFromIntent.
        if (hasIdentify) {
            String frontUrl = "https://oss-images.example/" + dataBean.getIdentityPositiveImg();
            String backUrl = "https://oss-images.example/" + dataBean.getIdentityReverseImg();
            LogUtils.i("iii", frontUrl + "---" + backUrl);
            ImageUtils.imageLoadBlur(this, frontUrl, 25, frontImg);
            ImageUtils.imageLoadBlur(this, backUrl, 25, backImg);
        }

    }

    @OnClick(R.id.common_back_img)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_img:
                finish();
                break;
        }
    }
}
