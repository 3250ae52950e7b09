/*
 * Holds a per-instance media count and one static path list shared process-wide.
 */
package com.pribezo.meteordog.vediorecoder;

import java.util.ArrayList;

/**
 * 统计图片 修改标记
 */
public class PhotoCount {
    public int mediaCount;
    public static ArrayList<String> photoPaths=new ArrayList<>();
    public ArrayList<String> getPhotosPaths() {
        return photoPaths;
    }
}
