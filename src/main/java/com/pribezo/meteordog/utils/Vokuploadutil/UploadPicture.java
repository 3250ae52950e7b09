/*
 * Uploads local image or audio files to an OSS bucket and reports the outcome through listeners
 * and an Android Handler. Each entry point reaches uploadImg2Oss, which opens the file, and then
 * uploadFile2OSS, which builds the object key under the OSS_PATH prefix and starts an asynchronous
 * put. Images are compressed first, and the compressed file is the one uploaded. The handler-based
 * upLoad overloads send a list one file at a time, from its last element to its first, starting
 * each next file from the success callback. The fields type, OSS_PATH, number, paths and handler
 * are instance state that the callbacks read, so one instance should run one batch at a time.
 */
package com.pribezo.meteordog.utils.Vokuploadutil;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pribezo.meteordog.bean.UpLoadPicbean;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class UploadPicture {
    /**
     * Message.what codes for the handler: success once a whole image batch is done, failure when a
     * file cannot be opened or an image put fails.
     */
    public static final int SEND_PIC_OVER_SUCCESS = 101;
    public static final int SEND_PIC_OVER_FAILED = 202;
    /**
     * Values for type. Type decides whether a file is compressed and sent as an image or sent as
     * it is, and which listener and handler messages fire. Any other value uploads nothing.
     */
    public static final int PIC_TYPE = 0;
    public static final int AUDIO_TYPE = 2;
    public int type = PIC_TYPE;
    /**
     * Folder prefix placed before each generated object key. Every entry point sets it except the
     * single-argument uploadImgs, which uses whatever was set before.
     */
    private String OSS_PATH;
    private OSSClient ossClient;
    Context context;
    UploadPicSuccess uploadPicSuccess;
    Handler handler;
    /**
     * Index into paths of the file being uploaded. It counts down by one on each image success.
     */
    int number;
    List<UpLoadPicbean> paths;
    AudioUploadListener audioUploadListener;

    public UploadPicture(Context context) {
        this.context = context;
        // The OSS endpoint is a setting (a system property); by default the app's own server, by
        // name, as the bucket's own domain (OSS takes an IP endpoint only with a Host header).
        String endpoint = System.getProperty("meteordog.oss", RequestUrlMap.SERVICE_IP.replace("127.0.0.1", "localhost"));
// 明文设置AccessKey
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(10 * 1000); // 连接超时
        conf.setSocketTimeout(10 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // One client per instance, reused by every upload it starts.
        ossClient = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    public void loadSuccess(UploadPicSuccess uploadPicSuccess) {
        this.uploadPicSuccess = uploadPicSuccess;
    }

    public void setAudioLoadListener(AudioUploadListener audioLoadListener) {
        this.audioUploadListener = audioLoadListener;
    }


    /**
     * Starts a put for every file at once, without waiting for the previous one, under the
     * OSS_PATH already set.
     */
    public void uploadImgs(List<UpLoadPicbean> paths) {
        for (int i = 0; i < paths.size(); i++) {
            uploadImg2Oss(paths.get(i).getPath());
        }
    }

    /**
     * Same as above, but sets the folder prefix first.
     */
    public void uploadImgs(List<UpLoadPicbean> paths, String path) {
        OSS_PATH = path;
        for (int i = 0; i < paths.size(); i++) {
            uploadImg2Oss(paths.get(i).getPath());
        }
    }

    /**
     * Starts a sequential batch. Number points at the last element, and each success callback
     * moves to the one before it. Paths must not be empty, since number would then be -1.
     */
    public void upLoad(List<UpLoadPicbean> paths, Handler handler, String filePath) {
        OSS_PATH = filePath;
        this.paths = paths;
        number = paths.size() - 1;
        this.handler = handler;
        uploadImg2Oss(paths.get(number).getPath());
    }

    /**
     * Same batch, but also sets type. With AUDIO_TYPE only the last file goes up, because the
     * success callback moves on only for PIC_TYPE.
     */
    public void upLoad(List<UpLoadPicbean> paths, Handler handler, String filePath, int type) {
        OSS_PATH = filePath;
        this.paths = paths;
        this.type = type;
        number = paths.size() - 1;
        this.handler = handler;
        uploadImg2Oss(paths.get(number).getPath());
    }

    /**
     * Uploads a single file under filePath with the current type.
     */
    public void upLoad(String path, String filePath) {
        OSS_PATH = filePath;
        uploadImg2Oss(path);
    }

    /**
     * Uploads a single file, setting type first. With AUDIO_TYPE the result goes to
     * audioUploadListener.
     */
    public void uploadAudio(String path, String filePath, int type) {
        OSS_PATH = filePath;
        this.type = type;
        uploadImg2Oss(path);
    }


    /**
     * @param imgUrlString 本地文件路径
     * @Description 上传图片
     */
    public void uploadImg2Oss(String imgUrlString) {

        File localFile = new File(imgUrlString);


        try {
            // The stream is used only to size the metadata. uploadFile2OSS closes it in its
            // finally block.
            FileInputStream fin = new FileInputStream(localFile);
            uploadFile2OSS(fin, imgUrlString);
        } catch (Exception e) {
            LogUtils.i("---", "open file failed---" + e);
            // An unopened file is logged. Only an image upload with a handler reports
            // SEND_PIC_OVER_FAILED, and the batch stops there, since the next file starts only
            // from a success.
            if (handler != null && type == PIC_TYPE) {
                Message msg = Message.obtain();
                msg.what = SEND_PIC_OVER_FAILED;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * @param instream 输入流
     * @param fileName 文件名称（带后缀）
     * @return 空字符串
     */
    public String uploadFile2OSS(InputStream instream, String fileName) {
        String ret = "";
        String md5name;
        try {
            ObjectMetadata objectMetadata = new ObjectMetadata();
            // For a freshly opened file stream, available() reports the remaining bytes, which
            // here is the file size.
            objectMetadata.setContentLength(instream.available());
            objectMetadata.setCacheControl("no-cache");
            objectMetadata.setHeader("Pragma", "no-cache");
            // The extension keeps its dot: "/sdcard/a.PNG" gives ".PNG", which maps to image/jpeg.
            // A path with no "." makes lastIndexOf return -1 and substring throw, which the catch
            // below logs, so nothing is uploaded.
            objectMetadata.setContentType(getcontentType(fileName.substring(fileName
                    .lastIndexOf("."))));
            objectMetadata.setContentDisposition("inline;filename=" + fileName);
            String name = fileName.substring(fileName.lastIndexOf("."));
            // The key is two one-character folders taken from the generated name, then the name
            // plus the extension. For example, a name starting "3f" and a ".jpg" file give
            // "3/f/3f….jpg" after the OSS_PATH prefix.
            md5name = RenameFileutil.filename();
            String ont = md5name.charAt(0) + "";
            String two = md5name.charAt(1) + "";
            String path = ont + "/" + two + "/" + md5name + name;
            if (type == PIC_TYPE) {
                // The uploaded file is the path PictureCompressUtil returns, and the callbacks
                // delete that path once the put ends.
                String comPressFilepath = PictureCompressUtil.compressImage(fileName, 30);
                PutObjectRequest put = new PutObjectRequest("dedc-statics",
                        OSS_PATH + path, comPressFilepath);
                asyncPutObjectCallback(put);
            } else if (type == AUDIO_TYPE) {
                // Audio goes up from its own path, so both callbacks delete the original file.
                PutObjectRequest put = new PutObjectRequest("dedc-statics",
                        OSS_PATH + path, fileName);
                asyncPutObjectCallback(put);
            }

        } catch (Exception e) {
            LogUtils.i("---", "eeeee---" + e);
        } finally {
            // Runs whether or not a put was started. The request names a file path rather than
            // this stream, so closing the stream here leaves the put unaffected.
            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }


    /**
     * Starts the put without blocking. Both outcomes delete the local file named in the request.
     */
    private void asyncPutObjectCallback(PutObjectRequest put) {
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.i("---", "onSuccess---" + request.getUploadFilePath());

                File deletefile = new File(request.getUploadFilePath());
                if (deletefile.exists()) {
                    deletefile.delete();
                    LogUtils.i("---", "delete file---");
                }

                // In an image batch, each success lowers number and starts the element before it.
                // With three paths, number goes 2, then 1 (upload paths[1]), then 0 (upload
                // paths[0]), then -1, which sends SEND_PIC_OVER_SUCCESS. The chain advances only
                // while uploadPicSuccess is set.
                if (uploadPicSuccess != null && type == PIC_TYPE) {
                    uploadPicSuccess.onSuccess(request, result);

                    number = number - 1;
                    if (number >= 0 && paths != null) {
                        try {
                            uploadImg2Oss(paths.get(number).getPath());
                        } catch (Exception e) {

                        }
                    }
                    if (number < 0 && handler != null) {
                        Message msg = Message.obtain();
                        msg.what = SEND_PIC_OVER_SUCCESS;
                        handler.sendMessage(msg);
                    }
                } else if (audioUploadListener != null && type == AUDIO_TYPE) {
                    audioUploadListener.onsuccess(request, result);
                }
            }


            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // uploadPicSuccess hears of every failure, whatever the type.
                if (uploadPicSuccess != null) {
                    uploadPicSuccess.onFail(request, clientExcepion,
                            serviceException);
                }

                File deletefile = new File(request.getUploadFilePath());
                if (deletefile.exists()) {
                    deletefile.delete();
                }
                LogUtils.i("---", "onfailure--");
                // Only images report failure to the handler.
                if (handler != null) {
                    Message msg = Message.obtain();
                    msg.what = SEND_PIC_OVER_FAILED;
                    if (type == PIC_TYPE) {
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * Maps an extension, including its leading dot, to a MIME type, ignoring case. ".png" and any
     * extension not listed, audio ones included, give image/jpeg.
     */
    public static String getcontentType(String filenameExtension) {
        if (filenameExtension.equalsIgnoreCase(".bmp")) {
            return "image/bmp";
        }
        if (filenameExtension.equalsIgnoreCase(".gif")) {
            return "image/gif";
        }
        if (filenameExtension.equalsIgnoreCase(".jpeg")
                || filenameExtension.equalsIgnoreCase(".jpg")
                || filenameExtension.equalsIgnoreCase(".png")) {
            return "image/jpeg";
        }
        if (filenameExtension.equalsIgnoreCase(".html")) {
            return "text/html";
        }
        if (filenameExtension.equalsIgnoreCase(".txt")) {
            return "text/plain";
        }
        if (filenameExtension.equalsIgnoreCase(".vsd")) {
            return "application/vnd.visio";
        }
        if (filenameExtension.equalsIgnoreCase(".pptx")
                || filenameExtension.equalsIgnoreCase(".ppt")) {
            return "application/vnd.ms-powerpoint";
        }
        if (filenameExtension.equalsIgnoreCase(".docx")
                || filenameExtension.equalsIgnoreCase(".doc")) {
            return "application/msword";
        }
        if (filenameExtension.equalsIgnoreCase(".xml")) {
            return "text/xml";
        }

        return "image/jpeg";
    }

    /**
     * Per-file callbacks for image uploads. onSuccess runs before the batch moves to its next
     * file.
     */
    public interface UploadPicSuccess {
        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onFail(PutObjectRequest request, ClientException clientExcepion,
                    ServiceException serviceException);
    }

    /**
     * Per-file callbacks for AUDIO_TYPE uploads.
     */
    public interface AudioUploadListener {
        void onsuccess(PutObjectRequest request, PutObjectResult result);

        void onFail(PutObjectRequest request, ClientException clientExcepion,
                    ServiceException serviceException);
    }
}
