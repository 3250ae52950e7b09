package com.pribezo.meteordog.dataBase;

import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.pribezo.meteordog.BuildConfig;
import com.pribezo.meteordog.JpushUtils.RegistrationBean;
import com.pribezo.meteordog.JpushUtils.RegistrationIdCache;
import com.pribezo.meteordog.baiduAround.LocationService;
import com.pribezo.meteordog.utils.hy.Hyutil;
import com.umeng.socialize.UMShareAPI;

import cn.jpush.android.api.JPushInterface;

/**
 * The application named in the manifest: holds the application context and the location service,
 * and starts image loading, the database, chat and push (keeping the push registration id).
 */
public class MyApplication extends Application {
    public static Context mContext;
    public static LocationService locationService;
    /**
     * Release builds check the server for a newer version at start (MainActivity).
     */
    public static boolean isReleaseVersion = !BuildConfig.DEBUG;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // Fresco's caches sized by ConfigConstants.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(this)
                        .setMaxCacheSize(ConfigConstants.MAX_CACHE_DISK_SIZE).build())
                .build());
        DaoManager.getInstance().init(this);
        locationService = new LocationService(this);
        Hyutil.initHy(this);
        UMShareAPI.get(this);
        JPushInterface.init(this);
        RegistrationBean registration = new RegistrationBean();
        registration.setRegistrationId(JPushInterface.getRegistrationID(this));
        RegistrationIdCache registrationIdCache = RegistrationIdCache.getRegistrationIdCache(this);
        registrationIdCache.setBean(registration);
        registrationIdCache.save();
    }

    /**
     * The layout of the floating control window (view.FloatControlView), kept for the whole app.
     */
    private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

    public WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    public static Context getContext() {
        return mContext;
    }
}
