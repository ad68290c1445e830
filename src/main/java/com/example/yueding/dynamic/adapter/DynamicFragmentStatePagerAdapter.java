/*
 * Feeds a ViewPager with DynamicFragment pages and titles from two lists given by the caller, and
 * lets the set of pages change at runtime. updateFragments refills the page list in place and
 * calls notifyDataSetChanged. getItemPosition then returns POSITION_NONE for fragments no longer
 * in the list, so the pager drops them. instantiateItem and destroyItem use the stored
 * FragmentManager directly to add a current fragment that the base class did not return and to
 * remove dropped ones. saveState returns null, so no page state is saved.
 */
package com.example.yueding.dynamic.adapter;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.example.yueding.dynamic.fragment.DynamicFragment;

import java.util.List;

public class DynamicFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<DynamicFragment> fragments;
    private List<String> titles;
    private FragmentManager fragmentManager;

    public DynamicFragmentStatePagerAdapter(FragmentManager fm, List<String> titles, List<DynamicFragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * Null input is ignored; otherwise the caller's list is copied into the adapter's own list.
     * Titles are not touched, so getPageTitle needs at least as many titles as there are
     * fragments.
     */
    public final void updateFragments(List<DynamicFragment> fragments) {
        if (fragments == null) return;
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    // 不在当前列表中的页面返回 POSITION_NONE，让 ViewPager 将其移除
    @Override
    public int getItemPosition(Object object) {
        return ((Fragment) object).isAdded() && fragments.contains(object) ? fragments.indexOf(object) : POSITION_NONE;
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

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        DynamicFragment finalFragment = (DynamicFragment) super.instantiateItem(container, position);
        DynamicFragment currentFragment = fragments.get(position);
        // The base class may return a fragment it already holds for this slot. If that is not the
        // fragment now in the list, the list's fragment is added to the container at once and used
        // instead.
        if (finalFragment == currentFragment) {
            return finalFragment;
        } else {
            fragmentManager.beginTransaction().add(container.getId(), currentFragment).commitNowAllowingStateLoss();
            return currentFragment;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        DynamicFragment fragment = (DynamicFragment) object;
        // Fragments still in the list go through the base removal; ones dropped by updateFragments
        // are removed from the manager outright.
        if (fragments.contains(fragment)) {
            super.destroyItem(container, position, fragment);
        } else {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
