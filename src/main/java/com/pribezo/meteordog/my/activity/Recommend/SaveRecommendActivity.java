/*
 * Three pieces of state decide what save sends: serviceId, which is -1 until a service is chosen,
 * picPath with its remote flag, and mediaId. Choosing a service clears the picture and asks
 * SaveRecommendMode for any saved one, which arrives in getPicpath; a gallery pick replaces it
 * with a local path. Save passes everything to SaveRecommendMode.httpAliyun, whose saveSuccess
 * callback starts the presenter's recommend request, and the presenter's success closes the
 * screen.
 */
package com.pribezo.meteordog.my.activity.Recommend;

import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.RecommendPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.HandlePhotoUtil;
import com.pribezo.meteordog.utils.ImageUtils;

/**
 * 添加推荐：选一个自己的服务和一张推荐图片，保存图片后把该服务设为推荐。
 */
public class SaveRecommendActivity extends BaseActivity<RecommendPresenter> implements CallBackListener<Object>,
        View.OnClickListener, SaveRecommendMode.InitSaveRecommendListener {

    private static final int REQUEST_SERVICE = 1;
    private static final int REQUEST_PIC = 2;

    private TextView serviceTv;
    private ImageView picIv;
    /**
     * -1 means no service has been chosen; save refuses until onActivityResult sets an id.
     */
    private long serviceId = -1;
    /**
     * The picture to save: an object key already on the server (remote) or a local file path.
     */
    private String picPath;
    /**
     * True when picPath came from getPicpath, false after a gallery pick.
     */
    private boolean remote;
    /**
     * Id of the picture record already saved for the service, 0 when there is none.
     */
    private long mediaId;

    @Override
    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_save_recommend;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title_text)).setText("添加推荐");
        serviceTv = (TextView) findViewById(R.id.save_recommend_service_tv);
        picIv = (ImageView) findViewById(R.id.save_recommend_pic_iv);
        findViewById(R.id.common_back_img).setOnClickListener(this);
        serviceTv.setOnClickListener(this);
        picIv.setOnClickListener(this);
        findViewById(R.id.save_recommend_save_tv).setOnClickListener(this);
        // Registers this activity as SaveRecommendMode's listener, so getPicpath and saveSuccess
        // reach this screen.
        SaveRecommendMode.initListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.save_recommend_service_tv:
                Intent intent = new Intent(this, RecommendSelectedActivity.class);
                intent.putExtra("save", "save");
                startActivityForResult(intent, REQUEST_SERVICE);
                break;
            case R.id.save_recommend_pic_iv:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PIC);
                break;
            case R.id.save_recommend_save_tv:
                // The checks run in order, service first and then picture, so with neither chosen
                // the user sees only the service message.
                if (serviceId == -1) {
                    Toast.makeText(this, "请选择服务", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(picPath)) {
                    Toast.makeText(this, "请选择推荐图片", Toast.LENGTH_SHORT).show();
                } else {
                    SaveRecommendMode.httpAliyun(picPath, this, serviceId, mediaId, remote);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SERVICE && resultCode == 1 && data != null) {
            // RecommendSelectedActivity answers code 1 with the service id and title.
            serviceId = Long.parseLong(data.getStringExtra("id"));
            // The id arrives as a string extra and is parsed to a long, so "42" becomes 42.
            serviceTv.setText(data.getStringExtra("title"));
            // The earlier picture belonged to the old service, so it is dropped and mediaId goes
            // back to 0 before initHttp looks up the new service's picture.
            picPath = null;
            mediaId = 0;
            picIv.setImageResource(R.drawable.recommend_pic);
            SaveRecommendMode.initHttp(serviceId);
        } else if (requestCode == REQUEST_PIC && resultCode == RESULT_OK) {
            String path = HandlePhotoUtil.getPicPath(data, this);
            // A null path leaves the earlier picture and the remote flag as they were.
            if (path != null) {
                picPath = path;
                // A gallery pick counts as a local file even when a saved picture was shown, and
                // mediaId is kept, so the save still refers to the existing record.
                remote = false;
                ImageUtils.getInatances().imageLoad(this, path, picIv);
            }
        }
    }

    /**
     * The picture already saved for the chosen service.
     */
    @Override
    public void getPicpath(String path, long id) {
        picPath = path;
        mediaId = id;
        remote = true;
        // Remote keys are shown behind the statics host prefix, while local paths are loaded as
        // they are.
        ImageUtils.getInatances().imageLoad(this, "https://statics.example/" + path, picIv);
    }

    @Override
    public void saveSuccess() {
        // Second step of saving: the picture has been saved, and now the presenter's request with
        // 1 and the service id marks the service as recommended.
        presenter.doNetWork(1, serviceId);
    }

    /**
     * The service is now recommended.
     */
    @Override
    public void onRequestSucess(Object result) {
        finish();
    }

    @Override
    public void onError(String type) {
    }

    @Override
    public void onOver() {
    }

    @Override
    public String getTalkingTitle() {
        return "添加推荐";
    }
}
