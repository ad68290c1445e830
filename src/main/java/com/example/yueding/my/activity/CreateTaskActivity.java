/*
 * Shows a baby's task menu as one swipeable page per task group, with a tab strip above it, and
 * lets the user add or edit tasks. The "from" extra picks the mode. With "next", the server is
 * asked to create a default menu for the baby_id extra, uploadTaskList is seeded from the first
 * group, and a "下一步" button posts that list as JSON. Any other value loads the existing menu.
 * Every reply arrives in onSuccess keyed by request path, some start further requests, and
 * EventBus handlers keep uploadTaskList in step with adds, edits and deletions.
 */
package com.example.yueding.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.event.IntEvent;
import com.example.yueding.event.PositionEvent;
import com.example.yueding.event.TaskUpdateEvent;
import com.example.yueding.event.TwoStringEvent;
import com.example.yueding.home.activity.BianJiCustomActivity;
import com.example.yueding.my.adapter.TaskQingDanFragStateAdapter;
import com.example.yueding.my.fragment.CreateTaskFragment;
import com.example.yueding.response.AllTaskResponse;
import com.example.yueding.response.BadyTaskInfoBean;
import com.example.yueding.response.GetTaskConfigListResponse;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.widget.CustomPagerTitleView;
import com.example.yueding.widget.dialog.CancelAppointDialog;
import com.example.yueding.widget.dialog.LoadingDialog;
import com.example.yueding.widget.button.DrawableLeftCenterButton;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateTaskActivity extends BaseActivity implements BaseActivity.ActivityReloadListener {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_create)
    DrawableLeftCenterButton btnCreate;
    @BindView(R.id.btn_select)
    DrawableLeftCenterButton btnSelect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.create_task_indicator)
    MagicIndicator createTaskIndicator;
    @BindView(R.id.create_task_view_pager)
    ViewPager createTaskViewPager;

    private List<CreateTaskFragment> fragments;
    private TaskQingDanFragStateAdapter pagerAdapter;
    private AllTaskResponse allTaskResponse;
    /**
     * Tasks to upload in "next" mode: seeded by the create reply, changed by the EventBus handlers
     * and handed to AddTaskActivity.
     */
    private List<BadyTaskInfoBean.DataBean> uploadTaskList;
    private int babyId;
    /**
     * Result of index/get_task_config_list, held until the follow-up index/baby_task_info reply
     * needs it to open the editor.
     */
    GetTaskConfigListResponse taskConfigListResponse;
    private IndexResponse.DataBean.BabyInfoBean babyInfo;
    public String from;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_task;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (null != titleBar) {
            titleBar.setBackgroundColor(getResources().getColor(R.color.activity_bg_color1));
        }
        StatusBarUtils.setStatusBarColor2(this, R.color.activity_bg_color1);
        reloadListener = this;
        // Defaults to 0 when the extra is absent, as when CreateBabyActivity's next button is
        // used.
        babyId = getIntent().getIntExtra("baby_id", 0);
        from = getIntent().getStringExtra("from");
        fragments = new ArrayList<>();
        uploadTaskList = new ArrayList<>();
        if (null != leftIcon) {
            leftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In "next" mode the title bar's back icon asks for confirmation; in any other
                    // mode it closes at once.
                    if (null != from && from.equals("next")) {
                        showExitDialog();
                    } else {
                        finish();
                    }
                }
            });
        }
        if (null != from) {
            if (from.equals("edit")) {
                setTitle3(getResources().getString(R.string.rwgl));
            } else if (from.equals("next")) {
                swipeBackHelper.swipeBackLayout.setEnableGesture(false);
                setTitle3(getResources().getString(R.string.create_task_title));
                setRightText("下一步", getResources().getDrawable(R.drawable.yellow_yuanshape), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (from.equals("edit")) {
                            finish();
                            return;
                        }
                        if (from.equals("next")) {
                            // An empty list posts nothing, so the button has no effect until at
                            // least one task is present.
                            if (null == uploadTaskList || uploadTaskList.size() == 0) {
                                return;
                            }
                            String s = new Gson().toJson(uploadTaskList);
                            //保存到服务器
                            Map<String, String> params = new HashMap<>();
                            if (!TextUtils.isEmpty(PrefsUtils.getString2(CreateTaskActivity.this, "token", null))) {
                                params.put("token", PrefsUtils.getString2(CreateTaskActivity.this, "token", null));
                            }
                            // The baby id sent here comes from stored preferences, not from the
                            // babyId extra that was used to create the menu.
                            params.put("baby_id", PrefsUtils.getString2(CreateTaskActivity.this, "baby_id", null));
                            params.put("task_json", s);
                            // The post is made only when this activity is a RequestCallback; its
                            // reply is handled in onSuccess under index/baby_task_menu_create_add.
                            if (CreateTaskActivity.this instanceof HttpClientUtils.RequestCallback) {
                                HttpClientUtils.getInstance().doPost(CreateTaskActivity.this, params, null, (HttpClientUtils.RequestCallback) CreateTaskActivity.this, "index/baby_task_menu_create_add", "https://api.example/api/");
                            }
                        }
                    }
                });
            }
        }
        // The header shows the current baby from stored preferences: sex 2 selects the girl
        // default image and any other value the boy one. When nothing is stored, the header stays
        // as laid out.
        babyInfo = (IndexResponse.DataBean.BabyInfoBean) PrefsUtils.getObject(this, "current_baby_info");
        if (null != babyInfo) {
            if (babyInfo.getSex() == 2) {
                GlideImageLoader2.loadImageWithResource(this, babyInfo.getHead_pic(), R.mipmap.head_girl, ivHead);
            } else {
                GlideImageLoader2.loadImageWithResource(this, babyInfo.getHead_pic(), R.mipmap.head_boy, ivHead);
            }
            tvName.setText(babyInfo.getNickname());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Expects the from extra to be set, since it is compared without a null check; "next"
        // creates a menu for babyId, any other value loads the existing one.
        if (from.equals("next")) {
            ApiRequests.createBabyTaskMenu(this, babyId);
        } else {
            ApiRequests.loadBabyTaskMenu(this);
        }
    }

    @Override
    public void onReload() {
        // Makes the same choice as initData, so a reload repeats the original request.
        if (from.equals("next")) {
            ApiRequests.createBabyTaskMenu(this, babyId);
        } else {
            ApiRequests.loadBabyTaskMenu(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onSuccess(String response, String method) {
        // Replies are ignored while the activity is finishing or destroyed, and a null tvName
        // means the bindings were already cleared.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (null == tvName) {
            return;
        }
        // Every reply that gets past the guards resets the base page state to normal.
        showState(ActivityPageState.NORMAL);
        Gson gson = new Gson();
        if (method.equals("index/baby_task_menu_create")) {
            LoadingDialog.dismissLoading();

            allTaskResponse = gson.fromJson(response, AllTaskResponse.class);
            // Needs at least one group in the reply; only the first group's tasks seed the upload
            // list, while the plain load branch below leaves the list untouched.
            uploadTaskList.addAll(allTaskResponse.getData().get(0).getTask_list());
            initFragments();
        } else if (method.equals("index/baby_task_menu")) {
            LoadingDialog.dismissLoading();

            allTaskResponse = gson.fromJson(response, AllTaskResponse.class);
            initFragments();
        } else if (method.equals("index/get_task_config_list")) {
            // First half of the custom-task flow started by btn_create: the config list is kept,
            // then index/baby_task_info is requested with an empty task_id so both results are
            // ready when the editor opens.
            taskConfigListResponse = gson.fromJson(response, GetTaskConfigListResponse.class);
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "token", null))) {
                params.put("token", PrefsUtils.getString2(this, "token", null));
            }
            params.put("baby_id", PrefsUtils.getString2(this, "baby_id", null));
            params.put("task_id", "");
            HttpClientUtils.getInstance().doPost(this, params, null, (HttpClientUtils.RequestCallback) this, "index/baby_task_info", "https://api.example/api/");
        } else if (method.equals("index/baby_task_info")) {
            LoadingDialog.dismissLoading();

            BadyTaskInfoBean mTaskInfoBean = gson.fromJson(response, BadyTaskInfoBean.class);

            // Opens the editor with empty task, state and type ids plus both fetched results; from
            // is passed only when it is non-empty.
            Intent intent = new Intent(this, BianJiCustomActivity.class);
            if (!TextUtils.isEmpty(from)) {
                intent.putExtra("from", from);
            }
            intent.putExtra("task_id", "");
            intent.putExtra("state_id", "");
            intent.putExtra("type_id", "");
            intent.putExtra("getTaskCofnigListResponse", taskConfigListResponse);
            intent.putExtra("mTaskInfoBean", mTaskInfoBean.getData());
            startActivity(intent);
        } else if (method.equals("index/baby_task_menu_create_add")) {
            LoadingDialog.dismissLoading();
            //创建成功，跳转到规则说明页
            EventBus.getDefault().post(new TwoStringEvent(PrefsUtils.getString2(this, "baby_id", null), "add"));
            startActivity(new Intent(this, LayDownRuleActivity.class));
            finish();
        }
    }

    @OnClick({R.id.btn_create, R.id.btn_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                // Starts the two-request chain that onSuccess completes.
                ApiRequests.loadTaskConfigList(this);
                break;
            case R.id.btn_select:
                Intent intent = new Intent(this, AddTaskActivity.class);
                intent.putExtra("from", from);
                Bundle bundle = new Bundle();
                // The cast relies on uploadTaskList being an ArrayList, and its items must also be
                // serializable for the extra to be written.
                bundle.putSerializable("uploadTaskList", (Serializable) uploadTaskList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the tab strip from allTaskResponse, one title per group, and binds it to the pager so
     * tab and page selection follow each other; it runs at the end of initFragments, after the
     * pager has its adapter.
     */
    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A reply without data gives an empty tab strip.
                if (allTaskResponse.getData() == null)
                    return 0;

                return allTaskResponse.getData().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView clipPagerTitleView = new CustomPagerTitleView(CreateTaskActivity.this);
                clipPagerTitleView.setNormalColor(Color.parseColor("#2A3642"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#2A3642"));
                clipPagerTitleView.setTextSize(18f);
                clipPagerTitleView.setText(allTaskResponse.getData().get(index).getTitle());
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager, and the ViewPagerHelper binding below
                        // carries page swipes back to the tabs.
                        createTaskViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 18dp width set below instead of
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dp2px(context, 3.0f));
                indicator.setLineWidth(DensityUtils.dp2px(context, 18.0f));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3d));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FFE100"));
                return indicator;
            }
        });
        createTaskIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(createTaskIndicator, createTaskViewPager);
    }

    /**
     * Saves nothing and does not call the superclass, so no view or fragment state is written to
     * outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    private void initFragments() {
        // Clearing drops pages from an earlier reply, so a reload rebuilds the pages rather than
        // appending to them.
        if (null != fragments) {
            fragments.clear();
        }
        for (int i = 0; i < allTaskResponse.getData().size(); i++) {
            CreateTaskFragment index1Frag = CreateTaskFragment.newInstance(allTaskResponse.getData().get(i), from);
            fragments.add(index1Frag);
        }
        // A new adapter is built each time, which replaces the previous pages on the pager.
        pagerAdapter = new TaskQingDanFragStateAdapter(getSupportFragmentManager(), allTaskResponse.getData(), fragments);
        createTaskViewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps every group page alive, so none is rebuilt
        // when swiping away and back.
        createTaskViewPager.setOffscreenPageLimit(fragments.size());//默认加载的数量
        initNavigator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteItem(PositionEvent positionEvent) {
        Log.e("CreateTaskActivity", "deleteItem");
        // remove(i--) steps back so the element that slides into slot i is checked too; with ids
        // [5, 5, 7] and taskId 5, both 5s are removed and 7 stays.
        for (int i = 0; i < uploadTaskList.size(); i++) {
            if (uploadTaskList.get(i).getId() == positionEvent.taskId) {
                uploadTaskList.remove(i--);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSysTaskItem(IntEvent positionEvent) {
        Log.e("CreateTaskActivity", "deleteSysTaskItem");
        // Same removal loop, matching on sys_task_id so entries that came from a system task are
        // removed by that id.
        for (int i = 0; i < uploadTaskList.size(); i++) {
            if (uploadTaskList.get(i).getSys_task_id() == positionEvent.value) {
                uploadTaskList.remove(i--);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeUploadTaskList(TaskUpdateEvent taskUpdateEvent) {
        // mode 1 appends the task; 2 updates entries with the same id, or appends when none
        // match. Other values and a null task are ignored.
        if (null != taskUpdateEvent.task) {
            if (taskUpdateEvent.mode == 1) {
                uploadTaskList.add(taskUpdateEvent.task);
            } else if (taskUpdateEvent.mode == 2) {
                int matchCount = 0;//标识是否之前存在该任务
                for (int i = 0; i < uploadTaskList.size(); i++) {
                    if (uploadTaskList.get(i).getId() == taskUpdateEvent.task.getId()) {
                        matchCount++;
                        // Only these seven fields are copied onto the stored entry; values such as
                        // sys_task_id keep what they had.
                        uploadTaskList.get(i).setTitle(taskUpdateEvent.task.getTitle());
                        uploadTaskList.get(i).setInfo(taskUpdateEvent.task.getInfo());
                        uploadTaskList.get(i).setIcon_id(taskUpdateEvent.task.getIcon_id());
                        uploadTaskList.get(i).setWin_score(taskUpdateEvent.task.getWin_score());
                        uploadTaskList.get(i).setLose_score(taskUpdateEvent.task.getLose_score());
                        uploadTaskList.get(i).setState_id(taskUpdateEvent.task.getState_id());
                        uploadTaskList.get(i).setType_id(taskUpdateEvent.task.getType_id());
                    }
                }
                // matchCount counts the matching entries, so zero means the task is new.
                if (matchCount == 0) {
                    uploadTaskList.add(taskUpdateEvent.task);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is intercepted only in "next" mode; the key-down opens one confirm dialog and the
        // event is consumed.
        if (null != from && from.equals("next")) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                showExitDialog();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void showExitDialog() {
        // Confirming finishes the screen without posting uploadTaskList.
        CancelAppointDialog dialog = new CancelAppointDialog(this, new CancelAppointDialog.CancelAppointListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        dialog.show();
    }
}
