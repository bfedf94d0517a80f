/*
 * Hands a ViewPager one page per fragment in the given list, in list order; the list reference is
 * stored as given rather than copied.
 */
package com.belrobex.belrobex.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments without titles (the tab bar is drawn by the screen itself).
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;

    @SuppressWarnings("deprecation")
    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // The one-argument constructor keeps setUserVisibleHint calls on page changes, which
        // LazyLoadFragment uses to spot the selected page.
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for one.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
