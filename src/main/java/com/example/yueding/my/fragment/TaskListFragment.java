/*
 * Shows one group of system tasks in a three-column grid and lets the user tick or untick them.
 * The arguments carry the group, a "from" mode and the tasks already chosen. initViews ticks each
 * group task whose id equals an uploaded task's sys_task_id. In "next" mode a tap changes the tick
 * on the device and announces it over EventBus. In the other mode a tap sends an add or delete
 * request, and the tick changes only in onSuccess. The click listener is detached at the start of
 * each tap and attached again after the change on the device, or after a request succeeds, fails
 * or finds no network, so taps made meanwhile are ignored.
 */
package com.example.yueding.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.example.yueding.R;
import com.example.yueding.event.TaskSelectEvent;
import com.example.yueding.event.IntEvent;
import com.example.yueding.event.PositionEvent;
import com.example.yueding.event.UpdateEvent;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.my.adapter.SystemTaskListAdapter;
import com.example.yueding.response.BadyTaskInfoBean;
import com.example.yueding.response.DataStringResponse;
import com.example.yueding.response.SystemTaskResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.widget.GridSpaceItemDecoration;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TaskListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SystemTaskListAdapter adapter;
    private SystemTaskResponse.DataBean taskGroup;
    private String from;
    private List<BadyTaskInfoBean.DataBean> uploadedTasks;
    /**
     * The tapped index, set on each tap; onSuccess updates the task at this index, so it has to
     * stay unchanged until the response comes back.
     */
    private int clickedPosition;
    /**
     * Held in a field so that each callback below can attach it to the adapter again after the tap
     * detached it.
     */
    private SystemTaskListAdapter.ItemClickListener itemClickListener;


    /**
     * The cast needs a list type that implements Serializable; any other list throws
     * ClassCastException here.
     */
    public static TaskListFragment newInstance(SystemTaskResponse.DataBean data, String from, List<BadyTaskInfoBean.DataBean> uploadedTasks) {
        Bundle args = new Bundle();
        args.putSerializable("bean", data);
        args.putSerializable("uploadTaskList", (Serializable) uploadedTasks);
        args.putString("from", from);
        TaskListFragment fragment = new TaskListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    public final void initViews() {
        super.initViews();
        // Reads the arguments from newInstance, so the fragment must be created there; a missing
        // "uploadTaskList" fails in the loop below.
        taskGroup = (SystemTaskResponse.DataBean) getArguments().getSerializable("bean");
        from = getArguments().getString("from");
        uploadedTasks = (List<BadyTaskInfoBean.DataBean>) getArguments().getSerializable("uploadTaskList");


        // Compares every uploaded task against every task in the group and only ever sets ticks;
        // ticks already set are never cleared here.
        for (BadyTaskInfoBean.DataBean uploadedTask : uploadedTasks) {
            for (SystemTaskResponse.DataBean.TaskListBean bean : taskGroup.getTask_list()) {
                if (bean.getId() == uploadedTask.getSys_task_id()) {
                    bean.setIs_check(true);
                }
            }
        }

        //设置界面
        adapter = new SystemTaskListAdapter(activity, taskGroup.getTask_list());

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // Stops the spacing decoration from stacking if initViews runs again on the same
        // RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(6));
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        itemClickListener = new SystemTaskListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Detached until the tap has been handled, so a second tap cannot start another
                // change while one is pending.
                adapter.itemClickListener = null;
                clickedPosition = position;
                // The order of the comparison means a null "from" falls through to the server
                // path.
                if (from != null && from.equals("next")) {
                    //从选择任务界面过来不用添加
                    if (taskGroup.getTask_list().get(position).isIs_check()) {
                        //取消
                        taskGroup.getTask_list().get(clickedPosition).setIs_check(false);
                        adapter.notifyItemChanged(clickedPosition);
                        // Unticking posts only the system task id.
                        EventBus.getDefault().post(new IntEvent(taskGroup.getTask_list().get(clickedPosition).getId()));
                    } else {
                        taskGroup.getTask_list().get(clickedPosition).setIs_check(true);
                        adapter.notifyItemChanged(clickedPosition);

                        // Builds the chosen task on the device from the group entry, with the same
                        // fields that onSuccess copies after a server add.
                        BadyTaskInfoBean.DataBean bean = new BadyTaskInfoBean.DataBean();
                        // Uses digits 5 to 12 of the current milliseconds as a temporary id; for
                        // example, 1234567890123 gives "56789012", and eight digits always fit in
                        // an int.
                        bean.setId(Integer.parseInt(String.valueOf(System.currentTimeMillis()).substring(4, 12)));
                        bean.setSys_task_id(taskGroup.getTask_list().get(clickedPosition).getId());
                        bean.setTitle(taskGroup.getTask_list().get(clickedPosition).getTitle());
                        bean.setInfo(taskGroup.getTask_list().get(clickedPosition).getInfo());
                        bean.setIcon_id(taskGroup.getTask_list().get(clickedPosition).getIcon_id());
                        bean.setIcon(taskGroup.getTask_list().get(clickedPosition).getIcon_link());
                        bean.setWin_score(taskGroup.getTask_list().get(clickedPosition).getWin_score());
                        bean.setLose_score(taskGroup.getTask_list().get(clickedPosition).getLose_score());
                        bean.setState_id(taskGroup.getTask_list().get(clickedPosition).getState_id());
                        bean.setType_id(taskGroup.getTask_list().get(clickedPosition).getType_id());
                        bean.setColor(taskGroup.getTask_list().get(clickedPosition).getColor());
                        EventBus.getDefault().post(new TaskSelectEvent(bean, 0));
                    }

                    if (adapter != null) {
                        adapter.itemClickListener = itemClickListener;
                    }
                } else {
                    // The delete uses task_id, which onSuccess fills after a successful add.
                    if (taskGroup.getTask_list().get(position).isIs_check()) {
                        //删除
                        ApiRequests.deleteBabyTask(activity, TaskListFragment.this, taskGroup.getTask_list().get(position).getTask_id() + "");
                    } else {
                        //加入
                        int id = taskGroup.getTask_list().get(position).getId();
                        Map<String, String> map = new HashMap<>();
                        // The token and baby_id are sent only when they are stored and not empty;
                        // task_id is always sent.
                        if (!TextUtils.isEmpty(PrefsUtils.getString(activity, "token", null))) {
                            map.put("token", PrefsUtils.getString(activity, "token", null));
                        }
                        if (!TextUtils.isEmpty(PrefsUtils.getString(activity, "baby_id", null))) {
                            map.put("baby_id", PrefsUtils.getString(activity, "baby_id", null));
                        }
                        map.put("task_id", String.valueOf(id));
                        // The request is sent only when the host activity implements RequestHost.
                        if (activity instanceof HttpClientUtils.RequestHost) {
                            HttpClientUtils.getInstance().request(activity, map, null, TaskListFragment.this, "index/baby_sys_task_add",
                                    "https://api.example/api/");
                        }
                    }

                }

            }
        };
        adapter.itemClickListener = itemClickListener;
    }


    @Override
    public final void onSuccess(String data, String url) {
        super.onSuccess(data, url);
        if (recyclerView == null) {
            return;
        }
        Gson gson = new Gson();
        // Every response is parsed as a DataStringResponse before the URL is checked.
        DataStringResponse response = gson.fromJson(data, DataStringResponse.class);
        if (url.equals("index/baby_sys_task_add")) {
            // The add response's data is the new task id, which becomes the entry's task_id; a
            // non-numeric value throws NumberFormatException.
            taskGroup.getTask_list().get(clickedPosition).setTask_id(Integer.parseInt(response.getData()));
            taskGroup.getTask_list().get(clickedPosition).setIs_check(true);
            adapter.notifyItemChanged(clickedPosition);

            BadyTaskInfoBean.DataBean bean1 = new BadyTaskInfoBean.DataBean();
            // Unlike the "next" path, this bean's id is the server's task id rather than a
            // temporary one.
            bean1.setId(taskGroup.getTask_list().get(clickedPosition).getTask_id());
            bean1.setSys_task_id(taskGroup.getTask_list().get(clickedPosition).getId());
            bean1.setTitle(taskGroup.getTask_list().get(clickedPosition).getTitle());
            bean1.setInfo(taskGroup.getTask_list().get(clickedPosition).getInfo());
            bean1.setIcon_id(taskGroup.getTask_list().get(clickedPosition).getIcon_id());
            bean1.setIcon(taskGroup.getTask_list().get(clickedPosition).getIcon_link());
            bean1.setWin_score(taskGroup.getTask_list().get(clickedPosition).getWin_score());
            bean1.setLose_score(taskGroup.getTask_list().get(clickedPosition).getLose_score());
            bean1.setState_id(taskGroup.getTask_list().get(clickedPosition).getState_id());
            bean1.setType_id(taskGroup.getTask_list().get(clickedPosition).getType_id());
            bean1.setColor(taskGroup.getTask_list().get(clickedPosition).getColor());
            EventBus.getDefault().post(new TaskSelectEvent(bean1, 0));


            // UpdateEvent follows both a successful add and a successful delete.
            EventBus.getDefault().post(new UpdateEvent());

            if (adapter != null) {
                adapter.itemClickListener = itemClickListener;
            }
        } else if (url.equals("index/baby_task_del")) {
            taskGroup.getTask_list().get(clickedPosition).setIs_check(false);
            adapter.notifyItemChanged(clickedPosition);
            // Announces the removal with the server task id rather than the system task id.
            EventBus.getDefault().post(new PositionEvent(taskGroup.getTask_list().get(clickedPosition).getTask_id()));

            EventBus.getDefault().post(new UpdateEvent());

            if (adapter != null) {
                adapter.itemClickListener = itemClickListener;
            }
        }
    }

    @Override
    public final void onError2(int code, String msg, String data, String url) {
        // The tick is left unchanged on failure; only the click listener is attached again.
        super.onError2(code, msg, data, url);
        if (adapter != null) {
            adapter.itemClickListener = itemClickListener;
        }
    }

    @Override
    public final void onNoNet(boolean isConnected, String url) {
        // With no network the tick is also left unchanged, and taps are accepted again.
        super.onNoNet(isConnected, url);

        if (adapter != null) {
            adapter.itemClickListener = itemClickListener;
        }
    }
}
