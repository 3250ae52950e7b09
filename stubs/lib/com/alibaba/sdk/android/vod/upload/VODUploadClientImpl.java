// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no package
// registry here serves. Written from the app's callers: uploads without Aliyun's servers. start() takes the queued
// files in order, at once: onUploadStarted (where the app gives auth and address), then a file
// that exists is reported fully sent and succeeded; a missing one fails with "FileNotExist".
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void start() {
        List<UploadFileInfo> queued = new ArrayList<>(files);
        files.clear();
        for (UploadFileInfo info : queued) {
            callback.onUploadStarted(info);
            File file = new File(info.getFilePath());
            if (file.isFile()) {
                callback.onUploadProgress(info, file.length(), file.length());
                callback.onUploadSucceed(info);
            } else {
                callback.onUploadFailed(info, "FileNotExist", "file not found: " + info.getFilePath());
            }
        }
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }
}
