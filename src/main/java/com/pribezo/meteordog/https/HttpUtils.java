package com.pribezo.meteordog.https;

import com.pribezo.meteordog.api.fastJson.FastJsonConverterFactory;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit that HttpEntity (Flowable calls) runs on, for one base URL and token; the
 * token travels in the "token" header. The instance is kept until another base URL or token is
 * asked for, or until instance is set to null (after a login).
 */
public class HttpUtils {
    public static HttpUtils instance;

    private final String baseUrl;
    private final String token;
    private final Retrofit retrofit;

    private HttpUtils(String baseUrl, final String token) {
        this.baseUrl = baseUrl;
        this.token = token;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(RequestUrlMap.TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(RequestUrlMap.TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        if (token != null) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    }
                }).build();
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized HttpUtils getInstance(String baseUrl, String token) {
        if (instance == null || !instance.baseUrl.equals(baseUrl)
                || (instance.token == null ? token != null : !instance.token.equals(token))) {
            instance = new HttpUtils(baseUrl, token);
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
