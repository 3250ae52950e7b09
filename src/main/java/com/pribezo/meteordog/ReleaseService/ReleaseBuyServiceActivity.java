/*
 * Screen where the user composes and publishes a service request: title, introduction,
 * restrictions, price and price type, service modes, place, date, images and one video.
 * parseArgumentsFromIntent sets labels and reads the category, then initData wires the listeners
 * and calls inithttp, whose response flows through setinitData into setadapter to fill hints,
 * modes, price types and price limits. Camera, crop, gallery and video results arrive in
 * onActivityResult or onEvent and start uploads through load or VedioUPloadutil. Upload callbacks
 * fill loadFilepaths and photoList, and the handler's messages turn finished uploads into
 * thumbnails through addView. getText validates the form and posts it with isDraft=0, while
 * dialogSave posts it as a draft after the back confirmation; both read the same fields, so media
 * lists must be current before either runs.
 */
package com.pribezo.meteordog.ReleaseService;

import android.Manifest;
import android.content.DialogInterface;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pribezo.meteordog.ReleaseService.adapter.ReleaseServiceTimeslotAdapter;
import com.pribezo.meteordog.ReleaseService.adapter.ReleaseServiceablumAdapter;
import com.pribezo.meteordog.ReleaseService.callback.DialogCallBack;
import com.pribezo.meteordog.ReleaseService.callback.PriceTypeListener;
import com.pribezo.meteordog.ReleaseService.prestener.ReleaseBuyPresenter;
import com.pribezo.meteordog.ReleaseService.releaseUtil.ReleaseUtil;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.bean.BuyandSellInit;
import com.pribezo.meteordog.bean.ReleaseBuyServiceBean;
import com.pribezo.meteordog.bean.ReleaseBuyServiceResult;
import com.pribezo.meteordog.bean.SelectLabelBean;
import com.pribezo.meteordog.bean.UpLoadPicbean;
import com.pribezo.meteordog.custom.BottomViewPop;
import com.pribezo.meteordog.custom.LoadingFileDialog;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.activity.WebViewActivity;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.utils.CameraPathUtil;
import com.pribezo.meteordog.utils.CameraUtil;
import com.pribezo.meteordog.utils.CheckComappPermission;
import com.pribezo.meteordog.utils.EdittextFocusUtil;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.GetDateUtil;
import com.pribezo.meteordog.utils.HandlePhotoUtil;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.PermissionsChecker;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.utils.Vokuploadutil.UploadPicture;
import com.pribezo.meteordog.utils.Vokuploadutil.VedioUPloadutil;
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
 * The three CallBackListener methods are empty; PriceTypeListener is used through priceType, which
 * the presenter calls back when the user picks a custom price unit.
 */
public class ReleaseBuyServiceActivity extends BaseActivity<ReleaseBuyPresenter> implements CallBackListener<String>, PriceTypeListener {


    @BindView(R.id.release_buy_service_title_edit)
    EditText title_edit;//标题
    @BindView(R.id.release_buy_service_introduce_edit)
    EditText introduce_edit;//服务介绍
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
    @BindView(R.id.release_service_sell_cb)
    ImageView location_cb; //不设置地点
    @BindView(R.id.release_service_add_iv)
    ImageView add_iv; //添加图片
    @BindView(R.id.release_buy_service_average_price)
    TextView average_price_tv;

    @BindView(R.id.ping_text_title)
    TextView title_tv; //分类标题
    @BindView(R.id.release_sell_ping_top)
    LinearLayout ping_top_linear; //选择分类点击区域
    @BindView(R.id.video_parent_fl)
    LinearLayout video_fl;

    @BindView(R.id.user_xieyi)
    TextView user_xieyi_tv;

    @BindView(R.id.release_buy_service_location_ll)
    LinearLayout location_ll;

    @BindView(R.id.address)
    TextView address_field;

    @BindView(R.id.release_no_address_ll)
    LinearLayout location_no_ll;
    @BindView(R.id.release_ablum_tv)
    TextView ablum_tv;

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

    /**
     * Category id from the intent extra "serviceId", -1 when absent, replaced when request 10
     * returns; sent as categoryId by inithttp and as categoryParentId in every post.
     */
    private int category_id;
    private String address_current;//收集地点
    private BuyandSellInit.DataBean.CompanyBean companyBean;
    /**
     * open_zero_payment equal to 1 lets getText accept a price of 0 or less; positionType is 2
     * when the no-place toggle is selected and 1 otherwise.
     */
    private int open_zero_payment, positionType;
    /**
     * Price bounds from the init response in fen; getText converts them with fenToYuan before
     * comparing them with the typed yuan price.
     */
    private long upper_limited_price, lower_limited_price;
	ReleaseServiceablumAdapter ablum_adapter;

    BuyandSellInit.DataBean init_data;
    /**
     * Id string of the chosen price type. It is parsed with Integer.parseInt when sent, and the
     * value "5" also sends unitName.
     */
    private String priceType;

    /**
     * Names shown in the price popup, in the same order as the init response's price type list, so
     * a popup position indexes this array.
     */
    String[] select_datas;
    ReleaseServiceTimeslotAdapter adapter_time;

    @BindView(R.id.release_way_recycle)
    RecyclerView release_way_recycle;

    /**
     * List shared with adapter_time; setinitData refills it only while isFirst is true.
     */
    List<BuyandSellInit.DataBean.ModeTypeBean> modes = new ArrayList<>();
    /**
     * Used by the price popup to map a chosen name back to its id. setinitData appends to it on
     * every call and never clears it.
     */
    List<BuyandSellInit.DataBean.PriceTypeBean> priceTypes = new ArrayList<>();
	/**
	 * Checked once in initData through PermissionsChecker; the add-media popup checks camera,
	 * audio and storage again before each action.
	 */
	public final String [] PERMISSIONS={
		Manifest.permission.CAMERA,
		Manifest.permission.RECORD_AUDIO,
		Manifest.permission.READ_EXTERNAL_STORAGE,
	};
    /**
     * Output file for the cropped camera photo: a timestamped .jpg at the external storage root
     * whose path is uploaded when request 2 returns.
     */
    private File fileOldUri;
    Uri new_uri;
    CameraPathUtil cameraPathUtil;
    /**
     * Selected service modes keyed by mode id, so selecting the same mode twice keeps one entry.
     * ReleaseUtil.ways turns it into the modeType string, and an empty result blocks submission.
     */
    Map<String, BuyandSellInit.DataBean.ModeTypeBean> map_way = new HashMap<>();

