/*
 * Builds a tabbed task wall from the arguments given to newInstance: a list of task types, a task
 * config response and a state id. initViews turns each type into a tab title and a
 * TaskWallNextFragment page. A FragmentPagerAdapter serves those pages to the ViewPager, while a
 * CommonNavigator draws the titles and a line indicator in a MagicIndicator bound to the same
 * pager, so tab taps and swipes stay in step. Selecting a page stores that type's id under
 * "type_id" through PrefsUtils. The more button opens a TaskEditPopup listing the titles, and a
 * tag picked there moves the pager and closes the popup.
 */
package com.example.yueding.home.fragment;

import android.graphics.Color;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.response.GetTaskConfigListResponse;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.widget.CustomPagerTitleView;
import com.example.yueding.widget.popup.TaskEditPopup;

import java.io.Serializable;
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

public class TaskWallFragment extends BaseFragment implements TaskEditPopup.TagClickListener{
    @BindView(R.id.dynamic_magic_indicator)
    MagicIndicator dynamicMagicIndicator; //顶部标签的指示器
    @BindView(R.id.dynamic_view_pager_fragment)
    ViewPager dynamic_view_pager_fragment; //viewpager
    @BindView(R.id.more_image)
    ImageView more_image; //按钮
    @BindView(R.id.tab_linear)
    LinearLayout tab_linear; //tab容器
    /**
     * Index i here matches index i in typeListBeans and nextFragments; the navigator reads this
     * list while the pager reads the fragments, so all three must keep the same order and size.
     */
    List<String> tabTitles; //标签
    private TaskEditPopup tabPopup; //tab编辑弹窗
    private List<GetTaskConfigListResponse.DataBean.TypeListBean> typeListBeans; //分页传的任务类型
    private List<TaskWallNextFragment> nextFragments; //下个typeListBeans循环的fragment
    private FragmentPagerAdapter pagerAdapter;
    private GetTaskConfigListResponse taskConfigResponse; //读取task的配置
    private String stateId; //状态id

    /**
     * 传数据进来
     */
    public static TaskWallFragment newInstance(List<GetTaskConfigListResponse.DataBean.TypeListBean> typeListBeans,
                                               GetTaskConfigListResponse getTaskConfigListResponse, String state_id) {
        Bundle args = new Bundle();
        // The list is cast to Serializable here and cast back to ArrayList in initViews, so
        // callers must pass an ArrayList.
        args.putSerializable("typeListBeans", (Serializable) typeListBeans);
        args.putSerializable("getTaskConfigListResponse", getTaskConfigListResponse);
        args.putString("state_id", state_id);
        TaskWallFragment fragment = new TaskWallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_taskwall;
    }

    @Override
    public final void initViews() {
        super.initViews();
        StatusBarUtils.setStatusBarColor2(activity, R.color.transparent);
        tabTitles = new ArrayList<>();
        typeListBeans = new ArrayList<>();
        nextFragments = new ArrayList<>();

        //传数据进来
        typeListBeans = (ArrayList<GetTaskConfigListResponse.DataBean.TypeListBean>) getArguments().getSerializable("typeListBeans");
        taskConfigResponse = (GetTaskConfigListResponse) getArguments().getSerializable("getTaskConfigListResponse");
        stateId = getArguments().getString("state_id");
        // Builds one tab and one page per type, in list order; each page gets the shared config
        // and state id plus the type id as a string, so an id of 7 is passed as "7".
        for (int i = 0; i < typeListBeans.size(); i++) {
            tabTitles.add(typeListBeans.get(i).getTitle()); //tab的title
            TaskWallNextFragment nextFragment;
            nextFragment = TaskWallNextFragment.newInstance(taskConfigResponse, stateId, typeListBeans.get(i).getId() + "");
            nextFragments.add(nextFragment);
        }
        // FragmentPagerAdapter calls getItem only the first time a position is shown; after that
        // it finds the fragment it already added to the child fragment manager.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return nextFragments.size();
            }

            @Override
            public Fragment getItem(int arg0) {
                return nextFragments.get(arg0);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return typeListBeans.get(position).getTitle();
            }
        };
        dynamic_view_pager_fragment.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive instead of destroying it.
        dynamic_view_pager_fragment.setOffscreenPageLimit(1);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new CustomPagerTitleView(activity);   //定制tab的效果
                // Normal and selected colors are the same value, so the title text color does not
                // change when a tab is selected.
                simplePagerTitleView.setNormalColor(Color.parseColor("#2A3642"));   //未选择标题颜色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2A3642")); //选择后的标题颜色
                simplePagerTitleView.setTextSize(16); //设置标题字体大小
                simplePagerTitleView.setText(tabTitles.get(index)); //设置标题名称
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dynamic_view_pager_fragment.setCurrentItem(index); //设置当前页
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);   //指示器
                // MODE_EXACTLY makes the line use the fixed 18dp width set below rather than the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY); //设置指示器宽度模式
                indicator.setLineHeight(DensityUtils.dip2px(context, 3.0f));  //设置指示器高度
                indicator.setLineWidth(DensityUtils.dip2px(context, 18.0f));  //设置指示器宽度
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0)); //设置指示器圆角
                indicator.setStartInterpolator(new AccelerateInterpolator());  //设置指示器加速
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f)); //设置指示器减速
                indicator.setColors(Color.parseColor("#FFE100")); //设置指示器颜色
                return indicator;
            }
        });
        dynamicMagicIndicator.setNavigator(commonNavigator); //添加指示器
        // Forwards the pager's scroll and selection events to the indicator so it follows swipes.
        ViewPagerHelper.bind(dynamicMagicIndicator, dynamic_view_pager_fragment); //绑定指示器和viewpager
        dynamic_view_pager_fragment.setCurrentItem(0);
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        // setOnPageChangeListener keeps a single listener, separate from those registered with
        // addOnPageChangeListener, which is how ViewPagerHelper attached the indicator, so both
        // keep receiving events.
        dynamic_view_pager_fragment.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs only when the selected page changes, so showing page 0 on first load
                // without a swipe or tap writes nothing here.
                PrefsUtils.putInt2(activity, "type_id", typeListBeans.get(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public final void initData() {
        super.initData();
    }

    @OnClick(R.id.more_image)
    public void onViewClicked() {
        // A new popup is built on every click from the current titles, and this fragment is passed
        // as the listener that receives the chosen tag.
        tabPopup = new TaskEditPopup(context, tabTitles, this);
        tabPopup.showAsDropDown(tab_linear);
    }

    /**
     * position is an index into tabTitles, which equals the pager index because both lists were
     * filled in the same loop.
     */
    @Override
    public final void onTagSelected(int position) {
        dynamic_view_pager_fragment.setCurrentItem(position); //设置当前页
        // Guards the case where this callback runs before any popup has been created.
        if (tabPopup != null) {
            tabPopup.dismiss(); //popup消失
        }
    }
}
