/*
 * Shows the detail page for either a service on sale or a posted demand, choosing the mode from
 * the activityType intent extra: "service" selects service mode and any other value, null
 * included, selects demand mode. initData sends two requests through the presenter, one for the
 * detail and one for the first page of ratings, and each reply reaches onRequestSucess with the
 * tag that was passed to its request. The detail reply fills the bean fields. The set…UserTextView
 * and set…DataTextView methods then copy those beans into the bound views and set the flags
 * isThumUp, isAttention and isTakenDown. The click handlers read the same beans and flags to run
 * like, follow, chat, bargain, buy, grab, share and report, so most of them need the detail reply
 * to have arrived first. Any failed request sets isError, which blocks most of those handlers for
 * the rest of the activity's life.
 */
package com.pribezo.meteordog.sellServiceModule.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.activity.JieCaoVideoActivity;
import com.pribezo.meteordog.activity.TipOffActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.adapter.ServiceTimeAdapter;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.buyServiceModule.adapter.DemandAppraiseAdapter;
import com.pribezo.meteordog.buyServiceModule.bean.DemandDetailRatingData;
import com.pribezo.meteordog.buyServiceModule.bean.DemandDetailbean;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.dialog.ShareDialog;
import com.pribezo.meteordog.eventBus.MyEventBusModel;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.popupWindow.AbnormalityPopWindow;
import com.pribezo.meteordog.popupWindow.BottomTabPopWindow;
import com.pribezo.meteordog.popupWindow.PopupWindowView;
import com.pribezo.meteordog.popupWindow.RecyclerViewItemClickListener;
import com.pribezo.meteordog.sellServiceModule.adapter.AppraiseAdapter;
import com.pribezo.meteordog.sellServiceModule.adapter.ComprehensiveScoreAdapter;
import com.pribezo.meteordog.sellServiceModule.adapter.SellServicePicAdapter;
import com.pribezo.meteordog.sellServiceModule.bean.AttentionServiceBean;
import com.pribezo.meteordog.sellServiceModule.bean.OrderConfirmationBean;
import com.pribezo.meteordog.sellServiceModule.bean.SearchServiceData;
import com.pribezo.meteordog.sellServiceModule.bean.ServiceDetailData;
import com.pribezo.meteordog.sellServiceModule.bean.ServiceDetailRatingData;
import com.pribezo.meteordog.sellServiceModule.bean.ThumbUpsBean;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.DateUtils;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.UserInfoUtils;
import com.pribezo.meteordog.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * TargetApi(M) is here because the avatar click handlers call Activity.checkSelfPermission, which
 * exists from API 23. The class is its own picture-click listener, receiving picClick from
 * SellServicePicAdapter, and its own network callback listener, receiving onRequestSucess, onError
 * and onOver from the presenter.
 */
@TargetApi(Build.VERSION_CODES.M)
public class ServiceDetailsActivity extends BaseActivity<GetNetWorkDataPresenter> implements SellServicePicAdapter.PicClickLictener, NetCallBackListener<String> {

    @BindView(R.id.common_title_text)
    TextView commonTitleText; //标题

    @BindView(R.id.common_right_imageView)
    ImageView commonRightImageView; //分享

    @BindView(R.id.common_right_textView)
    ImageView commonRightTextView; //更多

    @BindView(R.id.imageview_click_zan)
    ImageView imageviewClickZan; //点赞

    @BindView(R.id.imageview_attention)
    ImageView imageviewAttention; //关注

    @BindView(R.id.img_buy_service)
    ImageView imgBuyService;//购买服务

    @BindView(R.id.img_is_business_auth)
    ImageView imgIsBusinessAuth;//是否企业认证

    @BindView(R.id.img_is_phone_auth)
    ImageView imgIsPhoneAuth;//是否手机认证

    @BindView(R.id.img_is_qq_auth)
    ImageView imgIsQqAuth;//是否qq认证

    @BindView(R.id.img_is_realname_auth)
    ImageView imgIsRealnameAuth;//是否实名认证

    @BindView(R.id.img_is_sina_auth)
    ImageView imgIsSinaAuth;//是否新浪认证

    @BindView(R.id.img_is_wechat_auth)
    ImageView imgIsWechatAuth;//是否微信认证

    @BindView(R.id.circleImageView_ivAvatar)
    CircleImageView circleImageViewIvAvatar;//头像

    @BindView(R.id.tv_user_name)
    TextView tvUserName;//名字

    @BindView(R.id.tv_user_gender)
    ImageView tvUserGender;

    @BindView(R.id.tv_user_age)
    TextView tvUserAge;

    @BindView(R.id.layout_certification)
    LinearLayout layout_certification;//认证

    @BindView(R.id.tv_detail_price)
    TextView tv_detail_price;//价格

    @BindView(R.id.tv_distance)
    TextView tv_distance;//距离

    @BindView(R.id.tv_detail_title)
    TextView tv_detail_title;//标题

    @BindView(R.id.tv_detail_service_category)
    TextView tv_detail_service_category;//服务类别


    @BindView(R.id.layout_detail_demand_askfor)
    LinearLayout layout_detail_demand_askfor;//对人的要求


    @BindView(R.id.tv_detail_demand_askfor)
    TextView tv_detail_demand_askfor;//对人的要求

    @BindView(R.id.layout_detail_demand_validity_period)
    LinearLayout layout_detail_demand_validity_period;//有效期

    @BindView(R.id.tv_detail_demand_validity_period)
    TextView tv_detail_demand_validity_period;//有效期


    @BindView(R.id.tv_detail_release_time)
    TextView tv_detail_release_time;//发布时间

    @BindView(R.id.tv_detail_service_time)
    TextView tv_detail_service_time;//服务时间

    @BindView(R.id.layout_detail_service_limit)
    LinearLayout layout_detail_service_limit;//服务限制

    @BindView(R.id.tv_detail_service_limit)
    TextView tv_detail_service_limit;//服务限制

    @BindView(R.id.tv_detail_service_mode)
    TextView tv_detail_service_mode;//服务方式

    @BindView(R.id.tv_service_Area)
    TextView tv_service_Area;//服务范围

    @BindView(R.id.layout_area)
    LinearLayout layout_area;

    @BindView(R.id.tv_detail_service_introduce)
    TextView tv_detail_service_introduce;//服务介绍

    @BindView(R.id.layout_comprehensive_score)
    LinearLayout layout_comprehensive_score;//综合评分

    @BindView(R.id.comprehensive_score_recyclerView)
    RecyclerView comprehensive_score_recyclerView;


    @BindView(R.id.layout_service_photo)
    LinearLayout layout_service_photo;//服务相册

    @BindView(R.id.service_photo_recyclerView)
    RecyclerView service_photo_recyclerView;

    @BindView(R.id.layout_appraise)
    LinearLayout layout_appraise;//评论

    @BindView(R.id.appraise_recyclerView)
    RecyclerView appraise_recyclerView;

    @BindView(R.id.imageView_bao)
    ImageView imageView_bao;

    @BindView(R.id.tv_security)
    TextView tv_security;//交易擔保金

    @BindView(R.id.tv_detail_service_count)
    TextView tv_detail_service_count;//交易笔数


    @BindView(R.id.tv_appraise_count)
    TextView tv_appraise_count;//评论数量

    /**
     * Made visible, and layout_have_data hidden, when the detail reply marks the item as not
     * available (getIsAvailable() != 1).
     */
    @BindView(R.id.layout_xiajia)
    RelativeLayout layout_xiajia;


    @BindView(R.id.layout_consulting)
    LinearLayout layoutConsulting;


    @BindView(R.id.ratingBar1)
    RatingBar ratingBar1;

    @BindView(R.id.rating1)
    TextView tvRating1;

    @BindView(R.id.layout_attention)
    LinearLayout layout_attention;//关注

    /**
     * Starts in whatever state the layout gives it. setServiceDetailUserTextView shows it only for
     * prices above 500 when the viewer is not the owner, and hides it for lower prices.
     */
    @BindView(R.id.layout_detail_ask_price)
    LinearLayout layout_detail_ask_price;//去讲价布局

    /**
     * Hidden as a whole only when both the bond amount and the bill count are the string "0".
     * Otherwise each of its two parts is hidden on its own when its value is "0".
     */
    @BindView(R.id.view_security_count)
    RelativeLayout view_security_count;//交易擔保金交易笔数


