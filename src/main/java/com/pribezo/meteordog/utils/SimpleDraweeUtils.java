/*
 * Loads a picture into a Fresco view as a thumbnail. The String form parses the text into a Uri
 * and passes it on, and the Uri form builds a request that asks the pipeline to decode the picture
 * at about 200 by 200 pixels.
 */
package com.pribezo.meteordog.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Shows a picture as a small thumbnail, decoded at a reduced size.
 */
public class SimpleDraweeUtils {
    private static final int THUMB_SIZE = 200;

    public static void showThumb(String url, SimpleDraweeView draweeView) {
        showThumb(Uri.parse(url), draweeView);
    }

    public static void showThumb(Uri uri, SimpleDraweeView draweeView) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(THUMB_SIZE, THUMB_SIZE))
                .build();
        // Passing the view's current controller lets Fresco reuse it rather than build a new one
        // each time the view is bound again.
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build());
    }
}
