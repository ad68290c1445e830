/*
 * Shows the exchange goods in a three-column grid, with a fixed first cell that opens the add
 * screen and later cells that can be selected. A list response rebuilds dataList as a placeholder
 * at index 0 followed by the server items, so every server item sits one position later than in
 * the response. Deletion starts from a PairIntEvent carrying a goods id: the matching index is
 * saved in deletePosition and removed from the list only when the delete request succeeds. Other
 * events re-post the current selection, reload the list or move the adapter's highlight.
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
import com.example.yueding.event.ToggleEvent;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.my.activity.ExchangeItemsAddActivity;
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

public class ExchangeItemFragment extends BaseFragment implements BaseFragment.FragmentReloadListener {
    @BindView(R.id.exchange_recycle)
    RecyclerView exchangeRecycle;

    /**
     * The same list instance is handed to the adapter, so the adapter sees every change made here;
     * after a load, index 0 is always the placeholder.
     */
    private List<BadyGoodsListDhxBean.DataBean> dataList;
    private ExchangeManagementAdapter adapter;
    private BadyGoodsListDhxBean response;
    private PairIntEvent selectedEvent;
    /**
     * Written by itemEvent before the delete request is sent and read back in onSuccess when the
     * delete succeeds.
     */
    int deletePosition;
    /**
     * The last tapped cell and its goods id, kept so manageOnementEvent can post the selection
     * again.
     */
    int selectedPosition;
    int selectedId;

    /**
     * Stores the tag under "typeTag" in the arguments; the fragment must be built through here for
     * that argument to exist.
     */
    public static ExchangeItemFragment newInstance(String typeTag) {
        Bundle args = new Bundle();
        args.putString("typeTag", typeTag);
        ExchangeItemFragment fragment = new ExchangeItemFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    public final void initViews() {
        super.initViews();
        // Hands this fragment to the inherited listener field, which lets onReload below fetch the
        // list again.
        listener = this;

        //设置界面
        dataList = new ArrayList<>();
        adapter = new ExchangeManagementAdapter(getActivity(), dataList);
        exchangeRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // addItemDecoration adds another decoration on every call, so this check stops the spacing
        // from stacking when initViews runs again on the same view.
        if (exchangeRecycle.getItemDecorationCount() == 0) {
            exchangeRecycle.addItemDecoration(new GridSpaceItemDecoration(6));
        }
        exchangeRecycle.setAdapter(adapter);

        // Position 0 is the add placeholder and opens the add screen with type "1". Any other
        // position highlights that goods id and posts it with its position.
        adapter.itemClickListener = new ExchangeManagementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedPosition = position;
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), ExchangeItemsAddActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    // For example, tapping position 2 selects the second server item, because the
                    // placeholder takes index 0.
                    selectedId = dataList.get(position).getId();
                    adapter.setSelectedId(dataList.get(position).getId());
                    EventBus.getDefault().post(new ExchangeRefreshEvent(selectedPosition, dataList.get(selectedPosition).getId(), "1"));
                }
            }
        };
    }

    @Override
    public final void initData() {
        super.initData();

        //加载数据
        ApiRequests.loadBabyGoodsDhx(activity, this);
    }

    @Override
    public final void onSuccess(String data, String url) {
        super.onSuccess(data, url);
        Gson gson = new Gson();
        // A response that arrives after the views are unbound is dropped before it can touch the
        // list or the adapter.
        if (exchangeRecycle == null) {
            return;
        }

        //兑换物品列表
        if (url.equals("index/baby_goods_list_dhx")) {
            response = gson.fromJson(data, BadyGoodsListDhxBean.class);
            dataList.clear();
            // The placeholder carries only a title; its id stays the bean's default.
            BadyGoodsListDhxBean.DataBean itemBean = new BadyGoodsListDhxBean.DataBean();
            itemBean.setTitle("添加");
            dataList.add(itemBean);
            dataList.addAll(response.getData());
            adapter.setItems(dataList);
        }
        if (url.equals("index/baby_goods_del")) {
            // Removes the index saved by itemEvent, then clears the highlight by passing id 0.
            dataList.remove(deletePosition);
            adapter.notifyDataSetChanged();
            adapter.setSelectedId(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemEvent(PairIntEvent event) {
        selectedEvent = event;

        for (int i = 0; i < dataList.size(); i++) {
            if (event.firstValue == dataList.get(i).getId()) {
                deletePosition = i;
                ApiRequests.deleteBabyGoods(context, this, event.firstValue + "");
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void manageOnementEvent(ToggleEvent event) {
        // Posts the last tap's position and id again, so they can be sent again without another
        // tap.
        EventBus.getDefault().post(new ExchangeRefreshEvent(selectedPosition, selectedId, "1"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editExchangeEvent(LikeEvent event) {
        //编辑 刷新列表
        ApiRequests.loadBabyGoodsDhx(activity, this);
    }


    @Override
    public final boolean needEventBus() {
        return true;
    }


    @Override
    public final void onError2(int code, String msg, String data, String url) {
        super.onError2(code, msg, data, url);
        // Only a failed delete shows a message; other failures are left to the base class.
        if (url.equals("index/baby_goods_del")) {
            showToast("删除失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guanLianBean(PageEvent pageEvent) {
        // Moves the highlight to the goods id carried by the page event.
        adapter.setSelectedId(pageEvent.goodsId);
    }

    @Override
    public final void onReload() {
        ApiRequests.loadBabyGoodsDhx(activity, this);
    }

}
