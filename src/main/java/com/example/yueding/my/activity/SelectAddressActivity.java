/*
 * Lists the user's delivery addresses from index/address_list and lets them pick, edit, delete or
 * add one. The adapter's callback stores the row in selectedPosition and sends either
 * index/address_check or index/address_del with that row's id. onSuccess then uses the same index
 * to update the list and posts a RefreshEvent; after a check it also finishes. Row clicks and the
 * tv_save_use button both open AddAddressActivity: an existing address passes its id and bean, and
 * a new one passes id "0". The id extra this activity was started with is handed to the adapter
 * constructor.
 */
package com.example.yueding.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.YueDingApplication;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.my.adapter.SelectAddressAdapter;
import com.example.yueding.response.AddressListBean;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.event.RefreshEvent;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectAddressActivity extends BaseActivity implements BaseActivity.ActivityReloadListener {
    @BindView(R.id.address_recycle)
    RecyclerView addressRecycle;
    @BindView(R.id.dizhi)
    ImageView dizhi;
    @BindView(R.id.tv_nodizhi)
    TextView tvNodizhi;
    SelectAddressAdapter adapter;
    @BindView(R.id.tv_save_use)
    TextView tvSaveUse;
    private List<AddressListBean.DataBean> addresses;
    /**
     * Index into addresses of the row last acted on. onSuccess reads it for both delete and check
     * responses, so it must still point at that row when the reply arrives.
     */
    private int selectedPosition;
    AddressListBean addressBean;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public final void initViews() {
        super.initViews();

        // Registers this activity in the application's activities list through a WeakReference, so
        // the list does not keep it alive after it is destroyed.
        YueDingApplication.getInstance().activities.add(new WeakReference<Activity>(this));
        setBackClickListener();
        reloadListener = this;
        setTitle3("选择收货地址");
        addresses = new ArrayList<>();
        adapter = new SelectAddressAdapter(this, addresses, new SelectAddressAdapter.AddressActionCallback() {
            @Override
            public void onAddressAction(int pos, String isDefault) {
                selectedPosition = pos;
                // An isDefault of "0" sends index/address_check, and any other value sends
                // index/address_del. Both build the same params: the saved token, added only if
                // non-empty, plus the row id as a string.
                if (isDefault.equals("0")) {
                    SelectAddressActivity activity = SelectAddressActivity.this;
                    String id = "" + addresses.get(pos).getId();
                    Map<String, String> params = new HashMap<>();
                    if (!TextUtils.isEmpty(PrefsUtils.getString(activity, "token", null))) {
                        params.put("token", PrefsUtils.getString(activity, "token", null));
                    }
                    params.put("id", id);
                    // The request is sent only if this activity implements
                    // HttpClientUtils.RequestCallback, which is then passed as the callback that
                    // receives the response.
                    if (activity instanceof HttpClientUtils.RequestCallback) {
                        HttpClientUtils.getInstance().request(activity, params, null,
                                (HttpClientUtils.RequestCallback) activity, "index/address_check",
                                "https://api.example/api/");
                    }
                } else { //删除
                    SelectAddressActivity activity = SelectAddressActivity.this;
                    String id = "" + addresses.get(pos).getId();
                    Map<String, String> params = new HashMap<>();
                    if (!TextUtils.isEmpty(PrefsUtils.getString(activity, "token", null))) {
                        params.put("token", PrefsUtils.getString(activity, "token", null));
                    }
                    params.put("id", id);
                    if (activity instanceof HttpClientUtils.RequestCallback) {
                        HttpClientUtils.getInstance().request(activity, params, null,
                                (HttpClientUtils.RequestCallback) activity, "index/address_del",
                                "https://api.example/api/");
                    }
                }
            }
        }, getIntent().getStringExtra("id") );
        addressRecycle.setAdapter(adapter);
    }

    @Override
    public final void initData() {
        super.initData();
        ApiRequests.loadAddressList(this);
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new SelectAddressAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent(SelectAddressActivity.this,AddAddressActivity.class);
                // The id is passed as a string, matching the "0" that onViewClicked sends for a
                // new address.
                intent.putExtra("id",addresses.get(i).getId()+"");
                intent.putExtra("bean",(Serializable) addresses.get(i));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(String response, String api) {
        super.onSuccess(response, api);
        Gson gson = new Gson();
        // addressRecycle is null after unbind, so late responses stop here before touching views.
        if (addressRecycle == null) return;
        if (api.equals("index/address_list")) {
            addressBean = gson.fromJson(response, AddressListBean.class);
            // A non-empty list shows the RecyclerView and hides the empty-state icon and text. An
            // empty one does the reverse, without clearing addresses.
            if (addressBean.getData().size() > 0) {

                addressRecycle.setVisibility(View.VISIBLE);
                dizhi.setVisibility(View.GONE);
                tvNodizhi.setVisibility(View.GONE);
                addresses.clear();
                addresses.addAll(addressBean.getData());
                final SelectAddressAdapter selectAdapter = adapter;
                // Points the adapter's addresses field at this activity's list, so later removals
                // in the delete branch are seen by the adapter.
                selectAdapter.addresses = addresses;
                // refresh the list once the current frame is done
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        selectAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                addressRecycle.setVisibility(View.GONE);
                dizhi.setVisibility(View.VISIBLE);
                tvNodizhi.setVisibility(View.VISIBLE);

            }


        }

        if (api.equals("index/address_del")) {

            // The row at selectedPosition is removed locally rather than reloaded, then the views
            // switch between list and empty state by the remaining size; for example, deleting the
            // only address shows the empty state.
            addresses.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            if (addresses.size() > 0) {
                addressRecycle.setVisibility(View.VISIBLE);
                dizhi.setVisibility(View.GONE);
                tvNodizhi.setVisibility(View.GONE);
            } else {
                addressRecycle.setVisibility(View.GONE);
                dizhi.setVisibility(View.VISIBLE);
                tvNodizhi.setVisibility(View.VISIBLE);
            }
            EventBus.getDefault().post(new RefreshEvent());
        }

        if (api.equals("index/address_check")) {
            // Records the checked row's id on the adapter and posts a RefreshEvent on the default
            // EventBus before closing this screen.
            adapter.selectedId = addresses.get(selectedPosition).getId() + "";
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new RefreshEvent());
            finish();
        }
    }

    @OnClick(R.id.tv_save_use)
    public void onViewClicked() {
        Intent intent = new Intent(this,AddAddressActivity.class);
        intent.putExtra("id","0");
        startActivity(intent);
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

        // Repeats the address list request made in initData.
        ApiRequests.loadAddressList(this);
    }
}