    /**
     * Holds the typed yuan text, then is overwritten with the fen string after conversion;
     * setinitData seeds it from the init response.
     */
    private String price;
    CameraUtil util;
    /**
     * Set only from the map screen result; latitude and longitude are sent only when it is
     * non-null.
     */
    private LatLng mpoint_current;

    /**
     * Recreated on every onResume with the success listener attached again, so uploads started
     * before the first onResume would find it null.
     */
    private UploadPicture load;
    /**
     * True after a camera capture (request 0) and false once the gallery is chosen; the crop
     * result (request 2) uploads only while it is true.
     */
    boolean isOpencamera;
    private LoadingFileDialog loadingFileDialog;
    Bitmap bitmap_onresult = null;
    /**
     * Keys of the images shown, passed whole to WatchImageActivity; addView appends to it and the
     * close button removes matching keys.
     */
    ArrayList<String> previewPic = new ArrayList<>();
    /**
     * Maps each uploaded key to itself; the close button uses it to find the matching entry in
     * loadFilepaths.
     */
    Map<String,String> mapFilepaths = new HashMap<>();
    private String title_content = "";
    /**
     * Batch handed to load.upLoad; it is cleared before every new batch so earlier picks are not
     * sent again.
     */
    private List<UpLoadPicbean> upLoadPicbeens = new ArrayList<>();
    /**
     * Image and video entries sent as imageList and videoList in both getText and dialogSave;
     * cleared after a successful publish.
     */
    private List<ReleaseBuyServiceBean.ImageListBean> loadFilepaths = new ArrayList<>();
    private List<ReleaseBuyServiceBean.VideoListBean> loadvideopaths = new ArrayList<>();
    private List<String> vedioFilepaths = new ArrayList<>();
    private ArrayList<SelectLabelBean.DataBean.ResultBean> label_ids=new ArrayList<>();

    private List<BuyandSellInit.DataBean.CompanyBean> companyBeens = new ArrayList<>();

    private String labels = "";

	/**
	 * Remaining image slots, starting at 9. addView decrements it for images only, the close
	 * button increments it, and it is passed as "count" to the picture picker.
	 */
	private int addviewCount= 9;
	/**
	 * Stays true until a category is re-chosen (handler message 10). While true, setinitData
	 * refills modes, the default price type and select_datas.
	 */
	private boolean isFirst = true;
	PermissionsChecker mPermissionsChecker;
	/**
	 * Limits the form to one video: set when a video upload finishes and reset when its thumbnail
	 * is closed.
	 */
	private boolean isVidioHave;
	private int vedioCount;
	private boolean isvedioPaths;
	UpLoadPicbean upLoadPicbean;
	private String videoPath;
	/**
	 * Keys uploaded successfully but not yet shown; handler messages 0 and 101 turn each into a
	 * thumbnail and then empty the list.
	 */
	private ArrayList<String> photoList = new ArrayList<>();
	private String unitName;
	public static final int activityId = 1;
	/**
	 * Paths the picture picker left in PhotoCount; onEvent uploads them and clears the list.
	 */
	private ArrayList<String> selectPhotoList = new PhotoCount().getPhotosPaths();

    @Override
    public String getTalkingTitle() {
        return "发布需求页面";
    }

    @Override
    protected ReleaseBuyPresenter createPresenter() {
        return new ReleaseBuyPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
         // A fresh uploader on each resume means its success listener must be attached again here,
         // or finished uploads would not reach loadFilepaths.
         load = new UploadPicture(this);
        upLoadListener(load);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.release_buy_service_ac_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0096ff"));
        // A missing "serviceId" extra gives -1, which inithttp still sends as the category.
        category_id = argIntent.getIntExtra("serviceId", -1);
        title_content = argIntent.getStringExtra("title");
        loadingDialog = new LoadingDialog(this);

        address_field.setText("服务地点");
        address_no_field.setText("服务地点");
        unlimited_service_place_tv.setText("不限具体服务地点");
        service_type_tv.setText("需求类别");
        release_service_period_tv.setText("预约时间");
        release_limit_tv.setText("服务备注");

        release_price_tv.setText("服务价格");
        left_instroduct_left_tv.setText("需求介绍");
        left_title_tv.setText("需求标题");
        // Seeds the date with GetDateUtil.getTimeInfo; getText refuses to submit while this text
        // is empty, and both posts convert it with dateStrTotime.
        release_buy_time_tv.setText(GetDateUtil.getTimeInfo());
        release_buy_time_tv.setVisibility(View.VISIBLE);
        location_edit.setHint("请输入服务地点");
        ablum_tv.setText("需求相册");
    }

