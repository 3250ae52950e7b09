/*
 * Starts a video upload by asking the app's server for VOD upload credentials, then handing the
 * file to UploadUtil, which does the transfer and reports to the same Handler. The constructor
 * initialises a short-video upload client and calls httpserve at once, so creating an instance
 * begins the process. A missing file or a failed credential request sends
 * UploadUtil.upload_video_fail to the handler. setparam and MyVideocallBack form a second route
 * through the short-video client, driven by the credential fields and reached through upLoadVideo.
 */
package com.pribezo.meteordog.utils.Vokuploadutil;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.pribezo.meteordog.ReleaseService.bean.StsBean;
import com.pribezo.meteordog.api.ApiRetrofit;
import com.pribezo.meteordog.api.ApiService;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.SystemContant;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class VedioUPloadutil {
    public static final int UPLOAD_VIDEO_SUCCESS = 200;
    public static final int UPLOAD_VIDEO_FAIL = 201;
    public static final int UPLOAD_VIDEO_PROGRESS = 203;
    private VODSVideoUploadClient vodsVideoUploadClient;
    /**
     * Credential fields that setparam puts into the session and that the token-expiry callback
     * passes back to the client.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expriedTime;
    Handler handler;
    Context context;

    public VedioUPloadutil(Handler handler, Context mcontext, String videopath) {
        // The client is built on the application context, not the context passed in.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(MyApplication.mContext);
        vodsVideoUploadClient.init();
        this.handler = handler;
        context = mcontext;
        // The credential request starts at once; the caller learns the outcome only through the
        // handler.
        httpserve(videopath);
    }

    /**
     * 文件上传
     *
     * @param videoPath
     */
    public void upLoadVideo(String videoPath) {

        if (vodsVideoUploadClient != null) {
            setparam(videoPath);
        }

    }

    private void setparam(String videoPath) {
        // Up to 2 retries, with 15-second connection and socket timeouts.
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder().setMaxRetryCount(2).setConnectionTimeout(15 * 1000).setSocketTimeout(15 * 1000).build();

        SvideoInfo svideoInfo = new SvideoInfo();
        svideoInfo.setTitle(new File(videoPath).getName());
        svideoInfo.setDesc("");
        svideoInfo.setCateId(1);

        // Transcoding is on. The session carries the credential fields as they stand at this call.
        VodSessionCreateInfo vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                .setVideoPath(videoPath)
                .setAccessKeyId(accessKeyId)
                .setAccessKeySecret(accessKeySecret)
                .setSecurityToken(securityToken)
                .setExpriedTime(expriedTime)
                .setIsTranscode(true)
                .setSvideoInfo(svideoInfo)
                .setVodHttpClientConfig(vodHttpClientConfig)
                .build();
        // Results go to MyVideocallBack, not to the handler.
        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new MyVideocallBack());
    }


    /**
     * If the file is missing the handler gets a failure message. On success the actual
     * upload is handed to UploadUtil.
     */
    public void httpserve(final String videopath) {
        final ApiService mApiService = ApiRetrofit.getInstance().getApiService();
        HashMap<String, String> map = new HashMap<>();
        File file = new File(videopath);

        LogUtils.i("---", "videopath--" + videopath + "---filename--" + file.getName());
        LogUtils.i("---", "file ex--" + file.exists());

        // The file is checked on the device first, so a missing file fails without any request
        // being made.
        if (file.exists()) {
            // The file name doubles as title, with category 1 and a tag of the current time in
            // milliseconds, the same values UploadUtil.getVodInfo sets for the upload itself.
            map.put("fileName", file.getName());
            map.put("title", file.getName());
            map.put("cateId", "1");
            map.put("tags", "" + System.currentTimeMillis());
            // Keeps the path without the file's extension, so "/sdcard/v.mp4" gives
            // "/sdcard/v". A file name without "." keeps the whole path.
            int dot = videopath.lastIndexOf(".");
            map.put("desc", dot > videopath.lastIndexOf(File.separator) ? videopath.substring(0, dot) : videopath);
            // GET_STS_SERVER is passed with the fields, and the reply is parsed into StsBean.
            Observable<StsBean> stsObservable = mApiService.getStsServer(SystemContant.GET_STS_SERVER, map);
            HttpPresenterUtil.http(stsObservable, new Subscriber<StsBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.i("---", "e33--" + e);
                    // A failed request reaches the handler as upload_video_fail with no video id
                    // in obj, unlike the failures UploadUtil sends.
                    if (handler != null) {
                        Message msg = Message.obtain();
                        msg.what = UploadUtil.upload_video_fail;
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onNext(StsBean o) {

                    LogUtils.i("---", "isSuccess---" + o.isSuccess());
                    if (o != null) {
                        // Only a successful reply starts the upload. An unsuccessful one sends
                        // nothing to the handler.
                        if (o.isSuccess()) {
                            LogUtils.i("---", "idid---" + o.getData().getVideoId());

                            // Creating UploadUtil starts the transfer, and its result arrives at
                            // this same handler carrying the returned video id.
                            new UploadUtil(context, o.getData().getUploadAddress(), o.getData().getUploadAuth(), videopath, o.getData().getVideoId(), handler);

                        }

                    }
                }


            });
        } else if (handler != null) {
            Message msg = Message.obtain();
            msg.what = UploadUtil.upload_video_fail;
            handler.sendMessage(msg);
        }

    }


    /**
     * Callbacks for the short-video client route. Success and failure are only logged.
     */
    private class MyVideocallBack implements VODSVideoUploadCallback {
        @Override
        public void onUploadSucceed(String videoId, String imageUrl) {
            LogUtils.i("---", "onUploadSucceedvideoId:" + videoId + "imageUrl" + imageUrl);



        }

        @Override
        public void onUploadFailed(String code, String message) {
            LogUtils.i("---", "onUploadFailedcode" + code + "message" + message);


        }

        @Override
        public void onUploadProgress(long uploadedSize, long totalSize) {

        }

        @Override
        public void onSTSTokenExpried() {
            // Passes the stored credential fields back to the client.
            vodsVideoUploadClient.refreshSTSToken(accessKeyId, accessKeySecret, securityToken, expriedTime);
        }

        @Override
        public void onUploadRetry(String code, String message) {
        }

        @Override
        public void onUploadRetryResume() {
        }
    }
}
