/*
 * Lets a buyer propose, or revise, a lower wish price and a quantity for a service and submits it
 * through the presenter. Intent extras supply the seller, the service and, in revise mode, the
 * existing bargain; initData fills the header and then installs text watchers. Edits to the wish
 * price and quantity are debounced by one second on a shared Handler before mRunnable and
 * mRunnableCount parse, validate and recompute the total, and the minus, plus and submit buttons
 * read the same wishPrice and serviceCount fields. The reply comes back to onRequestSucess, tagged
 * by request name, and a success shows a popup that leads to the detail screen.
 */
package com.pribezo.meteordog.sellServiceModule.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.popupWindow.PopupWindowView;
import com.pribezo.meteordog.sellServiceModule.bean.RequestWishPriceBean;
import com.pribezo.meteordog.sellServiceModule.bean.WishPriceParameter;
import com.pribezo.meteordog.sellServiceModule.bean.WishPriceResultBean;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.EdittextFocusUtil;
import com.pribezo.meteordog.utils.FenAndYuan;
import com.pribezo.meteordog.utils.ImageUtils;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.LogUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

/**
 * 说明：申请期望价页面
 */
public class RequestPriceActivity extends BaseActivity<GetNetWorkDataPresenter> implements NetCallBackListener<String> {

    /**
     * Root layout; in this class it is used only as the anchor for the result popup.
     */
    @BindView(R.id.layout_requestPrice)
    LinearLayout layout_requestPrice;

    /**
     * Seller and service data copied from the launching intent; servicePrice is passed through
     * FenAndYuan.fenToYuan at every use here, both for display and for the upper bound on
     * wishPrice.
     */
    private String serviceId = "";
    private String businessUserId = "0";
    private String easemobUsername = "";
    private String headUrl = "";
    private String nickName = "";
    private int userType = 0;
    private int sex = 0;//1:男 2:女
    private String liuxingzhi = "";
    private String serviceTitle = "";
    private int servicePrice = 0;
    private String servicePriceUnit = "";

    @BindView(R.id.common_title_text)
    TextView commonTitleText;//标题
    @BindView(R.id.circleImageView_ivAvatar)
    CircleImageView circleImageViewIvAvatar;//头像
    @BindView(R.id.tv_user_name)
    TextView tvUserName;//姓名
    @BindView(R.id.tv_user_gender)
    ImageView tvUserGender;//性别
    @BindView(R.id.tv_user_liuxingzhi)
    TextView tv_user_liuxingzhi;//流行值

    @BindView(R.id.tv_contact)
    TextView tv_contact;//联系卖家

    @BindView(R.id.tv_detail_title)
    TextView tv_detail_title;//标题

    @BindView(R.id.tv_price)
    TextView tv_price;//服务原价
    @BindView(R.id.editText_wish_price)
    EditText editText_wish_price;//期望价
    @BindView(R.id.tv_wish_price_unit)
    TextView tv_wish_price_unit;//wish价格的单位，元/单位类型
    @BindView(R.id.img_count)
    EditText img_count;//商品数量
    @BindView(R.id.tv_price_total)
    TextView tv_price_total;//期望总价
    @BindView(R.id.edit_message)
    EditText edit_message;//买家留言

    @Override
    public String getTalkingTitle() {
        return "申请期望价页面";
    }

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_request_price_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // getStringExtra returns null for an absent key, so each string field here replaces its
        // default with null when the caller omits it, while the int extras fall back to the given
        // defaults.
        serviceId = argIntent.getStringExtra("serviceId");
        businessUserId = argIntent.getStringExtra("businessUserId");
        easemobUsername = argIntent.getStringExtra("easemobUsername");
        headUrl = argIntent.getStringExtra("headUrl");
        nickName = argIntent.getStringExtra("nickName");
        userType = argIntent.getIntExtra("userGender", 0);
        sex = argIntent.getIntExtra("sex", 0);
        liuxingzhi = argIntent.getStringExtra("liuxingzhi");
        serviceTitle = argIntent.getStringExtra("serviceTitle");
        servicePrice = argIntent.getIntExtra("servicePrice", 0);
        servicePriceUnit = argIntent.getStringExtra("servicePriceUnit");

