/*
 * Lists comment-reply or like messages for the current user, chosen by the "type" extra, and opens
 * the related post when one is tapped. initViews picks the title from type and wires the adapter
 * to the comments list. initData installs the two paging handlers and the item click handler.
 * ApiRequests calls come back through onSuccess, which appends each page to adapter.items. lastId
 * is the shared paging cursor: 0 marks a first page, and otherwise it holds the id of the last
 * loaded item. A TotalEvent marks one row as read by its position.
 */
package com.example.yueding.my.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.event.TotalEvent;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.dynamic.activity.DynamicDetailActivity;
import com.example.yueding.my.adapter.CommentReplayAdapter;
import com.example.yueding.response.ComAndReplayResponse;
import com.example.yueding.utils.BadgeUtils;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.PrefsUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentReplayActivity extends BaseActivity implements BaseActivity.ActivityReloadListener{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Paging cursor sent with each list request; onSuccess treats 0 as a first-page load.
     */
    private int lastId=1;
    private String  type;
    private CommentReplayAdapter adapter;
    private List<ComAndReplayResponse.DataBean> comments;

    @Override
    public final void initViews() {
        super.initViews();
        // Registers this activity as the base class's reloadListener, whose callback is onReload
        // below.
        reloadListener=this;
        setBackClickListener();
       // A type other than "comment" or "zan" leaves the title unset, and every load and click
       // handler below then skips its type-specific step.
       type= getIntent().getStringExtra("type");
        if(type.equals("comment")){
            setTitle2(R.string.comment_replay_title);
        }else if(type.equals("zan")){
            setTitle2(R.string.comment_zan_title);
        }
        comments = new ArrayList<>();
        adapter = new CommentReplayAdapter(this,comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The type is replaced before j() is called, so any request made from then on uses the new
        // message kind.
        type= intent.getStringExtra("type");
        if(type.equals("comment")){
            setTitle2(R.string.comment_replay_title);
        }else if(type.equals("zan")){
            setTitle2(R.string.comment_zan_title);
        }
        refreshLayout.j();

    }

    @Override
    public final void initListeners() {
        super.initListeners();
        refreshLayout.j();
    }

    @Override
    public final void initData() {
        super.initData();
        //下拉刷新
        refreshLayout.a(new d_2() {
            @Override
            public void n_() {
                // Clearing the list and resetting lastId to 0 lets onSuccess tell this first page
                // apart and show the empty view when it has no rows.
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                lastId=0;
                if(type.equals("comment")){
                    ApiRequests.loadComMessages(CommentReplayActivity.this,lastId);
                }else if(type.equals("zan")){
                    ApiRequests.loadZanMessages(CommentReplayActivity.this,lastId);
                }
            }
        });
        //上拉加载
        refreshLayout.a(new b_2() {
            @Override
            public void a() {
                // continue after the id of the last loaded item
                lastId = adapter.items != null && !adapter.items.isEmpty()
                        ? adapter.items.get(adapter.items.size() - 1).getId() : 0;
                // Example: if the last loaded item has id 57, the request is sent with 57. With no
                // items, lastId falls back to 0, so the reply is handled as a first page and an
                // empty one shows the empty view.
                if(type.equals("comment")){
                    ApiRequests.loadComMessages(CommentReplayActivity.this,lastId);
                }else if(type.equals("zan")){
                    ApiRequests.loadZanMessages(CommentReplayActivity.this,lastId);
                }
            }
        });
        adapter.listener = new CommentReplayAdapter.OnReplayItemClickListener(){

            @Override
            public void onItemClick(int position) {
                // Only an unread item lowers the stored unread count; the row's own is_read flag
                // is not changed here but in setReadedStatus.
                if(comments.get(position).getIs_read()==0){
                    // A missing count reads as -1 and, like 0, is stored as 0, so the count never
                    // goes negative; a stored 3 becomes 2 and the badge shows 2.
                    int noCount = PrefsUtils.getInt2(CommentReplayActivity.this, "no_read_count", -1);
                    if(noCount>0){
                        PrefsUtils.putInt2(CommentReplayActivity.this, "no_read_count", noCount-1);
                    }else{
                        PrefsUtils.putInt2(CommentReplayActivity.this, "no_read_count", 0);
                    }
                    // Re-reads the value just written so the badge matches what is stored.
                    int noRead = PrefsUtils.getInt2(CommentReplayActivity.this, "no_read_count", -1);
                    BadgeUtils.setBadgeCount(CommentReplayActivity.this,noRead);
                }
                Intent intent = new Intent(CommentReplayActivity.this, DynamicDetailActivity.class);
                // The detail screen gets the post's action id, this message's id, a tag naming the
                // list it came from, the item's page_last_id and its position in this list.
                intent.putExtra("id",comments.get(position).getAction_id());
                intent.putExtra("comment_id",comments.get(position).getId());
                if(type.equals("comment")){
                    intent.putExtra("type_tag","comment_and_replay");
                }else if(type.equals("zan")){
                    intent.putExtra("type_tag","zan_list");
                }
                intent.putExtra("page_last_id",comments.get(position).getPage_last_id());
                intent.putExtra("position",position);
                startActivity(intent);
            }
        };
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_comment_replay;
    }

    @Override
    public final void onSuccess(String info, String url) {
        super.onSuccess(info, url);
        // The bindings set refreshLayout to null on unbind, so a reply arriving after that is
        // ignored.
        if(refreshLayout == null){
            return;
        }
        // h() and i() run on every success, error and no-network callback, before the reply is
        // parsed.
        refreshLayout.h();
        refreshLayout.i();
        Gson gson = new Gson();
        // Both message lists share one response shape, so one parse path serves either type.
        if(url.equals("message_list/com_message_list")||url.equals("message_list/zan_message_list")){
            ComAndReplayResponse  comAndReplayResponse = gson.fromJson(info, ComAndReplayResponse.class);
            // Only an empty first page shows the empty view; an empty later page just appends
            // nothing.
            if(lastId==0){
                if(comAndReplayResponse.getData().size()==0){
                    showEmpty();
                    return;
                }
            }
            // Rows are appended, so a refresh relies on its handler having cleared the list first.
            adapter.items.addAll(comAndReplayResponse.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onError2(int code, String msg, String data, String url) {
        super.onError2(code, msg, data, url);
        if(refreshLayout == null){
            return;
        }
        refreshLayout.h();
        refreshLayout.i();
    }

    @Override
    public final void onNoNet(boolean isConnected, String url) {
        super.onNoNet(isConnected, url);
        if(refreshLayout == null){
            return;
        }
        refreshLayout.h();
        refreshLayout.i();
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The statistics SDK's resume and pause calls are paired with the activity lifecycle.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public final void onReload() {
        refreshLayout.j();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReadedStatus(TotalEvent event){
        int position = event.position;
        adapter.items.get(position).setIs_read(1);
        adapter.notifyItemChanged(position);
    }
}