    @BindView(R.id.tv_photoAlbum)//需求相册
            TextView tv_photoAlbum;


    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.activity_service_details_layout)// 布局
    LinearLayout activity_service_details_layout;

    @BindView(R.id.text_more)
    TextView text_more;//服务时间更多按钮


    @BindView(R.id.layout_service_time_rl)
    RelativeLayout layout_service_time_rl;//服务时间布局

    /**
     * Holds the full description block. It is hidden when the item is not available, so the
     * set…DataTextView methods are not called for such items.
     */
    @BindView(R.id.layout_have_data)
    LinearLayout layout_have_data;//详情内容

    @BindView(R.id.text_service)
    TextView text_service;//服务时间

    @BindView(R.id.layout_detail_service_mode)
    LinearLayout layout_detail_service_mode;

    @BindView(R.id.layout_detail_service_time)
    LinearLayout layout_detail_service_time;

    @BindView(R.id.tv_user_liuxingzhi)
    TextView tv_user_liuxingzhi;//流星值




    /**
     * Service-mode beans, filled from the "detailData" reply. They stay null until that reply
     * arrives, or if the reply lacks them, so handlers that read them must run after a successful
     * detail load.
     */
    private ServiceDetailData.DataBean.UserBean userBean;
    private ServiceDetailData.DataBean.ServiceBean serviceBean;
    private ServiceDetailRatingData.DataBean ratingDataBean; //服务评价

    /**
     * Demand-mode counterparts of the service beans, filled from the "demandDetailData" reply and
     * null until then.
     */
    private DemandDetailbean.DataBean.DemandBean demandBean; //需求详情信息
    private DemandDetailbean.DataBean.UserBean demandUserBean; //需求用户信息
    private DemandDetailRatingData.DataBean demandRatingDataBean; //需求评价数据

    private SellServicePicAdapter sellServicePicAdapter;


    /**
     * Rating on a ten-point scale, written by the rating bar listener as rating × 2. It is not
     * read anywhere else in this class.
     */
    private int score = 10;
    /**
     * Labels for the bottom "more" popup. They are reloaded from a string array resource on each
     * tap, because the service labels depend on the current follow state.
     */
    private String[] dataList = null;
    private BottomTabPopWindow bottomTabPopWindow;
    /**
     * Replaced by serviceBean.getPeriodList() when the detail is shown, so it may become null. The
     * buy handler checks null and empty before putting it into the order bean.
     */
    private List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> periodListBeanList = new ArrayList<>();
    private List<ServiceDetailData.DataBean.ServiceBean.MediasBean> mediasBeanList = new ArrayList<>();
    private List<DemandDetailbean.DataBean.DemandBean.MediasBean> demandMediasBeanList = new ArrayList<>();
    /**
     * Service mode replaces this with the reply's rating stats list. Demand mode keeps this
     * initial list and appends converted demand stats to it in initComprehensiveScoreRecyclerView.
     */
    private List<ServiceDetailData.DataBean.ServiceBean.RatingStatsBean> comprehensiveScoreList = new ArrayList<>();
    private List<DemandDetailbean.DataBean.DemandBean.RatingStatsBean> demandRatingStatsBeanList = new ArrayList<>();
    private AppraiseAdapter appraiseAdapter;
    private ComprehensiveScoreAdapter comprehensiveScoreAdapter;
    private ShareDialog shareServiceDialog;
    private ShareDialog shareDemandDialog;
    /**
     * Only one of serviceId and demandId is expected to be used, matching the mode. Both come
     * straight from the intent and are sent unchanged as request ids.
     */
    private String serviceId;
    private String demandId;
    private final int VISITOR_TYPE = 1;
    /**
     * Local mirrors of the server's like and follow state. They are set from getIsLike and
     * getIsFollow on load and flipped only after a success code in the matching reply, and the
     * click handlers use them to choose between the add and cancel requests.
     */
    private boolean isThumUp = false, isAttention = false;
    /**
     * Sent to the server as businessType in like, follow, report and order requests: 1 in service
     * mode and 2 in demand mode, as set in initData.
     */
    private int businessType = 1;
    /**
     * Owner id of the service or demand. It stays "0" until the detail reply calls the
     * set…UserTextView method, and the self checks compare the logged-in user's id against it.
     */
    private String businessUserId = "0";
    private String demandUserId = "0";
    /**
     * Checked before opening the report screen. Nothing in this class sets it to true.
     */
    private boolean isTipOff = false;
    /**
     * isTakenDown is true when the item has been taken down. onRequestSucess sets it to true when
     * getIsAvailable() is not 1, and the buy and grab paths refuse to continue while it is true.
     * It starts false, so taps made before the detail response arrives are not blocked by it.
     */
    private boolean isTakenDown = false;
    /**
     * Always 1 here, so with the limit of 50 only the first 50 ratings are requested.
     */
    private int page = 1;
    /**
     * Appointment state passed in by the caller, -1 when absent. In demand mode 0 and 1 each show
     * a disabled, greyed button with its own image, and any other value shows the grab button.
     */
    private int checkedStatus = -1;
    private String activityType = "";
    private DemandAppraiseAdapter demandAppraiseAdapter;
    private List<ServiceDetailRatingData.DataBean.ItemsBean> ratingItemsBeanList = new ArrayList<>(); //服务评价列表
    private List<DemandDetailRatingData.DataBean.ItemsBean> demandRatingItemsBeanList = new ArrayList<>(); //需求评价列表
    /**
     * Set to true by onError, for any failed request, and never set back to false in this class.
     * Once set, the avatar, consult, like, follow, buy, share and more taps do nothing.
     */
    private boolean isError = false;

    private boolean isFirst = true;
    /**
     * Page name the base class asks for. The same string is not used by the click-event calls in
     * this class, which pass their own page names.
     */
    @Override
    public String getTalkingTitle() {
        return "服务详情页面";
    }

    /**
     * Builds the presenter with this activity, so the request methods called on presenter report
     * back to this class's NetCallBackListener methods.
     */
    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_details_layout;
    }

    /**
     * Reads the four extras the caller provides. activityType drives every mode branch in the
     * class, and a missing checkedStatus defaults to -1, meaning not booked.
     */
    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        serviceId = argIntent.getStringExtra("serviceId");
        demandId = argIntent.getStringExtra("demandId");
        checkedStatus = argIntent.getIntExtra("checkedStatus", -1);
        activityType = argIntent.getStringExtra("activityType");
    }

    /**
     * Sets up the mode-dependent title bar, then starts loading. It must run after view binding,
     * because it writes to the bound views.
     */
    @Override
    protected void initData() {
        StatusBarCompat.setStatusBarColor(ServiceDetailsActivity.this, getResources().getColor(R.color.blue_title_color));
        // The subscription is dropped again in onDestroy, so events reach this activity only while
        // it exists.
        EventBus.getDefault().register(this);

        // In demand mode the follow row is made INVISIBLE rather than GONE, so it keeps its space
        // in the layout. Following a demand is still reachable through the follow image.
        if ("service".equals(activityType)) { //服务详情页
            commonTitleText.setText("服务详情");
            businessType = 1;
            layout_attention.setVisibility(View.VISIBLE);
            commonRightImageView.setVisibility(View.VISIBLE);
            commonRightImageView.setBackgroundResource(R.drawable.icon_share_2x);
        } else {
            commonTitleText.setText("需求详情");
            businessType = 2;
            layout_attention.setVisibility(View.INVISIBLE);
            commonRightImageView.setVisibility(View.VISIBLE);
            commonRightImageView.setBackgroundResource(R.drawable.icon_share_2x);
        }

        commonRightTextView.setVisibility(View.VISIBLE);
        commonRightTextView.setBackgroundResource(R.mipmap.icon_more_2x);

        // The bar is display only. The listener is still attached, because RatingBar also reports
        // rating changes made in code, such as the setRating calls in the set…DataTextView
        // methods.
        ratingBar1.setIsIndicator(true);
        setRatingBarListener();

        // The request choice uses the same test as the title above, so a null or unknown
        // activityType loads demand data using demandId.
        if ("service".equals(activityType)) {
            initDetailData();  //服务详情数据
        } else {
            initDemandDetailData();  //需求详情数据
        }


    }


    /**
     * Receives the app's EventBus model. Only a successful login that is not a tip-off event
     * schedules mRunnable, one second later on the main thread.
     */
    @Subscribe
    public void onEvent(MyEventBusModel model) {
        LogUtil.e("isLoginSuccess","isLoginSuccess=="+model.isLoginSuccess);
        if (!model.ISTIPOFF && model.isLoginSuccess) {  //登录成功
            handler.postDelayed(mRunnable, 1000);
        }
    }

    /**
     * Posts the delayed login task. onDestroy removes any pending post, so the task cannot run
     * after the activity is gone.
     */
    private final Handler handler = new Handler();  //登录成功后的延时任务
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

        }
    };

    /**
     * Sends the detail request and the rating-list request together. The replies come back tagged
     * "detailData" and "serviceDetailRating" and are handled in onRequestSucess in whatever order
     * they arrive.
     */
    private void initDetailData() {
        // One dialog covers both requests, and whichever reply or onOver comes first dismisses it.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        presenter.requestServiceDetailsNetwork("detailData", serviceId);

        // The three keys match the capacity of 3. page is 1 and limit is 50, so a service with,
        // say, 80 ratings shows its first 50 while the count label shows the total from the reply.
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", serviceId);
        map.put("page", page); //第几页
        map.put("limit", 50); //每页条数
        presenter.requestServiceDetailRatingsNetwork("serviceDetailRating", map); //请求服务评价列表
    }

    /**
     * Demand-mode twin of initDetailData. Its replies are tagged "demandDetailData" and
     * "requestDemandRatingsNetwork".
     */
    private void initDemandDetailData() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        presenter.requestDemandsDetailsNetwork("demandDetailData", demandId); //需求详情

        Map<String, Object> map = new HashMap<>(3);
        map.put("id", demandId);
        map.put("page", page); //第几页
        map.put("limit", 50); //每页条数
        presenter.requestDemandRatingsNetwork("requestDemandRatingsNetwork", map); //请求需求评价列表
    }


    /**
     * 请求点赞
     */
    private void requestLinkThumUp() {

        // Builds the like request from the current mode's id and owner id. The icon and isThumUp
        // change only when the "requestLinkThumUp" reply returns code 1, so a failed like leaves
        // the page unchanged.
        ThumbUpsBean thumbUpsBean;
        if ("service".equals(activityType)) { //服务详情页
            InittalkingdataUtil.onclickEvent("服务详情页", "点赞");
            thumbUpsBean = new ThumbUpsBean();
            thumbUpsBean.setBusinessId(serviceId);
            thumbUpsBean.setBusinessType(businessType);
            thumbUpsBean.setBusinessUserId(businessUserId);
        } else {
            InittalkingdataUtil.onclickEvent("需求详情页", "点赞");
            thumbUpsBean = new ThumbUpsBean();
            thumbUpsBean.setBusinessId(demandId);
            thumbUpsBean.setBusinessType(businessType);
            thumbUpsBean.setBusinessUserId(demandUserId);
        }


        // A new dialog is created on each call, replacing the field. onRequestSucess and onOver
        // dismiss whichever dialog the field holds at that time.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        presenter.requestLinkThumUpNetwork("requestLinkThumUp", thumbUpsBean);

    }

    /**
     * 请求取消点赞
     */
    private void requestCancelThumbUp() {
        // The cancel request carries only businessId and businessType, unlike the like request,
        // which also carries the owner id. Its reply is tagged "requestCancelThumbUp".
        HashMap<String, Object> map = new HashMap<>();
        if ("service".equals(activityType)) { //服务详情页
            InittalkingdataUtil.onclickEvent("服务详情页", "取消点赞");
            map.clear();
            map.put("businessId", serviceId);
            map.put("businessType", businessType);
        } else {
            InittalkingdataUtil.onclickEvent("需求详情页", "取消点赞");
            map.clear();
            map.put("businessId", demandId);
            map.put("businessType", businessType);
        }
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        presenter.requestCancelThumbUpNetwork("requestCancelThumbUp", map);
    }

    /**
     * 服务--收藏
     */
    private void requestServiceThumbUps() {
        // Follows the current service or demand. It reads the logged-in user's id from
        // UserInfoCache, so callers must check login first, as onViewClicked and the "more" popup
        // both do.
        AttentionServiceBean attentionServiceBean;
        if ("service".equals(activityType)) { //服务详情页
            InittalkingdataUtil.onclickEvent("服务详情页", "收藏");
            attentionServiceBean = new AttentionServiceBean();

            LogUtils.e("requestServiceThumbUps", "getId==" + UserInfoCache.getUserInfoCache(context).dataBean.getId() + " businessUserId=="
                    + businessUserId);
            // Following your own item is refused with a toast before any request is sent. Until
            // the detail reply arrives the comparison is against "0".
            if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(businessUserId)) {
                Toast.makeText(context, "不能收藏自己的服务哦！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                attentionServiceBean.setBusinessId(serviceId);
                attentionServiceBean.setBusinessType(businessType);
                attentionServiceBean.setBusinessUserId(businessUserId);
            }
        } else {
            InittalkingdataUtil.onclickEvent("需求详情页", "收藏");
            attentionServiceBean = new AttentionServiceBean();
            if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(demandUserId)) { //业务用户id不等于服务用户id 才可以收藏
                Toast.makeText(context, "这是你自己的需求呦", Toast.LENGTH_SHORT).show();
                return;
            } else {
                attentionServiceBean.setBusinessId(demandId);
                attentionServiceBean.setBusinessType(businessType);
                attentionServiceBean.setBusinessUserId(demandUserId);
            }
        }


        // Reply tag "requestServiceThumbUps". On code 1 the follow icon switches and isAttention
        // becomes true.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        presenter.requestServiceThumbUpsNetwork("requestServiceThumbUps", attentionServiceBean);
    }

    /**
     * 服务--取消收藏
     */
    private void requestCancleAttention() {
        // Unfollow request. The map carries businessId and businessUserId but no businessType, and
        // the reply is tagged "requestCancleAttention".
        Map<String, Object> map = new HashMap<>();


        LogUtils.e("requestCancleAttention", "getId==" + UserInfoCache.getUserInfoCache(context).dataBean.getId() + " businessUserId=="
                + businessUserId);

        if ("service".equals(activityType)) { //服务详情页
            InittalkingdataUtil.onclickEvent("服务详情页", "取消收藏");
            // The same self check as follow, so an owner can neither follow nor unfollow their own
            // item.
            if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(businessUserId)) {
                Toast.makeText(context, "这是你自己的服务呦", Toast.LENGTH_SHORT).show();
                return;
            } else {
                map.clear();
                map.put("businessId", serviceId);
                map.put("businessUserId", businessUserId);
            }

        } else {
            InittalkingdataUtil.onclickEvent("需求详情页", "取消收藏");
            if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(demandUserId)) {
                Toast.makeText(context, "这是你自己的需求呦", Toast.LENGTH_SHORT).show();
                return;
            } else {
                map.clear();
                map.put("businessId", demandId);
                map.put("businessUserId", demandUserId);
            }
        }


        // Loading dialog and request follow the same pattern as the other toggles. isAttention is
        // cleared only on a code 1 reply.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        presenter.requestCancelAttentionDetailNetwork("requestCancleAttention", map);
    }

    /**
     * 服务详情设置用户数据
     */
    private void setServiceDetailUserTextView() {
        // businessUserId must be set first, because the bargain-visibility check further down
        // compares the viewer's id with it.
        businessUserId = userBean.getId();
        //发布人头像
        ImageUtils.getInatances().loadCircle(context, "https://static-files.example/" + userBean.getAvatarUrl(), circleImageViewIvAvatar);

        // Opens the owner's profile unless a request has failed. The listener reads userBean when
        // tapped, so it sees whatever bean the latest detail reply stored.
        circleImageViewIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!isError) {

                    String imei = "";
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    // Reads the device id only when READ_PHONE_STATE is already granted. An empty
                    // result falls back to Settings.Secure.ANDROID_ID.
                    if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        imei = tm.getDeviceId();
                        if (TextUtils.isEmpty(imei)) {
                            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        }
                    }

                    // isSelf is added only for a logged-in viewer. A logged-out viewer opens the
                    // profile without that extra, and uId and skinId are always added.
                    if (Utils.isLogin(context)) {// 判断本地是否存有用户信息
                        if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(userBean.getId())) {
                            intent.putExtra("isSelf", true); //isSelf 是否是自己
                        } else {
                            intent.putExtra("isSelf", false); //isSelf 是否是自己
                        }
                    }
                    intent.putExtra("uId", userBean.getId());//传入当前用户id
                    intent.putExtra("skinId", String.valueOf(userBean.getSkinId()));
                    context.startActivity(intent);
                }

            }
        });

        tvUserName.setText(userBean.getNickname());//昵称

        // Business users (userType 2) always get the business icon. Other users get an icon from
        // sex: 1 and 2 each pick one, and any other value hides the view.
        if (userBean.getUserType() == 2) {      //2：企业用户
            tvUserGender.setVisibility(View.VISIBLE);
            tvUserGender.setImageResource(R.mipmap.ent_icon);
        } else {
            switch (userBean.getSex()) {   //0 未知 1，男2，女
                case 1:
                    tvUserGender.setVisibility(View.VISIBLE);
                    tvUserGender.setImageResource(R.drawable.icon_man_2x);
                    break;
                case 2:
                    tvUserGender.setVisibility(View.VISIBLE);
                    tvUserGender.setImageResource(R.drawable.icon_women_2x);
                    break;
                default:
                    tvUserGender.setVisibility(View.GONE);
                    break;
            }
        }
        // The meteor score arrives in tenths, so a stored 856 is shown as 85.6. The float cast
        // makes the division exact to one decimal place instead of truncating to 85.
        tv_user_liuxingzhi.setText("流星值:" + (float) userBean.getMeteorScore() / 10 + " 分");

        // Both values are compared as strings, so only the exact text "0" counts as zero. A
        // deposit of "5000" fen goes through FenAndYuan.fenToYuan before it is shown.
        if ("0".equals(userBean.getBondAmount()) && "0".equals(serviceBean.getBillCount())) {
            view_security_count.setVisibility(View.GONE);
        } else {
            view_security_count.setVisibility(View.VISIBLE);
            if (!"0".equals(userBean.getBondAmount())) {
                tv_security.setText("已向平台缴纳" + FenAndYuan.fenToYuan(userBean.getBondAmount()) + "元保障金");//保障金
            } else {
                imageView_bao.setVisibility(View.GONE);
                tv_security.setVisibility(View.GONE);
            }
            if (!"0".equals(serviceBean.getBillCount())) {
                tv_detail_service_count.setText("服务 " + serviceBean.getBillCount() + " 单");//交易笔数
            } else {
                tv_detail_service_count.setVisibility(View.GONE);
            }
        }


        //        是否工商认证 0.未认证 1.已认证

        //        是否实名认证 0.未认证 1.已认证

        //        是否微信认证 0.未认证 1.已认证

        //        是否手机认证 0.未认证 1.已认证
        //
        //        是否qq认证 0.未认证 1.已认证
        //
        //        是否新浪认证 0.未认证 1.已认证


        //认证
        int isBusinessAuth = userBean.getIsBusinessAuth();
        int isPhoneAuth = userBean.getIsPhoneAuth();
        int isQqAuth = userBean.getIsQqAuth();
        int isRealnameAuth = userBean.getIsRealnameAuth();
        int isSinaAuth = userBean.getIsSinaAuth();
        int isWechatAuth = userBean.getIsWechatAuth();

        // If all six auth flags are 0 the whole row is hidden. Otherwise each badge whose flag is
        // exactly 1 is made visible, and the others keep the visibility the layout gives them.
        if (isBusinessAuth == 0 && isPhoneAuth == 0 && isQqAuth == 0 && isRealnameAuth == 0 && isSinaAuth == 0 && isWechatAuth == 0) {
            layout_certification.setVisibility(View.GONE);
        } else {
            if (isBusinessAuth == 1) {
                imgIsBusinessAuth.setVisibility(View.VISIBLE);
            }
            if (isPhoneAuth == 1) {
                imgIsPhoneAuth.setVisibility(View.VISIBLE);
            }
            if (isQqAuth == 1) {
                imgIsQqAuth.setVisibility(View.VISIBLE);
            }
            if (isRealnameAuth == 1) {
                imgIsRealnameAuth.setVisibility(View.VISIBLE);
            }
            if (isSinaAuth == 1) {
                imgIsSinaAuth.setVisibility(View.VISIBLE);
            }
            if (isWechatAuth == 1) {
                imgIsWechatAuth.setVisibility(View.VISIBLE);
            }

        }

        //距离
        if (!TextUtils.isEmpty(serviceBean.getDistance())) {
            // Distance is shown as the server sends it. An empty or null string hides the view.
            tv_distance.setText("距离:" + serviceBean.getDistance());
        } else {
            tv_distance.setVisibility(View.GONE);
        }

        //标题
        tv_detail_title.setText(serviceBean.getTitle());

        //价格
        if (!TextUtils.isEmpty(serviceBean.getPrice())) {
            // A price of "0" is shown as the charity label with the charity colour. Any other
            // non-empty price shows the price type's description, and an empty price leaves the
            // view untouched.
            if ("0".equals(serviceBean.getPrice())) {
                tv_detail_price.setText("公益");
                Utils.setPriceTextViewColor(context, tv_detail_price, true);
            } else {
                tv_detail_price.setText(serviceBean.getPriceType().getDesc());
                Utils.setPriceTextViewColor(context, tv_detail_price, false);

                // The price is parsed as an int, so text that is not a number throws here and the
                // catch in onRequestSucess logs it, leaving the rest of this method and the data
                // method unrun. For example, a price of "600" shows the bargain row and "500"
                // hides it.
                if (Integer.parseInt(serviceBean.getPrice()) > 500) {  //大于500 显示讲价

                    // A logged-out viewer always sees the bargain row, and tapping it sends them
                    // to login first. A logged-in viewer sees it only on someone else's service.
                    if (Utils.isLogin(context)) {//已登录
                        if (!UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(businessUserId)) { //不是自己
                            layout_detail_ask_price.setVisibility(View.VISIBLE);
                        }
                    } else {
                        layout_detail_ask_price.setVisibility(View.VISIBLE);
                    }

                } else {
                    layout_detail_ask_price.setVisibility(View.GONE);
                }
            }
        }


        //判断服务是否点赞过   1已赞过，0未赞过
        if (serviceBean.getIsLike() == 1) {  //已点赞
            // Like state comes from getIsLike, where 1 means liked. The icon and isThumUp are set
            // together, so the next tap sends the opposite request.
            imageviewClickZan.setImageResource(R.mipmap.icon_zan_selected2x);
            isThumUp = true;
        } else {
            imageviewClickZan.setImageResource(R.mipmap.icon_zan_normal_2x);
            isThumUp = false;
        }
        //判断这个服务是否是自己关注过的服务
        if (serviceBean.getIsFollow() == 1) {
            // isAttention set here also decides which label set the "more" popup uses and whether
            // its second item follows or unfollows.
            imageviewAttention.setImageResource(R.mipmap.icon_has_attention);
            isAttention = true;
        } else {
            imageviewAttention.setImageResource(R.mipmap.icon_no_attention);
            isAttention = false;
        }
    }

    /**
     * 服务详情设置具体数据
     */
    private void setServiceDetailDataTextView() {


        //服务类别
        tv_detail_service_category.setText(serviceBean.getCategoryParent().getName());

        //发布时间
        tv_detail_release_time.setText(serviceBean.getCreateTime());


        //服务时间
        periodListBeanList = serviceBean.getPeriodList();
        // Fills the service body from serviceBean, which must be non-null, as onRequestSucess
        // ensures. It runs only for available services. A null category parent throws before this
        // point, and the catch in onRequestSucess logs it.
        if (periodListBeanList != null && periodListBeanList.size() > 0) {
            layout_service_time_rl.setVisibility(View.VISIBLE);
            tv_detail_service_time.setVisibility(View.GONE);
            // With more than five periods only the first five are listed and the "more" control
            // opens a popup with every period. For seven periods, rows 1–5 appear here and all
            // seven appear in the popup.
            if (periodListBeanList.size() > 5) //大于5条显示前5条
            {
                text_more.setVisibility(View.VISIBLE);
                List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> periodListBeans = new ArrayList<>();
                // subList gives a view of the first five entries, and it is only read by the loop
                // below.
                periodListBeans = periodListBeanList.subList(0, 5);

                String time = "";
                for (int i = 0; i < periodListBeans.size(); i++) {
                    time = time + DateUtils.transferLongToDate(periodListBeans.get(i).getStartTime()) + " 到 " + DateUtils.transferLongToDate(periodListBeans.get(i).getEndTime()) + "\n";
                }
                text_service.setText(time);

            } else {
                String time = "";
                for (int i = 0; i < periodListBeanList.size(); i++) {
                    time = time + DateUtils.transferLongToDate(periodListBeanList.get(i).getStartTime()) + " 到 " + DateUtils.transferLongToDate(periodListBeanList.get(i).getEndTime()) + "\n";
                }
                // Drops the trailing newline added by the loop. The list is known to be non-empty
                // here, so the string is at least one newline long. The five-row branch above
                // keeps its trailing newline.
                text_service.setText(time.substring(0, time.length() - 1));
            }


            // Uses the field when tapped, and it holds the full list, not the five-row slice.
            text_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showServiceTimePopupWindow(periodListBeanList);
                }
            });
        } else {
            // Without concrete periods, the names of the period types are joined with two spaces,
            // or "none" is shown when there are no types either.
            String typeName = "";
            if (serviceBean.getPeriodTypes() != null && serviceBean.getPeriodTypes().size() > 0) {
                for (int i = 0; i < serviceBean.getPeriodTypes().size(); i++) {
                    typeName = typeName + serviceBean.getPeriodTypes().get(i).getName() + "  ";
                }
                tv_detail_service_time.setText(typeName);
            } else {
                tv_detail_service_time.setText("无");
            }
        }

        //服务限制
        if (!TextUtils.isEmpty(serviceBean.getRestrictions())) {
            // Empty or null restrictions show "none".
            tv_detail_service_limit.setText(serviceBean.getRestrictions());
        } else {
            tv_detail_service_limit.setText("无");
        }


        //服务方式
        String modTypes = "";
        // Service modes are joined with two spaces each, including after the last one. A null or
        // empty list shows "none".
        LogUtils.e("getModTypes", JSON.toJSONString(serviceBean.getModTypes()));
        if (serviceBean.getModTypes() != null && serviceBean.getModTypes().size() > 0) {
            for (int i = 0; i < serviceBean.getModTypes().size(); i++) {
                modTypes = modTypes + serviceBean.getModTypes().get(i).getName() + "  ";
            }
            tv_detail_service_mode.setText(modTypes);
        } else {
            tv_detail_service_mode.setText("无");
        }

        //服务范围
        if (!TextUtils.isEmpty(serviceBean.getArea())) {
            // An empty area shows the "no area limit" text instead.
            tv_service_Area.setText(serviceBean.getArea());
        } else {
            tv_service_Area.setText("服务范围不限地域");
        }

        //服务介绍
        if (!TextUtils.isEmpty(serviceBean.getDesc())) {
            tv_detail_service_introduce.setText(serviceBean.getDesc());
        } else {
            tv_detail_service_introduce.setText("无");
        }

        //相册
        mediasBeanList = serviceBean.getMedias();

        // The album block is hidden when the service has no media. Otherwise initPicRecyclerView
        // copies mediasBeanList into the adapter's type.
        if (mediasBeanList != null && mediasBeanList.size() > 0) {
            initPicRecyclerView();
        } else {
            layout_service_photo.setVisibility(View.GONE);
        }

        //综合评分

        if (serviceBean.getAvgRatingScore() != 0 && comprehensiveScoreList != null && comprehensiveScoreList.size() > 0) {
            // The average score is in tenths of a ten-point scale. For 86: 86/10/2 = 4.3 stars on
            // the bar, and the label reads 8.6. The label is set after setRating so that it
            // replaces any text the bar's change listener writes.
            ratingBar1.setRating(Float.parseFloat(String.format("%.1f", (double) serviceBean.getAvgRatingScore() / 10 / 2)));
            tvRating1.setText(String.format("%.1f", (double) serviceBean.getAvgRatingScore() / 10) + "分");

            // Shown only when the average is non-zero and the stats list has entries. Either
            // condition failing hides the whole score block.
            initComprehensiveScoreRecyclerView();
        } else {
            layout_comprehensive_score.setVisibility(View.GONE);
        }


    }


    /**
     * 用户所有时间弹出窗
     *
     * @param periodListBeans
     */
    private void showServiceTimePopupWindow(List<ServiceDetailData.DataBean.ServiceBean.PeriodListBean> periodListBeans) {
        // Builds a full-screen popup listing every service period, anchored at the centre of the
        // root layout. The close image inside the popup is the dismiss control it wires up.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_service_time, null);


        ImageView image_close = (ImageView) contentView.findViewById(R.id.image_close);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ServiceTimeAdapter serviceTimeAdapter = new ServiceTimeAdapter(context, periodListBeans);
        recyclerView.setAdapter(serviceTimeAdapter);

        final PopupWindowView popupWindowView = new PopupWindowView(context, contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT, false);

        popupWindowView.showAtLocation(activity_service_details_layout, Gravity.CENTER,
                0, 0);
        popupWindowView.setAnimationStyle(R.style.popWindow_animation);// 设置动画
        popupWindowView.setOutsideTouchable(true);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowView.dismiss();

            }
        });


    }


    /**
     * Keeps tvRating1 in step with the bar on the ten-point scale. Because the bar is an
     * indicator, only changes made in code reach this listener.
     */
    public void setRatingBarListener() {
        ratingBar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {

                // Stars are doubled to get points: 4.5 stars become 9.0, score becomes 9, and the
                // label reads "9.0" plus the points suffix.
                float mRating = (rating * 2);
                score = (int) mRating;
                tvRating1.setText(mRating + "分");
            }
        });

    }


    /**
     * 需求详情设置用户数据
     */
    private void setDemandDetailUserTextView() {
        // demandUserId must be set before the self checks in onViewClicked and the follow methods.
        // Until this runs they compare against "0".
        demandUserId = demandUserBean.getId();
        //发布人头像
        ImageUtils.getInatances().loadCircle(context, "https://static-files.example/" + demandUserBean.getAvatarUrl(), circleImageViewIvAvatar);

        // Same profile navigation as the service avatar, but driven by demandUserBean. isSelf is
        // added only when logged in.
        circleImageViewIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isError) {

                    String imei = "";
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    if (Utils.isLogin(context)) {// 判断本地是否存有用户信息
                        if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(demandUserBean.getId())) {
                            intent.putExtra("isSelf", true); //isSelf 是否是自己
                        } else {
                            intent.putExtra("isSelf", false); //isSelf 是否是自己
                        }

                    } else {
                        // A logged-out viewer without phone-state permission still gets the profile
                        // page from this tap, as on the service-side avatar.
                        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                            imei = tm.getDeviceId();
                            if (TextUtils.isEmpty(imei)) {
                                imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                            }
                        }
                    }
                    intent.putExtra("uId", demandUserBean.getId());//传入当前用户id
                    intent.putExtra("skinId", String.valueOf(demandUserBean.getSkinId()));
                    context.startActivity(intent);
                }

            }
        });

        tvUserName.setText(demandUserBean.getNickname());//昵称

        // Same icon rule as the service side: business users (userType 2) get the business icon,
        // and other users get an icon by sex 1 or 2, or none.
        if (demandUserBean.getUserType() == 2) {      //2：企业用户
            tvUserGender.setVisibility(View.VISIBLE);
            tvUserGender.setImageResource(R.mipmap.ent_icon);
        } else {
            switch (demandUserBean.getSex()) {   //0 未知 1，男2，女
                case 1:
                    tvUserGender.setVisibility(View.VISIBLE);
                    tvUserGender.setImageResource(R.drawable.icon_man_2x);
                    break;
                case 2:
                    tvUserGender.setVisibility(View.VISIBLE);
                    tvUserGender.setImageResource(R.drawable.icon_women_2x);
                    break;
                default:
                    tvUserGender.setVisibility(View.GONE);
                    break;
            }
        }

        // Tenths again: a stored 425 is shown as 42.5.
        tv_user_liuxingzhi.setText("流星值:" + (float) demandUserBean.getMeteorScore() / 10 + " 分");

        // Exact "0" string tests, as on the service side. The bill count here comes from the
        // demand bean.
        if ("0".equals(demandUserBean.getBondAmount()) && "0".equals(demandBean.getBillCount())) {
            view_security_count.setVisibility(View.GONE);
        } else {
            view_security_count.setVisibility(View.VISIBLE);
            if (!"0".equals(demandUserBean.getBondAmount())) {
                tv_security.setText("已向平台缴纳" + FenAndYuan.fenToYuan(demandUserBean.getBondAmount()) + "元保障金");//保障金
            } else {
                imageView_bao.setVisibility(View.GONE);
                tv_security.setVisibility(View.GONE);
            }
            if (!"0".equals(demandBean.getBillCount())) {
                tv_detail_service_count.setText("服务 " + demandBean.getBillCount() + " 单");//交易笔数
            } else {
                tv_detail_service_count.setVisibility(View.GONE);
            }
        }


        //        是否工商认证 0.未认证 1.已认证

        //        是否实名认证 0.未认证 1.已认证

        //        是否微信认证 0.未认证 1.已认证

        //        是否手机认证 0.未认证 1.已认证
        //
        //        是否qq认证 0.未认证 1.已认证
        //
        //        是否新浪认证 0.未认证 1.已认证

        //认证
        int isBusinessAuth = demandUserBean.getIsBusinessAuth();
        int isPhoneAuth = demandUserBean.getIsPhoneAuth();
        int isQqAuth = demandUserBean.getIsQqAuth();
        int isRealnameAuth = demandUserBean.getIsRealnameAuth();
        int isSinaAuth = demandUserBean.getIsSinaAuth();
        int isWechatAuth = demandUserBean.getIsWechatAuth();

        // Same badge rule as the service side: hide the row when every flag is 0, otherwise show
        // each badge whose flag is 1.
        if (isBusinessAuth == 0 && isPhoneAuth == 0 && isQqAuth == 0 && isRealnameAuth == 0 && isSinaAuth == 0 && isWechatAuth == 0) {
            layout_certification.setVisibility(View.GONE);
        } else {
            if (isBusinessAuth == 1) {
                imgIsBusinessAuth.setVisibility(View.VISIBLE);
            }
            if (isPhoneAuth == 1) {
                imgIsPhoneAuth.setVisibility(View.VISIBLE);
            }
            if (isQqAuth == 1) {
                imgIsQqAuth.setVisibility(View.VISIBLE);
            }
            if (isRealnameAuth == 1) {
                imgIsRealnameAuth.setVisibility(View.VISIBLE);
            }
            if (isSinaAuth == 1) {
                imgIsSinaAuth.setVisibility(View.VISIBLE);
            }
            if (isWechatAuth == 1) {
                imgIsWechatAuth.setVisibility(View.VISIBLE);
            }

        }

        //判断需求是否点赞过   1已赞过，0未赞过
        if (demandBean.getIsLike() == 1) {  //已点赞
            // isThumUp and isAttention are set here for demand mode, before the availability
            // check, so the toggles work even for unavailable demands.
            imageviewClickZan.setImageResource(R.mipmap.icon_zan_selected2x);
            isThumUp = true;
        } else {
            imageviewClickZan.setImageResource(R.mipmap.icon_zan_normal_2x);
            isThumUp = false;
        }
        //判断这个需求是否是自己关注过的需求
        if (demandBean.getIsFollow() == 1) {
            imageviewAttention.setImageResource(R.mipmap.icon_has_attention);
            isAttention = true;
        } else {
            imageviewAttention.setImageResource(R.mipmap.icon_no_attention);
            isAttention = false;
        }


        //距离
        if (!TextUtils.isEmpty(demandBean.getDistance())) {
            // Distance, title and price for demands follow the service rules, except that demands
            // never show the bargain row.
            tv_distance.setText("距离:" + demandBean.getDistance());
        } else {
            tv_distance.setVisibility(View.GONE);
        }

        //标题
        tv_detail_title.setText(demandBean.getTitle());

        //价格
        if (!TextUtils.isEmpty(demandBean.getPrice())) {
            // "0" shows the charity label. The price text set here is later read back from the
            // view and sent along with a grab request.
            if ("0".equals(demandBean.getPrice())) {
                tv_detail_price.setText("公益");
                Utils.setPriceTextViewColor(context, tv_detail_price, true);
            } else {
                tv_detail_price.setText(demandBean.getPriceType().getDesc());
                Utils.setPriceTextViewColor(context, tv_detail_price, false);
            }
        }


    }

    /**
     * 需求详情设置具体数据
     */
    private void setDemandDetailDataTextView() {


        //服务类别
        tv_detail_service_category.setText(demandBean.getCategoryParent().getName());

        //发布时间
        tv_detail_release_time.setText(demandBean.getCreateTime());


        //服务时间
        layout_detail_service_time.setVisibility(View.GONE);

        //需服务限制
        layout_detail_service_limit.setVisibility(View.GONE);

        //有效时间
        layout_detail_demand_validity_period.setVisibility(View.VISIBLE);
        // Fills the demand body and is called only for available demands. The service-time and
        // restriction rows are hidden, and the validity and requirement rows shown, because
        // demands use those fields instead. Adding "" converts the expiry value to a String for
        // setText.
        tv_detail_demand_validity_period.setText(demandBean.getExpireTimeStr() + "");

        //需求对人的要求
        layout_detail_demand_askfor.setVisibility(View.VISIBLE);
        // Empty or null requirements show "none".
        if (!TextUtils.isEmpty(demandBean.getRestrictions())) {
            tv_detail_demand_askfor.setText(demandBean.getRestrictions());
        } else {
            tv_detail_demand_askfor.setText("无");
        }

        //服务范围
        if (!TextUtils.isEmpty(demandBean.getArea())) {
            // Both branches relabel the area row to the place label. Only the value differs,
            // falling back to the "no fixed place" text.
            tv_area.setText("服务地点");
            tv_service_Area.setText(demandBean.getArea());
        } else {
            tv_area.setText("服务地点");
            tv_service_Area.setText("不限具体服务地点");
        }

        //需求介绍
        if (!TextUtils.isEmpty(demandBean.getDesc())) {
            tv_detail_service_introduce.setText(demandBean.getDesc());
        } else {
            tv_detail_service_introduce.setText("无");
        }


        //服务方式
        if (demandBean.getModTypes() != null && demandBean.getModTypes().size() > 0) {
            String modTypes = "";
            for (int i = 0; i < demandBean.getModTypes().size(); i++) {
                modTypes = modTypes + demandBean.getModTypes().get(i).getName() + "  ";
            }
            tv_detail_service_mode.setText(modTypes);
        } else {
            tv_detail_service_mode.setText("无");
        }

        //相册
        tv_photoAlbum.setText("需求相册");
        // Stores demand media in its own list. initPicRecyclerView picks the list by mode, so the
        // field for the other mode is left alone.
        demandMediasBeanList = demandBean.getMedias();
        if (demandMediasBeanList != null && demandMediasBeanList.size() > 0) {
            initPicRecyclerView();
        } else {
            layout_service_photo.setVisibility(View.GONE);
        }


        //综合评分
        if (demandBean.getAvgRatingScore() != 0 && demandRatingStatsBeanList != null && demandRatingStatsBeanList.size() > 0) {
            // Same scaling as for services: an average of 72 gives 3.6 stars and a label of 7.2.
            ratingBar1.setRating(Float.parseFloat(String.format("%.1f", (double) demandBean.getAvgRatingScore() / 10 / 2)));
            tvRating1.setText(String.format("%.1f", (double) demandBean.getAvgRatingScore() / 10) + "分");
            initComprehensiveScoreRecyclerView();
        } else {
            layout_comprehensive_score.setVisibility(View.GONE);
        }

    }


    /**
     * 初始化相册列表
     */
    private void initPicRecyclerView() {

        // Copies type and URL from the mode's media beans into SearchServiceData media beans,
        // because SellServicePicAdapter and picClick work with that type. The order is kept, so
        // adapter positions match the source list.
        List<SearchServiceData.ItemsBean.MediasBean> mediasBeanListAdapter = new ArrayList<>();
        if ("service".equals(activityType)) { //服务详情页
            for (int i = 0; i < mediasBeanList.size(); i++) {
                SearchServiceData.ItemsBean.MediasBean mediasBean = new SearchServiceData.ItemsBean.MediasBean();
                mediasBean.setType(mediasBeanList.get(i).getType());
                mediasBean.setUrl(mediasBeanList.get(i).getUrl());
                mediasBeanListAdapter.add(mediasBean);
            }
        } else {
            for (int i = 0; i < demandMediasBeanList.size(); i++) {
                SearchServiceData.ItemsBean.MediasBean mediasBean = new SearchServiceData.ItemsBean.MediasBean();
                mediasBean.setType(demandMediasBeanList.get(i).getType());
                mediasBean.setUrl(demandMediasBeanList.get(i).getUrl());
                mediasBeanListAdapter.add(mediasBean);
            }
        }

        // Horizontal strip with nested scrolling off, so the strip does not take part in the
        // page's nested scrolling.
        service_photo_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        sellServicePicAdapter = new SellServicePicAdapter(context, mediasBeanListAdapter);
        service_photo_recyclerView.setNestedScrollingEnabled(false);
        service_photo_recyclerView.setAdapter(sellServicePicAdapter);
        // Clicks come back to picClick in this class with the adapter's list.
        sellServicePicAdapter.setPicClickLictener(this);
    }


    /**
     * 初始化综合评分列表
     */
    private void initComprehensiveScoreRecyclerView() {


        // Only the exact "demand" type converts the demand stats into the service stats type and
        // appends them. Any other non-service type leaves the list unchanged. Each call appends
        // again, and the data method calls this once per detail reply.
        if ("demand".equals(activityType)) { //需求详情页
            for (int i = 0; i < demandRatingStatsBeanList.size(); i++) {
                ServiceDetailData.DataBean.ServiceBean.RatingStatsBean ratingStatsBean = new ServiceDetailData.DataBean.ServiceBean.RatingStatsBean();
                ratingStatsBean.setName(demandRatingStatsBeanList.get(i).getName());
                ratingStatsBean.setCount(demandRatingStatsBeanList.get(i).getCount());
                comprehensiveScoreList.add(ratingStatsBean);
            }
        }

        // Three-column grid of stat names and counts.
        comprehensiveScoreAdapter = new ComprehensiveScoreAdapter(context, comprehensiveScoreList);
        comprehensive_score_recyclerView.setNestedScrollingEnabled(false);
        comprehensive_score_recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        comprehensive_score_recyclerView.setAdapter(comprehensiveScoreAdapter);
    }

    /**
     * 初始化服务评论列表
     */
    private void initAppraiseRecyclerView() {
        // Called only when the rating reply has at least one item. The label shows the reply's
        // total count, which can exceed the up-to-50 rows in the list.
        if ("service".equals(activityType)) { //服务详情页
            tv_appraise_count.setText("评论(" + ratingDataBean.getTotalCount() + ")");
            appraise_recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Each call adds another divider decoration to the same RecyclerView. It is called
            // once per rating reply.
            appraise_recyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
            appraiseAdapter = new AppraiseAdapter(context, ratingItemsBeanList);
            appraise_recyclerView.setNestedScrollingEnabled(false);
            appraise_recyclerView.setAdapter(appraiseAdapter);
        } else {//需求详情页
            tv_appraise_count.setText("评论(" + demandRatingDataBean.getTotalCount() + ")");
            appraise_recyclerView.setLayoutManager(new LinearLayoutManager(context));
            appraise_recyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
            demandAppraiseAdapter = new DemandAppraiseAdapter(context, demandRatingItemsBeanList);
            appraise_recyclerView.setNestedScrollingEnabled(false);
            appraise_recyclerView.setAdapter(demandAppraiseAdapter);
        }

    }


    /**
     * Single handler for the eight bound click targets. Apart from back and bargain, each one
     * first returns if a request has failed (isError), then sends logged-out users to
     * LoginActivity before doing its work.
     */
    @OnClick({R.id.common_back_img, R.id.layout_detail_ask_price, R.id.layout_consulting, R.id.imageview_click_zan, R.id.imageview_attention, R.id.img_buy_service, R.id.common_right_imageView, R.id.common_right_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Posts a refresh string for the list screen of the current mode, then closes.
            // onBackPressed posts the same strings.
            case R.id.common_back_img:
                if ("service".equals(activityType)) {
                    EventBus.getDefault().post("refreshSellService");
                } else {
                    EventBus.getDefault().post("refreshBuyService");
                }
                finish();
                break;

            // Bargain is not gated by isError. It needs login and a complete profile, then passes
            // the owner and service fields to RequestPriceActivity.
            case R.id.layout_detail_ask_price://去讲价

                if (!Utils.isLogin(context)) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);

                } else {
                    // An incomplete profile goes to the completion screen instead of bargaining.
                    boolean aBoolean = UserInfoUtils.isUserInfoPerfect(context);
                    if (!aBoolean) { //用户信息不完善，跳到完善信息页面
                        UserInfoUtils.SkipToPerfectInformation(context);

                    } else {
                        InittalkingdataUtil.onclickEvent("服务详情页", "去砍价");
                        Intent intent = new Intent(this, RequestPriceActivity.class);
                        intent.putExtra("serviceId", serviceId);
                        intent.putExtra("businessUserId", businessUserId);
                        intent.putExtra("easemobUsername", userBean.getEasemobUsername());
                        intent.putExtra("headUrl", userBean.getAvatarUrl());
                        intent.putExtra("nickName", userBean.getNickname());
                        intent.putExtra("userGender", userBean.getUserType());
                        intent.putExtra("sex", userBean.getSex());
                        intent.putExtra("liuxingzhi", "流星值：" + (float) userBean.getMeteorScore() / 10 + " 分");
                        intent.putExtra("serviceTitle", serviceBean.getTitle());
                        // Parsed again here. This row is visible only after a successful parse in
                        // setServiceDetailUserTextView, so the price is numeric by the time it can
                        // be tapped.
                        intent.putExtra("servicePrice", Integer.parseInt(serviceBean.getPrice()));
                        intent.putExtra("servicePriceUnit", serviceBean.getPriceType().getName());
                        startActivity(intent);
                    }
                }


                break;
            // Opens a chat with the item's owner, using the owner's chat username, nickname and
            // avatar. The viewer cannot chat with themselves.
            case R.id.layout_consulting: //咨询
                if (!isError) {

                    if (!Utils.isLogin(context)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);

                    } else {
                        if ("service".equals(activityType)) { //服务详情页
                            InittalkingdataUtil.onclickEvent("服务详情页", "咨询");
                            // The self check runs before building the chat intent, so no chat
                            // screen opens for your own item.
                            if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(businessUserId)) { //是自己
                                Toast.makeText(context, "不能同自己打招呼", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intentChat = new Intent(context, ChatActivity.class);

                                // 需要聊天的Id和名字
                                intentChat.putExtra("userId", userBean.getEasemobUsername());
                                // The chat screen receives the username under "userId", while the
                                // owner's app user id is not passed.
                                intentChat.putExtra("nickName", userBean.getNickname());
                                intentChat.putExtra("avatar", userBean.getAvatarUrl());
                                startActivity(intentChat);
                            }
                        } else {
                            InittalkingdataUtil.onclickEvent("需求详情页", "咨询");
                            if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(demandUserId)) { //是自己
                                Toast.makeText(context, "不可跟自己聊天呦", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intentChat = new Intent(context, ChatActivity.class);

                                // 需要聊天的Id和名字
                                intentChat.putExtra("userId", demandUserBean.getEasemobUsername());
                                intentChat.putExtra("nickName", demandUserBean.getNickname());
                                intentChat.putExtra("avatar", demandUserBean.getAvatarUrl());
                                startActivity(intentChat);
                            }
                        }
                    }
                }
                break;
            // Toggles the like by local state. The icon changes only after the server confirms, so
            // quick repeated taps may send the same request twice while isThumUp is still
            // unchanged.
            case R.id.imageview_click_zan://点赞
                if (!isError) {
                    if (!Utils.isLogin(context)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);

                    } else {
                        if (!isThumUp) {  //未点赞
                            requestLinkThumUp();
                        } else {  //已经点赞
                            requestCancelThumbUp();
                        }

                    }
                }
                break;
            // Follow toggle. The popup from the "more" button calls the same two methods.
            case R.id.imageview_attention: //关注
                if (!isError) {
                    if (!Utils.isLogin(context)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);

                    } else {
                        if (!isAttention) {  //未收藏
                            requestServiceThumbUps();
                        } else {  //已经收藏
                            requestCancleAttention();
                        }

                    }
                }
                break;
            // Needs login and a complete profile. Service mode then builds an order confirmation,
            // and demand mode asks the presenter about the appointment. Both refuse unavailable
            // items and the viewer's own items.
            case R.id.img_buy_service://买服务

                if (!isError) {
                    if (!Utils.isLogin(context)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);

                    } else {
                        boolean aBoolean = UserInfoUtils.isUserInfoPerfect(context);
                        if (!aBoolean) { //用户信息不完善，跳到完善信息页面
                            UserInfoUtils.SkipToPerfectInformation(context);

                        } else {
                            if ("service".equals(activityType)) { //服务详情页，去购买
                                InittalkingdataUtil.onclickEvent("服务详情页", "买服务");
                                // isTakenDown is set only by the detail reply, so before that
                                // reply arrives it is still false and does not block here.
                                if (isTakenDown) {//商品已下架
                                    Toast.makeText(context, "该商品已下架，无法购买呦!", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The self check compares with businessUserId, which is "0"
                                    // until the detail reply sets it.
                                    if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(businessUserId)) { //是自己
                                        Toast.makeText(context, "不能购买自己的服务呦!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The order screen receives a one-element list of
                                        // OrderConfirmationBean, with service, owner and time
                                        // data, plus businessType as its own extra.
                                        Intent intent = new Intent(context, OrderConfirmationActivity.class);
                                        List<OrderConfirmationBean> confirmationBeanList = new ArrayList<>();
                                        OrderConfirmationBean orderConfirmationBean = new OrderConfirmationBean();
                                        //订单确认页面服务数据
                                        orderConfirmationBean.setServiceId(serviceBean.getId());
                                        orderConfirmationBean.setTitle(serviceBean.getTitle());
                                        orderConfirmationBean.setDesc(serviceBean.getDesc());
                                        //订单确认页面左侧服务提供者数据
                                        orderConfirmationBean.setServiceUserId(userBean.getId());
                                        orderConfirmationBean.setAvatarUrl(userBean.getAvatarUrl());
                                        orderConfirmationBean.setAge(userBean.getAge());
                                        orderConfirmationBean.setNickName(userBean.getNickname());
                                        orderConfirmationBean.setSex(userBean.getSex());
                                        orderConfirmationBean.setMeteorScore(userBean.getMeteorScore());

                                        intent.putExtra("businessType", businessType);

                                        // Concrete periods are passed as a list. Otherwise the
                                        // text already shown in the service-time view is passed,
                                        // which is the joined period types or "none".
                                        if (periodListBeanList != null && periodListBeanList.size() > 0) {
                                            orderConfirmationBean.setPeriodListBeanList(periodListBeanList);
                                        } else {
                                            orderConfirmationBean.setServiceTime(tv_detail_service_time.getText().toString());
                                        }

                                        confirmationBeanList.add(orderConfirmationBean);
                                        // Cast to Serializable so the list fits the Serializable
                                        // overload of putExtra.
                                        intent.putExtra("confirmationBeanList", (Serializable) confirmationBeanList);

                                        context.startActivity(intent);
                                    }

                                }
                            } else {  //需求详情页，去抢单或者预约
                                // The grab path sends demand and owner data to
                                // presenter.requestAppointmentStatus. Its reply is tagged
                                // "requestAppointmentStatus" and handed back to the presenter in
                                // onRequestSucess.
                                InittalkingdataUtil.onclickEvent("需求详情页", "去抢单");
                                if (isTakenDown) {//商品已下架
                                    Toast.makeText(context, "该商品已下架，无法预约呦!", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(demandUserId)) {//是自己
                                        Toast.makeText(context, "不能预约自己的需求呦!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        String avatarUrl = demandUserBean.getAvatarUrl();
                                        String nickname = demandUserBean.getNickname();
                                        String title = demandBean.getTitle();
                                        // The price sent is the displayed text, such as the
                                        // charity label or the price type description, not the raw
                                        // price field.
                                        String price = tv_detail_price.getText().toString();

                                        presenter.requestAppointmentStatus(context, demandId, demandUserId, avatarUrl, nickname,
                                                title, price);
                                    }

                                }
                            }


                        }
                    }
                }

                break;
            // Opens a share dialog with the mode, the id and the category name of the current
            // item, plus the owner's avatar URL. It reads the beans, so it needs a loaded detail.
            case R.id.common_right_imageView://分享
                if (!isError) {
                    if (!Utils.isLogin(context)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);

                    } else {


                        if ("service".equals(activityType)) { //服务详情页
                            InittalkingdataUtil.onclickEvent("服务详情页", "分享");
                            shareServiceDialog = new ShareDialog(this, activityType, serviceId, serviceBean.getCategoryParent().getName(), serviceBean.getCategoryParent().getName(), userBean.getAvatarUrl());
                            shareServiceDialog.show();
                        } else {
                            InittalkingdataUtil.onclickEvent("需求详情页", "分享");
                            shareDemandDialog = new ShareDialog(this, activityType, demandId, demandBean.getCategoryParent().getName(), demandBean.getCategoryParent().getName(), demandUserBean.getAvatarUrl());
                            shareDemandDialog.show();
                        }


                    }
                }

                break;
            // Opens the bottom menu. In service mode it has report and follow or unfollow, with
            // labels chosen by isAttention. In demand mode it has report only.
            case R.id.common_right_textView://更多

                if (!isError) {
                    if (!Utils.isLogin(context)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);

                    } else {

                        if ("service".equals(activityType)) { //服务详情页
                            InittalkingdataUtil.onclickEvent("服务详情页", "举报");
                            // The labels are chosen when the menu opens, and the handler below
                            // reads isAttention again when tapped. Both reflect the follow state
                            // at the time of use.
                            if (!isAttention) {
                                dataList = context.getResources().getStringArray(R.array.serviceTag1);
                            } else {
                                dataList = context.getResources().getStringArray(R.array.serviceTag2);
                            }

                            bottomTabPopWindow = new BottomTabPopWindow(context, dataList, new RecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int postion) {
                                    bottomTabPopWindow.dismiss();
                                    // Position 0 reports and position 1 toggles follow. Any other
                                    // position does nothing after the menu is dismissed.
                                    if (postion == 0) {
                                        if (!isTipOff) {
                                            Intent intent = new Intent(context, TipOffActivity.class);
                                            intent.putExtra("businessId", serviceId);
                                            intent.putExtra("businessType", businessType);
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(context, "该服务已举报过!", Toast.LENGTH_SHORT).show();
                                        }

                                    } else if (postion == 1) {
                                        if (!isAttention) {  //未收藏
                                            requestServiceThumbUps();
                                        } else {  //已经收藏
                                            requestCancleAttention();
                                        }
                                    }
                                }
                            });

                            bottomTabPopWindow.showAtLocation(view,
                                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            InittalkingdataUtil.onclickEvent("需求详情页", "举报");
                            // The demand menu reacts only to position 0, the report item. Other
                            // positions just dismiss the menu.
                            dataList = context.getResources().getStringArray(R.array.demandTag);
                            bottomTabPopWindow = new BottomTabPopWindow(context, dataList, new RecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int postion) {
                                    bottomTabPopWindow.dismiss();
                                    if (postion == 0) {
                                        if (!isTipOff) {
                                            Intent intent = new Intent(context, TipOffActivity.class);
                                            intent.putExtra("businessId", demandId);
                                            intent.putExtra("businessType", businessType);
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(context, "该需求已举报过!", Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                }
                            });

                            bottomTabPopWindow.showAtLocation(view,
                                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


                        }

                    }
                }

                break;
            default:
                break;
        }
    }


    /**
     * Central reply handler. It parses the response as JSON, matches the tag given to the request,
     * and treats code 1 as success. Otherwise it shows the server's msg in a toast. Any exception
     * while parsing or filling views is caught and only logged.
     */
    @Override
    public void onRequestSucess(String response, String interfaceType) {


        // The dismiss comes first, so the spinner closes even if parsing fails below.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }


        LogUtils.e("aaaa", "onRequestSucess===" + response);


        // Parse errors, a missing msg key (getString throws, unlike optString) and exceptions from
        // the view-filling methods all end in the catch, leaving the page partly filled.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (TextUtils.equals(interfaceType, "detailData")) { //服务详情数据
                int code = jsonObject.optInt("code");
                // Only code 1 is success, and a missing code reads as 0 through optInt.
                if (code == 1) {
                    ServiceDetailData.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), ServiceDetailData.DataBean.class);
                    userBean = dataBean.getUser(); //用户信息
                    serviceBean = dataBean.getService(); //服务信息
                    // The stats list is read before the null check, so
                    // initComprehensiveScoreRecyclerView, called inside the data method, already
                    // sees the reply's list. With no service bean the old list is kept.
                    comprehensiveScoreList = serviceBean != null ? serviceBean.getRatingStats() : comprehensiveScoreList;  //综合评分列表
                    // A reply missing the user or the service is treated as taken down: a popup is
                    // shown and no view is filled, so the beans stay null for the click handlers.
                    if (userBean == null || serviceBean == null) {//商品已下架
                        AbnormalityPopWindow abnormalityPopWindow = new AbnormalityPopWindow(context, "该商品已下架!");
                        abnormalityPopWindow.showAtLocation(commonTitleText, Gravity.CENTER, 0, 0);
                    } else {
                        setServiceDetailUserTextView();//服务详情设置用户数据
                        // The user part is filled in both cases, but the body only for available
                        // items. An unavailable item hides the body, shows the taken-down block,
                        // swaps in the invalid buy image and sets isTakenDown.
                        if (serviceBean.getIsAvailable() == 1) {
                            setServiceDetailDataTextView();//服务详情设置具体数据
                            //判断服务是否下架
                            imgBuyService.setImageResource(R.mipmap.icon_btn_buy_service_2x);
                            isTakenDown = false;
                        } else {
                            layout_have_data.setVisibility(View.GONE); //服务详情
                            layout_xiajia.setVisibility(View.VISIBLE);//服务不可购买
                            imgBuyService.setImageResource(R.mipmap.icon_buy_invalid_2x);
                            isTakenDown = true;
                        }
                    }

                } else {
                    Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } else if ("demandDetailData".equals(interfaceType)) {  //需求详情数据
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    DemandDetailbean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), DemandDetailbean.DataBean.class);
                    demandBean = dataBean.getDemand(); //需求信息
                    demandUserBean = dataBean.getUser();  //用户信息
                    // Same order as the service branch: stats first, then the null check, then the
                    // user part, then the body only when available.
                    demandRatingStatsBeanList = demandBean != null ? demandBean.getRatingStats() : demandRatingStatsBeanList;  //综合评分列表
                    if (demandBean == null || demandUserBean == null) {//商品已下架
                        AbnormalityPopWindow abnormalityPopWindow = new AbnormalityPopWindow(context, "该商品已下架!");
                        abnormalityPopWindow.showAtLocation(commonTitleText, Gravity.CENTER, 0, 0);
                    } else {
                        setDemandDetailUserTextView();//需求详情设置用户数据

                        if (demandBean.getIsAvailable() == 1) {
                            setDemandDetailDataTextView();//需求详情设置具体数据
                            //判断需求是否已预约

                            if (checkedStatus == 0) { //已预约
                                // checkedStatus 0 shows the waiting image and disables the button,
                                // so taps never reach the grab path. isTakenDown stays as it was.
                                imgBuyService.setImageResource(R.drawable.img_waite_confirmate);
                                imgBuyService.setEnabled(false);

                                //灰色
                                ColorMatrix matrix = new ColorMatrix();
                                // A saturation of 0 turns the button image grey, showing it as
                                // disabled.
                                matrix.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                imgBuyService.setColorFilter(filter);

                            } else if (checkedStatus == 1) {
                                imgBuyService.setImageResource(R.drawable.img_has_confirmate);
                                imgBuyService.setEnabled(false);
                                //灰色
                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                imgBuyService.setColorFilter(filter);

                            } else { //未预约
                                // Any status other than 0 or 1 shows the grab image and leaves the
                                // button enabled.
                                imgBuyService.setImageResource(R.mipmap.icon_qiangdan_2x);
                                isTakenDown = false;

                            }


                        } else {
                            layout_have_data.setVisibility(View.GONE); //服务详情
                            layout_xiajia.setVisibility(View.VISIBLE);//服务不可购买
                            imgBuyService.setImageResource(R.mipmap.icon_qiangdan_gray);
                            isTakenDown = true;
                        }
                    }


                } else {
                    Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } else if (TextUtils.equals(interfaceType, "serviceDetailRating")) { //服务评价列表
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    // Stores the whole rating page, since the count label reads getTotalCount from
                    // it. An empty or null item list hides the comment section.
                    ratingDataBean = JSON.parseObject(jsonObject.optString("data"), ServiceDetailRatingData.DataBean.class);
                    ratingItemsBeanList = ratingDataBean.getItems();
                    if (ratingItemsBeanList != null && ratingItemsBeanList.size() > 0) {
                        initAppraiseRecyclerView();//初始化服务评论列表
                    } else {
                        layout_appraise.setVisibility(View.GONE);
                    }

                } else {
                    String message = jsonObject.optString("msg");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            } else if ("requestDemandRatingsNetwork".equals(interfaceType)) { //需求评价列表

                int code = jsonObject.optInt("code");
                if (code == 1) {
                    // Demand counterpart of the service rating branch. initAppraiseRecyclerView
                    // picks the demand adapter by mode.
                    demandRatingDataBean = JSON.parseObject(jsonObject.optString("data"), DemandDetailRatingData.DataBean.class);


                    demandRatingItemsBeanList = demandRatingDataBean.getItems();
                    if (demandRatingItemsBeanList != null && demandRatingItemsBeanList.size() > 0) {
                        initAppraiseRecyclerView();//初始化需求评论列表
                    } else {
                        layout_appraise.setVisibility(View.GONE);
                    }

                } else {
                    String message = jsonObject.optString("msg");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }


            } else if (TextUtils.equals(interfaceType, "requestLinkThumUp")) { //服务和需求点赞

                // The like and follow branches change the icon and flag only on code 1. On any
                // other code the toast shows the server message and the flag keeps its earlier
                // value, so the next tap repeats the same action.
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    imageviewClickZan.setImageResource(R.mipmap.icon_zan_selected2x);
                    Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                    isThumUp = true;
                } else {
                    String message = jsonObject.optString("msg");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            } else if (TextUtils.equals(interfaceType, "requestCancelThumbUp")) {//服务和需求取消点赞

                int code = jsonObject.optInt("code");
                if (code == 1) {
                    imageviewClickZan.setImageResource(R.mipmap.icon_zan_normal_2x);
                    Toast.makeText(context, "取消点赞", Toast.LENGTH_SHORT).show();
                    isThumUp = false;
                } else {
                    String message = jsonObject.optString("msg");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                }


            } else if (TextUtils.equals(interfaceType, "requestServiceThumbUps")) {//服务和需求收藏

                // The follow reply handles both modes, because follow and unfollow use one tag
                // each for services and demands.
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    imageviewAttention.setImageResource(R.mipmap.icon_has_attention);
                    Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                    isAttention = true;
                } else {
                    String message = jsonObject.optString("msg");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            } else if (TextUtils.equals(interfaceType, "requestCancleAttention")) {//服务和需求取消收藏
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    imageviewAttention.setImageResource(R.mipmap.icon_no_attention);
                    Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                    isAttention = false;
                } else {
                    String message = jsonObject.optString("msg");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            } else if ("requestAppointmentStatus".equals(interfaceType)) {  //需求预约状态

                // The appointment reply is not handled here. Its code and msg go back to the
                // presenter, which started the request.
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                presenter.requestAppointmentResult(code, msg);


            } else if ("requestVisitorAddNetwork".equals(interfaceType)) {  //服务浏览

            }

        } catch (Exception e) {
            // Exceptions are logged as JSON and not shown to the user.
            LogUtils.e("Exception", JSON.toJSONString(e));
        }

    }

    /**
     * Called for a failed request of any tag. It closes the spinner and sets isError, which stays
     * true and blocks most click handlers.
     */
    @Override
    public void onError(String type) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        isError = true;

    }

    /**
     * Closes the spinner after a request finishes. This also covers an outcome that neither
     * onRequestSucess nor onError dismissed.
     */
    @Override
    public void onOver() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    /**
     * Undoes the registration made in initData and removes any pending login task, so neither can
     * reach this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(mRunnable);

    }


    /**
     * Handles album taps with the adapter's list. Media of type 2 opens the video screen, passing
     * the URL as its id. Any other type opens the image viewer with every item's URL and the
     * tapped position, videos included, so the position matches the list.
     */
    @Override
    public void picClick(int position, List<SearchServiceData.ItemsBean.MediasBean> mediasBeanList) {

        if (mediasBeanList != null && mediasBeanList.size() > 0) {
            // position comes from the adapter, so it lies within the list when the list is
            // non-empty.
            if (mediasBeanList.get(position).getType() == 2) {  //视频
                InittalkingdataUtil.onclickEvent("服务详情页", "查看视频");
                Intent intent = new Intent(context, JieCaoVideoActivity.class);
                intent.putExtra("videoId", mediasBeanList.get(position).getUrl());
                context.startActivity(intent);
            } else {  //图片
                InittalkingdataUtil.onclickEvent("服务详情页", "查看大图");
                // For example, tapping item 2 of [image A, video B, image C] passes [A, B, C] with
                // position 2, and the viewer opens at C.
                ArrayList<String> imageUrllist = new ArrayList<>();
                for (int i = 0; i < mediasBeanList.size(); i++) {
                    imageUrllist.add(mediasBeanList.get(i).getUrl());
                }
                Intent intent = new Intent(context, WatchImageActivity.class);
                intent.putStringArrayListExtra("imageUrllist", imageUrllist);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        }


    }

    /**
     * super finishes the activity first, then the refresh string for the current mode's list
     * screen is posted. This matches what the title-bar back button sends.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if ("service".equals(activityType)) {
            EventBus.getDefault().post("refreshSellService");
        } else {
            EventBus.getDefault().post("refreshBuyService");
        }
    }

    /**
     * Forwards every activity result to UMShareAPI, so share flows started from ShareDialog can
     * finish their callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
