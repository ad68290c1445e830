/*
 * Shows the current baby's goods menu in a three-column grid and adds a goods item when its cell
 * is tapped. initListeners and onReload both request the menu through ApiRequests. onSuccess
 * parses the "index/baby_goods_menu_create" reply with Gson and appends its data to the adapter.
 * The click listener installed in initData posts the tapped item's id, with token and baby_id, to
 * "index/baby_sys_goods_add", and a success reply for that path posts a LikeEvent. initData
 * dereferences adapter, which only initViews creates, so it relies on initViews having run first.
 */
package com.example.yueding.my.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.event.LikeEvent;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.my.adapter.BabyGoodsAdapter;
import com.example.yueding.response.BabyGoodsResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.widget.GridSpaceItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExchangeItemsAddActivity extends BaseActivity implements BaseActivity.ActivityCallback {

    @BindView(R.id.add_recycle)
    RecyclerView recyclerView;
    BabyGoodsAdapter adapter;
    private List<BabyGoodsResponse.DataBean> goodsList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchangeadd;
    }
    @Override
    public void initViews() {
        super.initViews();
        setBackClickListener();
        setTitle2(R.string.add_duihuanguanli);
        // Registers this activity as the reload callback, whose onReload below re-issues the menu
        // request.
        reloadListener = this;
        goodsList=new ArrayList<>();
        // The adapter is built over goodsList, and onItemClick later reads ids from goodsList by
        // the clicked position.
        adapter=new BabyGoodsAdapter(this,goodsList);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Guards against stacking a second spacing decoration if initViews runs again on the same
        // RecyclerView, since each added decoration applies its spacing again.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(6));
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ApiRequests.createBabyGoodsMenu(this, PrefsUtils.getString2(this, "baby_id",null));
    }

    @Override
    public void initData() {
        super.initData();
        adapter.itemClickListener = new BabyGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                ExchangeItemsAddActivity activity = ExchangeItemsAddActivity.this;
                // String concatenation turns the item id into text for the parameter map.
                String goodsId = ""+goodsList.get(pos).getId();
                Map<String,String> params=new HashMap<>();
                // Token is sent only when the stored value is non-empty, while baby_id is always
                // put, even when the stored value is null.
                if (!TextUtils.isEmpty(PrefsUtils.getString2(activity, "token",null))) {
                    params.put("token", PrefsUtils.getString2(activity, "token",null));
                }
                params.put("baby_id", PrefsUtils.getString2(activity, "baby_id",null));
                params.put("goods_id", goodsId);
                if (activity instanceof HttpClientUtils.HttpCallback) {
                    // The path string passed here is the same one onSuccess matches to post the
                    // LikeEvent.
                    HttpClientUtils.getInstance().doPost(activity, params, null, (HttpClientUtils.HttpCallback) activity,
                            "index/baby_sys_goods_add", "https://backend.example/api/");
                }
            }
        };
    }

    @Override
    public void onSuccess(String response, String url) {
        super.onSuccess(response, url);
        Gson gson=new Gson();
        // Two independent url checks, so a reply for any other path gets only the base handling.
        if(url.equals("index/baby_goods_menu_create")){
            BabyGoodsResponse babyGoodsResponse=gson.fromJson(response,BabyGoodsResponse.class);
            adapter.addItems(babyGoodsResponse.getData());
        }
        if(url.equals("index/baby_sys_goods_add")){
            // The event carries no data, so subscribers only learn that an item was added.
            EventBus.getDefault().post(new LikeEvent());
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Baidu StatService page tracking, paired with the onPause call below.
        StatService.onResume(this);
    }

    @Override public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onReload() {
        ApiRequests.createBabyGoodsMenu(this,PrefsUtils.getString2(this, "baby_id",null));
    }
}
