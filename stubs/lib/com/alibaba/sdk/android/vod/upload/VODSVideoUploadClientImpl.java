// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no package
// registry here serves. Written from the app's callers: short-video uploads without Aliyun's servers. An upload
// answers at once: a video file that exists is reported fully sent and succeeded with a video id
// derived from its file name (a name-based UUID without dashes) and no cover image; a missing
// file fails with "FileNotExist". Refreshed STS credentials are kept.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    private String accessKeyId, accessKeySecret, securityToken, expriedTime;

    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
        File file = new File(info.getVideoPath());
        if (!file.isFile()) {
            callback.onUploadFailed("FileNotExist", "file not found: " + info.getVideoPath());
            return;
        }
        callback.onUploadProgress(file.length(), file.length());
        String videoId = UUID.nameUUIDFromBytes(file.getName().getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        callback.onUploadSucceed(videoId, "");
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expriedTime = expriedTime;
    }
}
