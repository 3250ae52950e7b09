/*
 * Collects the profile fields and sends them in one request. initData fills the form from the
 * cached user and registers the upload callback. A tapped avatar goes through camera or album,
 * then onActivityResult, then UploadPicture, whose callback stores the new object key in
 * avatarKey. Submit hands the views, the sex code, avatarKey and the last known location to
 * PerfectInformationPresenter, and onRequestSucess checks the reply's code before copying the form
 * into UserInfoCache. avatarKey is the state that the initial load, the upload callback, submit
 * and the success path all share.
 */
package com.pribezo.meteordog.my.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.limxing.library.OnConfirmeListener;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.adapter.PerfectInformationPresenter;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.CameraUtil;
import com.pribezo.meteordog.utils.CheckComappPermission;
import com.pribezo.meteordog.utils.HandlePhotoUtil;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.utils.Vokuploadutil.UploadPicture;

/**
 * 完善信息: opened by UserInfoUtils.SkipToPerfectInformation before publishing when the profile
 * lacks a nickname. Avatar (uploaded under "images/user/", its key is sent), nickname, sex and
 * birthday, with the current location, go to user/info; on success the cached user takes them
 * and the screen closes.
 */
public class PerfectInformationActivity extends BaseActivity<PerfectInformationPresenter>
        implements CallBackListener<String>, View.OnClickListener, OnConfirmeListener {

    private ImageView avatarImg;
    private EditText nickNameEdt;
    private TextView birthdayText;
    private RadioGroup sexGroup;
    private CameraUtil cameraUtil;
    private UploadPicture uploadPicture;
    private BottomTabPopWindow picWindow;
    /**
     * Object key of the avatar: it starts as the cached one, is replaced after each successful
     * upload and is sent on submit; empty means no avatar.
     */
    private String avatarKey;

    @Override
    protected PerfectInformationPresenter createPresenter() {
        return new PerfectInformationPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        avatarImg = (ImageView) findViewById(R.id.perfect_avatar_img);
        nickNameEdt = (EditText) findViewById(R.id.perfect_nickname_edt);
        birthdayText = (TextView) findViewById(R.id.perfect_birthday_text);
        sexGroup = (RadioGroup) findViewById(R.id.perfect_sex_group);
        presenter.addListener(nickNameEdt, (ImageView) findViewById(R.id.perfect_nickname_edit_img));
        presenter.setOnTouchListener(nickNameEdt);
        findViewById(R.id.common_back_img).setOnClickListener(this);
        avatarImg.setOnClickListener(this);
        birthdayText.setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);

        UserInfoBean.DataBean user = UserInfoCache.getUserInfoCache(this).getDataBean();
        // With no cached user the form stays blank and avatarKey stays null, so submit reports
        // that there is no avatar.
        if (user != null) {
            avatarKey = user.getAvatarUrl();
            if (!TextUtils.isEmpty(avatarKey)) {
                ImageUtils.getInatances().loadCircle(this, "https://media.example/" + avatarKey, avatarImg);
            }
            nickNameEdt.setText(user.getNickname());
            birthdayText.setText(user.getBirthday());
            // Sex is kept as a string; only "2" selects 女, and any other value, null or empty
            // included, selects 男, the same 1/2 mapping that checkedSex uses.
            sexGroup.check("2".equals(user.getSex()) ? R.id.perfect_sex_women : R.id.perfect_sex_man);
        }

        cameraUtil = new CameraUtil(this);
        uploadPicture = new UploadPicture(this);
        // The callback is registered once here, before any upload can start from onActivityResult.
        uploadPicture.loadSuccess(new UploadPicture.UploadPicSuccess() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                // runOnUiThread moves the view work to the main thread, so it works whichever
                // thread the upload reports on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The key is read from the request, so it is the same key that is shown
                        // here and later sent with submit.
                        avatarKey = request.getObjectKey();
                        ImageUtils.getInatances().loadCircle(context, "https://media.example/" + avatarKey, avatarImg);
                    }
                });
            }

            @Override
            public void onFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, "头像上传失败");
                    }
                });
            }
        });
    }

    @Override
    public String getTalkingTitle() {
        return "完善信息页面";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.perfect_avatar_img:
                choosePic(view);
                break;
            case R.id.perfect_birthday_text:
                // The dialog opens at the date already shown; the chosen date comes back in
                // result().
                Utils.showAlertDialog(this, String.valueOf(birthdayText.getText()), this);
                break;
            case R.id.submit:
                // Without a location fix both coordinates go out as 0 (lat 0, lon 0) instead of
                // blocking the submit.
                double lat = SystemContant.bdLocation == null ? 0 : SystemContant.bdLocation.getLatitude();
                double lon = SystemContant.bdLocation == null ? 0 : SystemContant.bdLocation.getLongitude();
                // The presenter receives the views rather than their text, plus a flag telling
                // whether avatarKey holds a key.
                presenter.perfectInformation(this, TokenCache.getLoginCache(this).getToken(), nickNameEdt, checkedSex(),
                        birthdayText, avatarKey, !TextUtils.isEmpty(avatarKey), lat, lon);
                break;
        }
    }

    /**
     * 1 男, 2 女.
     */
    private int checkedSex() {
        // Every state except 女, including no check at all (-1), maps to 1, so the value is always
        // 1 or 2.
        return sexGroup.getCheckedRadioButtonId() == R.id.perfect_sex_women ? 2 : 1;
    }

    /**
     * 拍照 (request code 0) or 相册 (request code 4), as CameraUtil starts them.
     */
    private void choosePic(View view) {
        // A new window is built on each tap; picWindow keeps the latest one so that the item
        // listener can dismiss it.
        picWindow = new BottomTabPopWindow(this, new String[]{"拍照", "相册"}, new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                if (postion == 0) {
                    // Taking a photo needs both storage read and camera permission; if either
                    // check fails the method returns before dismiss, and the window stays open.
                    if (!CheckComappPermission.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || !CheckComappPermission.checkPermission(context, Manifest.permission.CAMERA)) {
                        return;
                    }
                    cameraUtil.Photograph();
                } else {
                    cameraUtil.album();
                }
                picWindow.dismiss();
            }
        });
        picWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot or pick ends here, and avatarKey stays as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 0 reads the path CameraUtil stored the photo at, and code 4 resolves the
        // album item from data; any other code gives null and nothing is uploaded.
        String path = requestCode == 0 ? CameraUtil.cameraPath
                : requestCode == 4 ? HandlePhotoUtil.getPicPath(data, this) : null;
        if (!TextUtils.isEmpty(path)) {
            uploadPicture.upLoad(path, "images/user/");
        }
    }

    @Override
    public void result(String birthday) {
        // A date after today is refused by Utils.chargeBirthday, and the earlier text stays.
        if (Utils.chargeBirthday(birthday)) {
            birthdayText.setText(birthday);
        } else {
            ToastUtil.showToast(this, "出生日期不能大于当前日期");
        }
    }

    @Override
    public void onRequestSucess(String result) {
        JSONObject json = JSON.parseObject(result);
        // A null parse shows a generic failure and a code other than 1 shows the server's msg; in
        // both cases the cache is untouched and the screen stays open.
        if (json == null || json.getIntValue("code") != 1) {
            ToastUtil.showToast(this, json == null ? "请求失败" : json.getString("msg"));
            return;
        }
        UserInfoCache cache = UserInfoCache.getUserInfoCache(this);
        UserInfoBean.DataBean user = cache.getDataBean();
        if (user != null) {
            // Values are read from the form when the reply arrives, and age is derived from the
            // same birthday string by Utils.getAge, so the two agree in the cache.
            String birthday = String.valueOf(birthdayText.getText());
            user.setNickname(String.valueOf(nickNameEdt.getText()));
            user.setAvatarUrl(avatarKey);
            user.setSex(String.valueOf(checkedSex()));
            user.setBirthday(birthday);
            user.setAge(Utils.getAge(birthday));
            // save() is called once, after all the setters, so a single write covers every changed
            // field.
            cache.save();
        }
        ToastUtil.showToast(this, "个人信息已完善");
        finish();
    }

    @Override
    public void onError(String type) {
        ToastUtil.showToast(this, "请求失败");
    }

    @Override
    public void onOver() {
    }
}
