/*
 * Lets the user compose and publish a post made of text, up to nine photos or videos, and one
 * voice clip. Each picked or recorded file is uploaded to OSS right away. Upload callbacks and the
 * handler store the returned object keys in three request lists, and they hand local paths to the
 * presenter, which owns the displayed grid. The handler also receives recorder and uploader
 * messages on the main thread and closes the progress dialog. Submitting builds a
 * ReleaseDynamicHttpBean from the text, those lists and the current location. onRequestSucess then
 * opens the success screen or shows the presenter's failure dialog.
 */
package com.pribezo.meteordog.ReleaseService;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.ReleaseService.bean.DynamicBean;
import com.pribezo.meteordog.ReleaseService.callback.DynamicDeListener;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.bean.UpLoadPicbean;
import com.pribezo.meteordog.custom.LoadingFileDialog;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.bean.ReleaseDynamicHttpBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.utils.AudioPlayUtil;
import com.pribezo.meteordog.utils.AudioRecoderUtil;
import com.pribezo.meteordog.utils.CameraUtil;
import com.pribezo.meteordog.utils.CheckComappPermission;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.InputUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.PermissionsChecker;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.UtilBean.AudioBean;
import com.pribezo.meteordog.utils.Vokuploadutil.UploadPicture;
import com.pribezo.meteordog.utils.Vokuploadutil.VedioUPloadutil;
import com.pribezo.meteordog.vediorecoder.MyEventBusModel;
import com.pribezo.meteordog.vediorecoder.PhotoCount;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReleaseDynamicActivity extends BaseActivity<DynamicPresenter> implements CallBackListener<BaseBean<String>> ,DynamicDeListener,DynamicPresenter.AgainReleaseListener {
    @BindView(R.id.common_right_title_text)
    TextView common_right_title_text;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.common_title_text)
    TextView common_title_text;
    @BindView(R.id.edit_msg)
    EditText  edit_msg;

    @BindView(R.id.dynamic_submit)
    TextView dynamic_submit ;
    @BindView(R.id.add_tv)
    TextView add_tv;
    @BindView(R.id.recording_hint)
    TextView recording_hint;
    @BindView(R.id.recodering_root)
    RelativeLayout recodering_root;
    @BindView(R.id.audioRecodering_iv)
    ImageView audioRecodering_iv;

    @BindView(R.id.audio_time)
    TextView audio_time;

    @BindView(R.id.audio_root_rl)
    RelativeLayout audio_root_rl;

    @BindView(R.id.mic_image)
    ImageView mic_image;

    /**
     * Records the voice clip while the mic button is held; it is created in initData and writes
     * into the sdCard directory.
     */
    AudioRecoderUtil audioRecoderUtil;
    /**
     * Root of external storage, set in initData and handed to the recorder as the directory for
     * new clips.
     */
    String sdCard;
    /**
     * Length reported by the last finished recording. It is shown with a trailing quote mark, sent
     * as the clip's duration and reset to 0 by deleteAudio.
     */
    long audioTime;

    /**
     * Shown while a submit request runs and dismissed in onOver. It is created once and reused for
     * later submits.
     */
    private LoadingDialog loadingDialog;
    /**
     * Progress dialog for file uploads. setloaddialog creates a new one for every upload, and the
     * handler nulls it once it is dismissed.
     */
    private LoadingFileDialog loadingFileDialog;
    /**
     * OSS object key of the uploaded voice clip, appended to the media base address when the clip
     * row is tapped.
     */
    private  String audioPath;
    /**
     * Handler message codes. RECODER_OVER_SUC is posted by the audio upload listener,
     * RECODERINT_IMG carries an index into micImages, and RECODERINT_short hides both voice views.
     */
    private static final int RECODER_OVER_SUC = 250;
    private static final int RECODERINT_IMG = 251;
    private static final int RECODERINT_short = 252;
    /**
     * Request-body lists that hold OSS object keys. Only upload success paths add entries;
     * deleteItem and deleteAudio remove them.
     */
    private List<ReleaseDynamicHttpBean.ImageListBean> imageListBeans = new ArrayList<>();
    private List<ReleaseDynamicHttpBean.VideoListBean> videoListBeans = new ArrayList<>();
    private List<ReleaseDynamicHttpBean.AudioListBean> audioListBeans = new ArrayList<>();

    private Map<String,String> imageMap = new HashMap<>();
    private Map<String,String> videoMap = new HashMap<>();
    @Override
    public String getTalkingTitle() {
        return"发布动态" ;
    }

    @Override
    protected DynamicPresenter createPresenter() {
        return new DynamicPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dynamic_layout;
    }

    /**
     * Registers on EventBus so that onEvent receives the photo picker's result; onDestroy
     * unregisters. It also creates the uploader and attaches the image and audio listeners before
     * any upload can start.
     */
    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        EventBus.getDefault().register(this);
        common_title_text.setText("发布动态");
        add_tv.setText("添加视频和图片");
        load = new UploadPicture(this);
        upLoadListener(load);
        audioloadListener(load);

    }

    @Override
    protected void initData() {
        sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
        presenter.initRecycleView(recyclerView,this,this);
        common_right_title_text.setText("发布");
        recording_hint.setText("手指上滑，取消发送");
        audioRecodering_iv.setImageResource(R.drawable.release_audio_tbn2x);
        audioRecoderUtil = new AudioRecoderUtil();
        // Press-and-hold recording. While a clip is already stored, every touch only shows a
        // toast, so only one clip can exist. Returning true consumes the gesture, so the MOVE and
        // UP events still reach this listener.
        audioRecodering_iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (audioListBeans.size()>0){
                    ToastUtil.showToast(ReleaseDynamicActivity.this,"只能录制一个语音");
                }else {
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            // touchMoveY is reset to the press point, so a tap with no movement
                            // ends with a delta of 0 and the clip is kept.
                            touchDownY = event.getY();
                            touchMoveY = touchDownY;
                            recording_hint.setText("手指上滑，取消发送");
                            recodering_root.setVisibility(View.VISIBLE);
                            LogUtils.i("iii","开始录制"+touchDownY);
                            audioRecoderUtil.startRecording(sdCard,handler);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            touchMoveY = event.getY();


                            // The cancel zone is more than 300 px above the press point, because y
                            // shrinks upward. Example: a press at 900 and a move to 550 give -350,
                            // so the hint switches to release-to-cancel.
                            if(touchMoveY-touchDownY <-300 && Math.abs(touchMoveY-touchDownY)>300){
                                recording_hint.setText("松开双手，取消发送");
                            }else{
                                recording_hint.setText("手指上滑，取消发送");
                            }
                            break;
                        // The system took the gesture away, so the recording is discarded without
                        // being uploaded.
                        case MotionEvent.ACTION_CANCEL:
                            recodering_root.setVisibility(View.GONE);
                            audioRecoderUtil.closeRecoding();
                            break;
                        case MotionEvent.ACTION_UP:
                            recodering_root.setVisibility(View.GONE);
                            // The same threshold decides at release. Example: 900 to 700 gives
                            // -200, so the clip is stopped and passed to overRecoder; 900 to 500
                            // gives -400, so it is discarded.
                            if(touchMoveY-touchDownY <-300 && Math.abs(touchMoveY-touchDownY)>300){
                                audioRecoderUtil.closeRecoding();
                                LogUtils.i("iii","终止"+(touchMoveY-touchDownY));
                            }else{
                                AudioBean bean = audioRecoderUtil.stopRecoding();
                                overRecoder(bean);
                                LogUtils.i("iii","结束录制"+(touchMoveY-touchDownY));
                            }
                            break;
                    }
                }
                return true;
            }
        }) ;

        // The callbacks are empty, so this only triggers the request. The request runs when
        // camera, record-audio or read-storage is missing, and it then asks for all four entries
        // of PERMISSIONS.
        permissionsChecker = new PermissionsChecker(this, new PermissionsChecker.IPermission() {
            @Override
            public void permissionGranted() {

            }

            @Override
            public void permissionDenied() {

            }
        }) ;
        if (permissionsChecker.lacksPermission(PERMISSIONS[0])||
                permissionsChecker.lacksPermission(PERMISSIONS[1])||
                permissionsChecker.lacksPermission(PERMISSIONS[2])){
            permissionsChecker.permissionCheck(PERMISSIONS);
        }


        // Fourteen animation frames. Each RECODERINT_IMG message picks one by index, so the index
        // must be between 0 and 13.
        micImages =new Drawable[] { getResources().getDrawable(R.drawable.ease_record_animate_01), getResources().getDrawable(R.drawable.ease_record_animate_02),
                getResources().getDrawable(R.drawable.ease_record_animate_03), getResources().getDrawable(R.drawable.ease_record_animate_04),
                getResources().getDrawable(R.drawable.ease_record_animate_05), getResources().getDrawable(R.drawable.ease_record_animate_06),
                getResources().getDrawable(R.drawable.ease_record_animate_07), getResources().getDrawable(R.drawable.ease_record_animate_08),
                getResources().getDrawable(R.drawable.ease_record_animate_09), getResources().getDrawable(R.drawable.ease_record_animate_10),
                getResources().getDrawable(R.drawable.ease_record_animate_11), getResources().getDrawable(R.drawable.ease_record_animate_12),
                getResources().getDrawable(R.drawable.ease_record_animate_13), getResources().getDrawable(R.drawable.ease_record_animate_14),};
        // The recording overlay stays hidden until a press on the mic button.
        recodering_root.setVisibility(View.GONE);

        // Starts with no clip: the duration label reads 0, the clip row is hidden and the audio
        // list is empty.
        deleteAudio();


    }

    @Override
    public void onRequestSucess(BaseBean<String> token) {
            if(token.getCode() == 1){

                Intent intent =  new Intent(this,ReleaseSuccessActivity.class);
                intent.putExtra(ReleaseSuccessActivity.TYPE_RELEASE,10);
                startActivity(intent);
                finish();

            }else{
                presenter.releaseFailDialog(this);

            }
    }

    @Override
    public void onError(String type) {

    }

    /**
     * Closes the submit dialog opened in subMit; onError does nothing itself.
     */
    @Override
    public void onOver() {
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void deleteItem(int position,DynamicBean bean) {

        presenter.removeData(position);
        if (bean.isVideo()){
            Iterator<ReleaseDynamicHttpBean.VideoListBean> it = videoListBeans.iterator();
            while(it.hasNext()){
                ReleaseDynamicHttpBean.VideoListBean x = it.next();
                if(x.getMediaUrl().equals(bean.getUrlBean().getWifiUrl())){
                    it.remove();
                }
            }
        }else {
            Iterator<ReleaseDynamicHttpBean.ImageListBean> it = imageListBeans.iterator();
            while(it.hasNext()){
                ReleaseDynamicHttpBean.ImageListBean x = it.next();
                if(x.getMediaUrl().equals(bean.getUrlBean().getWifiUrl())){
                    it.remove();
                }
            }
        }
    }

    @Override
    public void playVideo(int position) {
        presenter.playVideo(position);
    }

    @Override
    public void watchPic(int position) {
        presenter.watchPic(position);
    }

    @Override
    public void add() {
        // The limit counts the presenter's grid items, so photos and videos share the nine slots.
        if (presenter.getDataCount()>=9){
            ToastUtil.showToast(this,"最多只能添加9张视频和图片");
        }else {
            showBottomDialog(dynamic_submit);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in parseArgumentsFromIntent, so that events stop reaching a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.common_right_title_text, R.id.common_back_img,R.id.dynamic_delete_audio,R.id.audio_root_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            // The clip row only becomes visible through RECODER_OVER_SUC, which is posted after
            // audioPath is set.
            case R.id.audio_root_rl:
                //播放语音
                AudioPlayUtil.getInstance().playAudio("https://media-files.example/"+audioPath);
                break;
            case R.id.dynamic_delete_audio:
                //语音删除
                deleteAudio();
                break;
            case R.id.common_right_title_text:
                //提交发布
                subMit();


                break;
        }
    }

    /**
     * Opens a new progress dialog for each upload and replaces the previous reference; the
     * handler's result codes close it.
     */
    private void setloaddialog(){


        loadingFileDialog =  new LoadingFileDialog(this);
        loadingFileDialog.show();
        loadingFileDialog.startLoad();
        loadingFileDialog.myLoading();
    }

    private List<UpLoadPicbean> upLoadPicbeens = new ArrayList<>();
    UpLoadPicbean upLoadPicbean;
    UploadPicture load ;

    Uri new_uri;
    BottomTabPopWindow pop = null;
    CameraUtil cameraUtil = null;

    private File fileOldUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The photo path comes from the static CameraUtil.cameraPath. The upload list is
            // cleared first so that only the new photo is sent, to the "images/service/" folder,
            // and a cancelled capture uploads nothing.
            case 0: // 本地拍照
                fileOldUri = new File(SystemContant.sdRootPath + "/" + System.currentTimeMillis() + ".jpg");

                if (resultCode != RESULT_CANCELED) {
                    upLoadPicbeens.clear();
                    upLoadPicbean =null;
                    upLoadPicbean=new UpLoadPicbean();
                String path = CameraUtil.cameraPath;
                LogUtils.i("---","path--"+path);
                if(!EmptyUtil.isEmpty(path)){

                    upLoadPicbean.setPath(path);
                    upLoadPicbean.setSize("1");
                    upLoadPicbeens.add(upLoadPicbean);
                    setloaddialog();
                    LogUtils.i("---","path-load-"+path);

                     load.upLoad(upLoadPicbeens, handler,"images/service/");
                }
                }



                break;
            // Result of the video recorder, which carries a "path" extra. videoPath is kept so
            // that handler case 30 can pair the local file with its uploaded key, and
            // VedioUPloadutil reports back through handler.
            case 11002:
                if (data != null){
                    String videoPath = data.getStringExtra("path");
                    if (videoPath != null){
                        try{
                            setloaddialog();
                            this.videoPath = videoPath;
                           new VedioUPloadutil(handler,this,videoPath);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    /*
       添加图片或视频时弹出底部弹框
       */
    private List<String> selectPhotoList=new PhotoCount().getPhotosPaths();

    /**
     * Bottom sheet with four choices: camera, album, video and cancel. When a permission check
     * fails, the camera and video options return before any dismiss, which leaves the sheet open.
     */
    public void showBottomDialog(View view)
    {
        final String[] dataList = {"拍照", "相册","视频","取消"};
        if(cameraUtil==null){
            cameraUtil =new CameraUtil(this);
        }
        pop = new BottomTabPopWindow(this,  dataList,new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                switch (pos){
                    case 0:
                        if (!CheckComappPermission.checkPermission(ReleaseDynamicActivity.this, "android.permission.READ_EXTERNAL_STORAGE") ||
                                !CheckComappPermission.checkPermission(ReleaseDynamicActivity.this, "android.permission.CAMERA")){
                            return;
                        }
                        if (cameraUtil != null){
                            cameraUtil.Photograph();
                        }
                        pop.dismiss();
                        break;

                    case 1:
                        if (presenter.getDataCount()<9 &&CheckComappPermission.checkPermission(ReleaseDynamicActivity.this,
                                "android.permission.READ_EXTERNAL_STORAGE")){

                            Intent i =new Intent(ReleaseDynamicActivity.this, PictureListActivity.class);
                            // Passes the free slots to the picker. Example: with 4 items, count is
                            // 5. The picked paths come back through onEvent, not onActivityResult.
                            i.putExtra("count",9-presenter.getDataCount());
                            i.putExtra("activityId", 0);
                            i.putExtra("type", 1);
                            startActivity(i);

                        }
                        break;
                    case 2:
                        // Video re-checks the nine-item limit, because the sheet may have been
                        // opened when a slot was still free.
                        if (presenter.getDataCount()>=9){
                            ToastUtil.toastShort("不能再添加了");
                            pop.dismiss();
                            return;
                        }
                        if (!CheckComappPermission.checkPermission(ReleaseDynamicActivity.this, "android.permission.READ_EXTERNAL_STORAGE") ||
                                !CheckComappPermission.checkPermission(ReleaseDynamicActivity.this, "android.permission.CAMERA")||
                                !CheckComappPermission.checkPermission(ReleaseDynamicActivity.this, "android.permission.RECORD_AUDIO")){
                            return;
                        }
                        new VideoDialog(ReleaseDynamicActivity.this).show();
                        pop.dismiss();

                        break;
                }

                // Every path that did not return above ends here, including cancel and the album
                // option.
                pop.dismiss();
            }
        });
        pop.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

   /*选择图片
    * */
   @Subscribe(threadMode = ThreadMode.PostThread)
    public void onEvent(MyEventBusModel myEventBusModel){
        // Runs on the posting thread. Each path in selectPhotoList becomes one upload entry sent
        // to "images/dynamic". The list is then cleared, so the next selection starts empty.
        upLoadPicbeens.clear();
        LogUtils.i("---","MyEventBusModel");
        if(myEventBusModel.PHOTO_LIST_CLICK_COMPLETE){
            for(int i=0;i<selectPhotoList.size();i++){
                UpLoadPicbean upLoadPicbean = new UpLoadPicbean();
                upLoadPicbean.setPath(selectPhotoList.get(i));
                upLoadPicbeens.add(upLoadPicbean);
            }
            setloaddialog();
            load.upLoad(upLoadPicbeens, handler, "images/dynamic", 0);
            selectPhotoList.clear();
        }

    }

//相机权限
    public final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    PermissionsChecker permissionsChecker;

    private void upLoadListener(UploadPicture upLoadListener){
        // Each successful image adds its key to the request list and hands both the local path and
        // the key to the presenter as a non-video item. A failure is only logged, so that file is
        // not added.
        upLoadListener.loadSuccess(new UploadPicture.UploadPicSuccess() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.i("---","onSuccess---"+request.getUploadFilePath());
                ReleaseDynamicHttpBean.ImageListBean imageListBean = new ReleaseDynamicHttpBean.ImageListBean();
                imageListBean.setMediaUrl(request.getObjectKey());
                imageListBeans.add(imageListBean);
                presenter.addData(request.getUploadFilePath(),request.getObjectKey(),false);



            }

            @Override
            public void onFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtils.i("---","onFail---"+request.getUploadFilePath());
            }
        });
    }

    /**
     * A null bean is ignored. Otherwise the duration label is set at once and the upload to
     * "dongtaiAudio/" starts; the clip row appears only after the upload succeeds.
     */
    public  void overRecoder(AudioBean bean){

        if (bean!=null){
            LogUtils.i("aaa", "aaa--onver" + bean.getTime());
            String path = bean.getFilePath();

            audioTime = bean.getTime();
            audio_time.setText(String.valueOf(audioTime)+"\"");
            load.uploadAudio(path,"dongtaiAudio/",2);
        }

    }
    /**
     * Created during construction, so it runs on the main thread. View updates posted by the
     * uploaders and the recorder go through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // A video upload finished, and msg.obj holds its object key. The key goes into the
                // request list, and it goes to the grid together with the videoPath stored by
                // onActivityResult.
                case 30:
                     //隐藏进度条
                    loadingFileDialog.endLoad("上传成功");
                    ReleaseDynamicHttpBean.VideoListBean videoListBean = new ReleaseDynamicHttpBean.VideoListBean();
                    videoListBean.setMediaUrl(msg.obj.toString());
                    videoListBeans.add(videoListBean);
                    presenter.addData(videoPath,msg.obj.toString(),true);
                    presenter.myNotifyAdapter();
                    if(loadingFileDialog != null && loadingFileDialog.isShowing()){
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
                    break;
                case 31:
                    //进度条提示框--上传失败
                    loadingFileDialog.endLoad("上传失败");
                    if(loadingFileDialog != null && loadingFileDialog.isShowing()){
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
                    break;
                // An image batch finished. Its items were already added one by one in
                // upLoadListener, so this only refreshes the grid and closes the dialog.
                case 101:
                    loadingFileDialog.endLoad("上传成功");
                    presenter.myNotifyAdapter();
                    if(loadingFileDialog != null && loadingFileDialog.isShowing()){
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
                    break;
                case 202:
                    loadingFileDialog.endLoad("上传失败");
                    if(loadingFileDialog != null && loadingFileDialog.isShowing()){
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
                    break;
                case RECODER_OVER_SUC:
                    LogUtils.i("aaa", "RECODER_OVER_SUC");
                    audio_root_rl.setVisibility(View.VISIBLE);
                    recodering_root.setVisibility(View.GONE);

                    break;
                case RECODERINT_IMG:
                    recodering_root.setVisibility(View.VISIBLE);
                    // msg.obj must be an Integer from 0 to 13, one for each frame in micImages.
                    mic_image.setImageDrawable(micImages[(Integer)msg.obj]);
                    break;

                // The recording was too short to keep, so neither the overlay nor the clip row
                // stays on screen.
                case RECODERINT_short:
                    audio_root_rl.setVisibility(View.GONE);
                    recodering_root.setVisibility(View.GONE);


                    break;

            }
            super.handleMessage(msg);
        }
    };
    private String videoPath ;
    //触屏高度
    float touchDownY = 0;
    float touchMoveY = 0;


    protected Drawable[] micImages;
    /**
     * On success, the key becomes audioPath and a request entry with the current audioTime as
     * duration. The visible row is shown by posting RECODER_OVER_SUC, and the local file is
     * deleted afterwards. On failure the list stays empty, so the user can record again.
     */
    public void audioloadListener(UploadPicture load){
        load.setAudioLoadListener(new UploadPicture.AudioUploadListener() {
            @Override
            public void onsuccess(PutObjectRequest request, PutObjectResult result) {

                LogUtils.i("ssss","path---"+request.getUploadFilePath());

                audioPath = request.getObjectKey();
                Message msg= Message.obtain();
                msg.what=  RECODER_OVER_SUC;
                handler.sendMessage(msg);
                ReleaseDynamicHttpBean.AudioListBean audioListBean = new ReleaseDynamicHttpBean.AudioListBean();
                audioListBean.setDuration(String.valueOf(audioTime));
                audioListBean.setMediaUrl(request.getObjectKey());
                audioListBeans.add(audioListBean);

                File file =new File(request.getUploadFilePath());
                if (file.exists()){
                    file.delete();
                }
            }

            @Override
            public void onFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                audio_time.setText("0\"");
                ToastUtil.showToast(ReleaseDynamicActivity.this,"声音保存失败，请重新录制");
                //录音失败
            }
        });
    }

    /**
     * Clearing audioListBeans also unlocks the mic button, because its touch listener only records
     * while that list is empty.
     */
    public void deleteAudio(){

        audio_time.setText("0\"");
        audioTime = 0;
        audio_root_rl.setVisibility(View.GONE);
        audioListBeans.clear();

    }

    private void subMit(){
        //组装请求体
        if (TextUtils.isEmpty(edit_msg.getText().toString())){
            ToastUtil.showToast(this,"请输入发布内容");
        }else {
            ReleaseDynamicHttpBean bean = new ReleaseDynamicHttpBean();
            bean.setContent(edit_msg.getText().toString());
            bean.setImageList(imageListBeans);
            bean.setVideoList(videoListBeans);
            bean.setAudioList(audioListBeans);
            // Address and coordinates come from the first POI of the last location, and only when
            // one exists; otherwise those fields stay unset.
            if (SystemContant.bdLocation!=null&& SystemContant.bdLocation.getPoiList()!=null&&SystemContant.bdLocation.getPoiList().size()>0){
                bean.setAddress(SystemContant.bdLocation.getPoiList().get(0).getName());
                bean.setUserLat(String.valueOf(SystemContant.bdLocation.getLatitude()));
                bean.setUserLon(String.valueOf(SystemContant.bdLocation.getLongitude()));
            }
            if (loadingDialog == null){
                loadingDialog = new LoadingDialog(ReleaseDynamicActivity.this);
            }
            loadingDialog.show();
            presenter.doNetWork(bean);
        }
    }

    /**
     * Called from the presenter's failure path, and it reruns the same checks and builds a new
     * request.
     */
    @Override
    public void againRElease() {
        subMit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtils.i("aaa","dispatch");
            View v = getCurrentFocus();
            if (InputUtils.isShouldHideInput(v, ev)) {
                InputUtils.hideInputMethod(this, v);
                return super.dispatchTouchEvent(ev);
            }
        }
        return getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
    }
}
