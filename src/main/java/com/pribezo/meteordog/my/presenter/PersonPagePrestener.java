/*
 * Lets the user pick a new cover picture for their personal page by camera or album, uploads it to
 * object storage, registers the uploaded key with the server, and loads the current cover into an
 * ImageView. init must run first, because it sets the Activity, CameraUtil, uploader and listener
 * that every other method uses. getPic opens a bottom menu, and getPicPath takes an activity
 * result (request code and Intent) and uploads the picture. The upload callback calls
 * uploadSuccess, which moves to the main thread and calls doNetHttp; if that succeeds, the full
 * cover URL goes to getPicPathListener.
 */
package com.pribezo.meteordog.my.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.pribezo.meteordog.my.bean.PersonPageBean;
import com.pribezo.meteordog.my.bean.PersonPageInitBean;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.CameraUtil;
import com.pribezo.meteordog.utils.CheckComappPermission;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.HandlePhotoUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Vokuploadutil.UploadPicture;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonPagePrestener extends BasePresenter {
    BottomTabPopWindow bottomTabPopWindow = null;
    /**
     * Menu labels, whose index decides the action in getPic: 0 starts the camera and any other
     * index opens the album.
     */
    String[] datas = {"拍照", "相册"};
    CameraUtil util;
    Activity ac;
    UploadPicture uploadPicture;
    getPicPathListener listener;

    public PersonPagePrestener(Object view) {
        super(view);
    }


    /**
     * Registers the upload callback once, so each successful upload passes its object key to
     * uploadSuccess; a failed upload triggers nothing.
     */
    public void init(Activity ac, getPicPathListener listener) {
        util = new CameraUtil(ac);
        this.ac = ac;
        this.listener = listener;
        uploadPicture = new UploadPicture(ac);
        uploadPicture.loadSuccess(new UploadPicture.UploadPicSuccess() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                uploadSuccess(request.getObjectKey());
            }

            @Override
            public void onFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

            }
        });
    }


    /**
     * The view is only the anchor for the popup, which opens at the bottom centre.
     */
    public void getPic(View view) {
        bottomTabPopWindow = new BottomTabPopWindow(ac, datas, new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (postion == 0) {
                    // The camera needs both storage-read and camera permission; if either check
                    // fails the method returns early and the popup stays open.
                    if (CheckComappPermission.checkPermission(ac, Manifest.permission.READ_EXTERNAL_STORAGE) && CheckComappPermission.checkPermission(ac, Manifest.permission.CAMERA)) {
                        if (util != null) {
                            util.Photograph();
                        }
                    } else {
                        return;
                    }

                } else {
                    util.album();
                }
                // Reached only after a source was chosen and its action started, so the popup
                // closes only then.
                bottomTabPopWindow.dismiss();
            }
        });
        bottomTabPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Request code 0 reads the path that CameraUtil keeps in its static cameraPath field. Code 4
     * resolves the path from the returned Intent and skips the upload if it comes back empty. Any
     * other code is ignored.
     */
    public void getPicPath(int requestCode, Intent data) {
        switch (requestCode) {
            case 0:
                String absolutePath = CameraUtil.cameraPath;
                uploadPic(absolutePath);
                break;
            case 4:
                String picPath = HandlePhotoUtil.getPicPath(data, ac);
                if (!TextUtils.isEmpty(picPath)) {
                    uploadPic(picPath);
                }
                break;

        }
    }

    private void uploadSuccess(final String path) {
        // Emits the key once so that, through observeOn, doNetHttp runs on the Android main thread
        // whatever thread the upload callback arrived on.
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(path);
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String picPath) {
                doNetHttp(picPath);
                LogUtils.i("ppp", "path--" + path);
            }
        });
    }

    private void uploadPic(String absolutePath) {
        // The file goes under the "images/user/" folder; the result comes back later through the
        // callback registered in init.
        uploadPicture.upLoad(absolutePath, "images/user/");
    }

    //修改背景
    public void doNetHttp(final String path) {
        UserInfoBean.DataBean dataBean = UserInfoCache.getUserInfoCache(ac).dataBean;
        // Asks the server to switch the user cover to the uploaded key. Only a successful response
        // gives the listener the key with the fixed media host in front, so a key such as
        // "images/user/a.jpg" becomes host plus "images/user/a.jpg"; otherwise a failure toast
        // shows.
        addSubscription(mApiService.upLoadPersonPage("switch_user_cover", 1, path), new Subscriber<PersonPageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastLong("网络异常，图片保存失败" + e);
            }

            @Override
            public void onNext(PersonPageBean o) {
                if (o.isSuccess()) {
                    listener.getPath("https://media.example/" + path);
                } else {
                    ToastUtil.toastLong("更换失败");
                }
            }
        });
    }


    //初始化
    public void initGetHttp(final ImageView view) {
        UserInfoBean.DataBean dataBean = UserInfoCache.getUserInfoCache(ac).dataBean;
        // No request is made when the cached user id is empty, and the view keeps its current
        // image.
        if (!TextUtils.isEmpty(dataBean.getId())) {
            addSubscription(mApiService.personPageInit(1, dataBean.getId()), new Subscriber<PersonPageInitBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.toastLong("网络异常" + e);
                }

                @Override
                public void onNext(PersonPageInitBean o) {
                    if (o != null) {
                        if (o.getData() != null) {
                            if (o.getData().getMediaUrl() != null) {
                                // The view changes only when the response, its data and a
                                // non-empty media URL are all present and the call succeeded.
                                // Media type 1 is loaded as an image with Glide from the media
                                // host; type 2 and any other type leave the view as it is.
                                if (o.isSuccess() && !EmptyUtil.isEmpty(o.getData().getMediaUrl())) {
                                    switch (o.getData().getMediaType()) {
                                        case 1:
                                            Glide.with(ac).load("https://media.example/" + o.getData().getMediaUrl()).into(view);
                                            break;
                                        case 2:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives the full cover URL after the server has accepted the change.
     */
    public interface getPicPathListener {
        void getPath(String path);
    }
}
