/*
 * Shows a paged feed of posts in a RecyclerView for one of three list kinds chosen by the typeTag
 * argument ("tuijian", "guanzhu" or "baby"), and handles the taps on each row. Requests go out
 * through ApiRequests or HttpClientUtils with this fragment as the callback, and replies are
 * handled in onSuccess, onError2 and onNoNet, which branch on the request path and on typeTag. The
 * page counters tuijianPage and downPage, together with refreshMode, are advanced before a request
 * and then read or rolled back when the reply arrives, so the refresh listeners and these
 * callbacks share that state. Share, copy and like taps first ask the server whether the post
 * still exists, keeping the tap in clickPosition and clickType until the check returns. EventBus
 * subscribers keep the list in step with the detail, publish, share and delete flows, and media
 * playback is released when rows or the whole page leave the screen.
 */
package com.example.yueding.dynamic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.dynamic.activity.DynamicDetailActivity;
import com.example.yueding.dynamic.adapter.DynamicListAdapter;
import com.example.yueding.dynamic.listener.PlaybackCallback;
import com.example.yueding.event.DynamicDetailEvent;
import com.example.yueding.event.IntStringEvent;
import com.example.yueding.event.LogoutEvent;
import com.example.yueding.event.ReloadEvent;
import com.example.yueding.event.ShareEvent;
import com.example.yueding.event.StringEvent;
import com.example.yueding.my.activity.BabyHomePageActivity;
import com.example.yueding.response.DynamicDetailResponse;
import com.example.yueding.response.DynamicListResponse;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.response.NormalBooleanResponse;
import com.example.yueding.response.ZanResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.CommonUtils;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.ImagePreviewDialog;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.WeChatHelper;
import com.example.yueding.widget.LinearSpaceItemDecoration;
import com.example.yueding.widget.dialog.LoadingDialog;
import com.example.yueding.widget.dialog.ShareDialog;
import com.example.yueding.widget.dialog.ShareSuccessDialog;
import com.example.yueding.widget.videoplayer.JzvdStdMp3;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as BaseFragment's reload listener so that onReload can rebuild the list from page 1 for the
 * current typeTag.
 */
public class DynamicFragment extends BaseFragment implements BaseFragment.FragmentReloadListener {

    @BindView(R.id.dynamic_recycle) RecyclerView dynamicRecycle;
    @BindView(R.id.ll_empty) LinearLayout llEmpty;
    @BindView(R.id.refreshLayout) j refreshLayout;

    private DynamicListAdapter adapter;
    /**
     * Rows read by the item callbacks by adapter position; it is handed to the adapter at
     * construction, and the click handlers index it with the same positions the adapter reports.
     */
    List<DynamicListResponse.DataBean> dynamics;

    /**
     * Today's date as yyyy-MM-dd, recomputed in onResume and compared against the stored load day
     * to detect a day change.
     */
    String today;

    private LinearLayoutManager layoutManager;

    private String typeTag;
    private String babyId;
    /**
     * Read when a "tuijian" list reply arrives rather than when the request was sent, so it
     * reflects whichever request was started last. For "guanzhu" and "baby" it keeps its initial
     * value 2, because only the "tuijian" branches ever change it.
     */
    private int refreshMode = 2;      //1：上拉加载，2：下拉拉取
    /**
     * Page used for load-more on the "tuijian" list; it starts at 1 and is stepped back when a
     * later page comes back empty or fails.
     */
    private int tuijianPage = 1;      //推荐
    /**
     * Page used for the "guanzhu" and "baby" lists and for pull-down on "tuijian". For "tuijian"
     * it is set to 0, so the first pull-down requests page 1.
     */
    private int downPage = 1;         //关注
    private int pageSize = 10;        //每页个数
    private IndexResponse.DataBean.BabyInfoBean babyInfo;        //当前默认宝宝信息

