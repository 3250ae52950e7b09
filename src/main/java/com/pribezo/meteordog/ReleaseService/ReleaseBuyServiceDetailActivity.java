/*
 * Screen for editing an existing buy demand identified by demandId. It loads the category's form
 * settings and the demand's saved values, lets the user change text, price, service modes, date,
 * place and attached media, then validates the form and posts it back. initData starts two
 * independent requests: inithttp for category settings (hints, modes, price types, price limits)
 * and initReviseRelease for the demand, whose answer fills the fields and media strips and builds
 * the mode adapter. Photos and one video are uploaded before submit, and handler receives the
 * outcomes and turns uploaded keys into thumbnails. loadFilepaths, listvideobeans, map_way,
 * priceType and positionType are the shared state that getText reads when it builds the revise
 * request.
 */
package com.pribezo.meteordog.ReleaseService;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.bumptech.glide.Glide;
import com.codbking.widget.bean.DateType;
import com.pribezo.meteordog.baiduAround.ReleaseBaiduActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.adapter.ReleaseServiceTime_ReviseAdapter;
import com.pribezo.meteordog.ReleaseService.bean.ReviseBuyserviceDetailResult;
import com.pribezo.meteordog.ReleaseService.bean.ReviseSellserviceDetailResult;
import com.pribezo.meteordog.ReleaseService.callback.PriceTypeListener;
import com.pribezo.meteordog.ReleaseService.prestener.ReleaseBuyPresenter;
import com.pribezo.meteordog.ReleaseService.releaseUtil.ReleaseUtil;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.api.ApiRetrofit;
import com.pribezo.meteordog.api.ApiService;
import com.pribezo.meteordog.bean.BuyandSellInit;
import com.pribezo.meteordog.bean.ReleaseBuyServiceBean;
import com.pribezo.meteordog.bean.ReleaseBuyServiceResult;
import com.pribezo.meteordog.bean.SelectLabelBean;
import com.pribezo.meteordog.bean.UpLoadPicbean;
import com.pribezo.meteordog.custom.BottomViewPop;
import com.pribezo.meteordog.custom.LoadingFileDialog;
import com.pribezo.meteordog.custom.PromptPop;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.activity.WebViewActivity;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.utils.CameraUtil;
import com.pribezo.meteordog.utils.CheckComappPermission;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.pribezo.meteordog.utils.HandlePhotoUtil;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.PermissionsChecker;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.utils.Vokuploadutil.HttpAliyunvideoUrl;
import com.pribezo.meteordog.utils.Vokuploadutil.UploadPicture;
import com.pribezo.meteordog.utils.Vokuploadutil.VedioUPloadutil;
import com.pribezo.meteordog.vediorecoder.MiscUtil;
import com.pribezo.meteordog.vediorecoder.MyEventBusModel;
import com.pribezo.meteordog.vediorecoder.PhotoCount;
import com.githang.statusbar.StatusBarCompat;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Implements PriceTypeListener so the presenter can report a custom price unit back through
 * priceType. The CallBackListener methods are left empty.
 */
public class ReleaseBuyServiceDetailActivity extends BaseActivity<ReleaseBuyPresenter> implements CallBackListener<String>, PriceTypeListener {
    @BindView(R.id.release_buy_service_title_edit)
    EditText title_edit;
    @BindView(R.id.release_buy_service_introduce_edit)
    EditText introduce_edit;
    @BindView(R.id.release_buy_service__location_edit)
    EditText location_edit;
    @BindView(R.id.release_buy_back_iv)
    ImageView back_iv;
    @BindView(R.id.release_service_selectprice_ll)
    LinearLayout select_linearlayout;
    @BindView(R.id.release_service_selectprice_iv)
    ImageView select_iv;
    @BindView(R.id.release_service_selectprice_tv)
    TextView select_tv;
    @BindView(R.id.release_service_bottom_tv)
    TextView bottom_tv;
    @BindView(R.id.release_buy_service_price_edit)
    EditText price_edit;
    @BindView(R.id.release_service_add_ll)
    LinearLayout add_linearLayout;
    @BindView(R.id.release_buy_service_limit_edit)
    EditText limit_edit;
    /**
     * Used as a toggle through its selected state. Selected means no specific service place
     * (positionType 2); unselected means a place is required (positionType 1).
     */
    @BindView(R.id.release_service_sell_cb)
    ImageView location_cb;
    @BindView(R.id.release_service_add_iv)
    ImageView add_iv;
    @BindView(R.id.release_buy_service_average_price)
    TextView average_price_tv;

    @BindView(R.id.ping_text_title)
    TextView title_tv;

    @BindView(R.id.release_sell_revise_save_tv)
    TextView save_tv;
    @BindView(R.id.release_sell_revise_cancle_tv)
    TextView cancle_tv;
    @BindView(R.id.release_buy_revise_ll)
    LinearLayout linear_revise;

    @BindView(R.id.release_sell_title)
    TextView textView_title;
    @BindView(R.id.release_buy_service_toolbar_rl)
    RelativeLayout relativeLayout__toolbar;
    @BindView(R.id.release_sell_ping_top)
    LinearLayout linearLayout_ping_top;

    @BindView(R.id.video_parent_fl)
    LinearLayout video_add_ll;

    @BindView(R.id.examine_layout)
    LinearLayout examine_ll;

    @BindView(R.id.sell_examine_text)
    TextView examine_tv;
    @BindView(R.id.user_xieyi)
    TextView user_xieyi_tv;

    @BindView(R.id.release_buy_service_location_ll)
    LinearLayout location_ll;
    @BindView(R.id.address)
    TextView address_field;
    @BindView(R.id.release_no_address_ll)
    LinearLayout location_no_ll;
    @BindView(R.id.address_no_tv)
    TextView address_no_field;
    @BindView(R.id.unlimited_service_place_tv)
    TextView unlimited_service_place_tv;


    @BindView(R.id.release_title_left_tv)
    TextView left_title_tv;
    @BindView(R.id.release_instroduction_left_tv)
    TextView left_instroduct_left_tv;
    @BindView(R.id.service_type)
    TextView service_type_tv;

    @BindView(R.id.release_service_period_tv)
    TextView release_service_period_tv;
    @BindView(R.id.release_limit_tv)
    TextView release_limit_tv;
    @BindView(R.id.release_way_tv)
    TextView release_way_tv;
    @BindView(R.id.release_price_tv)
    TextView release_price_tv;
    @BindView(R.id.release_buy_time_tv)
    TextView release_buy_time_tv;
    @BindView(R.id.release_way_recycle)
    RecyclerView release_way_recycle;

