/*
 * Manages a three-column grid of custom exchange goods: initData loads the list from the server,
 * and onSuccess rebuilds it with an add entry at position 0 ahead of the returned items. Tapping
 * the add entry opens EditExchangeItemActivity for a new item; tapping another cell marks it
 * selected and posts ExchangeRefreshEvent. Deletion is driven by a PairIntEvent naming a goods id;
 * the matched index is kept until the delete response arrives, then removed. LikeEvent and
 * onReload request the list again, and TabEvent re-posts the last selection.
 */
package com.example.yueding.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.yueding.R;
import com.example.yueding.event.ExchangeRefreshEvent;
import com.example.yueding.event.LikeEvent;
import com.example.yueding.event.PageEvent;
import com.example.yueding.event.PairIntEvent;
import com.example.yueding.event.TabEvent;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.my.activity.EditExchangeItemActivity;
import com.example.yueding.my.adapter.ExchangeManagementAdapter;
import com.example.yueding.response.BadyGoodsListDhxBean;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.widget.GridSpaceItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兑换管理页面
 */
public class ExchangeCustomFragment extends BaseFragment implements BaseFragment.FragmentReloadListener {

    @BindView(R.id.exchange_recycle)
    RecyclerView exchangeRecycle;

    private ExchangeManagementAdapter adapter;
    private List<BadyGoodsListDhxBean.DataBean> goodsList;
    BadyGoodsListDhxBean goodsResponse;

    /**
     * Index in goodsList awaiting a server delete; read when the index/baby_goods_del response
     * arrives.
     */
    private int deletePosition;

    /**
     * Both stay 0 until a non-add cell is tapped, so a TabEvent before that posts
     * ExchangeRefreshEvent(0, 0, "2").
     */
    private int currentPosition = 0;//当前选中的item
    private int currentGoodsId =0;//当前选中的物品id
    private PairIntEvent selectedEvent;

    public static ExchangeCustomFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("typeTag", tag);
        ExchangeCustomFragment fragment = new ExchangeCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initViews() {
        super.initViews();
        // Hands this fragment to the base class's listener field as its FragmentReloadListener;
        // onReload re-requests the goods list.
        listener = this;
        goodsList = new ArrayList<>();
        adapter = new ExchangeManagementAdapter(getActivity(), goodsList);
        exchangeRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));//兑换管理
        // Keeps a second spacing decoration from being stacked if initViews runs again on the same
        // RecyclerView.
        if (exchangeRecycle.getItemDecorationCount() == 0) {
            exchangeRecycle.addItemDecoration(new GridSpaceItemDecoration(6));

        }
        exchangeRecycle.setAdapter(adapter);

    }

    @Override
    public final void initListeners() {
        super.initListeners();
        adapter.itemClickListener = new ExchangeManagementAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                currentPosition = position;
                // Index 0 is the add entry inserted in onSuccess, so it opens the editor with an
                // empty goods_id instead of selecting anything.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), EditExchangeItemActivity.class);
                    intent.putExtra("goods_id", "");
                    startActivity(intent);
                } else {
                    // Indices past 0 map to server items shifted by one: server data [A id 7, B id
                    // 9] gives the grid [add, A, B], and tapping 2 selects id 9.
                    currentGoodsId = goodsList.get(position).getId();
                    adapter.setSelectedId(goodsList.get(position).getId());
                    EventBus.getDefault().post(new ExchangeRefreshEvent(position, goodsList.get(position).getId(), "2"));
                }
            }
        };

    }

    @Override
    public final void initData() {
        super.initData();
        ApiRequests.loadBabyGoodsZdy(activity, this);
    }

    @Override
    public final void onSuccess(String response, String tag) {
        super.onSuccess(response, tag);
        Gson gson = new Gson();
        if (exchangeRecycle == null) {
            return;
        }
        if (tag.equals("index/baby_goods_list_zdy")) {
            goodsResponse = gson.fromJson(response, BadyGoodsListDhxBean.class);
            // The list is cleared and refilled in place, and the same list object is then passed
            // to setItems.
            goodsList.clear();
            BadyGoodsListDhxBean.DataBean sys = new BadyGoodsListDhxBean.DataBean();
            sys.setTitle("添加");
            goodsList.add(sys);
            goodsList.addAll(goodsResponse.getData());

            adapter.setItems(goodsList);
        }
        if (tag.equals("index/baby_goods_del")) {
            // Removes by the index found in itemEvent, then clears the selection by setting the
            // selected id to 0.
            goodsList.remove(deletePosition);
            adapter.notifyDataSetChanged();
            adapter.setSelectedId(0);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemEvent(PairIntEvent event) {

        selectedEvent = event;
        // Looks for the goods id given in firstValue; each match stores its index and sends a
        // delete request for that id.
        for (int i = 0; i < goodsList.size(); i++) {
            if (event.firstValue == goodsList.get(i).getId()) {
                deletePosition = i;

                ApiRequests.deleteBabyGoods(context, this, event.firstValue + "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editExchangeEvent(LikeEvent event){

        ApiRequests.loadBabyGoodsZdy(activity, this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void manageTwomentEvent(TabEvent event) {
//      刷新页面
        EventBus.getDefault().post(new ExchangeRefreshEvent(currentPosition, currentGoodsId, "2"));


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guanLianBean(PageEvent event) {
        // The null check skips the selection when the adapter has not been built yet.
        if (adapter != null) adapter.setSelectedId(event.goodsId);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    public final boolean needEventBus() {
        return true;
    }

    @Override
    public final void onError2(int code, String msg, String data, String url) {
        super.onError2(code, msg, data, url);
        // The request path is compared against the url argument.
        if (url.equals("index/baby_goods_del")) {
            showToast("删除失败");

        }
    }

    @Override
    public final void onReload() {
        ApiRequests.loadBabyGoodsZdy(activity, this);
    }
}
