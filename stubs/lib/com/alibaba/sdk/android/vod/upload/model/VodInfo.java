// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no package
// registry here serves. Written from the app's callers: the video details sent with an upload.
package com.alibaba.sdk.android.vod.upload.model;

import java.util.List;

public class VodInfo {
    String title, desc;
    int cateId, priority;
    List<String> tags;
    boolean isShowWaterMark;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setIsShowWaterMark(boolean isShowWaterMark) {
        this.isShowWaterMark = isShowWaterMark;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
