// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no package
// registry here serves. Written from the app's callers: a client for short-video uploads with STS credentials.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

public interface VODSVideoUploadClient {
    void init();

    void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback);

    void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime);
}
