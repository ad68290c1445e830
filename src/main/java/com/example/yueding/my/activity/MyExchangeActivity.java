/*
 * Lists the goods the user has redeemed. On start and on reload it calls
 * ApiRequests.loadMyGoodsList, and onSuccess parses the reply into dataList, which the adapter
 * shows, or shows the empty layout when the reply holds no items. Tapping an item opens a
 * CopyDialog with its express number, or shows a toast when the item has none.
 */
package com.example.yueding.my.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.my.adapter.MyExchangeAdapter;
import com.example.yueding.response.MyGoodsListBean;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.widget.dialog.CopyDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyExchangeActivity extends BaseActivity implements BaseActivity.ActivityCallback{

    @BindView(R.id.myexchange_recycle)
    RecyclerView myexchangeRecycle;
    @BindView(R.id.no_renwu_linear)
    LinearLayout no_renwu_linear;

    /**
     * The same list object is given to the adapter and is refilled in place, so positions from the
     * adapter index straight into it.
     */
    List<MyGoodsListBean.DataBean> dataList = new ArrayList<>();
    MyExchangeAdapter adapter;

    MyGoodsListBean goodsList;

    CopyDialog expressDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_myexchange;
    }

    @Override
    public final void initViews() {
        super.initViews();

        setBackClickListener();

        // Makes onReload the reload hook, which repeats the goods request.
        this.reloadListener = this;

        setTitle3("我的兑换");

        adapter = new MyExchangeAdapter(this, dataList, new MyExchangeAdapter.ExchangeListener() {
            @Override
            public void onItemClick(int position) {
                // An empty or null express number shows a toast instead of the copy dialog.
                if(!TextUtils.isEmpty(dataList.get(position).getKd_num())){
                    expressDialog = new CopyDialog(MyExchangeActivity.this,dataList.get(position).getKd_num());
                    expressDialog.show();
                }else{
                    ToastUtils.showToast(MyExchangeActivity.this,"暂无快递单号");
                }
            }
        });
        myexchangeRecycle.setLayoutManager(new LinearLayoutManager(this));
        myexchangeRecycle.setAdapter(adapter);
    }

    @Override
    public final void initListeners() {
        super.initListeners();

        ApiRequests.loadMyGoodsList(this);
    }

    @Override
    public final void onSuccess(String json, String url) {
        super.onSuccess(json, url);

        // Returns when the views have been unbound, so late replies touch nothing.
        if (myexchangeRecycle == null) return;

        Gson gson = new Gson();
        // Every reply is parsed as MyGoodsListBean, whatever its url.
        goodsList = gson.fromJson(json, MyGoodsListBean.class);
        // An empty reply leaves dataList as it was and only swaps the recycler for the empty
        // layout.
        if (goodsList.getData().size() > 0) {
            dataList.clear();
            dataList.addAll(goodsList.getData());
            adapter.setDataList(dataList);
            no_renwu_linear.setVisibility(View.GONE);
            myexchangeRecycle.setVisibility(View.VISIBLE);
        } else {
            no_renwu_linear.setVisibility(View.VISIBLE);
            myexchangeRecycle.setVisibility(View.GONE);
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
    public final void onReload() {
        ApiRequests.loadMyGoodsList(this);
    }
}
