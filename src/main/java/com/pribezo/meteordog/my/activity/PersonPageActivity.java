/*
 * Hosts three independent parts on one screen, which share the cover view and the activity's
 * result callback. initData wires PersonPagePrestener for the cover, creates a Videoprestener for
 * the video list and loads the skins through the presenter's API service. onActivityResult sends
 * code 11002 to the video presenter and any other successful result to the cover presenter, which
 * reports the picked path back through getPath. After every successful skin change the skins are
 * fetched from the server and redrawn.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.baseinfo.Videoprestener;
import com.pribezo.meteordog.my.presenter.PersonPagePrestener;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.utils.ToastUtil;

import rx.Subscriber;

/**
 * 主页设置 (from the my page): what the personal centre shows of the user: the cover
 * (PersonPagePrestener: camera or album, uploaded, then user/switch_user_cover), the videos
 * (Videoprestener: record or pick, upload, replace, delete, play) and the skin (user/skin_info,
 * user/skin_create).
 */
public class PersonPageActivity extends BaseActivity<PersonPagePrestener> implements CallBackListener<Object>,
        PersonPagePrestener.getPicPathListener, View.OnClickListener {

    private ImageView cover;
    private LinearLayout skins;
    /**
     * Created in initData rather than by createPresenter, and detached on its own in onDestroy.
     */
    private Videoprestener videoPresenter;

    @Override
    protected PersonPagePrestener createPresenter() {
        return new PersonPagePrestener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_page;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        cover = (ImageView) findViewById(R.id.person_page_cover);
        skins = (LinearLayout) findViewById(R.id.person_page_skins);
        cover.setOnClickListener(this);
        findViewById(R.id.common_back_img).setOnClickListener(this);
        findViewById(R.id.person_page_add_video).setOnClickListener(this);
        presenter.init(this, this);
        // init is given this activity in both arguments before initGetHttp is asked to fill the
        // cover view.
        presenter.initGetHttp(cover);
        videoPresenter = new Videoprestener(this);
        // The video presenter also receives the cover view and a loading dialog of its own.
        videoPresenter.initRecycle((RecyclerView) findViewById(R.id.person_page_videos), this, new LoadingDialog(this), cover);
        videoPresenter.getvideohttp();
        loadSkins();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.person_page_cover:
                presenter.getPic(v);
                break;
            case R.id.person_page_add_video:
                videoPresenter.isRelease = false;
                videoPresenter.popvideo();
                break;
        }
    }

    /**
     * The skins on offer, the one in use marked; a tap makes it the user's.
     */
    private void loadSkins() {
        presenter.addSubscription(presenter.getmApiService().getUserSkin(), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
                // When data or data.list is missing, an empty list is used, so the loop adds
                // nothing and the skin row is only cleared.
                JSONObject data = JSON.parseObject(s).getJSONObject("data");
                // Old rows are removed first, so each reload replaces the rows instead of
                // appending to them.
                skins.removeAllViews();
                JSONArray list = data == null || data.getJSONArray("list") == null ? new JSONArray() : data.getJSONArray("list");
                for (int i = 0; i < list.size(); i++) {
                    // Copied into a final local so that each row's click handler keeps its own id.
                    final long id = list.getJSONObject(i).getLongValue("id");
                    TextView skin = new TextView(context);
                    skin.setPadding(16, 16, 16, 16);
                    // The row whose id equals data.skinId gets a check mark; for example, id 3
                    // with skinId 3 shows "name ✓".
                    skin.setText(list.getJSONObject(i).getString("name") + (id == data.getLongValue("skinId") ? " ✓" : ""));
                    skin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setSkin(id);
                        }
                    });
                    skins.addView(skin);
                }
            }
        });
    }

    private void setSkin(long id) {
        presenter.addSubscription(presenter.getmApiService().setUserSkin(id), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(context, "更换失败");
            }

            @Override
            public void onNext(String s) {
                // On success the list is fetched again, so the check mark moves according to the
                // server's answer.
                loadSkins();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11002 goes to the video presenter with whatever result code came back; other codes
        // reach the cover presenter only on RESULT_OK.
        if (requestCode == 11002) {
            videoPresenter.onActivityresult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK) {
            presenter.getPicPath(requestCode, data);
        }
    }

    @Override
    public void getPath(String path) {
        Glide.with(this).load(path).into(cover);
    }

    @Override
    public void onRequestSucess(Object videos) {
    }

    @Override
    public void onError(String type) {
    }

    @Override
    public void onOver() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The video presenter is detached here after super.onDestroy().
        videoPresenter.detachView();
    }

    @Override
    public String getTalkingTitle() {
        return "主页设置页面";
    }
}
