/*
 * Backs a view pager with a caller-supplied fragment list. getItem hands back the fragment at the
 * page index and getCount reports the list size, so the list's order and length define the pages.
 */
package com.pribezo.meteordog.my.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over the given fragments, in list order.
 */
public class ConcernedPeopleAdapter extends FragmentPagerAdapter {
    /**
     * The list is held by reference, so later changes the caller makes to it show through getCount
     * and getItem.
     */
    private List<Fragment> fragmentList;

    public ConcernedPeopleAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
