/*
 * Pairs a picture's local path with its size, both as Strings, so the size's unit and format are
 * whatever the caller wrote.
 */
package com.pribezo.meteordog.bean;

/**
 * A picture waiting for upload.
 */
public class UpLoadPicbean {
    private String path;
    private String size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
