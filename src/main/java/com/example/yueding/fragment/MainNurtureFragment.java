/*
 * Shows news categories as swipeable pages with a tab strip above them. initViews sizes the status
 * bar spacer, creates empty lists and registers the fragment as its own reload listener. initData
 * and onReload both request the category list. onSuccess turns the response into one
 * ArticleListFragment per category, a pager adapter, and a MagicIndicator navigator bound to the
 * pager. Tab count, titles and pages all come from the same typesResponse, so they stay aligned by
 * index, and each successful response rebuilds them from scratch.
 */
package com.example.yueding.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.nurture.adapter.NurtureFragmentStatePagerAdapter;
import com.example.yueding.nurture.fragment.ArticleListFragment;
import com.example.yueding.response.NurtureTypesResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.widget.CustomPagerTitleView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MainNurtureFragment extends BaseFragment implements BaseFragment.FragmentReloadListener {

    @BindView(R.id.tv_statusba)
    TextView tvStatusba;
    @BindView(R.id.nurture_magic_indicator)
    MagicIndicator nurtureMagicIndicator;
    @BindView(R.id.nurture_view_pager)
    ViewPager nurtureViewPager;

    /**
     * The latest parsed category response. The navigator adapter reads it lazily in getCount and
     * getTitleView, not from a copy.
     */
    NurtureTypesResponse typesResponse;
    private List<String> tabTitles;
    private List<ArticleListFragment> articleFragments;
    private NurtureFragmentStatePagerAdapter pagerAdapter;

    @Override
    public final void initViews() {
        super.initViews();
        // Registers this fragment with the base class's reload hook, so onReload below is the
        // callback it invokes.
        this.listener = this;
        StatusBarUtils.setStatusBarColor2(activity, R.color.transparent);
        // Gives the spacer view the status bar's height, so content starts below the transparent
        // status bar instead of under it.
        tvStatusba.setHeight(DensityUtils.getStatusBarHeight(activity));
        tabTitles = new ArrayList<>();
        articleFragments = new ArrayList<>();
    }

    @Override
    public final void initData() {
        super.initData();
        ApiRequests.loadNewsCategories(activity,this);
    }

    @Override
    public final void onSuccess(String content, String requestUrl) {
        super.onSuccess(content, requestUrl);
        // A response can arrive after the views were unbound, when the pager field is null. In
        // that case the result is dropped.
        if (nurtureViewPager == null) return;
        Gson gson = new Gson();
        // Only the category request is handled. Responses for any other URL passed to this
        // callback are ignored here.
        if(requestUrl.equals("newstype/ncateList")){
            // Cleared so that a reload replaces the pages instead of appending a second copy of
            // every category.
            articleFragments.clear();
            typesResponse = gson.fromJson(content,NurtureTypesResponse.class);
            // The null check sits in the loop condition, so a response with no data array yields
            // zero pages instead of a NullPointerException. For example, three categories give
            // fragments at indexes 0, 1 and 2.
            for (int i = 0; typesResponse.getData() != null && i < typesResponse.getData().size(); i++) {
                ArticleListFragment articleListFragment = ArticleListFragment.newInstance(typesResponse.getData().get(i));
                articleFragments.add(articleListFragment);
            }
            // Pages are attached to this fragment's child fragment manager, not the activity's
            // manager.
            pagerAdapter = new NurtureFragmentStatePagerAdapter(getChildFragmentManager(),typesResponse.getData(), articleFragments);
            nurtureViewPager.setAdapter(pagerAdapter);
            // ViewPager raises any limit below 1 to 1, so the page on each side of the current one
            // is still kept.
            nurtureViewPager.setOffscreenPageLimit(0);
            final CommonNavigator commonNavigator = new CommonNavigator(activity);
            CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Matches the loop above: null data means no tabs, which agrees with the empty
                    // page list.
                    if(typesResponse.getData() == null){
                        return 0;
                    }else {
                        return typesResponse.getData().size();
                    }
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int position) {
                    SimplePagerTitleView simplePagerTitleView = new CustomPagerTitleView(activity);
                    // The normal and selected colours passed here are the same value.
                    simplePagerTitleView.setNormalColor(Color.parseColor("#2A3642"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#2A3642"));
                    simplePagerTitleView.setTextSize(18);
                    simplePagerTitleView.setText(typesResponse.getData().get(position).getTitle());
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nurtureViewPager.setCurrentItem(position);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    linePagerIndicator.setLineHeight(DensityUtils.dip2px(context, 3)); // 设置线的高度
                    linePagerIndicator.setLineWidth(DensityUtils.dip2px(context, 18)); // 设置线的宽度
                    linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3)); // 设置线的圆角
                    linePagerIndicator.setStartInterpolator(new AccelerateInterpolator()); // 设置进入的动画
                    linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f)); // 设置退出的动画
                    linePagerIndicator.setColors(Color.parseColor("#FFE100")); // 设置线的颜色
                    return linePagerIndicator;
                }
            };
            commonNavigator.setAdapter(commonNavigatorAdapter);
            nurtureMagicIndicator.setNavigator(commonNavigator);
            // Forwards the pager's scroll and selection events to the indicator, keeping the line
            // and the selected tab in step with swipes.
            ViewPagerHelper.bind(nurtureMagicIndicator, nurtureViewPager);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_nurture;
    }

    @Override
    public final void onReload() {
        // Repeats the initial request. Its response goes through onSuccess, which rebuilds the
        // tabs and pages.
        ApiRequests.loadNewsCategories(activity,this);
    }
}
