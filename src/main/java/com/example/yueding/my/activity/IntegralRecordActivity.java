/*
 * Lists the member's score log page by page. page is shared state: the first load, onReload and
 * the d_2 callback set it to 1, the b_2 callback increments it, and each change sends
 * loadMemberScoreLog for that page. onSuccess reads page to choose behaviour: page 1 replaces
 * records or shows the empty view, later pages append. For example, pages of 10 and 10 give 20
 * rows; a third, empty page leaves 20 rows and page at 3.
 */
package com.example.yueding.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.my.adapter.IntegralRecordAdapter;
import com.example.yueding.response.MemberScoreLogBean;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.StatusBarUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d_2;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordActivity extends BaseActivity implements BaseActivity.ActivityCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_qinyoutuan)
    LinearLayout no_qinyoutuan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    IntegralRecordAdapter adapter;
    /**
     * One-based number of the page most recently requested; onSuccess assumes the reply matches
     * this value.
     */
    int page = 1;
    private MemberScoreLogBean scoreLog;
    /**
     * Shared with the adapter, so appends here plus setItems update the list shown.
     */
    List<MemberScoreLogBean.DataBean> records;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integralrecord;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtils.setStatusBarColor2(this,R.color.transparent);
        setBackClickListener();
        // Lets the base activity call onReload, which restarts from page 1.
        reloadListener=this;
        setTitle3("积分记录");
        records = new ArrayList<>();
        adapter=new IntegralRecordAdapter(this,records);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The page number is sent as a String, so 1 becomes "1".
        ApiRequests.loadMemberScoreLog(this,"" + page);
    }

    @Override
    public void initData() {
        super.initData();
        // The d_2 callback's n_ restarts from page 1, so the reply replaces the list instead of
        // appending.
        refreshLayout.a(new d_2() {
            @Override
            public void n_() {
                page=1;
                ApiRequests.loadMemberScoreLog(IntegralRecordActivity.this,"" + page);
            }
        });

        // The b_2 callback's a advances page before sending, so the reply is treated as the next
        // page and appended.
        refreshLayout.a(new com.scwang.smartrefresh.layout.c.b_2() {
            @Override
            public void a() {
                page++;
                ApiRequests.loadMemberScoreLog(IntegralRecordActivity.this,"" + page);
            }
        });

    }

    @Override
    public void onReload() {
        page=1;
        ApiRequests.loadMemberScoreLog(IntegralRecordActivity.this,"" + page);
    }

    @Override
    public void onSuccess(String result, String type) {
        super.onSuccess(result, type);

        // recyclerView is nulled by unbind, so a reply arriving after that is ignored.
        if (recyclerView==null)return;

        refreshLayout.h();
        refreshLayout.i();

        Gson gson=new Gson();
        scoreLog = gson.fromJson(result, MemberScoreLogBean.class);
        // On the first page an empty reply only swaps the list for the empty view; records keep
        // their old contents but stay hidden.
        if (page == 1) {
            if (scoreLog.getData().size() == 0) {
                recyclerView.setVisibility(View.GONE);
                no_qinyoutuan.setVisibility(View.VISIBLE);
                return;
            } else {
                no_qinyoutuan.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                records.clear();
                records.addAll(scoreLog.getData());
                adapter.setItems(records);
                return;
            }
        }else{
            // An empty later page changes nothing, so the rows already loaded remain.
            if (scoreLog.getData().size()>0){
                records.addAll(scoreLog.getData());
                adapter.setItems(records);
            }
        }
    }
}
