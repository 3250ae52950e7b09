/*
 * Inserts the bitmap into the shared image store, titled "meteordog_" plus the current
 * milliseconds, with no description.
 */
package com.pribezo.meteordog.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Saves a picture into the phone's gallery.
 */
public class SavePicByUrlUtils {
    public static void savePic2PhoneIp(Context context, Bitmap bitmap) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "meteordog_" + System.currentTimeMillis(), null);
    }
}
