/*
 * Shows one baby's profile page: it reads the baby id from the intent, requests that baby's info,
 * and fills the header and the family-group button from the response in onSuccess. The same
 * onSuccess also handles the reply to a join request, which marks the family status as applied.
 * The title bar fades in as the scroll view moves past the banner, whose height is measured once
 * after the first layout. initViews must run before initData because initData uses the view-tree
 * observer captured in initViews.
 */
package com.example.yueding.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.dynamic.fragment.DynamicFragment;
import com.example.yueding.response.BabyInfoResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.widget.ObservableScrollView;
import com.example.yueding.widget.dialog.ApplyDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 宝贝个人主页
 */
public class BabyHomePageActivity extends BaseActivity implements BaseActivity.ActivityCallback,
        ObservableScrollView.ScrollViewListener {

    /**
     * These fields are filled by the binding class and set back to null by its unbind.
     */
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    @BindView(R.id.tv_normal_back)
    ImageView tvNormalBack;

    @BindView(R.id.tv_titlebar_name)
    TextView tvTitlebarName;

    @BindView(R.id.iv_titlebar_back)
    ImageView ivTitlebarBack;

    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_day)
    TextView tvDay;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.tv_qinyoutuan_status)
    TextView tvQinyoutuanStatus;

    /**
     * Null until the first successful get_baby_info reply, and updateFamilyStatus does nothing
     * while it is null.
     */
    private BabyInfoResponse babyInfo;

    /**
     * Comes from the "baby_id" intent extra and is 0 when that extra is absent.
     */
    private int babyId;

    /**
     * Stays 0 until the banner's first layout and is never measured again after that.
     */
    private int bannerHeight;

    private ViewTreeObserver viewTreeObserver;

    private DynamicFragment dynamicFragment;

    /**
     * 0 means not applied, 1 means applied and 2 means joined, matching the cases in
     * updateFamilyStatus; the value comes from the server's is_family field or is set to 1
     * locally.
     */
    int familyStatus = 0;

    /**
     * The id returned by the server, which is sent as baby_id in the join request; it is null
     * until the baby info loads.
     */
    String babyIdText;

    @Override
    public void initViews() {
        super.initViews();

        hideTitleBar();
        // Lets the base activity call onReload to retry loading.
        reloadListener = this;

        babyId = getIntent().getIntExtra("baby_id", 0);

        // The top padding is the status-bar height plus 10dp and the bottom padding is 10dp; for
        // example, a 72px status bar with dip2px(10) giving 30 results in a top padding of 102px.
        rlTitlebar.setPadding(0, (int)( StatusBarUtils.getStatusBarHeight(this) + DensityUtils.dip2px(this
                , 10)), 0,(int) DensityUtils.dip2px(this, 10));

        tvNormalBack.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        // Compares the id as a string with the stored "baby_id"; when they match the join button
        // is hidden, and when nothing is stored the comparison fails, so the button is shown.
        if (TextUtils.equals(String.valueOf(babyId), PrefsUtils.getString2(this, "baby_id", null))) {
            tvQinyoutuanStatus.setVisibility(View.GONE);
        } else {
            tvQinyoutuanStatus.setVisibility(View.VISIBLE);
        }

        viewTreeObserver = ivBanner.getViewTreeObserver();

        // Posted to the view's queue so it runs after initViews returns; it shows the back button
        // and overwrites the padding set just above.
        tvNormalBack.post(new Runnable() {
            @Override
            public void run() {
                tvNormalBack.setVisibility(View.VISIBLE);

                tvNormalBack.setPadding(0, DensityUtils.getStatusBarHeight(BabyHomePageActivity.this)
                        + (int)DensityUtils.dip2px(BabyHomePageActivity.this, 10), 0, (int) DensityUtils.dip2px(BabyHomePageActivity.this, 10));
            }
        });

        rlTitlebar.post(new Runnable() {
            @Override
            public void run() {
                rlTitlebar.setPadding(0, DensityUtils.getStatusBarHeight(BabyHomePageActivity.this)
                        + (int)DensityUtils.dip2px(BabyHomePageActivity.this, 10), 0, (int) DensityUtils.dip2px(BabyHomePageActivity.this, 10));
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Switches this instance to the baby named in the new intent, repeats the own-baby check
        // and reloads. The banner listener is not added again, so bannerHeight keeps its first
        // measured value.
        babyId = intent.getIntExtra("baby_id", 0);

        if (TextUtils.equals(String.valueOf(babyId), PrefsUtils.getString2(BabyHomePageActivity.this, "baby_id", null))) {
            tvQinyoutuanStatus.setVisibility(View.GONE);
        } else {
            tvQinyoutuanStatus.setVisibility(View.VISIBLE);
        }

        viewTreeObserver = ivBanner.getViewTreeObserver();

        ApiRequests.loadBabyInfo(BabyHomePageActivity.this, babyId);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Sends the first info request for the current babyId.
        ApiRequests.loadBabyInfo(BabyHomePageActivity.this, babyId);
    }

    @Override
    public void initData() {
        super.initData();

        // The listener removes itself on its first call, so the height is read only once. The
        // scroll listener is attached only after that, so onScrolled always works with a measured
        // bannerHeight.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                bannerHeight = ivBanner.getHeight();

                scrollView.setScrollViewListener(BabyHomePageActivity.this);
            }
        });
    }

    @Override
    public void onSuccess(String response, String url) {
        super.onSuccess(response, url);

        // A null tvName means the views have been unbound, so a reply that arrives late is
        // ignored.
        if (tvName == null) {return;}

        Gson gson = new Gson();

        // The reply is routed by the request path that was passed to the request call.
        if (url.equals("family/family_log_add")) {
            // The join request succeeded, so the button switches to "applied".
            familyStatus = 1;
            updateFamilyStatus();
        } else if (url.equals("index/get_baby_info")) {
            babyInfo = gson.fromJson(response, BabyInfoResponse.class);

            // A sex value of 2 selects the girl head image and any other value selects the boy
            // image.
            if (babyInfo.getData().getSex() == 2) {
                GlideImageLoader2.loadImageWithResource(BabyHomePageActivity.this, babyInfo.getData().getHead_pic(),
                        R.mipmap.head_girl, ivHead);
            } else {
                GlideImageLoader2.loadImageWithResource(BabyHomePageActivity.this, babyInfo.getData().getHead_pic(),
                        R.mipmap.head_boy, ivHead);
            }

            tvName.setText(babyInfo.getData().getNickname());
            tvTitlebarName.setText(babyInfo.getData().getNickname());

            // With age 3 and 5 likes, an empty class title gives "3岁 获赞5次", while the title "A"
            // gives "3岁 A 获赞5次".
            if (TextUtils.isEmpty(babyInfo.getData().getClass_title())) {
                tvAge.setText(babyInfo.getData().getAge() + "岁 获赞" + babyInfo.getData().getZan_num() + "次");
            } else {
                tvAge.setText(babyInfo.getData().getAge() + "岁 " + babyInfo.getData().getClass_title() +
                        " 获赞" + babyInfo.getData().getZan_num() + "次");
            }

            // The value is turned into a String before it is passed to setText.
            tvDay.setText(""+babyInfo.getData().getDay());

            familyStatus = babyInfo.getData().getIs_family();
            babyIdText = "" + babyInfo.getData().getId();

            updateFamilyStatus();

            // The feed fragment is keyed on the intent's babyId, and replace swaps in a new
            // fragment on each reload rather than stacking them.
            dynamicFragment = DynamicFragment.newInstance("baby", "" + babyId);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_dongtai, dynamicFragment).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_home_page;
    }

    @OnClick({R.id.tv_normal_back, R.id.iv_titlebar_back})
    public void onViewClicked(View view) {
        // Both back controls close the page.
        switch (view.getId()) {
            case R.id.tv_normal_back:
            case R.id.iv_titlebar_back:
                finish();
                break;
        }
    }

    /**
     * Only states 0, 1 and 2 change the button; any other value, or a null babyInfo, leaves it
     * unchanged.
     */
    private void updateFamilyStatus() {
        if (babyInfo != null) {
            switch (familyStatus) {
                case 0:
                    tvQinyoutuanStatus.setBackground(getResources().getDrawable(R.drawable.shape_baby_home_page_yellow_12));
                    tvQinyoutuanStatus.setText("申请加入" + babyInfo.getData().getNickname() + "的亲友团");
                    tvQinyoutuanStatus.setTextColor(getResources().getColor(R.color.baby_home_page_qinyoutuan_status_no_apply));

                    tvQinyoutuanStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            ApplyDialog applyDialog = new ApplyDialog(BabyHomePageActivity.this, new ApplyDialog.ApplyInfoListener() {
                                @Override
                                public void onSubmit(String info) {
                                    // The status is set before the request is sent, but the button
                                    // only changes once the success reply calls
                                    // updateFamilyStatus; if babyIdText is empty, no request is
                                    // sent.
                                    familyStatus = 1;

                                    if (TextUtils.isEmpty(babyIdText)) {return;}

                                    // send the request to join this baby's family group
                                    Map<String, String> map = new HashMap<>();
                                    // The token is added only when one is stored.
                                    if (!TextUtils.isEmpty(PrefsUtils.getString2(BabyHomePageActivity.this, "token", null))) {
                                        map.put("token", PrefsUtils.getString2(BabyHomePageActivity.this, "token", null));
                                    }
                                    map.put("baby_id", babyIdText);
                                    map.put("info", info);
                                    // When the activity is a RequestCallback, the reply goes back
                                    // to its own onSuccess under the family/family_log_add path.
                                    if (BabyHomePageActivity.this instanceof HttpClientUtils.RequestCallback) {
                                        HttpClientUtils.getInstance().request(BabyHomePageActivity.this, map, null,
                                                (HttpClientUtils.RequestCallback) BabyHomePageActivity.this,
                                                "family/family_log_add", "https://api.example/api/");
                                    }
                                }
                            });
                            applyDialog.show();
                        }
                    });
                    break;
                case 1:
                    tvQinyoutuanStatus.setBackground(getResources().getDrawable(R.drawable.shape_grey_12));
                    tvQinyoutuanStatus.setText("已发送申请");
                    tvQinyoutuanStatus.setTextColor(getResources().getColor(R.color.baby_home_page_qinyoutuan_status_applyed));
                    // After the user has applied, tapping the button does nothing.
                    tvQinyoutuanStatus.setOnClickListener(null);
                    break;
                case 2:
                    tvQinyoutuanStatus.setBackground(getResources().getDrawable(R.drawable.shape_ff8c28_12));
                    tvQinyoutuanStatus.setText("已加入" + babyInfo.getData().getNickname() + "的亲友团");
                    tvQinyoutuanStatus.setTextColor(getResources().getColor(R.color.baby_home_page_qinyoutuan_status_no_complete));
                    tvQinyoutuanStatus.setOnClickListener(null);
                    break;
            }
        }
    }

    @Override
    public void onReload() {
        ApiRequests.loadBabyInfo(BabyHomePageActivity.this, babyId);
    }

    @Override
    public void onScrolled(int scrollY) {
        // With bannerHeight 400, a scrollY of 100 gives an alpha of 0.25, 500 gives 1, and any
        // value at or below 0 gives 0.
        if (scrollY <= 0) {
            rlTitlebar.setAlpha(0);
        } else if (scrollY > 0 && scrollY <= bannerHeight) {
            float baifenbi = ((float) scrollY) / ((float) bannerHeight);

            rlTitlebar.setAlpha(baifenbi);
        } else {
            rlTitlebar.setAlpha(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // StatService.onResume is paired with the StatService.onPause call in onPause to track
        // time spent on the page.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