    /**
     * The only place the arguments are written; initViews reads "typeTag" and "baby_id" from them.
     * A fragment built any other way has a null typeTag, and the later typeTag.equals calls would
     * throw.
     */
    public static DynamicFragment newInstance(String dynamicType, String babyId) {
        Bundle args = new Bundle();
        args.putString("typeTag", dynamicType);
        args.putString("baby_id", babyId);
        DynamicFragment fragment = new DynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public final void initViews() {
        super.initViews();

        // Stores this fragment in the inherited listener field. onSuccess restores the NORMAL page
        // state only while this field is set.
        listener = this;

        typeTag = getArguments().getString("typeTag");
        babyId = getArguments().getString("baby_id");

        dynamics = new ArrayList<>();
        adapter = new DynamicListAdapter(activity, dynamics);

        layoutManager = new LinearLayoutManager(activity);
        dynamicRecycle.setLayoutManager(layoutManager);
        // Skips adding the spacing if initViews runs again on the same RecyclerView; without this
        // check, each run would stack another 10dp decoration.
        if (dynamicRecycle.getItemDecorationCount() == 0) {
            dynamicRecycle.addItemDecoration(
                    new LinearSpaceItemDecoration((int)DensityUtils.dip2px(activity, 10.0F)));
        }
        // Turns off change animations so that notifyItemChanged, for example after a like update,
        // rebinds the row in place instead of cross-fading it.
        dynamicRecycle.setAdapter(adapter);
        ((SimpleItemAnimator) dynamicRecycle.getItemAnimator()).setSupportsChangeAnimations(false);

        // The saved current-baby object; the share dialog is offered only when this is non-null.
        babyInfo = (IndexResponse.DataBean.BabyInfoBean)PrefsUtils.getObject(activity, "current_baby_info");

    }

    @Override
    public final void initData() {
        super.initData();
        // Records today's date under the key that onResume compares against, so the first onResume
        // after loading does not reload the list a second time.
        PrefsUtils.putString2(activity, "DynamicLoginTime11", (new SimpleDateFormat("yyyy-MM-dd")).format(new Date()));
        // The first load differs by list. "tuijian" starts in load-more mode (refreshMode 1) at
        // tuijianPage 1 with downPage reset to 0, while the other two lists start at downPage 1.
        // Any other typeTag sends no request.
        if (typeTag.equals("tuijian")){
            refreshMode = 1;
            downPage = 0;
            ApiRequests.loadActionList(activity, this, refreshMode, tuijianPage, pageSize);
        } else if (typeTag.equals("guanzhu")) {
            downPage = 1;
            ApiRequests.loadActionFollow(activity, this, downPage, pageSize);
        } else if (typeTag.equals("baby")) {
            downPage = 1;
            ApiRequests.loadBabyActions(activity, this, babyId, downPage, pageSize);
        }
    }

    @Override
    public final void initListeners() {
        super.initListeners();

        // The "baby" list only pages forward, so the pull-down callback is registered for the
        // other two types only.
        if (typeTag.equals("baby")) {
            refreshLayout.c(false);             //宝宝动态页使用的同一个父类，此处关闭下拉刷新
        } else {
            // Registers the callback that logs "onRefresh" and runs when a pull-down is triggered.
            refreshLayout.b(new d_2() {
                @Override
                public void n_() {
                    Log.e("DynamicFragment", "onRefresh");
                    // On "tuijian", a pull-down asks for the next downPage in mode 2, and
                    // onSuccess inserts the result at the top. For example, with downPage at 0,
                    // the first pull-down fetches page 1 and the second fetches page 2.
                    if (typeTag.equals("tuijian")) {
                        downPage++;
                        refreshMode = 2;
                        ApiRequests.loadActionList(activity, DynamicFragment.this,
                                refreshMode, downPage, pageSize);
                    } else if (typeTag.equals("guanzhu")) {
                        EventBus.getDefault().post(new ShareEvent());
                        adapter.clearData();
                        downPage = 1;
                        ApiRequests.loadActionFollow(activity, DynamicFragment.this,
                                downPage, pageSize);
                    }
                }
            });
        }

        refreshLayout.b(new com.scwang.smartrefresh.layout.c.b_2() {        //上拉加载
            @Override
            public void a() {
                Log.e("DynamicFragment", "onLoadMore");
                // Load-more raises the page counter before the request. onSuccess steps it back if
                // the page comes back empty, and onError2 or onNoNet step it back on failure, so
                // the next attempt asks for the same page again.
                if (typeTag.equals("tuijian")) {
                    tuijianPage++;
                    refreshMode = 1;
                    ApiRequests.loadActionList(activity, DynamicFragment.this,
                            refreshMode, tuijianPage, pageSize);
                } else if (typeTag.equals("guanzhu")) {
                    downPage++;
                    ApiRequests.loadActionFollow(activity, DynamicFragment.this,
                            downPage, pageSize);
                } else if (typeTag.equals("baby")) {
                    downPage++;
                    ApiRequests.loadBabyActions(activity, DynamicFragment.this,
                            babyId, downPage, pageSize);
                }
            }
        });

        //item移出屏幕时重置正在播放的音视频
        dynamicRecycle.addOnChildAttachStateChangeListener(
                new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

                // Looks for the video player inside the row that just left the screen; rows
                // without one return null and are skipped.
                Jzvd videoView = view.findViewById(R.id.jz_video_player);           //视频播放控件
                if (videoView != null){
                    // Releases playback only when the detached row's player holds the URL that the
                    // global current player is playing, so scrolling away a row that is not
                    // playing leaves other playback running.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.jzDataSource!= null &&
                            Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl() != null) {
                        if (videoView.jzDataSource!= null &&
                                videoView.jzDataSource.containsTheUrl(
                                        Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                            // Playback in fullscreen is left running; otherwise, scrolling its row
                            // out of the list would stop the fullscreen player.
                            if (Jzvd.CURRENT_JZVD != null &&
                                    Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                }

                // Same check for the audio player, so a playing audio row also stops when it
                // scrolls off screen.
                JzvdStdMp3 mp3Video = view.findViewById(R.id.jzvd_mp3);             //音频播放控件
                if (mp3Video != null){
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.jzDataSource!= null &&
                            Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl() != null) {
                        if (mp3Video.jzDataSource!= null &&
                                mp3Video.jzDataSource.containsTheUrl(
                                        Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                            if (Jzvd.CURRENT_JZVD != null &&
                                    Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                }
            }
        });

        // Every tap handler indexes dynamics with the adapter position it receives, so the list
        // must not change between the tap and the read.
        adapter.itemListener = new PlaybackCallback() {
            @Override
            public void onAvatarClick(int position) {
                // Opens the baby's home page for the tapped row's baby_id.
                Intent intent = new Intent(activity, BabyHomePageActivity.class);
                intent.putExtra("baby_id", dynamics.get(position).getBaby_id());
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {
                // Passes the post id, this list's typeTag and the row position. The detail flow
                // can hand the typeTag and position back through DynamicDetailEvent or
                // IntStringEvent, and this fragment uses them to update or remove the right row.
                Intent intent = new Intent(activity, DynamicDetailActivity.class);
                intent.putExtra("id", dynamics.get(position).getId());
                intent.putExtra("type_tag", typeTag);
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public void onShareClick(final int position) {
                // Without a saved current baby, a share tap does nothing.
                if (babyInfo != null) {
                    ShareDialog dialog = new ShareDialog(activity, new ShareDialog.OnShareListener() {
                        @Override
                        public void onWechatShare() {
                            // Each share target goes through checkAction with its own type code,
                            // and the share itself happens only after the server confirms the post
                            // still exists.
                            checkAction(position, 3);
                        }

                        @Override
                        public void onCircleShare() {
                            checkAction(position, 4);
                        }

                        @Override
                        public void onCopyShare() {
                            checkAction(position, 5);
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onCommentClick(int position) {
                Intent intent = new Intent(activity, DynamicDetailActivity.class);
                // The extra "from" = "img_comment" is the only difference from onItemClick.
                intent.putExtra("from", "img_comment");
                intent.putExtra("id", dynamics.get(position).getId());
                intent.putExtra("type_tag", typeTag);
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public void onSingleImageClick(int position) {
                List<String> photoPath = dynamics.get(position).getMedia_address();
                // Previews all of the row's media addresses, starting at index 0.
                ImagePreviewDialog preview = new ImagePreviewDialog((Activity) context,
                        photoPath, "3", 0, "");
                preview.dialog.show();
            }

            @Override
            public void onGridImageClick(int position, int index) {
                // Stops any playing media before the preview dialog opens.
                DynamicFragment.onPreviewClick();
                List<String> photoPath = dynamics.get(position).getMedia_address();
                // Opens the preview at the tapped grid index, so tapping the third image of a grid
                // starts the preview at index 2.
                ImagePreviewDialog preview =
                        new ImagePreviewDialog((Activity) context, photoPath, "3", index, "");
                preview.dialog.show();
            }

            @Override
            public void onLikeClick(int position) {
                // A like tap is also checked for existence first; nextOperation then sends the
                // like or unlike request.
                checkAction(position, 6);
            }
        };
    }

    /**
     * Written only by checkAction and read when the check_action reply arrives, so a second tap
     * before that reply replaces the first one.
     */
    int clickPosition, clickType; //记录最新一次点击位置及操作类型（3、4：分享，5：复制链接，6：点赞）

    //检查动态是否存在
    private void checkAction(int position, int type) {
        // Saves the tap before the request, because the reply to "action/check_action" carries no
        // position or type of its own.
        clickPosition = position;
        clickType = type;
        int id = dynamics.get(position).getId();
        Map<String, String> params = new HashMap<>();
        // The token is added only when one is stored, so a logged-out check is sent with just
        // act_id.
        if (!TextUtils.isEmpty(PrefsUtils.getString2(activity, "token", null))) {
            params.put("token", PrefsUtils.getString2(activity, "token", null));
        }
        params.put("act_id", String.valueOf(id));
        // The post is sent only when the hosting activity implements HttpCallback; otherwise the
        // tap ends silently with no reply. The reply comes back to this fragment's onSuccess.
        if (activity instanceof HttpClientUtils.HttpCallback) {
            HttpClientUtils.getInstance().post(activity, params, null, this,
                    "action/check_action", "https://app-server.example/api/");
        }
    }

    @Override
    public final void onSuccess(String response, String requestAction) {
        // Skips everything when the bound RecyclerView field is null, so a reply that arrives late
        // does not touch views that are no longer bound.
        if (dynamicRecycle == null){
            return;
        }
        if (listener != null){
            showState(FragmentPageState.NORMAL);
        }
        refreshLayout.o();
        refreshLayout.m();

        Gson gson = new Gson();
        // Each branch matches one request path exactly, including its capitalisation
        // ("Action/action_list" versus "action/action_follow"), and parses the body into that
        // request's response type.
        if (requestAction.equals("Action/action_list")){
            LoadingDialog.dismissLoading();
            DynamicListResponse listResponse = gson.fromJson(response, DynamicListResponse.class);
            // A list reply changes the rows only for "tuijian"; on the other list types this path
            // just dismisses the loading dialog.
            if (typeTag.equals("tuijian")){
                if (refreshMode == 1) {

                    //推荐上拉暂时无可加载数据，不显示分页
                    if (tuijianPage == 1 && listResponse.getData().size() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        dynamicRecycle.setVisibility(View.GONE);
                    } else if (tuijianPage > 1 && listResponse.getData().size() == 0) {
                        llEmpty.setVisibility(View.GONE);
                        dynamicRecycle.setVisibility(View.VISIBLE);
                        tuijianPage--;
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        dynamicRecycle.setVisibility(View.VISIBLE);
                        adapter.addData(listResponse.getData());
                    }

                } else if (refreshMode == 2) {
                    //下拉数据插入到列表头部
                    adapter.dataList.addAll(0, listResponse.getData());
                    // Rows were added at the front, so every existing row moved down by the size
                    // of the new page, and the whole data set is reported as changed.
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (requestAction.equals("action/action_follow") ||
                 requestAction.equals("action/baby_action")){
            LoadingDialog.dismissLoading();
            DynamicListResponse listResponse = gson.fromJson(response, DynamicListResponse.class);

            //tag关注、宝宝动态，刷新不显示分页，只显示列表
            Log.e("DynamicFragment", "mDownPage = " + downPage
                    + " , size() = " + listResponse.getData().size());
            if (downPage == 1 && listResponse.getData().size() == 0){
                llEmpty.setVisibility(View.VISIBLE);
                dynamicRecycle.setVisibility(View.GONE);
            } else if (downPage > 1 && listResponse.getData().size() == 0){
                llEmpty.setVisibility(View.GONE);
                dynamicRecycle.setVisibility(View.VISIBLE);
                downPage--;
            } else {
                llEmpty.setVisibility(View.GONE);
                dynamicRecycle.setVisibility(View.VISIBLE);
                adapter.addData(listResponse.getData());
            }
        } else if (requestAction.equals("Actionzan/zan")){
            LoadingDialog.dismissLoading();
            ZanResponse zanResponse = gson.fromJson(response, ZanResponse.class);
            // The success dialog and the LogoutEvent are posted only when the server marks this
            // like as the first one; otherwise the reply changes nothing here.
            if (zanResponse.getData().isIs_first()){
                showZanDialog(getResources().getString(R.string.share_sucess_zan),
                        zanResponse.getData().getScore()+"");
                EventBus.getDefault().post(new LogoutEvent());
            }
        } else if (requestAction.equals("action/action_info")){
            LoadingDialog.dismissLoading();
            // Handles a newly published post fetched by id in addDynamicSucessCallback. The detail
            // fields are copied one by one into a list row bean. is_zan and url are not copied
            // here.
            DynamicDetailResponse dynamicDetailResponse =
                    gson.fromJson(response, DynamicDetailResponse.class);
            DynamicListResponse.DataBean dynamicInfo = new DynamicListResponse.DataBean();
            dynamicInfo.setId(dynamicDetailResponse.getData().getId());
            dynamicInfo.setBaby_id(dynamicDetailResponse.getData().getBaby_id());
            dynamicInfo.setMember_id(dynamicDetailResponse.getData().getMember_id());
            dynamicInfo.setInfo(dynamicDetailResponse.getData().getInfo());
            dynamicInfo.setMedia_address(dynamicDetailResponse.getData().getMedia_address());
            dynamicInfo.setTag_str(dynamicDetailResponse.getData().getTag_str());
            dynamicInfo.setZan_num(dynamicDetailResponse.getData().getZan_num());
            dynamicInfo.setComment_num(dynamicDetailResponse.getData().getComment_num());
            dynamicInfo.setCtime(dynamicDetailResponse.getData().getCtime());
            dynamicInfo.setType(dynamicDetailResponse.getData().getType());
            dynamicInfo.setNickname(dynamicDetailResponse.getData().getNickname());
            dynamicInfo.setBabyname(dynamicDetailResponse.getData().getBabyname());
            dynamicInfo.setBaby_pic(dynamicDetailResponse.getData().getBaby_pic());
            dynamicInfo.setRelation(dynamicDetailResponse.getData().getRelation());
            dynamicInfo.setMedia_pic(dynamicDetailResponse.getData().getMedia_pic());
            dynamicInfo.setMedia_time(dynamicDetailResponse.getData().getMedia_time());
            dynamicInfo.setIcon_pic(dynamicDetailResponse.getData().getIcon_pic());
            dynamicInfo.setSex(dynamicDetailResponse.getData().getSex());

            if (layoutManager != null){
                // Inserts the new post just below the first visible row. For example, if row 3 is
                // at the top, it goes in at 4 and rows 4 through the end are rebound. If the list
                // is empty, the first visible position is -1, which gives position 0.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();       //找到当前第一个显示的position
                int insertPosition = firstVisibleItem + 1;
                adapter.dataList.add(insertPosition, dynamicInfo);
                adapter.notifyItemInserted(insertPosition);
                if (insertPosition != adapter.dataList.size()) {
                    adapter.notifyItemRangeChanged(insertPosition, adapter.dataList.size() - insertPosition);
                }
            }
        } else if (requestAction.equals("action/action_share")){
            LoadingDialog.dismissLoading();
            ZanResponse actionShareResp = gson.fromJson(response, ZanResponse.class);
            // The share reply uses the same first-time flag as the like reply; it shows the share
            // wording and posts no event.
            if (actionShareResp.getData().isIs_first()){
                showZanDialog(getResources().getString(R.string.share_sucess_share),
                        actionShareResp.getData().getScore()+"");
            }
        } else if (requestAction.equals("action/check_action")){
            NormalBooleanResponse checkResp = gson.fromJson(response, NormalBooleanResponse.class);
            // When the post still exists, the saved tap is carried out; otherwise its row is
            // removed at clickPosition.
            if (checkResp.isData()){
                nextOperation();
            } else {
                LoadingDialog.dismissLoading();
                showToast("该动态已删除！");
                removeItem(clickPosition);
            }
        }
    }

    private void nextOperation(){
        Log.e("DynamicFragment", "nextOperation() mClickType = " + clickType);
        // Types 3, 4 and 5 finish locally and dismiss the loading dialog here. Type 6 starts
        // another request, and its dialog is dismissed in the "Actionzan/zan" branch of onSuccess.
        switch (clickType){
            case 3:
                LoadingDialog.dismissLoading();
                shareDynamic(WeChatHelper.SCENE_SESSION);
                break;
            case 4:
                LoadingDialog.dismissLoading();
                shareDynamic(WeChatHelper.SCENE_TIMELINE);
                break;
            case 5:
                LoadingDialog.dismissLoading();
                CommonUtils.copyToClipboard(activity, dynamics.get(clickPosition).getUrl());
                showToast("复制链接成功！");
                break;
            case 6:
                // Toggles based on the row's current is_zan: a value of 1 sends 1, and any other
                // value sends 2.
                if (dynamics.get(clickPosition).getIs_zan() == 1) {
                    ApiRequests.zanActionWithFragment(activity, DynamicFragment.this,
                            dynamics.get(clickPosition).getId(), 1,
                            dynamics.get(clickPosition).getBaby_id());
                } else {
                    ApiRequests.zanActionWithFragment(activity, DynamicFragment.this,
                            dynamics.get(clickPosition).getId(), 2,
                            dynamics.get(clickPosition).getBaby_id());
                }
                break;
        }
    }

    @Override
    public final void onError2(int code, String msg, String data, String url) {
        super.onError2(code, msg, data, url);
        if (dynamicRecycle == null){
            return;
        }
        refreshLayout.o();
        refreshLayout.m();

        // Rolls back the counter that the failed request had advanced, never going below 1. For
        // example, a failed load-more that raised tuijianPage to 3 sets it back to 2.
        if (typeTag.equals("tuijian")){
            if (refreshMode == 1){
                if (tuijianPage > 1){
                    tuijianPage--;
                } else {
                    tuijianPage = 1;
                }
            } else if (refreshMode == 2){
                if (downPage > 1){
                    downPage--;
                } else {
                    downPage = 1;
                }
            }
        } else if (typeTag.equals("guanzhu") || typeTag.equals("baby")){
            if (downPage > 1){
                downPage--;
            } else {
                downPage = 1;
            }
        }
    }

    @Override
    public final void onNoNet(boolean isConnected, String url) {
        super.onNoNet(isConnected, url);
        if (dynamicRecycle == null){
            return;
        }
        refreshLayout.o();
        refreshLayout.m();

        // Unlike onError2, this checks refreshMode before typeTag. Because refreshMode stays at 2
        // for "guanzhu" and "baby", their downPage is rolled back by the refreshMode == 2 branch.
        if (refreshMode == 1){
            if (tuijianPage > 1){
                tuijianPage--;
            } else {
                tuijianPage = 1;
            }
        } else if (refreshMode == 2){
            if (downPage > 1){
                downPage--;
            } else {
                downPage = 1;
            }
        } else if (typeTag.equals("guanzhu") || typeTag.equals("baby")){
            if (downPage > 1){
                downPage--;
            } else {
                downPage = 1;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //监听重置所有视频（带有焦点变化）
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("DynamicFragment", "setUserVisibleHint isVisibleToUser = " + isVisibleToUser);
        // Runs when paging between fragments changes visibility, so media stops as soon as this
        // page is swiped away.
        if (!isVisibleToUser) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {        //监听重置所有视频（不带有焦点变化）
        super.onHiddenChanged(hidden);
        Log.e("DynamicFragment", "onHiddenChanged hidden = " + hidden);
        // Covers show and hide transactions, where setUserVisibleHint is not called.
        if (hidden){            //当前view隐藏
            Jzvd.releaseAllVideos();
        }
    }

    //分享当前点击的动态到微信
    private void shareDynamic(int type){
        // Returns early on an empty list; otherwise it reads the row at clickPosition saved by
        // checkAction.
        if (dynamics == null || dynamics.size() == 0){
            return;
        }
        // The title is built from two string resources around the row's baby name, with a fixed
        // description, and the link is the row's url. The type parameter picks the WeChat session
        // or timeline scene.
        WeChatHelper.shareWebpage(activity,
                getResources().getString(R.string.my_share)
                        + dynamics.get(clickPosition).getBabyname()
                        + getResources().getString(R.string.my_jingcai),
                getResources().getString(R.string.my_info), type,
                dynamics.get(clickPosition).getUrl());
    }

    private void showZanDialog(String title, String score){
        ShareSuccessDialog dialog = new ShareSuccessDialog(activity,
                title, score);
        dialog.show();
    }

    //点赞、取消赞回调
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void clickZanCallback(DynamicDetailEvent event){
        // The same event reaches every subscribed instance, so only the fragment whose typeTag
        // matches the one passed to the detail screen applies it. The replacement bean is rebuilt
        // field by field from event.data and put at event.position.
        if (event.typeTag != null && event.typeTag.equals(typeTag)) {
            DynamicListResponse.DataBean dynamicInfo = new DynamicListResponse.DataBean();
            dynamicInfo.setId(event.data.getId());
            dynamicInfo.setBaby_id(event.data.getBaby_id());
            dynamicInfo.setMember_id(event.data.getMember_id());
            dynamicInfo.setInfo(event.data.getInfo());
            dynamicInfo.setMedia_address(event.data.getMedia_address());
            dynamicInfo.setTag_str(event.data.getTag_str());
            dynamicInfo.setZan_num(event.data.getZan_num());
            dynamicInfo.setComment_num(event.data.getComment_num());
            dynamicInfo.setCtime(event.data.getCtime());
            dynamicInfo.setType(event.data.getType());
            dynamicInfo.setMedia_time(event.data.getMedia_time());
            dynamicInfo.setMedia_pic(event.data.getMedia_pic());
            dynamicInfo.setNickname(event.data.getNickname());
            dynamicInfo.setBabyname(event.data.getBabyname());
            dynamicInfo.setBaby_pic(event.data.getBaby_pic());
            dynamicInfo.setIcon_pic(event.data.getIcon_pic());
            dynamicInfo.setRelation(event.data.getRelation());
            dynamicInfo.setIs_zan(event.data.getIs_zan());
            dynamicInfo.setUrl(event.data.getUrl());
            dynamics.set(event.position, dynamicInfo);
            adapter.notifyItemChanged(event.position);
        }
    }

    //添加动态回调
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void addDynamicSucessCallback(StringEvent event){
        // On "tuijian", the new post is fetched by id and inserted below the visible top in
        // onSuccess. On "guanzhu", the list reloads from page 1. The "baby" list ignores the
        // event.
        if (typeTag.equals("tuijian")){
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(PrefsUtils.getString2(activity, "token", null))) {
                params.put("token", PrefsUtils.getString2(activity, "token", null));
            }
            params.put("id", event.value);
            if (activity instanceof HttpClientUtils.HttpCallback) {
                HttpClientUtils.getInstance().post(activity, params, null, this,
                        "action/action_info", "https://app-server.example/api/");
            }
        } else if (typeTag.equals("guanzhu")){
            adapter.clearData();
            downPage = 1;
            ApiRequests.loadActionFollow(activity, this, downPage, pageSize);
        }
    }

    //分享回调
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSucessCallback(ReloadEvent event){
        // Any ReloadEvent reports a share to the server with only the token. The reply branch
        // "action/action_share" shows the first-share dialog.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString2(activity, "token", null))) {
            params.put("token", PrefsUtils.getString2(activity, "token", null));
        }
        if (activity instanceof HttpClientUtils.HttpCallback) {
            HttpClientUtils.getInstance().post(activity, params, null, this,
                    "action/action_share", "https://app-server.example/api/");
        }
    }

    //删除某一项动态回调
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteItemDynamic(IntStringEvent event){
        // event.message carries the typeTag and event.code the row position, so only the list that
        // opened the detail screen removes the row.
        if (event.message != null && event.message.equals(typeTag)){
            removeItem(event.code);
        }
    }

    private void removeItem(int position){
        adapter.removeItem(position);

        // Shows the empty view once the last row is gone.
        if (dynamics == null || dynamics.size() == 0){
            llEmpty.setVisibility(View.VISIBLE);
            dynamicRecycle.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onReload() {          //重新加载
        // Each list type clears its rows and starts again from its first page, using the same
        // starting values as initData.
        if (typeTag.equals("tuijian")){
            adapter.clearData();
            refreshMode = 1;
            downPage = 0;
            tuijianPage = 1;
            ApiRequests.loadActionList(activity, this, refreshMode, tuijianPage, pageSize);
        } else if (typeTag.equals("guanzhu")){
            adapter.clearData();
            downPage = 1;
            ApiRequests.loadActionFollow(activity, this, downPage, pageSize);
        } else if (typeTag.equals("baby")){
            adapter.clearData();
            downPage = 1;
            ApiRequests.loadBabyActions(activity, this, babyId, downPage, pageSize);
        }
    }

    @Override
    public final boolean needEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e("DynamicFragment", typeTag+"onResume");
        if (adapter != null) {
            // The key is a fixed string shared by every instance, so on a new day only the first
            // instance resumed sees a date change and reloads, and it then writes today's date for
            // the others.
            String lastLoadDay = PrefsUtils.getString2(activity, "DynamicLoginTime11", "");

            today = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());

            //判断跨天标志
            if (!lastLoadDay.equals(today)) {
                // A day change clears the rows and restarts from the first page with the same
                // values as initData; for example, resuming after midnight reloads once and then
                // stores the new date.
                adapter.clearData();
                if (typeTag.equals("tuijian")) {
                    refreshMode = 1;        //重置刷新模式
                    downPage = 0;
                    tuijianPage = 1;
                    ApiRequests.loadActionList(activity, this, refreshMode, tuijianPage, pageSize);
                } else if (typeTag.equals("guanzhu")) {
                    downPage = 1;
                    ApiRequests.loadActionFollow(activity, this, downPage, pageSize);
                } else if (typeTag.equals("baby")) {
                    downPage = 1;
                    ApiRequests.loadBabyActions(activity, this, babyId, downPage, pageSize);
                }
                PrefsUtils.putString2(activity, "DynamicLoginTime11", today);
            }
        }
    }

    /**
     * Stops any playing media before an image preview opens over the feed.
     */
    static void onPreviewClick() {
        // Static so the grid-image tap handler can call it without holding the fragment; it
        // releases every player, not only the one in the tapped row.
        Jzvd.releaseAllVideos();
    }
}
