/*
 * Shows received red envelopes in three tabs. A ViewPager adapter builds one NoUsedFragment per
 * position and gives it the matching type string, and a TabLayout takes its labels from the
 * adapter's page titles. createPresenter returns null, so the screen itself makes no requests.
 */
package com.pribezo.meteordog.my.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.bean.MyReceivedBean;
import com.pribezo.meteordog.my.fragment.NoUsedFragment;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;

/**
 * 收到的红包：未使用、已使用、已过期三页，每页一个 NoUsedFragment。
 */
public class ReceivedEnvelopeActivity extends BaseActivity {

    /**
     * The two arrays are index-aligned: position 1 gives the tab "已使用" and the type "Used".
     * getCount uses types.length, so both arrays must keep the same length.
     */
    private final String[] titles = new String[]{"未使用", "已使用", "已过期"};
    private final String[] types = new String[]{"NoUsed", "Used", "Overdue"};
    private TextView title;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_received_envelope;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        title = (TextView) findViewById(R.id.common_title_text);
        title.setText("收到的红包");
        ViewPager vp = (ViewPager) findViewById(R.id.vp);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position, and the type is set before the fragment is returned.
                NoUsedFragment fragment = new NoUsedFragment();
                fragment.setType(types[position]);
                return fragment;
            }

            @Override
            public int getCount() {
                return types.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(vp);
    }

    /**
     * Called by a page when its first page of envelopes arrives.
     */
    public void setTitle(MyReceivedBean bean) {
        title.setText("收到的红包");
    }

    @Override
    public String getTalkingTitle() {
        return "收到的红包";
    }
}
