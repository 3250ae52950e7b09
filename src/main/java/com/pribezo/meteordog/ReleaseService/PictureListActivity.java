/*
 * Lets the user pick pictures from two views that share one RecyclerView: a list of month groups
 * (PicListAdapter) and a three-column grid of one group's pictures (PictureAdapter).
 * Presenter.getData delivers the groups asynchronously into the groups list, which the list
 * adapter holds by reference. The picks are kept in PhotoCount's list rather than in this
 * activity. That list is emptied on entry and on leaving from the group list, and it survives
 * moving between the grid and the groups.
 */
package com.pribezo.meteordog.ReleaseService;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.ReleaseService.adapter.PicListAdapter;
import com.pribezo.meteordog.ReleaseService.adapter.PictureAdapter;
import com.pribezo.meteordog.ReleaseService.bean.PicBean;
import com.pribezo.meteordog.ReleaseService.bean.PictureBean;
import com.pribezo.meteordog.ReleaseService.getdata.GetView;
import com.pribezo.meteordog.ReleaseService.getdata.Presenter;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.vediorecoder.MyEventBusModel;
import com.pribezo.meteordog.vediorecoder.PhotoCount;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Album picker. Shows the device's pictures grouped by month; a tapped month opens its pictures,
 * of which at most "count" may be picked. The picked paths are left in PhotoCount's shared list and
 * PHOTO_LIST_CLICK_COMPLETE is posted, which the release screens read in onEvent. "type" 1 (from
 * the dynamic screen) gives the "at most N pictures" toast.
 */
public class PictureListActivity extends BaseActivity implements GetView {

    private RecyclerView recyclerView;
    private TextView title_tv;
    private TextView complete_tv;
    /**
     * Maximum number of pictures that may be picked, 9 when the intent has no "count" extra. It is
     * also the denominator of the complete label.
     */
    private int count;
    /**
     * Passed unchanged to every PictureAdapter; 0 when the intent has no "type" extra.
     */
    private int type;
    /**
     * The same list object is held by picListAdapter, so getsuccess refills it in place instead of
     * replacing it.
     */
    private List<PicBean> groups = new ArrayList<>();
    private PicListAdapter picListAdapter;
    /**
     * True while the grid is shown; onBackPressed uses it to step back to the groups instead of
     * leaving.
     */
    private boolean showPictures;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_picture_list;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        count = argIntent.getIntExtra("count", 9);
        type = argIntent.getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        recyclerView = (RecyclerView) findViewById(R.id.picture_list_rv);
        title_tv = (TextView) findViewById(R.id.picture_list_title);
        complete_tv = (TextView) findViewById(R.id.picture_list_complete);
        // Every page starts with nothing picked.
        new PhotoCount().getPhotosPaths().clear();
        // With the default count the label starts as "完成(0/9)".
        setCompleteText(0);
        picListAdapter = new PicListAdapter(this, R.layout.item_pic_list, groups, count);
        picListAdapter.setadapterListener(new PicListAdapter.ClickItemListener() {
            @Override
            public void onclickItem(ArrayList<PictureBean> beans) {
                if (beans != null) {
                    showPictures(beans);
                }
            }
        });
        // The group list is shown, still empty, before any data arrives.
        showGroups();
        findViewById(R.id.picture_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        complete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no picks, tapping complete just closes the page and posts no event.
                if (!new PhotoCount().getPhotosPaths().isEmpty()) {
                    MyEventBusModel model = new MyEventBusModel();
                    model.PHOTO_LIST_CLICK_COMPLETE = true;
                    EventBus.getDefault().post(model);
                }
                finish();
            }
        });
        // Loading starts only after the adapter exists, so getsuccess can always notify it.
        new Presenter(this).getData(this);
    }

    @Override
    public void getsuccess(List<PicBean> data) {
        // Clearing first means a repeated delivery replaces the groups instead of appending them.
        groups.clear();
        groups.addAll(data);
        picListAdapter.notifyDataSetChanged();
    }

    private void showGroups() {
        showPictures = false;
        title_tv.setText("相册");
        // Each switch swaps both the layout manager and the adapter. picListAdapter is reused, so
        // its groups survive a return from the grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(picListAdapter);
    }

    private void showPictures(ArrayList<PictureBean> beans) {
        showPictures = true;
        // beans must hold at least one picture, because the title is taken from the first
        // picture's month.
        title_tv.setText(beans.get(0).getDate());
        // A new adapter is built on every group tap. The count it reports becomes the label's
        // numerator, so 3 picks of 9 read "完成(3/9)".
        PictureAdapter adapter = new PictureAdapter(this, R.layout.item_picture, beans, type);
        adapter.setPicListener(new PictureAdapter.onclickItemListener() {
            @Override
            public void onclickItem(int count) {
                // This count is the adapter's number of picks, not the field of the same name.
                setCompleteText(count);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    private void setCompleteText(int selected) {
        complete_tv.setText("完成(" + selected + "/" + count + ")");
    }

    @Override
    public void onBackPressed() {
        // Backing out of the grid keeps the picks in PhotoCount; only leaving from the group list
        // clears them.
        if (showPictures) {
            showGroups();
        } else {
            // Leaving without completing drops the picks.
            new PhotoCount().getPhotosPaths().clear();
            super.onBackPressed();
        }
    }

    @Override
    public String getTalkingTitle() {
        return "选择图片页面";
    }
}
