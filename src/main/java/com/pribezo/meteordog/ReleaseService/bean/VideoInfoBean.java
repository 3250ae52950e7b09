/*
 * Records one device video's path and length along with a selected flag that a list can toggle.
 */
package com.pribezo.meteordog.ReleaseService.bean;

/**
 * One video of the device; durtion is its length in milliseconds.
 */
public class VideoInfoBean {
    private String path;
    /**
     * A long in milliseconds, so 90000 is one and a half minutes; it is 0 when unset.
     */
    private long durtion;
    private boolean isSelected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDurtion() {
        return durtion;
    }

    public void setDurtion(long durtion) {
        this.durtion = durtion;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
