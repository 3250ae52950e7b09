/*
 * Uploads one video file to the VOD service using an upload address and auth obtained beforehand,
 * and reports the result to a Handler. The constructor creates the client, registers the callback,
 * adds the file and starts it, so creating an instance starts an upload. When the SDK reports the
 * file started, the callback supplies the stored auth and address. Success and failure become
 * upload_video_success or upload_video_fail messages whose obj is the video id.
 */
package com.pribezo.meteordog.utils.Vokuploadutil;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.pribezo.meteordog.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class UploadUtil {
    Context context;
    Handler handler;
    String secretToken;
    String expireTime;
    private String uploadAddress;
    private String uploadAuth;
    /**
     * Message.what codes. VedioUPloadutil also sends upload_video_fail when it cannot get upload
     * credentials.
     */
    public static final int upload_video_success = 30;
    public static final int upload_video_fail = 31;
    VODUploadClient uploadClient;
    private String videoId;
    /**
     * A field initializer, so it exists before the constructor passes it to init. Its methods read
     * uploadClient, uploadAuth, uploadAddress, handler and videoId, all of which are set before
     * start.
     */
    VODUploadCallback callback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            LogUtils.i("---", "onUploadSucceed----");
            if (handler != null) {
                Message msg = Message.obtain();
                msg.what = upload_video_success;
                msg.obj = videoId;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            LogUtils.i("---", "onUploadFailed--code----" + code + "----message--" + message);
            if (handler != null) {
                Message msg = Message.obtain();
                msg.what = upload_video_fail;
                msg.obj = videoId;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {

        }

        @Override
        public void onUploadTokenExpired() {

        }

        @Override
        public void onUploadRetry(String code, String message) {

        }

        @Override
        public void onUploadRetryResume() {

        }

        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            // Hands the address and auth received in the constructor to the file that just
            // started.
            uploadClient.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
            LogUtils.i("---", "onUploadStarted");
        }
    };

    public UploadUtil(Context context, String uploadAddress, String uploadAuth, String fileName, String videoid, Handler handler) {
        this.context = context;
        uploadClient = new VODUploadClientImpl(context);
        this.uploadAddress = uploadAddress;
        this.uploadAuth = uploadAuth;
        // The handler and video id are stored before the upload starts, because the callbacks read
        // them.
        this.handler = handler;
        this.videoId = videoid;
        // 初始化VODUploadClient
        uploadClient.init(callback);
        // 执行上传
        uploadVideo(fileName);
    }


    public void uploadVideo(String fileName) {

        // Adds the single file for this instance, with title and metadata from getVodInfo.
        uploadClient.addFile(fileName, getVodInfo(fileName));

        startUpload();

    }

    private void startUpload() {

        if (uploadClient != null) {
            uploadClient.start();
        }
    }

    /**
     * 生成临时文件
     *
     * @param filePath
     * @param fileSize
     */
    private void generateTempFile(String filePath, long fileSize) {
        String content = "1";
        try {

            File outerFolder = new File(filePath);
            if (!outerFolder.exists()) {
                outerFolder.createNewFile();
                outerFolder.mkdir();
                File innerFolder = new File(filePath);
                innerFolder.createNewFile();
                FileOutputStream fos = new FileOutputStream(innerFolder);
                long size = 0;

                while (fileSize > size) {
                    fos.write(content.getBytes());
                    size += content.length();
                }
                fos.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成默认VodInfo
     *
     * @return
     */
    private VodInfo getVodInfo(String filename) {
        // Title and description are both the bare file name, so "/sdcard/v.mp4" gives "v.mp4". The
        // single tag is the current time in milliseconds, and category 1 and priority 7 are fixed
        // values.
        VodInfo vodInfo = new VodInfo();
        File file = new File(filename);
        vodInfo.setTitle(file.getName());
        vodInfo.setDesc(file.getName());
        vodInfo.setCateId(1);
        List<String> tags = new ArrayList<>();
        tags.add("" + System.currentTimeMillis());
        vodInfo.setTags(tags);

        vodInfo.setIsShowWaterMark(false);
        vodInfo.setPriority(7);
        return vodInfo;
    }
}
