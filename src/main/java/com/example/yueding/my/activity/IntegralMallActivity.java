/*
 * Shows a points mall: a two-column grid of goods above a header with the member's avatar,
 * nickname, score and goods count, all filled from one goods-shop response. The same request,
 * ApiRequests.loadGoodsShop(this), is sent on start, on swipe refresh, from onReload and when a
 * LogoutEvent arrives. Each reply reaches onSuccess, which parses it, refills the shared goodsList
 * in place and rewrites the header. Taps open ConfirmOrderActivity for a chosen item, or
 * IntegralRecordActivity or MyExchangeActivity from the header.
 */
package com.example.yueding.my.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.event.LogoutEvent;
import com.example.yueding.my.adapter.LeaseRecycleAdapter;
import com.example.yueding.response.GoodsShopResPonse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.widget.GridTwoSpaceItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralMallActivity extends BaseActivity implements BaseActivity.ActivityCallback {

    LeaseRecycleAdapter adapter;

    @BindView(R.id.author_image)
    ImageView authorImage;
    @BindView(R.id.integra_left)
    ImageView integra_left;
    @BindView(R.id.author_name)
    TextView author_name;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_duihuan)
    TextView tv_duihuan;
    @BindView(R.id.jifen_recycle)
    RecyclerView jifenRecycle;
    @BindView(R.id.jifen_back)
    ImageView jifen_back;
    @BindView(R.id.duihuan_relative)
    RelativeLayout duihuan_relative;
    @BindView(R.id.dqjf_relative)
    RelativeLayout dqjf_relative;
    @BindView(R.id.top_relative)
    RelativeLayout top_relative;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This is the one list instance handed to the adapter and read by the item click handler, so
     * onSuccess clears and refills it rather than replacing it, and a click position always
     * indexes what the grid shows.
     */
    List<GoodsShopResPonse.DataBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Holds the most recently parsed reply; each successful load overwrites it.
     */
    GoodsShopResPonse response;



    @Override
    public int getLayoutId() {
        return R.layout.activity_integralmall;
    }

    @Override
    public void initViews() {
        super.initViews();
        hideTitleBar();
        // Registers this activity as reloadListener; onReload below sends the same goods request
        // as the first load.
        reloadListener=this;
        // Runs after the view is attached and adds the status bar height to the header's layout
        // height, e.g. 200 px declared plus a 60 px status bar gives 260 px. This expects an exact
        // pixel height in the layout, since the value is added to as a plain number.
        top_relative.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) top_relative.getLayoutParams();
                int height = params.height;
                params.height = height + StatusBarUtils.getStatusBarHeight(IntegralMallActivity.this);
                top_relative.setLayoutParams(params);
            }
        });

        // The LeaseListener passed here overrides nothing; item taps are handled by the click
        // listener set in initData.
        adapter = new LeaseRecycleAdapter(this, goodsList, new LeaseRecycleAdapter.LeaseListener() {

        });
        jifenRecycle.addItemDecoration(new GridTwoSpaceItemDecoration());
        // A span count of 2 gives two columns, matching the two-column spacing decoration added
        // above.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        jifenRecycle.setLayoutManager(layoutManager);
        jifenRecycle.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Sends the first load; the result arrives in onSuccess.
        ApiRequests.loadGoodsShop(this);
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnItemClickListener(new LeaseRecycleAdapter.LeaseItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(IntegralMallActivity.this, ConfirmOrderActivity.class);
                // Passes the tapped goods object itself to the order screen under the key "bean".
                intent.putExtra("bean", goodsList.get(position));
                startActivity(intent);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only sends the request; the spinner is stopped in onSuccess once the reply
                // arrives.
                ApiRequests.loadGoodsShop(IntegralMallActivity.this);
            }
        });
    }


    @OnClick({R.id.integra_left, R.id.duihuan_relative, R.id.dqjf_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integra_left:
                finish();
                break;

            case R.id.dqjf_relative:
                startActivity(new Intent(this,IntegralRecordActivity.class));
                break;

            case R.id.duihuan_relative:
                startActivity(new Intent(this,MyExchangeActivity.class));
                break;
        }
    }

    @Override
    public void onSuccess(String result, String type) {
        super.onSuccess(result, type);
        Gson gson = new Gson();

        // The binding's unbind sets the view fields to null, so a reply that arrives after that is
        // dropped here instead of touching cleared views.
        if (swipeRefreshLayout==null)return;

        if (author_name==null)return;

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        response = gson.fromJson(result, GoodsShopResPonse.class);
        // Both branches clear first, so a refresh never appends to the old goods. An empty reply
        // leaves the grid empty rather than showing stale items.
        if (response.getData().getList().size()>0) {
            goodsList.clear();
            goodsList.addAll(response.getData().getList());
            adapter.setItems(goodsList);
        }else{
            goodsList.clear();
            adapter.setItems(goodsList);
        }

        // A sex value of 2 passes the women's head image as the resource for the avatar load; any
        // other value passes the men's.
        if (response.getData().getMember_info().getSex()==2) {
            GlideImageLoader2.loadImageWithResource(this,response.getData().getMember_info().getHead_pic(), R.mipmap.head_women,authorImage);
        } else {
            GlideImageLoader2.loadImageWithResource(this,response.getData().getMember_info().getHead_pic(), R.mipmap.head_man,authorImage);
        }


        author_name.setText(response.getData().getMember_info().getNickname());
        // Turning the numbers into Strings makes setText show them as text; an int passed directly
        // would be looked up as a resource id.
        tv_jifen.setText(response.getData().getMember_info().getScore() + "");
        tv_duihuan.setText(response.getData().getMember_info().getGoods_num() + "");


    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with StatService.onPause below, so page statistics cover the time this screen is
        // in the foreground.
        StatService.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Turns on EventBus for this activity so refreshMemberInfo is registered.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberInfo(LogoutEvent event){
        ApiRequests.loadGoodsShop(this);
    }

    @Override
    public void onReload() {
        ApiRequests.loadGoodsShop(this);
    }
}
