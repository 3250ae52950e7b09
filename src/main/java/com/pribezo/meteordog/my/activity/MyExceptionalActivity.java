/*
 * Shows two ExceptionalFragment pages under one tab strip. initData runs with the views already
 * bound. It makes one fragment with type 0 and one with type 1, hands both to a pager adapter, and
 * links the tab strip to the pager so tabs follow pages. Tab labels come from the titles array by
 * page position, and the back icon closes the screen.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.my.fragment.ExceptionalFragment;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyExceptionalActivity extends BaseActivity {

    @BindView(R.id.common_title_text)
    TextView title;
    @BindView(R.id.common_back_img)
    ImageView back;
    /**
     * Tab labels by position. Entry 0 titles the type-0 fragment and entry 1 the type-1 fragment,
     * so this array must keep the same length and order as fragments.
     */
    private String[] titles = new String[]{"赞赏我的", "我赞赏的"};
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private MyPagerAdapter myPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_exceptional;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {

    }


    @Override
    protected void initData() {
        title.setText("我的赞赏");
        ExceptionalFragment receivedFragment = new ExceptionalFragment();
        receivedFragment.setType(0);
        ExceptionalFragment sendedFragment = new ExceptionalFragment();
        sendedFragment.setType(1);
        // The adding order fixes the page order: position 0 is the type-0 fragment and position 1
        // the type-1 fragment.
        fragments.add(receivedFragment);
        fragments.add(sendedFragment);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#0096ff"));
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The adapter keeps a reference to this same list rather than a copy.
        myPagerAdapter.setmFragmentList(fragments);
        vp.setAdapter(myPagerAdapter);
        // Comes after setAdapter because setupWithViewPager builds the tabs from the adapter's
        // count and page titles.
        tabLayout.setupWithViewPager(vp);
    }

    @OnClick(R.id.common_back_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
        }
    }


    @Override
    public String getTalkingTitle() {
        return "我的赞赏";
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Null until setmFragmentList is called. getItem and getCount read it directly, so the
         * list must be set before the adapter is given to the pager.
         */
        private List<Fragment> mFragmentList;

        public void setmFragmentList(List<Fragment> list) {
            mFragmentList = list;
        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
