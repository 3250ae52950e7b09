/*
 * Edits a service that was already published and resubmits it. The screen loads the category
 * defaults and the saved service, fills the form, lets the user change text, price, modes, time
 * ranges, location, images and one video, then validates and posts the revision. initData starts
 * two requests. inithttp fills init_data, the price types and the mode list. initReviseRelease
 * fills the form and the media and label lists from the saved service. Both paths end in
 * setadapter, so the mode grid reflects whichever answered last. Camera, gallery, picker and video
 * uploads report back through onActivityResult, onEvent and the handler, which keep loadFilepaths,
 * videoListBeans, mapFilePath and videoMap in step with the thumbnails. getText posts the result,
 * and the answer returns in onRequestSucess.
 */
package com.pribezo.meteordog.ReleaseService;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.pribezo.meteordog.baiduAround.ReleaseBaiduActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.adapter.ReleaseServiceTime_ReviseAdapter;
import com.pribezo.meteordog.ReleaseService.bean.ReviseSellserviceDetailResult;
import com.pribezo.meteordog.ReleaseService.bean.SelectDateBean;
import com.pribezo.meteordog.ReleaseService.callback.PriceTypeListener;
import com.pribezo.meteordog.ReleaseService.prestener.ReleaseSellPresenter;
import com.pribezo.meteordog.ReleaseService.releaseUtil.ReleaseUtil;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.api.ApiRetrofit;
import com.pribezo.meteordog.api.ApiService;
import com.pribezo.meteordog.bean.BuyandSellInit;
import com.pribezo.meteordog.bean.ReleaseSellServiceBean;
import com.pribezo.meteordog.bean.ReleaseSellServiceResult;
import com.pribezo.meteordog.bean.SelectLabelBean;
import com.pribezo.meteordog.bean.UpLoadPicbean;
import com.pribezo.meteordog.custom.BottomViewPop;
import com.pribezo.meteordog.custom.CustomReleaseTimeView;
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
import com.pribezo.meteordog.utils.EdittextFocusUtil;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.HandlePhotoUtil;
import com.pribezo.meteordog.utils.HttpPresenterUtil;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.PermissionsChecker;
import com.pribezo.meteordog.utils.SystemContant;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Also serves as the commit callback for HttpPresenterUtil (onRequestSucess) and as the
 * PriceTypeListener the presenter calls after a custom price unit is chosen.
 */
public class ReviseSellServiceDetailActivity extends BaseActivity<ReleaseSellPresenter> implements CallBackListener<ReleaseSellServiceResult> , PriceTypeListener {

	/**
	 * Checked as a group by addPermissions at start. The media menu still rechecks individual
	 * permissions before it opens the camera, recorder or gallery.
	 */
	public static final String[] PERMISSIONS = new String[]{
			Manifest.permission.CAMERA,
			Manifest.permission.RECORD_AUDIO,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.ACCESS_COARSE_LOCATION
	};
	/**
	 * Taken once from MiscUtil and sent to PictureListActivity as the activityId extra together
	 * with the number of free image slots.
	 */
	public static final int activityId = MiscUtil.getActivityId();
	@BindView(R.id.release_buy_service_title_edit)
	EditText title_edit;
	@BindView(R.id.release_buy_service_introduce_edit)
	EditText introduce_edit;
	@BindView(R.id.release_buy_service_limit_edit)
	EditText limit_edit;
	@BindView(R.id.release_buy_service_price_edit)
	EditText price_edit;
	@BindView(R.id.release_buy_service_ding_edit)
	EditText ding_edit;
	@BindView(R.id.release_buy_service__location_edit)
	EditText location_edit;
	@BindView(R.id.release_service_sell_cb)
	ImageView location_cb;
	@BindView(R.id.release_service_time_tv)
	TextView select_time_tv;
	@BindView(R.id.releasetimeview_ll)
	LinearLayout releasetimeview_ll;
	@BindView(R.id.releasetimeview)
	CustomReleaseTimeView customReleaseTimeView;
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
	@BindView(R.id.release_service_add_ll)
	LinearLayout add_linearLayout;
	@BindView(R.id.release_service_add_iv)
	ImageView add_iv;
	@BindView(R.id.release_buy_service_average_price)
	TextView average_price_tv;
	@BindView(R.id.rlease_sell_service_deposit_average_price_tv)//equal to ding
			TextView deposit_average_price_tv;
	@BindView(R.id.ping_text_title)
	TextView title_tv;
	//修改
	@BindView(R.id.release_sell_title)
	TextView toolbar_title_tv;
	@BindView(R.id.release_sell_revise_ll)
	LinearLayout linear_revise;
	@BindView(R.id.release_sell_revise_cancle_tv)
	TextView revise_cancle_tv;
	@BindView(R.id.release_sell_revise_save_tv)
	TextView revise_save_tv;
	@BindView(R.id.release_buy_service_toolbar_rl)
	RelativeLayout relativeLayout__toolbar;
	@BindView(R.id.release_sell_ping_top)
	LinearLayout pin_linear;
	@BindView(R.id.video_parent_fl)
	LinearLayout video_add_ll;
	@BindView(R.id.examine_layout)
	LinearLayout examine_ll;
	@BindView(R.id.sell_examine_text)
	TextView examine_tv;
	@BindView(R.id.service_type)
	TextView service_type_tv;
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
	@BindView(R.id.release_buy_service_ding_include)
	LinearLayout ding_linear;
	@BindView(R.id.ding_view_line)
	View view;
	@BindView(R.id.release_way_recycle)
	RecyclerView release_way_recycle;

	List<String> pings = new ArrayList<>();

	//定金是否免费
	@BindView(R.id.release_service_deposit_ll)
	LinearLayout deposit_ll;
	@BindView(R.id.release_service_deposit_iv)
	ImageView release_service_deposit_iv;


