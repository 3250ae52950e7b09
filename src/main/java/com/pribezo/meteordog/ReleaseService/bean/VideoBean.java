/*
 * Holds the play information of one uploaded video in three levels: data, then a play-info list
 * wrapper and a video base. The play URLs sit in a list under playInfoList.playInfo and the cover
 * image URL in videoBase.coverURL, so a reader walks getData().getPlayInfoList().getPlayInfo() and
 * must check each link for null.
 */
package com.pribezo.meteordog.ReleaseService.bean;

import java.util.List;

/**
 * The play info of one uploaded video.
 */
public class VideoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private PlayInfoListBean playInfoList;
        private VideoBaseBean videoBase;

        public PlayInfoListBean getPlayInfoList() {
            return playInfoList;
        }

        public void setPlayInfoList(PlayInfoListBean playInfoList) {
            this.playInfoList = playInfoList;
        }

        public VideoBaseBean getVideoBase() {
            return videoBase;
        }

        public void setVideoBase(VideoBaseBean videoBase) {
            this.videoBase = videoBase;
        }

        public static class PlayInfoListBean {
            /**
             * Several play entries may exist; the code here gives them no order or priority, so
             * picking one, such as the first, is left to the caller.
             */
            private List<PlayInfoBean> playInfo;

            public List<PlayInfoBean> getPlayInfo() {
                return playInfo;
            }

            public void setPlayInfo(List<PlayInfoBean> playInfo) {
                this.playInfo = playInfo;
            }

            public static class PlayInfoBean {
                private String playURL;

                public String getPlayURL() {
                    return playURL;
                }

                public void setPlayURL(String playURL) {
                    this.playURL = playURL;
                }
            }
        }

        public static class VideoBaseBean {
            private String coverURL;

            public String getCoverURL() {
                return coverURL;
            }

            public void setCoverURL(String coverURL) {
                this.coverURL = coverURL;
            }
        }
    }
}
