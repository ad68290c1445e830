/*
 * Creates or edits one exchange item for the current baby. When a "goods_id" extra is present, the
 * screen loads that item's details, and it always loads the icon list. Both replies arrive in
 * onSuccess, told apart by request path. The icon reply fills the grid and the details reply fills
 * the fields, sysGoodsId and selectedIconId. Either reply can arrive first, so the first icon is
 * preselected only while selectedIconId is still 0. Save validates the inputs and posts them to
 * index/baby_goods_add; that reply posts a LikeEvent and closes the screen, and onReload repeats
 * both loads.
 */
package com.example.yueding.my.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.event.LikeEvent;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.home.adapter.ImageRecycleAdapter;
import com.example.yueding.response.BadyGoodsAddBean;
import com.example.yueding.response.GetTaskConfigListResponse;
import com.example.yueding.response.IconBean;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditExchangeItemActivity extends BaseActivity implements BaseActivity.ActivityCallback {

    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_info)
    EditText edInfo;
    @BindView(R.id.ed_score)
    EditText edScore;
    @BindView(R.id.ed_max_num)
    EditText edMaxNum;

    @BindView(R.id.image_recycle)
    RecyclerView image_recycle;
    /**
     * Adapter for the six-column icon grid; it highlights an icon by id, not by position.
     */
    private ImageRecycleAdapter iconAdapter;
    /**
     * Shared backing list: the adapter is built on it, and the icon reply clears and refills it in
     * place.
     */
    private List<GetTaskConfigListResponse.DataBean.IconListBean> iconList = new ArrayList<>();
    private IconBean iconBean;
    /**
     * 0 means no icon is chosen yet. A tap, the details reply or the first icon of the icon reply
     * sets it, and it is sent as icon_id.
     */
    private int selectedIconId;
    /**
     * "0" for a new item; the details reply replaces it, so an edited item sends its own value
     * back.
     */
    private String sysGoodsId = "0";
    /**
     * Last parsed details reply; it is read only while filling the fields.
     */
    BadyGoodsAddBean goodsBean;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_exchange_item;
    }

    @Override
    public final void initListeners() {
        super.initListeners();

        // A non-empty "goods_id" means edit mode, so the existing item is fetched; without it only
        // the icons are loaded.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("goods_id"))){
            ApiRequests.loadBabyGoodsInfo(EditExchangeItemActivity.this, getIntent().getStringExtra("goods_id"));
        }
        ApiRequests.loadGoodsIconList(EditExchangeItemActivity.this);
    }

    @Override
    public final void initViews() {
        super.initViews();
        setBackClickListener();
        reloadListener = this;
        // The title follows the same edit-mode test as initListeners.
        if (TextUtils.isEmpty(getIntent().getStringExtra("goods_id"))){
            setTitle2(R.string.add_duihuanguanli);
        }else {
            setTitle3("编辑兑换项");
        }
        image_recycle.setLayoutManager(new GridLayoutManager(this, 6));
        iconAdapter = new ImageRecycleAdapter(this, iconList, 0);
        image_recycle.setAdapter(iconAdapter);
        iconAdapter.itemClickListener = new ImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Turns the tapped position into an icon id, because the adapter's selection and
                // the request both use ids.
                selectedIconId = iconList.get(position).getId();
                iconAdapter.setSelectedId(selectedIconId);
            }
        };
    }

    @Override
    public final void initData() {
        super.initData();
        // The checks run in order, and the first failure shows its toast and stops the save, so at
        // most one message appears per tap.
        setRightText("保存", null, v -> {
            if (TextUtils.isEmpty(edTitle.getText().toString().trim())) {
                ToastUtils.showToast(EditExchangeItemActivity.this, "兑换项命名不能为空");
                return;
            }
            if (TextUtils.isEmpty(edInfo.getText().toString().trim())) {
                ToastUtils.showToast(EditExchangeItemActivity.this, "兑换项描述不能为空");
                return;
            }
            if (TextUtils.isEmpty(edScore.getText().toString().trim())) {
                ToastUtils.showToast(EditExchangeItemActivity.this, "兑换小红花数不能为空");
                return;
            }
            if (TextUtils.isEmpty(edMaxNum.getText().toString().trim())) {
                ToastUtils.showToast(EditExchangeItemActivity.this, "每日兑换次数不能为空");
                return;
            }
            // The cap is inclusive: "20" passes and "21" is rejected.
            if (Integer.valueOf(edMaxNum.getText().toString().trim()) > 20) {
                ToastUtils.showToast(EditExchangeItemActivity.this, "每日兑换次数不能大于20次");
                return;
            }
            String title = edTitle.getText().toString().trim();
            String info = edInfo.getText().toString().trim();
            // An icon id is sent even if none was ever chosen; with no icons loaded it is "0".
            String icon_id = selectedIconId + "";
            String score = edScore.getText().toString().trim();
            String max_num = edMaxNum.getText().toString().trim();
            String sys_goods_id = sysGoodsId;
            String goods_id = getIntent().getStringExtra("goods_id");
            String status = "0";

            Map<String, String> params = new HashMap<>();
            // The token is added only when a non-empty one is stored, while baby_id is always put,
            // even if nothing is stored.
            if (!TextUtils.isEmpty(PrefsUtils.getString2(EditExchangeItemActivity.this, "token", null))) {
                params.put("token", PrefsUtils.getString2(EditExchangeItemActivity.this, "token", null));
            }
            params.put("baby_id", PrefsUtils.getString2(EditExchangeItemActivity.this, "baby_id", null));

            params.put("title", title);
            params.put("info", info);
            params.put("icon_id", icon_id);
            params.put("score", score);
            params.put("max_num", max_num);
            params.put("status", status);
            params.put("sys_goods_id", sys_goods_id);
            // For a new item there is no extra, so goods_id is put as null; HashMap accepts the
            // null value.
            params.put("goods_id", goods_id);
            // The request is sent only if the activity is a ResultCallback, and its reply is
            // handled by the index/baby_goods_add branch below.
            if (EditExchangeItemActivity.this instanceof HttpClientUtils.ResultCallback) {
                HttpClientUtils.getInstance().doPost(EditExchangeItemActivity.this, params, null, (HttpClientUtils.ResultCallback) EditExchangeItemActivity.this, "index/baby_goods_add", "https://api.host.example/api/");
            }

        });

    }

    @Override
    public final void onSuccess(String responseBody, String path) {
        super.onSuccess(responseBody, path);
        // The binding's unbind sets the views to null, so a reply that arrives after that is
        // dropped here.
        if (edTitle == null) return;
        Gson gson = new Gson();

        if (path.equals("index/get_goods_icon_list")) {
            iconBean = gson.fromJson(responseBody, IconBean.class);
            iconList.clear();
            for (int i = 0; i < iconBean.getData().size(); i++) {
                // The first icon is preselected only when none is chosen yet (an edited item keeps its own).
                if (i == 0 && selectedIconId == 0) {
                    //默认选中
                    selectedIconId = iconBean.getData().get(0).getId();
                    iconAdapter.setSelectedId(selectedIconId);
                }
                // Copies each icon's id and link into the bean type the adapter displays.
                GetTaskConfigListResponse.DataBean.IconListBean iconListBean = new GetTaskConfigListResponse.DataBean.IconListBean();
                iconListBean.setId(iconBean.getData().get(i).getId());
                iconListBean.setLink(iconBean.getData().get(i).getLink());
                iconList.add(iconListBean);
            }
            // Reassigns the adapter's list to the refilled one, then posts a full refresh to run
            // on a later turn of the message loop.
            iconAdapter.items = iconList;
            Handler mHandle = new Handler();
            mHandle.post(new ImageRecycleAdapter.RefreshAllRows(iconAdapter));

        }
        if (path.equals("index/baby_goods_info")) {
            goodsBean = gson.fromJson(responseBody, BadyGoodsAddBean.class);
            // A null title is taken as an empty reply, so the fields and selection are left as
            // they are.
            if (goodsBean.getData().getTitle() != null) {
                edTitle.setText(goodsBean.getData().getTitle());
                edInfo.setText(goodsBean.getData().getInfo());
                // Numbers are turned into text for the fields, for example score 5 becomes "5".
                edScore.setText(goodsBean.getData().getScore() + "");
                edMaxNum.setText(goodsBean.getData().getMax_num() + "");
                sysGoodsId = goodsBean.getData().getSys_goods_id() + "";
                // This overrides any icon the icon reply preselected, so an edited item shows its
                // stored icon whichever reply came first.
                selectedIconId = goodsBean.getData().getIcon_id();
                iconAdapter.setSelectedId(selectedIconId);
            }
        }
        if (path.equals("index/baby_goods_add")) {
            // Notifies subscribers that the list changed before closing, so they can refresh.
            EventBus.getDefault().post(new LikeEvent());
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with StatService.onPause in onPause so each visible period is recorded.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * Registered as reloadListener in initViews; it issues the same two requests as initListeners.
     */
    @Override
    public final void onReload() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("goods_id")))
        ApiRequests.loadBabyGoodsInfo(EditExchangeItemActivity.this, getIntent().getStringExtra("goods_id"));
        ApiRequests.loadGoodsIconList(this);
    }
}
