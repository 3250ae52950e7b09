package com.pribezo.meteordog.ReleaseService.getdata;

import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

/**
 * Loads the device's images from MediaStore (path and date added, newest first) on a background
 * thread and hands the cursor to the listener on the activity's main thread. The listener owns
 * the cursor and closes it.
 */
public class ImageDataSource {

    public interface OnImagesLoadedListener {
        void onImagesLoaded(Cursor cursor);
    }

    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
    };

    private final FragmentActivity activity;

    public ImageDataSource(FragmentActivity activity) {
        this.activity = activity;
    }

    public void getImageLoader(final OnImagesLoadedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onImagesLoaded(cursor);
                    }
                });
            }
        }).start();
    }
}
