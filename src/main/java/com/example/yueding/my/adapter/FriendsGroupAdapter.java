/*
 * Serves a fixed list of fragments as pager pages, with the matching strings as their page titles.
 */
package com.example.yueding.my.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the friends group screen; titles and fragments share their order.
 */
public class FriendsGroupAdapter extends FragmentStatePagerAdapter {

    /**
     * Read by index in getPageTitle. It must hold at least as many entries as fragments, since
     * getCount counts fragments only.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    public FriendsGroupAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
