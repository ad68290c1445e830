/*
 * Hosts a two-page pager under a MagicIndicator tab bar, a seek bar for the "goods_set" value, and
 * the current baby's avatar and nickname. Changing page posts ToggleEvent for page 0 and TabEvent
 * for the other page. A goods selection arrives as ExchangeRefreshEvent, is kept in selectedGoods
 * and is rebroadcast as a PageEvent. The delete button then posts a PairIntEvent, and the edit
 * button opens EditExchangeItemActivity for the selected id. Stopping the seek bar posts the new
 * value to the server and stores it in preferences, and initViews reads it back from there to set
 * the bar up.
 */
package com.example.yueding.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.event.ExchangeRefreshEvent;
import com.example.yueding.event.PageEvent;
import com.example.yueding.event.PairIntEvent;
import com.example.yueding.event.TabEvent;
import com.example.yueding.event.ToggleEvent;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.my.fragment.ExchangeCustomFragment;
import com.example.yueding.my.fragment.ExchangeItemFragment;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.IndicatorSeekBarHelper;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.widget.CustomPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeManagementActivity extends BaseActivity implements IndicatorSeekBarHelper.SeekCallback {

    @BindView(R.id.friend_viewpager)
    ViewPager friendViewpager;
    @BindView(R.id.friend_indicator)
    MagicIndicator friend_indicator;
    /**
     * Package-visible because TabNavigatorAdapter reads it to count and label tabs, so it must
     * hold one entry per fragment for tab i to match page i.
     */
    List<String> titles;
    private List<Fragment> fragments;
    private FragmentPagerAdapter pagerAdapter;
    @BindView(R.id.author_image)
    ImageView authorImage;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.shanchu_tv)
    TextView shanchu_tv;
    @BindView(R.id.bianji_tv)
    TextView bianji_tv;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.linear_seekbar)
    LinearLayout linear_seekbar;
    IndexResponse.DataBean.BabyInfoBean babyInfo;
    /**
     * Holds the last non-zero selection, and null means nothing is selected, which makes the
     * delete and edit buttons only show a toast.
     */
    ExchangeRefreshEvent selectedGoods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_management;
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initViews() {
        super.initViews();
        setBackClickListener();
        setTitle3("");
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Both tab labels are empty strings, but the two entries are still needed because the
        // navigator's tab count comes from this list.
        titles.add("");
        titles.add("");
        fragments.add(ExchangeItemFragment.newInstance("0"));
        fragments.add(ExchangeCustomFragment.newInstance("1"));

        // Returns the pre-built fragment instances by position, so the pager always has exactly
        // the two pages added above.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        //设置适配器
        friendViewpager.setAdapter(pagerAdapter);
        //左右预加载页面的个数
        friendViewpager.setOffscreenPageLimit(1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new TabNavigatorAdapter(this));
        friend_indicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so it follows page scrolls and selection.
        ViewPagerHelper.bind(friend_indicator, friendViewpager);
        friendViewpager.setCurrentItem(0);
        // Added after setCurrentItem(0), so that initial call cannot trigger it.
        friendViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 posts ToggleEvent, and any other position posts TabEvent.
                EventBus.getDefault().post(position==0?new ToggleEvent():new TabEvent());
            }
        });
        // Clears any seek bar left from an earlier initViews before the helper is given the
        // container, so bars do not pile up.
        linear_seekbar.removeAllViews();
        // Initial value comes from the "goods_set" preference, defaulting to 1, and this activity
        // receives the seek callbacks.
        IndicatorSeekBarHelper.setupSeekBar(this, 10,linear_seekbar, this,"", PrefsUtils.getInt2(this, "goods_set", 1));
        babyInfo = (IndexResponse.DataBean.BabyInfoBean) PrefsUtils.getObject(this, "current_baby_info");
        // Without cached baby info, the avatar and name keep whatever the layout provides.
        if (babyInfo != null) {
            // A sex value of 2 uses the head_girl placeholder, and every other value uses
            // head_boy.
            if (babyInfo.getSex() == 2) {
                GlideImageLoader2.loadImageWithResource(this,babyInfo.getHead_pic(),R.mipmap.head_girl,authorImage);
            }
            else {
                GlideImageLoader2.loadImageWithResource(this,babyInfo.getHead_pic(),R.mipmap.head_boy,authorImage);
            }

            authorName.setText(babyInfo.getNickname());
        }
    }

    /**
     * Intermediate values are ignored, so only the final value in onSeekStop reaches the server.
     */
    @Override
    public void onSeeking(String progress) {

    }

    @Override
    public void onSeekStop(String progress) {
        String goodsSet= String.valueOf(progress);
        Map<String,String> params=new HashMap<>();
        // token and baby_id are sent only when their stored values are non-empty, while goods_set
        // is always sent.
        if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "token",null))) {
            params.put("token", PrefsUtils.getString2(this, "token",null));
        }
        if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "baby_id",null))) {
            params.put("baby_id", PrefsUtils.getString2(this, "baby_id",null));
        }
        params.put("goods_set",goodsSet);
        HttpClientUtils.getInstance().doPost(this, params,null, this,
                "index/baby_goods_set_update", "https://backend.example/api/");
        // Stored locally without waiting for the reply, so a "5" posts goods_set=5 and stores 5
        // for the next initViews. Text that is not an integer makes Integer.valueOf throw
        // NumberFormatException.
        PrefsUtils.putInt2(this, "goods_set", Integer.valueOf(progress));
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exchangeItemEvent(ExchangeRefreshEvent exchangeRefreshEvent) {
        // A goodsId of 0 clears the selection, but the PageEvent is forwarded in both cases,
        // including the 0.
        selectedGoods=exchangeRefreshEvent.goodsId==0?null:exchangeRefreshEvent;
        EventBus.getDefault().post(new PageEvent(exchangeRefreshEvent.goodsId));
    }
    @OnClick({R.id.shanchu_tv, R.id.bianji_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shanchu_tv:
                // With no selection the click only shows a toast and returns.
                if(selectedGoods==null) {
                    ToastUtils.showToast(this,"");
                    return;
                }
                // Passes both the goods id and its list position to whichever subscriber performs
                // the deletion.
                EventBus.getDefault().post(new PairIntEvent(selectedGoods.goodsId,selectedGoods.position));
                break;
            case R.id.bianji_tv:
                if(selectedGoods==null) {
                    ToastUtils.showToast(this,"");
                    return;
                }
                Intent intent=new Intent(this, EditExchangeItemActivity.class);
                // The id travels as a string extra under "goods_id".
                intent.putExtra("goods_id",""+selectedGoods.goodsId);
                startActivity(intent);
                break;
        }
    }
    @Override public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * Static listener holding the adapter and tab index, and a click moves the pager to page i
     * through the adapter's activity reference.
     */
    static final class TabClickListener implements View.OnClickListener {
        final TabNavigatorAdapter adapter;

        final int i;

        TabClickListener(TabNavigatorAdapter adapter, int i) {
            this.adapter = adapter;
            this.i = i;
        }

        @Override
        public void onClick(View view) {
            adapter.activity.friendViewpager.setCurrentItem(i);
        }
    }

    /**
     * Static class with an explicit activity reference, so the tab count and labels come from
     * activity.titles.
     */
    static final class TabNavigatorAdapter extends CommonNavigatorAdapter {
        final ExchangeManagementActivity activity;

        TabNavigatorAdapter(ExchangeManagementActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // Returns 0 while titles is still null.
            return activity.titles == null ? 0 : activity.titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int i) {
            SimplePagerTitleView simplePagerTitleView = new CustomPagerTitleView(activity);
            // Normal and selected colors are set to the same value.
            simplePagerTitleView.setNormalColor(Color.parseColor("#2A3642"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#2A3642"));
            simplePagerTitleView.setTextSize(16);
            simplePagerTitleView.setText(activity.titles.get(i));
            simplePagerTitleView.setOnClickListener(new TabClickListener(this, i));
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY gives the line the fixed 18dp width set below instead of the tab's
            // width, with a 3dp height and radius and with accelerate/decelerate interpolators
            // shaping its move between tabs.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineHeight(DensityUtils.dp2px(context, 3.0f));
            indicator.setLineWidth(DensityUtils.dp2px(context, 18.0f));
            indicator.setRoundRadius(UIUtil.dip2px(context, 3f));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            indicator.setColors(Color.parseColor("#FFE100"));
            return indicator;
        }
    }
}
