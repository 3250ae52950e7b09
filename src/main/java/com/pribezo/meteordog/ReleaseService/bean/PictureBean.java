/*
 * A mutable gallery item: its file path, its month label, and a selection flag kept with the item.
 */
package com.pribezo.meteordog.ReleaseService.bean;

/**
 * One picture of the device gallery; date is its month label.
 */
public class PictureBean {
    private String path;
    private String date;
    /**
     * Defaults to false, so a newly built item starts unpicked.
     */
    private boolean isSelected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
