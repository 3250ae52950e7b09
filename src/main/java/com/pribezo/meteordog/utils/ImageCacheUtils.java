package com.pribezo.meteordog.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageCacheUtils {

    /**
     * Loads a picture into a view through Glide, which keeps it in its memory and disk caches.
     */
    public static class ImageLoader {
        private static ImageLoader instance;

        public static synchronized ImageLoader getInstance() {
            if (instance == null) {
                instance = new ImageLoader();
            }
            return instance;
        }

        public void loadImageView(ImageView imageView, String url) {
            Glide.with(imageView.getContext()).load(url).dontAnimate().into(imageView);
        }
    }
}
