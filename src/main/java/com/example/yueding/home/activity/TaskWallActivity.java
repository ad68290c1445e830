/*
 * Shows a tabbed wall of tasks, with one ViewPager page per task state returned by the task config
 * request. initListeners sends the request. onSuccess parses the JSON into
 * GetTaskConfigListResponse and rebuilds the matching titles and fragments lists. It then installs
 * a pager adapter and a MagicIndicator tab strip bound to the pager, and opens the page given by
 * the intent's "type" extra. Page changes save the selected state id and the first type id to
 * preferences. onReload repeats the request, onNewIntent switches the page, and a TaskFinishEvent
 * from EventBus shows a ClockInDialog.
 */
package com.example.yueding.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.event.TaskFinishEvent;
import com.example.yueding.home.fragment.TaskWallFragment;
import com.example.yueding.response.GetTaskConfigListResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.widget.dialog.ClockInDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskWallActivity extends BaseActivity implements BaseActivity.ActivityCallback {

    @BindView(R.id.dynamic_magic_indicator)
    MagicIndicator dynamicMagicIndicator;
    @BindView(R.id.dynamic_view_pager)
    ViewPager dynamicViewPager;

    /**
     * Created anew on each successful response. It reads fragments and titles by reference, so it
     * sees whatever those lists hold when the pager asks.
     */
    private FragmentPagerAdapter pagerAdapter;
    // 创建一个fragment集合
    private List<TaskWallFragment> fragments;
    // Fragment标题
    List<String> titles;

    /**
     * Filter options passed to every page: a local "全部" entry with id 0, followed by the server's
     * type_list. For example, server types with ids 3 and 5 give ids [0, 3, 5].
     */
    private List<GetTaskConfigListResponse.DataBean.TypeListBean> typeList = new ArrayList<>();
    /**
     * The latest parsed response, read by onPageSelected. Page callbacks need an adapter, and the
     * adapter is only set after this field has been assigned.
     */
    private GetTaskConfigListResponse taskConfig;

    @Override
    public int getLayoutId() {
        return R.layout.activity_taskwall;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils.setStatusBarColor2(this,R.color.transparent);
        setBackClickListener();
        // Registers this activity as the reload callback, so onReload below can be called to retry
        // the request.
        reloadListener = this;
        setTitle3((CharSequence) "任务墙");

        // Both lists must exist before onSuccess runs, since it clears and refills them.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // type is a page index that defaults to 0, and ViewPager clamps an out-of-range index to a
        // valid page. Only the current page changes; getIntent still returns the launching intent,
        // whose extra onSuccess reads.
        int type = intent.getIntExtra("type", 0);
        dynamicViewPager.setCurrentItem(type);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        ApiRequests.loadTaskConfigList(this);
    }

    @Override
    public void initData() {
        super.initData();
        dynamicViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages are built in state_list order, so page i belongs to state_list[i]. type_id
                // is reset to type_list[0] on every page change, never to the local "全部" entry.
                PrefsUtils.putInt2(TaskWallActivity.this, "state_id", taskConfig.getData().getState_list().get(i).getId());
                PrefsUtils.putInt2(TaskWallActivity.this, "type_id", taskConfig.getData().getType_list().get(0).getId());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onSuccess(String content, String requestURL) {
        super.onSuccess(content, requestURL);
        Gson gson = new Gson();
        // Returns before parsing when the indicator is not bound, so a late response does not use
        // null views.
        if (dynamicMagicIndicator == null) {
            return;
        }

        taskConfig = gson.fromJson(content, GetTaskConfigListResponse.class);
        // An empty state_list leaves the earlier pages, titles and saved preferences untouched.
        if (taskConfig.getData().getState_list().size() > 0) {
            typeList.clear();
            titles.clear();
            fragments.clear();
            GetTaskConfigListResponse.DataBean.TypeListBean typeListBean = new GetTaskConfigListResponse.DataBean.TypeListBean();
            typeListBean.setId(0);
            typeListBean.setTitle("全部");
            typeList.add(typeListBean);
            // These defaults match page 0, so the preferences are valid before any page is
            // selected. For example, state ids [2, 4] and type ids [3, 5] store state_id 2 and
            // type_id 3.
            PrefsUtils.putInt2(TaskWallActivity.this, "state_id", taskConfig.getData().getState_list().get(0).getId());
            PrefsUtils.putInt2(TaskWallActivity.this, "type_id", taskConfig.getData().getType_list().get(0).getId());
            for (int i = 0; i < taskConfig.getData().getState_list().size(); i++) {
                titles.add(taskConfig.getData().getState_list().get(i).getTitle());
            }

            pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

                @Override
                public Fragment getItem(int i) {
                    return fragments.get(i);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }
            };

            // Appended after the adapter is created but before any fragment exists, so every page
            // receives the full list.
            typeList.addAll(taskConfig.getData().getType_list());


            // Creates one fragment per title. Each gets the same typeList object, the whole
            // response, and its state id as a decimal string.
            for (int i = 0; i < titles.size(); i++) {
                TaskWallFragment taskWallFragment = TaskWallFragment.newInstance(typeList, taskConfig, "" + taskConfig.getData().getState_list().get(i).getId());
                fragments.add(taskWallFragment);
            }

            dynamicViewPager.setAdapter(pagerAdapter);
            // ViewPager raises a limit below 1 to 1, so the pages next to the current one are
            // still created.
            dynamicViewPager.setOffscreenPageLimit(0);

            // Opens the requested page once the adapter is set; an index past the last page is
            // clamped.
            int type = getIntent().getIntExtra("type", 0);
            dynamicViewPager.setCurrentItem(type);

            CommonNavigator commonNavigator = new CommonNavigator(this);

            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Reads titles at call time; it is never null after initViews.
                    return titles == null ? 0 : titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(titles.get(index));
                    simplePagerTitleView.setTextSize(15);// 设置文字尺寸
                    // The normal and selected colours are the same, so the current tab is marked
                    // only by the yellow WrapPagerIndicator behind its title.
                    simplePagerTitleView.setNormalColor(Color.parseColor("#2A3642"));// 未选中颜色
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#2A3642"));// 选中颜色
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dynamicViewPager.setCurrentItem(index);// 点击事件(跳转Pager页面)
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);

                    wrapPagerIndicator.setFillColor(Color.parseColor("#FFE100"));
                    return wrapPagerIndicator;
                }
            });
            dynamicMagicIndicator.setNavigator(commonNavigator);

            // Passes the pager's scroll and selection callbacks to the indicator, so the highlight
            // follows swipes as well as tab clicks.
            ViewPagerHelper.bind(dynamicMagicIndicator, dynamicViewPager);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Baidu Mobile Stats page tracking; each onResume call is paired with the onPause call
        // below.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true is this class's opt-in to EventBus; the @Subscribe method below only
        // receives events while the activity is registered.
        return true;
    }

    @Override
    public void onReload() {
        // Repeats the initial request; onSuccess clears and rebuilds the lists, adapter and tab
        // strip.
        ApiRequests.loadTaskConfigList(this);
    }


    /**
     * The dialog created most recently; a newer event replaces it.
     */
    ClockInDialog dialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskDetailsEvent(TaskFinishEvent taskFinishEvent) {
        // onConfirm dismisses the dialog it was created with, not the one held by the field at
        // click time.
        final ClockInDialog[] shown = new ClockInDialog[1];
        // Runs on the main thread because it builds and shows a dialog. The event's typeId,
        // resultType, score and scoreAdd are passed straight to the dialog.
        dialog = new ClockInDialog(this, taskFinishEvent.typeId, taskFinishEvent.resultType, taskFinishEvent.score,
                taskFinishEvent.scoreAdd, new ClockInDialog.ClockInListener() {
            @Override
            public void onConfirm() {
                shown[0].dismiss();
            }
        });
        // Assigned before show(), so the listener cannot run while shown[0] is still null.
        shown[0] = dialog;
        dialog.show();
    }
}
