/*
 * Plays a video from either a cover and play URL passed in the intent, or from ones fetched from
 * the server by video id. onCreate picks the path from the intent's videoFlag. The fetch path
 * enqueues an OkHttp call, parses the JSON reply with fastjson into a data bean, stores the title,
 * cover and URL in fields, and hands them to setVideoPlay on the UI thread. The lifecycle methods
 * report page start and end, hide the player when no network is reported, and release all players
 * on pause.
 */
package com.pribezo.meteordog.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.VideoPlayInfoBean;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.networkUtils.RequestUrlMap;
import com.pribezo.meteordog.utils.InittalkingdataUtil;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class JieCaoVideoActivity extends AppCompatActivity {

    private JCVideoPlayerStandard jcVideoPlayerStandard;
    private String videoId = "";
    private String videoTitle = "";
    private String coverURL = "";
    private String playUrl = "";

    /**
     * Shared by every instance of the activity; the static block below replaces it with a client
     * built with 10-second connect, read and write timeouts.
     */
    private static OkHttpClient client = new OkHttpClient();

    private LoadingDialog loadingDialog;
    private Request request;

    static {
        client = client.newBuilder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
    }

    private int videoFlag = 0;//666 表示直接传入封面和播放地址，否则按 videoId 请求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jie_cao_video);
        StatusBarCompat.setStatusBarColor(JieCaoVideoActivity.this, Color.parseColor("#000000"));
        jcVideoPlayerStandard = findViewById(R.id.jiecao_Player);
        videoId = getIntent().getStringExtra("videoId");
        // A missing extra gives 0, which selects the server fetch path.
        videoFlag = getIntent().getIntExtra("videoFlag", 0);
        // Both branches hide the back button and show the current-time text; only the source of
        // cover and URL differs.
        if (videoFlag == 666) {
            coverURL = getIntent().getStringExtra("coverURL");
            playUrl = getIntent().getStringExtra("playUrl");
            jcVideoPlayerStandard.backButton.setVisibility(View.GONE);
            jcVideoPlayerStandard.currentTimeTextView.setVisibility(View.VISIBLE);
            setVideoPlay(coverURL, playUrl);
        } else {
            jcVideoPlayerStandard.backButton.setVisibility(View.GONE);
            jcVideoPlayerStandard.currentTimeTextView.setVisibility(View.VISIBLE);
            initAsyncGet();
        }
    }

    /**
     * Shows a loading dialog, builds the play-URL request from the server base and videoId, then
     * enqueues it. The callbacks run on OkHttp threads, so the player and toast changes inside
     * them are posted with runOnUiThread.
     */
    private void initAsyncGet() {
        loadingDialog = new LoadingDialog(JieCaoVideoActivity.this);
        loadingDialog.show();
        String url = RequestUrlMap.SERVICE_IP + "video/play_url?videoId=" + videoId;
        LogUtils.e("aaaa", url);
        // enqueue returns at once and the callback runs later, so this thread ends right after
        // enqueuing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                request = new Request.Builder()
                        .url(url)
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a network failure the dialog is closed, the player is hidden and a
                        // message is shown.
                        loadingDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                jcVideoPlayerStandard.setVisibility(View.GONE);
                                Toast.makeText(JieCaoVideoActivity.this, "当前网络状况不佳", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        loadingDialog.dismiss();
                        // The body can be read only once, so result holds it for both logging and
                        // parsing.
                        String result = response.body().string();
                        LogUtils.e("result", result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt yields 0 when code is missing or not a number, so such
                            // replies take the error branch and show the reply's msg.
                            int res_code = jsonObject.optInt("code");
                            if (res_code == 1) {
                                // If parsing yields null, nothing is shown and the player keeps
                                // its initial state.
                                dataBean = JSON.parseObject(jsonObject.optString("data"), VideoPlayInfoBean.DataBean.class);
                                if (dataBean != null) {
                                    // A null anywhere along these getter chains throws into the
                                    // catch below, which hides the player.
                                    videoTitle = dataBean.getVideoBase().getTitle();
                                    coverURL = dataBean.getVideoBase().getCoverURL();
                                    // Uses the second entry of the play info list; with fewer than
                                    // two entries the lookup throws and the catch below logs it
                                    // and shows a message.
                                    playUrl = dataBean.getPlayInfoList().getPlayInfo().get(1).getPlayURL();
                                    LogUtils.e("video_path", "coverURL==" + coverURL + "\n" + playUrl);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            setVideoPlay(coverURL, playUrl);
                                        }
                                    });
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        jcVideoPlayerStandard.setVisibility(View.GONE);
                                        Toast.makeText(JieCaoVideoActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        } catch (Exception e) {
                            // Catches JSON parse errors and any runtime error from the bean
                            // lookups; the exception is logged as serialized JSON before the
                            // player is hidden.
                            LogUtils.e("Exception", JSON.toJSONString(e));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    jcVideoPlayerStandard.setVisibility(View.GONE);
                                    Toast.makeText(JieCaoVideoActivity.this, "视频加载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Loads videoPath into the player with the arguments 3 and an empty title, sets the cover
     * image only when setUp reports success, then starts playback at once. Both load paths call
     * this on the UI thread.
     */
    private void setVideoPlay(String coverImage, String videoPath) {
        boolean flag = jcVideoPlayerStandard.setUp(videoPath, 3, "");
        if (flag) {
            Glide.with(MyApplication.mContext).load(coverImage).into(jcVideoPlayerStandard.thumbImageView);
        }
        jcVideoPlayerStandard.startPlayLogic();
        // The listener is attached on each call; in this class setVideoPlay runs once per screen.
        jcVideoPlayerStandard.tinyBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's back listener is called only while it is playing; the activity
                // finishes in every case.
                if (jcVideoPlayerStandard.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING) {
                    jcVideoPlayerStandard.backToOtherListener();
                }
                finish();
            }
        });
    }

    /**
     * Runs on every return to the screen. With no network it hides the player whichever load path
     * onCreate took, and nothing in this class makes it visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        InittalkingdataUtil.onPageStart("视频播放");
        boolean network = Utils.isNetworkAvailable(JieCaoVideoActivity.this);
        if (!network) {
            Toast.makeText(JieCaoVideoActivity.this, "当前网络状况不佳", Toast.LENGTH_SHORT).show();
            jcVideoPlayerStandard.setVisibility(View.GONE);
        }
    }

    /**
     * Default back handling runs only when the player's backPress returns false; an exception from
     * either call is caught and ignored, so back does nothing in that case.
     */
    @Override
    public void onBackPressed() {
        try {
            if (!JCVideoPlayer.backPress()) {
                super.onBackPressed();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Ends page tracking and releases all players, so playback stops when the screen pauses;
     * onResume does not restart it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        InittalkingdataUtil.onPageEnd("视频播放");
        JCVideoPlayer.releaseAllVideos();      //释放内存回撤
    }

    /**
     * When the player consumes the back key the activity finishes at once; otherwise the key goes
     * to the default handling, which ends in onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && JCVideoPlayer.backPress()) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Set from the parsed reply on the OkHttp callback thread and only read for the title, cover
     * and URL.
     */
    private VideoPlayInfoBean.DataBean dataBean;
}
