package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.presenter.PersonalCenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.utils.Utils;

/**
 * 个人主页: the page of user "uId" (with "isSelf" when it is the viewer's own and its "skinId"),
 * served from RequestUrlMap.TEST_HOST. The page calls PersonalCenter under the name "android"
 * (window.android.share(...), onFinish(uid), ...); the follow state it asks for is pushed back
 * through followState(...).
 */
public class PersonalCenterActivity extends BaseActivity<PersonalCenter> implements CallBackListener<String> {

    private String uId;
    private boolean isSelf;
    private String skinId;
    private WebView webView;

    @Override
    protected PersonalCenter createPresenter() {
        return new PersonalCenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_center_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        uId = argIntent.getStringExtra("uId");
        isSelf = argIntent.getBooleanExtra("isSelf", false);
        skinId = argIntent.getStringExtra("skinId");
    }

    @Override
    protected void initData() {
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        presenter.init(this, webView, uId);
        webView.addJavascriptInterface(presenter, "android");
        String url = RequestUrlMap.TEST_HOST + "static/personal/personal.html?uId=" + uId + "&isSelf=" + isSelf;
        if (skinId != null) {
            url += "&skinId=" + skinId;
        }
        webView.loadUrl(url);
    }

    @Override
    public String getTalkingTitle() {
        return "个人主页";
    }

    /**
     * The follow state the page asked for through onFinish; handed to the page.
     */
    @Override
    public void onRequestSucess(String isFocus) {
        presenter.setWebView();
    }

    @Override
    public void onError(String type) {
    }

    @Override
    public void onOver() {
    }

    /**
     * Back from the login the page asked for (request code 0): the page loads again for the
     * logged-in viewer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && Utils.isLogin(this)) {
            webView.reload();
        }
    }
}
