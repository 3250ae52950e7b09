/*
 * Builds one shared Retrofit client for the app's API. The constructor creates an OkHttp client
 * with a logging interceptor and a header interceptor, then a Retrofit instance on
 * RequestUrlMap.SERVICE_IP. Callers reach its ApiService proxy through
 * getInstance().getApiService(). Every request gets token and device-info headers, plus IMEI and
 * location headers when available, and the response status is then logged.
 */
package com.pribezo.meteordog.api;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.pribezo.meteordog.api.fastJson.FastJsonConverterFactory;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiRetrofit {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile ApiRetrofit mApiRetrofit;


    private OkHttpClient mClient;
    private final Retrofit mRetrofit;
    private ApiService mApiService;

    public ApiRetrofit() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e(getClass().getSimpleName(), message);
            }
        });
        // In debuggable builds, BODY level writes full request and response bodies to the error log.
        boolean debuggable = (MyApplication.mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        httpLoggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // The interceptor field is already set here, since instance field initializers run before
        // the constructor body. OkHttp runs application interceptors in the order added, so the
        // logger sees each request before the header interceptor adds its headers.
        mClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).connectTimeout(RequestUrlMap.TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(RequestUrlMap.TIMEOUT, TimeUnit.SECONDS).addInterceptor(interceptor)
                .build();
        // Retrofit picks the first converter that accepts a type: String and primitive bodies go
        // through the scalars converter as raw text, and all other types go through FastJson.
        mRetrofit = new Retrofit.Builder().baseUrl(RequestUrlMap.SERVICE_IP)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(mClient).build();
        mApiService = mRetrofit.create(ApiService.class);
    }

    public static ApiRetrofit getInstance() {
        if (mApiRetrofit == null) {
            // The inner check makes sure only the first thread to take the lock constructs the
            // instance; later ones find it already set.
            synchronized (Object.class) {
                if (mApiRetrofit == null) {
                    mApiRetrofit = new ApiRetrofit();
                }
            }
        }
        return mApiRetrofit;
    }

    public ApiService getApiService() {
        return mApiService;
    }

    public OkHttpClient getmClient() {
        return mClient;
    }

    public Retrofit getmRetrofit() {
        return mRetrofit;
    }

    Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Joins OS version, brand and model (no separator between those two), a literal 1 and
            // the app version code, e.g. 10@BrandModel@1@42.
            String tinfo = Utils.getSystemVersion() + "@" + Utils.getDeviceBrand() + Utils.getSystemModel() + "@" + 1 + "@" + Utils.getVersionCode(MyApplication.mContext);
            String phoneImei = Utils.getIMEI(MyApplication.mContext);
            Request original = chain.request();
            LogUtils.i("---", "token--***");
            // header() replaces any same-named header from the original request; method() keeps
            // the original method and body.
            Request.Builder build = original.newBuilder()
                    .header("token", TokenCache.getLoginCache(MyApplication.mContext).getToken())
                    .header("tinfo", tinfo)
                    .method(original.method(), original.body());
            if (!TextUtils.isEmpty(phoneImei))
                build.header("uid", phoneImei);
            // Latitude and longitude are sent together, and only once a current location exists.
            if (SystemContant.currentPoint != null)
                build.header("lat", String.valueOf(SystemContant.currentPoint.latitude))//纬度
                        .header("lon", String.valueOf(SystemContant.currentPoint.longitude));//经度
            Request request = build.build();

            Response response = chain.proceed(request);
            initOkHttpInterceptor(response);
            return response;
        }
    };
    //拦截结果


    private void initOkHttpInterceptor(Response results) {
        LogUtils.i("---", "requestcode--" + results.code());
        LogUtils.i("---", "requestcode--" + results.message());
        String token = TokenCache.getLoginCache(MyApplication.mContext).getToken();
        if (token != null && token.equals("")) {
        }
    }


}
