/*
 * Shows the home tab for the current baby: the header, four task cards, an empty state, and entry
 * points to the invite, exchange, switch and add flows. Every load goes through
 * ApiRequests.loadIndex, and its reply comes back to onSuccess with path "index/index", which
 * renders the screen, caches baby_id and current_baby_info in prefs, refills babyList, and posts
 * IndexDataEvent and LogoutEvent. A baby change goes through ApiRequests.changeBaby; its
 * "index/change_baby" reply stores the new baby_id and then loads the index again. The click
 * handlers read the cached prefs values, and the switch dialog is given the shared babyList.
 */
package com.example.yueding.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.binioter.guideview.MaskView;
import com.binioter.guideview.a_2;
import com.binioter.guideview.b_2;
import com.binioter.guideview.c_2;
import com.binioter.guideview.e;
import com.binioter.guideview.e$1;
import com.binioter.guideview.f;
import com.example.yueding.R;
import com.example.yueding.event.LogoutEvent;
import com.example.yueding.event.IndexDataEvent;
import com.example.yueding.event.TwoStringEvent;
import com.example.yueding.event.UpdateEvent;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.home.activity.FollowExchangeActivity;
import com.example.yueding.home.activity.TaskWallActivity;
import com.example.yueding.my.activity.BabyHomePageActivity;
import com.example.yueding.my.activity.CreateTaskActivity;
import com.example.yueding.my.activity.EditBabyFilesActivity;
import com.example.yueding.response.ChangeBadyEvent;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.CustomSwipe;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.WeChatHelper;
import com.example.yueding.utils.CommonUtils;
import com.example.yueding.widget.dialog.LoadingDialog;
import com.example.yueding.widget.dialog.ShareDialog;
import com.example.yueding.widget.dialog.SwitchBabyDialog;
import com.example.yueding.widget.guide.AddBabyGuideComponent;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initViews stores this fragment in the inherited listener field, so onReload is reached through
 * FragmentReloadListener.
 */
public class MainHomeFragment extends BaseFragment implements BaseFragment.FragmentReloadListener {

