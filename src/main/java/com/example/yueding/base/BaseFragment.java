/*
 * Base fragment that wraps each subclass layout in the fragment_base frame, which has an empty,
 * error and no-network overlay, and keeps that view for the life of the instance. onAttach casts
 * the host to BaseActivity, and onCreate stores the context and optionally registers with
 * EventBus. onCreateView inflates and binds once, then returns the same view again, and
 * onActivityCreated runs initData and then initListeners. The RequestListener callbacks close the
 * loading dialog, toast messages and switch the overlay through showState, whose retry buttons
 * call listener. onDestroy releases the bindings, the cached view and the EventBus registration.
 */
package com.example.yueding.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yueding.R;
import com.example.yueding.activity.LogoutActivity;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements HttpClientUtils.RequestListener {

    public Context context;
    /**
     * Set in onAttach and never cleared. It is used as the context for toasts, preferences and the
     * logout intent.
     */
    public BaseActivity activity;
    /**
     * Cached root view. It is built on the first onCreateView and returned on later calls until
     * onDestroy sets it to null.
     */
    protected LinearLayout contentLayout;
    /**
     * Read when a retry button is clicked. onSuccess and onFailure2 switch the overlay only when
     * it is non-null.
     */
    public FragmentReloadListener listener;

    /**
     * These fields are filled by BaseFragment_ViewBinding from contentLayout and set to null by
     * its unbind, which is why showState null-checks each one.
     */
    @BindView(R.id.activity_base_state_layout)
    View mStateLayout;
    @BindView(R.id.state_layout_error)
    LinearLayout stateLayoutError;
    @BindView(R.id.state_layout_error_bt)
    Button stateLayoutErrorBt;
    @BindView(R.id.state_layout_empty)
    LinearLayout stateLayoutEmpty;
    @BindView(R.id.state_layout_nonet)
    LinearLayout stateLayoutNonet;
    @BindView(R.id.state_layout_nonet_bt)
    Button stateLayoutNonetBt;
    private View contentView;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 向上转型为BaseActivity，子类Fragment直接调用该类中的activity就不用继续转型了
        this.activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // At this point getContext() returns the host that was attached in onAttach.
        this.context = getContext();
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // Inflation, binding and initViews happen only while no cached view exists. A view
        // recreated after onDestroyView therefore reuses the old tree, its bindings and any state
        // set on it.
        if (contentLayout == null) {
            contentLayout = (LinearLayout) inflater.inflate(R.layout.fragment_base, null);
            // Inflated with a null root, so the layout's root attributes are dropped; MATCH_PARENT
            // params are supplied when it is added.
            contentView = inflater.inflate(getLayoutId(), null);
            LinearLayout.LayoutParams contentViewParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentLayout.addView(contentView, contentViewParams);
            // Binds against contentLayout rather than contentView, so ids from both fragment_base
            // and the subclass layout can be found.
            unbinder = ButterKnife.bind(this, contentLayout);
            initViews();
        }
        // A reused view may still be attached to the container from an earlier onCreateView. It is
        // detached first because Android rejects adding a child that already has a parent.
        ViewGroup p = (ViewGroup) contentLayout.getParent();
        if (p != null) {
            p.removeView(contentLayout);
        }
        return contentLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike initViews, these run on every onActivityCreated call, and data comes before
        // listeners, the reverse of BaseActivity.onCreate.
        initData();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy, not onDestroyView, so bound views stay valid while the
        // retained contentLayout is on the back stack. A destroyed instance that is added again
        // (a pager's cached fragment) inflates and binds a new view.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        contentLayout = null;
        contentView = null;
        // Uses the same check as onCreate, so needEventBus should return a constant value to keep
        // register and unregister paired.
        if (needEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取当前Fragment的layout资源，在BaseFragment的onCreateView()中使用
     *
     * @return 当前Fragment的layout资源
     */
    protected abstract int getLayoutId();

    /**
     * 获取当前Fragment的所有View，相当于Activity的findViewById部分，可以省掉很多冗余代码，
     * 该方法在onCreateView()中会自动执行，所以不用手动调用，在子类中重写该方法即可
     */
    protected void initViews() {
    }

    /**
     * 初始化数据，因为在initViews()方法之后，只需要重写该方法即可，不必在该方法中重写onActivityCreated()方法
     */
    protected void initData() {
    }

    /**
     * 初始化监听器，在initData()之后调用，因为监听器可能需要View配合，所以需要在initViews()方法之后写。
     */
    protected void initListeners() {
    }

    /**
     * 该方法默认返回false，用于标识该Fragment是否支持EventBus。
     * 如果返回true，就相当于在onCreate注册EventBus，在onDestroy取消注册EventBus。
     * 该方法若被某个Fragment重写为返回true，则子类不再需要手动完成在onCreate注册EventBus，
     * 在onDestroy取消注册EventBus这些操作，当然同样也不需要手动unbind了
     *
     * @return 是否enable EventBus。
     */
    protected boolean needEventBus() {
        return false;
    }

    public final void showToast(String msg) {
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onSuccess(String json, String url) {
        // contentView is tested before contentLayout. onCreateView sets both and onDestroy clears
        // both together, so contentLayout is dereferenced only while it is non-null. The guard
        // also drops callbacks once the host is finishing or destroyed, or when contentLayout has
        // no first child.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || contentView ==
                null || contentLayout.getChildAt(0) == null) {
            return;
        }
        if (listener != null) {
            showState(FragmentPageState.NORMAL);
        }
        LoadingDialog.dismissLoading();
    }

    @Override
    public final void onFailure2(String msg) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || contentView ==
                null || contentLayout.getChildAt(0) == null) {
            return;
        }
        LoadingDialog.dismissLoading();
        // The error page needs a listener; the toast appears regardless.
        if (listener != null) {
            showState(FragmentPageState.ERROR);
        }
        showToast(msg);
    }

    @Override
    public void onError2(int code, String msg, String data, String url) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || contentView ==
                null || contentLayout.getChildAt(0) == null) {
            return;
        }
        // Shows no state page; it only closes the dialog and toasts the message.
        LoadingDialog.dismissLoading();
        showToast(msg);
    }

    @Override
    public void onNoNet(boolean isConnected, String url) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || contentView ==
                null || contentLayout.getChildAt(0) == null) {
            return;
        }
        // Unlike BaseActivity.onNoNet, this requests the no-network page whatever isConnected is
        // and whether or not a listener is set.
        showState(FragmentPageState.NONET);
        LoadingDialog.dismissLoading();
    }

    @Override
    public final void onTokenExpired() {
        // The host activity starts the logout screen, so a fragment that has been removed since
        // its request still gets there. baby_id is reset to "" here.
        PrefsUtils.putBoolean2(activity, "isLogined", false);
        PrefsUtils.putString2(activity, "token", "");
        PrefsUtils.putString2(activity, "baby_id", "");
        PrefsUtils.putInt2(activity, "member_id", 0);
        PrefsUtils.putObject(activity, "current_baby_info", null);
        Intent intent = new Intent(activity, LogoutActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 界面数据为空的时候调用
     */
    public final void showEmpty() {
        // Same guard as the network callbacks. The empty page then appears only if the overlay is
        // currently hidden.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || contentView ==
                null || contentLayout.getChildAt(0) == null) {
            return;
        }
        showState(FragmentPageState.EMPTY);
    }

    public static void dismissLoading() {
        LoadingDialog.dismissLoading();
    }

    /**
     * 请求的状态
     * @param state :FragmentPageState的各种状态
     */
    public final void showState(int state) {
        // As in BaseActivity, each non-NORMAL case acts only while the overlay is GONE, so moving
        // between EMPTY, ERROR and NONET needs NORMAL first. Unknown codes change nothing.
        switch (state) {
            case FragmentPageState.NORMAL:
                if (mStateLayout != null && mStateLayout.getVisibility() == View.VISIBLE) {
                    mStateLayout.setVisibility(View.GONE);
                }
                break;
            case FragmentPageState.EMPTY:
                if (mStateLayout != null && mStateLayout.getVisibility() == View.GONE) {
                    mStateLayout.setVisibility(View.VISIBLE);
                    if (stateLayoutError != null) {
                        stateLayoutError.setVisibility(View.GONE);
                    }
                    if (stateLayoutEmpty != null) {
                        stateLayoutEmpty.setVisibility(View.VISIBLE);
                    }
                    if (stateLayoutNonet != null) {
                        stateLayoutNonet.setVisibility(View.GONE);
                    }
                }
                break;
            case FragmentPageState.ERROR:
                if (mStateLayout != null && mStateLayout.getVisibility() == View.GONE) {
                    mStateLayout.setVisibility(View.VISIBLE);
                    if (stateLayoutError != null) {
                        stateLayoutError.setVisibility(View.VISIBLE);
                    }
                    if (stateLayoutErrorBt != null) {
                        // The listener field is read only when the button is clicked, so a
                        // listener set after the page appeared is still used.
                        stateLayoutErrorBt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                if (listener != null) {
                                    listener.onReload();
                                }
                            }
                        });
                    }
                    if (stateLayoutEmpty != null) {
                        stateLayoutEmpty.setVisibility(View.GONE);
                    }
                    if (stateLayoutNonet != null) {
                        stateLayoutNonet.setVisibility(View.GONE);
                    }
                }
                break;
            case FragmentPageState.NONET:
                if (mStateLayout != null && mStateLayout.getVisibility() == View.GONE) {
                    mStateLayout.setVisibility(View.VISIBLE);
                    if (stateLayoutError != null) {
                        stateLayoutError.setVisibility(View.GONE);
                    }
                    if (stateLayoutEmpty != null) {
                        stateLayoutEmpty.setVisibility(View.GONE);
                    }
                    if (stateLayoutNonet != null) {
                        stateLayoutNonet.setVisibility(View.VISIBLE);
                    }
                    if (stateLayoutNonetBt != null) {
                        stateLayoutNonetBt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                if (listener != null) {
                                    listener.onReload();
                                }
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /*******************************************************************************
     * 内部类
     ******************************************************************************/

    /**
     * 用于重新加载的listener
     */
    public interface FragmentReloadListener {
        /**
         * 重新加载网络请求（界面）
         */
        void onReload();
    }

    /**
     * Codes accepted by showState, with the same values as BaseActivity.ActivityPageState.
     */
    public static final class FragmentPageState {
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
            // Returns a copy so the shared array stays unchanged.
            return VALUES.clone();
        }

        protected FragmentPageState() {
        }
    }
}
