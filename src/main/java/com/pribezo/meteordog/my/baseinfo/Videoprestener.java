/*
 * Manages a user's video list for one screen. initRecycle must run first: it stores the activity,
 * loading dialog and anchor view, and binds a VideoAdapter to totalList, which every later update
 * mutates. getvideohttp loads existing videos into that list. popvideo lets the user record or
 * pick a video, and the activity result reaches onActivityresult, which hands the local path to
 * VedioUPloadutil. A message with what 30 on handler passes its string to uploadVideoHttp, which
 * appends the new item and, if a replace was started, deletes the old one. Every list change is
 * reported to the view through onRequestSucess.
 */
package com.pribezo.meteordog.my.baseinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.PlayerActivity;
import com.pribezo.meteordog.ReleaseService.VideoListActivity;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.activity.JieCaoVideoActivity;
import com.pribezo.meteordog.adapter.VideoAdapter;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.bean.PersonPageBean;
import com.pribezo.meteordog.my.bean.PersonPageInitBean;
import com.pribezo.meteordog.my.responseBean.UserInfoBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.CheckComappPermission;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.utils.Vokuploadutil.VedioUPloadutil;
import com.pribezo.meteordog.vediorecoder.RecordVideoActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class Videoprestener extends BasePresenter<CallBackListener> implements VideoAdapter.OnclickBtn {

    Activity ac;
    VideoAdapter videoAdapter;
    View view;
    private String v_path;
    private RecyclerView recyclerView;
    LoadingDialog loadingDialog;
    /**
     * Set by the replace action; together with a non-empty oldVideoPath it makes a successful
     * upload delete the video at oldPosition.
     */
    public boolean isRelease;
    int oldPosition;

    public Videoprestener(CallBackListener view) {
        super(view);
    }


    public void initRecycle(RecyclerView recyclerView, Activity ac, LoadingDialog loadingDialog, View view) {
        this.ac = ac;
        this.loadingDialog = loadingDialog;
        this.view = view;
        this.recyclerView = recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares totalList itself, so setDatas and deletevideo must notify it after
        // each mutation or rows and data drift apart.
        videoAdapter = new VideoAdapter(ac, totalList);
        videoAdapter.setListener(this);
        recyclerView.setAdapter(videoAdapter);
    }


    BottomTabPopWindow bottomTabPopWindow = null;
    /**
     * Option order matters to popvideo: index 0 records, 1 picks from the list, and anything else
     * just closes the popup.
     */
    String[] datas = {"拍视频", "上传视频", "取消"};

    public void popvideo() {
        bottomTabPopWindow = new BottomTabPopWindow(ac, datas, new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // When a permission check returns false, nothing is launched and the popup stays
                // open.
                if (postion == 0) {
                    if (CheckComappPermission.checkPermission(ac, Manifest.permission.READ_EXTERNAL_STORAGE)
                            && CheckComappPermission.checkPermission(ac, Manifest.permission.CAMERA)
                            && CheckComappPermission.checkPermission(ac, Manifest.permission.RECORD_AUDIO)) {
                        Intent intent = new Intent(ac, RecordVideoActivity.class);
                        // Both options use request code 11002; onActivityresult checks neither the
                        // request nor the result code, only whether a "path" extra is present.
                        ac.startActivityForResult(intent, 11002);
                        bottomTabPopWindow.dismiss();
                    }
                } else if (postion == 1) {
                    if (CheckComappPermission.checkPermission(ac, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Intent intent = new Intent(ac, VideoListActivity.class);
                        ac.startActivityForResult(intent, 11002);
                        bottomTabPopWindow.dismiss();
                    }
                } else {
                    bottomTabPopWindow.dismiss();
                }
            }
        });
        bottomTabPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void onActivityresult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String v_path = data.getStringExtra("path");
            this.v_path = v_path;
            if (v_path != null) {
                // The loading dialog opened here is closed either by handler message 31 or when
                // the upload request completes or errors.
                loadingDialogshow();
                new VedioUPloadutil(handler, ac, v_path);
            }
        }
    }

    private List<PersonPageInitBean.DataBean.VideosBean> totalList = new ArrayList<>();

    private void setDatas(List<PersonPageInitBean.DataBean.VideosBean> list) {

        totalList.addAll(list);
        LogUtils.i("aaa", "totallist--" + totalList.size());
        // The insert start is computed after addAll. For example, 3 existing items plus 1 new
        // gives size 4, so the insertion starts at index 3 with a count of 1.
        videoAdapter.notifyItemRangeInserted(totalList.size() - list.size(), list.size());

        LogUtils.i("aaa", "setdata");
        // This runs even for an empty list, so the view hears back after a failed or non-success
        // load too.
        mView.onRequestSucess(totalList);
    }

    public void loadingDialogshow() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * An empty value means no replace is pending, which keeps uploadVideoHttp from deleting
     * anything.
     */
    String oldVideoPath = "";


    /**
     * Created during field initialization with the no-argument constructor, so it uses the looper
     * of the thread that builds the presenter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 30:
                    uploadVideoHttp((String) msg.obj);
                    LogUtils.i("---", "obj--" + msg.obj);
                    break;
                case 31:
                    ToastUtil.toastLong("视频保存失败");
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }
    };

    //上传视频路径
    private void uploadVideoHttp(final String videoPath) {
        HttpPresenterUtil.http(HttpPresenterUtil.mApiService.upLoadPersonPage("switch_user_cover",
                2, videoPath), new Subscriber<PersonPageBean>() {
            @Override
            public void onCompleted() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i("aaa", "eeee---" + e);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onNext(PersonPageBean o) {
                if (o != null && o.isSuccess()) {
                    PersonPageInitBean.DataBean.VideosBean bean = new PersonPageInitBean.DataBean.VideosBean();
                    // The new item keeps both the local path from the last activity result and the
                    // server path, which lets playback prefer the local file.
                    bean.setLocalUrl(v_path);
                    bean.setMediaUrl(videoPath);
                    List<PersonPageInitBean.DataBean.VideosBean> videosBeans = new ArrayList<>();
                    videosBeans.add(bean);
                    setDatas(videosBeans);
                    // The old video is deleted only after the new one is appended at the end, so
                    // oldPosition still points at the same earlier item.
                    if (!oldVideoPath.isEmpty() && isRelease) {
                        deletevideo(oldVideoPath, oldPosition);
                    }
                }
            }
        });
    }

    public void getvideohttp() {
        // This requires cached user info; the cached user's id selects whose videos are loaded.
        UserInfoBean.DataBean dataBean = UserInfoCache.getUserInfoCache(ac).dataBean;
        HttpPresenterUtil.http(HttpPresenterUtil.mApiService.personPageInit(2, dataBean.getId()), new Subscriber<PersonPageInitBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request is handled like an empty result, so the list and view still get
                // updated.
                setDatas(new ArrayList<PersonPageInitBean.DataBean.VideosBean>());
            }

            @Override
            public void onNext(PersonPageInitBean bean) {
                // Code 1 is treated as success; any other code appends nothing.
                if (bean.getCode() == 1) {
                    LogUtils.i("aaa", "onnext");
                    List<PersonPageInitBean.DataBean.VideosBean> list = bean.getData().getList();
                    setDatas(list);
                } else {
                    List<PersonPageInitBean.DataBean.VideosBean> list = new ArrayList<>();
                    setDatas(list);
                }
            }
        });
    }

    private void deletevideo(String url, final int position) {
        addSubscription(mApiService.deleteUserUmedia(2, url), new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean<String> o) {
                if (o.getCode() == 1) {
                    // Positions from the removed index to the end are then rebound. For example,
                    // removing index 1 of 4 leaves 3 items and refreshes 2 rows starting at 1.
                    videoAdapter.notifyItemRemoved(position);
                    totalList.remove(position);
                    videoAdapter.notifyItemRangeChanged(position, totalList.size() - position);
                    mView.onRequestSucess(totalList);
                }
            }
        });
    }

    @Override
    public void onclick(PersonPageInitBean.DataBean.VideosBean bean, int type) {
        switch (type) {
            case 1:
                showDialog(bean);
                break;
            case 2:
                isRelease = true;
                oldVideoPath = bean.getMediaUrl();
                // The bean's own position is later used directly as an index into totalList.
                oldPosition = bean.getPosition();
                popvideo();
                break;
            case 3:
                //查看视频
                if (!TextUtils.isEmpty(bean.getLocalUrl())) {
                    Intent intent = new Intent(ac, PlayerActivity.class);
                    intent.putExtra("url", bean.getLocalUrl());
                    ac.startActivity(intent);
                } else {
                    Intent i = new Intent(ac, JieCaoVideoActivity.class);
                    i.putExtra("videoId", bean.getMediaUrl());
                    ac.startActivity(i);
                }
                break;
        }

    }


    /**
     * Held in a field so the button listeners built inside showDialog can dismiss the dialog they
     * belong to.
     */
    private CustomDialog dialog;

    public void showDialog(final PersonPageInitBean.DataBean.VideosBean bean) {
        CustomDialog.Builder builder = new CustomDialog.Builder(ac);
        // rebuilt every time so the confirm button acts on the video just chosen
        dialog = builder
                .cancelTouchout(false)
                .style(R.style.Dialog)
                .view(R.layout.dialog_recommend_layout)
                .widthDimenRes(Utils.getScreenWith(ac) * 2 / 3)
                .addViewOnclick(R.id.sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletevideo(bean.getMediaUrl(), bean.getPosition());
                        dialog.dismiss();
                    }
                })
                .addViewOnclick(R.id.cancle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .build();

        dialog.show();
        // The title view is taken from the dialog's inflated layout and filled in once the dialog
        // is shown.
        TextView t = (TextView) dialog.findViewById(R.id.title);
        t.setText("确定要删除吗");
    }

}
