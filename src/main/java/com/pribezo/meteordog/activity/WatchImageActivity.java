/*
 * Full-screen image viewer. parseArgumentsFromIntent reads the url list, the start index and the
 * domain flag, and initData then builds a ViewPager whose pages are ImageViews made on demand and
 * loaded through ImageUtils. A counter text follows the current page. The adapter and the counter
 * both read urls and position, so the intent is parsed before initData runs.
 */
package com.pribezo.meteordog.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.ImageUtils;

import java.util.ArrayList;

/**
 * 查看大图：全屏左右翻看 "imageUrllist" 里的图片，从 "position" 那张开始；点图片关闭。
 * The urls are paths below the media host unless "isHaveDomain" is true.
 */
public class WatchImageActivity extends BaseActivity {

    private ArrayList<String> urls;
    private int position;
    private boolean isHaveDomain;
    private TextView indexTv;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the screen only reads its intent extras and shows images.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_watch_image;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        urls = argIntent.getStringArrayListExtra("imageUrllist");
        // A missing extra becomes an empty list, so getCount and showIndex can call size() without
        // a null check.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        position = argIntent.getIntExtra("position", 0);
        isHaveDomain = argIntent.getBooleanExtra("isHaveDomain", false);
    }

    @Override
    protected void initData() {
        indexTv = (TextView) findViewById(R.id.watch_image_index_tv);
        ViewPager vp = (ViewPager) findViewById(R.id.watch_image_vp);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // its key by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView iv = new ImageView(WatchImageActivity.this);
                String url = isHaveDomain ? urls.get(i) : "https://statics.example/" + urls.get(i);
                ImageUtils.getInatances().imageLoad(WatchImageActivity.this, url, iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The page fills the pager. The same view is returned as the key that destroyItem
                // later gets back and removes from the container.
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndex(i);
            }
        });
        // setCurrentItem reports no selection when the page is already current, as for position 0
        // at start, so the counter is also set directly.
        vp.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int i) {
        // Pages count from 1 for display: index 2 of five urls shows 3/5.
        indexTv.setText((i + 1) + "/" + urls.size());
    }

    @Override
    public String getTalkingTitle() {
        return "查看大图";
    }
}
