/*
 * Connects a personal-center web page in a WebView to native screens and to follow actions. The
 * methods marked @JavascriptInterface are meant to be called by page script for sharing, chat,
 * video, audio, images, services, rewards and login, and they open activities on the Activity
 * given to init, so init must run first. Follow state moves both ways. onFinish asks the server
 * through isAttention, and chargeData hands the answer to the view. addAttention calls
 * attentionPeople, which on success stores the new state in isFocus and sends it back to the page
 * through setWebView.
 */
package com.pribezo.meteordog.my.presenter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.pribezo.meteordog.activity.ExceptionalActivity;
import com.pribezo.meteordog.activity.JieCaoVideoActivity;
import com.pribezo.meteordog.activity.WatchImageActivity;
import com.pribezo.meteordog.chat.ChatActivity;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.dialog.ShareDialog;
import com.pribezo.meteordog.my.activity.EnvelopesShowActivity;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.my.activity.MyExceptionalActivity;
import com.pribezo.meteordog.my.activity.PersonalCenterActivity;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.AudioPlayUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.SavePicByUrlUtils;
import com.pribezo.meteordog.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class PersonalCenter extends BasePresenter<CallBackListener> {

    private Activity context;
    private WebView webView;
    private String uId;
    private ShareDialog dialog;
    /**
     * The last known follow state as text, set from the server reply in chargeData or to
     * "true"/"false" after a successful change, and placed unchanged into the followState script
     * call.
     */
    private String isFocus;

    public PersonalCenter(CallBackListener view) {
        super(view);
    }

    public void init(Activity context, WebView webView, String uId) {
        this.context = context;
        this.webView = webView;
        this.uId = uId;
    }

    /**
     * Expects JSON with userId, avatarUrl and nickname. If a key is missing or the text is not
     * JSON, the exception is only printed and no dialog opens. The dialog is kept in a field,
     * which replaces any earlier one.
     */
    @JavascriptInterface
    public void share(String datas) {
        LogUtils.e("share", datas);
        try {
            JSONObject jsonObj = new JSONObject(datas);
            String userId = jsonObj.getString("userId");
            String avatarUrl = jsonObj.getString("avatarUrl");
            String nickname = jsonObj.getString("nickname");
            dialog = new ShareDialog(context, "personal", userId, nickname, "", avatarUrl);
            dialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onFinish(String uid) {
        isAttention(uid);
    }

    //跳转登录
    @JavascriptInterface
    public void skipToLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivityForResult(intent, 0);
    }

    //发私信
    @JavascriptInterface
    public void skipToChatActivity(String uid, String url, String nickName) {
        LogUtils.e("skipToChatActivity", uid + "\n" + url + "\n" + nickName);
        // When the user is not logged in nothing happens, and the page gets no feedback.
        if (Utils.isLogin(context)) {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("userId", uid);
            intent.putExtra("nickName", nickName);
            intent.putExtra("avatar", url);
            context.startActivity(intent);
        }
    }

    //视频播放
    @JavascriptInterface
    public void videoPlay(String playUrl) {
        Intent intent = new Intent(context, JieCaoVideoActivity.class);
        intent.putExtra("videoFlag", 666);//来源于视频
        intent.putExtra("coverURL", "");  //视频的封面
        intent.putExtra("playUrl", playUrl);
        context.startActivity(intent);
    }

    //图片浏览
    @JavascriptInterface
    public void seePicture(int position, String datas) {
        LogUtils.e("seePicture", position + "\n" + datas);
        try {
            JSONObject jsonObj = new JSONObject(datas);
            // "url" holds comma-separated addresses, so "a.jpg,b.jpg" gives a list of two, and
            // position chooses which one the viewer shows first.
            String[] urls = jsonObj.getString("url").split(",");
            ArrayList<String> imageUrllist = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                imageUrllist.add(urls[i]);
            }
            Intent intent1 = new Intent(context, WatchImageActivity.class);
            intent1.putStringArrayListExtra("imageUrllist", imageUrllist);
            intent1.putExtra("position", position);
            context.startActivity(intent1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //帮他/她买(买需求)
    @JavascriptInterface
    public void buyService(String type, String uid, String id) {
        Intent intent = new Intent(context, ServiceDetailsActivity.class);
        // "buy" opens the item as a demand and "sell" as a service; any other type still starts
        // the detail screen, but with no id extras.
        if (TextUtils.equals("buy", type)) {
            intent.putExtra("demandId", id);
            intent.putExtra("activityType", "demand");
        } else if (TextUtils.equals("sell", type)) {
            intent.putExtra("serviceId", id);
            intent.putExtra("activityType", "service");
        }
        LogUtils.i("info---", "type:--" + type + "id:--" + id);
        context.startActivity(intent);
    }

    //跳转个人主页详情
    @JavascriptInterface
    public void toDetail(String type, String id, String skinId) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        // isSelf is set only for a logged-in viewer, to true when id equals the cached user's id;
        // otherwise the extra is missing. The current activity then finishes, so the new profile
        // replaces it instead of stacking on top of it.
        if (Utils.isLogin(context)) {
            if (UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(id)) {
                intent.putExtra("isSelf", true);
            } else {
                intent.putExtra("isSelf", false);
            }
        }
        intent.putExtra("uId", id);
        intent.putExtra("skinId", skinId);
        context.startActivity(intent);
        context.finish();
    }

    //保存图片
    @JavascriptInterface
    public void saveImage(String url) {
        try {
            // Glide's get() blocks until the bitmap, sized 500 by 500, has loaded; any failure is
            // swallowed and nothing is saved.
            Bitmap b = Glide.with(MyApplication.mContext).load(url).asBitmap().into(500, 500).get();
            if (b != null) {
                SavePicByUrlUtils.savePic2PhoneIp(MyApplication.mContext, b);
            }
        } catch (Exception e) {
        }
    }

    //添加关注
    @JavascriptInterface
    public void addAttention(String isFocus) {
        // The argument is the page's current state, so "true" leads to an unfollow and any other
        // value to a follow. The target is always the uId given to init, not a value from the
        // page.
        if (TextUtils.equals("true", isFocus)) {
            attentionPeople(uId, false);
        } else {
            attentionPeople(uId, true);
        }
    }

    //跳转到个人小金红包详情
    @JavascriptInterface
    public void toPersonalCouponDetail(String uId) {
        LogUtils.e("toPersonalCouponDetail", uId);
        Intent intent = new Intent(context, EnvelopesShowActivity.class);
        intent.putExtra("userId", uId);
        context.startActivity(intent);
    }

    //音频播放
    @JavascriptInterface
    public void audioPlay(String url) {
        // url is a relative key, and the fixed media host is added in front of it.
        AudioPlayUtil.getInstance().playAudio("https://media.example/" + url);
    }

    //打赏
    @JavascriptInterface
    public void goToReward(String uId,String nickname){
        LogUtils.e("goToReward","uId=="+uId+" nickname=="+nickname);
        // Logged-out users go to login. A user rewarding themselves gets their own rewards list.
        // Anyone else gets the reward screen for this user, with order number "-1".
        if(!Utils.isLogin(context)){
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }else {
            if (uId.equals(UserInfoCache.getUserInfoCache(context).dataBean.getId())){
                Intent intent=new Intent(context, MyExceptionalActivity.class);
                context.startActivity(intent);
            }else {
                Intent intent = new Intent(context, ExceptionalActivity.class);
                intent.putExtra("orderNo", "-1");
                intent.putExtra("userId", uId);
                intent.putExtra("nickname", nickname);
                context.startActivity(intent);
            }
        }
    }

    //获取是否关注
    public void isAttention(String uId) {
        // Errors are ignored, so the view and isFocus are updated only when the server answers.
        addSubscription(mApiService.isAttention(uId), new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String o) {
                chargeData(o);
            }
        });
    }

    //解析数据
    public void chargeData(String o) {
        // Reads the reply's "data" field as text, stores it in isFocus and passes it to the view.
        // A reply that is not JSON or has no "data" field is only logged, and isFocus stays as it
        // was.
        try {
            JSONObject jsonObject = new JSONObject(o);
            String data = jsonObject.getString("data");
            isFocus = data;
            mView.onRequestSucess(data);
        } catch (Exception e) {
            LogUtils.e(TAG, JSON.toJSONString(e));
        }
    }

    //关注和取消关注
    public void attentionPeople(String uid, final boolean isAttention) {
        String path;
        // true selects the "attention" path and false the cancel path, and both send the same uid.
        if (isAttention) {
            path = "attention";
        } else {
            path = "canncel_attention";
        }
        addSubscription(mApiService.attention(path, uid), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, JSON.toJSONString(e));
                Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(RegisteSucessBean sucessBean) {
                String code = sucessBean.getCode();
                // Only code "1" counts as success: isFocus then becomes "true" or "false" and the
                // page is refreshed. Any other code only shows a failure toast.
                if (TextUtils.equals("1", code)) {
                    isFocus = String.valueOf(isAttention);
                    setWebView();
                    Toast.makeText(context, "请求成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //刷新界面
    public void setWebView() {
        // post queues the script on the WebView's UI thread, because WebView calls must run there.
        webView.post(new Runnable() {
            @TargetApi(19)
            @Override
            public void run() {
                // Below API 19 evaluateJavascript does not exist, so the script runs as a
                // javascript: URL instead. From API 19 on, its return value reaches the callback,
                // which only logs it. For example, isFocus "true" runs followState(true).
                if (Build.VERSION.SDK_INT < 19) {
                    webView.loadUrl("javascript:followState(" + isFocus + ")");
                } else {
                    webView.evaluateJavascript("javascript:followState(" + isFocus + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtils.e(TAG, value);
                            LogUtils.i("aaa", "value---" + value);
                        }
                    });
                }
            }
        });
    }

}
