/*
 * Describes one video's play data through DataBean. playInfoList wraps a list of play URLs, and
 * videoBase gives the title and cover image URL. The outer class declares no fields or accessors,
 * so a reply parsed into it keeps nothing. DataBean is the type that takes the values.
 */
package com.pribezo.meteordog.bean;

import java.util.List;

/**
 * The play info of one video.
 */
public class VideoPlayInfoBean {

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
             * A list, so one video can have several play URLs; choosing one is left to the caller,
             * and the list may be null or empty.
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
            private String title;
            private String coverURL;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCoverURL() {
                return coverURL;
            }

            public void setCoverURL(String coverURL) {
                this.coverURL = coverURL;
            }
        }
    }
}
