/*
 * Shows a three-column grid of goods that can be exchanged for candies and runs the exchange flow.
 * The shop list fills dataList. Tapping an item stores its index in selectedPosition and requests
 * that item's details; the reply opens ExchangeDialog, and confirming there sends the finish
 * request for the same item. Every reply arrives in onSuccess, which branches on the request path.
 * remainingNum and exchangeNum carry counts from the detail reply and from the dialog through to
 * the finish reply, and a LikeEvent or a reload fetches the list again.
 */
package com.example.yueding.home.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yueding.R;
import com.example.yueding.event.LikeEvent;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.home.adapter.ExChangeAdapter;
import com.example.yueding.my.activity.ExchangeManagementActivity;
import com.example.yueding.response.BadyGoodsFinishBean;
import com.example.yueding.response.BadyGoodsShopBean;
import com.example.yueding.response.GoodsInfoBean;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.widget.GridSpaceItemDecoration;
import com.example.yueding.widget.dialog.ExchangeDialog;
import com.example.yueding.widget.dialog.ExchangeSuccessDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class ExChangeFragment extends BaseFragment implements BaseFragment.FragmentReloadListener {

    @BindView(R.id.exchange_recycle)
    RecyclerView exchangeRecycle;

    private ExChangeAdapter adapter;

    private ExchangeDialog goodsDialog;

    private GoodsInfoBean goodsInfoBean;

    private BadyGoodsShopBean shopBean;
    private BadyGoodsFinishBean finishBean;
    /**
     * Cleared and refilled in place on each shop reply rather than reassigned; selectedPosition is
     * an index into it.
     */
    private List<BadyGoodsShopBean.DataBean> dataList = new ArrayList<>();
    private int selectedPosition;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_add_renwu)
    TextView tv_add_renwu;
    /**
     * Stock left for the selected item, taken from its detail reply and compared with exchangeNum
     * once the exchange succeeds.
     */
    private int remainingNum;
    /**
     * How many the user chose to exchange in the dialog, parsed from its type argument.
     */
    private int exchangeNum;

    /**
     * Putting typeTag in the arguments Bundle lets it survive when the system re-creates the
     * fragment.
     */
    public static ExChangeFragment newInstance(String typeTag) {
        Bundle args = new Bundle();
        args.putString("typeTag", typeTag);
        ExChangeFragment fragment = new ExChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // First load of the shop list; the reply is handled in onSuccess under the baby_goods_shop
        // path.
        ApiRequests.loadBabyGoodsShop(activity, this);

    }

    @Override
    public void initViews() {
        super.initViews();
        // The decoration receives the same 3 as the layout manager's span count below.
        exchangeRecycle.addItemDecoration(new GridSpaceItemDecoration(3));
        adapter = new ExChangeAdapter(activity, dataList);
        exchangeRecycle.setLayoutManager(new GridLayoutManager(activity, 3));
        exchangeRecycle.setAdapter(adapter);
        // Registers this fragment as the base class's reload listener so onReload can fetch the
        // list again.
        listener = this;
    }

    /**
     * Runs on the main thread and fetches the list again whenever a LikeEvent is posted, so
     * changes made elsewhere show up here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editExchangeEvent(LikeEvent event) {
        ApiRequests.loadBabyGoodsShop(activity, this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.itemClickListener = (new ExChangeAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(int position) {
                // Saved because the later info and finish replies carry no position, so this is
                // how they know which item they concern.
                selectedPosition = position;
//                进入兑换
                ApiRequests.loadBabyGoodsInfoX(activity, dataList.get(position).getId()+"", ExChangeFragment.this);
            }
        });

        tv_add_renwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ExchangeManagementActivity.class);
                startActivity(intent);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onSuccess(String result, String req) {
        super.onSuccess(result, req);
        Gson gson = new Gson();
        // A null bound view means the views were unbound while the request was in flight, so the
        // reply is dropped before anything touches them.
        if (exchangeRecycle == null) {
            return;
        }
        if (req.equals("index/baby_goods_shop")) {
            shopBean = gson.fromJson(result, BadyGoodsShopBean.class);
            // When the list is empty only the visibility changes, and dataList keeps its previous
            // contents behind the hidden grid.
            if (shopBean.getData().size() > 0) {
                exchangeRecycle.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
                dataList.clear();
                dataList.addAll(shopBean.getData());
                adapter.setDataList(dataList);
            } else {
                exchangeRecycle.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        }
        if (req.equals("index/baby_goods_finish")) {
            finishBean = gson.fromJson(result, BadyGoodsFinishBean.class);
            // A data value of 1 means the exchange went through; any other value is treated as too
            // few candies.
            if (finishBean.getData() == 1) {
                Log.e("ssss", "sy_num" + remainingNum + "---duihuan_num" + exchangeNum);
                // If the exchange used up the remaining stock, the item's count is set to 0
                // locally: remaining 2 and exchanging 2 gives 0, while exchanging 1 of 3 leaves
                // the item as it is.
                if (remainingNum - exchangeNum == 0) {
                    dataList.get(selectedPosition).setNum(0);
                    adapter.notifyDataSetChanged();
                }
                new ExchangeSuccessDialog(activity).show();
            } else {
                showToast("糖果数不足");
            }
        }
        if (req.equals("index/baby_goods_info_x")) {
            goodsInfoBean = gson.fromJson(result, GoodsInfoBean.class);
            // Stock is stored before the zero check so the finish reply can compare against it.
            remainingNum = goodsInfoBean.getData().getNum();
            if (goodsInfoBean.getData().getNum() == 0) {
                showToast("今日已兑换完");
            } else {
                goodsDialog = new ExchangeDialog(activity, goodsInfoBean.getData());
                goodsDialog.show();
                goodsDialog.listener = (new ExchangeDialog.ExchangeListener() {
                    @Override
                    public void onExchange(String type, String s) {
                        // The dialog reports the chosen count as the type string. "0" is refused
                        // and the dialog stays open; any other value must parse as a decimal
                        // integer.
                        if (type.equals("0")){
                            showToast("兑换次数不能为0");
                        }else {
                            exchangeNum = Integer.valueOf(type);
                            goodsDialog.dismiss();
                            // Uses selectedPosition from the earlier tap to send the finish
                            // request, whose reply comes back to onSuccess.
                            ApiRequests.loadBabyGoodsFinish(context, dataList.get(selectedPosition).getId()+"", type, s, ExChangeFragment.this);
                        }
                    }
                });
            }

        }

    }


    @Override
    public void onReload() {
        // Same request as initData, so a reload rebuilds the grid from a fresh shop list.
        ApiRequests.loadBabyGoodsShop(activity, this);
    }


}
