/*
 * Lets the user pick reward goods for the current baby and set a goods_set value with a seek bar,
 * then submits the choice. On start the goods menu is requested; onSuccess sorts replies by type,
 * adding menu items on "index/baby_goods_menu_create" and, after a submit replies on
 * "index/baby_goods_menu_create_add", opening LookAppointmentActivity and finishing. The next
 * button builds a comma list of the ids of goods whose isIs_add is true and posts it with
 * goodsSet. Both the back icon and the back key go through a confirm dialog before the screen
 * closes.
 */
package com.example.yueding.my.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.my.adapter.BabyGoodsAdapter;
import com.example.yueding.response.BabyGoodsResponse;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.IndicatorSeekBarHelper;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.widget.GridSpaceItemDecoration;
import com.example.yueding.widget.dialog.CancelAppointDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LayDownRuleActivity extends BaseActivity implements BaseActivity.ActivityCallback, IndicatorSeekBarHelper.SeekCallback {

    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_next)
    Button tvNext;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.task_recycle)
    RecyclerView taskRecycle;
    @BindView(R.id.java_build)
    LinearLayout javaBuild;
    private BabyGoodsAdapter goodsAdapter;
    /**
     * The list passed to the adapter; the next button reads selection flags from it.
     */
    private List<BabyGoodsResponse.DataBean> goodsList;
    private IndexResponse.DataBean.BabyInfoBean babyInfo;
    private int pageSize = 10;
    /**
     * Sent as goods_set; starts at "1" until the seek bar reports a value through onSeeking or
     * onSeekStop.
     */
    private String goodsSet = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_lay_down_rule;
    }

    @Override
    public void initViews() {
        super.initViews();

        swipeBackHelper.b.setEnableGesture(false);

        hideTitleBar();
        reloadListener=this;
        StatusBarUtils.setStatusBarColor2(this,R.color.white);
        goodsList = new ArrayList<>();
        goodsAdapter = new BabyGoodsAdapter(this, goodsList);
        taskRecycle.setLayoutManager(new GridLayoutManager(this, 3));

        // The guard keeps a repeated initViews from stacking a second spacing decoration on the
        // same RecyclerView, which would double the gaps.
        if (taskRecycle.getItemDecorationCount() == 0) {
            taskRecycle.addItemDecoration(new GridSpaceItemDecoration(6));
        }

        taskRecycle.setAdapter(goodsAdapter);
        // Cleared first so javaBuild holds a single seek bar after setup.
        javaBuild.removeAllViews();
        // Passing this as the callback routes seek bar changes into goodsSet; "元" is the unit text
        // passed to the helper.
        IndicatorSeekBarHelper.setupSeekBar(this, pageSize, javaBuild, this,"元",1);

        // Baby info comes from the stored "current_baby_info" object; if it is null the avatar and
        // name keep their layout defaults.
        babyInfo = (IndexResponse.DataBean.BabyInfoBean) PrefsUtils.getObject(this, "current_baby_info");

        if (babyInfo != null) {
            // A sex value of 2 passes the girl head image as the resource for the avatar load; any
            // other value passes the boy's.
            if (babyInfo.getSex() == 2) {
                GlideImageLoader2.loadImageWithResource(this,babyInfo.getHead_pic(), R.mipmap.head_girl,ivHead);
            } else {
                GlideImageLoader2.loadImageWithResource(this, babyInfo.getHead_pic(), R.mipmap.head_boy,ivHead);
            }
            tvName.setText(babyInfo.getNickname());
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ApiRequests.createBabyGoodsMenu(this,"0");
    }

    @Override
    public void onReload() {
        // Clears the adapter's items before re-requesting, because onSuccess appends with addItems
        // and would otherwise show the menu twice.
        goodsAdapter.items.clear();
        goodsAdapter.notifyDataSetChanged();
        ApiRequests.createBabyGoodsMenu(this,"0");
    }

    @Override
    public void onSuccess(String result, String type) {
        super.onSuccess(result, type);
        Gson gson = new Gson();
        // Calls equals on type, so a reply of any other type is ignored.
        if (type.equals("index/baby_goods_menu_create")) {
            BabyGoodsResponse response = gson.fromJson(result,
                BabyGoodsResponse.class);
            // Appends to the adapter rather than replacing, which is why onReload clears it first.
            goodsAdapter.addItems(response.getData());

        }else if (type.equals("index/baby_goods_menu_create_add")){
            Intent intent = new Intent(this,LookAppointmentActivity.class);
            intent.putExtra("from","next");
            startActivity(intent);
            // Finishing after the start keeps this screen out of the back stack once the choice is
            // submitted.
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showExitDialog();
                break;
            case R.id.tv_next:
                // With no goods loaded there is nothing to select, so the tap does nothing.
                if (goodsList == null || goodsList.size() == 0) return;
                StringBuffer buffer = new StringBuffer();
                // Builds the id list with a trailing comma, e.g. goods with ids 3, 7 and 9 where 3
                // and 9 are chosen give "3,9,".
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).isIs_add()) {
                        buffer.append(goodsList.get(i).getId() + "");
                        buffer.append(",");
                    }
                }
                // An empty buffer means no goods were chosen, so a toast is shown and nothing is
                // sent.
                if (TextUtils.isEmpty(buffer)) {
                    ToastUtils.showToast(this, "请至少选择一个奖励！");
                    return;
                }
                String idStar = buffer.toString();
                String set = goodsSet;
                Map<String, String> params = new HashMap<>();
                // token and baby_id are sent only when stored and non-empty; otherwise the request
                // goes out without them.
                if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "token", null))) {
                    params.put("token", PrefsUtils.getString2(this, "token", null));
                }
                if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "baby_id", null))) {
                    params.put("baby_id", PrefsUtils.getString2(this, "baby_id", null));
                }
                params.put("id_str", idStar);
                params.put("goods_set", set);
                // The type string passed here is the one onSuccess matches to move on to the
                // appointment screen.
                HttpClientUtils.getInstance().doPost(this, params, null, this, "index/baby_goods_menu_create_add", "https://api.app.example/api/");
                break;
        }
    }


    @Override
    public void onSeeking(String progress) {
        // Updating on every move as well as on stop means the submitted value is the latest seek
        // position even if the user taps next mid-drag.
        goodsSet = progress;
    }

    @Override
    public void onSeekStop(String progress) {
        goodsSet = progress;
    }

    /**
     * 页面停留计时器
     */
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


    /**
     * The screen closes only through onConfirm; dismissing the dialog leaves it open.
     */
    private void showExitDialog() {
        new CancelAppointDialog(this, new CancelAppointDialog.CancelAppointListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        }).show();

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes the back key's ACTION_DOWN and shows the exit dialog instead; other keys and
        // actions go to the normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
