/*
 * Shows one existing family member that arrives as the "bean" intent extra. When the bean's
 * is_auth is 1, the user can delete the member or change their relationship and permission. New
 * choices come back from SelectRelationshipActivity and PermissionSettingsActivity as EventBus
 * events. Each event at once sends updateFamilyMember with the current relationId and permission,
 * both seeded from the bean. onSuccess closes the screen after family/family_del, posts
 * LogoutEvent after family/family_update, and posts ScrollEvent after every success.
 */
package com.example.yueding.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.event.LogoutEvent;
import com.example.yueding.event.NameEvent;
import com.example.yueding.event.ScrollEvent;
import com.example.yueding.response.BabyConfigResponse;
import com.example.yueding.response.FamilyListBean;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendPersonalActivity extends BaseActivity {

    FamilyListBean.DataBean bean;

    @BindView(R.id.qyt_touxiang)
    ImageView qytTouxiang;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.one_linear)
    LinearLayout oneLinear;
    @BindView(R.id.white_linear)
    LinearLayout whiteLinear;
    @BindView(R.id.tv_guanxi)
    TextView tvGuanxi;
    @BindView(R.id.tv_quanxian)
    TextView tvQuanxian;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_delect)
    TextView tvDelect;
    @BindView(R.id.guanxi_linear)
    LinearLayout guanxiLinear;
    @BindView(R.id.quanxian_linear)
    LinearLayout quanxianLinear;
    @BindView(R.id.guanxi_next)
    ImageView guanxi_next;
    @BindView(R.id.quanxian_next)
    ImageView quanxian_next;

    /**
     * Seeded from the bean in initViews, so changing one value sends the other's current value
     * unchanged.
     */
    String relationId;
    String permission;

    @Override
    public final void initViews() {
        super.initViews();
        bean = (FamilyListBean.DataBean) getIntent().getSerializableExtra("bean");
        StatusBarUtils.setStatusBarColor2(this, R.color.transparent);
        setBackClickListener();
        setTitle3(bean.getNickname());

        if (bean.getSex() == 2) {
            GlideImageLoader2.loadImageWithResource(this, bean.getHead_pic(), R.mipmap.head_women, qytTouxiang);
        } else {
            GlideImageLoader2.loadImageWithResource(this, bean.getHead_pic(), R.mipmap.head_man, qytTouxiang);
        }

        // A nickname A with relation B shows as "A(B)".
        name.setText(bean.getNickname() + "(" + bean.getRelation() + ")");
        tvGuanxi.setText(bean.getRelation());
        tvQuanxian.setText(bean.getType_name());
        relationId = "" + bean.getRelation_id();
        permission = "" + bean.getType();

        // An is_auth of 0 hides the delete text and both arrows, and any other value shows them;
        // the click handlers separately require exactly 1.
        if (bean.getIs_auth() == 0) {
            tvDelect.setVisibility(View.GONE);
            quanxian_next.setVisibility(View.GONE);
            guanxi_next.setVisibility(View.GONE);
        } else {
            tvDelect.setVisibility(View.VISIBLE);
            quanxian_next.setVisibility(View.VISIBLE);
            guanxi_next.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tv_delect, R.id.guanxi_linear, R.id.quanxian_linear})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_delect:
                if (bean.getIs_auth() == 1) {
                    // The baby_id preference is passed as its raw string, without being parsed to
                    // a number.
                    ApiRequests.deleteFamilyMember(this, "" + bean.getMember_id(), PrefsUtils.getString2(this, "baby_id", null));
                }else {
                    ToastUtils.showToast(this,"暂无权限");
                }

                break;
            case R.id.guanxi_linear:
                if (bean.getIs_auth() == 1) {
                    intent = new Intent(this, SelectRelationshipActivity.class);
                    intent.putExtra("relation_id", relationId);
                    startActivity(intent);
                }else {
                    ToastUtils.showToast(this,"暂无权限");
                }

                break;
            case R.id.quanxian_linear:

                if (bean.getIs_auth() == 1 ) {

                    // Opens the permission screen only when the member is not the signed-in one;
                    // the member_id preference defaults to -1, and clicking one's own entry does
                    // nothing.
                    if(PrefsUtils.getInt2(this,"member_id",-1)!=bean.getMember_id()){
                        intent = new Intent(this, PermissionSettingsActivity.class);
                        intent.putExtra("type", "" + bean.getType());
                        startActivity(intent);
                    }
                }else {
                    ToastUtils.showToast(this,"暂无权限");
                }
                break;
        }
    }

    @Override
    public final void onSuccess(String json, String url) {
        super.onSuccess(json, url);
        // url is the request path: a delete closes the screen, an update posts LogoutEvent, and
        // every success, these two included, reaches the ScrollEvent post.
        if (url.equals("family/family_del")) {
            finish();//加入移除成员后finish掉
        }

        if (url.equals("family/family_update")) {

            EventBus.getDefault().post(new LogoutEvent());

        }

        EventBus.getDefault().post(new ScrollEvent());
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
        return R.layout.qinyoutuan_details;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 权限变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void permissionSettingsEvent(NameEvent event) {
        // "1" sets the first label and any other value sets the second, the same rule as on the
        // application screen.
        permission = event.permission;
        if (event.permission.equals("1")) {
            tvQuanxian.setText("管理员");
        } else {
            tvQuanxian.setText("仅查看");
        }
        // Sends the unchanged relationId with the new permission on every event, even when the
        // value has not changed.
        ApiRequests.updateFamilyMember(this, "" + bean.getMember_id(), relationId, permission);
    }

    /**
     * 关系变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectRelationShipComplete(BabyConfigResponse.DataBean.RelationListBean.ListBean listBean) {
        relationId = "" + listBean.getId();
        tvGuanxi.setText(listBean.getRelation());

        name.setText(bean.getNickname() + "(" + tvGuanxi.getText().toString() + ")");
        // Sends the new relation with the current permission, so the server receives both values
        // on each change.
        ApiRequests.updateFamilyMember(this, "" + bean.getMember_id(), relationId, permission);
    }
}
