/*
 * Screen where a user fills in a service offer and sends it to the server, either as a final
 * release or as a draft. The offer covers title, description, service modes, time slots, price
 * type and price, an optional deposit, an area or no fixed location, photos and one video.
 * parseArgumentsFromIntent picks the new-offer or edit look. initData wires the listeners and
 * calls inithttp, whose reply fills the hints, price types, limits and mode grid through
 * setinitData and setadapter. Picked media come back through onActivityResult or the EventBus
 * onEvent and are uploaded; the shared handler then adds thumbnails and records the remote keys
 * that go into the request. getText validates and posts a release, dialogSave posts a draft, and
 * onRequestSucess sends the user to a toast or a result screen depending on isSave.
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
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
import com.pribezo.meteordog.ReleaseService.adapter.ReleaseServiceTimeslotAdapter;
import com.pribezo.meteordog.ReleaseService.bean.SelectDateBean;
import com.pribezo.meteordog.ReleaseService.callback.DialogCallBack;
import com.pribezo.meteordog.ReleaseService.callback.PriceTypeListener;
import com.pribezo.meteordog.ReleaseService.prestener.ReleaseSellPresenter;
import com.pribezo.meteordog.ReleaseService.releaseUtil.ReleaseUtil;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.bean.BuyandSellInit;
import com.pribezo.meteordog.bean.ReleaseSellServiceBean;
import com.pribezo.meteordog.bean.ReleaseSellServiceResult;
import com.pribezo.meteordog.bean.SelectLabelBean;
import com.pribezo.meteordog.bean.UpLoadPicbean;
import com.pribezo.meteordog.custom.BottomViewPop;
import com.pribezo.meteordog.custom.CustomReleaseTimeView;
import com.pribezo.meteordog.custom.LoadingFileDialog;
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

public class ReleaseSellServiceActivity extends BaseActivity<ReleaseSellPresenter> implements CallBackListener<ReleaseSellServiceResult>, ActivityCompat.OnRequestPermissionsResultCallback, PriceTypeListener {
    /**
     * These view fields are filled by the binder from the ids given and nulled again on unbind.
     * They are package-private so the binder can assign them.
     */
    @BindView(R.id.release_buy_service_title_edit)
    EditText title_edit;
    @BindView(R.id.release_buy_service_introduce_edit)
    EditText introduce_edit;
    @BindView(R.id.release_service_time_tv)
    TextView select_time_tv;
    @BindView(R.id.releasetimeview_ll)
    LinearLayout releasetimeview_ll;
    @BindView(R.id.releasetimeview)
    CustomReleaseTimeView customReleaseTimeView;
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
    @BindView(R.id.release_ablum_tv)
    TextView ablum_tv;
    @BindView(R.id.release_service_add_iv)
    ImageView add_iv;
    @BindView(R.id.release_buy_service_average_price)
    TextView average_price_tv;
    @BindView(R.id.rlease_sell_service_deposit_average_price_tv)
    TextView deposit_average_price_tv;
    @BindView(R.id.ping_text_title)
    TextView title_tv;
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
    LinearLayout ping_top_linear;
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
    @BindView(R.id.address_no_tv)
    TextView address_no_field;
    @BindView(R.id.release_buy_service_ding_include)
    LinearLayout ding_linear;
    @BindView(R.id.ding_view_line)
    View view;

    PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * These three permissions are requested together in addPermissions when the screen starts. The
     * video entry of the media popup checks the same three again, one at a time.
     */
    public final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Server setup for the current category, filled by inithttp. It is null until the first reply,
     * and setinitData skips all of its fields while it is null.
     */
    BuyandSellInit.DataBean init_data;
    BottomTabPopWindow bottom_pop;
    /**
     * Price type names, indexed like the server list. An index tapped in the price popup is
     * matched back to priceTypes by name, and the last index starts the custom-unit flow.
     */
    String[] select_datas;
    List<BuyandSellInit.DataBean.ModeTypeBean> ways = new ArrayList<>();
    /**
     * Modes the user has ticked in the mode grid, keyed by mode id. ReleaseUtil.ways turns this
     * map into the modeType string that is sent, and setinitData empties it whenever the grid is
     * rebuilt.
     */
    Map<String, BuyandSellInit.DataBean.ModeTypeBean> map_way = new HashMap<>();
    List<BuyandSellInit.DataBean.PriceTypeBean> priceTypes = new ArrayList<>();
    ReleaseServiceTimeslotAdapter adapter_time;
    /**
     * 1 means specific time slots. 0 means the time picker returned a no-date choice. getText
     * accepts an empty dates list only when this is 0.
     */
    int timeType = 1;
    BottomViewPop pop;
    @BindView(R.id.release_way_recycle)
    RecyclerView release_way_recycle;
    /**
     * Replaced on every onResume together with its success listener, so photo uploads report into
     * this instance's lists.
     */
    UploadPicture load;
    private int category_id;
    private String title_content;
    Bitmap bitmap_onresult = null;
    Uri new_uri;
    /**
     * Price rules from the server's business limiter. The two limits are held in fen, and getText
     * converts them with fenToYuan before comparing them with the typed price.
     */
    private int open_zero_payment;
    private long lower_limited_price;
    private long upper_limited_price;
    private String address_current;
    @BindView(R.id.release_service_deposit_ll)
    LinearLayout deposit_ll;
    @BindView(R.id.release_service_deposit_iv)
    ImageView release_service_deposit_iv;
    /**
     * Holds the deposit as typed, in yuan. Just before sending it is overwritten with the
     * converted string, or with "0". getText, dialogSave and the deposit toggle all share this
     * field.
     */
    private String deposit = "0";
    private BuyandSellInit.DataBean.CompanyBean companyBean;
    /**
     * true while a draft save is in flight. onRequestSucess reads it to choose between showing a
     * toast and leaving for a result screen.
     */
    private boolean isSave;
    /**
     * Allows only one video. It is set when a video upload succeeds, cleared when the video
     * thumbnail is removed, and passed to the media popup.
     */
    private boolean isVidioHave;
    /**
     * Remote keys of the photos on screen, in the order they were added. The whole list is handed
     * to the image viewer on any photo tap.
     */
    ArrayList<String> previewPic = new ArrayList<>();
    /**
     * Maps each uploaded photo key to itself. Removing a thumbnail uses it to find the matching
     * entries in loadFilepaths.
     */
    Map<String, String> mapFilePath = new HashMap<>();
    private List<UpLoadPicbean> upLoadPicbeens = new ArrayList<>();
    /**
     * These two lists are sent as imageList and videoList. They are cleared only after a
     * successful release that is not a draft.
     */
    private List<ReleaseSellServiceBean.ImageListBean> loadFilepaths = new ArrayList<>();
    private List<ReleaseSellServiceBean.VideoListBean> loadvideopaths = new ArrayList<>();
    /**
     * Maps the local video path to its remote key, so the presenter can drop the right entry when
     * the video is removed.
     */
    private Map<String, String> videoMap = new HashMap<>();

    /**
     * Time slots chosen in the time picker. The same list is shown in customReleaseTimeView and
     * sent as periodList.
     */
    private List<SelectDateBean> dates = new ArrayList<>();

    @Override
    public String getTalkingTitle() {
        return "发布服务页面";
    }

    /**
     * 创建presenter
     *
     * @return
     */
    @Override
    protected ReleaseSellPresenter createPresenter() {
        return new ReleaseSellPresenter(this);
    }


    /**
     * A fresh uploader is built before super.onResume on each resume, replacing the previous
     * uploader and its listener.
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
     * The same extra key is read twice: as an int into category_id (-1 when absent) and as a
     * String into detail_id. A non-empty detail_id switches the screen to edit mode: a different
     * toolbar and status bar color, the edit title, and the cancel/save row in place of the submit
     * button.
     */
    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        category_id = argIntent.getIntExtra("serviceId",-1);
        title_content = argIntent.getStringExtra("title");
        detail_id = argIntent.getStringExtra("serviceId");
        if (!EmptyUtil.isEmpty(detail_id)) {
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#07cfe9"));
            toolbar_title_tv.setText("修改卖服务详情");
            bottom_tv.setVisibility(View.GONE);
            linear_revise.setVisibility(View.VISIBLE);
            relativeLayout__toolbar.setBackgroundColor(Color.parseColor("#07cfe9"));
        } else {
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0096ff"));
            toolbar_title_tv.setText("发布服务");
        }
        address_field.setText("服务区域");
    }

    public static final int activityId = 0;
    private String detail_id;


    /**
     * Runs once at setup. It registers for events, sets the field length caps and click listeners,
     * then fetches the category setup and prepares the price and deposit inputs.
     */
    @Override
    protected void initData() {
        ablum_tv.setText(getResources().getString(R.string.service_album));
        // Registration enables onEvent to receive the photo picker's result. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        presenter.initViewPresenter(this, title_tv);
        addPermissions();
        select_time_tv.setVisibility(View.VISIBLE);
        releasetimeview_ll.setVisibility(View.VISIBLE);
        // Camera and crop target, named from the current time in milliseconds plus .jpg. It is
        // created once per screen, so every photo taken here reuses this path.
        fileOldUri = new File(SystemContant.sdRootPath + "/" + System.currentTimeMillis() + ".jpg");
        // The length caps are 100 for the title, 1000 for the introduction and 50 for
        // restrictions. setFilters replaces any filters the layout set.
        title_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});//限制输入的个数
        introduce_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});//限制输入的个数
        limit_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

        // The mode grid shows three modes per row.
        GridLayoutManager gridLayoutManager_time = new GridLayoutManager(this, 3);
        release_way_recycle.setLayoutManager(gridLayoutManager_time);
        LinearLayoutManager linearLayoutManager_ping = new LinearLayoutManager(this);
        linearLayoutManager_ping.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager_ablum = new LinearLayoutManager(this);
        linearLayoutManager_ablum.setOrientation(LinearLayoutManager.HORIZONTAL);
        // One listener serves all of these views and dispatches on the view id.
        MyclickListener listener = new MyclickListener();
        back_iv.setOnClickListener(listener);
        select_linearlayout.setOnClickListener(listener);
        select_iv.setOnClickListener(listener);
        bottom_tv.setOnClickListener(listener);
        add_iv.setOnClickListener(listener);
        select_time_tv.setOnClickListener(listener);
        revise_cancle_tv.setOnClickListener(listener);
        revise_save_tv.setOnClickListener(listener);
        user_xieyi_tv.setOnClickListener(listener);
        deposit_ll.setOnClickListener(listener);
        // Labels chosen before this screen. The value is null when the extra is absent, and both
        // submit paths check for null before joining the ids.
        label_ids = (ArrayList<SelectLabelBean.DataBean.ResultBean>) getIntent().getSerializableExtra("id");
        util = new CameraUtil(this);
        // The place is picked on the map screen, which answers with result code 1.
        address_field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(ReleaseSellServiceActivity.this, ReleaseBaiduActivity.class), 1);
            }
        });
        // Selected means the service has no fixed location: the area row is hidden and the
        // no-location text is shown. Both submit paths turn the selected state into positionType
        // 2, and the unselected state into 1.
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
                    InittalkingdataUtil.onclickEvent("发布服务","服务位置不限");

                }
            }
        });

        inithttp();
        // The deposit input starts hidden. getText reads a deposit only while ding_linear is
        // visible, and the deposit toggle controls that visibility.
        deposit_ll.setVisibility(View.GONE);
        EditUtil util = new EditUtil();
        util.setEditFilter(price_edit);
        // The cashier filter is installed last, so it becomes the price field's only input filter.
        price_edit.setFilters(new InputFilter[]{new CashierInputFilter()});
        ding_linear.setVisibility(View.GONE);
        EdittextFocusUtil.focuchange(title_edit, "发布服务", "服务标题");
        EdittextFocusUtil.focuchange(introduce_edit, "发布服务", "服务介绍");
        EdittextFocusUtil.focuchange(limit_edit, "发布服务", "服务限制");
        EdittextFocusUtil.focuchange(location_edit, "发布服务", "服务区域");
        EdittextFocusUtil.focuchange(price_edit, "发布服务", "服务价格");
    }

    /**
     * Requests the setup for category_id with businessType 1 and applies it when it arrives. It
     * runs at start and again after a new category is picked, through handler message 10. Errors
     * are only logged, so after a failure the form keeps its previous hints and mode grid.
     */
    private void inithttp() {
        int businessType = 1;
        // For example, category 7 produces the path release_url_buy +
        // "categoryId=7&businessType=1".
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
                LogUtils.i("---", "onNext--" + o.getData());
                if (o != null) {
                    init_data = o.getData();
                }
                // setinitData runs for every reply. With no data it still rebuilds the mode grid
                // from the current ways list.
                setinitData();
            }
        });
    }

    /**
     * Applies the server setup. It sets field hints, the list behind the mode grid, the price type
     * names, the average-price text from the first company, the deposit, a default price type and
     * the price limits. Ticked modes are forgotten because setadapter rebuilds the grid at the
     * end.
     */
    public void setinitData() {
        if (init_data != null) {
            if (init_data.getTitle() != null) {
                title_edit.setHint(init_data.getTitle());

            }
            if (init_data.getDescp() != null) {
                introduce_edit.setHint(init_data.getDescp());

            }
            // ways is emptied even when the reply has no modes, which leaves an empty grid.
            ways.clear();

            if (init_data.getModeTypeList() != null) {
                ways.addAll(init_data.getModeTypeList());
            }
            map_way.clear();
            init_data.getBusinessType();
            if (init_data.getRestrictions() != null)
                limit_edit.setHint(init_data.getRestrictions());
            if (init_data.getPriceType() != null) {
                priceTypes = init_data.getPriceType();
                // The array mirrors the server list. For example, types named A, B, C give
                // select_datas {A, B, C}, and the popup shows them in that order.
                select_datas = new String[init_data.getPriceType().size()];
                for (int i = 0; i < init_data.getPriceType().size(); i++) {
                    select_datas[i] = init_data.getPriceType().get(i).getName();
                }
            }

            companyBeens.clear();
            // Both price texts are blanked first, so a category without companies shows nothing
            // rather than the previous category's price.
            average_price_tv.setText("");
            deposit_average_price_tv.setText("");
            if (init_data.getCompany() != null) {
                companyBeens.addAll(init_data.getCompany());
                if (companyBeens.size() > 0) {
                    // Shows the first company's price, then 元, then its name.
                    average_price_tv.setText(companyBeens.get(0).getPrice() + "元 " + companyBeens.get(0).getName());
                    deposit_average_price_tv.setText(companyBeens.get(0).getPrice() + "元 " + companyBeens.get(0).getName());
                }
            }
            deposit = "" + init_data.getDeposit();
            if (init_data.getPriceType() != null && init_data.getPriceType().size() > 0) {
                if (init_data.getPriceType().get(0) != null) {
                    // The first price type becomes the selection until the user picks another.
                    priceType = init_data.getPriceType().get(0).getId();
                    select_tv.setText(init_data.getPriceType().get(0).getName());
                }
            }
            // Whenever data is present, it must carry a business limiter; its two prices are in
            // fen.
            upper_limited_price = init_data.getBusinessLimiter().getUpper_limited_price();
            open_zero_payment = init_data.getBusinessLimiter().getOpen_zero_payment();
            lower_limited_price = init_data.getBusinessLimiter().getLower_limited_price();
        }
        setadapter();
    }

    /**
     * Builds a new mode adapter over the shared ways list on every call. The callback keeps
     * map_way in step with the grid: type above 0 adds the mode, anything else removes it.
     */
    private void setadapter() {
        if (title_content != null) {
            title_tv.setText(title_content);

        }
        adapter_time = new ReleaseServiceTimeslotAdapter(this, R.layout.release_service_recycle_item_text_time, ways, new ReleaseServiceTimeslotAdapter.TimeLisenter() {
            @Override
            public void OnClickItemView(BuyandSellInit.DataBean.ModeTypeBean bean, int type) {
                if (type > 0) {
                    map_way.put(bean.getId(), bean);
                    InittalkingdataUtil.onclickEvent("发布服务","服务方式："+bean.getName());
                } else {
                    map_way.remove(bean.getId());
                }
            }
        });
        release_way_recycle.setAdapter(adapter_time);
    }

    /**
     * Unregisters from EventBus and clears the shared release point held in SystemContant.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SystemContant.releasePoint = null;
    }


    private File fileOldUri;

    UpLoadPicbean upLoadPicbean;

    /**
     * Handles each photo that finishes uploading. The object key goes into loadFilepaths (sent
     * with the request), into mapFilePath (used for removal) and into photoList, which handler
     * message 101 turns into thumbnails. Failures are only logged.
     */
    private void upLoadListener(UploadPicture uploadPicture) {
        uploadPicture.loadSuccess(new UploadPicture.UploadPicSuccess() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.i("---", "onSuccess---" + request.getUploadFilePath());
                ReleaseSellServiceBean.ImageListBean imageListBean = new ReleaseSellServiceBean.ImageListBean();
                imageListBean.setMediaUrl(request.getObjectKey());
                loadFilepaths.add(imageListBean);
                mapFilePath.put(request.getObjectKey(), request.getObjectKey());
                photoList.add(request.getObjectKey());
            }

            @Override
            public void onFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtils.i("---", "onFail---" + request.getUploadFilePath());

            }
        });
    }

    /**
     * Brings category and upload results back to the main thread. 10 reloads the setup; 101 and
     * 202 end a photo batch; 30 and 31 end a video upload. The uploaders receive this handler and
     * report through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    inithttp();
                    break;
                // Thumbnails are added from photoList whether or not the progress dialog is still
                // showing.
                case 101:
                    if (loadingFileDialog != null) {
                        loadingFileDialog.endLoad("上传成功");
                    }
                    if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
                    for (String url : photoList) {
                        addView(url, true, false);
                    }
                    photoList.clear();
                    break;
                // A failed photo batch shows a toast and closes the dialog. photoList is left as
                // it is here, and onEvent clears it before the next picker batch.
                case 202:
                    toastUtil("保存失败，请检查网络");
                    if (loadingFileDialog != null) {
                        loadingFileDialog.endLoad("上传失败");
                    }
                    if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
                    break;
                // msg.obj is the remote key of the uploaded video. It is recorded for the request
                // and mapped from videoPath, the local path saved in onActivityResult before the
                // upload began. The local file supplies the thumbnail.
                case 30:
                    if (loadingFileDialog != null) {
                        loadingFileDialog.endLoad("上传成功");
                    }
                    ReleaseSellServiceBean.VideoListBean bean = new ReleaseSellServiceBean.VideoListBean();
                    bean.setMediaUrl(msg.obj.toString());
                    loadvideopaths.add(bean);
                    videoMap.put(videoPath, msg.obj.toString());
                    addView(videoPath, false, true);
                    isVidioHave = true;
                    if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
                    break;
                // A failed video upload adds nothing, so isVidioHave stays as it was and the user
                // may try again.
                case 31:
                    if (loadingFileDialog != null) {
                        loadingFileDialog.endLoad("上传失败");
                    }
                    toastUtil("视频保存失败");
                    if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
                        loadingFileDialog.dismiss();
                        loadingFileDialog = null;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private ArrayList<String> photoList = new ArrayList<>();
    private ArrayList<String> photoList_failed = new ArrayList<>();
    private LoadingFileDialog loadingFileDialog;

    /**
     * Back is consumed on both press and release, so the system never closes the screen itself.
     * Only the release opens dialog(), which keeps it to one dialog per press. Every other key
     * passes through.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtils.i("---", "dispatchkeyEvent");
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dialog();
            }

        } else {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    /**
     * If anything has been entered (isSaveFinish), the user is asked whether to keep it. sure
     * posts a draft and then finishes; cancel just finishes. With an empty form the screen closes
     * at once.
     */
    public void dialog() {
        final SelfDialog dialog = new SelfDialog(ReleaseSellServiceActivity.this);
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
        if (isSaveFinish()) {
            dialog.show();

        } else {
            ReleaseSellServiceActivity.this.finish();

        }
    }

    /**
     * Sends the form as a draft, with isDraft going into the URL; the only value passed in this
     * class is 1. Nothing is validated: empty text fields become "" and an empty price becomes "0".
     * isSave makes onRequestSucess show a toast and stay on the page instead of opening a result
     * screen.
     */
    private void dialogSave(int isDraft) {
        isSave = true;
        String title = "";
        if (!EmptyUtil.isEmpty(title_edit.getText().toString()))
            title = EditUtil.matcherNOT(title_edit);
        String introduce = "";
        if (!EmptyUtil.isEmpty(introduce_edit.getText().toString()))
            introduce = EditUtil.matcherStr(introduce_edit);
        // Label ids are joined into a bracketed list. For example, ids 3 and 8 give "3,8," then
        // "3,8" then "[3,8]". No labels give "[]".
        String labels = "";
        if (label_ids != null) {
            for (int i = 0; i < label_ids.size(); i++) {
                labels = labels + label_ids.get(i).getId() + ",";
            }
        }
        if (labels.length() > 1) {
            labels = labels.substring(0, labels.length() - 1);
        }
        labels = "[" + labels + "]";
        String way = ReleaseUtil.ways(map_way);
        LogUtils.i("---", "labels---" + labels);
        String limit = "";
        if (!EmptyUtil.isEmpty(limit_edit.getText().toString()))
            limit = EditUtil.matcherStr(limit_edit);
        String price = "0";
        if (!EmptyUtil.isEmpty(price_edit.getText().toString()))
            price = price_edit.getText().toString();
        if (!EmptyUtil.isEmpty(price_edit.getText().toString()))
            deposit = ding_edit.getText().toString();
        if (location_cb.isSelected()) {
            positionType = 2;
        } else {
            positionType = 1;
        }
        ReleaseSellServiceBean bean = new ReleaseSellServiceBean();
        // Each chosen slot is sent with the getTime values of its from and to dates as start and
        // end.
        if (dates != null) {
            List<ReleaseSellServiceBean.SelectDate> release_sd = new ArrayList<>();
            for (SelectDateBean sd : dates
                    ) {
                ReleaseSellServiceBean.SelectDate selectDate = new ReleaseSellServiceBean.SelectDate();
                selectDate.setStartTime(sd.getFrom_date().getTime());
                selectDate.setEndTime(sd.getTo_date().getTime());
                release_sd.add(selectDate);
            }
            bean.setPeriodList(release_sd);
        }
        ReleaseSellServiceBean.BusinessBean businessBean = new ReleaseSellServiceBean.BusinessBean();
        businessBean.setTitle(title);
        businessBean.setDesc(introduce);
        businessBean.setCategoryIds(labels);
        businessBean.setCategoryParentId(category_id);
        // A null or non-numeric priceType throws here, and the price type is then simply left
        // unset. unitName is sent only for type 5, the type set through priceType().
        try {
            businessBean.setPriceType(Integer.parseInt(priceType));
            if (priceType.equals("5")) {
                businessBean.setUnitName(unitName);
            }
        } catch (Exception e) {

        }
        businessBean.setRestrictions(limit);
        businessBean.setModeType(way);
        bean.setImageList(loadFilepaths);
        bean.setVideoList(loadvideopaths);
        businessBean.setArea(location_edit.getText().toString());
        if (current_point != null) {
            businessBean.setLon(current_point.longitude + "");
            businessBean.setLat(current_point.latitude + "");
        }
        // A typed price is converted from yuan with yuanToFen; an empty field sends "0".
        if (!EmptyUtil.isEmpty(price_edit.getText().toString())) {
            price = String.valueOf(FenAndYuan.yuanToFen(Double.valueOf(price)));
        } else {
            price = "0";
        }
        if (!EmptyUtil.isEmpty(ding_edit.getText().toString())) {
            deposit = String.valueOf(FenAndYuan.yuanToFen(Double.valueOf(deposit)));
        } else {
            deposit = "0";
        }
        if (location_cb.isSelected()) {
            positionType = 2;
        } else {
            positionType = 1;
        }
        businessBean.setPositionType(positionType);
        businessBean.setDeposit(deposit);
        businessBean.setPrice(price);
        businessBean.setModeType(way);
        bean.setBusiness(businessBean);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        new HttpPresenterUtil(this).httpCommit(SystemContant.TOKEN, SystemContant.releasesellservice_url + "?isDraft=" + isDraft, bean);
    }

    private int positionType;

    /**
     * 判断内容是否为空
     *
     * @return
     */
    private boolean isSaveFinish() {

        String title = title_edit.getText().toString();
        String desc = introduce_edit.getText().toString();
        String labels = "";
        if (label_ids != null && label_ids.size() > 0) {
            labels = label_ids.size() + "";
        }
        String limit = limit_edit.getText().toString();
        String area = location_edit.getText().toString();
        String price = price_edit.getText().toString();
        String deposit = ding_edit.getText().toString();
        String way = ReleaseUtil.ways(map_way);
        int imgSize = loadFilepaths.size();
        // true when anything would be lost by leaving: any typed title, description, restriction,
        // price or deposit, any ticked mode, any uploaded photo or video, or any chosen slot.
        return !EmptyUtil.isEmpty(title) || !EmptyUtil.isEmpty(desc) || !EmptyUtil.isEmpty(limit) || !EmptyUtil.isEmpty(price) || !EmptyUtil.isEmpty(deposit) || !EmptyUtil.isEmpty(way) || loadFilepaths.size() > 0 || loadvideopaths.size() > 0 || dates.size() > 0;
    }

    /**
     * Validates the form and posts it as a final release with isDraft=0. The first failing check
     * shows a toast and returns without sending. The checks run in this order: title,
     * introduction, at least one mode, a time choice, a price, then the price type and the price
     * and deposit range checks.
     */
    public void getText() {
        String title, introduce, labels = "";
        String limit = "";
        isSave = false;
        if (!EmptyUtil.isEmpty(title_edit.getText().toString())) {
            title = EditUtil.matcherNOT(title_edit);
        } else {
            title_edit.setError("请输入标题");
            toastUtil("请输入标题");
            return;
        }
        if (!EmptyUtil.isEmpty(introduce_edit.getText().toString())) {
            introduce = EditUtil.matcherStr(introduce_edit);
        } else {
            toastUtil("请输入服务介绍");
            return;
        }
        String way = ReleaseUtil.ways(map_way);
        if (TextUtils.isEmpty(way)) {
            toastUtil("请选择服务方式");
            return;
        }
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
        // A no-date choice sets timeType to 0 and clears dates, so the form passes with zero
        // slots. Otherwise at least one slot is required.
        if (dates.size() > 0 || timeType == 0) {
            if (!EmptyUtil.isEmpty(limit_edit.getText().toString())) {
                limit = EditUtil.matcherStr(limit_edit);
            }
            String price = "0";
            if (!EmptyUtil.isEmpty(price_edit.getText().toString())) {
                price = price_edit.getText().toString();
            } else {
                toastUtil("请输入服务费");
                return;
            }
            if (!EmptyUtil.isEmpty(price_edit.getText().toString())) {
                deposit = ding_edit.getText().toString();
            }
            if (EmptyUtil.isEmpty(location_edit.getText().toString()) && !location_cb.isSelected()) {
            }
            if (location_cb.isSelected()) {
                positionType = 2;
            } else {
                positionType = 1;
            }
            ReleaseSellServiceBean bean = new ReleaseSellServiceBean();
            if (dates != null) {
                List<ReleaseSellServiceBean.SelectDate> release_sd = new ArrayList<>();
                for (SelectDateBean sd : dates
                        ) {
                    ReleaseSellServiceBean.SelectDate selectDate = new ReleaseSellServiceBean.SelectDate();
                    selectDate.setStartTime(sd.getFrom_date().getTime());
                    selectDate.setEndTime(sd.getTo_date().getTime());
                    release_sd.add(selectDate);
                }
                LogUtils.i("aaa", "size--" + release_sd.size());
                bean.setPeriodList(release_sd);
            }
            ReleaseSellServiceBean.BusinessBean businessBean = new ReleaseSellServiceBean.BusinessBean();
            businessBean.setTitle(title);
            businessBean.setDesc(introduce);
            businessBean.setCategoryIds(labels);
            businessBean.setCategoryParentId(category_id);
            businessBean.setPositionType(positionType);
            // Every final release sends period types as an empty array and source as 1.
            businessBean.setPeriodTypes("[]");
            businessBean.setSource(1);
            if (!EmptyUtil.isEmpty(limit))
                businessBean.setRestrictions(limit);
            businessBean.setModeType(way);
            bean.setImageList(loadFilepaths);
            bean.setVideoList(loadvideopaths);
            LogUtils.i("aaa", "videosize--" + loadvideopaths.size());
            if (current_point != null) {

                businessBean.setLon(current_point.longitude + "");
                businessBean.setLat(current_point.latitude + "");
            }
            businessBean.setArea(location_edit.getText().toString());
            // A parse failure anywhere in this block lands in the catch and shows the check-price
            // toast without sending. That covers a null or non-numeric price type, price or
            // deposit.
            try {
                businessBean.setPriceType(Integer.parseInt(priceType));
                if (priceType.equals("5")) {
                    businessBean.setUnitName(unitName);
                }
                double pri = Double.valueOf(price);

                double lower_price = Double.valueOf(FenAndYuan.fenToYuan(Long.valueOf(lower_limited_price)));
                double upper_price = Double.valueOf(FenAndYuan.fenToYuan(Long.valueOf(upper_limited_price)));
                // A price of zero is accepted only when open_zero_payment is 1, and it is then
                // sent as "0".
                if (pri == 0) {
                    if (open_zero_payment != 1) {
                        toastUtil("价格不能是0");
                        return;
                    }
                    price = "0";
                } else {
                    // The limits are inclusive. For example, if fenToYuan turns the limits into
                    // 10.0 and 5000.0, a price of 8 is refused, a price of 10 is accepted, and 20
                    // is converted with yuanToFen before sending.
                    if (pri > 0 && pri < lower_price) {
                        toastUtil("价格不能低于" + lower_price);
                        return;
                    } else if (pri > upper_price) {
                        toastUtil("价格不能高于" + upper_price);
                        return;
                    }
                    price = String.valueOf(FenAndYuan.yuanToFen(Double.valueOf(pri)));
                }
                businessBean.setPrice(price);
                // The deposit is checked only when the price is not zero and the deposit input is
                // visible, and it may not exceed the price. For example, price 20 with deposit 25
                // is refused, while 20 with 5 is converted and sent. In every other case "0" is
                // sent.
                if (!EmptyUtil.isEmpty(deposit) && !price.equals("0") && ding_linear.getVisibility() == View.VISIBLE) {
                    double depos = Double.valueOf(deposit);
                    if (depos > pri) {
                        toastUtil("订金不能大于服务费");
                        return;
                    }
                    deposit = String.valueOf(FenAndYuan.yuanToFen(depos));
                } else {
                    deposit = "0";
                }
                businessBean.setDeposit(deposit);
            } catch (Exception e) {
                toastUtil("请检查服务费");
                return;
            }
            bean.setBusiness(businessBean);
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // Clears the draft flag, so onRequestSucess treats the reply as a release.
            isSave = false;
            new HttpPresenterUtil(this).httpCommit(SystemContant.TOKEN, SystemContant.releasesellservice_url + "?isDraft=0", bean);
        } else {
            Toast.makeText(ReleaseSellServiceActivity.this, "请选择服务时间", Toast.LENGTH_SHORT).show();
        }
    }

    private LatLng current_point;

    private void toastUtil(String str) {
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
    }


    CameraUtil util;
    boolean isOpencamera;
    private String videoPath;
    private int vedioCount;
    /**
     * Handles every screen this form starts: map picker, camera, crop, gallery, label picker, time
     * picker and video recorder.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is checked apart from the request code. The picked place's coordinates
        // fill current_point and its name fills the area field.
        if (resultCode == 1) {
            PoiInfo poiInfo = data.getParcelableExtra("poiInfo");
            if (poiInfo != null) {
                current_point = poiInfo.location;
                location_edit.setText(poiInfo.name);
            }
        }
        switch (requestCode) {
            // Request 0 is the camera shot. The shot is uploaded only when it was not cancelled.
            case 0:
                LogUtils.i("---", "data---" + data + "----code----" + resultCode);
                isOpencamera = true;
                new_uri = Uri.fromFile(fileOldUri);
                // Above Android M, a shot that was not cancelled is cropped square to 480 by 480
                // into fileOldUri, and the crop comes back as request 2. On older versions
                // fileOldUri is uploaded directly, provided CameraUtil recorded a camera path.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && resultCode != RESULT_CANCELED) {
                    HandlePhotoUtil.cropPhoto(this, CameraUtil.uri_old, new_uri, 1, 1,
                            480, 480, 2);
                } else {
                    if (resultCode != RESULT_CANCELED) {
                        upLoadPicbeens.clear();
                        bitmap_onresult = null;
                        upLoadPicbean = null;
                        upLoadPicbean = new UpLoadPicbean();
                        String path = CameraUtil.cameraPath;
                        if (EmptyUtil.isEmpty(path)) return;
                        upLoadPicbean.setPath(fileOldUri.getPath());
                        upLoadPicbean.setSize("1");
                        upLoadPicbeens.add(upLoadPicbean);
                        setloaddialog();
                        load.upLoad(upLoadPicbeens, handler, "images/service/");

                    }
                }

                break;

            // Gallery pick; HandlePhotoUtil reads the returned data one way from KitKat on and
            // another way before it.
            case 4:
                isOpencamera = false;
            /**
             * 判断手机系统版本号
             */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //4.4os
                    HandlePhotoUtil.handleImageOnKitKat(data, this);
                } else {
                    HandlePhotoUtil.handleImageBeforeKitKat(data, this);
                }
                break;
            // Crop result. Only a camera shot (isOpencamera) is acted on: the raw camera file is
            // deleted and the cropped fileOldUri is uploaded. Crops started from the gallery pick
            // do nothing here.
            case 2:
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
                        upLoadPicbean.setSize("1");
                        upLoadPicbeens.add(upLoadPicbean);

                        setloaddialog();
                        load.upLoad(upLoadPicbeens, handler, "images/service/");
                    }
                }
                break;
            case 10://选择标签的返回
                if (data != null) {
                    category_id = data.getIntExtra("serviceId",-1);
                    title_content = data.getStringExtra("title");
                    title_tv.setText(title_content);
                    LogUtils.i("aaa", "category_id--" + category_id);
                    // Message 10 runs inithttp for the new category, which resets hints, modes and
                    // price types.
                    handler.sendEmptyMessage(10);
                }
                break;
            case 11:
                if (data != null) {
                    String notime = data.getStringExtra("noDate");

                    // A non-empty noDate extra means no fixed time: its text is shown, timeType
                    // becomes 0, and the slots are cleared and hidden.
                    if (!TextUtils.isEmpty(notime)) {
                        select_time_tv.setText(notime);
                        timeType = 0;
                        releasetimeview_ll.setVisibility(View.GONE);
                        dates.clear();
                    } else {
                        // Otherwise the returned list replaces dates. The slot view is shown and
                        // timeType set to 1 only when that list is non-empty; an empty list leaves
                        // timeType unchanged.
                        Bundle bundle = data.getExtras();
                        if (dates != null)
                            dates.clear();
                        if (bundle != null) {
                            List<SelectDateBean> sdb = (List<SelectDateBean>) bundle.getSerializable("date");
                            if (sdb != null)
                                dates.addAll(sdb);
                            if (dates != null && dates.size() > 0) {
                                releasetimeview_ll.setVisibility(View.VISIBLE);
                                presenter.timeShow(customReleaseTimeView, dates);
                                //选择指定时间
                                timeType = 1;
                            }
                        }
                    }
                }
                break;
            case 11002:
                if (data != null) {
                    String videoPath = data.getStringExtra("path");
                    if (videoPath != null) {
                        try {
                            setloaddialog();
                            // The local path is stored before the upload starts, so handler
                            // message 30 can pair it with the remote key.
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
     * Shows a new progress dialog for one upload. If creating or showing it throws, the field is
     * left null and the handler's null checks skip the dialog.
     */
    private void setloaddialog() {
        try {
            loadingFileDialog = new LoadingFileDialog(this);
            loadingFileDialog.show();
            loadingFileDialog.startLoad();
            loadingFileDialog.myLoading();
            // Back only dismisses the dialog, and the upload keeps running. Returning true also
            // stops key events from reaching the activity while the dialog is up.
            loadingFileDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    if (keycode == KeyEvent.KEYCODE_BACK) {
                        loadingFileDialog.dismiss();
                    }
                    return true;
                }
            });
        } catch (Exception e1) {
            loadingFileDialog = null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is closed on pause. A later upload message then finds the field null and
        // skips the dialog, but still records the media.
        if (loadingFileDialog != null && loadingFileDialog.isShowing()) {
            loadingFileDialog.dismiss();
            loadingFileDialog = null;
        }
        LogUtils.i("---", "onpause");
    }

    String priceType;

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            default:
                break;


        }
    }

    /**
     * Reply to either submit path. On success, a draft only shows a toast; a release clears the
     * uploaded media lists, opens the success screen with whichever links and messages the server
     * sent plus the business id, and finishes. On failure, a draft also shows a toast before the
     * code is checked.
     */
    @Override
    public void onRequestSucess(ReleaseSellServiceResult result) {
        loadingDialog.dismiss();
        if (result != null) {
            if (result.isSuccess()) {
                if (isSave) {
                    toastUtil("保存成功");
                } else {
                    loadFilepaths.clear();
                    mapFilePath.clear();
                    loadvideopaths.clear();
                    Intent intent = new Intent(ReleaseSellServiceActivity.this, ReleaseSuccessActivity.class);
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
            } else {
                if (isSave) {
                    toastUtil("保存失败");
                }
                LogUtils.i("sss", "code---" + result.getCode());
                // Codes 301000 to 301008 and 401012 show the server message and keep the form
                // open. For example, 301004 shows a toast, while 500 opens the failure screen the
                // same way the success screen is opened.
                if ((result.getCode()>=301000&&result.getCode()<=301008) || result.getCode() == 401012) {
                    toastUtil(result.getMsg());
                } else {
                    Intent intent = new Intent(ReleaseSellServiceActivity.this, ReleaseFAiledActivity.class);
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
        }
    }

    /**
     * On a network failure the progress dialog is closed if there is one, a toast is shown, and
     * the form stays as it was.
     */
    @Override
    public void onError(String type) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Toast.makeText(ReleaseSellServiceActivity.this, "请检查您的网络", Toast.LENGTH_SHORT).show();
        LogUtils.i("---", "onerror--" + type);
    }

    @Override
    public void onOver() {

    }

    /**
     * Callback for a custom price unit. An empty unit is ignored. Otherwise the id becomes
     * priceType and the unit is shown as the selection and kept for the request, which sends it
     * only when the id is 5.
     */
    @Override
    public void priceType(int id, String unitName) {
        if(!TextUtils.isEmpty(unitName)){
            priceType = String.valueOf(id);
            this.unitName = unitName;
            select_tv.setText(unitName);
        }

    }

    /**
     * Photo slots left, starting at 9. Each photo thumbnail uses one and removing it gives one
     * back; the video does not count.
     */
    private int addviewCount = 9;
    /**
     * onEvent reads this list from last to first and clears it after starting the upload.
     */
    private ArrayList<String> selectPhotoList = new PhotoCount().getPhotosPaths();
    private String unitName;

    /**
     * Adds a thumbnail either for an uploaded photo (iswifi true, url a remote key) or for the
     * video (isVedio true, url a local path). Only the photo branch adds to previewPic and uses up
     * a slot. With both flags false the view is built but never attached. A long press shows the
     * close button.
     */
    public void addView(final String url, final boolean iswifi, final boolean isVedio) {
        final View view = LayoutInflater.from(this).inflate(R.layout.release_service_add_layout, null);
        final ImageView close_iv = (ImageView) view.findViewById(R.id.release_service_close_iv);
        final ImageView iv = (ImageView) view.findViewById(R.id.release_service_item_add_iv);
        final ImageView iv_vedio = ((ImageView) view.findViewById(R.id.add_view_isvideo));
        if (iswifi && !isVedio) {
            iv_vedio.setVisibility(View.GONE);

            // Photos are loaded by their remote key. The view is attached only after the key has
            // been added to previewPic.
            Glide.with(this)
                    .load("https://statics.example/" + url)
                    .fitCenter()
                    .into(iv);
            previewPic.add(url);
            add_linearLayout.addView(view);
            addviewCount--;
        }
        if (isVedio) {
            ImageUtils.getInatances().imageLoadThumb(this, url, iv);
            video_fl.addView(view);
            video_fl.setVisibility(View.VISIBLE);

        }
        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                close_iv.setVisibility(View.VISIBLE);
                return true;
            }
        });
        // The video badge opens the player with url, which for the video is its local path.
        iv_vedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ReleaseSellServiceActivity.this, PlayerActivity.class);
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
        // The viewer receives the whole previewPic list and always starts at position 0.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ReleaseSellServiceActivity.this, WatchImageActivity.class);
                i.putStringArrayListExtra("imageUrllist", previewPic);
                i.putExtra("position", 0);
                startActivity(i);
            }
        });
        close_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removing the video lets the presenter drop its entry from loadvideopaths using
                // videoMap. Clearing isVidioHave allows a new video.
                if (isVedio) {
                    video_fl.removeView(view);
                    isVidioHave = false;
                    LogUtils.i("rrr", "url---" + url);
                    presenter.deletedVideos(loadvideopaths, videoMap, url);
                } else {
                    add_linearLayout.removeView(view);
                    addviewCount++;
                    // The iterators allow removal during the loop. Every loadFilepaths entry and
                    // every previewPic entry equal to url is removed, so duplicate keys all go
                    // together.
                    Iterator<ReleaseSellServiceBean.ImageListBean> it_load = loadFilepaths.listIterator();
                    while (it_load.hasNext()) {
                        ReleaseSellServiceBean.ImageListBean bean = it_load.next();
                        if ((mapFilePath.get(url) != null) && mapFilePath.get(url).equals(bean.getMediaUrl())) {
                            it_load.remove();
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

    /**
     * Runs on the posting thread when the photo picker posts its model. upLoadPicbeens is cleared
     * even when the model does not signal completion.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onEvent(MyEventBusModel myEventBusModel) {
        upLoadPicbeens.clear();
        LogUtils.i("---", "MyEventBusModel");
        if (myEventBusModel.PHOTO_LIST_CLICK_COMPLETE) {
            if (photoList != null) {
                photoList.clear();
            }
            // Picked paths are queued from last to first. For example, picks [a, b, c] upload as
            // [c, b, a]. photoList was emptied above, so message 101 shows only this batch.
            for (int i = selectPhotoList.size() - 1; i >= 0; i--) {
                UpLoadPicbean upLoadPicbean = new UpLoadPicbean();
                upLoadPicbean.setPath(selectPhotoList.get(i));
                upLoadPicbeens.add(upLoadPicbean);
            }
            setloaddialog();
            load.upLoad(upLoadPicbeens, handler, "images/service/");
            selectPhotoList.clear();
        }
    }

    /**
     * Click handling for the form's buttons, dispatched on view id.
     */
    class MyclickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.release_buy_back_iv:
                    // Same flow as dialog(): ask to keep a non-empty form as a draft, otherwise
                    // close.
                    final SelfDialog dialog = new SelfDialog(ReleaseSellServiceActivity.this);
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
                    if (isSaveFinish()) {
                        dialog.show();

                    } else {
                        ReleaseSellServiceActivity.this.finish();

                    }

                    break;
                // The arrow icon changes while the popup is open and changes back on dismiss. A
                // pick matched by name sets the shown text and priceType, unless its id is 5.
                case R.id.release_service_selectprice_iv:
                case R.id.release_service_selectprice_ll:
                    select_iv.setImageResource(R.mipmap.shousuo);
                    bottom_pop = new BottomTabPopWindow(ReleaseSellServiceActivity.this, select_datas, new RecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {
                            select_iv.setImageResource(R.mipmap.xiala);
                            for (BuyandSellInit.DataBean.PriceTypeBean pb : priceTypes
                                    ) {
                                if (pb.getName().equals(select_datas[postion])) {
                                    if (!pb.getId().equals("5")) {
                                        select_tv.setText(select_datas[postion]);
                                        priceType = pb.getId();
                                    }
                                }
                            }
                            // Picking the last entry registers this activity with the presenter as
                            // price type listener, so the choice arrives later through
                            // priceType(id, unitName).
                            if ((select_datas.length - 1) == postion) {
                                presenter.setPriceTypeListener(ReleaseSellServiceActivity.this);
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
                case R.id.release_service_bottom_tv://提交

                    getText();
                    InittalkingdataUtil.onclickEvent("发布服务","提交服务");
                    break;
                // Popup positions: 0 records a video, 1 takes a photo, 2 opens the multi-photo
                // picker, 3 only closes. A failed permission check returns with the popup still
                // open.
                case R.id.release_service_add_iv://添加图片

                    pop = new BottomViewPop(ReleaseSellServiceActivity.this, SystemContant.ablum_datas,isVidioHave, new RecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            LogUtils.i("---", "position ---" + pos);
                            switch (pos) {
                                case 0:
                                    // The video entry is also refused when no photo slots are
                                    // left, and a second video is refused with a toast.
                                    if (addviewCount <= 0) {
                                        toastUtil("不能再添加了");
                                        pop.dismiss();
                                        return;
                                    }

                                    if (!CheckComappPermission.checkPermission(ReleaseSellServiceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                        return;
                                    }
                                    if (!CheckComappPermission.checkPermission(ReleaseSellServiceActivity.this, Manifest.permission.CAMERA)) {
                                        return;
                                    }
                                    if (!CheckComappPermission.checkPermission(ReleaseSellServiceActivity.this, Manifest.permission.RECORD_AUDIO)) {
                                        return;
                                    }
                                    if(isVidioHave){
                                        Toast.makeText(ReleaseSellServiceActivity.this, "视频只能添加一个", Toast.LENGTH_SHORT).show();
                                    }else{
                                        new VideoDialog(ReleaseSellServiceActivity.this).show();

                                    }
                                    pop.dismiss();
                                    return;
                                case 1:
                                    if (addviewCount == 0) {
                                        toastUtil("不能在添加了");
                                        pop.dismiss();
                                        return;
                                    }
                                    if (CheckComappPermission.checkPermission(ReleaseSellServiceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    } else {
                                        return;
                                    }
                                    if (!CheckComappPermission.checkPermission(ReleaseSellServiceActivity.this, Manifest.permission.CAMERA)) {
                                        return;
                                    }

                                    if (util != null)
                                        util.Photograph();
                                    pop.dismiss();
                                    break;
                                case 2:
                                    isOpencamera = false;
                                    // The picker receives the number of slots left as count, so it
                                    // can limit how many photos are chosen.
                                    if (addviewCount >= 1) {
                                        if (CheckComappPermission.checkPermission(ReleaseSellServiceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                            Intent i = new Intent(ReleaseSellServiceActivity.this, PictureListActivity.class);
                                            i.putExtra("count", addviewCount);
                                            i.putExtra("activityId", activityId);
                                            startActivity(i);

                                        } else {
                                            return;
                                        }
                                    } else {
                                        toastUtil("最多选9张");
                                    }
                                    pop.dismiss();
                                    break;
                                case 3:
                                    pop.dismiss();
                                    break;
                            }
                        }
                    });
                    pop.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                case R.id.release_service_time_tv: //发布时间
                    presenter.toSelectTimeAc(ReleaseSellServiceActivity.this, dates);
                    break;
                case R.id.release_sell_revise_cancle_tv:
                    finish();
                    break;
                // Toggles the deposit input together with the shared EditUtil.isselected flag.
                // Turning it on clears the held deposit so an earlier value is not reused.
                case R.id.release_service_deposit_ll:
                    if (release_service_deposit_iv.isSelected()) {
                        ding_linear.setVisibility(View.GONE);
                        EditUtil.isselected = false;
                        release_service_deposit_iv.setSelected(false);
                    } else {
                        InittalkingdataUtil.onclickEvent("发布服务","勾选订金");
                        EditUtil.isselected = true;
                        deposit = "";
                        ding_linear.setVisibility(View.VISIBLE);
                        release_service_deposit_iv.setSelected(true);
                    }
                    break;
                // Opens the user agreement page from the test host in the in-app web view.
                case R.id.user_xieyi:
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("title", "用户须知");
                    intent.putExtra("url", RequestUrlMap.TEST_HOST+"static/register/agreement.html");
                    ReleaseSellServiceActivity.this.startActivity(intent);
                    InittalkingdataUtil.onclickEvent("发布服务","用户服务协议");

                    break;
            }
        }
    }

    /**
     * Replaced in initData by the intent's label list, which may be null.
     */
    private ArrayList<SelectLabelBean.DataBean.ResultBean> label_ids = new ArrayList<>();
    private List<BuyandSellInit.DataBean.CompanyBean> companyBeens = new ArrayList<>();

    /**
     * Requests all three PERMISSIONS at start and ignores both outcomes. Each media action checks
     * the permissions it needs again before going on.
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

}
