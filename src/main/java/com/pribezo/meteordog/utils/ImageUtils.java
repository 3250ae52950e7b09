/*
 * Loads pictures into image views through Glide, with one shared instance for the plain, thumbnail
 * and circle loads and a static call for the blur. The circle load swaps the decoded bitmap for a
 * circular drawable before it reaches the view. The blur load runs a transformation that blurs the
 * bitmap with two box-blur passes, first along rows and then along columns, which together give a
 * square box blur.
 */
package com.pribezo.meteordog.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Picture loading through Glide: plain, as a video or picture thumbnail, cut to a circle
 * (avatars), or blurred.
 */
public class ImageUtils {
    private static ImageUtils instance;

    public static synchronized ImageUtils getInatances() {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    public void imageLoad(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Also takes a local video file, whose first frame is shown.
     */
    public void imageLoadThumb(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).asBitmap().centerCrop().into(imageView);
    }

    public void loadCircle(Context context, String url, final ImageView imageView) {
        // Overriding setResource puts a circular drawable into the view in place of the plain
        // bitmap.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            }
        });
    }

    public static void imageLoadBlur(Activity activity, String url, final int radius, ImageView imageView) {
        Glide.with(activity).load(url).asBitmap().transform(new BitmapTransformation(activity) {
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                int w = toTransform.getWidth();
                int h = toTransform.getHeight();
                // Blurs at the bitmap's own size, ignoring outWidth and outHeight, using two int
                // arrays of w*h pixels.
                int[] pixels = new int[w * h];
                int[] temp = new int[w * h];
                toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
                // The row pass takes h lines of w pixels, with lines starting w apart and
                // neighbours 1 apart. The column pass swaps these: w lines of h pixels, starting 1
                // apart, with neighbours w apart.
                boxBlur(pixels, temp, h, w, w, 1, radius);
                boxBlur(temp, pixels, w, h, 1, w, radius);
                return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            }

            @Override
            public String getId() {
                // Glide keys its cache on this id, so each radius is cached separately.
                return "blur" + radius;
            }
        }).into(imageView);
    }

    /**
     * One pass of a box blur along lines of len pixels: each pixel becomes the mean of its
     * neighbours within radius on the line.
     */
    private static void boxBlur(int[] in, int[] out, int lines, int len, int lineStep, int step, int radius) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the line's ends, so edge pixels average fewer values:
                // with radius 2, i = 0 takes k = 0..2 (n = 3), while i = 2 on a 5-pixel line takes
                // all five.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps alpha in 0..255 despite the sign bit.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division truncates each channel mean.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
