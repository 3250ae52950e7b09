/*
 * Shows the user's profile rows and routes each tap to its editor. In onResume the rows are filled
 * from UserInfoCache, so edits made on the other screens show on return. Tags and the introduction
 * are fetched by the presenter straight into their TextViews. Gender and birthday are changed
 * through the presenter, which gets the row's TextView. The other rows open their own activities.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.PersonalInfoPresenter;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;

/**
 * 个人资料 (from the my page): nickname, gender and birthday (saved through user/info by
 * PersonalInfoPresenter), tags and the introduction (resume type 4), each row opening its editor;
 * interests and certificates. The rows are read again each time the screen shows.
 */
public class InfoCenterActivity extends BaseActivity<PersonalInfoPresenter> implements CallBackListener<String>, View.OnClickListener {

    /**
     * The rows filled in onResume; gender, birthday, tags and intro are also handed to the
     * presenter, which writes into them.
     */
    private TextView nickname, gender, birthday, tags, intro;

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_info_center_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        nickname = (TextView) findViewById(R.id.info_nickname);
        gender = (TextView) findViewById(R.id.info_gender);
        birthday = (TextView) findViewById(R.id.info_birthday);
        tags = (TextView) findViewById(R.id.info_tags);
        intro = (TextView) findViewById(R.id.info_intro);
        // All eight views share this activity as their listener, and onClick tells them apart by
        // id.
        for (int id : new int[]{R.id.common_back_img, R.id.info_nickname, R.id.info_gender, R.id.info_birthday,
                R.id.info_tags, R.id.info_intro, R.id.info_interest, R.id.info_certificate}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfoCache cache = UserInfoCache.getUserInfoCache(this);
        UserInfoBean.DataBean user = cache.getDataBean();
        // The presenter gets the cache and the user before the rows are filled.
        presenter.initView(cache, user);
        nickname.setText(user.getNickname());
        // Sex "1" reads as 男 and "2" as 女; any other value leaves the row blank.
        gender.setText("1".equals(user.getSex()) ? "男" : "2".equals(user.getSex()) ? "女" : "");
        birthday.setText(user.getBirthday());
        // Tags are fetched by the user's id into the tags row, with this activity as listener.
        presenter.getUserLable(user.getId(), tags, this);
        presenter.getResumeList(intro);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.info_nickname:
                startActivity(new Intent(this, NickNameActivity.class));
                break;
            case R.id.info_gender:
                presenter.showGender(this, gender);
                break;
            case R.id.info_birthday:
                presenter.showBirthday(this, birthday);
                break;
            case R.id.info_tags:
                startActivity(new Intent(this, LableActivity.class));
                break;
            case R.id.info_intro:
                // resumeType 4 opens InformationActivity on the introduction section.
                startActivity(new Intent(this, InformationActivity.class).putExtra("resumeType", 4));
                break;
            case R.id.info_interest:
                startActivity(new Intent(this, InterestActivity.class));
                break;
            case R.id.info_certificate:
                startActivity(new Intent(this, CertificateActivity.class));
                break;
        }
    }

    @Override
    public String getTalkingTitle() {
        return "个人资料页面";
    }

    @Override
    public void onRequestSucess(String result) {
    }

    @Override
    public void onError(String type) {
    }

    @Override
    public void onOver() {
    }
}
