/*
 * Loads the page given by the url extra into a WebView with JavaScript enabled and keeps
 * navigation inside it. The title bar starts with the title extra; when that is empty, the title
 * the page reports fills it instead. No presenter is used, and the back key walks back through the
 * page history before it closes the screen.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;

/**
 * A web page (extra "url") under a title bar (extra "title"; without one, the page's own title),
 * e.g. the user agreement at RequestUrlMap.TEST_HOST + "static/register/agreement.html".
 */
public class WebViewActivity extends BaseActivity {

    private String title;
    private String url;
    private WebView webView;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: nothing in this class calls one.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        title = argIntent.getStringExtra("title");
        url = argIntent.getStringExtra("url");
    }

    @Override
    protected void initData() {
        final TextView titleText = (TextView) findViewById(R.id.common_title_text);
        titleText.setText(title);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Checks the extra, not the shown text, so a title given in the intent is never
                // replaced by the page's own.
                if (TextUtils.isEmpty(title)) {
                    titleText.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public String getTalkingTitle() {
        return "网页页面";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops the WebView history; the activity handles it only when there is no page
        // to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
