/*
 * The presenter owns the picture grid, the text box and saving; this activity supplies picture
 * uploads. Tapping the add cell opens the album and the picked file's path goes to UploadPicture.
 * When the upload succeeds, its object key is handed to the presenter, which puts it in the grid.
 * Delete taps go straight to the presenter by position, and the only success callback is the save
 * reply, which closes the screen.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.adapter.CertificateAdapter;
import com.pribezo.meteordog.my.presenter.CertificatePresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.CameraUtil;
import com.pribezo.meteordog.utils.HandlePhotoUtil;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Vokuploadutil.UploadPicture;

/**
 * 证书 (from 个人资料): the certificate's text and pictures (certificate/certificateInfo); a picture
 * from the album is uploaded under "images/certificate/" and its key joins the grid; saving sends
 * them to certificate/certificateCreate and closes the screen.
 */
public class CertificateActivity extends BaseActivity<CertificatePresenter> implements CallBackListener<Object>,
        CertificateAdapter.OnItemClickListerner {

    private UploadPicture uploadPicture;

    @Override
    protected CertificatePresenter createPresenter() {
        return new CertificatePresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certificate;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.upLoadData();
            }
        });
        loadingDialog = new LoadingDialog(this);
        // The activity is passed both as context and as the grid's add and delete listener; the
        // loading dialog is shared with the presenter.
        presenter.initRecycleView(this, (RecyclerView) findViewById(R.id.certificate_recycle), this, loadingDialog);
        // The presenter gets the text box so the fetched certificate text can be written into it.
        presenter.getCertificate((EditText) findViewById(R.id.certificate_edt));
        uploadPicture = new UploadPicture(this);
        uploadPicture.loadSuccess(new UploadPicture.UploadPicSuccess() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                // Upload results are posted to the UI thread before touching the grid or showing a
                // toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the storage key is kept, not the local path.
                        presenter.addPicture(request.getObjectKey());
                    }
                });
            }

            @Override
            public void onFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(CertificateActivity.this, "图片上传失败，请重试");
                    }
                });
            }
        });
    }

    @Override
    public void onAddClick() {
        new CameraUtil(this).album();
    }

    @Override
    public void onDeleteClick(int position) {
        presenter.deleteItem(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 with RESULT_OK gives a path; a cancelled pick or any other result
        // leaves it null and nothing is uploaded.
        String path = requestCode == 4 && resultCode == RESULT_OK ? HandlePhotoUtil.getPicPath(data, this) : null;
        if (!TextUtils.isEmpty(path)) {
            uploadPicture.upLoad(path, "images/certificate/");
        }
    }

    @Override
    public void onRequestSucess(Object result) {
        // Any success reply here counts as a finished save.
        ToastUtil.showToast(this, "保存成功");
        finish();
    }

    @Override
    public void onError(String type) {
        // Errors keep the screen open so the user can retry the save.
        ToastUtil.showToast(this, type);
    }

    @Override
    public void onOver() {
    }

    @Override
    public String getTalkingTitle() {
        return "证书页面";
    }
}