        // Revise mode is decided only here; the bargain fields are read only in that mode,
        // otherwise wishPrice stays 5 and serviceCount 1.
        isChangeWishPrice = argIntent.getBooleanExtra("isChangeWishPrice", false);
        if (isChangeWishPrice) {
            bargainStatus = argIntent.getIntExtra("bargainStatus", 0);
            bargainsId = argIntent.getStringExtra("bargainsId");
            id = argIntent.getStringExtra("id");
            // The fallbacks 5 and 1 equal the lowest wish price and quantity the validators
            // accept.
            wishPrice = argIntent.getIntExtra("wishPrice", 5);
            serviceCount = argIntent.getIntExtra("serviceCount", 1);
            payMessage = argIntent.getStringExtra("payMessage");
            provideMessage = argIntent.getStringExtra("provideMessage");
        }
    }

    @Override
    protected void initData() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_title_color));
        if (isChangeWishPrice) {
            commonTitleText.setText("修改砍价");
        } else {
            commonTitleText.setText("确认砍价");
        }
        // Header values and the revise-mode prefills are set before the watchers are attached, so
        // those setText calls do not start the debounced checks.
        setBaseIntentTextView();
        addTextChangedListener();
    }

    //申请期望价
    private void requestWishPrice() {
        // The loading dialog is dismissed in this class only by onRequestSucess. The price sent is
        // the wishPrice field, not the edit text, converted with yuanToFen, and the buyer id comes
        // from the cached user info.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        RequestWishPriceBean bean = new RequestWishPriceBean();
        bean.setPayMessage(edit_message.getText().toString());
        bean.setPayPrice(FenAndYuan.yuanToFen(wishPrice));
        bean.setPayUserId(UserInfoCache.getUserInfoCache(context).dataBean.getId());
        bean.setProvideUserId(businessUserId);
        bean.setQuantity(serviceCount);
        bean.setServiceId(serviceId);
        LogUtil.e("bean", "bean==" + JSON.toJSONString(bean));
        // The tag string comes back as interfaceType and selects the branch in onRequestSucess.
        presenter.requestWishPrice(bean, "requestWishPrice");
    }

    //修改期望价
    private void changeWishPrice() {
        // Same flow as requestWishPrice, but it also sends the existing bargain's id, status and
        // the seller's message as received, and passes id as a separate argument to the presenter.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        WishPriceParameter parameter = new WishPriceParameter();
        parameter.setBargainStatus(bargainStatus);
        parameter.setBargainsId(bargainsId);
        parameter.setId(id);
        parameter.setPayMessage(edit_message.getText().toString());
        parameter.setPayPrice(FenAndYuan.yuanToFen(wishPrice));
        parameter.setPayUserId(UserInfoCache.getUserInfoCache(context).dataBean.getId());
        parameter.setProvideMessage(provideMessage);
        parameter.setProvideUserId(businessUserId);
        parameter.setQuantity(serviceCount);
        parameter.setServiceId(serviceId);
        LogUtil.e("parameter", "parameter==" + JSON.toJSONString(parameter));
        presenter.changeWishPrice(id, parameter, "changeWishPrice");
    }

    //头部填充数据
    private void setBaseIntentTextView() {
        //头像
        ImageUtils.getInatances().loadCircle(context, "https://static-assets.example/" + headUrl, circleImageViewIvAvatar);
        tvUserName.setText(nickName);

        // An enterprise account (userType 2) shows the enterprise badge whatever sex is.
        // Otherwise sex 1 and 2 pick an icon, and any other value hides it.
        if (userType == 2) {
            //显示企业标签
            tvUserGender.setVisibility(View.VISIBLE);
            tvUserGender.setImageResource(R.mipmap.ent_icon);
        } else {
            switch (sex) {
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

        tv_user_liuxingzhi.setText(liuxingzhi);
        tv_detail_title.setText(serviceTitle);
        // Both labels use Utils.getPriceType on the same unit extra, so the list price and the
        // wish price show one unit.
        tv_price.setText(FenAndYuan.fenToYuan(servicePrice) + "元/" + Utils.getPriceType(servicePriceUnit));
        tv_wish_price_unit.setText("元/" + Utils.getPriceType(servicePriceUnit));
        if (isChangeWishPrice) {
            editText_wish_price.setText(String.valueOf(wishPrice));
            img_count.setText(String.valueOf(serviceCount));
            edit_message.setText(payMessage);
            // The total is the parsed result of yuanToFen(wishPrice) times serviceCount, passed
            // back through fenToYuan; with serviceCount 3 and yuanToFen returning 2000, fenToYuan
            // receives 6000.
            tv_price_total.setText(FenAndYuan.fenToYuan(Integer.parseInt(FenAndYuan.yuanToFen(wishPrice)) * serviceCount) + "元");
        }
    }

    /**
     * Created with the activity on the main thread, so the posted checks run on the UI thread and
     * can change views; onDestroy clears its queue.
     */
    private final Handler handler = new Handler();

    private void addTextChangedListener() {
        editText_wish_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Each edit reports to EdittextFocusUtil with the page label and this field's
                // label.
                EdittextFocusUtil.focuchange(editText_wish_price, "申请期望价页", "期望价填写");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change cancels the pending check and schedules a new one 1000 ms later, so
                // validation runs only after a second without typing; editString carries the
                // latest text to mRunnable.
                if (mRunnable != null) {
                    handler.removeCallbacks(mRunnable);
                }
                editString = s.toString();
                handler.postDelayed(mRunnable, 1000);
                LogUtils.e("afterTextChanged", "editString==" + editString);
            }
        });

        //数量添加监听事件
        img_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Log.e("输入过程中执行该方法", "文字变化");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.e("输入前确认执行该方法", "开始输入");
                EdittextFocusUtil.focuchange(img_count, "申请期望价页", "购买数量");

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
                // Same debounce for the quantity field, with editCount carrying the text to
                // mRunnableCount.
                if (mRunnableCount != null) {
                    handler.removeCallbacks(mRunnableCount);
                }
                editCount = s.toString();
                handler.postDelayed(mRunnableCount, 1000);
            }
        });

        //留言编辑框事件变化
        edit_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Log.e("输入过程中执行该方法", "文字变化");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                Log.e("输入前确认执行该方法", "开始输入");
                EdittextFocusUtil.focuchange(edit_message, "申请期望价页", "买家留言");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");

            }
        });
    }

    /**
     * 监听期望价输入框
     */
    private String editString = "";
    /**
     * Wish price in whole yuan as last parsed; 5 is both its default and the lowest accepted
     * value.
     */
    private int wishPrice = 5;//期望价
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Empty text counts as 5, and text that does not parse as an int, such as a number too
            // long for one, becomes Integer.MAX_VALUE so the upper bound treats it as too high.
            if (!TextUtils.isEmpty(editString)) {
                try {
                    wishPrice = Integer.parseInt(editString);
                } catch (NumberFormatException e) {
                    wishPrice = Integer.MAX_VALUE;
                }
            } else {
                wishPrice = 5;
            }
            LogUtils.e("afterTextChanged", "wishPrice==" + wishPrice);
            if (wishPrice < 5) {
                Toast.makeText(context, "期望价不能低于5元", Toast.LENGTH_SHORT).show();
                // Clearing the field fires the watcher again, so another run follows a second
                // later on empty text and sets wishPrice back to 5.
                editText_wish_price.setText("");
                tv_price_total.setText("");
            } else if (wishPrice > Integer.parseInt(FenAndYuan.fenToYuan(servicePrice))) {
                Toast.makeText(context, "期望价不能高于服务原价", Toast.LENGTH_SHORT).show();
                editText_wish_price.setText("");
                tv_price_total.setText("");
            } else {
                // The total is recomputed with the current serviceCount, using the same formula as
                // the revise-mode prefill.
                tv_price_total.setText(FenAndYuan.fenToYuan(Integer.parseInt(FenAndYuan.yuanToFen(wishPrice)) * serviceCount) + "元");
            }
        }
    };

    /**
     * 监听购买数量
     */
    private String editCount = "";
    private int serviceCount = 1;//订单数量
    private final Runnable mRunnableCount = new Runnable() {
        @Override
        public void run() {
            // Empty count text means 1, and text that does not parse becomes Integer.MAX_VALUE,
            // which the upper bound below clamps to 999.
            if (!TextUtils.isEmpty(editCount)) {
                try {
                    serviceCount = Integer.parseInt(editCount);
                } catch (NumberFormatException e) {
                    serviceCount = Integer.MAX_VALUE;
                }
            } else {
                serviceCount = 1;
            }
            LogUtils.e("afterTextChanged", "editCount==" + serviceCount + "---editCount" + editCount);

            // A quantity is kept only once a wish price has been entered; otherwise it is reset to
            // 1 and the total is cleared.
            if (TextUtils.isEmpty(editText_wish_price.getText().toString().trim())) {
                Toast.makeText(context, "请输入期望价", Toast.LENGTH_SHORT).show();
                serviceCount = 1;
                img_count.setText("1");
                // The setText("1") just above fires the count watcher and schedules this runnable
                // again; removing it afterwards cancels that rerun, so the reset does not repeat
                // every second.
                handler.removeCallbacks(mRunnableCount);
                tv_price_total.setText("");
            } else {
                // The clamped values 1 and 999 are written through setText, which reschedules this
                // runnable, so the total for the clamped count is written by that rerun a second
                // later.
                if (serviceCount == 0) {
                    Toast.makeText(context, "订单数量最小为1", Toast.LENGTH_SHORT).show();
                    serviceCount = 1;
                    img_count.setText("1");
                } else if (serviceCount > 999) {
                    Toast.makeText(context, "订单数量最大为999", Toast.LENGTH_SHORT).show();
                    serviceCount = 999;
                    img_count.setText("999");
                } else {
                    tv_price_total.setText(FenAndYuan.fenToYuan(Integer.parseInt(FenAndYuan.yuanToFen(wishPrice)) * serviceCount) + "元");
                }
            }
        }
    };

    /**
     * Single handler for all five clickable views, chosen by view id; the binder attaches it
     * through debounced listeners.
     */
    @OnClick({R.id.common_back_img, R.id.img_count_subtraction, R.id.tv_contact, R.id.img_count_plus, R.id.tv_submit_offer_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_img://返回
                finish();
                break;
            case R.id.img_count_subtraction://服务数量减少
                InittalkingdataUtil.onclickEvent("砍价页", "数量减少");
                // Minus and plus act only when the wish price text is not empty and the last
                // parsed wishPrice is in range. They change serviceCount at once, and their
                // setText still schedules the count check, which parses the same value again a
                // second later.
                if (TextUtils.isEmpty(editText_wish_price.getText().toString().trim())) {
                    Toast.makeText(context, "请输入期望价", Toast.LENGTH_SHORT).show();
                } else {
                    if (wishPrice < 5) {
                        Toast.makeText(context, "期望价不能低于5元", Toast.LENGTH_SHORT).show();
                        tv_price_total.setText("");
                    } else if (wishPrice > Integer.parseInt(FenAndYuan.fenToYuan(servicePrice))) {
                        Toast.makeText(context, "期望价不能高于服务原价", Toast.LENGTH_SHORT).show();
                        tv_price_total.setText("");
                    } else {
                        // Keeps the count at 1 or more: from 2 it drops to 1, and at 1 only the
                        // toast appears.
                        if (serviceCount <= 1) {
                            Toast.makeText(context, "订单数量最小为1", Toast.LENGTH_SHORT).show();
                        } else {
                            serviceCount = serviceCount - 1;
                            img_count.setText(String.valueOf(serviceCount));
                            tv_price_total.setText(FenAndYuan.fenToYuan(Integer.parseInt(FenAndYuan.yuanToFen(wishPrice)) * serviceCount) + "元");
                        }
                    }
                }
                break;
            case R.id.img_count_plus://服务数量增加
                InittalkingdataUtil.onclickEvent("砍价页", "数量增加");
                if (TextUtils.isEmpty(editText_wish_price.getText().toString().trim())) {
                    Toast.makeText(context, "请输入期望价", Toast.LENGTH_SHORT).show();
                } else {
                    if (wishPrice < 5) {
                        Toast.makeText(context, "期望价不能低于5元", Toast.LENGTH_SHORT).show();
                        tv_price_total.setText("");
                    } else if (wishPrice > Integer.parseInt(FenAndYuan.fenToYuan(servicePrice))) {
                        Toast.makeText(context, "期望价不能高于服务原价", Toast.LENGTH_SHORT).show();
                        tv_price_total.setText("");
                    } else {
                        // 999 is the ceiling: 998 goes to 999 and the next press only shows the
                        // toast, while a negative count is refused with the minimum message.
                        if (serviceCount == 999) {
                            Toast.makeText(context, "订单数量最大为999", Toast.LENGTH_SHORT).show();
                        } else {
                            if (serviceCount >= 0) {
                                serviceCount = serviceCount + 1;
                                img_count.setText(String.valueOf(serviceCount));
                                tv_price_total.setText(FenAndYuan.fenToYuan(Integer.parseInt(FenAndYuan.yuanToFen(wishPrice)) * serviceCount) + "元");
                            } else {
                                Toast.makeText(context, "订单数量最小为1", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;
            case R.id.tv_contact://联系卖家
                // A user who is not logged in goes to login. A buyer whose cached id equals
                // businessUserId is refused, and otherwise chat opens with easemobUsername as the
                // peer.
                if (!Utils.isLogin(context)) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                } else {
                    InittalkingdataUtil.onclickEvent("砍价页", "联系卖家");
                    if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(businessUserId)) {
                        Toast.makeText(context, "不可跟自己聊天呦", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentChat = new Intent(context, ChatActivity.class);
                        intentChat.putExtra("userId", easemobUsername);
                        intentChat.putExtra("nickName", nickName);
                        intentChat.putExtra("avatar", headUrl);
                        startActivity(intentChat);
                    }
                }
                break;
            case R.id.tv_submit_offer_price://申请期望价
                // The current wish price text is validated first. The request uses wishPrice as
                // just parsed and serviceCount as last parsed.
                handler.removeCallbacks(mRunnable);
                editString = editText_wish_price.getText().toString();
                mRunnable.run();
                // A price out of range was just emptied by mRunnable, so it lands in this branch
                // as well and no request is sent.
                if (TextUtils.isEmpty(editText_wish_price.getText().toString().trim())) {
                    Toast.makeText(context, "请输入期望价", Toast.LENGTH_SHORT).show();
                } else {
                    if (isChangeWishPrice) {
                        InittalkingdataUtil.onclickEvent("砍价页", "修改期望价");
                        //修改期望价
                        changeWishPrice();
                    } else {
                        InittalkingdataUtil.onclickEvent("砍价页", "提交期望价");
                        //申请期望价
                        requestWishPrice();
                    }

                }
                break;
        }
    }

    @Override
    public void onRequestSucess(String response, String interfaceType) {
        // The dialog from either request is closed before the reply is parsed, whatever its
        // content.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        LogUtil.e("response", "response==" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Both request tags expect code 1 for success, with the new bargain record in data
            // whose id opens the result popup; optInt gives 0 for a missing code, which counts as
            // failure and shows the server's msg.
            if ("requestWishPrice".equals(interfaceType)) {
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    WishPriceResultBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), WishPriceResultBean.DataBean.class);
                    showWishPriceResultPopupWindow(dataBean.getId());
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            } else if ("changeWishPrice".equals(interfaceType)) {
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    WishPriceResultBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), WishPriceResultBean.DataBean.class);
                    showWishPriceResultPopupWindow(dataBean.getId());
                } else {
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Malformed JSON or a missing data object ends here and is only logged, so neither
            // popup nor toast appears.
            LogUtils.e("Exception", JSON.toJSONString(e));
        }
    }

    @Override
    public void onError(String type) {

    }

    @Override
    public void onOver() {

    }

    //是否为修改期望价
    private boolean isChangeWishPrice = false;
    /**
     * Bargain being revised; set only in revise mode and sent back by changeWishPrice as received.
     */
    private int bargainStatus = 0;
    private String bargainsId = "";
    private String id = "";
    private String payMessage = "";
    private String provideMessage = "";

    //期望价申请结果
    private void showWishPriceResultPopupWindow(final String bargainLogId) {
        // Inflated without a parent and shown full screen, centred over the root layout; the same
        // confirmation text appears for new and revised bargains.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_wish_price_result_layout, null);
        RelativeLayout close = (RelativeLayout) contentView.findViewById(R.id.relativeLayout_close);
        TextView tv_wish_result = (TextView) contentView.findViewById(R.id.tv_wish_result);
        tv_wish_result.setText("您的砍价申请已提交成功，等卖家同意后就可以支付您的砍价订单啦");//修改文字内容
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        PopupWindowView popupWindowView = new PopupWindowView(context, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindowView.showAtLocation(layout_requestPrice, Gravity.CENTER, 0, 0);
        popupWindowView.setAnimationStyle(R.style.popWindow_animation);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowView.dismiss();
            }
        });

        // Confirm opens the detail screen for the returned record and finishes this form, so Back
        // from there does not return here; the close button only dismisses the popup and leaves
        // the form open.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowView.dismiss();
                InittalkingdataUtil.onclickEvent("砍价页", "进入期望价详情页");
                Intent intent = new Intent(context, WishPriceDetailActivity.class);
                intent.putExtra("bargainLogId", bargainLogId);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending wish price or count check so none runs against the views after the
        // activity is gone, and it does so before super.onDestroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
