/*
 * Looks up a video's play address and cover image by video id through the app's API service, then
 * hands both to a caller-supplied listener. The request goes through HttpPresenterUtil with an
 * anonymous subscriber. Errors are only logged, so the listener is called only when a response
 * arrives.
 */
package com.pribezo.meteordog.utils.Vokuploadutil;

import com.pribezo.meteordog.ReleaseService.bean.VideoBean;
import com.pribezo.meteordog.api.ApiRetrofit;
import com.pribezo.meteordog.api.ApiService;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.LogUtils;

import rx.Observable;
import rx.Subscriber;

public class HttpAliyunvideoUrl {
    private static int count = 0;
    /**
     * Shared by every call. It keeps the last non-null cover URL received, so a response without a
     * cover passes on the previous one, or null if none has come yet.
     */
    private static String imageUrl;

    public static void http(String videoid, final GetPlayVideoUrlListener playVideoUrlListener){
        LogUtils.i("---", "video  id--" + videoid);
        final ApiService mApiService = ApiRetrofit.getInstance().getApiService();
        Observable<VideoBean> videoObservable = mApiService.getStsVideourl(videoid);
        HttpPresenterUtil.http(videoObservable, new Subscriber<VideoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i("---", "eee---" + e);
            }

            @Override
            public void onNext(VideoBean o) {
                LogUtils.i("---", "ooo---" + o);
                count = 0;
                // Takes the second play-info entry (index 1), so the response must list at least
                // two entries.
                String url = o.getData().getPlayInfoList().getPlayInfo().get(1).getPlayURL();

                if(o.getData().getVideoBase().getCoverURL()!=null){
                    imageUrl = o.getData().getVideoBase().getCoverURL();
                }

                playVideoUrlListener.playUrl(url,imageUrl);
            }
        });

    }

    public interface GetPlayVideoUrlListener {
        void playUrl(String url,String imageurl);
    }
}
