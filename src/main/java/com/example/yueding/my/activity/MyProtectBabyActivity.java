/*
 * Lists the babies the member guards, loaded from members/baby_all_list on start and on reload,
 * and lets the member open a baby's home page or stop guarding it. Cancelling stores the row in
 * selectedPosition, asks for confirmation in a CancelProtectDialog, then calls deleteFamilyMember;
 * the family/family_del reply removes that row, or shows the empty state when it was the last one.
 * initData has to run after initViews, because it sets the listener on the adapter created there.
 */
package com.example.yueding.my.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.my.adapter.MyProtectBabyAdapter;
import com.example.yueding.response.ProtectBabyResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.widget.LinearSpaceItemDecoration;
import com.example.yueding.widget.dialog.CancelProtectDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyProtectBabyActivity extends BaseActivity implements BaseActivity.ActivityCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MyProtectBabyAdapter adapter;
    /**
     * Given to the adapter when it is created; both click handlers index into it by adapter
     * position.
     */
    private List<ProtectBabyResponse.DataBean> dataList;

    /**
     * Set when cancel is tapped and read when the delete reply arrives, so a second cancel tapped
     * before that reply replaces the row to remove.
     */
    private int selectedPosition = 0;//选中项的下标

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_protect_baby;
    }

    @Override
    public final void initViews() {
        super.initViews();
        // Makes onReload the reload hook, which reloads the whole baby list.
        this.reloadListener = this;
        setBackClickListener();
        setTitle2(R.string.my_protect_baby_title);
        dataList = new ArrayList<>();
        adapter = new MyProtectBabyAdapter(this, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置间距
        if (recyclerView.getItemDecorationCount() == 0) {
            // dp2px scales by screen density, so 2dp becomes 6px at density 3.0.
            recyclerView.addItemDecoration(new LinearSpaceItemDecoration((int) DensityUtils.dp2px(this, 2.0F)));
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        ApiRequests.loadBabyAllList(this);
    }

    @Override
    public final void initData() {
        super.initData();
        adapter.listener = (new MyProtectBabyAdapter.ProtectBabyListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MyProtectBabyActivity.this, BabyHomePageActivity.class);
                // The home page receives the baby's id under the key baby_id.
                intent.putExtra("baby_id", dataList.get(position).getBaby_id());
                startActivity(intent);
            }

            @Override
            public void onCancelClick(int position) {
                selectedPosition = position;
                // The id is turned into a string by concatenation, so 15 becomes "15".
                showCancelProtectDialog("" + dataList.get(position).getBaby_id(),
                        dataList.get(position).getNickname());
            }
        });
    }

    @Override
    public final void onSuccess(String json, String url) {
        super.onSuccess(json, url);
        // Returns when the views have been unbound.
        if (recyclerView == null) return;
        Gson gson = new Gson();
        if (url.equals("members/baby_all_list")) {
            ProtectBabyResponse entity = gson.fromJson(json, ProtectBabyResponse.class);
            // An empty list shows the empty state and leaves the adapter untouched.
            if(entity.getData().size()==0){
                showEmpty();
            }else{
                adapter.refreshData(entity.getData());
            }
        } else if (url.equals("family/family_del")) {
           //删除宝贝后
            if(dataList.size()<=1){
                dataList.clear();
                showEmpty();
            }else{
                adapter.removeItem(selectedPosition);
            }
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
        ApiRequests.loadBabyAllList(this);
    }

    //确认后取消对该宝贝的守护
    private void showCancelProtectDialog(final String babyId, String nickname) {
        CancelProtectDialog dialog = new CancelProtectDialog(this, new CancelProtectDialog.CancelProtectListener() {
            @Override
            public void onConfirm() {
                ApiRequests.deleteFamilyMember(MyProtectBabyActivity.this
                        , "" + PrefsUtils.getInt2(MyProtectBabyActivity.this, "member_id", -1)
                        , babyId);
            }
        });
        // The title is built as prefix resource, then the nickname, then suffix resource, and is
        // only set when the dialog has a title view.
        if (dialog.titleView != null) {
            dialog.titleView.setText(dialog.context.getResources().getString(R.string.dialog_cancel_protect_title) + nickname
                    + dialog.context.getResources().getString(R.string.dialog_cancel_protect_title1));
        }
        dialog.show();
    }
}
