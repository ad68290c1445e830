/*
 * Loads the preset task groups and shows each one as a swipeable page under a title strip.
 * initData starts the request, and nothing is shown until the sys_task_list reply arrives.
 * onSuccess parses the reply, builds one TaskListFragment per group with the "from" and
 * "uploadTaskList" extras, and wires the pager and the indicator together. An empty group list
 * gives no tabs.
 */
package com.example.yueding.my.activity;

import android.support.v4.view.ViewPager;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.my.adapter.TaskListFragmentStatePagerAdapter;
import com.example.yueding.my.adapter.TitleNavigatorAdapter;
import com.example.yueding.my.fragment.TaskListFragment;
import com.example.yueding.response.BadyTaskInfoBean;
import com.example.yueding.response.SystemTaskResponse;
import com.example.yueding.utils.ApiRequests;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Preset tasks, one tab per group. The tasks already in the menu ("uploadTaskList") start checked.
 */
public class AddTaskActivity extends BaseActivity {

    /** The sys_task_list reply: a list of task groups under "data". */
    static class SysTaskList {
        /**
         * Gson fills this from the "data" key by field name, so the name must stay as it is.
         */
        List<SystemTaskResponse.DataBean> data;
    }

    /**
     * Title strip; it is bound to viewPager only once the reply has been handled.
     */
    private MagicIndicator indicator;
    private ViewPager viewPager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_task;
    }

    @Override
    public final void initViews() {
        super.initViews();
        setBackClickListener();
        setTitle3("选择任务");
        indicator = findViewById(R.id.add_task_indicator);
        viewPager = findViewById(R.id.add_task_view_pager);
    }

    @Override
    public final void initData() {
        super.initData();
        // The reply comes back through onSuccess with the path index/sys_task_list.
        ApiRequests.loadSysTaskList(this);
    }

    @Override
    public final void onSuccess(String res, String url) {
        super.onSuccess(res, url);
        if (url.equals("index/sys_task_list")) {
            List<SystemTaskResponse.DataBean> groups = new Gson().fromJson(res, SysTaskList.class).data;
            // Unchecked cast of the serialized list; the same list is handed to every fragment.
            List<BadyTaskInfoBean.DataBean> uploadTaskList = (List<BadyTaskInfoBean.DataBean>) getIntent().getSerializableExtra("uploadTaskList");
            List<TaskListFragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            // fragments and titles grow in step with groups, so tab i, its page and its title all
            // come from group i.
            for (SystemTaskResponse.DataBean group : groups) {
                fragments.add(TaskListFragment.newInstance(group, getIntent().getStringExtra("from"), uploadTaskList));
                titles.add(group.getTitle());
            }
            viewPager.setAdapter(new TaskListFragmentStatePagerAdapter(getSupportFragmentManager(), groups, fragments));
            CommonNavigator navigator = new CommonNavigator(this);
            navigator.setAdapter(new TitleNavigatorAdapter(titles, viewPager, this));
            indicator.setNavigator(navigator);
            // Binding keeps the indicator in step with page scrolls.
            ViewPagerHelper.bind(indicator, viewPager);
        }
    }
}
