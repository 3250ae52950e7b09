package com.pribezo.meteordog.my.responseBean;

/**
 * A picture or video of a demand: type 2 is a video.
 */
public class MediasBean {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