    ReleaseServiceTime_ReviseAdapter adapter_time;
    CameraUtil util;
    String[] select_datas;
    BuyandSellInit.DataBean init_data;
    private LoadingFileDialog loadingFileDialog;
    List<ReleaseBuyServiceBean.ImageListBean> wifilistImagebeens = new ArrayList<>();
    List<ReleaseBuyServiceBean.VideoListBean> wifilistvideobeans = new ArrayList<>();
    /**
     * Video entries sent with the form. Handler case 30 clears the list before adding a newly
     * uploaded video, and closing the video thumbnail empties it.
     */
    List<ReleaseBuyServiceBean.VideoListBean> listvideobeans = new ArrayList<>();


    /**
     * Target file for the cropped camera photo. initData names it from the current time in
     * milliseconds, giving one name per screen instance.
     */
    private File fileOldUri;
    Uri new_uri;
    private String category_id;
    private int vedioCount;

    @Override
    public String getTalkingTitle() {
        // Page title reported to BaseActivity for this screen.
        return "修改需求";
    }

    List<String> pings = new ArrayList<>();

    @Override
    protected ReleaseBuyPresenter createPresenter() {
        return new ReleaseBuyPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreated on every resume with the success listener attached. Uploads started in
        // onActivityResult and onEvent go through whichever instance is current at that moment.
        load = new UploadPicture(this);
        upLoadListener(load);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.release_buy_service_ac_layout;
    }

    /**
     * Reads parentId as the starting category and demandId as the demand to edit. It then switches
     * the shared layout into revise mode: it hides the bottom submit button, shows the save/cancel
     * row and the re-review notice, and relabels the fields for a demand. It uses the bound views,
     * so binding must have happened first.
     */
    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0096ff"));
        category_id = argIntent.getStringExtra("parentId");
        demandId = argIntent.getStringExtra("demandId");

        textView_title.setText("修改需求");
        relativeLayout__toolbar.setBackgroundColor(Color.parseColor("#0096ff"));
        bottom_tv.setVisibility(View.GONE);
        linear_revise.setVisibility(View.VISIBLE);

        examine_ll.setVisibility(View.VISIBLE);
        examine_ll.setBackgroundColor(Color.parseColor("#0096ff"));
        examine_tv.setText("已发布的需求修改后需要重新审核");

