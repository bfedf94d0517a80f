package com.belrobex.belrobex.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with tab titles, for a ViewPager paired with a TabLayout
 * (setupWithViewPager reads getPageTitle). Pages get setUserVisibleHint when selected, which
 * LazyLoadFragment and BaseNewFragment use to load on first show.
 */
public class TitleFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;
    private final String[] titles;

    @SuppressWarnings("deprecation")
    public TitleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragmentList = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && position >= 0 && position < titles.length) {
            return titles[position];
        }
        return "";
    }
}
