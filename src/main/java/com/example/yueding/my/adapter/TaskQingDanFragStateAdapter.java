/*
 * Pages a prebuilt list of CreateTaskFragment instances, one per task category, with the page
 * count and titles drawn from a parallel list of AllTaskResponse data beans kept at matching
 * positions.
 */
package com.example.yueding.my.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.example.yueding.my.fragment.CreateTaskFragment;
import com.example.yueding.response.AllTaskResponse;

import java.util.List;

public class TaskQingDanFragStateAdapter extends FragmentStatePagerAdapter {

    private List<AllTaskResponse.DataBean> dataList;
    private List<CreateTaskFragment> fragments;

    public TaskQingDanFragStateAdapter(FragmentManager fm, List<AllTaskResponse.DataBean> dataList, List<CreateTaskFragment> fragments) {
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
        // Only dataList decides the count, so fragments must hold an entry for every data bean;
        // the title for page i is dataList.get(i).getTitle().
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