        service_type_tv.setText("品\t类");
        address_field.setText("服务地点");
        address_no_field.setText("服务地点");
        unlimited_service_place_tv.setText("不限具体服务地点");
        service_type_tv.setText("需求类别");
        release_service_period_tv.setText("预约时间");
        release_limit_tv.setText("服务备注");
        release_price_tv.setText("服务价格");
        left_instroduct_left_tv.setText("需求介绍");
        left_title_tv.setText("需求标题");
        release_buy_time_tv.setVisibility(View.VISIBLE);
        location_edit.setHint("请输入服务地点");
    }


    int categoryParentId;
    /**
     * Key of the demand being edited. It goes into both the load URL and the revise URL.
     */
    String demandId;
    /**
     * True while a video thumbnail is shown. While it is set, addView and the add-media menu
     * refuse a second video.
     */
    private boolean isVidioHave;

    @Override
    protected void initData() {
        // Registers for MyEventBusModel events from the photo picker. onDestroy unregisters.
        EventBus.getDefault().register(this);
        presenter.initViewPresenter(this, title_tv);
        //权限管理类

        addPermissions();

        fileOldUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");//可以是任意命名的文件
        // Caps the three fields at 100, 1000 and 50 characters. Text later set from the saved
        // demand passes through the same filters.
        title_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        introduce_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        limit_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});


        //第一个参数为context，第二个参数为列数
        GridLayoutManager gridLayoutManager_time = new GridLayoutManager(this, 3);
        // Service modes are laid out three per row.
        release_way_recycle.setLayoutManager(gridLayoutManager_time);
        Utils.closeKeybord(title_edit, this);
        Utils.closeKeybord(introduce_edit, this);
        // One listener serves all these views and dispatches on the clicked view's id.
        MyclickListener listener = new MyclickListener();
        back_iv.setOnClickListener(listener);
        select_linearlayout.setOnClickListener(listener);
        select_iv.setOnClickListener(listener);
        bottom_tv.setOnClickListener(listener);
        add_iv.setOnClickListener(listener);

        save_tv.setOnClickListener(listener);
        cancle_tv.setOnClickListener(listener);

        user_xieyi_tv.setOnClickListener(listener);
        release_buy_time_tv.setOnClickListener(listener);

        util = new CameraUtil(this);

        // This dialog stays up until the demand-detail request reports back. inithttp never
        // dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // While isFirst is true, setinitData replaces the mode and price-type lists. After a
        // category change (handler message 10) it is false, so those lists keep their contents.
        isFirst = true;
        // Both requests are asynchronous, and their answers may arrive in either order.
        inithttp();
        initReviseRelease();

        // The place is picked on the map screen, which answers with result code 1.
        address_field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 opens the map picker. onActivityResult checks its answer by
                // result code 1, not by request code.
                startActivityForResult(new Intent(ReleaseBuyServiceDetailActivity.this, ReleaseBaiduActivity.class), 1);
            }
        });
        location_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flips between two states. Selected hides the place row and shows the notice;
                // unselected shows the place row and hides the notice with INVISIBLE, which keeps
                // its space in the layout.
                if (location_cb.isSelected()) {
                    location_cb.setSelected(false);
                    location_ll.setVisibility(View.VISIBLE);
                    address_no_field.setVisibility(View.INVISIBLE);
                } else {
                    location_cb.setSelected(true);
                    location_ll.setVisibility(View.GONE);
                    address_no_field.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 动态权限适配
     */
    PermissionsChecker mPermissionsChecker;

    /**
     * Asks for the permissions in PERMISSIONS when the screen starts. The grant and deny callbacks
     * do nothing, so each media action checks its permissions again before running.
     */
    public void addPermissions() {
        //动态适配权限，

        mPermissionsChecker = new PermissionsChecker(this, new PermissionsChecker.IPermission() {
            @Override
            public void permissionGranted() {
                //执行权限允许后的操作

            }

            @Override
            public void permissionDenied() {

            }
        });
        mPermissionsChecker.permissionCheck(PERMISSIONS);
    }

    private boolean isFirst;

    /**
     * Fetches form settings for category_id with businessType 2. Errors are ignored, so after a
     * failure the hints, price types and price limits keep their earlier values, which are zero on
     * the first load.
     */
    private void inithttp() {
        int businessType = 2;

        HttpPresenterUtil.http(HttpPresenterUtil.mApiService.getHttpbuy(SystemContant.TOKEN, SystemContant.release_url_buy + "categoryId=" + category_id + "&businessType=" + businessType), new Subscriber<BuyandSellInit>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(final BuyandSellInit o) {
                // A null answer leaves init_data and everything setinitData derives from it
                // unchanged.
                if (o != null) {

                    init_data = o.getData();
                    setinitData();

                }

            }
        });
    }


    /**
     * Images to submit, each holding a storage key or URL. It is filled from the saved demand and
     * from every successful upload, and pruned when an image thumbnail is closed.
     */
    private List<ReleaseBuyServiceBean.ImageListBean> loadFilepaths = new ArrayList<>();
    UpLoadPicbean upLoadPicbean;
    private UploadPicture load;
    List<BuyandSellInit.DataBean.ModeTypeBean> modes = new ArrayList<>();

    List<BuyandSellInit.DataBean.PriceTypeBean> priceTypes = new ArrayList<>();
    /**
     * Selected service modes keyed by mode id. Selecting the same id again replaces its entry, so
     * no mode appears twice.
     */
    Map<String, BuyandSellInit.DataBean.ModeTypeBean> map_way = new HashMap<>();
    /**
     * Modes already chosen on the saved demand, converted to the bean type the revise adapter
     * accepts.
     */
    List<ReviseSellserviceDetailResult.DataBean.ServiceBean.ModTypesBean> modeTypes = new ArrayList<>();
    /**
     * Media of the saved demand. saveinitReviseDetail only appends to it, so it expects to run
     * once per screen.
     */
    List<ReviseBuyserviceDetailResult.DataBean.DemandBean.MediasBean> mediasBeens = new ArrayList<>();

    /**
     * Puts server defaults into hints, not text, so values set by saveinitReviseDetail stay
     * intact. It rebuilds the mode and price-type lists only on the first load, but refreshes the
     * price limits and the zero-price flag every time.
     */
    public void setinitData() {
        if (init_data != null) {
            if (init_data.getTitle() != null) {
                title_edit.setHint(init_data.getTitle());

            }
            if (init_data.getDescp() != null) {
                introduce_edit.setHint(init_data.getDescp());

            }

            if (init_data.getModeTypeList() != null) {
                // On a reload after a category change, modes is kept because the adapter was built
                // on this very list object.
                if (isFirst) {
                    modes.clear();
                    map_way.clear();
                    modes.addAll(init_data.getModeTypeList());
                }

            }


            if (init_data.getRestrictions() != null) {
                limit_edit.setHint(init_data.getRestrictions());
            }
            if (priceTypes != null) {
                //添加数据
                if (isFirst) {
                    priceTypes.clear();
                    priceTypes.addAll(init_data.getPriceType());
                    select_datas = null;
                    // Array parallel to priceTypes: index i holds the name of priceTypes.get(i).
                    // The price picker relies on this when it matches a picked name back to its
                    // id.
                    select_datas = new String[priceTypes.size()];
                    for (int i = 0; i < priceTypes.size(); i++) {
                        select_datas[i] = priceTypes.get(i).getName();
                    }
                }

            }
            // getText treats both limits as fen and converts them with fenToYuan before comparing
            // them with the yuan price the user typed.
            upper_limited_price = init_data.getBusinessLimiter().getUpper_limited_price();//上下限制
            // A value of 1 allows a price of zero or less; any other value rejects it.
            open_zero_payment = init_data.getBusinessLimiter().getOpen_zero_payment();//是否零费用
            lower_limited_price = init_data.getBusinessLimiter().getLower_limited_price();
        }
    }


    private long upper_limited_price;
    private int open_zero_payment;
    private long lower_limited_price;

    /**
     * Loads the demand being edited (isLable=0, selected by demandId). Only a result with non-null
     * data reaches saveinitReviseDetail. The loading dialog is dismissed in onNext and again in
     * onCompleted, or in onError on failure.
     */
    private void initReviseRelease() {


        ApiService mApiService = ApiRetrofit.getInstance().getApiService();
        LogUtils.i("---", "demandId---" + demandId);
        HttpPresenterUtil.http(mApiService.revisebuyservicedetail(SystemContant.TOKEN, SystemContant.release_buy_revise_url_initPoint + "isLable=0&demandId=" + demandId), new Subscriber<ReviseBuyserviceDetailResult>() {
            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i("ooo", "onerror re" + e);
                loadingDialog.dismiss();
                toastUtil("加载失败，请检查网络");
            }

            @Override
            public void onNext(ReviseBuyserviceDetailResult o) {
                loadingDialog.dismiss();
                if (o.getData() != null) {
                    //初始化数据
                    saveinitReviseDetail(o);
                }
            }
        });


    }

    /**
     * Fills the form from the saved demand and rebuilds local state from it. Media go to the
     * thumbnail strips and upload lists; price type and unit, parent category, sub-category
     * labels, position type and coordinates, and the chosen modes are restored. The mode adapter
     * is built last, once modeTypes is ready.
     */
    private void saveinitReviseDetail(ReviseBuyserviceDetailResult result) {

        ReviseBuyserviceDetailResult.DataBean.DemandBean data = result.getData().getDemand();
        LogUtils.i("ooo", "data-- " + (data != null ? data.getTitle() : null));
        if (data != null) {
            // Each text field is set only when the saved value is non-empty, so empty values leave
            // the hint from setinitData visible.
            if (!EmptyUtil.isEmpty(data.getDesc())) {
                introduce_edit.setText(data.getDesc());
            }
            if (!EmptyUtil.isEmpty(data.getTitle())) {
                title_edit.setText(data.getTitle());
            }
            if (!EmptyUtil.isEmpty(data.getRestrictions())) {
                limit_edit.setText(data.getRestrictions());
            }
            // The check on getPrice() + "" passes for any value. A saved price that converts to
            // 0.00 leaves the field empty so the user must enter one.
            if (!EmptyUtil.isEmpty(data.getPrice() + "")) {
                String p = FenAndYuan.fenToYuan(data.getPrice());
                if (!p.equals("0.00")) {
                    price_edit.setText(p);
                }
            }
            if (data.getCategoryParent() != null && !EmptyUtil.isEmpty(data.getCategoryParent().getName() + "")) {
                title_tv.setText(data.getCategoryParent().getName());
            }
            LogUtils.i("sss", "valida--" + data.getExpireDate());
            //展示预计时间

            release_buy_time_tv.setText(GetDateUtil.timeTodate(data.getExpireDate()));

            // Position type 1 means a specific place and keeps the place row visible. Any other
            // value selects "no specific place" and hides the row.
            if (data.getPositionType() == 1) {
                location_cb.setSelected(false);

            } else {
                location_cb.setSelected(true);
                location_ll.setVisibility(View.GONE);
                address_no_field.setVisibility(View.VISIBLE);
            }

            if (data.getMedias() != null) {
                mediasBeens.addAll(data.getMedias());
            }

            //媒体 图片
            for (int i = 0; i < mediasBeens.size(); i++) {
                mapFilePath.put(data.getMedias().get(i).getUrl(), data.getMedias().get(i).getUrl());
                if (mediasBeens.get(i).getType() == 2) {
                    //视频
                    ReleaseBuyServiceBean.VideoListBean videoListBean = new ReleaseBuyServiceBean.VideoListBean();
                    videoListBean.setMediaUrl(mediasBeens.get(i).getUrl());
                    listvideobeans.add(videoListBean);

                    HttpAliyunvideoUrl.http(mediasBeens.get(i).getUrl(), new HttpAliyunvideoUrl.GetPlayVideoUrlListener() {
                        @Override
                        public void playUrl(String videoUrl, String imageUrl) {
                            // Passes iswifi true because the resolved play URL is remote, so
                            // addView takes the thumbnail frame from that URL.
                            addView(videoUrl, true, true);
                        }
                    });

                } else {
                    //图片
                    ReleaseBuyServiceBean.ImageListBean imageListBean = new ReleaseBuyServiceBean.ImageListBean();
                    imageListBean.setMediaUrl(data.getMedias().get(i).getUrl());
                    imageListBean.setMediaType(data.getMedias().get(i).getType());
                    loadFilepaths.add(imageListBean);
                    addView(mediasBeens.get(i).getUrl(), true, false);
                }
            }

            if (data.getPriceType() != null) {
                select_tv.setText(data.getPriceType().getName());
                // Price type 5 carries its own unit name, which getText must send again. Other
                // types need only the id.
                priceType = data.getPriceType().getId();
                if (priceType == 5) {
                    unitName = data.getPriceType().getName();
                }
            }

            // The demand's own parent category replaces the one from the intent, so submit uses
            // the saved category.
            if (data.getCategoryParent() != null) {
                categoryParentId = data.getCategoryParent().getId();
                category_id = categoryParentId + "";
                title_tv.setText(data.getCategoryParent().getName());
            }

            // Saved sub-categories become label_ids entries, which getText joins into the
            // categoryIds list.
            if (data.getCategorySubNames() != null) {
                for (int i = 0; i < data.getCategorySubNames().size(); i++) {
                    SelectLabelBean.DataBean.ResultBean bean = new SelectLabelBean.DataBean.ResultBean();
                    bean.setId(data.getCategorySubNames().get(i).getId());
                    bean.setName(data.getCategorySubNames().get(i).getName());
                    label_ids.add(bean);
                }
            }
            LogUtils.i("sss", ("lagel_ids" + label_ids.size()));
            positionType = data.getPositionType();//定位类型 1 为定位
            double lat = data.getLat();
            double lon = data.getLon();

            LatLng latLng = new LatLng(lat, lon);
            // The saved coordinates become the current point, so submit sends them again unless
            // the map picker replaces them.
            mpoint_current = latLng;
            if (!TextUtils.isEmpty(data.getArea())) {
                location_edit.setText(data.getArea());
            }


            if (data.getModTypes() != null) {
                modeTypes.clear();
                for (ReviseBuyserviceDetailResult.DataBean.DemandBean.ModTypesBean modTypesBean : data.getModTypes()) {
                    ReviseSellserviceDetailResult.DataBean.ServiceBean.ModTypesBean smb = new ReviseSellserviceDetailResult.DataBean.ServiceBean.ModTypesBean();
                    smb.setId(modTypesBean.getId());
                    smb.setName(modTypesBean.getName());
                    modeTypes.add(smb);
                }
            }
            // Called last because the adapter needs both modes and the restored modeTypes.
            setadapter();
        }

    }

    private LatLng mpoint_current;
    private String address_current;

    private ArrayList<SelectLabelBean.DataBean.ResultBean> label_ids = new ArrayList<>();
    private List<BuyandSellInit.DataBean.CompanyBean> companyBeens = new ArrayList<>();
    private BuyandSellInit.DataBean.CompanyBean companyBean;


    /**
     * 添加view
     *
     * @param url
     * @param iswifi  图片是网络地址
     * @param isVedio 视频
     */
    private int addviewCount = 9;

    /**
     * Inflates one thumbnail item and appends it to the photo strip or, for a video, to the video
     * strip, with tap, long-press and close handlers attached. iswifi matters only for video: true
     * takes the frame from a remote URL, false loads a local file thumbnail. Images are loaded
     * from a fixed media host prefix plus url, so for images url must be a storage key.
     */
    public void addView(final String url, boolean iswifi, final boolean isVedio) {

        // A second video is refused before a slot is taken, so addviewCount stays unchanged.
        if (isVidioHave && isVedio) {
            toastUtil("视频已经被添加过了");
            return;
        }
        if (addviewCount == 0) {
            toastUtil("最多只能添加9个");
            return;
        }

        addviewCount--;

        View view = LayoutInflater.from(this).inflate(R.layout.release_service_add_layout, null);
        final ImageView close_iv = (ImageView) view.findViewById(R.id.release_service_close_iv);
        final ImageView iv = (ImageView) view.findViewById(R.id.release_service_item_add_iv);
        final ImageView iv_vedio = (ImageView) view.findViewById(R.id.add_view_isvideo);
        if (!isVedio) {
            iv_vedio.setVisibility(View.GONE);
            // previewPic keeps image urls in the order they were added; the full-screen viewer
            // receives this list.
            previewPic.add(url);
            Glide.with(this).load("https://media-bucket.example/" + url).into(iv);
            add_linearLayout.addView(view);

        } else {
            if (iswifi) {
                VideoMetada.getbitmaptoUrl(url, new VideoMetada.getBitmapListener() {
                    @Override
                    public void getBitmap(Bitmap b) {
                        iv.setImageBitmap(b);
                    }

                });
            } else {
                ImageUtils.getInatances().imageLoadThumb(this, url, iv);

            }
            video_add_ll.addView(view);
            iv_vedio.setVisibility(View.VISIBLE);
            video_add_ll.setVisibility(View.VISIBLE);
            isVidioHave = true;
        }
        // The play icon is hidden for images, so in practice this opens the player only for a
        // video.
        iv_vedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReleaseBuyServiceDetailActivity.this, PlayerActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        // A long press on either the play icon or the thumbnail reveals this item's close button.
        // The button stays hidden until then.
        iv_vedio.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                close_iv.setVisibility(View.VISIBLE);
                return true;
            }
        });
        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                close_iv.setVisibility(View.VISIBLE);
                return true;
            }
        });

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the viewer on the whole previewPic list at position 0, not at the tapped
                // image.
                if (!isVedio) {
                    Intent i = new Intent(ReleaseBuyServiceDetailActivity.this, WatchImageActivity.class);
                    i.putStringArrayListExtra("imageUrllist", previewPic);
                    LogUtils.i("---","url---"+previewPic.get(0));
                    i.putExtra("position", 0);
                    startActivity(i);
                }
            }
        });

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing returns the slot taken in addView, so after 9 adds and one close there
                // is room for one more.
                ++addviewCount;
                if (isVedio) {

                    // Only one video can exist, so closing it clears the flag, hides the strip and
                    // empties listvideobeans entirely.
                    ReleaseBuyServiceDetailActivity.this.isVidioHave = false;
                    video_add_ll.setVisibility(View.GONE);
                    video_add_ll.removeView(view);
                    listvideobeans.clear();
                } else {
                    add_linearLayout.removeView(view);
                    // Removes every loadFilepaths entry whose URL equals mapFilePath's value for
                    // url. Since keys map to themselves, this matches the closed image's own URL,
                    // and every entry with that URL is removed.
                    Iterator<ReleaseBuyServiceBean.ImageListBean> it_load = loadFilepaths.listIterator();
                    while (it_load.hasNext()) {
                        ReleaseBuyServiceBean.ImageListBean bean = it_load.next();
                        if (mapFilePath.get(url) != null && mapFilePath.get(url).equals(bean.getMediaUrl())) {
                            it_load.remove();
                        }

                    }
                    // Removes every copy of url from the preview list, using the iterator so the
                    // list can shrink during the loop.
                    Iterator<String> it = previewPic.listIterator();
                    while (it.hasNext()) {
                        String s = it.next();
                        if (s.equals(url)) {
                            it.remove();
                        }
                    }

                }
            }
        });

    }

    /**
     * The adapter lists modes with the saved modeTypes marked and reports toggles back. A type
     * greater than 0 adds the mode to map_way; any other type removes it. getText builds the
     * submitted modes from map_way alone.
     */
    private void setadapter() {
        adapter_time = new ReleaseServiceTime_ReviseAdapter(this, R.layout.release_service_recycle_item_text_time, modes, modeTypes);
        adapter_time.isRevise( true);
        release_way_recycle.setAdapter(adapter_time);
        adapter_time.callback(new ReleaseServiceTime_ReviseAdapter.TimeLisenter() {
            @Override
            public void OnClickItemView(BuyandSellInit.DataBean.ModeTypeBean bean, int type) {
                if (type > 0) {
                    map_way.put(bean.getId(), bean);
                } else {
                    map_way.remove(bean.getId());
                }
            }
        });
    }


    private void toastUtil(String str) {
        // Short toast tied to this activity.
        Toast.makeText(ReleaseBuyServiceDetailActivity.this, str, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and clears the shared releasePoint.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SystemContant.releasePoint = null;
    }

    private void upLoadListener(UploadPicture uploadPicture) {
        // Each successful object upload records its key in loadFilepaths, mapFilePath and
        // photoList. Thumbnails appear only when handler receives message 101 and drains
        // photoList. A failure only shows a toast.
        uploadPicture.loadSuccess(new UploadPicture.UploadPicSuccess() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                ReleaseBuyServiceBean.ImageListBean bean = new ReleaseBuyServiceBean.ImageListBean();
                bean.setMediaUrl(request.getObjectKey());
                loadFilepaths.add(bean);
                mapFilePath.put(request.getObjectKey(), request.getObjectKey());
                photoList.add(request.getObjectKey());
            }

            @Override
            public void onFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Toast.makeText(ReleaseBuyServiceDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is the map picker's answer. It is checked apart from requestCode, so the
        // place name and coordinates update and the switch below still runs.
        if (resultCode == 1) {
            PoiInfo poiInfo = (PoiInfo) data.getParcelableExtra("poiInfo");// 接收回来的位置信息
            if (poiInfo != null) {
                mpoint_current = poiInfo.location;
                location_edit.setText(poiInfo.name);
            }
        }
        switch (requestCode) {
            // On Android N and above (SDK_INT greater than M), the photo is first cropped to a
            // 1:1, 480x480 image whose result returns as request 2. On older versions the camera
            // file is uploaded directly.
            case 0:  //拍照
                // Marks the coming crop as started from the camera; case 2 uploads only in that
                // case.
                isOpencamera = true;
                new_uri = Uri.fromFile(fileOldUri);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    if (resultCode != RESULT_CANCELED) {
                        HandlePhotoUtil.cropPhoto(this, CameraUtil.uri_old, new_uri, 1, 1, 480, 480, 2);
                    }
                } else {
                    if (resultCode != RESULT_CANCELED) {
                        upLoadPicbeens.clear();
                        bitmap_onresult = null;
                        upLoadPicbean = null;
                        // Each camera or crop result uploads a one-item list, which is cleared and
                        // rebuilt here each time.
                        upLoadPicbean = new UpLoadPicbean();
                        String path = CameraUtil.cameraPath;
                        if (!EmptyUtil.isEmpty(path)) {
                            upLoadPicbean.setPath(path);
                            upLoadPicbean.setSize("1");
                            upLoadPicbeens.add(upLoadPicbean);
                            setloaddialog();
                            load.upLoad(upLoadPicbeens, handler, "images/service/");
                        }
                    }
                }

                break;
            // A crop is uploaded only when isOpencamera is set. The original camera file is
            // deleted and the cropped file is sent. When isOpencamera is false, nothing is
            // uploaded here.
            case 2:  //裁剪
                if (data != null) {
                    upLoadPicbeens.clear();
                    bitmap_onresult = null;
                    upLoadPicbean = null;
                    upLoadPicbean = new UpLoadPicbean();
                    if (isOpencamera) {
                        File file = new File(CameraUtil.cameraPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        upLoadPicbean.setPath(fileOldUri.getPath());
                        upLoadPicbeens.add(upLoadPicbean);
                        setloaddialog();
                        load.upLoad(upLoadPicbeens, handler, "images/service/");
                    }

                }

                break;
            case 4:  //选择照片

                // Clears the camera mark so a later crop result is not uploaded as a camera photo.
                isOpencamera = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //4.4以上
                    HandlePhotoUtil.handleImageOnKitKat(data, this);
                } else {
                    HandlePhotoUtil.handleImageBeforeKitKat(data, this);
                }
                break;
            case 11002:  //录视频

                if (data != null) {
                    // videoPath is stored before the upload starts because handler case 30 uses it
                    // for the local thumbnail. Cases 30 and 31 handle the video's outcome.
                    String videoPath = data.getStringExtra("path");

                    try {
                        setloaddialog();
                        this.videoPath = videoPath;
                        new VedioUPloadutil(handler, this, videoPath);
                        vedioCount++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                break;

            // A category pick returns serviceId and a title. A missing id becomes "-1". Message 10
            // then reloads the form settings for that category without resetting the lists.
            case 10:
                if (data != null) {
                    category_id = data.getIntExtra("serviceId", -1) + "";
                    String title_content = data.getStringExtra("title");
                    title_tv.setText(title_content);
                    handler.sendEmptyMessage(10);
                }
                break;
            default:
                break;
        }
    }

    private String videoPath;

    /**
     * Each call creates a new dialog and overwrites loadingFileDialog. The handler cases close
     * whichever dialog is current and then null it.
     */
    private void setloaddialog() {
        loadingFileDialog = new LoadingFileDialog(this);
        loadingFileDialog.show();
        loadingFileDialog.startLoad();
        loadingFileDialog.myLoading();
    }

    /**
     * Created while the activity is constructed, so it runs on the thread that built the activity.
     * Upload helpers can post results here, and these cases may touch views.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10://从serviceIntroduct跳转回来后
                    // Keeps the mode and price-type lists and refreshes only hints and price
                    // limits for the new category.
                    isFirst = false;
                    inithttp();
                    break;

                case 101:
                    //图片上传完成，添加到列表
                    for (String url : photoList) {
                        addView(url, true, false);
                    }
                    photoList.clear();
                    if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
                        loadingFileDialog.endLoad("上传成功");
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
                    break;
                case 30:

                    // msg.obj holds the uploaded video's reference, kept for submit. The thumbnail
                    // uses the local videoPath instead.
                    listvideobeans.clear();//视频只能一个
                    ReleaseBuyServiceBean.VideoListBean videoListBean = new ReleaseBuyServiceBean.VideoListBean();
                    videoListBean.setMediaUrl(msg.obj.toString());
                    listvideobeans.add(videoListBean);
                    addView(videoPath, false, true);
                    if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
                        loadingFileDialog.endLoad("上传成功");
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }

                    break;
                case 31:
                    // On a video upload failure the lists stay unchanged and only the dialog and a
                    // toast report it.
                    toastUtil("视频保存失败");
                    if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
                        loadingFileDialog.endLoad("上传失败");
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
                    break;

                case 202:
                    toastUtil("保存失败，请检查网络");
                    if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
                        loadingFileDialog.endLoad("上传失败");
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
                    break;


                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is handled, but its result changes nothing. Each media action checks
        // permissions again itself.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast, or a field
     * error for the place. The order is title, description, service modes, place, price, date,
     * then price range. On success it builds the ReleaseBuyServiceBean and posts it to the revise
     * endpoint for demandId, closing the screen with RESULT_OK and success=true when the server
     * accepts it.
     */
    public void getText() {

        String title = "";
        String introduce = "";
        String labels = "";
        String way = "";
        String limit = "";
        String price = "";//单位元
        //校验必填

        if (!EmptyUtil.isEmpty(title_edit.getText().toString())) {
            title = EditUtil.matcherNOT(title_edit);
        }
        // title stays empty unless the field had text and the cleaned result is non-empty. Either
        // way, an empty title stops here.
        if (EmptyUtil.isEmpty(title)) {
            toastUtil("请输入标题");
            return;
        }
        if (!EmptyUtil.isEmpty(introduce_edit.getText().toString())) {
            introduce = EditUtil.matcherStr(introduce_edit);
        } else {
            toastUtil("请输入需求介绍");
            return;
        }
        //获得id集合
        if (label_ids != null) {
            // Joins label ids with commas, trims the trailing comma and wraps the result in
            // brackets. For example, ids 3 and 7 give "3,7," then "3,7" then "[3,7]". No labels
            // give "[]".
            for (int i = 0; i < label_ids.size(); i++) {
                labels += label_ids.get(i).getId() + ",";

            }
        }
        if (labels.length() > 1) {
            labels = labels.substring(0, labels.length() - 1);
        }
        labels = "[" + labels + "]";
        // way is built from the modes in map_way. An empty result stops submission before any
        // other field is read.
        way = ReleaseUtil.ways(map_way);
        if (EmptyUtil.isEmpty(way)) {
            toastUtil("请输入服务方式");
            return;
        }

        if (!EmptyUtil.isEmpty(limit_edit.getText().toString())) {
            limit = limit_edit.getText().toString();
        }
        // A place is required only while location_cb is unselected. The error appears on the field
        // itself instead of as a toast.
        if (EmptyUtil.isEmpty(location_edit.getText().toString()) && (location_cb.isSelected() == false)) {
            location_edit.setError("请选择位置");
            return;
        }

        if (!EmptyUtil.isEmpty(price_edit.getText().toString())) {
            price = price_edit.getText().toString();

        } else {
            toastUtil("请输入服务费");
            return;
        }
        // Recomputes positionType from the toggle's current state, overriding the value restored
        // from the saved demand.
        if (location_cb.isSelected()) {
            positionType = 2;
        } else {
            positionType = 1;
        }
        ReleaseBuyServiceBean bean = new ReleaseBuyServiceBean();
        ReleaseBuyServiceBean.BusinessBean businessBean = new ReleaseBuyServiceBean.BusinessBean();
        bean.setVideoList(listvideobeans);
        businessBean.setSource(1);
        businessBean.setModeType(way);
        businessBean.setTitle(title);
        businessBean.setDesc(introduce);
        businessBean.setCategoryIds(labels);
        // category_id comes from the intent, the saved demand or a category pick, and must parse
        // as an integer here.
        businessBean.setCategoryParentId(Integer.parseInt(category_id));
        businessBean.setPositionType(positionType);
        // The date is required. Without it, nothing below runs and only the date toast appears.
        if (!TextUtils.isEmpty(release_buy_time_tv.getText().toString())) {
            long longtime = GetDateUtil.dateStrTotime(release_buy_time_tv.getText().toString());
            businessBean.setExpireTime(longtime);

            if (!EmptyUtil.isEmpty(limit)) {
                businessBean.setRestrictions(limit);
            }
            businessBean.setArea(location_edit.getText().toString());
            businessBean.setModeType(way);


            bean.setImageList(loadFilepaths);
            if (mpoint_current != null) {
                businessBean.setLat(mpoint_current.latitude + "");
                businessBean.setLon(mpoint_current.longitude + "");
            }
            // A price of zero or less passes only when open_zero_payment is 1. A positive price
            // must lie within the limits converted from fen. For example, limits of 100 and 50000
            // fen give 1.00 to 500.00: 0.5 is rejected as too low and 600 as too high.
            double pri = Double.valueOf(price);
            if (pri <= 0) {
                if ((open_zero_payment != 1)) {
                    toastUtil("价格不能是0");
                    return;
                }
            } else {
                double lower_price = Double.valueOf(FenAndYuan.fenToYuan(Long.valueOf(lower_limited_price)));
                double upper_price = Double.valueOf(FenAndYuan.fenToYuan(Long.valueOf(upper_limited_price)));

                if (pri > 0 && pri < lower_price) {
                    toastUtil("价格不能低于" + lower_price);
                    return;
                } else if (pri > upper_price) {
                    toastUtil("价格不能高于" + upper_price);
                    return;
                }
            }

            // The validated yuan amount is converted back to fen before sending.
            price = FenAndYuan.yuanToFen(pri);
            businessBean.setPrice(price);

            // Only the custom type 5 sends a unit name, taken from the saved demand or from the
            // priceType callback.
            if (priceType == 5) {
                businessBean.setUnitName(unitName);

            }
            businessBean.setPriceType(priceType);
            bean.setBusiness(businessBean);
            // A new dialog replaces the one created in initData. The callbacks below dismiss it.
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();


            HttpPresenterUtil.http(HttpPresenterUtil.mApiService.httpbuy(SystemContant.TOKEN, SystemContant.reviseBuyservice_url + "?demandId=" + demandId, bean), new Subscriber<ReleaseBuyServiceResult>() {
                @Override
                public void onCompleted() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.i("sss", "eee---" + e);
                    loadingDialog.dismiss();
                    toastUtil("提交失败，请检查网络");

                }


                @Override
                public void onNext(ReleaseBuyServiceResult result) {

                    // On success the result is set and the screen finishes. Error codes 401000 to
                    // 401007 show the server's message; any other failed answer shows nothing.
                    if (result != null && result.isSuccess()) {
                        toastUtil("提交成功");
                        Intent intent = new Intent();
                        intent.putExtra("success", true);
                        setResult(RESULT_OK, intent);
                        finish();
                        loadFilepaths.clear();
                        listvideobeans.clear();
                    } else if (result != null && result.getCode() >= 401000 && result.getCode() <= 401007) { //返回错误的状态码
                        toastUtil(result.getMsg());
                    }
                }
            });

        } else {
            toastUtil("请选择日期");
        }


    }

    @Override
    public void onRequestSucess(String token) {

    }

    @Override
    public void onError(String type) {

    }

    @Override
    public void onOver() {

    }


    String unitName;
    int priceType;
    int positionType;

    /**
     * Receives a custom price type after the presenter is registered, which happens when the last
     * price option is picked. It stores the id and unit name for submit and shows the unit.
     */
    @Override
    public void priceType(int id, String unitName) {
        this.priceType = id;
        this.unitName = unitName;
        select_tv.setText(unitName);
    }


    /**
     * Keys uploaded since the last message 101. The handler turns them into thumbnails and then
     * clears the list.
     */
    private ArrayList<String> photoList = new ArrayList<>();


    /**
     * Runs on the posting thread when the picker reports. It uploads every path in selectPhotoList
     * to images/demand/ and then clears that list, so each pick is uploaded once.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onEvent(MyEventBusModel myEventBusModel) {
        upLoadPicbeens.clear();
        if (myEventBusModel.PHOTO_LIST_CLICK_COMPLETE && photoList != null) {
            photoList.clear();
        }
        for (int i = 0; i < selectPhotoList.size(); i++) {
            UpLoadPicbean upLoadPicbean = new UpLoadPicbean();
            upLoadPicbean.setPath(selectPhotoList.get(i));
            upLoadPicbeens.add(upLoadPicbean);
        }
        setloaddialog();
        load.upLoad(upLoadPicbeens, handler, "images/demand/");
        selectPhotoList.clear();

    }

    private void popNodata(String content) {
        PromptPop abnormalityPopWindow = new PromptPop(context, content);
        abnormalityPopWindow.showAtLocation(location_edit, Gravity.CENTER, 0, 0);
    }


    /**
     * Shared click handler for the views wired in initData. It dispatches on the view id.
     */
    class MyclickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Toggles selection and text colour for the two tabs with these ids. The branches for
            // each id do nothing more.
            if (view.getId() == R.id.release_buy_service_online_tv || view.getId() == R.id.release_buy_service_down_tv) {
                TextView v = (TextView) view;
                if (!v.isSelected()) {
                    v.setSelected(true);
                    v.setTextColor(Color.parseColor("#0096ff"));
                    if (v.getId() == R.id.release_buy_service_online_tv) {
                    }
                    if (v.getId() == R.id.release_buy_service_down_tv) {
                    }
                } else {
                    v.setSelected(false);
                    v.setTextColor(Color.parseColor("#cccccc"));
                    if (v.getId() == R.id.release_buy_service_online_tv) {
                    }
                    if (v.getId() == R.id.release_buy_service_down_tv) {
                    }

                }
            }
            switch (view.getId()) {
                case R.id.release_buy_back_iv:
                    finish();

                    break;

                case R.id.release_service_bottom_tv:

                    getText();
                    break;
                // The bottom submit button is hidden in revise mode, so this save button is the
                // usual way to reach getText.
                case R.id.release_sell_revise_save_tv:
                    //校验
                    getText();
                    break;
                case R.id.release_sell_revise_cancle_tv:
                    finish();
                    break;
                // Shows the price-type names. Picking one finds the price type with that name and
                // stores its id. Picking the last entry also registers this activity with the
                // presenter for a custom unit.
                case R.id.release_service_selectprice_iv:
                case R.id.release_service_selectprice_ll:
                    select_iv.setImageResource(R.mipmap.shousuo);
                    // select_datas is null until the category settings arrive, and then the picker
                    // does not open.
                    if (select_datas != null) {

                        pop = new BottomTabPopWindow(ReleaseBuyServiceDetailActivity.this, select_datas, new RecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {

                                select_iv.setImageResource(R.mipmap.xiala);

                                for (int i = 0; i < priceTypes.size(); i++) {
                                    if (priceTypes.get(i).getName().equals(select_datas[postion])) {
                                        priceType = Integer.valueOf(priceTypes.get(i).getId());
                                        select_tv.setText(select_datas[postion]);
                                    }
                                }
                                // The last index is treated as the custom option, so that entry
                                // must stay last in the list from the server.
                                if (select_datas.length - 1 == postion) {//表示点的是其他。

                                    presenter.setPriceTypeListener(ReleaseBuyServiceDetailActivity.this);
                                }


                                for (int i = 0; i < companyBeens.size(); i++) {
                                    if (select_datas[postion].equals(companyBeens.get(i).getName())) {
                                        companyBean = companyBeens.get(i);
                                        if (companyBeens.get(i) != null) {
                                            average_price_tv.setText(companyBeens.get(i).getPrice() + " 元  " + companyBeens.get(i).getName());
                                        }
                                    }
                                }
                                pop.dismiss();
                            }
                        });
                        pop.showAtLocation(bottom_tv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    break;

                case R.id.release_buy_time_tv:
                    // The picker writes the chosen date into release_buy_time_tv, and getText
                    // reads the date back from there.
                    presenter.showDatePickDialog(DateType.TYPE_YMD, ReleaseBuyServiceDetailActivity.this, release_buy_time_tv);

                    break;
                case R.id.release_service_add_iv:

                    // Menu positions are 0 record video, 1 take photo, 2 pick from gallery, 3
                    // cancel. When a permission check fails, the handler returns early and the
                    // menu stays open.
                    popView = new BottomViewPop(ReleaseBuyServiceDetailActivity.this, SystemContant.ablum_datas, isVidioHave, new RecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            LogUtils.i("---", "position ---" + position);
                            switch (position) {
                                case 0://拍视频
                                    //如果有视频不能再加
                                    if (isVidioHave) {
                                        Toast.makeText(ReleaseBuyServiceDetailActivity.this, "视频只能添加一个", Toast.LENGTH_SHORT).show();
                                        popView.dismiss();
                                        return;
                                    }
                                    if (CheckComappPermission.checkPermission(ReleaseBuyServiceDetailActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE)
                                            &&CheckComappPermission.checkPermission(ReleaseBuyServiceDetailActivity.this,Manifest.permission.CAMERA)
                                            &&CheckComappPermission.checkPermission(ReleaseBuyServiceDetailActivity.this,Manifest.permission.RECORD_AUDIO)
                                            ) {
                                        new VideoDialog(ReleaseBuyServiceDetailActivity.this).show();
                                    }else {
                                        return;
                                    }

                                    popView.dismiss();
                                    break;
                                case 1://拍照
                                    // A photo needs at least one free slot. Below that, the menu
                                    // closes with a toast.
                                    if (addviewCount < 1) {
                                        toastUtil("不能再多了");
                                        popView.dismiss();
                                        return;
                                    }
                                    if (util!=null) {
                                        if (CheckComappPermission.checkPermission(ReleaseBuyServiceDetailActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE)
                                                &&CheckComappPermission.checkPermission(ReleaseBuyServiceDetailActivity.this,Manifest.permission.CAMERA)
                                                ) {
                                            util.Photograph();
                                        }else {
                                            return;
                                        }
                                    }

                                    popView.dismiss();
                                    break;
                                case 2://相册
                                    if (CheckComappPermission.checkPermission(ReleaseBuyServiceDetailActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE)
                                            ) {
                                        if (addviewCount >= 1) {
                                            // Treats a missing PermissionsChecker as lacking
                                            // permission. In that case the gallery does not open
                                            // and a toast points to the settings.
                                            boolean lack = mPermissionsChecker == null || mPermissionsChecker.lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
                                            if (!lack) {
                                                Intent i = new Intent(ReleaseBuyServiceDetailActivity.this, PictureListActivity.class);
                                                // Passes the free slot count so the gallery can cap
                                                // how many photos may be picked.
                                                i.putExtra("count", addviewCount);
                                                i.putExtra("activityId", activityId);
                                                startActivity(i);
                                            } else {
                                                toastUtil("缺少必要的权限，请到设置中打开");
                                            }
                                        }
                                    }else {
                                        return;
                                    }
                                    popView.dismiss();
                                    break;
                                case 3://取消
                                    popView.dismiss();
                                    break;
                            }
                        }
                    });
                    popView.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;

                case R.id.user_xieyi:
                    Intent intent = new Intent(context, WebViewActivity.class);

                    intent.putExtra("title", "用户须知");
                    intent.putExtra("url", RequestUrlMap.TEST_HOST + "static/register/agreement.html");

                    startActivity(intent);
                    break;


                default:
                    break;

            }
        }


        BottomTabPopWindow pop = null;
        BottomViewPop popView = null;

    }

    /**
     * Identifier passed to the gallery screen along with the slot count.
     */
    public static final int activityId = MiscUtil.getActivityId();


    /**
     * Image urls shown in the full-screen viewer, kept in step with the photo strip by addView and
     * the close handler.
     */
    ArrayList<String> previewPic = new ArrayList<>();
    Bitmap bitmap_onresult = null;
    //多图
    private List<UpLoadPicbean> upLoadPicbeens = new ArrayList<>();

    /**
     * Paths picked in the gallery, taken from PhotoCount when the activity is created. onEvent
     * uploads and then clears them.
     */
    private ArrayList<String> selectPhotoList = new PhotoCount().getPhotosPaths();


    /**
     * Maps each known media URL or uploaded key to itself. The close handler uses it to find
     * matching loadFilepaths entries.
     */
    Map<String, String> mapFilePath = new HashMap<>();
    /**
     * Permissions requested by addPermissions at start: camera, audio recording and storage
     * reading.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Set by a camera result and cleared by a gallery result. Case 2 uploads a crop only while it
     * is true.
     */
    boolean isOpencamera;
}