    /**
     * Read from prefs each time the invite button is clicked. The share callbacks read this field
     * when they run, not when they are created, to build the share title from the nickname.
     */
    IndexResponse.DataBean.BabyInfoBean babyInfo;
    @BindView(R.id.author_layout)
    ConstraintLayout authorLayout;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.content_richang)
    TextView contentRichang;
    @BindView(R.id.content_week)
    TextView contentWeek;
    @BindView(R.id.content_month)
    TextView contentMonth;
    @BindView(R.id.content_danci)
    TextView contentDanci;
    @BindView(R.id.richang_image)
    ImageView richangImage;
    @BindView(R.id.week_image)
    ImageView weekImage;
    @BindView(R.id.month_image)
    ImageView monthImage;
    @BindView(R.id.danci_image)
    ImageView danciImage;
    @BindView(R.id.home_backimage)
    ImageView homeBackimage;
    @BindView(R.id.tv_qiehua)
    TextView tvQiehua;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_weektimes)
    TextView tvWeektimes;
    @BindView(R.id.tv_monthtimes)
    TextView tvMonthtimes;
    @BindView(R.id.tv_dancitimes)
    TextView tvDancitimes;
    @BindView(R.id.qiehuan_layout)
    ConstraintLayout qiehuanLayout;
    @BindView(R.id.rewuqiang_relative)
    RelativeLayout rewuqiang_relative;
    @BindView(R.id.richang_layout)
    RelativeLayout richangLayout;
    @BindView(R.id.week_layout)
    RelativeLayout weekLayout;
    @BindView(R.id.month_layout)
    RelativeLayout monthLayout;
    @BindView(R.id.danci_layout)
    RelativeLayout danciLayout;
    @BindView(R.id.yaoqing)
    TextView yaoqing;
    @BindView(R.id.follow_ralative)
    RelativeLayout followRalative;
    @BindView(R.id.tv_creatrenwu)
    TextView tv_creatrenwu;
    @BindView(R.id.num_richang)
    TextView numRichang;
    @BindView(R.id.num_week)
    TextView numWeek;
    @BindView(R.id.num_month)
    TextView numMonth;
    @BindView(R.id.num_danci)
    TextView numDanci;
    @BindView(R.id.no_renwu)
    TextView noRenwu;
    @BindView(R.id.no_image)
    ImageView noImage;
    @BindView(R.id.no_renwu_linear)
    LinearLayout noRenwuLinear;
    @BindView(R.id.rewu_linear)
    LinearLayout rewuLinear;
    @BindView(R.id.tv_addbady)
    TextView tvAddbady;
    @BindView(R.id.top_layout)
    ConstraintLayout topLayout;
    @BindView(R.id.tv_richang)
    TextView tvRichang;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_danci)
    TextView tvDanci;
    @BindView(R.id.duihuan_ralative)
    LinearLayout duihuanRalative;
    @BindView(R.id.swipe_ly)
    CustomSwipe swipe_ly;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_follow_number)
    TextView tvFollowNumber;
    @BindView(R.id.tv_tady_candy)
    TextView tv_tady_candy;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_age_grade)
    TextView tv_age_grade;
    /**
     * The last parsed "index/index" reply; it is replaced on each successful load.
     */
    private IndexResponse indexResponse;
    /**
     * The parsed "index/change_baby" reply; its getData value becomes the stored baby_id.
     */
    private ChangeBadyEvent changeBabyEvent;
    /**
     * Created once in initViews, and this same instance is handed to each SwitchBabyDialog.
     * onSuccess refills it in place only when the reply's list is non-empty, so an empty reply
     * keeps the previous entries.
     */
    List<IndexResponse.DataBean.BabyListBean> babyList;
    /**
     * Today's date as yyyy-MM-dd, set on each onResume and compared with the stored HomeLoginTime.
     */
    private String today;
    /**
     * Second value of the last TwoStringEvent. Only the "index/change_baby" reply reads it, and
     * then clears it.
     */
    private String operationMode;
    /**
     * Kept in a field so the dialog's own callbacks can dismiss it; each click on the switch area
     * builds a new one.
     */
    SwitchBabyDialog babySwitchDialog;
    /**
     * Assigned inside the posted guide runnable. Both the guide's dismiss listener and the
     * component's cancel listener call a() on it, so it must be set before either one fires.
     */
    e guideView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public final boolean needEventBus() {
        return true;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void initViews() {
        // The super call runs first, so the inherited activity field can be read here.
        super.initViews();
        // Registers this fragment as the reload callback that onReload answers.
        listener = this;
        swipe_ly.setColorSchemeColors(getResources().getColor(R.color.image_color));
        // Built before any click can open the switch dialog, which is given this list.
        babyList = new ArrayList<>();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The invite button sits 15dp from the left edge. Its top margin is the status bar height
        // plus 10 px, so with a 63 px status bar it is placed 73 px down, just below the status
        // bar.
        float leftMarginPx = DensityUtils.dp2px(activity, 15.0F);
        layoutParams.setMargins((int) leftMarginPx, DensityUtils.getStatusBarHeight(activity) + 10, 0, 0);
        yaoqing.setLayoutParams(layoutParams);
        yaoqing.getBackground().setAlpha(153);//60%不透明度
    }

    @Override
    public final void initData() {
        super.initData();
        // The first index load. Its reply arrives in onSuccess under "index/index", which also
        // stops any refresh spinner.
        ApiRequests.loadIndex(activity, this);


    }

    @Override
    public final void initListeners() {
        super.initListeners();
        swipe_ly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh load; onSuccess stops the spinner when any reply comes back.
                ApiRequests.loadIndex(activity, MainHomeFragment.this);
            }
        });
        swipe_ly.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so touches are not consumed and still reach the swipe layout's own
                // handling.
                return false;
            }
        });

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // ButterKnife-bound views can be null once the view is unbound, and scroll
                // callbacks can still arrive after that.
                if (swipe_ly == null || scrollView == null) {
                    return;
                }
                // Pull-to-refresh is enabled only when the content is scrolled to the very top.
                // Further down, a downward drag scrolls the content back up instead of starting a
                // refresh.
                swipe_ly.setEnabled(scrollView.getScrollY() == 0);
            }
        });
    }

    @OnClick({R.id.head_image, R.id.yaoqing, R.id.duihuan_ralative, R.id.qiehuan_layout, R.id.tv_addbady, R.id.richang_layout, R.id.week_layout, R.id.month_layout, R.id.danci_layout, R.id.tv_creatrenwu})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Each listed id has its own case, and the four task
        // cards differ only in the type extra they pass.
        switch (view.getId()) {
            case R.id.qiehuan_layout:
                // Both selection callbacks dismiss the dialog and then request a change to the
                // baby at the chosen index of babyList. They leave operationMode as it is, which
                // is null once the last change reply has been handled, so the reply then shows the
                // switch message.
                babySwitchDialog = new SwitchBabyDialog(activity, new SwitchBabyDialog.OnBabySwitchListener() {
                    @Override
                    public void onBabySelected(int currentPosition) {
                        babySwitchDialog.dismiss();
                        // The "" + concatenation turns the baby id into the String that changeBaby
                        // takes.
                        ApiRequests.changeBaby(activity, MainHomeFragment.this, "" + babyList.get(currentPosition).getBaby_id());
                    }

                    @Override
                    public void onConfirmBaby(int currentPosition) {
                        babySwitchDialog.dismiss();
                        ApiRequests.changeBaby(activity, MainHomeFragment.this, "" + babyList.get(currentPosition).getBaby_id());
                    }

                    @Override
                    public void onAddBaby() {
                        babySwitchDialog.dismiss();
                        Intent intent = new Intent(MainHomeFragment.this.getActivity(), EditBabyFilesActivity.class);
                        // The "add" extra is the same one passed by the add-baby button and by the
                        // create-task redirect below.
                        intent.putExtra("from", "add");
                        startActivity(intent);
                    }
                }, babyList);
                babySwitchDialog.show();
                break;
            case R.id.duihuan_ralative:
                Intent intent1 = new Intent(activity, FollowExchangeActivity.class);
                startActivity(intent1);

                break;
            case R.id.tv_addbady:
                Intent intent2 = new Intent(MainHomeFragment.this.getActivity(), EditBabyFilesActivity.class);
                intent2.putExtra("from", "add");
                startActivity(intent2);
                break;
            case R.id.tv_creatrenwu:
                // A missing baby_id, or "0" (the value onSuccess writes when the index reports no
                // baby), sends the user to add a baby first. Otherwise CreateTaskActivity opens
                // for the stored baby id with from set to "edit".
                if(TextUtils.isEmpty(PrefsUtils.getString2(activity,"baby_id",null))||PrefsUtils.getString2(activity,"baby_id",null).equals("0")){
                    Intent intent = new Intent(MainHomeFragment.this.getActivity(), EditBabyFilesActivity.class);
                    intent.putExtra("from", "add");
                    startActivity(intent);
                }else{
                    Intent intentBj = new Intent(MainHomeFragment.this.getActivity(), CreateTaskActivity.class);
                    intentBj.putExtra("baby_id",PrefsUtils.getString2(activity,"baby_id",null));
                    intentBj.putExtra("from", "edit");
                    startActivity(intentBj);
                }
                break;
            case R.id.head_image:
                Intent intent = new Intent(activity, BabyHomePageActivity.class);
                // The stored baby_id string is parsed to an int here, because this screen's extra
                // is read as a number.
                intent.putExtra("baby_id",Integer.parseInt(PrefsUtils.getString2(activity,"baby_id",null)));
                startActivity(intent);
                break;

            case R.id.richang_layout:
                Intent intent01 = new Intent(activity, TaskWallActivity.class);
                // Types 0 to 3 follow the card order richang, week, month, danci. onSuccess fills
                // these cards from task entries 0 to 3 in the same order.
                intent01.putExtra("type", 0);
                startActivity(intent01);
                break;
            case R.id.week_layout:
                Intent intent03 = new Intent(activity, TaskWallActivity.class);
                intent03.putExtra("type", 1);
                startActivity(intent03);

                break;
            case R.id.month_layout:
                Intent intent04 = new Intent(activity, TaskWallActivity.class);
                intent04.putExtra("type", 2);
                startActivity(intent04);
                break;
            case R.id.danci_layout:
                Intent intent05 = new Intent(activity, TaskWallActivity.class);
                intent05.putExtra("type", 3);
                startActivity(intent05);
                break;

            case R.id.yaoqing:
                // current_baby_info is cached by onSuccess only when the index returns baby info.
                // A missing object, or one whose id is 0, stops the invite flow with a toast.
                babyInfo = (IndexResponse.DataBean.BabyInfoBean) PrefsUtils.getObject(activity, "current_baby_info");
                if (babyInfo == null || babyInfo.getId() == 0) {
                    showToast("请先添加宝宝后才可以邀请亲友哦！");
                    return;
                }
                new ShareDialog(activity, new ShareDialog.OnShareListener() {
                    @Override
                    public void onWechatShare() {
                        // The session share, the timeline share and the copy action all use the
                        // same invite link, built from the stored member_id (-1 if it is absent)
                        // and the stored baby_id. The two shares differ only in the WeChat scene
                        // they pass.
                        WeChatHelper.shareWebpage(activity, getResources().getString(R.string.my_share_qyt) + babyInfo.getNickname(), getResources().getString(R.string.my_share_qyt1), WeChatHelper.SCENE_SESSION, "http://api.invite.example/h5/invite.html?member_id=" + PrefsUtils.getInt2(activity, "member_id", -1) + "&baby_id=" + PrefsUtils.getString2(activity, "baby_id", null));

                    }

                    @Override
                    public void onCircleShare() {
                        WeChatHelper.shareWebpage(activity, getResources().getString(R.string.my_share_qyt) + babyInfo.getNickname(), getResources().getString(R.string.my_share_qyt1), WeChatHelper.SCENE_TIMELINE, "http://api.invite.example/h5/invite.html?member_id=" + PrefsUtils.getInt2(activity, "member_id", -1) + "&baby_id=" + PrefsUtils.getString2(activity, "baby_id", null));
                    }

                    @Override
                    public void onCopyShare() {
                        CommonUtils.copyToClipboard(activity, "http://api.invite.example/h5/invite.html?member_id=" + PrefsUtils.getInt2(activity, "member_id", -1) + "&baby_id=" + PrefsUtils.getString2(activity, "baby_id", null));
                        showToast("复制链接成功！");
                    }
                }).show();

                break;

        }
    }


    @Override
    public final void onSuccess(String data, String path) {
        super.onSuccess(data, path);
        Gson gson = new Gson();
        //视图已解绑时直接返回
        if (swipe_ly == null) {
            return;
        }
        // The spinner is stopped for any path, so a change_baby reply also ends a refresh.
        if (swipe_ly.isRefreshing()) {
            swipe_ly.setRefreshing(false);
        }

        if (path.equals("index/index")) {
            LoadingDialog.dismissLoading();
            indexResponse = gson.fromJson(data, IndexResponse.class);

            // A baby_id of "0" means the account has no baby. The add button is shown, the header
            // and exchange areas are hidden, and "0" is stored so the click handlers can detect
            // this state.
            if (indexResponse.getData().getBaby_id().equals("0")) {
                //无宝宝
                tvAddbady.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
                duihuanRalative.setVisibility(View.GONE);
                PrefsUtils.putString2(activity, "baby_id", "0");
                // The guide is shown only while isNoFirshStartApp is still false and net_used is
                // true. The flag is set before the runnable is posted, so the guide appears at
                // most once, even if it is never dismissed.
                if (!PrefsUtils.getBoolean2(activity, "isNoFirshStartApp", false) && PrefsUtils.getBoolean2(activity, "net_used", false)
                        ) {
                    PrefsUtils.putBoolean2(activity, "isNoFirshStartApp", true);
                    // Posting to authorLayout defers the work until the view has been laid out, so
                    // the target rectangle taken from it later has real bounds.
                    authorLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            //首次启动时显示添加宝宝的引导层
                            f builder = new f();
                            // Every builder setter below repeats this check. b becomes true only
                            // after the build step further down, so any reuse of this builder
                            // throws a_2.
                            if (builder.b) {
                                throw new a_2("Already created. rebuild a new one.");
                            }
                            builder.a.a = authorLayout;
                            if (builder.b) {
                                throw new a_2("Already created. rebuild a new one.");
                            }
                            // This value is later read back as the alpha passed to setAlpha on
                            // maskView.a.
                            builder.a.h = 150;
                            // A 12dp corner, converted to pixels, that ends up in maskView.h. For
                            // example, at a density of 3 it becomes 36 px.
                            int corner = (int) DensityUtils.dp2px(activity, 12.0F);
                            if (builder.b) {
                                throw new a_2("Already created. rebuild a new one.");
                            }
                            if (corner < 0) {
                                builder.a.k = 0;
                            }
                            builder.a.k = corner;
                            if (builder.b) {
                                throw new a_2("Already created. rebuild a new one.");
                            }
                            builder.a.b = 0;
                            if (builder.b) {
                                throw new a_2("Already created, rebuild a new one.");
                            }
                            builder.a.n = false;
                            // The dismiss callback and the cancel listener below both call a() on
                            // guideView, which is assigned before the mask is shown.
                            f.b_2 dismissListener = new f.b_2() {
                                @Override
                                public void a() {
                                    guideView.a();
                                }
                            };
                            if (builder.b) {
                                throw new a_2("Already created, rebuild a new one.");
                            }
                            builder.d = dismissListener;
                            AddBabyGuideComponent guideComponent = new AddBabyGuideComponent(
                                    new AddBabyGuideComponent.CancelListener() {
                                        @Override
                                        public void onCancel() {
                                            guideView.a();

                                        }
                                    });
                            if (builder.b) {
                                throw new a_2("Already created, rebuild a new one.");
                            }
                            builder.c.add(guideComponent);
                            // The build step copies the components into an array and moves the
                            // configuration and callbacks onto the new guide. It then nulls the
                            // builder's fields and sets b, which is why every later setter check
                            // would throw.
                            e guide = new e();
                            c_2[] components = new c_2[builder.c.size()];
                            guide.c = builder.c.toArray(components);
                            guide.a = builder.a;
                            guide.setCallback(builder.d);
                            guide.setOnSlideListener(builder.e);
                            builder.c = null;
                            builder.a = null;
                            builder.d = null;
                            builder.b = true;
                            guideView = guide;

                            // The decor view's position in the window is the offset passed to
                            // b_2.a with the target view. If the decor view is null, the offset is
                            // 0, 0.
                            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                            MaskView maskView = new MaskView(activity);
                            int color = activity.getResources().getColor(guideView.a.m);
                            maskView.a.setColor(color);
                            int alpha = guideView.a.h;
                            maskView.a.setAlpha(alpha);
                            maskView.h = guideView.a.k;
                            maskView.b = guideView.a.b;
                            maskView.c = guideView.a.c;
                            maskView.d = guideView.a.d;
                            maskView.e = guideView.a.e;
                            maskView.f = guideView.a.f;
                            maskView.i = guideView.a.l;
                            maskView.g = guideView.a.o;
                            maskView.setOnKeyListener(guideView);
                            int parentX;
                            int parentY;
                            if (decorView != null) {
                                int[] location = new int[2];
                                decorView.getLocationInWindow(location);
                                parentX = location[0];
                                parentY = location[1];
                            } else {
                                parentX = 0;
                                parentY = 0;
                            }
                            // The target comes from the stored view, authorLayout here. Only when
                            // no view is stored is it looked up by the id held in j; if that
                            // lookup finds nothing, no target rectangle is set.
                            if (guideView.a.a != null) {
                                maskView.setTargetRect(b_2.a(guideView.a.a, parentX, parentY));
                            } else {
                                View targetView = activity.findViewById(guideView.a.j);
                                if (targetView != null) {
                                    maskView.setTargetRect(b_2.a(targetView, parentX, parentY));
                                }
                            }
                            // When g is set, the mask is made non-clickable. Otherwise guideView
                            // handles touches on it, just as it already handles keys.
                            if (guideView.a.g) {
                                maskView.setClickable(false);
                            } else {
                                maskView.setOnTouchListener(guideView);
                            }
                            // Each component inflates its own view and is added to the mask with
                            // the same fixed MaskView.a_2 values: 4, 32, 0 and 0. Here that is
                            // only AddBabyGuideComponent.
                            for (c_2 component : guideView.c) {
                                View componentView = component.a(activity.getLayoutInflater());
                                MaskView.a_2 params = new MaskView.a_2();
                                params.c = 0;
                                params.d = 0;
                                params.a = 4;
                                params.b = 32;
                                componentView.setLayoutParams(params);
                                maskView.addView(componentView);
                            }
                            guideView.b = maskView;
                            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
                            // The mask is attached to the decor view only if it has no parent yet
                            // and a target view was set. An animation is started only when q is
                            // not -1.
                            if (guideView.b.getParent() == null && guideView.a.a != null) {
                                rootView.addView(guideView.b);
                                if (guideView.a.q != -1) {
                                    Animation animation = AnimationUtils.loadAnimation(activity, guideView.a.q);
                                    assert animation != null;
                                    animation.setAnimationListener(new e$1(guideView));
                                    guideView.b.startAnimation(animation);
                                }
                            }

                        }
                    });
                }
            } else if (indexResponse.getData().getBaby_info() != null) {
                // When the head picture is missing or still loading, a sex value of 2 shows the
                // girl placeholder; any other value shows the boy placeholder.
                if (indexResponse.getData().getBaby_info().getSex() == 2) {
                    GlideImageLoader2.loadImageWithResource(activity, indexResponse.getData().getBaby_info().getHead_pic(), R.mipmap.head_girl, headImage);
                } else {
                    GlideImageLoader2.loadImageWithResource(activity, indexResponse.getData().getBaby_info().getHead_pic(), R.mipmap.head_boy, headImage);
                }
                // These cached values are what the create-task, head-image and invite handlers
                // read later.
                PrefsUtils.putString2(activity, "baby_id", indexResponse.getData().getBaby_id());
                PrefsUtils.putObject(activity, "current_baby_info", indexResponse.getData().getBaby_info());
                PrefsUtils.putInt2(activity, "goods_set", indexResponse.getData().getBaby_info().getGoods_set());
                authorName.setText(indexResponse.getData().getBaby_info().getNickname());
                // An age of 5 with class title T is shown as "5岁 T", and a score of 30 is shown as
                // "x30".
                tv_age_grade.setText(indexResponse.getData().getBaby_info().getAge() + "岁 " + indexResponse.getData().getBaby_info().getClass_title());
                tv_score.setText("x" + indexResponse.getData().getBaby_info().getScore());
                tvAddbady.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
                duihuanRalative.setVisibility(View.VISIBLE);


            }
            if (indexResponse.getData().getTask_list() != null) {
                // The "" + concatenation turns the task-list score into text for the daily candy
                // count.
                tv_tady_candy.setText("" + indexResponse.getData().getTask_list().getScore());
            }
            // A null task list, or a null inner list, shows the empty state and hides the cards
            // and the task wall. A list of at least four entries fills the cards.
            if (indexResponse.getData().getTask_list() != null) {

                if (indexResponse.getData().getTask_list().getTask_list() != null) {

                    // Once the list holds at least four entries, entries 0 to 3 fill the richang,
                    // week, month and danci cards in that order. A non-null shorter list leaves
                    // the cards' visibility as it was.
                    if (indexResponse.getData().getTask_list().getTask_list().size() > 3) {
                        GlideImageLoader2.loadImageWithResource(activity, indexResponse.getData().getTask_list().getTask_list().get(0).getLink(), R.mipmap.video, richangImage);
                        GlideImageLoader2.loadImageWithResource(activity, indexResponse.getData().getTask_list().getTask_list().get(1).getLink(), R.mipmap.video, weekImage);
                        GlideImageLoader2.loadImageWithResource(activity, indexResponse.getData().getTask_list().getTask_list().get(2).getLink(), R.mipmap.video, monthImage);
                        GlideImageLoader2.loadImageWithResource(activity, indexResponse.getData().getTask_list().getTask_list().get(3).getLink(), R.mipmap.video, danciImage);

                        //标题
                        tvRichang.setText(indexResponse.getData().getTask_list().getTask_list().get(0).getTitle());
                        tvWeek.setText(indexResponse.getData().getTask_list().getTask_list().get(1).getTitle());
                        tvMonth.setText(indexResponse.getData().getTask_list().getTask_list().get(2).getTitle());
                        tvDanci.setText(indexResponse.getData().getTask_list().getTask_list().get(3).getTitle());
                        //内容
                        contentRichang.setText(indexResponse.getData().getTask_list().getTask_list().get(0).getInfo());
                        contentWeek.setText(indexResponse.getData().getTask_list().getTask_list().get(1).getInfo());
                        contentMonth.setText(indexResponse.getData().getTask_list().getTask_list().get(2).getInfo());
                        contentDanci.setText(indexResponse.getData().getTask_list().getTask_list().get(3).getInfo());

                        // A num of 0 shows the done label on the finish background. Any other num
                        // is shown as a count of unchecked items on the pending background; for
                        // example, 2 becomes "2项未打卡". The week, month and danci cards repeat this
                        // for entries 1 to 3.
                        if (indexResponse.getData().getTask_list().getTask_list().get(0).getNum() == 0) {
                            numRichang.setText("打卡完成");
                            numRichang.setBackground(context.getResources().getDrawable(R.drawable.home_finish_renwushape));
                        } else {
                            numRichang.setText(indexResponse.getData().getTask_list().getTask_list().get(0).getNum() + "项未打卡");
                            numRichang.setBackground(context.getResources().getDrawable(R.drawable.home_nodaka_shape));
                        }
                        if (indexResponse.getData().getTask_list().getTask_list().get(1).getNum() == 0) {
                            numWeek.setText("打卡完成");
                            numWeek.setBackground(context.getResources().getDrawable(R.drawable.home_finish_renwushape));
                        } else {
                            numWeek.setText(indexResponse.getData().getTask_list().getTask_list().get(1).getNum() + "项未打卡");
                            numWeek.setBackground(context.getResources().getDrawable(R.drawable.home_nodaka_shape));
                        }
                        if (indexResponse.getData().getTask_list().getTask_list().get(2).getNum() == 0) {
                            numMonth.setText("打卡完成");
                            numMonth.setBackground(context.getResources().getDrawable(R.drawable.home_finish_renwushape));
                        } else {
                            numMonth.setText(indexResponse.getData().getTask_list().getTask_list().get(2).getNum() + "项未打卡");
                            numMonth.setBackground(context.getResources().getDrawable(R.drawable.home_nodaka_shape));
                        }
                        if (indexResponse.getData().getTask_list().getTask_list().get(3).getNum() == 0) {
                            numDanci.setText("打卡完成");
                            numDanci.setBackground(context.getResources().getDrawable(R.drawable.home_finish_renwushape));
                        } else {
                            numDanci.setText(indexResponse.getData().getTask_list().getTask_list().get(3).getNum() + "项未打卡");
                            numDanci.setBackground(context.getResources().getDrawable(R.drawable.home_nodaka_shape));
                        }


                        noRenwuLinear.setVisibility(View.GONE);
                        rewuLinear.setVisibility(View.VISIBLE);
                        rewuqiang_relative.setVisibility(View.VISIBLE);
                    }
                } else {
                    noRenwuLinear.setVisibility(View.VISIBLE);
                    rewuLinear.setVisibility(View.GONE);
                    rewuqiang_relative.setVisibility(View.GONE);
                }


            } else {
                noRenwuLinear.setVisibility(View.VISIBLE);
                rewuLinear.setVisibility(View.GONE);
                rewuqiang_relative.setVisibility(View.GONE);
            }

            // The list is refilled in place, so an open or later switch dialog sees the same
            // instance. An empty reply list leaves the old entries.
            if (indexResponse.getData().getBaby_list().size() > 0) {
                babyList.clear();
                babyList.addAll(indexResponse.getData().getBaby_list());
            }
            // The scroll view is made visible once an index reply has been rendered.
            scrollView.setVisibility(View.VISIBLE);
            // Both events are posted after every successful index load, whether or not a baby
            // exists.
            EventBus.getDefault().post(new IndexDataEvent(indexResponse));
            EventBus.getDefault().post(new LogoutEvent());

        }

        // operationMode comes from the last TwoStringEvent and is cleared once used. "add" and
        // "edit" choose the toast; null, as on a switch from the dialog, gives the switch message.
        if (path.equals("index/change_baby")) {
            if (operationMode != null && operationMode.equals("add")) {
                showToast("添加宝宝成功！");
            } else if (operationMode != null && operationMode.equals("edit")) {
                //编辑时不提示
            } else {
                showToast("切换宝宝成功！");
            }
            // The mode is cleared before the reply is parsed, so a later switch from the dialog
            // does not reuse "add" or "edit".
            operationMode = null;
            changeBabyEvent = gson.fromJson(data, ChangeBadyEvent.class);
            // The new baby id is stored before the reload, so the index request, and any click
            // made meanwhile, use the new baby.
            PrefsUtils.putString2(activity, "baby_id", changeBabyEvent.getData());
            // The reload's reply comes back as "index/index" and renders the newly selected baby.
            ApiRequests.loadIndex(activity, this);
        }


    }

    @Override
    public final void onReload() {
        // The same index request as the initial load and pull-to-refresh.
        ApiRequests.loadIndex(activity, MainHomeFragment.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCurrentBaby(TwoStringEvent event) {

        // The mode is stored before the request is sent, so the matching change_baby reply can
        // choose its toast. event.first is the baby id that is sent.
        operationMode = event.second;
        ApiRequests.changeBaby(activity, this, event.first);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshIndexEvent(UpdateEvent event) {
        // An UpdateEvent makes the fragment load the index again with no other change.
        ApiRequests.loadIndex(activity, MainHomeFragment.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty default means the first resume with no stored day always loads.
        String lastLoadDay = PrefsUtils.getString2(activity, "HomeLoginTime", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        today = sdf.format(new Date());
        // The index is reloaded at most once per calendar day, for example on the first resume
        // after midnight. The day is stored as soon as the request is sent, even if the load later
        // fails.
        if (!lastLoadDay.equals(today)) {
            ApiRequests.loadIndex(activity, MainHomeFragment.this);
            PrefsUtils.putString2(activity, "HomeLoginTime", today);

        }
    }
}
