package com.example.yueding.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.event.IndexDataEvent;
import com.example.yueding.event.LogoutEvent;
import com.example.yueding.event.TwoStringEvent;
import com.example.yueding.home.activity.FriendsGroupActivity;
import com.example.yueding.my.activity.AllMessageActivity;
import com.example.yueding.my.activity.CreateTaskActivity;
import com.example.yueding.my.activity.EditBabyFilesActivity;
import com.example.yueding.my.activity.EditInfoActivity;
import com.example.yueding.my.activity.ExchangeManagementActivity;
import com.example.yueding.my.activity.FeedbackActivity;
import com.example.yueding.my.activity.IntegralMallActivity;
import com.example.yueding.my.activity.LookAppointmentActivity;
import com.example.yueding.my.activity.MyProtectBabyActivity;
import com.example.yueding.my.activity.RecommendListActivity;
import com.example.yueding.my.activity.SettingActivity;
import com.example.yueding.my.adapter.BaoBaoNameAdapter;
import com.example.yueding.my.adapter.MyTypeAdapter;
import com.example.yueding.response.DataStringResponse;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.response.MemberInfoResponse;
import com.example.yueding.response.MessageNoReadCountResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.CustomSwipe;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.utils.WeChatHelper;
import com.example.yueding.widget.dialog.SharePromiseDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMyFragment extends BaseFragment implements BaseFragment.FragmentReloadListener {

    @BindView(R.id.my_set)
    ImageView mySet;
    @BindView(R.id.xiaoxi_constrain)
    RelativeLayout xiaoxi_constrain;
    @BindView(R.id.top_layout)
    ConstraintLayout topLayout;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.author_name)
    TextView authorName;
    TextView tvQtgn;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.relation)
    TextView relation;
    @BindView(R.id.author_layout)
    ConstraintLayout authorLayout;
    @BindView(R.id.tv_baobao)
    TextView tvBaobao;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.schengchen_relative)
    RelativeLayout schengchen_relative;
    @BindView(R.id.baobao_relative)
    RelativeLayout baobaoRelative;
    @BindView(R.id.save_relative)
    RelativeLayout saveRelative;
    @BindView(R.id.share_next)
    ImageView shareNext;
    @BindView(R.id.share_layout)
    ConstraintLayout shareLayout;
    @BindView(R.id.set_layout)
    ConstraintLayout setLayout;
    @BindView(R.id.yjff_layout)
    ConstraintLayout yjffLayout;
    @BindView(R.id.tv_xiaoxi_number)
    TextView tvXiaoxiNumber;
    @BindView(R.id.my_share)
    ImageView myShare;
    @BindView(R.id.my_addbady)
    ImageView myAddbady;
    @BindView(R.id.baobao_namerecycle)
    RecyclerView baobaoNamerecycle;
    @BindView(R.id.my_yjff)
    ImageView myYjff;
    @BindView(R.id.bady_layout)
    ConstraintLayout badyLayout;
    @BindView(R.id.bady_image)
    ImageView badyImage;
    @BindView(R.id.baobao_name)
    TextView baobaoName;
    @BindView(R.id.typerecycle)
    RecyclerView typerecycle;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.swipe_ly)
    CustomSwipe swipe_ly;
    private MemberInfoResponse memberInfo;
    List<IndexResponse.DataBean.BabyListBean> babyList = new ArrayList<>();
    BaoBaoNameAdapter babyNameAdapter;
    MyTypeAdapter typeAdapter;
    String[] typeNames;
    int[] typeIcons = new int[]{R.mipmap.my_rwgl, R.mipmap.my_dhgl,
            R.mipmap.my_qyt, R.mipmap.my_xgzl,
            R.mipmap.my_ckyd};

    /**
     * Fixed-order screen setup: typeNames comes from R.array.type_name and is paired by index with
     * typeIcons, so both must list the same five entries in the same order.
     */
    @Override
    public final void initViews() {
        super.initViews();
        listener = this;
        // Posted so the top padding is applied after the view is attached; the padding equals the
        // status bar height so the header is not drawn under it.
        topLayout.post(new Runnable() {
            @Override
            public void run() {
                topLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
        });
        typeNames = getResources().getStringArray(R.array.type_name);
        babyNameAdapter = new BaoBaoNameAdapter(activity, babyList);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        baobaoNamerecycle.setLayoutManager(manager);
        baobaoNamerecycle.setAdapter(babyNameAdapter);

        typeAdapter = new MyTypeAdapter(activity, typeIcons, typeNames);
        typerecycle.setAdapter(typeAdapter);
        // Three columns, so the five type entries lay out as one row of three and one row of two.
        typerecycle.setLayoutManager(new GridLayoutManager(activity, 3));
        swipe_ly.setColorSchemeColors(getResources().getColor(R.color.image_color));
    }

    @Override
    public final void initData() {
        super.initData();

        ApiRequests.loadIndex(activity, this);
        ApiRequests.loadMemberInfo(activity, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count is reloaded on every resume, not only in initData, so the badge updates
        // after returning from the message screens.
        ApiRequests.loadSysMessageNumForFragment(activity, this);
    }

    @Override
    public final void onSuccess(String result, String apiPath) {
        super.onSuccess(result, apiPath);
        Gson gson = new Gson();
        // Views may already be unbound when a late response arrives; both null checks return early
        // so no unbound view is touched.
        if (swipe_ly == null) {
            return;
        }
        // Any successful response ends the pull-to-refresh spinner, whichever of the three
        // requests finishes first.
        if (swipe_ly.isRefreshing()) {
            swipe_ly.setRefreshing(false);
        }


        if (authorName == null) {
            return;
        }


        if (apiPath.equals("index/get_member_info")) {
            memberInfo = gson.fromJson(result, MemberInfoResponse.class);
            // Sex value 2 selects the women's default head image; any other value, including a
            // missing one, falls back to the men's.
            if (memberInfo.getData().getSex() == 2) {
                GlideImageLoader2.loadImageWithResource(activity, memberInfo.getData()
                        .getHead_pic(), R.mipmap.head_women, headImage);
            } else {
                GlideImageLoader2.loadImageWithResource(activity, memberInfo.getData()
                        .getHead_pic(), R.mipmap.head_man, headImage);
            }
            authorName.setText(memberInfo.getData().getNickname());
            tvBaobao.setText(memberInfo.getData().getBaby_num() + "");
            tvSave.setText(memberInfo.getData().getSave_num() + "");
            // Phone and openid flag are kept in prefs so other screens can read them without this
            // response.
            PrefsUtils.putString2(activity, "phone", memberInfo.getData().getPhone());
            PrefsUtils.putBoolean2(activity, "openid", memberInfo.getData().isOpenid());
            // The relation line is shown only when both parts are non-empty, e.g. nickname and
            // relation joined by "的"; otherwise it is hidden, not left with stale text.
            if (TextUtils.isEmpty(memberInfo.getData().getBaby_nickname())
                    || TextUtils.isEmpty(memberInfo.getData().getRelation())) {
                relation.setVisibility(View.GONE);
            } else {
                relation.setVisibility(View.VISIBLE);
                relation.setText(memberInfo.getData().getBaby_nickname() + "的" + memberInfo.getData()
                        .getRelation());
            }
            // The whole page stays hidden until member info has loaded once; onError2 hides it
            // again if that request fails.
            scrollView.setVisibility(View.VISIBLE);
        } else if (apiPath.equals("index/index")) {
            IndexResponse indexResponse = gson.fromJson(result, IndexResponse.class);
            updateBabyList(indexResponse);
        } else if (apiPath.equals("message_list/sys_message_num")) {
            MessageNoReadCountResponse messageNoReadCountResponse = gson.fromJson(result, MessageNoReadCountResponse.class);
            // The message badge sums three counts, e.g. 2 likes + 1 comment + 0 system = 3. A
            // total of 0 or less hides the badge.
            int unreadTotal = messageNoReadCountResponse.getData().getNum_zan() +
                    messageNoReadCountResponse.getData().getNum_com() +
                    messageNoReadCountResponse.getData().getNum_sys();

            if (unreadTotal <= 0) {
                tvXiaoxiNumber.setVisibility(View.GONE);
            } else {
                tvXiaoxiNumber.setVisibility(View.VISIBLE);
                tvXiaoxiNumber.setText(String.valueOf(unreadTotal));
            }
            // The num_app count is not part of that sum; it goes to the type grid instead.
            typeAdapter.unreadCount = messageNoReadCountResponse.getData().getNum_app();
            typeAdapter.notifyDataSetChanged();
        } else if (apiPath.equals("version/get_app_ewm")) {
            DataStringResponse qrResponse = gson.fromJson(result, DataStringResponse.class);
            String qrImageUrl = qrResponse.getData();
            // Shown only once the share request succeeds; the two share callbacks differ only in
            // the WeChatHelper flag they pass.
            new SharePromiseDialog(activity, qrImageUrl, new SharePromiseDialog.OnPromiseListener() {
                @Override
                public void onWechatShare(Bitmap bmp) {
                    WeChatHelper.shareBitmap(activity, bmp, WeChatHelper.SCENE_SESSION);
                }

                @Override
                public void onCircleShare(Bitmap bmp) {
                    WeChatHelper.shareBitmap(activity, bmp, WeChatHelper.SCENE_TIMELINE);
                }

                @Override
                public void onCloseClick() {
                }
            }).show();
        }
    }

    @Override
    public final void onError2(int code, String msg, String data, String url) {
        super.onError2(code, msg, data, url);
        // Only a member info failure hides the page; failures of the other requests leave it as it
        // is.
        if (url.equals("index/get_member_info") && scrollView != null) {
            scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because it changes adapter data; it rebuilds the list from the
     * event's data without a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBabyList(IndexDataEvent event) {
        updateBabyList(event.indexResponse);
    }

    /**
     * Member info is reloaded on LogoutEvent so the header reflects the current account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberInfo(LogoutEvent event) {
        ApiRequests.loadMemberInfo(activity, this);
    }

    /**
     * Rebuilds the baby strip from scratch each time, so repeated loads never duplicate entries.
     */
    private void updateBabyList(IndexResponse indexResponse) {
        babyNameAdapter.clearBabies();
        List<IndexResponse.DataBean.BabyListBean> babyListBeans = new ArrayList<>();
        babyListBeans.addAll(indexResponse.getData().getBaby_list());
        // Empty trailing entry for the "add baby" item
        IndexResponse.DataBean.BabyListBean babyListBean = new IndexResponse.DataBean.BabyListBean();
        // This entry must stay last; the list is therefore never empty, even with no babies.
        babyListBeans.add(babyListBean);
        babyNameAdapter.addBabies(babyListBeans);
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        babyNameAdapter.listener = new BaoBaoNameAdapter.OnBabyClickListener() {
            @Override
            public void onItemClick(int position) {
                // 如果是当前保护宝宝，不做处理
                if (babyList.get(position).getIs_check()==1){
                    return;
                }
                // Sends the chosen baby id as a string, with null as the second value.
                EventBus.getDefault()
                        .post(new TwoStringEvent(
                                babyList.get(position).getBaby_id() + "", null));
            }

            @Override
            public void onAddClick() {
                Intent intent = new Intent(activity, EditBabyFilesActivity.class);
                intent.putExtra("from", "add");
                startActivity(intent);
            }
        };
        typeAdapter.listener = new MyTypeAdapter.TypeListener() {
            @Override
            public void onItemClick(int position) {
                Log.e("baby_id", PrefsUtils.getString2(activity, "baby_id", null) + "");
                // The grid works only once a baby is selected: the stored baby_id must be
                // non-empty and not "0". Otherwise every entry opens the add-baby screen.
                if (!TextUtils.isEmpty(PrefsUtils.getString2(activity, "baby_id", null)) &&
                        !PrefsUtils.getString2(activity, "baby_id", null).equals("0")) {
                    // Positions 0 to 4 follow the order of typeIcons and typeNames; reordering
                    // either array changes which screen each entry opens.
                    if (position == 0) {
                        Intent intent = new Intent(getActivity(), CreateTaskActivity.class);
                        intent.putExtra("baby_id", PrefsUtils.getString2(activity, "baby_id", null));
                        intent.putExtra("from", "edit");
                        startActivity(intent);
                    } else if (position == 1) {
                        Intent intent = new Intent(activity, ExchangeManagementActivity.class);
                        startActivity(intent);
                    } else if (position == 2) {
                        Intent intent = new Intent(activity, FriendsGroupActivity.class);
                        startActivity(intent);
                    } else if (position == 3) {
                        Intent intent = new Intent(activity, EditBabyFilesActivity.class);
                        intent.putExtra("from", "edit");
                        startActivity(intent);
                    } else if (position == 4) {
                        Intent intent = new Intent(activity, LookAppointmentActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), EditBabyFilesActivity.class);
                    intent.putExtra("from", "add");
                    startActivity(intent);
                }
            }
        };
        swipe_ly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ApiRequests.loadIndex(activity, MainMyFragment.this);
                ApiRequests.loadMemberInfo(activity, MainMyFragment.this);
                ApiRequests.loadSysMessageNumForFragment(activity, MainMyFragment.this);
            }
        });
        // Returns false so touches are never consumed here and still reach the refresh layout's
        // own handling.
        swipe_ly.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (swipe_ly != null && scrollView != null) {
                    // Refresh is enabled only when the scroll view is at the very top, so a
                    // downward drag inside scrolled content scrolls it instead of refreshing.
                    swipe_ly.setEnabled(scrollView.getScrollY() == 0 ? true : false);
                }
            }
        });
    }

    @Override
    public final boolean needEventBus() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my;
    }

    @OnClick({R.id.baobao_relative, R.id.yjff_layout, R.id.share_layout,
            R.id.author_name, R.id.head_image, R.id.iv_edit, R.id.schengchen_relative,
            R.id.set_layout, R.id.xiaoxi_constrain, R.id.save_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.schengchen_relative:
                startActivity(new Intent(getActivity(), IntegralMallActivity.class));
                break;
            case R.id.head_image:
            case R.id.author_name:
            case R.id.iv_edit:
                Intent intent = new Intent(activity, EditInfoActivity.class);
                intent.putExtra("bean", memberInfo.getData());
                startActivity(intent);
                break;
            case R.id.baobao_relative:
                startActivity(new Intent(activity, MyProtectBabyActivity.class));
                break;
            case R.id.save_relative:
                startActivity(new Intent(activity, RecommendListActivity.class));
                break;
            case R.id.set_layout:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.xiaoxi_constrain:
                startActivity(new Intent(getActivity(), AllMessageActivity.class));
                break;
            case R.id.share_layout:
                // The token is added only when one is stored, so the share request is also sent
                // with no token.
                Map<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(PrefsUtils.getString2(activity, "token", null))) {
                    map.put("token", PrefsUtils.getString2(activity, "token", null));
                }
                // The request is sent only when the host activity implements ResponseListener;
                // otherwise the tap does nothing. The result arrives in onSuccess under
                // "version/get_app_ewm".
                if (activity instanceof HttpClientUtils.ResponseListener) {
                    HttpClientUtils.getInstance()
                            .doPost(activity, map, null, this, "version/get_app_ewm", "https://api.service.example/api/");
                }
                break;
            case R.id.yjff_layout:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
        }
    }

    /**
     * Reloads the same three requests as pull-to-refresh.
     */
    @Override
    public final void onReload() {
        ApiRequests.loadIndex(activity, this);
        ApiRequests.loadMemberInfo(activity, this);
        ApiRequests.loadSysMessageNumForFragment(activity, this);
    }
}
