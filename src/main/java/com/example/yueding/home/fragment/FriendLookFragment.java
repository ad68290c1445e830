/*
 * Shows the pending family-member applications and reports their count to other screens. The list
 * is fetched on first load, on reload and whenever a CommentEvent arrives. Each reply empties
 * dataList, refills it, switches between the list and the empty layout, and posts a CountEvent
 * with the new size. Tapping a row opens the application detail screen with that row's bean.
 */
package com.example.yueding.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.yueding.R;
import com.example.yueding.event.CommentEvent;
import com.example.yueding.event.CountEvent;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.home.activity.FriendDetailsActivity;
import com.example.yueding.home.adapter.FriendLookAdapter;
import com.example.yueding.response.FamilyApplyListBean;
import com.example.yueding.utils.ApiRequests;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class FriendLookFragment extends BaseFragment implements BaseFragment.FragmentReloadListener {

    @BindView(R.id.apply_recycle)
    RecyclerView apply_recycle;
    @BindView(R.id.no_qinyoutuan)
    LinearLayout no_qinyoutuan;

    FriendLookAdapter adapter;
    private FamilyApplyListBean applyListBean;
    List<FamilyApplyListBean.DataBean> dataList = new ArrayList<>();

    public static FriendLookFragment newInstance(String typeTag) {
        Bundle args = new Bundle();
        args.putString("typeTag", typeTag);
        FriendLookFragment fragment = new FriendLookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        ApiRequests.loadFamilyApplyList(context,this);
    }

    @Override
    public void initViews() {
        super.initViews();
        listener = this;
        // The click listener is passed to the adapter's constructor, so it is in place before
        // setAdapter shows any row.
        adapter = new FriendLookAdapter(activity, dataList, new FriendLookAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(int position) {
//                进入亲友团申请
                Intent intent = new Intent(activity, FriendDetailsActivity.class);
                // The bean goes in as an extra, so its type must be Serializable or Parcelable.
                intent.putExtra("bean",dataList.get(position));
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        apply_recycle.setLayoutManager(linearLayoutManager);
        apply_recycle.setAdapter(adapter);

    }

    @Override
    public void onSuccess(String result, String req) {
        super.onSuccess(result, req);
        // Null means the views were unbound before the reply came back, so nothing is touched.
        if (apply_recycle == null) return;
        Gson gson = new Gson();
        applyListBean = gson.fromJson(result, FamilyApplyListBean.class);
        // Clearing before the size check means an empty reply also drops the old rows from
        // dataList.
        dataList.clear();
        if (applyListBean.getData().size() > 0) {
            dataList.addAll(applyListBean.getData());
            adapter.setDataList(dataList);
            no_qinyoutuan.setVisibility(View.GONE);
            apply_recycle.setVisibility(View.VISIBLE);
            // Listeners receive the current count, for example 3 for three applications; the empty
            // branch posts 0.
            EventBus.getDefault().post(new CountEvent(dataList.size()));
        } else {
            no_qinyoutuan.setVisibility(View.VISIBLE);
            apply_recycle.setVisibility(View.GONE);
            EventBus.getDefault().post(new CountEvent(dataList.size()));
        }
    }

    /**
     * A CommentEvent, received on the main thread, starts a fresh fetch and so leads to a new
     * CountEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void friendDetailsEvent(CommentEvent event) {
        ApiRequests.loadFamilyApplyList(context,this);
    }

    @Override
    public void onReload() {
        ApiRequests.loadFamilyApplyList(context,this);
    }
}
