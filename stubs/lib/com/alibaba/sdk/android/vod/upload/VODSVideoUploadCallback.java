// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no package
// registry here serves. Written from the app's callers: told how a short-video upload goes; success carries the video
// id and the cover image address.
package com.alibaba.sdk.android.vod.upload;

public interface VODSVideoUploadCallback {
    void onUploadSucceed(String videoId, String imageUrl);

    void onUploadFailed(String code, String message);

    void onUploadProgress(long uploadedSize, long totalSize);

    void onSTSTokenExpried();

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();
}
