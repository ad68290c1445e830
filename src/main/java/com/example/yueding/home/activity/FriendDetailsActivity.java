/*
 * Lets the user accept or reject a pending family application that arrives as the "bean" intent
 * extra. initViews fills the header from the bean and shows prompts in the relationship and
 * permission rows. Tapping those rows opens SelectRelationshipActivity and
 * PermissionSettingsActivity. Their choices come back as EventBus events that set relationId and
 * permission. Accepting needs both values to be non-empty and sends state "1"; rejecting sends
 * state "-1" with both left blank. Any successful response posts CommentEvent and ScrollEvent and
 * closes the screen.
 */
package com.example.yueding.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.event.CommentEvent;
import com.example.yueding.event.NameEvent;
import com.example.yueding.event.ScrollEvent;
import com.example.yueding.response.BabyConfigResponse;
import com.example.yueding.response.FamilyApplyListBean;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 亲友团详情
 */
public class FriendDetailsActivity extends BaseActivity {


    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.one_linear)
    LinearLayout oneLinear;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.two_linear)
    LinearLayout twoLinear;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.guanxi)
    TextView guanxi;
    @BindView(R.id.quanxian)
    TextView quanxian;
    @BindView(R.id.guanxi_linear)
    LinearLayout guanxiLinear;
    @BindView(R.id.quanxian_linear)
    LinearLayout quanxianLinear;
    @BindView(R.id.white_linear)
    LinearLayout whiteLinear;
    @BindView(R.id.fail_linear)
    LinearLayout failLinear;
    @BindView(R.id.success_linear)
    LinearLayout successLinear;


    /**
     * The application under review; initViews expects a non-null bean in the intent.
     */
    FamilyApplyListBean.DataBean bean;

    /**
     * Starts empty so that TextUtils.isEmpty can tell whether a choice has been made yet.
     */
    String relationId = "";
    String permission = "";


    @Override
    public final void initViews() {
        super.initViews();
        StatusBarUtils.setStatusBarColor2(this,R.color.transparent);
        setBackClickListener();

        bean = (FamilyApplyListBean.DataBean) getIntent().getSerializableExtra("bean");
        setTitle3 (bean.getNickname());
        if (bean.getSex() == 2) {
            GlideImageLoader2.loadImageWithResource(this, bean.getHead_pic(), R.mipmap.head_women, image);
        } else {
            GlideImageLoader2.loadImageWithResource(this, bean.getHead_pic(), R.mipmap.head_man, image);
        }
        name.setText(bean.getNickname());
        title.setText(bean.getTitle());
        // A null or empty message gets the fallback sentence instead.
        if (TextUtils.isEmpty(bean.getMsg_info())) {
            info.setText("这个人比较懒，一句留言都没有");
        } else {
            info.setText(bean.getMsg_info());
        }

        // These prompts stay until an event replaces them with the chosen value.
        guanxi.setText("请选择关系");
        quanxian.setText("请选择权限");


    }

    @OnClick({R.id.guanxi_linear, R.id.quanxian_linear, R.id.success_linear, R.id.fail_linear})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.guanxi_linear:
                intent = new Intent(this, SelectRelationshipActivity.class);
                // Sends the current choice, empty on the first visit, to the selection screen.
                intent.putExtra("relation_id", relationId);
                startActivity(intent);

                break;
            case R.id.quanxian_linear:
                intent = new Intent(this, PermissionSettingsActivity.class);
                intent.putExtra("type", permission);
                startActivity(intent);

                break;
            case R.id.success_linear:

                // Relation is checked first, so when neither value is chosen only the relation
                // toast appears.
                if (TextUtils.isEmpty(relationId)) {
                    ToastUtils.showToast(this, "请选择关系 ");
                    return;
                }
                if (TextUtils.isEmpty(permission)) {
                    ToastUtils.showToast(this, "请选择权限");
                    return;
                }

                //state  1:操作成功  -1操作拒绝
                ApiRequests.reviewFamilyApply(this, "" + bean.getId(), relationId, permission, "1", "" + bean.getMember_id());
                break;
            case R.id.fail_linear:
                //state  1:操作成功  -1操作拒绝
                ApiRequests.reviewFamilyApply(this, "" + bean.getId(), "", "", "-1", "" + bean.getMember_id());

                break;
        }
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
        return R.layout.friend_details;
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
        // Stores the raw value; "1" sets the first label and any other value sets the second.
        permission = event.permission;

        if (event.permission.equals("1")) {
            quanxian.setText("管理员");
        } else {
            quanxian.setText("仅查看");
        }
    }

    /**
     * 关系变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectRelationShipComplete(BabyConfigResponse.DataBean.RelationListBean.ListBean listBean) {
        // Stores the picked id as a string and appends the relation to the nickname; nickname A
        // with relation B shows "A(B)".
        relationId = "" + listBean.getId();
        guanxi.setText(listBean.getRelation());
        name.setText(bean.getNickname() + "(" + guanxi.getText().toString() + ")");
    }


    @Override
    public final void onSuccess(String json, String url) {
        super.onSuccess(json, url);
        // Accept and reject use the same request, so both end here; subscribers to these two
        // events are notified before the screen closes.
        EventBus.getDefault().post(new CommentEvent());
        EventBus.getDefault().post(new ScrollEvent());
        finish();
    }
}