    @Override
    protected void initData() {
        presenter.initViewPresenter(this, title_tv);
		addPermissions();

        // The "id" extra carries the selected labels and may be null; getText and dialogSave skip
        // the loop in that case and send "[]".
        label_ids = (ArrayList<SelectLabelBean.DataBean.ResultBean>) getIntent().getSerializableExtra("id");
        // Registration lets onEvent receive picker results; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        cameraPathUtil = new CameraPathUtil();
        fileOldUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");

		//set edittext length
		title_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
		introduce_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
		limit_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

        // The service modes are laid out three per row.
        GridLayoutManager gridLayoutManager_time = new GridLayoutManager(this, 3);
        release_way_recycle.setLayoutManager(gridLayoutManager_time);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		LinearLayoutManager linearLayoutManager_ablum = new LinearLayoutManager(this);
		linearLayoutManager_ablum.setOrientation(LinearLayoutManager.HORIZONTAL);

        Utils.closeKeybord(title_edit, this);
        Utils.closeKeybord(introduce_edit, this);
        // One listener instance serves all seven views below and dispatches on the view id, so its
        // pop and viewPop fields are shared across clicks.
        MyclickListener listener = new MyclickListener();
		back_iv.setOnClickListener(listener);
        select_linearlayout.setOnClickListener(listener);
        select_iv.setOnClickListener(listener);
        bottom_tv.setOnClickListener(listener);
        add_iv.setOnClickListener(listener);
        user_xieyi_tv.setOnClickListener(listener);
        release_buy_time_tv.setOnClickListener(listener);


        util = new CameraUtil(this);

		// Selected means "no specific service place": the place entry is hidden and the no-place
		// label is shown. getText and dialogSave send positionType 2 when selected and 1
		// otherwise.
		// The place is picked on the map screen, which answers with result code 1.
		address_field.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// onActivityResult recognises the map screen by result code 1, not by this request
				// code.
				startActivityForResult(new Intent(ReleaseBuyServiceActivity.this, ReleaseBaiduActivity.class), 1);
			}
		});
		location_cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (location_cb.isSelected()) {
                    location_cb.setSelected(false);
                    location_ll.setVisibility(View.VISIBLE);
                    address_no_field.setVisibility(View.INVISIBLE);
				} else {
                    location_cb.setSelected(true);
                    location_ll.setVisibility(View.GONE);
                    address_no_field.setVisibility(View.VISIBLE);
					InittalkingdataUtil.onclickEvent("发布需求","服务范围不限地域");
				}
			}
		});

        // Requested only after the adapters' target views and listeners are set up, since the
        // response handler fills those views directly.
        inithttp();

		EdittextFocusUtil.focuchange(title_edit,"发布需求","服务标题");
		EdittextFocusUtil.focuchange(introduce_edit,"发布需求","服务介绍");
		EdittextFocusUtil.focuchange(limit_edit,"发布需求","服务限制");
		EdittextFocusUtil.focuchange(location_edit,"发布需求","服务区域");
		EdittextFocusUtil.focuchange(price_edit,"发布需求","服务价格");
    }

    /**
     * The granted and denied callbacks are empty, so the result of this check changes nothing on
     * the screen.
     */
    public void addPermissions( ){
		mPermissionsChecker =new PermissionsChecker(this, new PermissionsChecker.IPermission() {
			@Override
			public void permissionGranted() {
			}

			@Override
			public void permissionDenied() {

			}
		});
		mPermissionsChecker.permissionCheck(PERMISSIONS);
    }

    private void inithttp() {
        LogUtils.i("aaa", "address---" + SystemContant.release_url_buy);
        // businessType 2 is sent with the category id in a query string appended directly to
        // release_url_buy.
        int businessType = 2;
        // onError and onCompleted are empty, so on a failed request setinitData is not reached and
        // setadapter never attaches the mode adapter.
        HttpPresenterUtil.http(HttpPresenterUtil.mApiService.getHttpbuy(SystemContant.TOKEN, SystemContant.release_url_buy + "categoryId=" + category_id + "&businessType=" + businessType),
                new Subscriber<BuyandSellInit>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BuyandSellInit o) {
                        if (o != null) {
                            init_data = o.getData();
                            setinitData();
                        }
                    }
                });
    }

    /**
     * Copies hints, modes, price types and limits from init_data into the form, then calls
     * setadapter even when init_data is null.
     */
    public void setinitData() {

        if (null != init_data) {
            if (init_data.getTitle() != null) {
                title_edit.setHint(init_data.getTitle());//标题
            }
			if (init_data.getDescp() != null) {
                introduce_edit.setHint(init_data.getDescp());//服务介绍
            }
            if (init_data.getPeriodType() != null) {

            }
			// Modes are replaced only on the first load, so a later category change keeps the
			// earlier list.
			if (init_data.getModeTypeList() != null && isFirst) {
				modes.clear();
				modes.addAll(init_data.getModeTypeList());
			}
            init_data.getBusinessType();
            if (init_data.getRestrictions() != null) {
                limit_edit.setHint(init_data.getRestrictions());//服务限制
            }

            if (init_data.getPriceType() != null) {
                priceTypes.addAll(init_data.getPriceType());
            }
            // The first price type becomes the default selection only on the first load; later
            // loads keep whatever the user picked.
            if (init_data.getPriceType() != null && !init_data.getPriceType().isEmpty() && init_data.getPriceType().get(0) != null && isFirst) {
				priceType = init_data.getPriceType().get(0).getId();
				select_tv.setText(init_data.getPriceType().get(0).getName()); //数据默认设置
			}
			price = init_data.getPrice() + "";
			// select_datas is rebuilt in step with the price type list, so a popup position maps
			// to the name at the same index.
			if (init_data.getPriceType() != null && isFirst) {
				select_datas = null;
				select_datas = new String[init_data.getPriceType().size()];
				for (int i = 0; i < init_data.getPriceType().size(); i++) {
					select_datas[i] = init_data.getPriceType().get(i).getName();
				}
            }
            // The limits are stored in fen and converted only when getText compares them with the
            // typed price.
            upper_limited_price = init_data.getBusinessLimiter().getUpper_limited_price();
            open_zero_payment = init_data.getBusinessLimiter().getOpen_zero_payment();
            lower_limited_price = init_data.getBusinessLimiter().getLower_limited_price();

        }
        setadapter();
    }

    /**
     * Sets the category title and builds a new mode adapter over the shared modes list. Each item
     * callback adds the mode to map_way when type is above 0 and removes it otherwise, so map_way
     * always mirrors the current selection.
     */
    private void setadapter() {
        if (title_content != null) {
            title_tv.setText(title_content);
        }

        adapter_time = new ReleaseServiceTimeslotAdapter(this, R.layout.release_service_recycle_item_text_time, modes, new ReleaseServiceTimeslotAdapter.TimeLisenter() {
            @Override
            public void OnClickItemView(BuyandSellInit.DataBean.ModeTypeBean modBean, int type) {
                if (type > 0) {
                    map_way.put(modBean.getId(), modBean);
                    InittalkingdataUtil.onclickEvent("发布服务", modBean.getName());
                } else {
                    map_way.remove(modBean.getId());
                }
            }
        });
        adapter_time.isRevise(false);
        release_way_recycle.setAdapter(adapter_time);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared map point so a later screen does not start from this one's place.
        SystemContant.releasePoint = null;
    }


    private void upLoadListener(UploadPicture load) {
        load.loadSuccess(new UploadPicture.UploadPicSuccess() {
            // Records each uploaded object key three times: as an imageList entry, in photoList
            // for the pending thumbnail, and in mapFilepaths for removal. No view is created here;
            // thumbnails appear when the handler gets message 0 or 101.
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                ReleaseBuyServiceBean.ImageListBean imageUrlBean = new ReleaseBuyServiceBean.ImageListBean();
                imageUrlBean.setMediaUrl(request.getObjectKey());
                loadFilepaths.add(imageUrlBean); //集合添加
                photoList.add(request.getObjectKey());
                mapFilepaths.put(request.getObjectKey(),request.getObjectKey());
                LogUtils.i("---","onSuccess");
            }

            // Only a toast is shown; the dialog opened by setloaddialog is not closed here.
            @Override
            public void onFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Toast.makeText(ReleaseBuyServiceActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The map screen answers with result code 1 whatever the request code, so this check runs
        // before the request switch and takes the name and point from the "poiInfo" extra.
        if (resultCode == 1) {
            PoiInfo poiInfo = data.getParcelableExtra("poiInfo");
            if (null != poiInfo) {
                mpoint_current = poiInfo.location;
                location_edit.setText(poiInfo.name);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 0 camera capture, 2 crop result, 4 gallery image, 10 category choice,
        // 11002 recorded video.
        switch (requestCode) {
            case 0:
                isOpencamera = true;
                new_uri = Uri.fromFile(fileOldUri);
                // Only above Android M is the capture cropped (the crop answers with request 2);
                // at M and below the raw camera file is uploaded directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    if (resultCode != RESULT_CANCELED) {
                        HandlePhotoUtil.cropPhoto(this, CameraUtil.uri_old, new_uri, 1, 1, 480, 480, 2);
                    }
                } else {
					// A cancelled capture was abandoned, so nothing is queued.
					if (resultCode != RESULT_CANCELED) {
						// Resetting the batch makes this upload contain only the new photo.
						upLoadPicbeens.clear();
						bitmap_onresult = null;
						upLoadPicbean = null;
						upLoadPicbean = new UpLoadPicbean();
						String path = CameraUtil.cameraPath;
						if (!EmptyUtil.isEmpty(path)) {
							upLoadPicbean.setPath(path);
							upLoadPicbeens.add(upLoadPicbean);
                            setloaddialog();
							load.upLoad(upLoadPicbeens, handler,"images/demand/");
						}

					}
                }
                break;
            // Uploads the cropped file only when the crop followed a camera capture. The uncropped
            // camera file is deleted first and the batch entry is marked with size "1".
            case 2:
				if (data != null) {
					upLoadPicbeens.clear();
					bitmap_onresult = null;
					upLoadPicbean = null;
					upLoadPicbean = new UpLoadPicbean();
					if (isOpencamera && !EmptyUtil.isEmpty(fileOldUri.getPath())) {
						File file = new File(CameraUtil.cameraPath);
						if (file.exists()) {
							file.delete();
						}
						upLoadPicbean.setPath(fileOldUri.getPath());
						upLoadPicbean.setSize("1");
						upLoadPicbeens.add(upLoadPicbean);
                        setloaddialog();
						load.upLoad(upLoadPicbeens, handler,"images/demand/");
					}

				}
                break;
            case 4:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    HandlePhotoUtil.handleImageOnKitKat(data, this);
                } else {
                    HandlePhotoUtil.handleImageBeforeKitKat(data, this);
                }
                break;
            // A new category replaces category_id and the title, and message 10 reloads the init
            // data with isFirst set to false.
            case 10:
				if (data != null) {
					category_id = data.getIntExtra("serviceId", -1);
					title_content = data.getStringExtra("title");
					title_tv.setText(title_content);
					handler.sendEmptyMessage(10);
				}

                break;
            // The local path is kept in the field so handler case 30 can show and map this video
            // once its upload finishes.
            case 11002:
                if (data != null) {
                    String videoPath = data.getStringExtra("path");
					if(videoPath != null){
						try {
							this.videoPath = videoPath;
                            setloaddialog();
							// The outcome comes back to the handler as message 30 (uploaded key in
							// msg.obj) or 31 (failure).
							new VedioUPloadutil(handler,this,videoPath);
							vedioCount++;
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
                }
                break;
        }
    }

	/**
	 * Replaces any earlier dialog held in the field. The key listener returns true for every key,
	 * so only Back affects the dialog and no key reaches the activity while it shows.
	 */
	private void setloaddialog() {
			loadingFileDialog = new LoadingFileDialog(this);
			loadingFileDialog.show();
		loadingFileDialog.startLoad();
		loadingFileDialog.myLoading();
		loadingFileDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode==KeyEvent.KEYCODE_BACK){
					loadingFileDialog.dismiss();
				}
				return true;
			}
		});
	}

	/**
	 * Message codes: 30 and 31 end a video upload, 0 and 101 show the photos in photoList, 202
	 * reports an image failure, and 10 reloads the init data after a category change.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 30:
                    ReleaseBuyServiceBean.VideoListBean videoListBean = new ReleaseBuyServiceBean.VideoListBean();
                    videoListBean.setMediaUrl((String) msg.obj);
                    loadvideopaths.add(videoListBean);
					addView(videoPath, false, true);
					isVidioHave = true;
					// Maps the local path to the uploaded key so the close button can later pass
					// both to presenter.deletedVideos.
					videoMap.put(videoPath, msg.obj.toString());
                    if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
                        loadingFileDialog.endLoad("上传成功");
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
					break;
				case 31:
					toastUtil("视频保存失败");
                    if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
                        loadingFileDialog.endLoad("上传失败");
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
					break;
				// Adds thumbnails for every key waiting in photoList, then closes the dialog
				// without an end message.
				case 0:
					for (String url : photoList) {
						addView(url, false, false);
					}
					photoList.clear();
                    if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
					break;
				// Same as message 0 but shows the success text first; addView's second argument
				// differs between the two cases.
				case 101:
					if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
						loadingFileDialog.endLoad("上传成功");
						loadingFileDialog.dismiss();
						loadingFileDialog = null;
					}
					for (String url : photoList) {
						addView(url, true, false);
					}
					photoList.clear();

					break;
				case 202:
					if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
						toastUtil("保存失败，请检查网络");
						loadingFileDialog.endLoad("上传失败");
						loadingFileDialog.dismiss();
						loadingFileDialog = null;
					}
					break;
				// isFirst must be false before inithttp so the new response does not replace
				// modes, the default price type or select_datas.
				case 10:
					isFirst = false;
					inithttp();
				default:
					break;

			}
			super.handleMessage(msg);
		}
	};

    /**
     * Leaving the screen closes an open upload dialog; a later handler message then finds the
     * field null and skips its dialog step.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
            loadingFileDialog.dismiss();
            loadingFileDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

			case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                break;
            default:
                break;
        }
    }


	/**
	 * Checks the fields in a fixed order (title, introduction, modes, price, date, price range)
	 * and stops at the first failure with a toast. Only a form that passes every step is posted
	 * with isDraft=0.
	 */
	public void getText() {
		String title = "";
		String introduce = "";
		String time = "";
		String limit = "";
		String labels = "";
		if(!EmptyUtil.isEmpty(title_edit.getText().toString())){
			title = EditUtil.matcherNOT(title_edit);
		}

		if (EmptyUtil.isEmpty(title)) {
			toastUtil("请输入标题");
		} else if(!EmptyUtil.isEmpty(introduce_edit.getText().toString())) {
			introduce = EditUtil.matcherStr(introduce_edit);
			// Builds a bracketed id list in a local variable that shadows the labels field.
			// Example: ids 4 and 7 give "4,7,", the trailing comma is cut to "4,7", and "[4,7]" is
			// sent; no labels give "[]".
			if (null != label_ids) {
				for (int i = 0; i < label_ids.size(); i++) {
					labels += label_ids.get(i).getId() + ",";
				}
			}
			if (labels.length() > 1) {
				labels = labels.substring(0, labels.length() - 1);
			}
			labels = "[" + labels + "]";
			LogUtils.i("---", "labels ---" + labels);

			// Mode ids come from map_way; an empty result means no mode is selected and stops
			// submission here.
			String way = ReleaseUtil.ways(map_way);
			if (TextUtils.isEmpty(way)) {
				toastUtil("请选择服务方式");
			}else {
				if(!EmptyUtil.isEmpty(limit_edit.getText().toString())){
					limit = EditUtil.matcherStr(limit_edit);
				}
				if (EmptyUtil.isEmpty(location_edit.getText().toString())) {
					if (!location_cb.isSelected()) {

					}
				}

				if(!EmptyUtil.isEmpty(price_edit.getText().toString())){
					price = price_edit.getText().toString();

					// The no-place toggle decides the type; the area text is sent as well, even
					// when empty.
					if (location_cb.isSelected()) {
						positionType = 2;
					} else {
						positionType = 1;
					}

					ReleaseBuyServiceBean bean = new ReleaseBuyServiceBean();
					ReleaseBuyServiceBean.BusinessBean businessBean = new ReleaseBuyServiceBean.BusinessBean();

					businessBean.setSource(1);
					businessBean.setTitle(title);
					businessBean.setDesc(introduce);
					businessBean.setCategoryIds(labels);
					businessBean.setCategoryParentId(category_id);
					businessBean.setPositionType(positionType);
					LogUtils.i("---", "time--" + time);
					if (limit != null) {
						businessBean.setRestrictions(limit);
					}

					businessBean.setArea(location_edit.getText().toString() );
					businessBean.setModeType(way);
					if (mpoint_current != null) {
						businessBean.setLat(mpoint_current.latitude + "");
						businessBean.setLon(mpoint_current.longitude + "");
					}
					// The date text is required only at this point, so everything before it has
					// already passed.
					if(!TextUtils.isEmpty(release_buy_time_tv.getText().toString())){
						businessBean.setExpireTime(GetDateUtil.dateStrTotime(release_buy_time_tv.getText().toString()));
						bean.setImageList(loadFilepaths);
						bean.setVideoList(loadvideopaths);
						LogUtils.i("rrr", "loadvieo---" + loadvideopaths.size());
						// A custom unit (id "5") set through priceType also sends unitName.
						if (priceType != null) {
							businessBean.setPriceType(Integer.parseInt(priceType));
							if(priceType.equals("5")){
								businessBean.setUnitName(unitName);
							}
						}

						// Any parse or conversion failure in this block lands in the catch, which
						// asks for a valid price and cancels the post.
						try {
							Double pri = Double.valueOf(price);
							// Zero or negative prices pass only when open_zero_payment is 1.
							// Positive prices must fall within the converted limits: for example,
							// if fenToYuan turns a lower limit of 100 fen into 1.0, an entry of
							// 0.5 is refused.
							if (pri <= 0) {
								if (open_zero_payment != 1) {
									toastUtil("价格不能是0");
									return;
								}
							} else {
								double lower_price = Double.valueOf(FenAndYuan.fenToYuan(lower_limited_price));
								double upper_price = Double.valueOf(FenAndYuan.fenToYuan(upper_limited_price));
								if (pri > 0 && pri < lower_price) {
									toastUtil("价格不能低于" + lower_price);
									return;
								}
								if (pri > upper_price) {
									toastUtil("价格不能高于" + upper_price);
									return;
								}
							}
							// The accepted yuan value is sent converted to fen.
							price = FenAndYuan.yuanToFen(pri);
							businessBean.setPrice(price);
							LogUtils.i("---", "price_buy---" + price);
						} catch (Exception e) {
							toastUtil("请输入正确的价格");
							return;
						}

						bean.setBusiness(businessBean);
						loadingDialog = new LoadingDialog(context);
						loadingDialog.show();
						HttpPresenterUtil.http(HttpPresenterUtil.mApiService.httpbuy(SystemContant.TOKEN,
								SystemContant.releasebuyservice_url + "?isDraft=0", bean),
								new Subscriber<ReleaseBuyServiceResult>() {
									@Override
									public void onCompleted() {
										loadingDialog.dismiss();
									}

									@Override
									public void onError(Throwable e) {
										Toast.makeText(ReleaseBuyServiceActivity.this, "请检查您的网络", Toast.LENGTH_SHORT).show();
										LogUtils.i("sss", "---" + e);
										loadingDialog.dismiss();
									}

									@Override
									public void onNext(ReleaseBuyServiceResult result) {
										LogUtils.i("---", "发布--" + result.isSuccess());
										// Only a successful publish clears the uploaded image and
										// video lists; after any other result they stay for
										// another attempt.
										if (result.isSuccess()) {
											loadingDialog.dismiss();
											loadFilepaths.clear();
											loadvideopaths.clear();
											mapFilepaths.clear();
										}
										// Success opens ReleaseSuccessBuyActivity with whichever
										// link and message fields the response has, then closes
										// this screen.
										if (null != result && result.isSuccess()) {

											Intent intent = new Intent(ReleaseBuyServiceActivity.this, ReleaseSuccessBuyActivity.class);
											if (result.getData().getCenter_link() != null) {
												intent.putExtra("center_link", result.getData().getCenter_link());
											}
											if (result.getData().getCenter_msg() != null) {
												intent.putExtra("center_msg", result.getData().getCenter_msg());
											}
											if (result.getData().getFoot_link() != null) {
												intent.putExtra("foot_link", result.getData().getFoot_link());
											}
											if (result.getData().getHead_msg() != null) {
												intent.putExtra("head_msg", result.getData().getHead_msg());
											}
											if (result.getData().getUrl() != null) {
												intent.putExtra("url", result.getData().getUrl());
											}
											intent.putExtra("id", result.getData().getBusiness_id());
											startActivity(intent);
											finish();
										} else if (result.getCode() >= 401000 && result.getCode() <= 401007) {
											toastUtil(result.getMsg());
										} else {
											Intent intent = new Intent(ReleaseBuyServiceActivity.this, ReleaseFAiledActivity.class);
											if (result.getData().getCenter_link() != null) {
												intent.putExtra("center_link", result.getData().getCenter_link());
											}
											if (result.getData().getCenter_msg() != null) {
												intent.putExtra("center_msg", result.getData().getCenter_msg());
											}
											if (result.getData().getFoot_link() != null) {
												intent.putExtra("foot_link", result.getData().getFoot_link());
											}
											if (result.getData().getHead_msg() != null) {
												intent.putExtra("head_msg", result.getData().getHead_msg());
											}
											if (result.getData().getUrl() != null) {
												intent.putExtra("url", result.getData().getUrl());
											}
											intent.putExtra("id", result.getData().getBusiness_id());
											startActivity(intent);
											finish();

										}
									}
								});
					} else {
						toastUtil("请选择日期");
					}
				} else {
					toastUtil("请输入服务费");
				}
			}
		} else {
			toastUtil("请输入需求介绍");
		}

	}



    private void toastUtil(String str) {

        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
    }

	/**
	 * pop and viewPop live in the listener so their item callbacks can dismiss them after a
	 * choice.
	 */
	class MyclickListener implements View.OnClickListener {
        BottomTabPopWindow pop = null;
		BottomViewPop viewPop = null;

		@Override
		public void onClick(View view) {
            if (view.getId() == R.id.release_buy_service_online_tv || view.getId() == R.id.release_buy_service_down_tv) {
				TextView v = (TextView) view;
				if (!v.isSelected()) {
					v.setSelected(true);
                    v.setTextColor(Color.parseColor("#0096ff"));//选中字体高亮
                } else {
					v.setSelected(false);
                    v.setTextColor(Color.parseColor("#cccccc"));//未选中
                }
            }
            switch (view.getId()) {
				// The back icon offers the save dialog only when isSaveFinish finds some content;
				// otherwise it closes at once. Confirming saves a draft (isDraft 1) before
				// closing.
				case R.id.release_buy_back_iv:
					SelfDialog dialog = new SelfDialog(ReleaseBuyServiceActivity.this);
					dialog.callBack(new DialogCallBack() {
						@Override
						public void sure() {
							dialogSave(1);
							finish();
							dialog.dismiss();
						}

						@Override
						public void cancle() {
							finish();
							dialog.dismiss();
						}
					});
					if (isSaveFinish()) {
						dialog.show();
					} else {
						finish();
					}
					break;
				case R.id.release_service_bottom_tv:
					getText();
					InittalkingdataUtil.onclickEvent("发布需求", "提交需求");
					break;
                // The row and its arrow both open the price popup, which is offered only after the
                // init response has filled select_datas.
                case R.id.release_service_selectprice_ll:
                case R.id.release_service_selectprice_iv:
                    select_iv.setImageResource(R.mipmap.shousuo);

					if (null != select_datas) {
						pop = new BottomTabPopWindow(ReleaseBuyServiceActivity.this, select_datas, new RecyclerViewItemClickListener() {
							@Override
							public void onItemClick(View v, int postion) {
								select_iv.setImageResource(R.mipmap.xiala);
								for (int i = 0; i < priceTypes.size(); i++) {
									// A name match sets the type unless its id is "5", so picking
									// the custom type leaves priceType unchanged here.
									if (priceTypes.get(i).getName().equals(select_datas[postion]) && !priceTypes.get(i).getId().equals("5")) {
										priceType = priceTypes.get(i).getId();
										select_tv.setText(select_datas[postion]);

									}
								}
								// The last popup entry also hands this activity to the presenter
								// as PriceTypeListener, and priceType later receives the id and
								// unit chosen there.
								if ((select_datas.length - 1) == postion) {
									presenter.setPriceTypeListener(ReleaseBuyServiceActivity.this);
								}
                                pop.dismiss();
                            }
                        });
                        pop.showAtLocation(bottom_tv, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                    }
                    break;
                // The picker writes the chosen date back into the same text view that getText
                // reads.
                case R.id.release_buy_time_tv:
                    presenter.showDatePickDialog(DateType.TYPE_YMD, ReleaseBuyServiceActivity.this, release_buy_time_tv);
                    break;

				// Popup positions: 0 video, 1 camera photo, 2 gallery, 3 cancel.
				case R.id.release_service_add_iv:

					viewPop = new BottomViewPop(ReleaseBuyServiceActivity.this, SystemContant.ablum_datas, isVidioHave,new RecyclerViewItemClickListener() {
						@Override
						public void onItemClick(View view, int pos) {
							LogUtils.i("---", "position ---" + pos);
							switch (pos) {
								// A video needs a free image slot, no existing video and storage,
								// camera and audio permission; without permission the popup stays
								// open.
								case 0:
									if (addviewCount > 0) {
										if (!isVidioHave) {
											if (addviewCount == 0) {
												toastUtil("最多添加9个");
											} else {
												boolean results = CheckComappPermission.checkPermission(ReleaseBuyServiceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
												boolean results1 = CheckComappPermission.checkPermission(ReleaseBuyServiceActivity.this, Manifest.permission.CAMERA);
												boolean results2 = CheckComappPermission.checkPermission(ReleaseBuyServiceActivity.this, Manifest.permission.RECORD_AUDIO);
												if (results && results1 && results2) {
													VideoDialog videoDialog = new VideoDialog(ReleaseBuyServiceActivity.this);
													videoDialog.show();
													viewPop.dismiss();
												}

											}

										} else {
											Toast.makeText(ReleaseBuyServiceActivity.this, "视频只能添加一个", Toast.LENGTH_SHORT).show();
										}
									} else {
										toastUtil("不能再添加了");
										viewPop.dismiss();

									}

									break;
								// The camera option needs a free slot and storage and camera
								// permission; the capture returns as request 0.
								case 1:
									if (addviewCount == 0) {
										toastUtil("最多添加9个");
									} else {
										boolean results = CheckComappPermission.checkPermission(ReleaseBuyServiceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
										boolean results1 = CheckComappPermission.checkPermission(ReleaseBuyServiceActivity.this, Manifest.permission.CAMERA);
										if (results && results1) {
											if (util != null) {
												util.Photograph();
											}
											viewPop.dismiss();
										}
									}
									break;
								// Clearing isOpencamera keeps a later crop result from uploading
								// the camera file; gallery results arrive through onEvent.
								case 2:
									isOpencamera = false;
									boolean results = CheckComappPermission.checkPermission(ReleaseBuyServiceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
									if (results) {
										Intent i = new Intent(ReleaseBuyServiceActivity.this, PictureListActivity.class);
										i.putExtra("activityId", activityId);
										// The picker is told how many slots remain.
										i.putExtra("count", addviewCount);
										startActivity(i);
									}
									viewPop.dismiss();
									break;
								case 3:
									viewPop.dismiss();
									break;
							}


						}
					});
					viewPop.showAtLocation(view, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
					break;
				case R.id.user_xieyi:
					Intent intent = new Intent(context, WebViewActivity.class);
					intent.putExtra("title", "用户须知");
					intent.putExtra("url", RequestUrlMap.TEST_HOST + "static/register/agreement.html");
					startActivity(intent);
					InittalkingdataUtil.onclickEvent("发布需求", "用户协议");
					break;
				default:
					break;
			}
        }
    }

    /**
     * These CallBackListener callbacks are empty, so presenter reports through them have no effect
     * on this screen.
     */
    @Override
    public void onRequestSucess(String s) {
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onOver() {

    }

	/**
	 * Local video path to uploaded key, filled by handler case 30 and read when the video is
	 * removed.
	 */
	Map<String, String> videoMap = new HashMap<>();
	/**
	 * Inflates one thumbnail with play and close controls. Images go to add_linearLayout and use
	 * up a slot; videos go to video_fl and use none.
	 */
	public void addView(final String url, boolean iswifi, final boolean isVedio) {
		final View view = LayoutInflater.from(this).inflate(R.layout.release_service_add_layout, null);

		final ImageView close_iv = (ImageView) view.findViewById(R.id.release_service_close_iv);
		final ImageView iv = (ImageView) view.findViewById(R.id.release_service_item_add_iv);
		final ImageView iv_vedio = (ImageView) view.findViewById(R.id.add_view_isvideo);
		// The image is loaded from the media host joined with its uploaded key, and the key is
		// added to the preview list.
		if (!isVedio) {
			iv_vedio.setVisibility(View.GONE);

			Glide.with(this).load("https://media-statics.example/"+url).into(iv);
			previewPic.add(url);
			add_linearLayout.addView(view);
			addviewCount--;
		} else {
			ImageUtils.getInatances().imageLoadThumb(this, url, iv);
			video_fl.addView(view);
			video_fl.setVisibility(View.VISIBLE);
		}
		// The play icon is hidden for images, so this listener only acts on video thumbnails.
		iv_vedio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(ReleaseBuyServiceActivity.this, PlayerActivity.class);
				intent.putExtra("url", url);
				startActivity(intent);
			}
		});

		// A long press on either the play icon or the image reveals the close button; nothing
		// hides it again.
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
				Intent i = new Intent(ReleaseBuyServiceActivity.this, WatchImageActivity.class);
				i.putStringArrayListExtra("imageUrllist", previewPic);
				// Preview always opens at the first image, whichever thumbnail was tapped.
				i.putExtra("position", 0);
                startActivity(i);
            }
        });
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// Removing the video lets presenter.deletedVideos clean up loadvideopaths using
				// videoMap and this path, and allows a new video to be added.
				if (isVedio) {
					video_fl.removeView(view);
					presenter.deletedVideos(loadvideopaths, videoMap, url);
					isVidioHave = false;
				}else{
					// Removing an image frees its slot, then drops the matching upload entry and
					// every preview entry with the same key.
					add_linearLayout.removeView(view);
					addviewCount++;
					Iterator<ReleaseBuyServiceBean.ImageListBean> it_load = loadFilepaths.listIterator();
					while(it_load.hasNext()) {
						ReleaseBuyServiceBean.ImageListBean bean = it_load.next();
						// mapFilepaths maps each key to itself, so this matches the entry whose
						// media URL equals this thumbnail's key.
						if (mapFilepaths.get(url) != null && mapFilepaths.get(url).equals(bean.getMediaUrl())) {
							it_load.remove();
						 	}
						}
					Iterator<String> it = previewPic.listIterator();
					while(it.hasNext()){
						String s = it.next();
						if (s.equals(url)) {
							it.remove();
						}
					}
				}

            }
        });
    }

	/***
	 * 价格回调
	 * @param unitName
	 */
	@Override
	public void priceType(int id,String unitName) {
		// An empty unit name is ignored and the previous price type is kept; otherwise the id
		// becomes priceType and the unit is shown.
		if(!TextUtils.isEmpty(unitName)){
			priceType = String.valueOf(id);
			this.unitName = unitName;
			select_tv.setText(unitName);
		}
	}

	/**
	 * 相册图片回调
	 *
	 * @param myEventBusModel
	 */
	@Subscribe(threadMode = ThreadMode.PostThread)
	public void onEvent(MyEventBusModel myEventBusModel) {
		// Receives the picker result. Either flag only empties photoList, and the batch is rebuilt
		// from selectPhotoList whatever the event carries.
		LogUtils.i("sss", "MyEventBusModel");
		upLoadPicbeens.clear();
		if (myEventBusModel.CLOSE_PHOTO_LIST) {
			if (photoList != null) {
				photoList.clear();
			}
		}else if (myEventBusModel.PHOTO_LIST_CLICK_COMPLETE) {
			if (photoList != null) {
				photoList.clear();
			}
		}
		//倒叙添加
        for (int i = selectPhotoList.size() - 1; i >= 0; i--) {
            // Walks the picked paths from last to first, so picks a, b, c are queued as c, b, a.
            UpLoadPicbean upLoadPicbean = new UpLoadPicbean();
            upLoadPicbean.setPath(selectPhotoList.get(i));
            upLoadPicbeens.add(upLoadPicbean);
        }
        // The dialog and upload start even when no path was picked, and they rely on load having
        // been created in onResume.
        setloaddialog();
        load.upLoad(upLoadPicbeens, handler, "images/demand/");
		// Cleared after queueing so the next event does not upload the same paths again.
		selectPhotoList.clear();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		LogUtils.i("---","dispatchkeyEvent");
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			// Only the first key-down opens the dialog; repeats and the key-up are consumed
			// without effect.
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				dialog();  // 此方法用户自己定义处理
			}
			// Back is always consumed here, so the default back handling never runs on this
			// screen.
			return  true;
		}else{
			return super.dispatchKeyEvent(event);
		}

	}

	/**
	 * Same choice as the back icon: ask to save only when isSaveFinish reports content, and close
	 * either way.
	 */
	private void dialog() {
		SelfDialog dialog = new SelfDialog(this);
		dialog.callBack(new DialogCallBack() {
			@Override
			public void sure() {
				dialogSave(1);
				finish();
			}

			@Override
			public void cancle() {
				finish();
			}
		});
		if(isSaveFinish()){
            dialog.show();
        }else{
            finish();
        }
    }



    /**
     * Sends the form with the given isDraft and no validation, so a partly filled form can be
     * stored. An empty price is sent as "0"; otherwise the yuan text is converted to fen.
     */
    private void dialogSave(int isDraft) {
        String title = "";
        String introduce = "";
        String limit = "";

		if(!EmptyUtil.isEmpty(title_edit.getText().toString())){
			title = EditUtil.matcherNOT(title_edit);
		}
		if(!EmptyUtil.isEmpty(introduce_edit.getText().toString())){
			introduce = EditUtil.matcherStr(introduce_edit);
		}
		// Unlike getText this uses the labels field, which onCompleted resets to empty.
		if (null != label_ids) {
			for (int i = 0; i < label_ids.size(); i++) {
				labels += label_ids.get(i).getId() + ",";

			}
		}
		if (labels.length() > 1) {
			labels = labels.substring(0, labels.length() - 1);
		}
		labels = "[" + labels + "]";
		if(!EmptyUtil.isEmpty(price_edit.getText().toString())){
			price = price_edit.getText().toString();
		}
		if (location_cb.isSelected()) {
			positionType = 2;
		} else {
			positionType = 1;
		}

		if(!EmptyUtil.isEmpty(limit_edit.getText().toString())){
			limit = EditUtil.matcherStr(limit_edit);
		}


        String way = ReleaseUtil.ways(map_way);
        ReleaseBuyServiceBean bean = new ReleaseBuyServiceBean();
        ReleaseBuyServiceBean.BusinessBean businessBean = new ReleaseBuyServiceBean.BusinessBean();


        businessBean.setTitle(title);
        businessBean.setDesc(introduce);
        businessBean.setCategoryIds(labels);
        businessBean.setCategoryParentId(category_id);

        businessBean.setPositionType(positionType);


        // The expiry time is always sent, converted from whatever date text is shown.
        businessBean.setExpireTime(GetDateUtil.dateStrTotime(release_buy_time_tv.getText().toString()));
        businessBean.setRestrictions(limit);

        businessBean.setModeType(way);
        bean.setImageList(loadFilepaths);
        bean.setVideoList(loadvideopaths);
        businessBean.setArea(location_edit.getText().toString());
		if (mpoint_current != null) {
			businessBean.setLat(mpoint_current.latitude + "");
			businessBean.setLon(mpoint_current.longitude + "");
		}
        if (priceType != null) {
            businessBean.setPriceType(Integer.parseInt(priceType));
            if(priceType.equals("5")){
                businessBean.setUnitName(unitName);
            }
        }

        // A price that does not parse is caught silently, and the request goes out without a price
        // on the bean.
        try {
			if (!EmptyUtil.isEmpty(price)) {
				double pri = Double.valueOf(price);
				price = FenAndYuan.yuanToFen(pri);
			}else{
				price = "0";
			}
			businessBean.setPrice(price);
		} catch (Exception e) {
		}

		bean.setBusiness(businessBean);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		// Both shown callers pass 1, so these posts are drafts, and the result is reported only by
		// a toast.
		HttpPresenterUtil.http(HttpPresenterUtil.mApiService.httpbuy(SystemContant.TOKEN,
				SystemContant.releasebuyservice_url + "?isDraft=" + isDraft, bean),
				new Subscriber<ReleaseBuyServiceResult>() {
					@Override
					public void onCompleted() {
						loadingDialog.dismiss();
						labels = "";
					}

					@Override
					public void onError(Throwable e) {
						LogUtils.i("---", "onerror--" + e);
						loadingDialog.dismiss();
					}

					@Override
					public void onNext(ReleaseBuyServiceResult result) {
						loadingDialog.dismiss();
						if (result.isSuccess()) {
							toastUtil("保存成功");
						} else {

							toastUtil("保存失败");
						}

					}
				});
	}

    /**
     * Returns false only when the title, description, restrictions, price, modes and both media
     * lists are all empty; labels and the place text are not considered.
     */
    private boolean isSaveFinish() {
        String title = title_edit.getText().toString();
		String desc = introduce_edit.getText().toString();
		if (label_ids != null && label_ids.size() > 0) {
			label_ids.size();
		}
        String limit = limit_edit.getText().toString();
        location_edit.getText().toString();
        String price = price_edit.getText().toString();
		loadFilepaths.size();
        String way = ReleaseUtil.ways(map_way);
        if (EmptyUtil.isEmpty(title) && EmptyUtil.isEmpty(desc)
                && EmptyUtil.isEmpty(limit)
                && EmptyUtil.isEmpty(price)
                && EmptyUtil.isEmpty(way)
                && loadFilepaths.size() == 0
				&& loadvideopaths.size() == 0) {
			return false;
		}
		return true;
	}
}