	BottomTabPopWindow bottom_pop;
	BottomViewPop pop;
	ReleaseServiceTime_ReviseAdapter adapter_time;
	/**
	 * Starts as the parentId extra. It is replaced by the saved service's parent category and by a
	 * category picker result. getText passes it to Integer.parseInt, so it must hold digits when
	 * saving.
	 */
	private String category_id;
	private String detail_id;
	int categoryParentId;
	/**
	 * Recreated with its success listener on every onResume. Camera, crop and EventBus uploads use
	 * whichever instance was made last.
	 */
	UploadPicture load;
	UpLoadPicbean upLoadPicbean;
	private boolean isSave;
	/**
	 * True while a video thumbnail is shown. The media menu uses it to refuse a second video, and
	 * the close button on the video cell resets it.
	 */
	private boolean isVidioHave;
	BuyandSellInit.DataBean init_data;
	private BuyandSellInit.DataBean.CompanyBean companyBean;
	PermissionsChecker mPermissionsChecker;
	String mode;
	String modeId;
	/**
	 * 1 means an area is required and 2 means the location is not restricted. It is set from the
	 * saved service and recomputed by getText from location_cb.
	 */
	int positionType;
	private String saveType;
	/**
	 * All mode choices offered for the category, taken from init_data. modeTypes holds the modes
	 * saved on this service, and the adapter receives both lists.
	 */
	List<BuyandSellInit.DataBean.ModeTypeBean> ways = new ArrayList<>();
	List<ReviseSellserviceDetailResult.DataBean.ServiceBean.ModTypesBean> modeTypes = new ArrayList<>();
	List<ReviseSellserviceDetailResult.DataBean.ServiceBean.PeriodTypesBean> periodTypes = new ArrayList<>();
	List<ReviseSellserviceDetailResult.DataBean.ServiceBean.MediasBean> mediaBeens = new ArrayList<>();
	/**
	 * Modes currently ticked in the grid, keyed by mode id, so ticking the same mode twice still
	 * leaves one entry. getText turns the map into the mode string through ReleaseUtil.ways, and
	 * an empty result blocks saving.
	 */
	Map<String, BuyandSellInit.DataBean.ModeTypeBean> map_way = new HashMap<>();

	@Override
	public String getTalkingTitle() {
		return "服务详情页面";
	}

	@Override
	protected ReleaseSellPresenter createPresenter() {
		return new ReleaseSellPresenter(this);
	}

	/**
	 * A new UploadPicture is built and given its success listener on every resume, before any
	 * upload started after the resume can use it.
	 */
	@Override
	protected void onResume() {
		load = new UploadPicture(this);
		upLoadListener(load);
		super.onResume();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.release_sell_service_ac_layout;
	}

	/**
	 * Besides reading the parentId and serviceId extras, this switches the shared release layout
	 * into edit mode: it hides the bottom submit text, shows the cancel/save row and shows the
	 * re-review notice. It writes to views, so they must already be bound when it runs.
	 */
	@Override
	protected void parseArgumentsFromIntent(Intent argIntent) {
		category_id = argIntent.getStringExtra("parentId");
		LogUtils.i("aaa", "category_id" + category_id);
		detail_id = argIntent.getStringExtra("serviceId");
		StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0096ff"));
		toolbar_title_tv.setText("修改服务");
		bottom_tv.setVisibility(View.GONE);
		linear_revise.setVisibility(View.VISIBLE);
		relativeLayout__toolbar.setBackgroundColor(Color.parseColor("#0096ff"));
		examine_ll.setVisibility(View.VISIBLE);
		examine_ll.setBackgroundColor(Color.parseColor("#0096ff"));
		examine_tv.setText("已发布的服务修改后需要重新审核");
		service_type_tv.setText("服务类别");
		address_field.setText("服务区域");

	}


