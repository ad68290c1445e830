/*
 * Lists the user's family members and lets them invite more through a share dialog. The family
 * list is requested on first load, on reload and whenever a ScrollEvent arrives, and each reply
 * refills dataList for the adapter. Tapping a row opens that member's detail screen with the row's
 * bean. The invite box reads the current baby from preferences and, only if one with a non-zero id
 * exists, offers to share an invite link to a chat, to the timeline or to the clipboard.
 */
package com.example.yueding.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yueding.R;
import com.example.yueding.event.ScrollEvent;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.home.activity.FriendPersonalActivity;
import com.example.yueding.home.adapter.FriendGroupAdapter;
import com.example.yueding.response.FamilyListBean;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.CommonUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.WeChatHelper;
import com.example.yueding.widget.dialog.ShareDialog;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class FriendGroupFragment extends BaseFragment implements BaseFragment.FragmentReloadListener {

    @BindView(R.id.friend_recycle)
    RecyclerView friendRecycle;
    @BindView(R.id.yaoqing_relative)
    RelativeLayout yaoqingRelative;

    FriendGroupAdapter adapter;
    IndexResponse.DataBean.BabyInfoBean babyInfo;

    List<FamilyListBean.DataBean> dataList = new ArrayList<>();
    FamilyListBean familyListBean;
    /**
     * The list must be a Serializable implementation such as ArrayList, otherwise the cast throws
     * ClassCastException.
     */
    public static FriendGroupFragment newInstance(String typeTag, List<FamilyListBean.DataBean> list) {
        Bundle args = new Bundle();
        args.putString("typeTag", typeTag);
        args.putSerializable("datas", (Serializable) list);
        FriendGroupFragment fragment = new FriendGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragmen_friend;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        ApiRequests.loadFamilyList(context, this);

    }

    @Override
    public void initViews() {
        super.initViews();
        // Makes onReload the base class's reload callback.
        listener = this;
        adapter = new FriendGroupAdapter(activity, dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        friendRecycle.setLayoutManager(linearLayoutManager);
        friendRecycle.setAdapter(adapter);
        adapter.itemClickListener = (new FriendGroupAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(int position) {
//                进入好友详情页
                Intent intent = new Intent(getActivity(),FriendPersonalActivity.class);
                // Passes the tapped row's bean as an extra, which requires its type to be
                // Serializable or Parcelable.
                intent.putExtra("bean",dataList.get(position));
                startActivity(intent);
            }
        });

    }

    @Override
    public void onSuccess(String result, String req) {
        super.onSuccess(result, req);
        Gson gson = new Gson();
        // Every reply is parsed as a family list because loadFamilyList is the only request this
        // class sends. A null view means the fragment was unbound, so the reply is ignored.
        if (yaoqingRelative == null) return;
        familyListBean = gson.fromJson(result, FamilyListBean.class);
        // An empty reply leaves the previous rows on screen.
        if (familyListBean.getData().size() > 0) {
            dataList.clear();
            dataList.addAll(familyListBean.getData());
            adapter.setDataList(dataList);
        }
    }

    /**
     * Fetches the family list again, on the main thread, whenever a ScrollEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void friendPersonalEvent(ScrollEvent event) {
        ApiRequests.loadFamilyList(context, this);
    }

    @OnClick(R.id.yaoqing_relative)
    public void onViewClicked() {
        // The baby stored under current_baby_info decides whether inviting is possible; if it is
        // null or has id 0, the add-a-baby prompt shows instead.
        babyInfo = (IndexResponse.DataBean.BabyInfoBean) PrefsUtils.getObject(activity, "current_baby_info");
        if (babyInfo!=null&&babyInfo.getId()!= 0){
            ShareDialog shareDialog = new ShareDialog(activity, new ShareDialog.OnShareListener() {
                // Shares to a single chat only if the baby_id preference is non-empty and not "0",
                // a check separate from the stored baby object. The link carries member_id, which
                // is -1 when absent, and baby_id.
                @Override
                public void onWechatShare() {
//                    微信好友分享
                    if (!TextUtils.isEmpty(PrefsUtils.getString2(activity,"baby_id",null)) && !PrefsUtils
                            .getString2(activity,"baby_id",null).equals("0")) {
                        WeChatHelper.shareWebpage(activity,getResources().getString(R.string.my_share_qyt) +
                                        babyInfo.getNickname(),
                                getResources().getString(R.string.my_share_qyt1),
                                WeChatHelper.SCENE_SESSION,
                                "http://share.example/h5/invite.html?member_id=" + PrefsUtils.getInt2(activity, "member_id", -1)
                                        + "&baby_id=" + PrefsUtils.
                                        getString2(activity,"baby_id",null));
                    } else {
                        showToast("请添加宝宝！");
                    }
                }

                // Same checks and link as the chat share, but posted with the timeline scene.
                @Override
                public void onCircleShare() {
//                    微信朋友圈分享
                    if (!TextUtils.isEmpty(PrefsUtils.getString2(activity,"baby_id",null)) &&
                            !PrefsUtils.getString2(activity,"baby_id",null).equals("0")) {
                        WeChatHelper.shareWebpage(activity,getResources().getString(R.string.my_share_qyt) +
                                        babyInfo.getNickname(),
                                getResources().getString(R.string.my_share_qyt1),
                                WeChatHelper.SCENE_TIMELINE,
                                "http://share.example/h5/invite.html?member_id=" + PrefsUtils
                                        .getInt2(activity, "member_id", -1)
                                        + "&baby_id=" + PrefsUtils.getString2(activity,"baby_id",null));
                    } else {
                        showToast("请添加宝宝！");
                    }
                }

                // Copies the link without checking baby_id again, so it relies only on the outer
                // baby check.
                @Override
                public void onCopyShare() {
//                    复制链接分享
                    CommonUtils.copyToClipboard(activity,
                            "http://share.example/h5/invite.html?member_id=" + PrefsUtils
                                    .getInt2(activity, "member_id", -1) + "&baby_id=" + PrefsUtils
                                    .getString2(activity,"baby_id",null));
                    showToast("复制链接成功！");
                }
            });
            shareDialog.show();

        }else {
            showToast("请先添加宝宝后才可以邀请亲友哦！");
        }

    }

    @Override
    public void onReload() {
        // Reload sends the same family-list request as initData.
        ApiRequests.loadFamilyList(context, this);
    }
}
