package com.pribezo.meteordog.ReleaseService.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * One map point of the around screens: the poster's avatar, the position and the business id.
 */
public class MarkerBean {
    private String avatarUrl;
    private LatLng mLatLng;
    private String id;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public LatLng getmLatLng() {
        return mLatLng;
    }

    public void setmLatLng(LatLng mLatLng) {
        this.mLatLng = mLatLng;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
