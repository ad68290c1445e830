/*
 * Shows an exchange screen: a ViewPager holding one ExChangeFragment created with "1", a
 * MagicIndicator tab strip above it, and a header with the baby's avatar, nickname and score.
 * initViews fills the parallel titles and fragments lists and gives both to the pager adapter and
 * to the CommonNavigator adapter. It then binds indicator and pager, so swipes move the line and
 * tab clicks move the pager. The header is filled by a network round trip: initListeners, onReload
 * and each UpdateEvent call ApiRequests.loadBabyInfo with the stored baby_id, and onSuccess parses
 * the returned JSON into the three header views.
 */
package com.example.yueding.home.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.event.UpdateEvent;
import com.example.yueding.home.fragment.ExChangeFragment;
import com.example.yueding.response.BabyInfoResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.widget.CustomPagerTitleView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowExchangeActivity extends BaseActivity implements BaseActivity.ActivityReloadListener {

    @BindView(R.id.friend_indicator)
    MagicIndicator friend_indicator;
    @BindView(R.id.friend_viewpager)
    ViewPager friendViewpager;

    @BindView(R.id.bady_image)
    ImageView badyImage;
    @BindView(R.id.bady_name)
    TextView badyName;
    @BindView(R.id.bady_candy)
    TextView badyCandy;


    private FragmentPagerAdapter pagerAdapter;

    /**
     * titles and fragments are parallel: titles.get(i) labels the page that fragments.get(i)
     * returns, so a new page needs an entry in both lists, in the same order.
     */
    List<String> titles;
    private List<Fragment> fragments;
    /**
     * Holds the last parsed baby-info response and is replaced on each successful load.
     */
    BabyInfoResponse babyInfo;


    @Override
    public final void initViews() {
        super.initViews();
        StatusBarUtils.setStatusBarColor2(this, R.color.transparent);
        setBackClickListener();
        // Puts this activity in the inherited reloadListener field, so onReload below is the
        // callback that field exposes.
        reloadListener=this;
        setTitle3(getResources().getString(R.string.duihuanjingpin));

        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add(getResources().getString(R.string.duihuan));
        // One title and one fragment, so both adapters report a count of 1.
        fragments.add(ExChangeFragment.newInstance("1"));

        // The adapter reads the two lists on every call instead of copying them, so both lists
        // must be filled before the pager asks for pages.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        friendViewpager.setAdapter(pagerAdapter);
        // With a single page there is no neighbour to keep alive; the limit only takes effect if
        // more pages are added.
        friendViewpager.setOffscreenPageLimit(1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while titles is null, so the navigator draws no tabs instead of
                // failing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Normal and selected colours are the same, so the line indicator is what marks
                // the current tab.
                SimplePagerTitleView simplePagerTitleView = new CustomPagerTitleView(FollowExchangeActivity.this);
                simplePagerTitleView.setNormalColor(Color.parseColor("#2A3642"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2A3642"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title view, so a click on tab i moves the pager to
                        // page i.
                        friendViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 18dp width set below instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dp2px(context, 3));//线的高度
                indicator.setLineWidth(DensityUtils.dp2px(context, 18));//线的宽度
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then shrinks as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FFE100"));//线的颜色
                return indicator;
            }
        });
        friend_indicator.setNavigator(commonNavigator);
        // Binding must follow setNavigator so that pager scroll and selection events reach a
        // navigator that already exists.
        ViewPagerHelper.bind(friend_indicator, friendViewpager);
        friendViewpager.setCurrentItem(0);

    }

    @Override
    public final void initListeners() {
        super.initListeners();

        // The baby_id preference must hold an integer string, because Integer.valueOf throws
        // NumberFormatException on null or non-numeric text.
        ApiRequests.loadBabyInfo(this, Integer.valueOf(PrefsUtils.getString2(this, "baby_id", null)));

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
    public final int getLayoutId() {
        return R.layout.activity_followexchange;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void onSuccess(String json, String url) {
        super.onSuccess(json, url);
        // If the views have already been cleared (badyName is null), the response is dropped
        // before it is parsed.
        if (badyName == null) return;

        // Treats every successful response as baby info; loadBabyInfo is the only request this
        // screen sends.
        babyInfo = new Gson().fromJson(json, BabyInfoResponse.class);


        // A sex of 2 passes the head_girl resource to the loader; any other value, 0 included,
        // passes head_boy.
        if (babyInfo.getData().getSex() == 2) {
            GlideImageLoader2.loadImageWithResource(this, babyInfo.getData().getHead_pic(), com.example.yueding.R.mipmap.head_girl, badyImage);
        } else {
            GlideImageLoader2.loadImageWithResource(this, babyInfo.getData().getHead_pic(), R.mipmap.head_boy, badyImage);
        }

        badyName.setText(babyInfo.getData().getNickname());
        // A score of 120, for example, is shown as "x 120".
        badyCandy.setText("x " + babyInfo.getData().getScore());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshIndexEvent(UpdateEvent event) {
        // Each UpdateEvent refetches the header on the main thread, using the same stored id as
        // initListeners.
        ApiRequests.loadBabyInfo(this, Integer.valueOf(PrefsUtils.getString2(this, "baby_id", null)));
    }

    @Override
    public final void onReload() {
        // A reload repeats the header request; the pager and tabs stay as they are.
        ApiRequests.loadBabyInfo(this, Integer.valueOf(PrefsUtils.getString2(this, "baby_id", null)));
    }
}
