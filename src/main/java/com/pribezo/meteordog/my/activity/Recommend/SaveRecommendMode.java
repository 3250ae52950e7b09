/*
 * Saves a recommendation picture for a business id and loads the picture already saved. httpAliyun
 * either uploads a local file to OSS first or uses the given path directly. Both branches end in
 * saveHttp, which posts the id, media key and type to the API. initHttp asks the API for the
 * existing picture. Results reach one static listener shared by all callers, so initListener must
 * be called before a save or load succeeds, and each call replaces the earlier listener.
 */
package com.pribezo.meteordog.my.activity.Recommend;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pribezo.meteordog.my.bean.InitSaveRecommendBean;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Vokuploadutil.UploadPicture;

import rx.Subscriber;

public class SaveRecommendMode {

    /**
     * saveHttp and initHttp invoke this on success without checking it for null.
     */
    private static InitSaveRecommendListener InitSaveRecommendListener;

    /**
     * When wifi is false, the file at path is uploaded under "images/service/" and the resulting
     * object key is saved; a failed upload is told to the user. When it is true, path is saved
     * unchanged.
     */
    public static void httpAliyun(String path, Context context, final long id, final long type, boolean wifi) {

        if (!wifi) {
            /*******oss url存储*******/
            UploadPicture uploadPicture = new UploadPicture(context);
            uploadPicture.upLoad(path, "images/service/");
            uploadPicture.loadSuccess(new UploadPicture.UploadPicSuccess() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    //准备bean
                    SaveUploadBean uploadBean = new SaveUploadBean();
                    uploadBean.setBusinessId(id);
                    // In this branch the saved media URL is the OSS object key returned with the
                    // request, not the local path.
                    uploadBean.setMediaUrl(request.getObjectKey());
                    LogUtils.i("---", "onsuccess--" + request.getObjectKey());
                    saveHttp(uploadBean, type);
                }

                @Override
                public void onFail(PutObjectRequest request,
                                   ClientException clientException,
                                   ServiceException serviceException) {
                    // Posting to the main looper shows the toast on the UI thread, whichever
                    // thread reports the failure.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.toastLong("图片上传失败，请重试");
                        }
                    });
                }
            });

        } else {
            SaveUploadBean uploadBean = new SaveUploadBean();
            uploadBean.setBusinessId(id);
            // Without an upload, the path itself is saved as the media URL.
            uploadBean.setMediaUrl(path);
            saveHttp(uploadBean, type);
        }


    }

    /**
     * Posts the bean together with type. A successful reply shows a toast and calls saveSuccess;
     * a refused or failed request only tells the user.
     */
    public static void saveHttp(SaveUploadBean uploadBean, long type) {

        HttpPresenterUtil.http(
                HttpPresenterUtil.mApiService.saveRecommendPic(uploadBean, type),
                new Subscriber<SaveRecommendPicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastLong("网络异常，请稍后再试");
                    }

                    @Override
                    public void onNext(SaveRecommendPicBean saveRecommendPicBean) {
                        // A null reply produces neither a toast nor a listener call.
                        if (saveRecommendPicBean != null) {
                            // A refused save shows the server's message and returns before
                            // saveSuccess is called.
                            if (!saveRecommendPicBean.isSuccess()) {
                                ToastUtil.toastLong(saveRecommendPicBean.getMsg());
                                return;
                            }
                            ToastUtil.toastLong("保存成功");
                            InitSaveRecommendListener.saveSuccess();
                        }
                    }
                });


    }

    public static void initListener(InitSaveRecommendListener listener) {
        InitSaveRecommendListener = listener;
    }

    public static void initHttp(long id) {

        // Errors and empty or unsuccessful replies produce no callback and no toast, so the
        // listener hears only about pictures that were found.
        HttpPresenterUtil.http(
                HttpPresenterUtil.mApiService.initSaverecommend(id),

                new Subscriber<InitSaveRecommendBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(InitSaveRecommendBean initSaveRecommendBean) {

                        if (initSaveRecommendBean != null && initSaveRecommendBean.isSuccess()) {
                            if (initSaveRecommendBean.getData() != null) {
                                // Passes the stored media URL together with the id from the reply
                                // data, not the id argument that was queried.
                                InitSaveRecommendListener.getPicpath(
                                        initSaveRecommendBean.getData().getMediaUrl(),
                                        initSaveRecommendBean.getData().getId());
                            }
                        }

                    }
                }

        );

    }

    /**
     * getPicpath is called for a loaded picture, and saveSuccess after a confirmed save.
     */
    public interface InitSaveRecommendListener {
        void getPicpath(String path, long id);

        void saveSuccess();
    }
}
