/*
 * Bottom share sheet. onCreate lays dialog_share across the full width at the bottom of the screen
 * and sends all four buttons to onClick. onClick turns WeChat, QQ or Weibo into a Umeng platform
 * and shares, then dismisses after every click. share builds the page link from
 * RequestUrlMap.TEST_HOST, the type and the id, adds the title, description and thumbnail, and
 * hands it to a ShareAction tied to the activity.
 */
package com.pribezo.meteordog.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Share sheet at the bottom of the screen: WeChat, QQ or Weibo shares a link to the web page of
 * what is shared (type "service", "demand", "personal" or "inviteFriends", with its id), with
 * the title, description and picture given, through the Umeng share SDK.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * The activity the share runs from; ShareAction and the thumbnail UMImage are both built with
     * it.
     */
    private final Activity activity;
    private final String type;
    private final String id;
    private final String title;
    private final String desc;
    private final String imageUrl;

    public ShareDialog(Activity activity, String type, String id, String title, String desc, String imageUrl) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        this.type = type;
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // The window sticks to the bottom edge and spans the full width, with the height of the
        // layout's content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.share_weixin).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_sina).setOnClickListener(this);
        findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_weixin:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.share_sina:
                share(SHARE_MEDIA.SINA);
                break;
        }
        // Runs after any click, so share_cancel, which matches no case, only closes the sheet; a
        // share closes it straight after handing off to the SDK.
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        // Example: type "demand" and id "42" give TEST_HOST + "static/share/demand.html?id=42";
        // the id is appended exactly as given.
        UMWeb web = new UMWeb(RequestUrlMap.TEST_HOST + "static/share/" + type + ".html?id=" + id);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(new UMImage(activity, imageUrl));
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }
}
