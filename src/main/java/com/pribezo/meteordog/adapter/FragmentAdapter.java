package com.pribezo.meteordog.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.fragment.BuyServiceMainFragment;
import com.pribezo.meteordog.fragment.HomeFragment;
import com.pribezo.meteordog.fragment.MyFragment;
import com.pribezo.meteordog.fragment.SellServiceMainFragment;

/**
 * The four tab pages of MainActivity, in the order of MainActivity.TAB_HOME, TAB_SELL, TAB_BUY and
 * TAB_MY. Each page is made once, the first time the pager asks for it.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case MainActivity.TAB_HOME:
                return new HomeFragment();
            case MainActivity.TAB_SELL:
                return new SellServiceMainFragment();
            case MainActivity.TAB_BUY:
                return new BuyServiceMainFragment();
            default:
                return new MyFragment();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
