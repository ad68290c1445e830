/*
 * Lets the user pick up to five tags in a full-width sheet anchored to the bottom of the screen.
 * It starts from the tags passed in the intent and loads recommended tags with an empty search.
 * Typing is debounced: one second after the last edit, a non-empty query runs a search and an
 * empty one returns to the recommended view. The shared searchMode field decides both which
 * adapter onSuccess fills and which panels updateVisibility shows, so it is set before the request
 * or refresh it governs. Tapping complete posts the selected list over EventBus and closes with
 * the theme's close animation.
 */
package com.example.yueding.dynamic.activity;

import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.event.ImageListEvent;
import com.example.yueding.event.StringListEvent;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.dynamic.adapter.DeletableTagAdapter;
import com.example.yueding.dynamic.adapter.ReplaceableTagAdapter;
import com.example.yueding.response.TagsResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.ToastUtils;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择推荐标签/搜索标签
 */
public class TuiJianTagsActivity extends BaseActivity {


    /**
     * Bound and cleared by TuiJianTagsActivity_ViewBinding; onSuccess treats a null ivCancel as a
     * sign that the views are already unbound.
     */
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tf_select_tag)
    TagFlowLayout tfSelectTag;
    @BindView(R.id.rl_tuijian)
    RelativeLayout rlTuijian;
    @BindView(R.id.tf_tuijian_tag)
    TagFlowLayout tfTuijianTag;
    @BindView(R.id.ll_create)
    LinearLayout llCreate;
    @BindView(R.id.tv_create_tag)
    TextView tvCreateTag;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tf_more_tag)
    TagFlowLayout tfMoreTag;
    /**
     * Backing lists for the recommended, selected and more panels, plus a scratch list for
     * EventBus results; selectedTags is both the list the selected adapter wraps and the list
     * posted when the user completes.
     */
    private List<String> recommendTags;
    private List<String> selectedTags;
    private List<String> searchResultTags;
    private List<String> moreTags;

    private DeletableTagAdapter selectedAdapter;
    private ReplaceableTagAdapter recommendAdapter;
    private ReplaceableTagAdapter moreAdapter;

    /**
     * Target of the debounce: afterTextChanged reposts message 1002 with a one-second delay, so
     * only the last edit in a quick burst reaches this method.
     */
    private Handler searchHandler = new Handler() {/*搜索标签控制防抖*/
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1002) {
                // The delayed message can still arrive after unbind has set etSearch to null.
                if (etSearch == null) {
                    return;
                }
                // Empty input leaves search mode and shows the recommended and selected panels
                // again without sending a request.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    searchMode = 0;
                    updateVisibility();
                } else {
                    // searchMode is set before the request so that onSuccess sends the result to
                    // the more-tags adapter.
                    searchMode = 1;
                    ApiRequests.searchTags(TuiJianTagsActivity.this, etSearch.getText().toString());
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuijian_tags;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();

        /**
         * 让Activity充满屏幕
         */
        Window root = getWindow();

        // 使content撑满全屏
        root.getDecorView().setPadding(0, 0, 0, 0);
        // Height is the screen height minus the status bar, with bottom gravity, so the sheet ends
        // just below the status bar; for example, a 2340 px screen with a 90 px bar gives a 2250
        // px window.
        WindowManager.LayoutParams attributes = root.getAttributes();
        // 设置宽度填满屏幕
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        Log.e("555", DensityUtils.getScreenHeight(this) + "");
        // 设置高度（避开状态栏）
        attributes.height = DensityUtils.getScreenHeight(this) - DensityUtils.getStatusBarHeight(this);
        // 屏幕垂直居下
        attributes.gravity = Gravity.BOTTOM;
        root.setAttributes(attributes);
        // A transparent window background leaves only the decor view's drawable visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().getDecorView().setBackgroundResource(R.drawable.topright_white_12shape);

        /*退出时的动画*/
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        // Reads the theme's window animation style, then reads the close-enter and close-exit
        // animations from that style for finish() to replay; 0 is kept when the theme defines
        // none.
        int resId = a.getResourceId(0, 0);
        a.recycle();

        a = getTheme().obtainStyledAttributes(resId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        closeEnterAnimation = a.getResourceId(0, 0);

        closeExitAnimation = a.getResourceId(1, 0);
        a.recycle();

        recommendTags = new ArrayList<>();
        selectedTags = new ArrayList<>();
        moreTags = new ArrayList<>();
        searchResultTags = new ArrayList<>();

        //已选的标签，去掉最后一项
        List<String>  list = getIntent().getStringArrayListExtra("select_tags");
        // The last entry of the incoming list is dropped, and the remaining entries become the
        // initial selection.
        list.remove(list.size()-1);
        selectedTags.addAll(list);

        // Each adapter wraps its own list and its own TagFlowLayout.
        recommendAdapter = new ReplaceableTagAdapter(this, recommendTags, tfTuijianTag);
        tfTuijianTag.setAdapter(recommendAdapter);

        selectedAdapter = new DeletableTagAdapter(this, selectedTags, tfSelectTag);
        tfSelectTag.setAdapter(selectedAdapter);

        moreAdapter = new ReplaceableTagAdapter(this, moreTags, tfMoreTag);
        tfMoreTag.setAdapter(moreAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The empty query fetches recommended tags; searchMode is still 0 here, so onSuccess
        // places them in the recommended panel.
        ApiRequests.searchTags(this, "");
    }

    /**
     * Read by onSuccess and updateVisibility. Only the debounce handler sets it to 1; clearing the
     * input, picking a more tag or creating a tag sets it back to 0.
     */
    private int searchMode = 0;/*0 推荐 1 搜索*/
    @Override
    public void initListeners() {
        super.initListeners();
        //推荐标签点击
        tfTuijianTag.setOnTagClickListener(new TagFlowLayout.b_2() {
            @Override
            public boolean a(int position) {/*推荐标签点击*/
                Log.e("TuiJianTagsActivity", "onTagClick position = " + position);
                // Five selected tags is the cap; once it is reached, a tap only shows a toast.
                if (selectedTags.size() >= 5) {
                    ToastUtils.showToast(TuiJianTagsActivity.this, "最多添加5个标签！");
                    return false;
                }
                // Counts the selected tags equal to the tapped one; the tag is added only when
                // that count is zero.
                int matchCount = 0;
                for (int i = 0; i < selectedTags.size(); i++) {
                    if (selectedTags.get(i).equals(recommendTags.get(position))) {
                        matchCount++;
                    }
                }
                if(matchCount == 0){
                    selectedTags.add(recommendTags.get(position));
                    tfSelectTag.a();
                    updateVisibility();
                }
                return false;
            }
        });
        //更多标签点击
        tfMoreTag.setOnTagClickListener(new TagFlowLayout.b_2() {
            @Override
            public boolean a(int position) {
                Log.e("TuiJianTagsActivity", "onTagClick position = " + position);
                if (selectedTags.size() >= 5) {
                    ToastUtils.showToast(TuiJianTagsActivity.this, "最多添加5个标签！");
                    return false;
                }
                int matchCount = 0;
                for (int i = 0; i < selectedTags.size(); i++) {
                    if (selectedTags.get(i).equals(moreTags.get(position))) {
                        matchCount++;
                    }
                }
                if(matchCount == 0){
                    // Picking a search result switches back to recommend mode, so the panels
                    // return to the recommended view.
                    searchMode = 0;
                    updateVisibility();
                    selectedTags.add(moreTags.get(position));
                    tfSelectTag.a();
                    updateVisibility();
                }
                return false;
            }
        });

        //删除已选标签
        selectedAdapter.listener = new DeletableTagAdapter.OnTagDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes the tag at the position the delete listener reports, then recomputes
                // which panels are visible.
                selectedTags.remove(position);
                tfSelectTag.a();
                updateVisibility();
            }
        };

        //输入内容的监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drops any pending search and queues a new one a second later, so typing "abc"
                // quickly sends one search, for "abc".
                if (searchHandler.hasMessages(1002)) {
                    searchHandler.removeMessages(1002);
                }
                searchHandler.sendEmptyMessageDelayed(1002, 1000);/*防抖1s*/
            }
        });
    }

    @Override
    public void onSuccess(String data, String url) {
        super.onSuccess(data, url);
        // A response that arrives after unbind finds ivCancel null and is ignored.
        if(ivCancel == null ){
            return;
        }
        Gson gson = new Gson();

        // Only tag_list responses are handled; mode 1 feeds the more panel and any other mode
        // feeds the recommended panel.
        if (url.equals("actiontag/tag_list")) {
            TagsResponse response = gson.fromJson(data, TagsResponse.class);

            if(searchMode == 1){
                moreAdapter.replaceData(response.getData().getData());
            }else{
                recommendAdapter.replaceData(response.getData().getData());
            }


            // Kept for updateVisibility, which offers to create the typed text as a new tag only
            // when this flag is false.
            isOk = response.getData().isIs_ok();

            updateVisibility();
        }
    }

    private boolean isOk;

    @OnClick({R.id.tv_complete, R.id.iv_cancel, R.id.tv_create_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.tv_complete:
                EventBus.getDefault().post(new StringListEvent(selectedTags));
                finish();
                break;
            case R.id.tv_create_tag:

                // Same five-tag cap as the tag taps.
                if (selectedTags.size() >= 5) {
                    ToastUtils.showToast(TuiJianTagsActivity.this, "最多添加5个标签！");
                    return;
                }
                int matchCount = 0;
                for (int i = 0; i < selectedTags.size(); i++) {
                    // The create row's text carries the leading "#" set in updateVisibility, so
                    // typing "run" stores "#run" as the tag.
                    if (selectedTags.get(i).equals(tvCreateTag.getText())) {
                        matchCount++;
                    }
                }
                if(matchCount == 0){
                    selectedTags.add(tvCreateTag.getText().toString());
                }
                tfSelectTag.a();
                // After a tag is created, the view returns to the recommended panels.
                searchMode = 0;
                updateVisibility();

                break;
        }
    }

    private void updateVisibility() {
        // All three optional panels are hidden first. Mode 0 then shows the selected and
        // recommended panels when their lists are non-empty; mode 1 shows the more panel when its
        // list is non-empty and the create row when isOk is false.
        rlTuijian.setVisibility(View.GONE);
        llCreate.setVisibility(View.GONE);
        llMore.setVisibility(View.GONE);
        switch (searchMode) {
            case 0:
                if (selectedTags != null && selectedTags.size() > 0) {
                    llSelect.setVisibility(View.VISIBLE);
                }
                if (recommendTags != null && recommendTags.size() > 0) {
                    rlTuijian.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (moreTags != null && moreTags.size() > 0) {
                    llMore.setVisibility(View.VISIBLE);
                }
                if (!isOk) {
                    llCreate.setVisibility(View.VISIBLE);
                    // The create row shows "#" followed by the current query.
                    tvCreateTag.setText("#" + etSearch.getText());
                }
                break;
        }
    }

    private int closeEnterAnimation;
    private int closeExitAnimation;

    /**
     * Runs on the main thread. It removes from the event's images every entry already selected,
     * then appends the rest to the selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchTagCallback(ImageListEvent event) {
        //去掉已添加过的
        searchResultTags.clear();
        searchResultTags.addAll(event.images);
        for (int i = 0; i < selectedTags.size(); i++) {
            for (int j = 0; j < searchResultTags.size() ; j++) {
                if (selectedTags.get(i).equals(searchResultTags.get(j))) {
                    // j steps back because the next item has shifted into index j; with a selected
                    // "a", a result list of "a", "a" loses both entries.
                    searchResultTags.remove(j);
                    j--;
                }
            }
        }
        selectedTags.addAll(searchResultTags);
        tfSelectTag.a();


    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish(), so the close animations read in initViews run on every
        // exit, from cancel or from complete.
        overridePendingTransition(closeEnterAnimation, closeExitAnimation);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Baidu Mobile Stats page tracking is started in onResume and ended in onPause.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

}