	/**
	 * Registering with EventBus here pairs with the unregister in onDestroy. The loading dialog is
	 * shown before the two requests start, so initReviseRelease's completion or error can dismiss
	 * it.
	 */
	@Override
	protected void initData() {
		EventBus.getDefault().register(this);
		addPermissions();
		select_time_tv.setVisibility(View.VISIBLE);
		presenter.initViewPresenter(ReviseSellServiceDetailActivity.this, title_tv);
		// The crop step on newer SDKs writes into this timestamped jpg under the app root path.
		// The crop result then uploads it.
		fileOldUri = new File(SystemContant.sdRootPath + "/" + System.currentTimeMillis() + ".jpg");

		// Length caps: title 100 characters, introduction 1000, restrictions 50.
		title_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
		introduce_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
		limit_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});


		// Mode items are laid out three per row.
		GridLayoutManager gridLayoutManager_time = new GridLayoutManager(this, 3);
		release_way_recycle.setLayoutManager(gridLayoutManager_time);
		LinearLayoutManager linearLayoutManager_ping = new LinearLayoutManager(this);
		linearLayoutManager_ping.setOrientation(LinearLayoutManager.HORIZONTAL);
		LinearLayoutManager linearLayoutManager_ablum = new LinearLayoutManager(this);
		linearLayoutManager_ablum.setOrientation(LinearLayoutManager.HORIZONTAL);

		MyclickListener listener = new MyclickListener();
		back_iv.setOnClickListener(listener);
		select_linearlayout.setOnClickListener(listener);
		select_iv.setOnClickListener(listener);
		bottom_tv.setOnClickListener(listener);
		add_iv.setOnClickListener(listener);
		revise_cancle_tv.setOnClickListener(listener);
		revise_save_tv.setOnClickListener(listener);
		user_xieyi_tv.setOnClickListener(listener);
		select_time_tv.setOnClickListener(listener);
		deposit_ll.setOnClickListener(listener);
		util = new CameraUtil(this);


		// Selected means the location is not restricted: the area input hides and getText sends
		// positionType 2. Unselected sends 1 and requires an area.
		// The place is picked on the map screen, which answers with result code 1.
		address_field.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivityForResult(new Intent(ReviseSellServiceDetailActivity.this, ReleaseBaiduActivity.class), 1);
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
					InittalkingdataUtil.onclickEvent("服务位置不限", "发布服务");
				}
			}
		});



		// One LoadingDialog covers both requests, but only initReviseRelease's subscriber
		// dismisses it.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		inithttp();
		initReviseRelease();
		deposit_ll.setVisibility(View.GONE);
		/**
		 * 设置金额的输入框
		 * */
		EditUtil util = new EditUtil();
		util.setEditFilter(price_edit);

		// While ding_linear is hidden, getText sends a deposit of "0" whatever ding_edit contains,
		// because it converts the deposit only when this row is visible.
		ding_linear.setVisibility(View.GONE);

		EdittextFocusUtil.focuchange(title_edit, "发布服务", "服务标题");
		EdittextFocusUtil.focuchange(introduce_edit, "发布服务", "服务介绍");
		EdittextFocusUtil.focuchange(limit_edit, "发布服务", "服务限制");
		EdittextFocusUtil.focuchange(location_edit, "发布服务", "服务区域");
		EdittextFocusUtil.focuchange(price_edit, "发布服务", "服务价格");

	}

	/**
	 * Both callbacks are empty, so the outcome of this check changes nothing on screen. Later
	 * actions check permissions again one by one.
	 */
	private void addPermissions() {
		mPermissionsChecker = new PermissionsChecker(this, new PermissionsChecker.IPermission() {
			@Override
			public void permissionGranted() {

			}

			@Override
			public void permissionDenied() {

			}
		});
		mPermissionsChecker.permissionCheck(PERMISSIONS);
	}

	/**
	 * Requests the defaults for the current category_id with businessType 1. onNext calls
	 * setinitData even for a null body, so the grid is rebuilt from whatever ways already held.
	 * Errors are only logged and leave init_data unchanged. Handler message 10 runs this again
	 * after a category change.
	 */
	private void inithttp() {
		int businessType = 1;
		HttpPresenterUtil.http(HttpPresenterUtil.mApiService.getHttpbuy(SystemContant.TOKEN, SystemContant.release_url_buy + "categoryId=" + category_id + "&businessType=" + businessType), new Subscriber<BuyandSellInit>() {
			@Override
			public void onCompleted() {
				LogUtils.i("---", "oncom");
			}

			@Override
			public void onError(Throwable e) {
				LogUtils.i("---", "eeee--" + e);
			}

			@Override
			public void onNext(BuyandSellInit o) {
				if (o != null) {
					init_data = o.getData();
				}
				setinitData();
			}
		});
	}

	/**
	 * 修改时初始化获取
	 */
	private void initReviseRelease() {
		// Fetches the saved service by detail_id with isLable=0. A response with null data leaves
		// the form unfilled, and the loading dialog is dismissed on completion or on error.
		ApiService mApiService = ApiRetrofit.getInstance().getApiService();
		LogUtils.i("---", "id--" + detail_id);
		HttpPresenterUtil.http(mApiService.revisesellservicedetail(SystemContant.TOKEN, SystemContant.release_sell_revise_url_initPoint + "isLable=0&serviceId=" + detail_id), new Subscriber<ReviseSellserviceDetailResult>() {
			@Override
			public void onCompleted() {
				loadingDialog.dismiss();
			}

			@Override
			public void onError(Throwable e) {
				LogUtils.i("---", "onerror re" + e);
				loadingDialog.dismiss();
			}

			@Override
			public void onNext(ReviseSellserviceDetailResult o) {
				if (o.getData() != null) {
					saveinitReviseDetail(o);
				}

			}
		});
	}

	/**
	 * Server defaults go in as hints, not text, so values written by saveinitReviseDetail show
	 * over them in either arrival order. select_datas is rebuilt in step with priceTypes: entry i
	 * holds the name of priceTypes[i], and the price menu relies on that when it maps a tapped
	 * position back to a type.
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
				ways.clear();
				ways.addAll(init_data.getModeTypeList());
			}
			init_data.getBusinessType();
			if (init_data.getRestrictions() != null) {
				limit_edit.setHint(init_data.getRestrictions());
			}
			if (init_data.getPriceType() != null) {
				priceTypes.clear();
				priceTypes.addAll(init_data.getPriceType());
			}
			select_datas = null;
			select_datas = new String[priceTypes.size()];
			for (int i = 0; i < priceTypes.size(); i++) {
				select_datas[i] = priceTypes.get(i).getName();
			}

			// These limits stay in fen. getText converts them to yuan with fenToYuan before it
			// compares the price.
			upper_limited_price = init_data.getBusinessLimiter().getUpper_limited_price();
			open_zero_payment = init_data.getBusinessLimiter().getOpen_zero_payment();
			lower_limited_price = init_data.getBusinessLimiter().getLower_limited_price();
		}
		setadapter();
	}


	/**
	 * A new adapter is built on each call, so each refresh reads the current ways and modeTypes.
	 * map_way changes only through the TimeLisenter callback below, not through the rebuild
	 * itself.
	 */
	private void setadapter() {
		adapter_time = new ReleaseServiceTime_ReviseAdapter(this, R.layout.release_service_recycle_item_text_time, ways, modeTypes);
		adapter_time.isRevise(true);
		release_way_recycle.setAdapter(adapter_time);

		adapter_time.callback(new ReleaseServiceTime_ReviseAdapter.TimeLisenter() {
			@Override
			public void OnClickItemView(BuyandSellInit.DataBean.ModeTypeBean bean, int type) {
				// A positive type means checked, and the mode is stored under its id. Anything
				// else removes it. For example, ticking mode id 3 and then unticking it leaves no
				// key 3.
				if (type > 0) {
					map_way.put(bean.getId(), bean);                                      //勾上
					InittalkingdataUtil.onclickEvent("发布服务", "服务方式：" + bean.getName());
				} else {
					map_way.remove(bean.getId());
				}
			}
		});


	}

	/**
	 * Fills the form from the saved service and seeds the media, label, period and location state
	 * that getText sends back on save.
	 */
	private void saveinitReviseDetail(ReviseSellserviceDetailResult result) {
		ReviseSellserviceDetailResult.DataBean.ServiceBean data = result.getData().getService();
		if (!EmptyUtil.isEmpty(data.getDesc())) {
			introduce_edit.setText(data.getDesc());
		}
		if (!EmptyUtil.isEmpty(data.getTitle())) {
			title_edit.setText(data.getTitle());
		}
		if (!EmptyUtil.isEmpty(data.getRestrictions())) {
			limit_edit.setText(data.getRestrictions());
		}
		// Price and deposit arrive in fen and are shown in yuan through fenToYuan, for example
		// 1250 fen is 12.50 yuan.
		if (!EmptyUtil.isEmpty(data.getPrice() + "")) {
			String p = FenAndYuan.fenToYuan(data.getPrice());
			Double.parseDouble(p);

			price_edit.setText(p);
		}
		// The deposit is written only when it is above zero, so a free deposit leaves ding_edit
		// empty.
		if (!EmptyUtil.isEmpty(String.valueOf(data.getDeposit()))) {
			String dep = FenAndYuan.fenToYuan(data.getDeposit());
			if (Double.parseDouble(dep) > 0) {
				ding_edit.setText(dep);
			}
		}


		if (data.getModTypes() != null) {
			modeTypes.clear();
			modeTypes.addAll(data.getModTypes());
		}
		// mediaBeens is appended to, not cleared, and the loop below walks every entry it holds.
		if (data.getMedias() != null) {
			mediaBeens.addAll(data.getMedias());

		}
		int i;
		for ( i = 0; i < mediaBeens.size(); i++) {
			if (mediaBeens.get(i).getUrl() != null) {
				// Type 2 entries are videos. The stored key goes into videoListBeans, and once
				// HttpAliyunvideoUrl resolves a playable URL, videoMap maps that URL back to the
				// key so the close button can find it. Other types are images: they are listed in
				// loadFilepaths and shown straight from their key.
				if (mediaBeens.get(i).getType() == 2) {
					LogUtils.i("type", "videoId---" + mediaBeens.get(i).getUrl());
					ReleaseSellServiceBean.VideoListBean videoListBean = new ReleaseSellServiceBean.VideoListBean();
					final String url = mediaBeens.get(i).getUrl();
					videoListBean.setMediaUrl(url);
					videoListBeans.add(videoListBean);
					HttpAliyunvideoUrl.http(mediaBeens.get(i).getUrl(), new HttpAliyunvideoUrl.GetPlayVideoUrlListener() {
						@Override
						public void playUrl(String videoUrl, String imageUrl) {
							videoMap.put(videoUrl,url);
							addView(videoUrl, true, true);
						}
					});


				} else {
					ReleaseSellServiceBean.ImageListBean bean = new ReleaseSellServiceBean.ImageListBean();
					bean.setMediaUrl(mediaBeens.get(i).getUrl());
					bean.setMediaType(mediaBeens.get(i).getType());
					loadFilepaths.add(bean);
					// The key maps to itself so the close button can match the thumbnail's url
					// against the keys in loadFilepaths.
					mapFilePath.put(mediaBeens.get(i).getUrl(),mediaBeens.get(i).getUrl());
					addView(mediaBeens.get(i).getUrl(), true, false);
				}
			}
		}

		// The saved parent category replaces the parentId extra, and getText then sends it as
		// categoryParentId.
		if (data.getCategoryParent() != null) {
			categoryParentId = data.getCategoryParent().getId();
			category_id = String.valueOf(categoryParentId);
			title_tv.setText(data.getCategoryParent().getName());

		}
		if (data.getPriceType() != null) {
			select_tv.setText(data.getPriceType().getName());
			priceType = data.getPriceType().getId();
			// Price type 5 carries a custom unit name, which is kept in unitName for the payload.
			if (priceType==5){
				unitName = data.getPriceType().getName();
			}
			for (i = 0; i < companyBeens.size(); i++) {
				if (companyBeens.get(i).getId() == data.getPriceType().getId()) {
					average_price_tv.setText(companyBeens.get(i).getPrice() + " 元 " + data.getPriceType().getName());
					deposit_average_price_tv.setText(companyBeens.get(i).getPrice() + " 元 " + data.getPriceType().getName());

				}
			}

		}
		// Saved sub-category ids become label_ids, which getText joins into the categoryIds
		// string.
		if (data.getCategorySubNames() != null) {
			for (i = 0; i < data.getCategorySubNames().size(); i++) {
				SelectLabelBean.DataBean.ResultBean bean = new SelectLabelBean.DataBean.ResultBean();
				bean.setId((data.getCategorySubNames().get(i).getId()));
				bean.setName((data.getCategorySubNames().get(i).getName()));
				label_ids.add(bean);
			}
		}

		// Only positionType 2 restores the not-restricted state. Any other value leaves the area
		// row visible, and the area is then required on save.
		if (data.getPositionType() == 2) {
			location_cb.setSelected(true);
			location_ll.setVisibility(View.GONE);
			address_no_field.setVisibility(View.VISIBLE);
		}
		positionType = data.getPositionType();

		// The saved coordinates become current_point. getText sends them unless the map picker has
		// replaced them.
		double lat = data.getLat();
		double lon = data.getLon();
		LatLng latLng = new LatLng(lat, lon);
		current_point = latLng;
		if (!TextUtils.isEmpty(data.getArea())) {
			location_edit.setText(data.getArea());
		}

		// A missing or empty period list means unlimited time (timeType 0). Otherwise each
		// period's start and end milliseconds become a SelectDateBean, and the ranges are drawn in
		// customReleaseTimeView.
		if ((data.getPeriodList()==null||data.getPeriodList().size()<=0)){
			timeType = 0;
			select_time_tv.setText(getResources().getString(R.string.release_select_service_unlimit));
		}else if (data.getPeriodList()!=null&&data.getPeriodList().size()>0){
			timeType = 1;
			dates.clear();
			for (i=0;i<data.getPeriodList().size();i++){
				long start = data.getPeriodList().get(i).getStartTime();
				long end  = data.getPeriodList().get(i).getEndTime();
				SelectDateBean bean = new SelectDateBean();
				bean.setFrom_date(new Date(start));
				bean.setTo_date(new Date(end));
				dates.add(bean);
			}
			releasetimeview_ll.setVisibility(View.VISIBLE);
			presenter.timeShow(customReleaseTimeView,dates);
		}
		// The grid is rebuilt here so the adapter receives the saved modeTypes even if the
		// defaults request answered first.
		setadapter();
	}




	/**
	 * Inflates one thumbnail cell and wires its preview, long-press and close actions. Images go
	 * into add_linearLayout and previewPic and use up one slot. Videos go into video_add_ll and
	 * set isVidioHave. For videos, iswifi true draws a frame from a resolved remote URL through
	 * VideoMetada, while false loads a thumbnail from a local path such as a freshly recorded
	 * file.
	 */
	public void addView(final String url, final boolean iswifi, final boolean isVedio) {
		final View view = LayoutInflater.from(this).inflate(R.layout.release_service_add_layout, null);
		final ImageView close_iv;
		close_iv = (ImageView) view.findViewById(R.id.release_service_close_iv);
		final ImageView iv = (ImageView) view.findViewById(R.id.release_service_item_add_iv);
		final ImageView iv_vedio = (ImageView) view.findViewById(R.id.add_view_isvideo);
		if (!isVedio) {
			iv_vedio.setVisibility(View.GONE);
			Glide.with(this).load("https://media.example/" + url).into(iv);
			previewPic.add(url);
			add_linearLayout.addView(view);
			// addviewCount counts the free image slots, starting at 9: three shown images leave 6.
			// The media menu refuses photos once it drops below 1 and passes it to the picker as
			// the count.
			addviewCount--;
		} else {
			if (iswifi) {
				VideoMetada.getbitmaptoUrl(url, new VideoMetada.getBitmapListener() {
					@Override
					public void getBitmap(Bitmap b) {
						iv.setImageBitmap(b);
					}
				});
			} else {
				ImageUtils.getInatances().imageLoadThumb(ReviseSellServiceDetailActivity.this, url, iv);
			}
			video_add_ll.addView(view);
			video_add_ll.setVisibility(View.VISIBLE);
			isVidioHave = true;
		}

		// The video badge opens PlayerActivity with the url this cell was built from. For image
		// cells the badge is hidden, so it cannot be tapped.
		iv_vedio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(ReviseSellServiceDetailActivity.this, PlayerActivity.class);
				intent.putExtra("url", url);
				startActivity(intent);
			}
		});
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

		// The preview always opens at position 0 with the whole previewPic list.
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(ReviseSellServiceDetailActivity.this, WatchImageActivity.class);// 图片查看类
				i.putStringArrayListExtra("imageUrllist", previewPic);
				i.putExtra("position", 0);
				startActivity(i);
			}
		});


		// Removing a video passes videoMap and the cell url to presenter.deletedVideos so the
		// matching entry in videoListBeans can be found. Removing an image frees a slot and drops
		// every loadFilepaths entry whose key equals mapFilePath[url] and every previewPic entry
		// equal to url. If url has no mapFilePath entry, loadFilepaths is left as it is.
		close_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isVedio) {
					video_add_ll.removeView(view);
					isVidioHave = false;
					LogUtils.i("rrr","videolist--"+videoListBeans.size());
					presenter.deletedVideos(videoListBeans,videoMap,url);
				} else {

					add_linearLayout.removeView(view);
					addviewCount++;
					Iterator<ReleaseSellServiceBean.ImageListBean> it_load = loadFilepaths.listIterator();
					while (it_load.hasNext()) {
						ReleaseSellServiceBean.ImageListBean bean = it_load.next();
						if (mapFilePath.get(url)!=null) {
							if (mapFilePath.get(url).equals(bean.getMediaUrl())) {
								it_load.remove();
							}
						}
					}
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

	private void toastUtil(String str) {
		Toast.makeText(ReviseSellServiceDetailActivity.this, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Unregisters from EventBus to match initData and clears the shared
	 * SystemContant.releasePoint.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		SystemContant.releasePoint = null;
	}


	/**
	 * Each successful upload adds the object key to loadFilepaths (sent on save), mapFilePath
	 * (used to match deletions) and photoList. Handler messages 0 and 101 turn photoList entries
	 * into thumbnails and clear it. onFail does nothing here.
	 */
	private void upLoadListener(UploadPicture uploadPicture) {
		uploadPicture.loadSuccess(new UploadPicture.UploadPicSuccess() {
			@Override
			public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
				ReleaseSellServiceBean.ImageListBean imageListBean = new ReleaseSellServiceBean.ImageListBean();
				imageListBean.setMediaUrl(request.getObjectKey());
				loadFilepaths.add(imageListBean);
				mapFilePath.put(request.getObjectKey(),request.getObjectKey());
				photoList.add(request.getObjectKey());
			}

			@Override
			public void onFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

			}
		});
	}

	/**
	 * check the input
	 */
	public void getText() {
		// Checks title, introduction, mode, time, price and location in that order and stops at
		// the first failure with a toast or a field error. Only when every check passes does it
		// build the ReleaseSellServiceBean and post it to the revise URL for detail_id.
		String title = "";
		String introduce, way = "";
		String limit = "";
		String price = "";
		String deposit = "";
		isSave = false;
		String labels = "";

		/**
		 * 标题
		 */
		if (!EmptyUtil.isEmpty(title_edit.getText().toString())) {
			title = EditUtil.matcherNOT(title_edit);
		}
		if (EmptyUtil.isEmpty(title)) {
			title = "";
			toastUtil("请输入标题");
			return;
		}


		/**
		 * 介绍
		 */
		if (!EmptyUtil.isEmpty(introduce_edit.getText().toString())) {
			introduce = EditUtil.matcherStr(introduce_edit);
		} else {
			toastUtil("请输入服务介绍");
			return;
		}
		/**
		 * 交易方式
		 */
		way = ReleaseUtil.ways(map_way);

		if (TextUtils.isEmpty(way)) {
			toastUtil("请输入服务方式");
			return;
		}
		/**
		 * label
		 */
		if (label_ids != null) {
			for (int i = 0; i < label_ids.size(); i++) {
				labels = labels + label_ids.get(i).getId() + ",";
			}
		}
		if (labels.length() > 1) {
			labels = labels.substring(0, labels.length() - 1);
		}
		labels = "[" + labels + "]";
		LogUtils.i("---", "labels---" + labels);
		/**
		 * 时间
		 */
		if (dates.size()<=0&&timeType!=0){
			Toast.makeText(this, "请选择服务时间", Toast.LENGTH_SHORT).show();
			return;
		}
		/**
		 * 限制
		 */
		if (!EmptyUtil.isEmpty(limit_edit.getText().toString())) {
			limit = limit_edit.getText().toString();
		}


		/**
		 * 价格
		 */
		if (!EmptyUtil.isEmpty(price_edit.getText().toString())) {
			price = price_edit.getText().toString();
		} else {
			toastUtil("请输入服务费");
			return;
		}
		/**
		 * 定金
		 */
		if (!EmptyUtil.isEmpty(price_edit.getText().toString())) {
			deposit = ding_edit.getText().toString();
		}
		/**
		 * 位置
		 */
		if (EmptyUtil.isEmpty(location_edit.getText().toString()) && !location_cb.isSelected()) {
			location_edit.setError("请输入位置");
			return;
		}
		if (location_cb.isSelected()) {
			positionType = 2;
		} else {
			positionType = 1;
		}

		ReleaseSellServiceBean bean = new ReleaseSellServiceBean();

		// Each selected range is sent as start and end epoch milliseconds. An empty dates list
		// sends an empty period list.
		if (dates!=null){
			List<ReleaseSellServiceBean.SelectDate> release_sd = new ArrayList<>();
			for (SelectDateBean sd:dates){
				ReleaseSellServiceBean.SelectDate selectDate = new ReleaseSellServiceBean.SelectDate();
				selectDate.setStartTime(sd.getFrom_date().getTime());
				selectDate.setEndTime(sd.getTo_date().getTime());
				release_sd.add(selectDate);
			}
			bean.setPeriodList(release_sd);
		}
		ReleaseSellServiceBean.BusinessBean businessBean = new ReleaseSellServiceBean.BusinessBean();
		bean.setVideoList(videoListBeans);

		LogUtils.i("rrr","videolist--"+videoListBeans.size());
		bean.setImageList(loadFilepaths);
		businessBean.setSource(1);
		businessBean.setTitle(title);

		businessBean.setDesc(introduce);
		businessBean.setCategoryIds(labels);
		businessBean.setCategoryParentId(Integer.parseInt(category_id));
		businessBean.setPositionType(positionType);
		businessBean.setPeriodTypes("[]" );
		if (!EmptyUtil.isEmpty(limit)) {
			businessBean.setRestrictions(limit);
		}
		businessBean.setModeType(way);
		if (current_point != null) {
			businessBean.setLon("" + current_point.longitude);
			businessBean.setLat("" + current_point.latitude);
		}
		businessBean.setArea(location_edit.getText().toString());


		//价格判断
		if (price.contains(".")) {
			// A leading dot is padded, so ".5" becomes "0.5" before it is parsed.
			price = price.startsWith(".") ? "0" + price : price;
			LogUtils.i("sss", "price--" + price);
		}
		// With limits in yuan, a non-zero price must lie between lower and upper. For example,
		// with 100 and 100000 fen, 0.5 is refused as below 1.0 and 1200 as above 1000.0. Zero
		// passes only when open_zero_payment is 1. A price that fails to parse ends in the fee
		// toast.
		double pri, lower_price, upper_price;
		try {
			pri = Double.valueOf(price);
			lower_price = Double.valueOf(FenAndYuan.fenToYuan(lower_limited_price));
			upper_price = Double.valueOf(FenAndYuan.fenToYuan(upper_limited_price));
			if (!EmptyUtil.isEmpty(price)) {
				if (pri != 0) {
					if (pri > 0 && pri < lower_price) {
						toastUtil("价格不能低于" + lower_price);
						return;
					}
					if (pri > upper_price) {
						toastUtil("价格不能高于" + upper_price);
						return;
					}
				} else if (open_zero_payment != 1) {
					toastUtil("价格不能是0");
					return;
				}
			}
		} catch (Exception e) {
			toastUtil("请输入服务费");
			return;
		}
		pri = Double.valueOf(price);
		// The payload carries the price in fen as a string, made by yuanToFen from the entered
		// yuan value.
		price = FenAndYuan.yuanToFen(pri);
		businessBean.setPrice(price);
		businessBean.setPriceType(priceType);
		// The deposit is converted to fen only when ding_edit has text and ding_linear is visible.
		// Otherwise "0" is sent.
		if (!EmptyUtil.isEmpty(ding_edit.getText().toString())&&ding_linear.getVisibility()==View.VISIBLE) {
			LogUtils.i("sss", "deposit---" + deposit);
			deposit = FenAndYuan.yuanToFen(deposit);
		} else {
			deposit = "0";
		}
		businessBean.setDeposit(deposit);
		LogUtils.i("sss", "de---" + deposit);
		businessBean.setUnitName(unitName);
		bean.setBusiness(businessBean);
		// A new LoadingDialog replaces the field, and onRequestSucess dismisses this instance when
		// the commit answers.
		loadingDialog = new LoadingDialog(this);
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		// serviceId in the URL makes this a revision of the existing service rather than a new
		// release. The answer arrives in onRequestSucess.
		new HttpPresenterUtil(this).httpCommit(SystemContant.TOKEN, SystemContant.reviseSellservice_url + "?&serviceId=" +detail_id, bean);


	}

	List<BuyandSellInit.DataBean.PriceTypeBean> priceTypes = new ArrayList<>();
	/**
	 * 1 means specific time ranges, and dates must then be non-empty to save. 0 means unlimited.
	 * It is set from the saved periods and from the time picker result.
	 */
	int timeType = 1;
	/**
	 * Price type names in the same order as priceTypes, shown by the price menu.
	 */
	String[] select_datas;

	Bitmap bitmap_onresult = null;
	ArrayList<String> previewPic = new ArrayList<>();
	Map<String, String> mapFilePath = new HashMap<>();//上传的图片或视频的key 供p存图片的信息点击删除时使用

	private List<UpLoadPicbean> upLoadPicbeens = new ArrayList<>();
	/**
	 * Image keys sent as the image list on save. Filled from saved media and successful uploads,
	 * and pruned by the close button.
	 */
	private List<ReleaseSellServiceBean.ImageListBean> loadFilepaths = new ArrayList<>();
	/**
	 * Video keys sent as the video list on save. Filled from saved media and handler message 30,
	 * and pruned through presenter.deletedVideos.
	 */
	List<ReleaseSellServiceBean.VideoListBean> videoListBeans = new ArrayList<>();
	private ArrayList<SelectLabelBean.DataBean.ResultBean> label_ids = new ArrayList<>();
	private List<BuyandSellInit.DataBean.CompanyBean> companyBeens = new ArrayList<>();
	private List<SelectDateBean> dates = new ArrayList<>();
	private int addviewCount = 9;
	private String address_current;
	private LatLng current_point;


	/**
	 * Result code 1 is handled before the request switch, whatever the request code: it takes the
	 * chosen PoiInfo from the map screen and sets current_point and the area text.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1) {
			PoiInfo poiInfo = data.getParcelableExtra("poiInfo");
			if (poiInfo != null) {
				current_point = poiInfo.location;
				location_edit.setText(poiInfo.name);
			}
		}
		switch (requestCode) {
			// Camera capture. Above SDK M the photo is first cropped to 480x480 into fileOldUri
			// and uploaded when the crop answers on request 2. On older SDKs the captured file at
			// CameraUtil.cameraPath is uploaded directly.
			case 0:
				isOpencamera = true;
				new_uri = Uri.fromFile(fileOldUri);
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
					if (resultCode == RESULT_CANCELED) {
						return;
					}
					HandlePhotoUtil.cropPhoto(this, CameraUtil.uri_old, new_uri, 1, 1, 480, 480, 2);
				} else {
					// A cancelled capture has no photo and nothing to upload.
					if (resultCode == RESULT_CANCELED) {
						return;
					}
					upLoadPicbeens.clear();
					bitmap_onresult = null;
					upLoadPicbean = null;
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
				break;
			case 2:
				if (data != null) {
					upLoadPicbeens.clear();
					bitmap_onresult = null;
					upLoadPicbean = null;
					upLoadPicbean = new UpLoadPicbean();
					// Only a crop that follows a camera capture uploads here, because a gallery
					// pick sets isOpencamera to false. The raw capture at cameraPath is deleted
					// once the cropped copy has been handed to the upload.
					if (isOpencamera) {
						upLoadPicbean.setPath(fileOldUri.getPath());
						upLoadPicbean.setSize("1");
						upLoadPicbeens.add(upLoadPicbean);
						setloaddialog();
						load.upLoad(upLoadPicbeens, handler, "images/service/");
						File file = new File(CameraUtil.cameraPath);
						if (file.exists()) {
							file.delete();
						}

					}

				}
				break;
			case 4:
				isOpencamera = false;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					HandlePhotoUtil.handleImageOnKitKat(data, this);

				} else {
					HandlePhotoUtil.handleImageBeforeKitKat(data, this);
				}
				break;

			// A new category replaces category_id (-1 if the extra is missing). Message 10 then
			// reruns inithttp so price types and modes match the new category.
			case 10:
				if (data != null) {
					category_id = data.getIntExtra("serviceId", -1) + "";
					String title_content = data.getStringExtra("title");
					title_tv.setText(title_content);
					handler.sendEmptyMessage(10);
				}
				break;
			// A noDate extra switches to unlimited time and clears the ranges. Otherwise the
			// returned date list replaces dates and is drawn again.
			case 11:
				if (data!=null){
					String notime = data.getStringExtra("noDate");
					if (!TextUtils.isEmpty(notime)){
						select_time_tv.setText(notime);
						timeType = 0;
						releasetimeview_ll.setVisibility(View.GONE);
						dates.clear();
						break;
					}
					Bundle bundle = data.getExtras();
					if (bundle!=null){
						List<SelectDateBean> sdb = (List<SelectDateBean>)bundle.getSerializable("date");
						dates.clear();
						dates.addAll(sdb);
						if (dates!=null){
							releasetimeview_ll.setVisibility(View.VISIBLE);
							timeType = 1;
							presenter.timeShow(customReleaseTimeView,dates);
						}
					}
				}
				break;
			// A recorded video path starts VedioUPloadutil with the handler. videoPath is kept
			// because handler message 30 pairs the key it carries with this path.
			case 11002:
				if (data != null) {
					String videoPath = data.getStringExtra("path");
					if (videoPath != null) {
						try {
							setloaddialog();
							this.videoPath = videoPath;
							new VedioUPloadutil(handler, this, videoPath);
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
	 * Shows a fresh upload dialog. Handler messages 30, 31, 101 and 202 end and dismiss it, and
	 * onPause dismisses it as well.
	 */
	private void setloaddialog() {
		loadingFileDialog = new LoadingFileDialog(this);
		loadingFileDialog.show();
		loadingFileDialog.startLoad();
		loadingFileDialog.myLoading();
	}

	/**
	 * Dismissing here also nulls the field, so a handler message arriving later skips the dialog
	 * steps.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (loadingFileDialog != null) {
			if (loadingFileDialog.isShowing()) {
				loadingFileDialog.dismiss();
				loadingFileDialog = null;
			}
		}
	}

	/**
	 * Request 0 opens the camera once the first permission in the answer is granted.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 0:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					CameraUtil cameraUtil = new CameraUtil(ReviseSellServiceDetailActivity.this);
					cameraUtil.Photograph();
				}
				break;
		}
	}


	boolean isOpencamera;

	/**
	 * On success it returns RESULT_OK with success=true, finishes and clears the media lists. For
	 * a code from 30100 to 3010012, or 401012, it shows the server message. Any other answer only
	 * dismisses the loading dialog.
	 */
	@Override
	public void onRequestSucess(ReleaseSellServiceResult result) {
		loadingDialog.dismiss();
		if (result != null && result.isSuccess()) {
			Intent intent = new Intent();
			intent.putExtra("success", true);
			setResult(RESULT_OK,intent);
			finish();
			toastUtil("提交成功");
			loadFilepaths.clear();
			videoListBeans.clear();
			mapFilePath.clear();
		} else if (result != null && (result.getCode() >= 30100 && result.getCode() <= 3010012 || result.getCode() == 401012)) {
			toastUtil(result.getMsg());
		}
	}

	@Override
	public void onError(String type) {

	}


	@Override
	public void onOver() {

	}

	private int vedioCount;

	/**
	 * Called by the presenter after a custom unit is entered. An empty unitName leaves the
	 * previous price type and unit untouched.
	 */
	@Override
	public void priceType(int id, String unitName) {
		if (!TextUtils.isEmpty(unitName)){
			priceType = id;
			this.unitName = unitName;
			select_tv.setText(unitName);
		}
	}

	/**
	 * Runs on the posting thread when the photo picker finishes. The selected paths are queued for
	 * upload in reverse order and the selection list is cleared so the next pick starts empty.
	 * photoList is cleared first only when the event says the pick is complete.
	 */
	@Subscribe(threadMode = ThreadMode.PostThread)
	public void onEvent(MyEventBusModel myEventBusModel) {

		LogUtils.i("---", "MyEventBusModel-" + selectPhotoList.size());
		upLoadPicbeens.clear();
		if (myEventBusModel.PHOTO_LIST_CLICK_COMPLETE && photoList != null) {
			photoList.clear();
		}

		for (int i = selectPhotoList.size() - 1; i >= 0; i--) {
			UpLoadPicbean upLoadPicbean = new UpLoadPicbean();
			upLoadPicbean.setPath(selectPhotoList.get(i));
			upLoadPicbeens.add(upLoadPicbean);
		}
		setloaddialog();
		load.upLoad(upLoadPicbeens, handler, "images/service/");
		selectPhotoList.clear();
	}

	private ArrayList<String> photoList = new ArrayList<>();
	private ArrayList<String> selectPhotoList = new PhotoCount().getPhotosPaths();
	private LoadingFileDialog loadingFileDialog;

	private File fileOldUri;
	Uri new_uri;
	CameraUtil util;
	private Map<String, String> videoMap = new HashMap<>();

	/**
	 * Message codes: 10 reloads the category defaults; 30 is a finished video upload carrying its
	 * key in obj; 31 and 202 are failures; 0 and 101 turn photoList into image thumbnails. iswifi
	 * differs between 0 and 101 but only affects video cells.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case 10:
					inithttp();
					break;
				case 30:
					// The key goes into videoListBeans for saving, and videoMap maps the local
					// path to it so the cell's close button can pass the path to deletedVideos.
					ReleaseSellServiceBean.VideoListBean bean = new ReleaseSellServiceBean.VideoListBean();
					bean.setMediaUrl(msg.obj.toString());
					videoMap.put(videoPath,msg.obj.toString());
					addView(videoPath, false, true);
					videoListBeans.add(bean);

					if (loadingFileDialog != null) {
						if (loadingFileDialog.isShowing()) {
							loadingFileDialog.endLoad("上传成功");
							loadingFileDialog.dismiss();
							loadingFileDialog = null;
						}
					}
					break;
				case 202:
					toastUtil("保存失败，请检查网络");
					if (loadingFileDialog != null) {
						if (loadingFileDialog.isShowing()) {
							loadingFileDialog.endLoad("上传失败");
							loadingFileDialog.dismiss();
							loadingFileDialog = null;
						}
					}
					break;
				case 31:
					toastUtil("视频保存失败");
					if (loadingFileDialog != null) {
						if (loadingFileDialog.isShowing()) {
							loadingFileDialog.endLoad("上传失败");
							loadingFileDialog.dismiss();
							loadingFileDialog = null;
						}
					}
					break;

				case 0:
					Iterator<String> it = photoList.iterator();
					while (it.hasNext()) {
						String str = it.next();
						addView(str, false, false);
					}
					photoList.clear();
					break;
				// Thumbnails for uploaded images are added whether or not the upload dialog is
				// still showing.
				case 101:
					if (loadingFileDialog != null) {
						if (loadingFileDialog.isShowing()) {
							loadingFileDialog.endLoad("上传成功");
							loadingFileDialog.dismiss();
							loadingFileDialog = null;
						}
					}
					Iterator<String> it1 = photoList.iterator();
					while (it1.hasNext()) {
						String str = it1.next();
						addView(str, true, false);
					}
					photoList.clear();

					break;

			}
			super.handleMessage(msg);
		}
	};
	private String unitName;//单位名 ，如果价格类型选为其他会出现
	private String videoPath;
	/**
	 * Price limits in fen, and the zero-price switch where 1 allows a price of 0, copied from the
	 * business limiter in setinitData.
	 */
	private long upper_limited_price;
	private long lower_limited_price;
	private int open_zero_payment;//后台返回价格字段
	/**
	 * Id of the chosen price type, set from the saved service, the price menu or the custom-unit
	 * callback, and sent as priceType.
	 */
	int priceType;

	private void popNodata(String content) {
		PromptPop abnormalityPopWindow = new PromptPop(context, content);
		abnormalityPopWindow.showAtLocation(ding_edit, Gravity.CENTER, 0, 0);
	}

	/**
	 * One listener for all the static clickable views, dispatched by view id. Save and the hidden
	 * bottom text both run getText.
	 */
	class MyclickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {

				case R.id.release_buy_back_iv:

					finish();
					break;


				case R.id.release_service_bottom_tv:
					getText();
					InittalkingdataUtil.onclickEvent("发布服务", "提交服务");

					break;


				case R.id.release_sell_revise_save_tv:
					getText();
					break;
				case R.id.release_sell_revise_cancle_tv:
					finish();
					break;


				// Opens a bottom menu of select_datas. A tap is mapped back to priceTypes by name.
				case R.id.release_service_selectprice_ll:
				case R.id.release_service_selectprice_iv:
					select_iv.setImageResource(R.mipmap.shousuo);
					bottom_pop = new BottomTabPopWindow(ReviseSellServiceDetailActivity.this, select_datas, new RecyclerViewItemClickListener() {
						@Override
						public void onItemClick(View view,int postion) {
							select_iv.setImageResource(R.mipmap.xiala);
							for (BuyandSellInit.DataBean.PriceTypeBean pb:priceTypes){
								if (pb.getName().equals(select_datas[postion])){
									// Type "5" is the custom-unit type, so its label and id are
									// not applied here. They arrive through priceType once the
									// unit is entered.
									if (!pb.getId().equals("5")){
										select_tv.setText(select_datas[postion]);
										priceType = Integer.parseInt(pb.getId());
									}
								}
							}
							// Tapping the last entry registers this activity as the presenter's
							// PriceTypeListener.
							if (select_datas.length-1==postion){
								presenter.setPriceTypeListener(ReviseSellServiceDetailActivity.this);
							}
							bottom_pop.dismiss();
						}
					});
					bottom_pop.showAtLocation(bottom_tv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					bottom_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							select_iv.setImageResource(R.mipmap.xiala);
						}
					});

					break;

				// Opens the time picker through the presenter with the current ranges.
				case R.id.release_service_time_tv:
					presenter.toSelectTimeAc(ReviseSellServiceDetailActivity.this,dates);
					break;

				// Position 0 records a video and needs storage, camera and audio permission plus
				// no existing video. 1 takes a photo if a slot is free. 2 opens the picker with
				// the number of free slots. 3 closes. Positions 0 and 2 without permission leave
				// the menu open.
				case R.id.release_service_add_iv:
					pop = new BottomViewPop(ReviseSellServiceDetailActivity.this, SystemContant.ablum_datas,
							isVidioHave, new RecyclerViewItemClickListener() {
						@Override
						public void onItemClick(View view,int pos) {
							switch (pos) {
								case 0:
									if (CheckComappPermission.checkPermission(ReviseSellServiceDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) && CheckComappPermission.checkPermission(ReviseSellServiceDetailActivity.this, Manifest.permission.CAMERA) && CheckComappPermission.checkPermission(ReviseSellServiceDetailActivity.this, Manifest.permission.RECORD_AUDIO)) {
										if (isVidioHave) {
											Toast.makeText(ReviseSellServiceDetailActivity.this, "视频只能添加一个", Toast.LENGTH_SHORT).show();
											pop.dismiss();
										} else {
											VideoDialog videoDialog = new VideoDialog(ReviseSellServiceDetailActivity.this);
											videoDialog.show();
											pop.dismiss();
										}
									}
									break;

								case 1:
									if (addviewCount >= 1) {
										if (util != null) {
											if (CheckComappPermission.checkPermission(ReviseSellServiceDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) && CheckComappPermission.checkPermission(ReviseSellServiceDetailActivity.this, Manifest.permission.CAMERA)) {
												util.Photograph();
											} else {
												// without the permissions the pop stays open
												break;
											}
										}
									} else {
										toastUtil("不能再多了");
									}
									pop.dismiss();
									break;
								case 2:
									if (CheckComappPermission.checkPermission(ReviseSellServiceDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
										if (addviewCount >= 1) {
											Intent i = new Intent(ReviseSellServiceDetailActivity.this, PictureListActivity.class);
											i.putExtra("activityId", activityId);
											i.putExtra("count", addviewCount);
											startActivity(i);
										}
										pop.dismiss();
									}
									break;
								case 3:
									pop.dismiss();
									break;

							}
						}
					});
					pop.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

					break;

				// Opens the user agreement page from the test host in WebViewActivity.
				case R.id.user_xieyi:
					Intent intent = new Intent(context, WebViewActivity.class);
					intent.putExtra("title", "用户须知");
					intent.putExtra("url", RequestUrlMap.TEST_HOST + "static/register/agreement.html");
					startActivity(intent);
					InittalkingdataUtil.onclickEvent("发布服务", "用户服务协议");

					break;


			}
		}

	}
}
