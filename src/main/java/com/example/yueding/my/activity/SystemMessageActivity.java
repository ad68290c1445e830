/*
 * Shows system messages as a paged list. Page numbers start at 1. The refresh callback empties the
 * list and asks for page 1, and the load callback asks for the next page; both pass this activity
 * to ApiRequests.loadSysMessages. onSuccess parses only the sys_message_list url and appends its
 * data. The error and no-network handlers step the shared page counter back, so the next load asks
 * for the same page again. Tapping a message opens SysDetailMessageActivity with that message's id
 * and page.
 */
package com.example.yueding.my.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.my.adapter.SystemMessageAdapter;
import com.example.yueding.response.SysMessageResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.widget.LinearSpaceItemDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity implements BaseActivity.ActivityCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SystemMessageAdapter adapter;
    /**
     * The click handler reads ids from this list by adapter position, so it must stay the same
     * list that was handed to the adapter.
     */
    private List<SysMessageResponse.DataBean> messages;
    /**
     * Number of the last page requested, never below 1. It is raised before a request and lowered
     * again when that request fails or returns nothing.
     */
    private int page = 1;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public final void initViews() {
        super.initViews();
        // Registers this activity as the base class's reload listener, whose onReload below
        // restarts loading.
        reloadListener = this;
        setBackClickListener();
        setTitle2(R.string.sysmessage_title);
        messages = new ArrayList<>();
        adapter = new SystemMessageAdapter(this, messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds the 2 dp spacing only once, so calling initViews again on the same RecyclerView
        // does not stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearSpaceItemDecoration((int) DensityUtils.dpToPx(this, 2)));
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        refreshLayout.j();
    }

    @Override
    public final void initData() {
        super.initData();

        // pull to refresh: start again from the first page
        refreshLayout.a(new d_2() {
            @Override
            public void n_() {
                // Clears the list before page 1 is fetched again, so the refreshed first page does
                // not land after the old entries.
                adapter.clearMessages();
                page = 1;
                ApiRequests.loadSysMessages(SystemMessageActivity.this, page);
            }
        });

        // load more: request the next page
        refreshLayout.a(new b_2() {
            @Override
            public void a() {
                // Raised before the request; onSuccess, onError2 and onNoNet lower it if this page
                // yields nothing.
                page++;
                ApiRequests.loadSysMessages(SystemMessageActivity.this, page);
            }
        });
        // The extras sys_id and sys_page come from the tapped message's own fields.
        adapter.itemClickListener = position -> {
            Intent intent=new Intent(SystemMessageActivity.this,SysDetailMessageActivity.class);
            intent.putExtra("sys_id",messages.get(position).getId());
            intent.putExtra("sys_page",messages.get(position).getPage());
            startActivity(intent);
        };
    }

    @Override
    public final void onSuccess(String res, String url) {
        super.onSuccess(res, url);
        // unbind in the ViewBinding sets this field to null, so a response that arrives after
        // teardown stops here.
        if(refreshLayout==null){
            return;
        }
        refreshLayout.h();
        refreshLayout.i();
        Gson gson=new Gson();
        // Responses for any other url only reach the base class handler.
        if(url.equals("message_list/sys_message_list")){
            SysMessageResponse messageResponse=gson.fromJson(res, SysMessageResponse.class);
            // An empty first page shows the empty state. An empty later page undoes the increment,
            // e.g. page 3 returns nothing, page goes back to 2, and the next load asks for 3
            // again.
            if(page==1&&messageResponse.getData().size()==0){
                showEmpty();
                return;
            }else if(page>1&&messageResponse.getData().size()==0){
                page--;
                return;
            }

            adapter.addItems(messageResponse.getData());
        }
    }

    @Override
    public final void onError2(int code, String msg, String data, String url) {
        super.onError2(code, msg, data, url);
        if(refreshLayout==null){
            return;
        }
        refreshLayout.h();
        refreshLayout.i();
        // Undoes the increment from the load callback, e.g. 3 becomes 2. Page 1 simply stays 1.
        if(page>1){
            page--;
        }else{
            page=1;
        }
    }

    @Override
    public final void onNoNet(boolean isConnected, String url) {
        super.onNoNet(isConnected, url);
        if(refreshLayout==null){
            return;
        }
        refreshLayout.h();
        refreshLayout.i();
        // Same rollback as onError2, so a failed page is retried when the user loads again.
        if(page>1){
            page--;
        }else{
            page=1;
        }
    }

    @Override
    public final void onReload() {
        // Repeats the call made in initListeners.
        refreshLayout.j();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with StatService.onPause below so the statistics SDK can track this screen's
        // visible time.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
