/*
 * Shows a paged list of saved articles, loading ten per page through ApiRequests.loadMySaveList
 * and appending each page's results to the adapter in onSuccess. Two listeners are registered on
 * refreshLayout in initListeners: one clears the list and reloads page 1, and the other advances
 * the page. onSuccess, onError2 and onNoNet share the page counter and roll it back when a page
 * fails or comes back empty. Clicking a row opens ArticleDetailActivity, while the other row
 * action calls ApiRequests.saveNews and, on success, removes that row in place.
 */
package com.example.yueding.my.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.event.LogoutEvent;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.my.adapter.RecommendListAdapter;
import com.example.yueding.nurture.activity.ArticleDetailActivity;
import com.example.yueding.response.ArticleListResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.widget.LinearSpaceItemDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendListActivity extends BaseActivity implements BaseActivity.ActivityReloadListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RecommendListAdapter adapter;
    private List<ArticleListResponse.DataBean> items;
    /**
     * Row index saved by onRecommendClick and used to pick the row removed when the news/news_save
     * response succeeds.
     */
    private int selectedPosition;

    /**
     * The 1-based page number sent with each load, which the three response handlers adjust.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_recommend_list;
    }

    @Override
    public final void initViews() {
        super.initViews();
        reloadListener = this;
        setBackClickListener();
        setTitle2(R.string.recommend_soucang);

        items = new ArrayList<>();
        adapter = new RecommendListAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The guard keeps a second 2dp spacing decoration from being stacked if initViews runs
        // again on the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearSpaceItemDecoration((int) DensityUtils.dp2px(this, 2f)));
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initData() {
        super.initData();
        refreshLayout.j();
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        refreshLayout.a(new d_2() {
            @Override
            public void n_() {
                // Existing rows are cleared before resetting to page 1, so the reloaded first page
                // is not appended after stale data.
                adapter.dataList.clear();
                adapter.notifyDataSetChanged();

                page = 1;
                ApiRequests.loadMySaveList(RecommendListActivity.this, page, pageSize);
            }
        });

        refreshLayout.a(new com.scwang.smartrefresh.layout.c.b_2() {
            @Override
            public void a() {
                // The page is incremented before the request; if that page fails or returns no
                // rows, the response handlers step it back.
                page++;
                ApiRequests.loadMySaveList(RecommendListActivity.this, page, pageSize);
            }
        });

        // listener for adapter
        adapter.listener = new RecommendListAdapter.RecommendListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(RecommendListActivity.this, ArticleDetailActivity.class);
                intent.putExtra("article_id", items.get(position).getId());
                intent.putExtra("from", "recommend");
                startActivity(intent);
            }

            @Override
            public void onRecommendClick(int position) {
                selectedPosition = position;
                ApiRequests.saveNews(RecommendListActivity.this, items.get(position).getId());
            }
        };
    }

    @Override
    public void onSuccess(String response, String api) {
        super.onSuccess(response, api);
        // The field is null after the view binding's unbind, so a response arriving after that is
        // dropped.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.i();
        refreshLayout.h();
        Gson gson = new Gson();
        if (api.equals("members/my_save_list")) {
            ArticleListResponse res = gson.fromJson(response, ArticleListResponse.class);
            // An empty first page shows the empty state. An empty later page, such as page 3, sets
            // page back to 2, so the next load asks for page 3 again.
            if (page == 1 && res.getData().size() == 0) {
                showEmpty();
                return;
            } else if (page > 1 && res.getData().size() == 0) {
                page--;
                return;
            }
            adapter.dataList.addAll(res.getData());
            adapter.notifyDataSetChanged();
        }

        if (api.equals("news/news_save")) {
            // 点击收藏【取消收藏】成功，直接移除一行数据
            int position = selectedPosition;
            adapter.dataList.remove(position);
            adapter.notifyItemRemoved(position);
            // For example, removing position 2 of 5 leaves 4 rows, so positions 2 and 3 are
            // rebound with their new indices. Removing the last row makes position equal size and
            // skips this.
            if (position != adapter.dataList.size()) {
                adapter.notifyItemRangeChanged(position, adapter.dataList.size() - position);
            }
            EventBus.getDefault().post(new LogoutEvent());
        }
    }

    @Override
    public void onError2(int code, String msg, String data, String url) {
        super.onError2(code, msg, data, url);
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.i();
        refreshLayout.h();
        // A failed load of page 3 drops back to 2; on page 1 it stays at 1.
        if (page > 1) {
            page--;
        } else {
            page = 1;
        }
    }

    @Override
    public void onNoNet(boolean isConnected, String url) {
        super.onNoNet(isConnected, url);

        if (refreshLayout == null) {
            return;
        }
        refreshLayout.i();
        refreshLayout.h();
        // This is the same rollback as in onError2, so a retried load requests the page that
        // failed.
        if (page > 1) {
            page--;
        } else {
            page = 1;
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
    public void onReload() {
        // Called through the reloadListener set in initViews, it makes the same refreshLayout call
        // as initData.
        refreshLayout.j();
    }
}
