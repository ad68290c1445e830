/*
 * Shows a two-page pager ("亲友团" and "申请") under a MagicIndicator title strip, along with the
 * avatar and nickname of the current baby stored in preferences. initViews builds the titles and
 * fragments lists and hands them to the pager adapter and the navigator adapter. Opening with the
 * "from" extra set to "tuisong", or receiving a new intent, selects the second page. A main-thread
 * CountEvent subscriber rewrites the second title with a count and posts a refresh of the
 * navigator. Resume and pause are reported to Baidu StatService.
 */
package com.example.yueding.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.event.CountEvent;
import com.example.yueding.home.fragment.FriendGroupFragment;
import com.example.yueding.home.fragment.FriendLookFragment;
import com.example.yueding.my.adapter.FriendsGroupAdapter;
import com.example.yueding.my.adapter.NavigatorRefreshTask;
import com.example.yueding.my.adapter.TitleNavigatorAdapter;
import com.example.yueding.response.FamilyListBean;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendsGroupActivity extends BaseActivity {
    @BindView(R.id.friend_indicator)
    MagicIndicator friendIndicator;
    @BindView(R.id.friend_viewpager)
    ViewPager friendViewpager;
    @BindView(R.id.author_image)
    ImageView authorImage;
    @BindView(R.id.author_name)
    TextView authorName;
    private List<Fragment> fragments;
    /**
     * Shared with navigatorAdapter, so the event handler can rewrite it in place.
     */
    private List<String> titles;
    private String fromSource;
    FriendsGroupAdapter adapter;
    TitleNavigatorAdapter navigatorAdapter;
    IndexResponse.DataBean.BabyInfoBean babyInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_friendgroup;
    }

    @Override
    public final void initViews() {
        super.initViews();
        StatusBarUtils.setStatusBarColor2(FriendsGroupActivity.this, R.color.transparent);
        setBackClickListener();
        setTitle3("亲友团");
        fromSource = getIntent().getStringExtra("from");
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("亲友团");
        titles.add("申请");
        // The group fragment is created with the data of a newly constructed FamilyListBean.
        FamilyListBean bean = new FamilyListBean();
        fragments.add(FriendGroupFragment.newInstance("0", bean.getData()));
        fragments.add(FriendLookFragment.newInstance("1"));
        adapter = new FriendsGroupAdapter(getSupportFragmentManager(), titles, fragments);
        friendViewpager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // pages.
        friendViewpager.setOffscreenPageLimit(1);
        CommonNavigator navigator = new CommonNavigator(this);
        navigatorAdapter = new TitleNavigatorAdapter(titles, friendViewpager, this);
        navigator.setAdapter(navigatorAdapter);
        friendIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(friendIndicator, friendViewpager);
        // The null check comes first because the extra may be absent; in that case page 0 is
        // shown.
        if (fromSource != null && fromSource.equals("tuisong")) {
            friendViewpager.setCurrentItem(1);
        } else {
            friendViewpager.setCurrentItem(0);
        }
        babyInfo = (IndexResponse.DataBean.BabyInfoBean) PrefsUtils.getObject(this, "current_baby_info");
        if (babyInfo != null) {
            // A sex value of 2 picks the girl placeholder; any other value falls back to the boy
            // placeholder.
            if (babyInfo.getSex() == 2){
                GlideImageLoader2.loadImageWithResource(this, babyInfo.getHead_pic(), R.mipmap.head_girl, authorImage);
            } else {
                GlideImageLoader2.loadImageWithResource(this, babyInfo.getHead_pic(), R.mipmap.head_boy, authorImage);
            }
            authorName.setText(babyInfo.getNickname());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This switches to the application page whatever the new intent carries.
        friendViewpager.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void friendGroupFragmentEvent(CountEvent countEvent){
        // The list is rebuilt rather than edited: a count of 3 gives "申请(3)", while 0 or a
        // negative count gives a plain "申请".
        titles.clear();
        titles.add("亲友团");
        if (countEvent.count>0){
            titles.add("申请("+countEvent.count+")");
        }else{
            titles.add("申请");
        }

        navigatorAdapter.titles = titles;
        // The event runs on the main thread, so this Handler posts to the main looper and the
        // navigator refreshes after the handler returns.
        Handler handler = new Handler();
        handler.post(new NavigatorRefreshTask(navigatorAdapter));
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each onResume is paired with the StatService.onPause call below.
        StatService.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
