/*
 * Shows a bottom-anchored editor for creating or changing a custom task. The intent supplies the
 * task config lists, an optional task id and a task bean, and populateViews fills the name,
 * description, scores and three pickers from them. The current icon, state and type choices live
 * in iconId, stateId and typeId, and the adapters' click callbacks update them. On save, a screen
 * opened from "next" posts a TaskSelectEvent at once; otherwise the form goes to the server and
 * onSuccess posts the event when the add call returns. Both paths build the bean with
 * buildTaskBean and then close with the theme's close animations.
 */
package com.example.yueding.home.activity;

import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.event.TaskSelectEvent;
import com.example.yueding.home.adapter.ImageRecycleAdapter;
import com.example.yueding.home.adapter.TextRecycleAdapter;
import com.example.yueding.response.BadyTaskInfoBean;
import com.example.yueding.response.DataStringResponse;
import com.example.yueding.response.GetTaskConfig;
import com.example.yueding.response.GetTaskConfigListResponse;
import com.example.yueding.utils.CommonUtils;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * View fields are assigned by BianJiCustomActivity_ViewBinding and set back to null by its unbind,
 * so they are only usable between those two calls.
 */
public class BianJiCustomActivity extends BaseActivity {
    @BindView(R.id.delect_image)
    ImageView delectImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ed_rwname)
    EditText edRwname;
    @BindView(R.id.ed_rwcontent)
    EditText edRwcontent;
    @BindView(R.id.image_recycle)
    RecyclerView imageRecycle;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.dkpc_recycle)
    RecyclerView dkpcRecycle;
    @BindView(R.id.rwlx_recycle)
    RecyclerView rwlxRecycle;
    @BindView(R.id.shibai_left_image)
    ImageView shibaiLeftImage;
    @BindView(R.id.tv_shibai_grade)
    TextView tvShibaiGrade;
    @BindView(R.id.shibai_right_image)
    ImageView shibaiRightImage;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.tv_rwlx)
    TextView tvRwlx;


    /**
     * populateViews reads the icon, state and type lists from this config, so it must come from
     * the intent before that call.
     */
    private GetTaskConfigListResponse taskConfigResponse;//任务配置的信息
    private List<GetTaskConfigListResponse.DataBean.IconListBean> iconList;//图标的数据
    private ImageRecycleAdapter iconAdapter;//图标的adapter
    /**
     * Ids of the current icon, state and type choices: populateViews seeds them, the item click
     * listeners overwrite them, and both the save request and buildTaskBean read them.
     */
    private int iconId, stateId, typeId;//三个id
    private List<GetTaskConfig.Bean> stateList;//得到列表
    private List<GetTaskConfig.Bean> typeList;//类型列表
    private TextRecycleAdapter stateAdapter, typeAdapter;//两个点击滑动的适配器
    /**
     * Kept in step with iconId so the bean handed back carries the icon link as well as its id.
     */
    private String iconLink;//选择的图标地址
    /**
     * Empty means a new task is being created; onSuccess replaces it with the id the server
     * returns, so the posted bean carries that id.
     */
    private String taskId;
    /**
     * Read throughout populateViews, buildTaskBean and the save handler, so the intent must supply
     * it even for a new task.
     */
    private BadyTaskInfoBean.DataBean taskInfo;//修改的实体类、传入任务制作
    private String fromSource;//来源
    /**
     * Decides whether taps on the type list change typeId; set once in populateViews.
     */
    private boolean typeClickEnabled = false;
    /**
     * Close animations read from the theme's window animation style in initViews and applied in
     * finish; 0 when the theme defines none.
     */
    private int closeEnterAnimRes;
    private int closeExitAnimRes;

    @Override
    public final int getLayoutId() {
        return R.layout.type_bianji;
    }

    //初始化操作

    @Override
    public final void initViews() {
        // initViews sizes the window and then fills the form by ending in populateViews, so every
        // intent extra it reads must be present at this point.
        super.initViews();
        // Read again in populateViews and on save; the value "next" switches saving to the path
        // with no network call.
        fromSource = getIntent().getStringExtra("from"); // 获取来源

        hideTitleBar();
        /**
         * 弹出框宽高
         */
        //移除默认的padding
        Window dialogWindow = getWindow();
        // Clearing the decor padding lets the window span the full width set below.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度设置全屏
        Log.e("555", DensityUtils.getScreenWidth(this) + "");//手机屏幕宽度
        p.height = DensityUtils.getScreenWidth(this) - DensityUtils.getStatusBarHeight(this); // 减去状态栏高度
        // Anchors the window to the bottom of the screen so it opens like a bottom sheet.
        p.gravity = Gravity.BOTTOM;//底部
        dialogWindow.setAttributes(p);
        //框架背景颜色透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().getDecorView().setBackgroundResource(R.drawable.topright_white_12shape);

        //动画的固定源码
        TypedArray windowStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        // Resolves the theme's windowAnimationStyle resource, then reads its activity close enter
        // and exit animations from it. Each TypedArray is recycled as soon as it is read, and 0 is
        // used when an attribute is absent.
        int windowAnimationStyleResId = windowStyle.getResourceId(0, 0);
        windowStyle.recycle();

        TypedArray styledAttributes = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation
        });
        closeEnterAnimRes = styledAttributes.getResourceId(0, 0);
        closeExitAnimRes = styledAttributes.getResourceId(1, 0);
        styledAttributes.recycle();

        //全局的配置 图标 类型 状态
        taskConfigResponse = (GetTaskConfigListResponse) getIntent().getSerializableExtra("getTaskCofnigListResponse");
        taskId = getIntent().getStringExtra("task_id");//任务的id
        //当前选中的 修改传过来的、添加传过来新创建的
        taskInfo = (BadyTaskInfoBean.DataBean) getIntent().getSerializableExtra("mTaskInfoBean");
        // An empty task_id selects the create title, otherwise the modify title; the same test
        // chooses the toast text after saving.
        if (TextUtils.isEmpty(taskId)) {
            tvTitle.setText(getResources().getString(R.string.cjrw));
        } else {
            tvTitle.setText(getResources().getString(R.string.xgrw));
        }
        //拿到数据开始加载
        populateViews();
    }

    @Override
    public final void initListeners() {
        super.initListeners();
    }

    /**
     * One handler serves all clickable controls and branches on the view id. The score steppers
     * change the TextView text directly, so that text is the only store for both scores and is
     * parsed back to an int on save.
     */
    @OnClick({R.id.delect_image, R.id.left_image, R.id.right_image, R.id.shibai_left_image, R.id.shibai_right_image, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delect_image: // 关闭
                // finish also plays the stored close animations.
                finish();
                break;
            case R.id.left_image:
                if (!tvGrade.getText().equals("1"))
                    tvGrade.setText(Integer.valueOf(tvGrade.getText().toString()) - 1 + "");
                break;
            case R.id.right_image:
                tvGrade.setText(Integer.valueOf(tvGrade.getText().toString()) + 1 + "");
                break;
            case R.id.shibai_left_image:
                tvShibaiGrade.setText(Integer.valueOf(tvShibaiGrade.getText().toString()) - 1 + "");
                break;
            case R.id.shibai_right_image:
                if (!tvShibaiGrade.getText().equals("0"))
                    tvShibaiGrade.setText(Integer.valueOf(tvShibaiGrade.getText().toString()) + 1 + "");
                break;
            case R.id.tv_save:// 保存任务
                // Name and description are checked after trimming, so input made only of
                // whitespace is rejected and nothing is sent.
                if (TextUtils.isEmpty(edRwname.getText().toString().trim())) {
                    ToastUtils.showToast(this, "为任务命名不能为空");
                    return;
                } else if (TextUtils.isEmpty(edRwcontent.getText().toString().trim())) {
                    ToastUtils.showToast(this, "对任务描述不能为空");
                    return;
                }
                // 来源为next时不提交，直接把当前任务传回上个页面并关闭
                if (fromSource != null && fromSource.equals("next")) {
                    // 提示用户创建/编辑成功
                    if (TextUtils.isEmpty(taskId)) {
                        ToastUtils.showToast(this, "创建成功");
                    } else {
                        ToastUtils.showToast(this, "修改成功");
                    }

                    // No request is made on this path. The bean from buildTaskBean keeps the
                    // incoming task id, or gets an id derived from the clock when taskId is empty,
                    // and the type id posted with it is taken from taskInfo.
                    EventBus.getDefault().post(new TaskSelectEvent(buildTaskBean(), taskInfo.getType_id()));

                    finish();
                    return;
                }

                if (taskInfo == null || TextUtils.isEmpty(taskInfo.getColor())) {//没有颜色时分配一个
                    // The color picked here is stored on taskInfo, so the request and the bean
                    // later built by buildTaskBean share the same color.
                    taskInfo.setColor(CommonUtils.randomTaskColor(BianJiCustomActivity.this));
                }

                // 提交任务的请求参数
                Map<String, String> params = new HashMap<>();

                // The token is only included when one is stored, while baby_id is put as read and
                // may be null.
                if (!TextUtils.isEmpty(PrefsUtils.getString2(BianJiCustomActivity.this, "token", null))) {
                    params.put("token", PrefsUtils.getString2(BianJiCustomActivity.this, "token", null));
                }
                params.put("baby_id", PrefsUtils.getString2(BianJiCustomActivity.this, "baby_id", null));
                params.put("title", edRwname.getText().toString().trim());
                params.put("info", edRwcontent.getText().toString().trim());
                params.put("icon_id", iconId + "");
                params.put("win_score", tvGrade.getText().toString());
                params.put("lose_score", tvShibaiGrade.getText().toString());
                params.put("state_id", stateId + "");
                params.put("type_id", typeId + "");
                // Carries the intent's task_id, which is null or empty when a task is being
                // created.
                params.put("task_id", taskId);
                params.put("is_sys_task", "0");
                params.put("color", taskInfo.getColor());
                // The reply arrives in onSuccess with the action "index/baby_task_add"; that is
                // where the event is posted and the screen closed.
                HttpClientUtils.getInstance().doPost(this, params, null, this, "index/baby_task_add",
                        "https://taskapi.example/api/");
                break;
        }
    }

    //请求成功的回调

    @Override
    public final void onSuccess(String json, String action) {
        // Runs after super.onSuccess for every action but only acts on the task add call.
        super.onSuccess(json, action);

        Gson gson = new Gson();
        // edRwname becomes null once the binding has been unbound, so a reply that arrives after
        // the views are cleared is dropped.
        if (edRwname == null) {
            return;
        }
        if (action.equals("index/baby_task_add")) { //任务保存成功
            DataStringResponse dataStringResponse = gson.fromJson(json, DataStringResponse.class);
            if (TextUtils.isEmpty(taskId)) {
                ToastUtils.showToast(this, "创建成功");
            } else {
                ToastUtils.showToast(this, "修改成功");
            }
            // Taking the server's id before buildTaskBean runs means a newly created task is
            // posted with that id rather than one derived from the clock.
            taskId = dataStringResponse.getData();//任务的id
            EventBus.getDefault().post(new TaskSelectEvent(buildTaskBean(), taskInfo.getType_id()));
            finish();
        }
    }

    //创建实体类
    private BadyTaskInfoBean.DataBean buildTaskBean() {
        // Copies the form into a new bean: the id comes from taskId or from the clock, the text
        // fields are trimmed, the scores are parsed from the stepper text, the choices come from
        // the three id fields, and the sys task id is copied from taskInfo.
        BadyTaskInfoBean.DataBean taskItem = new BadyTaskInfoBean.DataBean(); // 新建任务对象
        if (TextUtils.isEmpty(taskId)) { // 如果taskId为空，则为新建任务，否则为修改
            // For a 13-digit millisecond value, characters 4 to 11 give eight digits, at most
            // 99,999,999, which fits in an int; any leading zeros drop out when parsed.
            String substring = String.valueOf(System.currentTimeMillis()).substring(4, 12);
            taskItem.setId(Integer.parseInt(substring));// 截取毫秒值作为任务id
        } else {
            // taskId must be numeric here, or parseInt throws NumberFormatException.
            taskItem.setId(Integer.parseInt(taskId));
        }
        taskItem.setTitle(edRwname.getText().toString().trim());
        taskItem.setInfo(edRwcontent.getText().toString().trim());
        taskItem.setIcon_id(iconId);
        taskItem.setIcon(iconLink);
        // Both scores are parsed from the stepper text, so the bean carries exactly the values
        // shown.
        taskItem.setWin_score(Integer.parseInt(tvGrade.getText().toString()));
        taskItem.setLose_score(Integer.parseInt(tvShibaiGrade.getText().toString()));
        taskItem.setState_id(stateId);
        taskItem.setType_id(typeId);
        taskItem.setSys_task_id(taskInfo.getSys_task_id());
        // Reuses taskInfo's color when it has one; otherwise a random color is picked here and is
        // not written back to taskInfo.
        if (TextUtils.isEmpty(taskInfo.getColor())) {
            taskItem.setColor(CommonUtils.randomTaskColor(BianJiCustomActivity.this));//分配颜色
        } else {
            taskItem.setColor(taskInfo.getColor());
        }
        return taskItem;
    }

    //加载数据

    private void populateViews() {
        //先加载基本信息
        edRwname.setText(taskInfo.getTitle());
        edRwcontent.setText(taskInfo.getInfo());
        // Scores are written as text because the steppers and the save path read them back from
        // these TextViews.
        tvGrade.setText(taskInfo.getWin_score() + "");
        tvShibaiGrade.setText(taskInfo.getLose_score() + "");

        /**
         * 1.图标的加载
         */
        //读取数据
        iconList = new ArrayList<>();
        iconList.addAll(taskConfigResponse.getData().getIcon_list());
        //排版和适配器
        imageRecycle.setLayoutManager(new GridLayoutManager(this, 6));
        //新建时默认选中列表首项，否则使用传入任务的图标
        if (taskInfo.getIcon_id() == 0 && TextUtils.isEmpty(taskId)) {
            // The defaults apply only when the incoming icon id is 0 and there is no task id;
            // reading item 0 needs a non-empty icon list.
            iconId = iconList.get(0).getId(); // 默认选中的id为列表首项
            iconLink = iconList.get(0).getLink();
        } else {
            iconId = taskInfo.getIcon_id();
            iconLink = taskInfo.getIcon();
        }
        // The adapter gets the starting id so it can mark it. Later taps go through
        // itemClickListener, which updates both fields and passes the new id to the adapter.
        iconAdapter = new ImageRecycleAdapter(this, iconList, iconId);
        imageRecycle.setAdapter(iconAdapter);
        iconAdapter.itemClickListener = new ImageRecycleAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(int position) { //设置点击为当前的图标
                iconId = iconList.get(position).getId();
                iconLink = iconList.get(position).getLink();
                iconAdapter.setSelectedId(iconId);
            }
        };

        /**
         *  2.当前的任务状态的加载
         */
        // 拿到任务进度列表
        stateList = new ArrayList<>();
        // Copies only the id and title of each configured state into GetTaskConfig.Bean items, the
        // type TextRecycleAdapter is built from.
        for (int i = 0; i < taskConfigResponse.getData().getState_list().size(); i++) {//得到每个item
            // 将对应item的id和title拿出来，添加到stateList
            GetTaskConfig.Bean stateItem = new GetTaskConfig.Bean();
            stateItem.setId(taskConfigResponse.getData().getState_list().get(i).getId());
            stateItem.setTitle(taskConfigResponse.getData().getState_list().get(i).getTitle());
            stateList.add(stateItem);
        }
        if (taskInfo.getState_id() == 0 && TextUtils.isEmpty(taskId)) { //新建的
            // 没有传入state_id时使用列表首项
            if (TextUtils.isEmpty(getIntent().getStringExtra("state_id"))) {
                // Reading the first item needs a non-empty state list.
                stateId = stateList.get(0).getId();
            } else {
                // A state_id extra takes priority over the first item, and it must be numeric or
                // Integer.valueOf throws.
                stateId = Integer.valueOf(getIntent().getStringExtra("state_id"));
            }
        } else {
            stateId = taskInfo.getState_id();
        }
        stateAdapter = new TextRecycleAdapter(this, stateList, stateId);//状态列表
        dkpcRecycle.setAdapter(stateAdapter);
        //点击
        stateAdapter.listener = new TextRecycleAdapter.OnTextItemClickListener() {
            @Override
            public final void onItemClick(int position) {  //设置点击为当前的
                stateId = stateList.get(position).getId();
                stateAdapter.setSelectedId(stateId);
            }
        };

        /**
         * 3.类型   typeList
         */
        typeList = new ArrayList<>();
        for (int i = 0; i < taskConfigResponse.getData().getType_list().size(); i++) {
            // Type id 1 is left out of the list, so it can be neither tapped nor picked as the
            // first-item default.
            if (taskConfigResponse.getData().getType_list().get(i).getId() == 1) {
                continue;
            }
            GetTaskConfig.Bean typeItem = new GetTaskConfig.Bean();
            typeItem.setId(taskConfigResponse.getData().getType_list().get(i).getId());
            typeItem.setTitle(taskConfigResponse.getData().getType_list().get(i).getTitle());
            typeList.add(typeItem);
        }
        // 和进度一样的理论
        if (taskInfo.getType_id() == 0 && TextUtils.isEmpty(taskId)) { //新建的
            // 没有传入type_id时使用列表首项
            if (TextUtils.isEmpty(getIntent().getStringExtra("type_id"))) {
                // Reads the first remaining type, so at least one type other than id 1 must exist.
                typeId = typeList.get(0).getId();
            } else {
                typeId = Integer.valueOf(getIntent().getStringExtra("type_id"));
            }
        } else {
            typeId = taskInfo.getType_id();
        }
        // 从next进入且是系统任务时，类型不可点击修改
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from")) && taskInfo.getSys_task_id() != 0 && getIntent().getStringExtra("from").equals("next")) {
            typeClickEnabled = false;
        } else {
            typeClickEnabled = true;
        }

        typeAdapter = new TextRecycleAdapter(this, typeList, typeId);
        rwlxRecycle.setAdapter(typeAdapter);
        typeAdapter.listener = new TextRecycleAdapter.OnTextItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                // While locked, taps are ignored, and neither typeId nor the adapter's selection
                // changes.
                if (typeClickEnabled) {
                    typeId = typeList.get(position).getId();//设置点击为当前的
                    typeAdapter.setSelectedId(typeId);
                }
            }
        };
    }

    @Override
    public void finish() {
        // The transition is overridden right after super.finish so the close animations read in
        // initViews play; either id may be 0.
        super.finish();
        overridePendingTransition(closeEnterAnimRes, closeExitAnimRes);
    }

    // 百度统计
    @Override
    public void onResume() {
        super.onResume();
        // StatService.onResume here and StatService.onPause below are paired across the lifecycle
        // callbacks so the statistics library can time the page.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
