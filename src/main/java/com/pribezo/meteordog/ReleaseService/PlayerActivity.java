/*
 * Plays a video whose path comes from the "url" intent extra in a JCVideoPlayerStandard, with
 * playback starting automatically. The player is given the first chance to handle back presses.
 * Page tracking starts in onResume and ends in onPause under the same page name, and onPause also
 * releases all players so playback stops when the screen is left.
 */
package com.pribezo.meteordog.ReleaseService;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.githang.statusbar.StatusBarCompat;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class PlayerActivity extends AppCompatActivity {
private String url;
JCVideoPlayerStandard player;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0096ff"));
        setContentView(R.layout.player_layout);
        // DynamicPresenter.playVideo passes the local file path under this key.
        url=getIntent().getStringExtra("url");
        player = (JCVideoPlayerStandard) findViewById(R.id.player_vedio);
        initData();
    }

    protected void initData() {
        player.backButton.setVisibility(View.GONE);
        // With no url, only the back button is hidden and the player is never set up.
        if (url!=null){
            boolean b = player.setUp(url
                    ,500,"");
        // The thumbnail is loaded from the same url only when setUp accepted it.
        if (b){
            Glide.with(this)
                    .load(url)
                    .into(player.thumbImageView);
        }

            player.currentTimeTextView.setVisibility(View.VISIBLE);
            player.startPlayLogic();
            player.tinyBackImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only while playing is control handed back to the other listener before the
                    // activity finishes.
                    if (player.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING) {
                        player.backToOtherListener();
                    }
                    PlayerActivity.this.finish();

                }
            });
        }

    }
    @Override
    public void onBackPressed() {
        // When the player reports that it handled the press, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key when the player has handled back.
        if (keyCode == KeyEvent.KEYCODE_BACK && JCVideoPlayer.backPress()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        InittalkingdataUtil.onPageStart("视频播放页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        InittalkingdataUtil.onPageEnd("视频播放页面");
        // Stops and releases every player when the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }
}
