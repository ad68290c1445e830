/*
 * Shows a paged list of articles for one nurture type and opens an article's detail page when it
 * is tapped. The type comes from the fragment arguments, and requests go through
 * ApiRequests.loadNewsList with 20 items per page. This fragment also receives the request
 * callbacks. Success responses for "/news/news_list" are parsed with Gson and appended to the
 * adapter's items. The two refresh-layout callbacks drive the page counter: one clears the items
 * and resets to page 1, the other advances it. Empty or failed later pages roll the counter back.
 */
package com.example.yueding.nurture.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.nurture.activity.ArticleDetailActivity;
import com.example.yueding.nurture.adapter.ArticleListAdapter;
import com.example.yueding.response.ArticleListResponse;
import com.example.yueding.response.NurtureTypesResponse;
import com.example.yueding.utils.ApiRequests;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;

import java.util.ArrayList;
import java.util.List;

public class ArticleListFragment extends BaseFragment implements BaseFragment.FragmentReloadListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read from the "bean" argument in initViews; its id selects which articles each request
     * loads.
     */
    private NurtureTypesResponse.DataBean nurtureType;
    /**
     * Passed to the adapter's constructor; item clicks look up positions in this list, while
     * loaded pages are added through adapter.items.
     */
    private List<ArticleListResponse.DataBean> articles;
    private ArticleListAdapter adapter;
    /**
     * 1-based page counter, raised before a load-more request and lowered again when that page is
     * empty or fails. For example, if page 3 fails, it drops back to 2, so the next load-more asks
     * for page 3 again.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Stores the bean under "bean", the key initViews reads back.
     */
    public static ArticleListFragment newInstance(NurtureTypesResponse.DataBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        ArticleListFragment fragment = new ArticleListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_article_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Sets BaseFragment's listener field to this fragment, whose onReload calls j() on the
        // refresh layout.
        listener = this;
        // Depends on newInstance having set the arguments; a fragment made with the bare
        // constructor has null arguments here.
        nurtureType = (NurtureTypesResponse.DataBean) getArguments().getSerializable("bean");
        articles = new ArrayList<>();
        adapter = new ArticleListAdapter(activity,articles);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Requests in this class are only made from the two callbacks registered in initListeners,
        // so the first load starts from this call on the layout.
        mRefreshLayout.j();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Reads the id and url from articles at the clicked position and passes them as the
        // "article_id" and "url" extras.
        adapter.itemClickListener = new ArticleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, ArticleDetailActivity.class);
                intent.putExtra("article_id",articles.get(position).getId());
                intent.putExtra("url",articles.get(position).getUrl());
                startActivity(intent);
            }
        };
        //刷新操作
        mRefreshLayout.a(new d_2() {
            @Override
            public void n_() {
                // Clearing before the page reset makes page-1 results replace the old rows instead
                // of following them.
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                ApiRequests.loadNewsList(activity,ArticleListFragment.this,nurtureType.getId(),page,pageSize);//加载数据
            }
        });
        //加载操作
        mRefreshLayout.a(new b_2() {
            @Override
            public void a() {
                // Incremented before the request; onSuccess, onError2 and onNoNet undo this when
                // the page is empty or fails.
                page++;
                ApiRequests.loadNewsList(activity,ArticleListFragment.this,nurtureType.getId(),page,pageSize);
            }
        });
    }

    @Override
    public void onSuccess(String response, String apiName) {
        super.onSuccess(response, apiName);
        // The view binding nulls this field on unbind, so a response that arrives after the views
        // are gone stops here instead of throwing.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.h();
        mRefreshLayout.i();
        Gson gson = new Gson();
        // Other API names get only the base-class handling.
        if (apiName.equals("/news/news_list")){
            ArticleListResponse result = gson.fromJson(response,ArticleListResponse.class);
            // Example: an empty page 1 shows the empty state; an empty page 4 sets page back to 3;
            // any non-empty page is appended.
            if (page == 1 && result.getData().size() == 0){//第一次加载没数据
                showEmpty();
            } else if (page>1 && result.getData().size() == 0){//上拉加载无数据，页数不变
                page--;
            } else {
                adapter.items.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError2(int code, String msg, String data, String url) {
        super.onError2(code, msg, data, url);
        if (mRefreshLayout == null) {
            return;
        }
        // The else branch is only reached when page is 1 or lower, so it pins the counter at 1.
        if (page>1){
            page --;
        } else {
            page = 1;
        }
        mRefreshLayout.h();
        mRefreshLayout.i();
    }

    @Override
    public void onNoNet(boolean isConnected, String url) {
        super.onNoNet(isConnected, url);
        if (mRefreshLayout == null) {
            return;
        }
        if (page>1){
            page --;
        } else {
            page = 1;
        }
        mRefreshLayout.h();
        mRefreshLayout.i();
    }

    @Override
    public void onReload() {
        // Same call that initData makes, so a reload behaves like the first load.
        mRefreshLayout.j();
    }
}
