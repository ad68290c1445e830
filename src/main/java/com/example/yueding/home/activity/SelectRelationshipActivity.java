/*
 * Shows relation groups loaded from the "index/get_baby_config_list" request in a vertical list,
 * with the entry given by the "relation_id" extra passed to the adapter. initViews creates the
 * adapter and sets this activity as the reload listener, initListeners sends the request, and
 * initData installs the tap handler. onSuccess parses the response with Gson and replaces the
 * adapter's relations.
 */
package com.example.yueding.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.my.adapter.SelectRelationShipAdapter;
import com.example.yueding.response.BabyConfigResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.StatusBarUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists relation groups. Tapping an entry passes it to EventBus.getDefault().post and closes the
 * screen.
 */
public class SelectRelationshipActivity extends BaseActivity implements BaseActivity.ActivityReloadListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private List<BabyConfigResponse.DataBean.RelationListBean> relationList;
    private SelectRelationShipAdapter adapter;
    private BabyConfigResponse config;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_selectrelation;
    }

    @Override
    public final void initViews() {
        super.initViews();
        StatusBarUtils.setStatusBarColor2(SelectRelationshipActivity.this, R.color.transparent);//状态栏颜色
        setBackClickListener();
        // Registering as the reload listener lets onReload repeat the same request.
        reloadListener = this;
        setTitle3("选择关系");
        relationList = new ArrayList<>();
        adapter = new SelectRelationShipAdapter(this, relationList, getIntent().getStringExtra("relation_id"));
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        ApiRequests.loadBabyConfigList(this);
    }

    @Override
    public final void initData() {
        super.initData();
        adapter.setOnItemClickListener(new SelectRelationShipAdapter.OnRelationItemClickListener() {
            @Override
            public void onTagClick(int groupPosition, int childPosition) {
                // The group position selects a relation group and the child position selects an
                // entry inside that group.
                BabyConfigResponse.DataBean.RelationListBean.ListBean listBean =
                        relationList.get(groupPosition).getList().get(childPosition);
                EventBus.getDefault().post(listBean);
                finish();
            }
        });
    }

    @Override
    public final void onSuccess(String result, String apiName) {
        super.onSuccess(result, apiName);
        Gson gson = new Gson();
        // After unbinding, recycleView is null, so a response that arrives late is ignored.
        if (recycleView == null) return;
        //宝宝信息配置
        if (apiName.equals("index/get_baby_config_list")) {
            config = gson.fromJson(result, BabyConfigResponse.class);
            // Clearing before addAll replaces the old entries instead of appending to them.
            adapter.relations.clear();
            adapter.notifyDataSetChanged();
            adapter.relations.addAll(config.getData().getRelation_list());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public final void onReload() {
        // A reload repeats the request sent in initListeners.
        ApiRequests.loadBabyConfigList(this);
    }
}
