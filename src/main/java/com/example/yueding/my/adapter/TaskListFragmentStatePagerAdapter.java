/*
 * Pages a prebuilt list of TaskListFragment instances in a ViewPager, taking the page count and
 * tab titles from a parallel list of task data beans. Both lists are read by the same position, so
 * they must stay aligned.
 */
package com.example.yueding.my.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.example.yueding.my.fragment.TaskListFragment;
import com.example.yueding.response.SystemTaskResponse;

import java.util.List;

public class TaskListFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<SystemTaskResponse.DataBean> dataList;
    private List<TaskListFragment> fragments;

    public TaskListFragmentStatePagerAdapter(FragmentManager fm, List<SystemTaskResponse.DataBean> dataList, List<TaskListFragment> fragments) {
        super(fm);
        this.dataList = dataList;
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Count comes from dataList, not fragments, so fragments needs at least dataList.size()
        // entries; for example, three data beans give pages 0 to 2, each served by
        // fragments.get(position).
        return dataList.size();
    }

    // Pages are kept alive; nothing is destroyed.
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position).getTitle();

    }
}
