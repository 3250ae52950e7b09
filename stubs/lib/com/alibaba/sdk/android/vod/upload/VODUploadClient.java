// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no package
// registry here serves. Written from the app's callers: a client that uploads queued files with the auth and
// address given to each when it starts.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {
    void init(VODUploadCallback callback);

    void addFile(String filePath, VodInfo vodInfo);

    void start();

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);
}
