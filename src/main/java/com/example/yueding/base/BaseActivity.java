/*
 * Base screen that wraps each subclass layout in a shared frame with a title bar, a root container
 * and a state overlay for empty, error and no-network pages. onCreate builds the frame, adds the
 * layout from getLayoutId, optionally registers with EventBus, binds views with ButterKnife,
 * records the activity in a shared static list and then calls initViews, initListeners and
 * initData in that order. The HttpClientUtils callbacks close the loading dialog and switch the
 * overlay through showState, whose retry buttons call reloadListener. onTokenExpired clears the
 * stored login values and opens LogoutActivity, and onConnectionChanged saves connectivity to
 * preferences.
 */
package com.example.yueding.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yueding.R;
import com.example.yueding.activity.LogoutActivity;
import com.example.yueding.receiver.NetworkConnectChangedReceiver;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends SwipeBackActivity implements NetworkConnectChangedReceiver.NetworkListener, HttpClientUtils.RequestCallback,
        HttpClientUtils.HttpCallback, HttpClientUtils.RequestHost, HttpClientUtils.ResponseListener {

    protected ConstraintLayout titleBar;
    LinearLayout rootLayout;
    public ImageView leftIcon;
    TextView rightText;
    public ImageView rightIcon;
    TextView middleTitle;
    /**
     * Shared by every BaseActivity instance. It is created on the first onCreate; each instance is
     * added in onCreate and removed in onDestroy, so it lists the screens not yet destroyed, in
     * creation order.
     */
    public static List<Activity> activityStack;
    /**
     * Set by subclasses. The retry buttons read it when clicked, and onFailure2 and onNoNet show
     * their overlay page only when it is non-null.
     */
    public ActivityReloadListener reloadListener;
    LinearLayout errorLayout;
    LinearLayout emptyLayout;
    LinearLayout nonetLayout;
    Button errorRetryButton;
    Button nonetRetryButton;
    /**
     * Overlay container. Its visibility, not that of the three child layouts, decides whether
     * showState changes anything.
     */
    View stateLayout;
    /**
     * Result of the last onConnectionChanged call, also copied to preferences under net_used.
     */
    private boolean networkConnected;
    /**
     * Subclass layout inflated in onCreate. The network callbacks and showEmpty do nothing while
     * it is null or is a ViewGroup with no children.
     */
    private View contentView;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass setContentView directly with the frame layout; the subclass layout
        // is then added to rootLayout instead of replacing the frame.
        super.setContentView(R.layout.activity_base);
        rootLayout = findViewById(R.id.activity_base);
        titleBar = findViewById(R.id.activity_base_title_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar
                .getLayoutParams();
        // Pushes the title bar down by the status bar height. The cast assumes the title bar's
        // parent in activity_base is a LinearLayout.
        params.setMargins(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        titleBar.setLayoutParams(params);
        leftIcon = findViewById(R.id.title_bart_iv_left);
        rightText = findViewById(R.id.title_bart_tv_right);
        rightIcon = findViewById(R.id.title_bar_iv_right);
        middleTitle = findViewById(R.id.title_bart_tv_middle);
        errorRetryButton = findViewById(R.id.state_layout_error_bt);
        errorLayout = findViewById(R.id.state_layout_error);
        emptyLayout = findViewById(R.id.state_layout_empty);
        nonetLayout = findViewById(R.id.state_layout_nonet);
        nonetRetryButton = findViewById(R.id.state_layout_nonet_bt);
        stateLayout = findViewById(R.id.activity_base_state_layout);
        // Inflated with a null root, so the layout's own root attributes are dropped; MATCH_PARENT
        // params are supplied when it is added.
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        ViewGroup.LayoutParams contentViewParams = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (rootLayout != null) {
            rootLayout.addView(contentView, contentViewParams);
        }
        // Registration happens before the subclass hooks run, so events posted during initData
        // reach this instance. onDestroy unregisters under the same check, so isEventBusEnabled
        // should return a constant value to keep the two calls paired.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        // Binding runs after the subclass layout is attached, so ButterKnife can find its views in
        // the window.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor2(this, R.color.status_bar_default);
        if (activityStack == null) {
            activityStack = new ArrayList<>();
        }
        activityStack.add(this);
        // Hook order is views, then listeners, then data, all after binding, so overrides may use
        // bound fields.
        initViews();
        initListeners();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activityStack != null) {
            activityStack.remove(this);
        }
        // Skips Unbinder.EMPTY, the placeholder ButterKnife returns for a class that has no
        // bindings.
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        // Closes the loading dialog through the same static LoadingDialog call that the network
        // callbacks use.
        LoadingDialog.dismissLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item closes the screen; other items get the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 该方法用于获取主布局
     *
     * @return BaseActivity的子类的主布局的layout
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件，在setContentView之后调用。
     */
    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    public void onInitialized() {
    }

    /**
     * 初始化监听器，在initData之前调用
     */
    protected void initListeners() {
    }

    /**
     * 该方法默认返回false，用于标识该Activity是否支持EventBus。
     * 如果返回true，就相当于在onCreate注册EventBus，在onDestroy取消注册EventBus。
     * 该方法若被某个Activity重写为返回true，则子类不再需要手动完成在onCreate注册EventBus，
     * 在onDestroy取消注册EventBus这些操作，当然同样也不需要手动unbind了
     *
     * @return 是否enable EventBus。
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 隐藏titleBar
     **/
    protected final void hideTitleBar() {
        // GONE rather than INVISIBLE, so the bar no longer takes up space in the frame.
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * 设置返回按钮的点击事件监听
     **/
    protected final void setBackClickListener() {
        if (titleBar != null) {
            if (leftIcon != null) {
                leftIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * 设置右上角的文字
     *
     * @param text            文字内容
     * @param backgroundPhoto 背景，没有则传null
     * @param listener        点击事件监听
     **/
    protected final void setRightText(String text, Drawable backgroundPhoto, View
            .OnClickListener listener) {
        if (titleBar != null) {
            if (rightText != null) {
                rightText.setVisibility(View.VISIBLE);
                rightText.setText(text);
                // A null background leaves the current background in place instead of clearing it.
                // The listener is passed on as given, including null.
                if (backgroundPhoto != null) {
                    rightText.setBackground(backgroundPhoto);
                }
                rightText.setOnClickListener(listener);
            }
        }
    }

    /**
     * 设置右上角的图标
     *
     * @param photoId  图标的resId
     * @param listener 点击事件监听
     **/
    protected final void setRightIcon(int photoId, View.OnClickListener listener) {
        if (titleBar != null) {
            if (rightIcon != null) {
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(photoId);
                rightIcon.setOnClickListener(listener);
            }
        }
    }

    /**
     * 设置标题（居中的标题）
     *
     * @param title 标题的CharSequence
     **/
    protected final void setTitle3(CharSequence title) {
        if (titleBar != null) {
            if (middleTitle != null) {
                middleTitle.setText(title);
            }
        }
    }

    /**
     * 设置标题（居中的标题）
     *
     * @param title 标题的stringId
     **/
    protected final void setTitle2(@StringRes int title) {
        if (titleBar != null) {
            if (middleTitle != null) {
                middleTitle.setText(title);
            }
        }
    }

    /**
     * 状态设置
     *
     * @param state :ActivityPageState的各种状态
     */
    public final void showState(int state) {
        // Each non-NORMAL case acts only while the overlay is GONE. Moving from one non-normal
        // page to another therefore has no effect until NORMAL hides the overlay first: for
        // example, showState(EMPTY) followed by showState(ERROR) keeps the empty page. Values
        // outside 1 to 4 change nothing.
        switch (state) {
            case ActivityPageState.NORMAL:
                if (stateLayout != null && stateLayout.getVisibility() == View.VISIBLE) {
                    stateLayout.setVisibility(View.GONE);
                }
                break;
            case ActivityPageState.EMPTY:
                if (stateLayout != null && stateLayout.getVisibility() == View.GONE) {
                    stateLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    nonetLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                break;
            case ActivityPageState.ERROR:
                if (stateLayout != null && stateLayout.getVisibility() == View.GONE) {
                    stateLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.VISIBLE);
                    // The retry listener is set each time the error page appears and reads
                    // reloadListener only when clicked, so a listener assigned later is still
                    // used.
                    errorRetryButton.setText(getResources().getString(R.string.load_failed));
                    errorRetryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            if (reloadListener != null) {
                                reloadListener.onReload();
                            }
                        }
                    });
                    emptyLayout.setVisibility(View.GONE);
                    nonetLayout.setVisibility(View.GONE);
                }
                break;
            case ActivityPageState.NONET:
                if (stateLayout != null && stateLayout.getVisibility() == View.GONE) {
                    stateLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    nonetLayout.setVisibility(View.VISIBLE);
                    nonetRetryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            if (reloadListener != null) {
                                reloadListener.onReload();
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onConnectionChanged(boolean isConnected, int which) {
        // 判断网络连接情况
        if (isConnected && which == 0) {
            networkConnected = true;
        } else if (isConnected && which == 1) {
            networkConnected = true;
        } else {
            networkConnected = false;
            ToastUtils.showToast(this, "网络连接已断开!");
        }
        // The flag is stored on every call, whether connected or not.
        PrefsUtils.putBoolean2(this, "net_used", networkConnected);
    }

    @Override
    public void onSuccess(String json, String url) {
        // These two checks, shared by every network callback and by showEmpty, drop results that
        // arrive while the screen is finishing or destroyed, or when the subclass layout is an
        // empty ViewGroup.
        if (isFinishing() || isDestroyed() || contentView == null) {
            return;
        }
        if (contentView instanceof ViewGroup && ((ViewGroup) contentView).getChildAt(0) == null) {
            return;
        }
        // Success returns the overlay to NORMAL whether or not reloadListener is set.
        showState(ActivityPageState.NORMAL);
        LoadingDialog.dismissLoading();
    }

    @Override
    public final void onFailure2(String msg) {
        if (isFinishing() || isDestroyed() || contentView == null) {
            return;
        }
        if (contentView instanceof ViewGroup && ((ViewGroup) contentView).getChildAt(0) == null) {
            return;
        }
        LoadingDialog.dismissLoading();
        // The error page appears only when a reloadListener is set; the message toast appears in
        // both cases.
        if (reloadListener != null) {
            showState(ActivityPageState.ERROR);
        }
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onError2(int code, String msg, String data, String url) {
        if (isFinishing() || isDestroyed() || contentView == null) {
            return;
        }
        if (contentView instanceof ViewGroup && ((ViewGroup) contentView).getChildAt(0) == null) {
            return;
        }
        // Unlike onFailure2, this shows no state page; it only closes the dialog and toasts the
        // message.
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onNoNet(boolean isConnected, String url) {
        if (isFinishing() || isDestroyed() || contentView == null) {
            return;
        }
        if (contentView instanceof ViewGroup && ((ViewGroup) contentView).getChildAt(0) == null) {
            return;
        }
        LoadingDialog.dismissLoading();
        // When the network is reported as connected, only the dialog is closed. The no-network
        // page needs isConnected false and a reloadListener.
        if (isConnected) {
            return;
        }
        if (reloadListener != null) {
            showState(ActivityPageState.NONET);
        }
    }

    @Override
    public final void onTokenExpired() {
        // Clears the stored login values before starting LogoutActivity. This activity is not
        // finished here.
        PrefsUtils.putBoolean2(this, "isLogined", false);
        PrefsUtils.putString2(this, "token", "");
        PrefsUtils.putString2(this, "baby_id", "0");
        PrefsUtils.putInt2(this, "member_id", 0);
        PrefsUtils.putObject(this, "current_baby_info", null);
        Intent intent = new Intent(this, LogoutActivity.class);
        startActivity(intent);
    }

    /**
     * 界面数据为空的时候调用
     */
    public final void showEmpty() {
        // Uses the same guards as the network callbacks, then relies on showState, which shows the
        // empty page only if the overlay is hidden.
        if (isFinishing() || isDestroyed() || contentView == null) {
            return;
        }
        if (contentView instanceof ViewGroup && ((ViewGroup) contentView).getChildAt(0) == null) {
            return;
        }
        showState(ActivityPageState.EMPTY);
    }

    /*******************************************************************************
     * 内部类
     ******************************************************************************/

    public interface ActivityReloadListener {
        void onReload();
    }

    /**
     * Adds no methods; implementers supply onReload through ActivityReloadListener.
     */
    public interface ActivityCallback extends ActivityReloadListener {
    }

    /**
     * Int codes accepted by showState.
     */
    public static final class ActivityPageState {
        public static final int NORMAL = 1;
        public static final int EMPTY = 2;
        public static final int ERROR = 3;
        public static final int NONET = 4;
        private static final int[] VALUES = new int[]{
                NORMAL,
                EMPTY,
                ERROR,
                NONET
        };

        public static int[] values() {
            // Returns a copy so callers cannot change the shared array.
            return VALUES.clone();
        }

        protected ActivityPageState() {
        }
    }

    /**
     * Static pass-through to LoadingDialog for callers that have no instance.
     */
    public static void dismissLoading() {
        LoadingDialog.dismissLoading();
    }
}
