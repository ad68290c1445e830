/*
 * Supplies a ViewPager with one prebuilt ArticleListFragment per article type, taking the page
 * count and tab titles from the type list. The two lists are matched by index, so fragments needs
 * at least as many entries as types, or getItem throws. destroyItem is overridden as a no-op, so
 * this adapter never removes pages that scroll out of range.
 */
package com.example.yueding.nurture.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.example.yueding.nurture.fragment.ArticleListFragment;
import com.example.yueding.response.NurtureTypesResponse;

import java.util.List;

/**
 * @function: 文章分类适配器
 */

public class NurtureFragmentStatePagerAdapter extends FragmentStatePagerAdapter{

	/**
	 * Sets the page count and titles; index i here must match fragments index i.
	 */
	private List<NurtureTypesResponse.DataBean> types;
	/**
	 * Built by the caller; this adapter never creates fragments itself.
	 */
	private List<ArticleListFragment> fragments;

	public NurtureFragmentStatePagerAdapter(FragmentManager fm, List<NurtureTypesResponse.DataBean> items,
			List<ArticleListFragment> fragments2) {
		super(fm);
		types = items;
		fragments = fragments2;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// Pages are kept alive; nothing is destroyed here.
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the existing instance at that index rather than building a new one.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// The count comes from types, not fragments, so a shorter fragments list fails only when
		// its missing page is requested.
		return types.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return types.get(position).getTitle();
	}
}
