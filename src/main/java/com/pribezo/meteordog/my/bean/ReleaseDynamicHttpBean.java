/*
 * Carries what a user posts: text, an address with a position, and separate lists of images,
 * videos and audio. Image and video entries hold just a URL, while audio entries also hold a
 * duration. Every value is a string, coordinates included, and each list stays null until set, so
 * a post can carry any mix of media.
 */
package com.pribezo.meteordog.my.bean;

import java.util.List;

/**
 * Body of the publish-dynamic request.
 */
public class ReleaseDynamicHttpBean {
    private String content;
    private String address;
    /**
     * Latitude and longitude are text here, unlike the double coordinates in
     * ThirdLoginRequestBean, so the caller must format them before setting them.
     */
    private String userLat;
    private String userLon;
    /**
     * An empty list and a null list are different values. Pick one and use it consistently when a
     * post has no images.
     */
    private List<ImageListBean> imageList;
    private List<VideoListBean> videoList;
    private List<AudioListBean> audioList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserLat() {
        return userLat;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public String getUserLon() {
        return userLon;
    }

    public void setUserLon(String userLon) {
        this.userLon = userLon;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    public List<AudioListBean> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<AudioListBean> audioList) {
        this.audioList = audioList;
    }

    public static class ImageListBean {
        private String mediaUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }
    }

    public static class VideoListBean {
        private String mediaUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }
    }

    public static class AudioListBean {
        /**
         * Duration is text too, so its unit and format are chosen by whoever builds the list.
         */
        private String duration;
        private String mediaUrl;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }
    }
}
