/*
 * Configures Glide to keep its disk cache in the app's internal cache directory, capped at
 * 20971520 bytes (20 × 1024 × 1024), and registers no extra components.
 */
package com.pribezo.meteordog.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class CachingGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache( new InternalCacheDiskCacheFactory(context, 20971520));
    }
    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
