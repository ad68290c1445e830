/*
 * Shows one category's task list and keeps it in sync with edit, delete and selection events.
 * newInstance packs a category bean and a from string into the arguments; initViews unpacks them
 * and binds the category's tasks to a CreateTaskAdapter, then initListeners hooks edit and delete
 * actions on its rows. Editing requests the task config list and, in onSuccess, opens
 * BianJiCustomActivity for the chosen task; deleting posts a PositionEvent either directly or
 * after a server delete. needEventBus returns true, and the Subscribe handlers let each page
 * compare its own category id with an event to decide whether to remove, add or update a row.
 */
package com.example.yueding.my.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.event.IntEvent;
import com.example.yueding.event.PositionEvent;
import com.example.yueding.event.TaskSelectEvent;
import com.example.yueding.event.TaskUpdateEvent;
import com.example.yueding.home.activity.BianJiCustomActivity;
import com.example.yueding.my.activity.CreateTaskActivity;
import com.example.yueding.my.adapter.CreateTaskAdapter;
import com.example.yueding.response.AllTaskResponse;
import com.example.yueding.response.BadyTaskInfoBean;
import com.example.yueding.response.GetTaskConfigListResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Suppresses the ValidFragment lint check; instances are built through newInstance so the bean
 * lives in the arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class CreateTaskFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_no_data)
    LinearLayout rlNoData;
    private CreateTaskAdapter adapter;
    /**
     * Category bean read from the arguments; its task list is what the adapter was constructed
     * with, and later add, remove and update steps all read it.
     */
    private AllTaskResponse.DataBean taskBean;
    /**
     * Snapshot of the row being edited, taken in onEdit and read in onSuccess when the config list
     * response comes back.
     */
    private BadyTaskInfoBean.DataBean selectedTask;
    private String stateId;
    private String typeId;
    private int taskId;
    /**
     * Row index of a pending delete, saved by onDelete so the baby_task_del success handler can
     * find the task id again.
     */
    private int position;
    private int parentId;
    /**
     * The value next makes deletes skip the server and only post the removal event.
     */
    private String from;


    /**
     * Putting the bean in the arguments Bundle under mBean lets initViews read it back from the
     * same Bundle whenever the view is built.
     */
    public static CreateTaskFragment newInstance(AllTaskResponse.DataBean mBean, String from) {
        Bundle args = new Bundle();
        args.putSerializable("mBean", mBean);
        args.putString("from", from);
        CreateTaskFragment fragment = new CreateTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_create_task;
    }


    @Override
    public final boolean needEventBus() {
        return true;
    }


    @Override
    public final void initViews() {
        super.initViews();
        taskBean = (AllTaskResponse.DataBean) getArguments().getSerializable("mBean");
        from = getArguments().getString("from");

        if (taskBean != null) {
            // An empty list shows the no-data view but the adapter is still built, so a later
            // addTask can fill the same RecyclerView and flip the views back.
            if (taskBean.getTask_list().size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            adapter = new CreateTaskAdapter(activity, taskBean.getTask_list());
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            LayoutAnimationController layoutAnimation = AnimationUtils
                    .loadLayoutAnimation(activity, R.anim.layout_animation_slide_right);

            recyclerView.setLayoutAnimation(layoutAnimation);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

        }

    }

    @Override
    public final void initListeners() {
        super.initListeners();
        // Assigns the adapter's listener field, so it expects initViews to have created adapter,
        // which happens only when mBean was present.
        adapter.listener = new CreateTaskAdapter.OnTaskActionListener() {
            @Override
            public final void onEdit(int position) {
                taskId = taskBean.getTask_list().get(position).getId();
                selectedTask = taskBean.getTask_list().get(position);
                stateId = taskBean.getTask_list().get(position).getState_id() + "";
                typeId = taskBean.getTask_list().get(position).getType_id() + "";
                BaseActivity currentActivity = activity;
                Map<String, String> params = new HashMap<>();
                // The token is added only when one is stored and non-empty; otherwise the request
                // goes out without it.
                if (!TextUtils.isEmpty(PrefsUtils.getString(currentActivity, "token", null))) {
                    params.put("token", PrefsUtils.getString(currentActivity, "token", null));
                }
                // The request is sent only when the host activity implements RequestCallback; its
                // response comes back through this fragment's onSuccess with the tag
                // index/get_task_config_list.
                if (currentActivity instanceof HttpClientUtils.RequestCallback) {
                    HttpClientUtils.getInstance().request(currentActivity, params, null, CreateTaskFragment.this,
                            "index/get_task_config_list", "https://api.service.example/api/");
                }

            }

            @Override
            public final void onDelete(int position) {
                // Kept in a field because the server path reads it again in onSuccess once the
                // delete response arrives.
                CreateTaskFragment.this.position = position;
                parentId = taskBean.getId();
                // With from equal to next the task is dropped locally only: a PositionEvent
                // carrying the task id is posted for subscribers such as deleteItem.
                if (from.equals("next")) {
                    // Skips a stale index, e.g. position 3 when only 3 tasks remain posts nothing.
                    if (CreateTaskFragment.this.position < taskBean.getTask_list().size()) {
                        PositionEvent positionEvent = new PositionEvent(taskBean.getTask_list()
                                .get(CreateTaskFragment.this.position).getId());
                        EventBus.getDefault().post(positionEvent);
                    }
                } else {

                    ApiRequests.deleteBabyTask(activity, CreateTaskFragment.this, taskBean.getTask_list()
                            .get(position).getId() + "");
                }
            }
        };
    }

    @Override
    public final void onSuccess(String response, String tag) {
        super.onSuccess(response, tag);
        // A null recyclerView means unbind has cleared the view bindings, so a late response is
        // ignored.
        if (recyclerView == null) {
            return;
        }
        Gson gson = new Gson();
        if (tag.equals("index/get_task_config_list")) {
            GetTaskConfigListResponse getTaskConfigListResponse = gson.fromJson(response, GetTaskConfigListResponse.class);
            Intent gotoBianJi = new Intent(activity, BianJiCustomActivity.class);
            // When from is set, the value forwarded is read from the host CreateTaskActivity
            // rather than this fragment's own from field, which requires the host to be that
            // activity.
            if (!TextUtils.isEmpty(from)) {
                gotoBianJi.putExtra("from", ((CreateTaskActivity) activity).from);
            }
            gotoBianJi.putExtra("task_id", taskId + "");
            gotoBianJi.putExtra("state_id", stateId);
            gotoBianJi.putExtra("type_id", typeId);
            gotoBianJi.putExtra("getTaskCofnigListResponse", getTaskConfigListResponse);
            gotoBianJi.putExtra("mTaskInfoBean", selectedTask);
            startActivity(gotoBianJi);

        }
        if (tag.equals("index/baby_task_del")) {

            // Re-reads the task at the saved position; if the list has shrunk below it, no event
            // is posted.
            if (position < taskBean.getTask_list().size()) {
                PositionEvent positionEvent = new PositionEvent(taskBean.getTask_list()
                        .get(position).getId());
                EventBus.getDefault().post(positionEvent);
            }

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteItem(PositionEvent positionEvent) {
        Log.e("CreateTaskFragment", "deleteItem");
        for (int i = 0; i < taskBean.getTask_list().size(); i++) {
            if (taskBean.getTask_list().get(i).getId() == positionEvent.taskId) {
                adapter.removeItem(i);
            }
        }

        if (taskBean.getTask_list().size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSysTaskItem(IntEvent value) {
        Log.e("CreateTaskFragment", "deleteItem");
        for (int i = 0; i < taskBean.getTask_list().size(); i++) {
            if (taskBean.getTask_list().get(i).getSys_task_id() == value.value) {
                adapter.removeItem(i);
            }
        }

        if (taskBean.getTask_list().size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeData(TaskSelectEvent taskSelectEvent) {
        Log.e("CreateTaskFragment", "noCreatechangTaskList");
        // A page with category id 0 takes any TaskSelectEvent as an update, appended when absent.
        // Other pages compare their id with the old and new type ids: with previousTypeId 5 and
        // new type 7, list 5 removes the row, list 7 adds it, a list matching both updates in
        // place, and unrelated lists do nothing.
        if (taskBean.getId() == 0) {
            updateTask(taskSelectEvent.task);
        } else if (taskBean.getId() == taskSelectEvent.previousTypeId && taskBean.getId() != taskSelectEvent.task.getType_id()) {//之前在之前的表里
            //从分类中删除
            for (int i = 0; i < taskBean.getTask_list().size(); i++) {
                if (taskBean.getTask_list().get(i).getId() == taskSelectEvent.task.getId()) {

                    adapter.removeItem(i);
                }
            }
            if (taskBean.getTask_list().size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        } else if (taskBean.getId() == taskSelectEvent.task.getType_id() && taskBean.getId() != taskSelectEvent.previousTypeId) {//之前不在之前的表里，新建的

            addTask(taskSelectEvent.task);

        } else if (taskBean.getId() == taskSelectEvent.previousTypeId && taskBean.getId() == taskSelectEvent.task.getType_id()) {
            updateTask(taskSelectEvent.task);
        }

    }

    /**
     * Appends to the category's task list before telling the adapter via addItem, and reveals the
     * list in case it was empty. On the id 0 page it also posts TaskUpdateEvent with code 1, while
     * updateTask posts code 2.
     */
    private void addTask(BadyTaskInfoBean.DataBean task) {
        //自定义添加
        taskBean.getTask_list().add(task);

        adapter.addItem();
        rlNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (taskBean.getId() == 0)
            EventBus.getDefault().post(new TaskUpdateEvent(task, 1));


    }

    /**
     * Copies fields into each matching entry in place, keeping the existing object in the list.
     * matchCount counts matches; with none, the task is appended instead.
     */
    private void updateTask(BadyTaskInfoBean.DataBean task) {
        int matchCount = 0;
        for (int i = 0; i < taskBean.getTask_list().size(); i++) {
            if (taskBean.getTask_list().get(i).getId() == task.getId()) {
                matchCount++;
                taskBean.getTask_list().get(i).setTitle(task.getTitle());
                taskBean.getTask_list().get(i).setInfo(task.getInfo());
                taskBean.getTask_list().get(i).setIcon_id(task.getIcon_id());
                taskBean.getTask_list().get(i).setIcon(task.getIcon());
                taskBean.getTask_list().get(i).setWin_score(task.getWin_score());
                taskBean.getTask_list().get(i).setLose_score(task.getLose_score());
                taskBean.getTask_list().get(i).setState_id(task.getState_id());
                taskBean.getTask_list().get(i).setType_id(task.getType_id());
                taskBean.getTask_list().get(i).setSys_task_id(task.getSys_task_id());
                taskBean.getTask_list().get(i).setColor(task.getColor());
                // Refreshes only the changed row; on the id 0 page each match posts
                // TaskUpdateEvent code 2 carrying the list's own object, not the incoming one.
                adapter.notifyItemChanged(i);
                if (taskBean.getId() == 0)
                    EventBus.getDefault().post(new TaskUpdateEvent(taskBean.getTask_list().get(i), 2));
            }
        }

        if (matchCount == 0) {
            //之前不在之前的表里 需要先添加到列表中
            addTask(task);
        }

    }
}
