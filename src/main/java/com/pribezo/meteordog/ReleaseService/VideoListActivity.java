/*
 * Reads video paths and durations from MediaStore on a background thread, skipping rows whose file
 * no longer exists, then builds the adapter on the UI thread. The adapter reports the tapped video
 * through its callback into selected, which the confirm button reads. Scroll state is forwarded to
 * the adapter, and the adapter is refreshed each time the grid comes to rest.
 */
package com.pribezo.meteordog.ReleaseService;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.adapter.VideolistAdapter;
import com.pribezo.meteordog.ReleaseService.bean.VideoInfoBean;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Video picker, started for result (request 11002). Lists the device's videos, newest first; the
 * one picked comes back under "path" with RESULT_OK. Leaving without a pick returns no data.
 */
public class VideoListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private VideolistAdapter adapter;
    /**
     * Whatever the adapter last reported, or null until a video is tapped.
     */
    private VideoInfoBean selected;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        recyclerView = (RecyclerView) findViewById(R.id.video_list_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Thumbnails load only while the list rests.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The adapter is null until loading finishes, so earlier scroll events are
                // ignored.
                if (adapter == null) {
                    return;
                }
                // Both dragging and settling count as scrolling; only the idle state clears it.
                adapter.setscrolling(newState != RecyclerView.SCROLL_STATE_IDLE);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.refresh();
                }
            }
        });
        findViewById(R.id.video_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.video_list_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing picked sets no result, so the caller receives
                // RESULT_CANCELED, the same as pressing back.
                if (selected != null) {
                    Intent intent = new Intent();
                    intent.putExtra("path", selected.getPath());
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
        loadVideos();
    }

    private void loadVideos() {
        // The query runs on its own thread so the content resolver call stays off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<VideoInfoBean> list = new ArrayList<>();
                // The projection order fixes the column indexes read below: 0 is the file path and
                // 1 is the duration in milliseconds.
                Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                        null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
                // A null cursor leaves the list empty; the adapter is still built and the grid
                // stays empty.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        // Rows whose file has been deleted are skipped; 10 rows with 2 missing
                        // files give 8 tiles.
                        if (path != null && new File(path).exists()) {
                            VideoInfoBean bean = new VideoInfoBean();
                            bean.setPath(path);
                            bean.setDurtion(cursor.getLong(1));
                            list.add(bean);
                        }
                    }
                    cursor.close();
                }
                // The adapter and the RecyclerView are touched only on the UI thread, which is
                // also where the scroll listener reads adapter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Built on the full list, as the adapter takes its size for "none picked".
                        adapter = new VideolistAdapter(VideoListActivity.this, R.layout.item_video_list, list);
                        adapter.getInfo(new VideolistAdapter.CallbackVideoInfoListener() {
                            @Override
                            public void getvideoInfo(VideoInfoBean videoInfoBean) {
                                // Each report overwrites the previous one.
                                selected = videoInfoBean;
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    }
                });
            }
        }).start();
    }

    @Override
    public String getTalkingTitle() {
        return "选择视频页面";
    }
}
