/*
 * Shows one baby's task list for the state_id and type_id pair given in the fragment arguments,
 * with a score header, an empty-list placeholder and an edit mode. initViews builds the adapter
 * over the shared tasks list and requests the list. Replies come back to onSuccess, which branches
 * on the api name: it fills the list and header, removes a deleted row, or opens the editor once
 * task details arrive. When type_id is "0", rows can be dragged up and down, and after each drag
 * the whole order is sent as comma-joined ids. The fields editing, dragging and tasks are shared
 * by the click handlers, the drag callback and onSuccess.
 */
package com.example.yueding.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.event.ExitEvent;
import com.example.yueding.event.PayEvent;
import com.example.yueding.event.TaskSelectEvent;
import com.example.yueding.home.HomeMarkerInterface;
import com.example.yueding.home.activity.BianJiCustomActivity;
import com.example.yueding.home.activity.TaskDetailsActivity;
import com.example.yueding.home.adapter.TaskWallNextAdapter;
import com.example.yueding.my.activity.CreateTaskActivity;
import com.example.yueding.response.BadyTaskInfoBean;
import com.example.yueding.response.BadyTaskListResponse;
import com.example.yueding.response.GetTaskConfigListResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本日/本周/本月获得和任务列表
 */
public class TaskWallNextFragment extends BaseFragment implements BaseFragment.FragmentReloadListener {
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_getfollow)
    TextView tv_getfollow;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_wancheng)
    TextView tv_wancheng;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nested_scrollview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.getfollow_linear)
    LinearLayout getfollow_linear;
    @BindView(R.id.no_renwu_linear)
    LinearLayout no_renwu_linear;
    @BindView(R.id.time_follow_linear)
    LinearLayout time_follow_linear;
    @BindView(R.id.tv_add_renwu)
    TextView tv_add_renwu;
    @BindView(R.id.name_textview)
    TextView name_textview;
    /**
     * Last parsed list reply; it is only read inside the same onSuccess call that sets it.
     */
    private BadyTaskListResponse taskListResponse;
    /**
     * Read from the arguments in initViews and passed on unchanged to the edit screen.
     */
    private GetTaskConfigListResponse taskConfig;
    TaskWallNextAdapter taskAdapter;


    /**
     * Parsed task-detail reply; its data becomes an extra for the edit screen.
     */
    private BadyTaskInfoBean taskInfo;
    /**
     * Id of the row whose action was tapped last; the edit screen gets this value, not an id from
     * the detail reply.
     */
    private String taskId;
    /**
     * Id sent with the last delete request; onSuccess matches rows against it, so if two deletes
     * overlap only the later id is looked for.
     */
    private String deleteTaskId;

    /**
     * onSuccess and the click handlers call equals on state_id and type_id, so a null passed for
     * either one ends in a NullPointerException there.
     */
    public static TaskWallNextFragment newInstance(GetTaskConfigListResponse mGetTaskConfigListResponse, String state_id, String type_id) {
        Bundle mBundle = new Bundle();
        mBundle.putString("state_id", state_id);
        mBundle.putString("type_id", type_id);
        mBundle.putSerializable("getTaskConfigListResponse", mGetTaskConfigListResponse);
        TaskWallNextFragment mTaskWallNextFragment = new TaskWallNextFragment();
        mTaskWallNextFragment.setArguments(mBundle);
        return mTaskWallNextFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taskwallnext;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Sets up the list and starts the first load; initListeners depends on taskAdapter created
     * here.
     */
    @Override
    public void initViews() {
        super.initViews();
        listener = this;
        refreshLayout.j();
        refreshLayout.a(false);
        tv_time.setFocusable(true);
        tv_time.setFocusableInTouchMode(true);
        // getArguments is only non-null when the fragment was built through newInstance.
        taskConfig = (GetTaskConfigListResponse) getArguments().getSerializable("getTaskConfigListResponse");
        // The adapter gets the same tasks instance, so clearing, refilling, swapping or removing
        // in tasks shows up after a notify call.
        taskAdapter = new TaskWallNextAdapter(activity, tasks, new TaskWallNextAdapter.OnTaskActionListener() {
            @Override
            public void onActionClick(int position, int type) {
                // Action type 1 loads the task details and then opens the editor from onSuccess;
                // any other type sends a delete straight away.
                clickedPosition = position;
                taskId = tasks.get(position).getId() + "";
                if (type == 1) {
                    // 获取任务详情后进入编辑页
                    Map<String, String> params = new HashMap<>();
                    // The token is sent only when it is non-empty, while baby_id is always put,
                    // even if null.
                    if (!TextUtils.isEmpty(PrefsUtils.getString2(activity, "token", null))) {
                        params.put("token", PrefsUtils.getString2(activity, "token", null));
                    }
                    params.put("baby_id", PrefsUtils.getString2(activity, "baby_id", null));
                    params.put("task_id", "" + tasks.get(position).getId());
                    if (TaskWallNextFragment.this instanceof HttpClientUtils.RequestListener) {
                        HttpClientUtils.getInstance().request(activity, params, null, TaskWallNextFragment.this,
                                "index/baby_task_info", "https://api.example/api/");
                    }
                } else {
                    deleteTaskId = tasks.get(position).getId() + "";
                    ApiRequests.deleteBabyTask(context, TaskWallNextFragment.this, tasks.get(position).getId() + "");
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(taskAdapter);
        // Drag reordering is attached only for type_id "0"; for other types the row order is
        // fixed.
        if (getArguments().getString("type_id").equals("0")) {
            ItemTouchHelper helper = new ItemTouchHelper(new CustomItemTouchCallback(taskAdapter));
            helper.attachToRecyclerView(recyclerView);
        }
        ApiRequests.loadBabyTaskList(context, this,
                getArguments().getString("state_id"), getArguments().getString("type_id"));


    }

    /**
     * Uses taskAdapter, so initViews has to run first.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        taskAdapter.itemClickListener = new TaskWallNextAdapter.OnTaskItemClickListener() {
            @Override
            public void onItemClick(int position, int type) {
                // Type 1 means the check-in is already done and only shows a toast; any other type
                // opens the details screen with the row's fields plus this fragment's type_id.
                if (type == 1) {
                    showToast("本次打卡已完成");
                } else {
                    Intent intent = new Intent(activity, TaskDetailsActivity.class);
                    intent.putExtra("title", tasks.get(position).getTitle());
                    intent.putExtra("info", tasks.get(position).getInfo());
                    intent.putExtra("icon", tasks.get(position).getIcon());
                    intent.putExtra("color", tasks.get(position).getColor());
                    intent.putExtra("task_id", "" + tasks.get(position).getId());
                    intent.putExtra("win_score", tasks.get(position).getWin_score());
                    intent.putExtra("type_id", getArguments().getString("type_id"));
                    intent.putExtra("lose_score", tasks.get(position).getLose_score());
                    startActivity(intent);
                }
            }
        };
        // The callback's n_ method reloads the list with the same arguments, and its a method does
        // nothing.
        refreshLayout.a(new e() {
            @Override
            public void n_() {
                ApiRequests.loadBabyTaskList(context, TaskWallNextFragment.this,
                        getArguments().getString("state_id"), getArguments().getString("type_id"));// 刷新
            }

            @Override
            public void a() {
            }
        });
        // Returning false leaves every touch for the normal event handling.
        refreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The refresh layout is enabled only while the scroll view is at its top (scrollY == 0),
        // so a downward pull in the middle of the list scrolls. The null checks cover scroll
        // events that arrive after unbind has cleared the views.
        nested_scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (null != refreshLayout && null != nested_scrollview)
                    refreshLayout.setEnabled(nested_scrollview.getScrollY() == 0);
            }
        });


    }

    int clickedPosition;

    /**
     * Same request as the first load, using the unchanged arguments.
     */
    @Override
    public void onReload() {
        ApiRequests.loadBabyTaskList(context, this, getArguments().getString("state_id"), getArguments().getString("type_id"));
    }

    /**
     * An inner class, so it works directly on the fragment's tasks, taskAdapter, refreshLayout and
     * drag fields.
     */
    public class CustomItemTouchCallback extends ItemTouchHelper.Callback {
        private final HomeMarkerInterface adapter;

        public CustomItemTouchCallback(HomeMarkerInterface adapter) {
            this.adapter = adapter;
        }

        /**
         * Swipe flags are 0 in both branches, so rows can only be dragged. The fragment uses a
         * LinearLayoutManager, so only up and down apply.
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                //如果是gridview，允许拖拽的方向有上下左右四个方向
                final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                //不允许有滑动操作
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {
                //如果是listview，只允许拖拽的方向有上下两个方向
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                //不允许有滑动操作
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        }

        /**
         * Called repeatedly during one drag. dragStartPosition is recorded on the first call only,
         * until clearView resets dragging. Adjacent swaps move one item: dragging from 1 to 3
         * swaps (1,2) and then (2,3), so the item ends at 3 and the old items 2 and 3 shift to 1
         * and 2. This matches the single notifyItemMoved that follows.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            //被拖拽的viewHolder
            int adapterPosition = viewHolder.getAdapterPosition();
            if (!dragging) {
                dragStartPosition = adapterPosition;
                dragging = true;
            }
            //拖拽到了目标viewHolder
            int targetPosition = target.getAdapterPosition();
            if (adapterPosition < targetPosition) {
                //从前往后拖动
                for (int i = adapterPosition; i < targetPosition; i++) {
                    Collections.swap(tasks, i, i + 1);

                }
            } else {
                //从后往前拖动
                for (int i = adapterPosition; i > targetPosition; i--) {
                    Collections.swap(tasks, i, i - 1);
                }
            }
            taskAdapter.notifyItemMoved(adapterPosition, targetPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            Log.e("onSwiped", "000000" + direction);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            Log.e("onMove", "onSelectedChanged");
            refreshLayout.b(false);

        }

        /**
         * Runs when the drag ends and sends the full current order, even if it did not change.
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            dragging = false;
            refreshLayout.b(true);
            StringBuffer stringBuffer = new StringBuffer();
            Log.e("onMove", viewHolder.getAdapterPosition() + "--" + dragStartPosition);
            // Joins ids with commas and adds no comma after the last one: ids 7, 3, 9 give
            // "7,3,9".
            for (int i = 0; i < tasks.size(); i++) {
                if (i == (tasks.size() - 1)) {
                    stringBuffer.append(tasks.get(i).getId() + "");
                } else {
                    stringBuffer.append(tasks.get(i).getId() + ",");
                }
            }
            // 提交拖拽后的任务顺序
            String taskStr = stringBuffer.toString();
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(PrefsUtils.getString2(context, "token", null))) {
                params.put("token", PrefsUtils.getString2(context, "token", null));
            }
            params.put("baby_id", PrefsUtils.getString2(context, "baby_id", null));
            params.put("task_str", taskStr);
            if (TaskWallNextFragment.this instanceof HttpClientUtils.RequestListener) {
                HttpClientUtils.getInstance().request(context, params, null, TaskWallNextFragment.this,
                        "index/get_task_sort", "https://api.example/api/");
            }
        }
    }

    /**
     * The adapter's data. A list reply clears and refills it, drags reorder it in place, and a
     * delete reply removes one element.
     */
    List<BadyTaskListResponse.DataBean.TaskListBean> tasks = new ArrayList<>();


    /**
     * Handles every reply that reaches this listener, branching on apiName.
     */
    @Override
    public void onSuccess(String result, String apiName) {
        super.onSuccess(result, apiName);
        Gson gson = new Gson();
        // If the reply comes after unbind has nulled the views, it is dropped here, before any
        // view is touched.
        if (null == refreshLayout)
            return;
        refreshLayout.h();
        refreshLayout.i();
        if (null == tv_getfollow) return;
        if (apiName.equals("index/baby_task_list")) {
            taskListResponse = gson.fromJson(result, BadyTaskListResponse.class);
            // Clearing and notifying first keeps the adapter in step even when the new list is
            // empty.
            tasks.clear();
            taskAdapter.notifyDataSetChanged();
            // getData and getTask_list have to be non-null here.
            if (taskListResponse.getData().getTask_list().size() > 0) {
                tasks.addAll(taskListResponse.getData().getTask_list());
                taskAdapter.tasks = tasks;
                // A second refresh is queued on the looper of the thread that runs onSuccess,
                // after the current pass.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        taskAdapter.notifyDataSetChanged();
                    }
                });

                // Only state_id "1", "2" and "3" set the label; any other state keeps the label it
                // has.
                if (getArguments().getString("state_id").equals("1")) {
                    name_textview.setText("本日获得");
                }
                if (getArguments().getString("state_id").equals("2")) {
                    name_textview.setText("本周获得");
                }
                if (getArguments().getString("state_id").equals("3")) {
                    name_textview.setText("本月获得");
                }
                tv_getfollow.setText(taskListResponse.getData().getScore() + "");
                tv_time.setText(taskListResponse.getData().getTitle());
                no_renwu_linear.setVisibility(View.GONE);
                // Builds the same comma-joined id string as clearView, but only for the log.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < tasks.size(); i++) {
                    if (i == (tasks.size() - 1)) {
                        stringBuffer.append(tasks.get(i).getId() + "");
                    } else {
                        stringBuffer.append(tasks.get(i).getId() + ",");
                    }
                }
                Log.e("StringBuffer", stringBuffer.toString() + "-----------");
                // type_id "1" hides the whole header. For other types, state "4" always keeps the
                // score and date INVISIBLE, so they still take their space, and only switches
                // between the edit and done buttons. Other states show the score and date unless
                // editing, and because editing is a field, edit mode lasts through reloads.
                if (getArguments().getString("type_id").equals("1")) {
                    time_follow_linear.setVisibility(View.GONE);
                } else {
                    time_follow_linear.setVisibility(View.VISIBLE);
                    if (getArguments().getString("state_id").equals("4")) {
                        if (editing) {
                            tvBianji.setVisibility(View.GONE);
                            tv_wancheng.setVisibility(View.VISIBLE);
                        } else {
                            tvBianji.setVisibility(View.VISIBLE);
                            tv_wancheng.setVisibility(View.GONE);
                        }
                        getfollow_linear.setVisibility(View.INVISIBLE);
                        tv_time.setVisibility(View.INVISIBLE);
                    } else {
                        if (editing) {
                            tvBianji.setVisibility(View.GONE);
                            tv_wancheng.setVisibility(View.VISIBLE);
                            getfollow_linear.setVisibility(View.INVISIBLE);
                            tv_time.setVisibility(View.INVISIBLE);
                        } else {
                            tvBianji.setVisibility(View.VISIBLE);
                            tv_wancheng.setVisibility(View.GONE);
                            getfollow_linear.setVisibility(View.VISIBLE);
                            tv_time.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // Empty list: the add-task button appears unless type_id is "1", the placeholder
                // is shown and the header is hidden.
                if (getArguments().getString("type_id").equals("1")) {
                    tv_add_renwu.setVisibility(View.GONE);
                } else {
                    tv_add_renwu.setVisibility(View.VISIBLE);
                }
                no_renwu_linear.setVisibility(View.VISIBLE);
                time_follow_linear.setVisibility(View.GONE);
            }
        }
        // Removes the first row whose id matches deleteTaskId as a string. If a reload has already
        // dropped that row, nothing is removed, but the adapter is still notified.
        if (apiName.equals("index/baby_task_del")) {
            for (int i = 0; i < tasks.size(); i++) {
                if ((tasks.get(i).getId() + "").equals(deleteTaskId)) {
                    tasks.remove(i);
                    break;
                }
            }
            taskAdapter.notifyDataSetChanged();
        }
        // Opens the editor with the taskId captured at tap time and the arguments, config and
        // detail data. The config extra key is spelled exactly as the receiving screen has to read
        // it.
        if (apiName.equals("index/baby_task_info")) {
            taskInfo = gson.fromJson(result, BadyTaskInfoBean.class);
            Intent mIntent = new Intent(activity, BianJiCustomActivity.class);
            mIntent.putExtra("from", "");
            mIntent.putExtra("task_id", taskId);
            mIntent.putExtra("state_id", getArguments().getString("state_id"));
            mIntent.putExtra("type_id", getArguments().getString("type_id"));
            mIntent.putExtra("getTaskCofnigListResponse", taskConfig);
            mIntent.putExtra("mTaskInfoBean", taskInfo.getData());
            startActivity(mIntent);
        }
        if (apiName.equals("index/get_task_sort")) {
            // 排序结果无需处理
        }
    }

    /**
     * True from the first onMove of a drag until clearView.
     */
    boolean dragging = false;
    /**
     * Position of the dragged row when the drag started; it is only logged.
     */
    int dragStartPosition;

    /**
     * Set by the edit and done buttons and read by onSuccess, so a reload brings back the matching
     * header.
     */
    boolean editing = false;

    /**
     * Edit switches the adapter to mode 1, and both state branches then hide the score and date.
     * Done switches back to mode 0 and shows them again, except for state "4". Add task opens the
     * create screen with the stored baby_id and from "edit".
     */
    @OnClick({R.id.tv_bianji, R.id.tv_time, R.id.tv_wancheng, R.id.tv_add_renwu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bianji:
                editing = true;
                taskAdapter.setMode(1);
                time_follow_linear.setVisibility(View.VISIBLE);
                if (getArguments().getString("state_id").equals("4")) {
                    tvBianji.setVisibility(View.GONE);
                    tv_wancheng.setVisibility(View.VISIBLE);
                    getfollow_linear.setVisibility(View.INVISIBLE);
                    tv_time.setVisibility(View.INVISIBLE);
                } else {
                    tvBianji.setVisibility(View.GONE);
                    tv_wancheng.setVisibility(View.VISIBLE);
                    getfollow_linear.setVisibility(View.INVISIBLE);
                    tv_time.setVisibility(View.INVISIBLE);

                }
                break;
            case R.id.tv_time:
                break;
            case R.id.tv_wancheng:
                editing = false;
                taskAdapter.setMode(0);
                if (getArguments().getString("state_id").equals("4")) {
                    tvBianji.setVisibility(View.VISIBLE);
                    tv_wancheng.setVisibility(View.GONE);
                    getfollow_linear.setVisibility(View.INVISIBLE);
                    tv_time.setVisibility(View.INVISIBLE);
                } else {
                    tvBianji.setVisibility(View.VISIBLE);
                    tv_wancheng.setVisibility(View.GONE);
                    getfollow_linear.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_add_renwu:
                Intent intent2 = new Intent(getActivity(), CreateTaskActivity.class);
                intent2.putExtra("baby_id", PrefsUtils.getString2(activity, "baby_id", null));
                intent2.putExtra("from", "edit");
                startActivity(intent2);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRecordCallback(PayEvent event) {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bianJiCustomEvent(TaskSelectEvent event) {
        // Calls the same j used at the start of initViews.
        refreshLayout.j();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskDetailsFinishEvent(ExitEvent event) {
        // The list is reloaded with the original arguments after a details screen reports exit.
        ApiRequests.loadBabyTaskList(context, this, getArguments().getString("state_id"), getArguments().getString("type_id"));
    }
}
