/*
 * Hosts a two-page ViewPager of DynamicFragment instances under a tab strip, a camera button that
 * opens DynamicReleaseActivity, and a red-dot badge toggled by EventBus events. initViews creates
 * the title list, an empty fragment list and the pager adapter that holds both. initData uses all
 * three, so it has to run after initViews: it supplies two fragments, wires a CommonNavigator to
 * the pager and selects the second page. Hiding the fragment stops every Jzvd video.
 */
package com.example.yueding.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.dynamic.activity.DynamicReleaseActivity;
import com.example.yueding.dynamic.adapter.DynamicFragmentStatePagerAdapter;
import com.example.yueding.dynamic.fragment.DynamicFragment;
import com.example.yueding.event.ProfileEvent;
import com.example.yueding.event.ShareEvent;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.widget.CustomPagerTitleView;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainDynamicFragment extends BaseFragment {

    @BindView(R.id.tv_statusba)
    TextView tvStatusba;

    @BindView(R.id.dynamic_magic_indicator)
    MagicIndicator dynamicMagicIndicator;

    @BindView(R.id.dynamic_view_pager)
    ViewPager dynamicViewPager;

    @BindView(R.id.iv_camera)
    ImageView ivCamera;

    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;

    /**
     * Entry i labels page i. The navigator adapter below reads this list for both the tab count
     * and the tab text.
     */
    List<String> titles;
    /**
     * This list is passed to the adapter at construction, then cleared in initData. The two live
     * pages arrive later in a separate list.
     */
    private List<DynamicFragment> fragments;
    private DynamicFragmentStatePagerAdapter pagerAdapter;

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The status bar is made transparent. tvStatusba is then sized to the status-bar height so
        // it works as a spacer and the content below does not sit behind the bar.
        StatusBarUtils.setStatusBarColor2(activity, R.color.transparent);
        tvStatusba.setHeight(DensityUtils.getStatusBarHeight(activity));
        titles = new ArrayList<>();
        titles.add("关注");
        titles.add("推荐");
        fragments = new ArrayList<>();
        pagerAdapter = new DynamicFragmentStatePagerAdapter(getChildFragmentManager(), titles, fragments);
        dynamicViewPager.setAdapter(pagerAdapter);
        // A limit of 1 keeps one neighbour on each side alive. With only two pages, both stay
        // created while either one is shown.
        dynamicViewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void initData() {
        super.initData();
        // An empty list is pushed to the adapter before the new one, so a repeated initData starts
        // from no pages rather than adding to the old ones.
        fragments.clear();
        pagerAdapter.updateFragments(fragments);
        List<DynamicFragment> dynamicFragments = new ArrayList<>();
        // Both pages get the same stored baby_id, or null if none is saved. Only the first
        // argument differs between them.
        dynamicFragments.add(DynamicFragment.newInstance("guanzhu", PrefsUtils.getString2(activity, "baby_id", null)));
        dynamicFragments.add(DynamicFragment.newInstance("tuijian", PrefsUtils.getString2(activity, "baby_id", null)));
        pagerAdapter.updateFragments(dynamicFragments);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView titleView = new CustomPagerTitleView(activity);
                // Normal and selected colours are the same, so text colour does not mark the
                // current tab; the line indicator configured below does.
                titleView.setNormalColor(Color.parseColor("#2A3642"));
                titleView.setSelectedColor(Color.parseColor("#2A3642"));
                titleView.setTextSize(18);
                titleView.setText(titles.get(index));
                // index is final so the listener can capture it. Tapping tab i moves the pager to
                // page i.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dynamicViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 18dp width set below, not at the width
                // of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dp2px(context, 3.0f));
                indicator.setLineWidth(DensityUtils.dp2px(context, 18.0f));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FFE100"));
                return indicator;
            }
        });
        dynamicMagicIndicator.setNavigator(commonNavigator);
        // Without this bind, the indicator would not follow swipes of the pager.
        ViewPagerHelper.bind(dynamicMagicIndicator, dynamicViewPager);
        // The second tab, index 1, is the page shown first.
        dynamicViewPager.setCurrentItem(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_dynamic;
    }

    @OnClick(R.id.iv_camera)
    public void onViewClicked() {
        // A null or empty baby_id and the value "0" are both rejected with a toast. The ||
        // short-circuits, so equals is only called on a non-empty string; for example, a stored
        // "0" reaches equals, matches, and returns before any intent is built.
        if (TextUtils.isEmpty(PrefsUtils.getString2(activity, "baby_id", null))
                || PrefsUtils.getString2(activity, "baby_id", null).equals("0")) {
            showToast("请先添加宝宝！");
            return;
        }
        Intent intent = new Intent(activity, DynamicReleaseActivity.class);
        // The intent carries this fragment's class name under the key "activity".
        intent.putExtra("activity", "MainDynamicFragment");
        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("MainDynamicFragment", "onHiddenChanged hidden = " + hidden);
        // Only hiding acts here; becoming visible again does not resume playback.
        if (hidden) {
            Jzvd.releaseAllVideos();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newDynamic(ProfileEvent profileEvent) {
        // The null check covers an event arriving after unbind has set ivRedPoint to null.
        if (ivRedPoint != null) {
            ivRedPoint.setVisibility(View.VISIBLE);
        }
    }


    /**
     * This overload shares the name of the one above. EventBus picks the handler by parameter
     * type, so ShareEvent hides the dot that ProfileEvent shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newDynamic(ShareEvent shareEvent) {
        if (ivRedPoint != null) {
            ivRedPoint.setVisibility(View.GONE);
        }
    }
}
