/*
 * Shows the result screen after a failed release. Texts and an image URL arrive as Intent extras,
 * are stored in fields, and are pushed into the bound views once initData runs. Any extra that is
 * missing or empty leaves the layout's own content in its view. Two click handlers leave the
 * screen, and one of them opens MainActivity first.
 */
package com.pribezo.meteordog.ReleaseService;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.EmptyUtil;

public class ReleaseFAiledActivity extends BaseActivity{

    @BindView(R.id.release_fail_back_tv)
    TextView fool_link_tv;
    @BindView(R.id.release_fail_back)
    ImageView back_iv;
    @BindView(R.id.release_fail_refail_tv)
    TextView head_msg_tv;
    @BindView(R.id.release_fail_rl_tv)
    TextView center_msg_tv;
    @BindView(R.id.release_fail_iv)
    ImageView url_iv;
    String foot_link;
    String head_msg;
    String url;
    String center_msg;
    @Override
    protected int getLayoutResId() {
        return R.layout.release_fail_ac_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // getStringExtra returns null for an absent key, and the emptiness checks in initData then
        // skip that view.
        center_msg=argIntent.getStringExtra("center_msg");
        foot_link=argIntent.getStringExtra("foot_link");
         head_msg=argIntent.getStringExtra("head_msg");
         url=argIntent.getStringExtra("url");
    }

    @Override
    protected void initData() {
        if (!EmptyUtil.isEmpty(center_msg)){
            center_msg_tv.setText(center_msg);
        }
        if (!EmptyUtil.isEmpty(foot_link)){
            fool_link_tv.setText(foot_link);
        }
        if (!EmptyUtil.isEmpty(head_msg)){
            head_msg_tv.setText(head_msg);
        }
        if (!EmptyUtil.isEmpty(url)){
            // Glide fetches the image asynchronously and ties the request to this activity's
            // lifecycle.
            Glide.with(ReleaseFAiledActivity.this)
                    .load(url)
                    .into(url_iv);
        }

        fool_link_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer-link text view acts as a button that opens MainActivity and closes
                // this screen, so Back from MainActivity does not return here.
                Intent intent=new Intent(ReleaseFAiledActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public String getTalkingTitle() {
        return "发布失败页面";
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }
}
