/*
 * Lists the user's babies from the server so one can be picked before creating tasks, then hands
 * off to CreateTaskActivity and finishes. initViews sets up an empty adapter and initData requests
 * the list. onSuccess then either fills the adapter or shows the empty layout, and onReload clears
 * the rows and asks again. The back icon and the hardware back key both open a confirm dialog, and
 * swipe-back is disabled, so backing out needs confirmation.
 */
package com.example.yueding.my.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.my.adapter.CreateBabyAdapter;
import com.example.yueding.response.BabyListResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.widget.dialog.CancelAppointDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CreateBabyActivity extends BaseActivity implements BaseActivity.ActivityReloadListener {

    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_next)
    Button tvNext;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.ll_recycle)
    LinearLayout llRecycle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<BabyListResponse.DataBean> babyList;
    private CreateBabyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_baby;
    }

    @Override
    public void initViews() {
        super.initViews();
        hideTitleBar();
        // Swipe-back is turned off so a gesture cannot close the screen without the exit
        // confirmation.
        swipeBackHelper.swipeBackLayout.setEnableGesture(false);
        // Registers this activity for the base class's reload callback, which arrives in onReload.
        reloadListener = this;
        babyList = new ArrayList<>();
        adapter = new CreateBabyAdapter(this, babyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        ApiRequests.loadBabyList(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Picking a row sends that baby's id as "baby_id" with from="next", which
        // CreateTaskActivity uses to create the baby's task menu; finishing here keeps back from
        // returning to this list.
        adapter.listener = new CreateBabyAdapter.OnBabyItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(CreateBabyActivity.this, CreateTaskActivity.class);
                intent.putExtra("from", "next");
                intent.putExtra("baby_id", babyList.get(pos).getBaby_id());
                startActivity(intent);
                finish();
            }
        };
    }

    @Override
    public void onSuccess(String response, String method) {
        super.onSuccess(response, method);
        // llRecycle is null once the view bindings are cleared, so a reply that arrives after that
        // is dropped instead of touching views.
        if (null == llRecycle) {
            return;
        }

        Gson gson = new Gson();
        if (method.equals("index/baby_list")) {
            BabyListResponse babyListResponse = gson.fromJson(response, BabyListResponse.class);
            // More than one entry is needed to show the list, and the last entry is removed before
            // display. Example: 3 entries returned gives 2 rows; 1 entry returned shows the empty
            // layout.
            if (babyListResponse.getData().size() > 1) {
                llNone.setVisibility(View.GONE);
                llRecycle.setVisibility(View.VISIBLE);
                babyListResponse.getData().remove(babyListResponse.getData().size() - 1);
                adapter.items.addAll(babyListResponse.getData());
                adapter.notifyDataSetChanged();
            } else {
                llNone.setVisibility(View.VISIBLE);
                llRecycle.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showExitDialog();
                break;
            case R.id.tv_next:
                // Skips baby selection: CreateTaskActivity opens without a baby_id extra, so its
                // babyId falls back to 0.
                startActivity(new Intent(this, CreateTaskActivity.class).putExtra("from", "next"));
                finish();
                break;
        }
    }

    private void showExitDialog() {
        CancelAppointDialog dialog = new CancelAppointDialog(this, new CancelAppointDialog.CancelAppointListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onReload() {
        // Clearing first matters because onSuccess appends with addAll; reloading without it would
        // show every row twice.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        ApiRequests.loadBabyList(this);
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
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
