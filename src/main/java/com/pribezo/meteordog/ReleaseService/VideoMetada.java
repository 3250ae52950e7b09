/*
 * Each call starts a new thread that opens the URL with MediaMetadataRetriever, takes a frame, and
 * releases the retriever. The result is then posted to the main looper.
 */
package com.pribezo.meteordog.ReleaseService;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.pribezo.meteordog.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;

/**
 * A remote video's first frame: read off the main thread, handed back on the main thread
 * (null when the video can't be read).
 */
public class VideoMetada {

    public static void getbitmaptoUrl(final String url, final getBitmapListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // The map form of setDataSource is the one used for network URLs; here it is
                    // given an empty header map.
                    retriever.setDataSource(url, new HashMap<String, String>());
                    bitmap = retriever.getFrameAtTime();
                } catch (RuntimeException e) {
                    LogUtils.e("VideoMetada", url + " " + e);
                } finally {
                    try {
                        // Release runs in finally even after a failure; the multi-catch covers
                        // release throwing either IOException or a runtime exception.
                        retriever.release();
                    } catch (IOException | RuntimeException e) {
                        LogUtils.e("VideoMetada", String.valueOf(e));
                    }
                }
                final Bitmap frame = bitmap;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Called once per call on the main thread; listener must not be null.
                        listener.getBitmap(frame);
                    }
                });
            }
        }).start();
    }

    public interface getBitmapListener {
        void getBitmap(Bitmap b);
    }
}
