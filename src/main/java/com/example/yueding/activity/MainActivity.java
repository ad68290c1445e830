/*
 * Hosts a four-tab main screen that swaps fragments by hiding and showing them, and checks the
 * server for a different app version so it can download and install an update. initViews builds
 * the fragment list, picks index 1 and registers a network receiver; onInitialized then paints the
 * tab bar and shows that fragment. Tab clicks set selectedTab and repeat updateTabs then
 * showCurrentFragment. initListeners requests the version and onSuccess offers an UpdateDialog.
 * Accepting it starts and binds UpdateService, whose listener moves a progress bar and installs
 * the APK, sometimes only after a detour to the unknown-sources settings page.
 */
package com.example.yueding.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.app.StoragePaths;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.fragment.MainDynamicFragment;
import com.example.yueding.fragment.MainHomeFragment;
import com.example.yueding.fragment.MainMyFragment;
import com.example.yueding.fragment.MainNurtureFragment;
import com.example.yueding.receiver.NetworkConnectChangedReceiver;
import com.example.yueding.response.GetVersionBean;
import com.example.yueding.service.UpdateService;
import com.example.yueding.utils.AppVersionUtils;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.StatusBarUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.widget.dialog.MessageDialog;
import com.example.yueding.widget.dialog.UpdateDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.img_jifen)
    ImageView imgJifen;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.img_kefu)
    ImageView imgKefu;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.img_my)
    ImageView imgMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.devider1)
    TextView devider1;

    /**
     * Index into fragments (0 MainDynamicFragment, 1 MainHomeFragment, 2 MainNurtureFragment, 3
     * MainMyFragment); updateTabs also reads it to choose the highlighted tab.
     */
    private int selectedTab = 0;
    private List<BaseFragment> fragments;
    /**
     * Fragment now on screen, or null before the first switch; switchFragment hides it when
     * another is chosen and compares against it to ignore reselection.
     */
    private Fragment currentFragment;

    private NetworkConnectChangedReceiver networkReceiver;

    /**
     * Installed version name, read in initViews and compared in onSuccess with the server's
     * version.
     */
    private String currentVersion;
    GetVersionBean versionBean;
    UpdateDialog updateDialog;
    /**
     * 新版本下载
     */
    AlertDialog progressDialog;
    /**
     * Bar inside progressDialog's inflated layout; progress callbacks skip it while it is null.
     */
    ProgressBar progressBar;
    /**
     * Set only when the bound service connects; onActivityResult and both install branches call it
     * and so depend on that connection having happened.
     */
    private UpdateService updateService;
    Intent updateIntent;
    /**
     * 是否正在下载
     */
    boolean downloading;
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder hands back the service instance itself, so the download can be started
            // and the listener attached directly.
            UpdateService.UpdateBinder binder = (UpdateService.UpdateBinder) service;
            updateService = binder.getService();
            updateService.startDownload();
            updateService.listener = new UpdateService.UpdateListener() {
                @Override
                public void onProgress(float progress) {
                    if (progressBar != null) {
                        // The float progress is truncated, so 42.9 shows as 42.
                        progressBar.setProgress((int) progress);
                    }
                }

                @Override
                public void onComplete() {
                    // The dialog is dismissed and nulled only if it is still showing.
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                    if (updateIntent != null) {
                        // Stops the started service; the binding made by bindService is a separate
                        // link.
                        stopService(updateIntent);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // canRequestPackageInstalls reports whether the user has allowed this app
                        // to request installs; if not, the user is sent to settings and
                        // installation waits for onActivityResult.
                        boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                        // The isFinishing check keeps the alert from being attached to an activity
                        // that is closing.
                        if (!haveInstallPermission && !MainActivity.this.isFinishing()) {
                            MessageDialog.showAlert(MainActivity.this, "安装权限", "需要打开允许来自此来源，请去设置中开启此权限", new DialogInterface.OnClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.O)
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 8.0及以上跳转到允许安装未知来源应用的设置页
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                        // Request code 100 is matched in onActivityResult, which
                                        // installs only on RESULT_OK.
                                        startActivityForResult(intent, 100);
                                    }
                                }
                            });
                        } else {
                            updateService.installApk();
                        }
                    } else {
                        updateService.installApk();
                    }
                }

                @Override
                public void onFailure() {
                    // Unlike onComplete, a failed download only closes the progress dialog; there
                    // is no stopService or install here.
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                }
            };
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initViews() {
        super.initViews();
        // Turns off the swipe-back gesture for this root screen.
        swipeBackHelper.swipeBackLayout.setEnableGesture(false);
        hideTitleBar();
        StatusBarUtils.setStatusBarColor2(this, R.color.transparent);
        // AppVersionUtils is given a context before getVersionName is read on the next line.
        AppVersionUtils.init(this);
        currentVersion = AppVersionUtils.getVersionName();
        // List order must match the indices used in onViewClicked and updateTabs; reordering
        // changes which fragment each tab shows.
        fragments = new ArrayList<>();
        fragments.add(new MainDynamicFragment());
        fragments.add(new MainHomeFragment());
        fragments.add(new MainNurtureFragment());
        fragments.add(new MainMyFragment());
        // The home fragment is the first one shown once onInitialized calls showCurrentFragment.
        selectedTab = 1;

        // 注册网络状态监听广播接收机
        if (networkReceiver == null) {
            // The null check stops a repeated initViews from registering a second receiver;
            // onDestroy unregisters this one.
            networkReceiver = new NetworkConnectChangedReceiver(this);
            // Covers ethernet, general connectivity and Wi-Fi state broadcasts, some named by
            // literal action strings.
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
            filter.addAction("android.net.ethernet.STATE_CHANGE");
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            filter.addAction("android.net.wifi.STATE_CHANGE");
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            this.registerReceiver(networkReceiver, filter);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down half of a back press is counted, so a single press is not handled
        // twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses within 2000 ms exit. For example, a press at t=10000 with an old stamp
            // shows the toast and stores 10000; a second at t=11500 gives 1500, which is not above
            // 2000, so every activity on BaseActivity.activityStack is finished. A gap of exactly
            // 2000 ms also counts as the second press.
            if (System.currentTimeMillis() - StoragePaths.lastBackPressTime > 2000) {
                ToastUtils.showToast(this, "再按一次退出程序");
                StoragePaths.lastBackPressTime = System.currentTimeMillis();
                // Consuming the event skips default back handling, so the activity stays open
                // after the first press.
                return true;
            } else {
                for (Activity activity : BaseActivity.activityStack) {
                    activity.finish();
                }
            }
        }

        // Reached by other keys, key-up events and the confirming second back press.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        // The reply comes back through onSuccess with the URL "version/get_version".
        ApiRequests.loadVersion(this);
    }

    @OnClick({R.id.ll_home, R.id.ll_jifen, R.id.ll_kefu, R.id.ll_my})
    public void onViewClicked(View view) {
        // Each branch sets the index, then repaints the tabs before swapping the fragment;
        // ll_jifen maps to index 0, not to its position in the bar.
        switch (view.getId()) {
            case R.id.ll_home:
                selectedTab = 1;
                updateTabs();
                showCurrentFragment();
                break;
            case R.id.ll_jifen:
                selectedTab = 0;
                updateTabs();
                showCurrentFragment();
                break;
            case R.id.ll_kefu:
                selectedTab = 2;
                updateTabs();
                showCurrentFragment();
                break;
            case R.id.ll_my:
                selectedTab = 3;
                updateTabs();
                showCurrentFragment();
                break;
            default:
                // Any other id falls back to index 0.
                selectedTab = 0;
                updateTabs();
                showCurrentFragment();
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    private void updateTabs() {
        // All four icons and labels are first reset to the normal look, then only the selected one
        // is enabled and given the pressed text colour. Indices 1, 2 and 3 map to home, kefu and
        // my; 0 and any other value fall to jifen.
        StatusBarUtils.setStatusBarColor2(this, R.color.transparent);
        imgHome.setEnabled(false);
        imgJifen.setEnabled(false);
        imgKefu.setEnabled(false);
        imgMy.setEnabled(false);
        tvHome.setTextColor(getResources().getColor(R.color.main_bottom_text_color_normal));
        tvJifen.setTextColor(getResources().getColor(R.color.main_bottom_text_color_normal));
        tvKefu.setTextColor(getResources().getColor(R.color.main_bottom_text_color_normal));
        tvMy.setTextColor(getResources().getColor(R.color.main_bottom_text_color_normal));

        if (selectedTab == 1) {
            // 首页
            imgHome.setEnabled(true);
            tvHome.setTextColor(getResources().getColor(R.color.main_bottom_text_color_pressed));
        } else if (selectedTab == 2) {
            // 客服
            imgKefu.setEnabled(true);
            tvKefu.setTextColor(getResources().getColor(R.color.main_bottom_text_color_pressed));
        } else if (selectedTab == 3) {
            // 我的
            imgMy.setEnabled(true);
            tvMy.setTextColor(getResources().getColor(R.color.main_bottom_text_color_pressed));
        } else {
            // 积分
            imgJifen.setEnabled(true);
            tvJifen.setTextColor(getResources().getColor(R.color.main_bottom_text_color_pressed));
        }
    }

    private void showCurrentFragment() {
        BaseFragment showFragment = getFragment(selectedTab);
        // The fragment shown so far is passed in as the one to hide.
        switchFragment(currentFragment, showFragment);
    }

    private BaseFragment getFragment(int position) {
        // Returns null while fragments is null or empty; a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }

    private void switchFragment(Fragment lastFragment, BaseFragment targetFragment) {
        // Reselecting the tab already shown does nothing, so no empty transaction is committed.
        if (currentFragment != targetFragment) {
            currentFragment = targetFragment;
            if (targetFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                // A fragment's first visit adds it into frameLayout; later visits only show it, so
                // hidden fragments keep their views.
                if (!targetFragment.isAdded()) {
                    if (lastFragment != null) {
                        transaction.hide(lastFragment);
                    }
                    // commitAllowingStateLoss does not throw when the transaction comes after
                    // state has been saved.
                    transaction.add(R.id.frameLayout, targetFragment).commitAllowingStateLoss();
                } else {
                    if (lastFragment != null) {
                        transaction.hide(lastFragment);
                    }

                    transaction.show(targetFragment).commitAllowingStateLoss();
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases any Jzvd player so video does not keep playing after the screen pauses.
        Jzvd.releaseAllVideos();
        // Paired with StatService.onResume in onResume.
        StatService.onPause(this);
    }

    @Override
    public final void onInitialized() {
        Log.e("MainActivity", "网络监听注册成功！");
        // First paint of the tab bar and first fragment, using index 1 from initViews.
        updateTabs();
        showCurrentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不调用 super，不保存实例状态
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as leaving settings by back, skips installation.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    updateService.installApk();
                    break;
            }
        }
    }

    @Override
    public final void onSuccess(String response, String Url) {
        super.onSuccess(response, Url);
        Gson gson = new Gson();
        // Responses for other URLs only reach super.onSuccess.
        if (Url.equals("version/get_version")) {
            versionBean = gson.fromJson(response, GetVersionBean.class);
            // This is plain string inequality: any version name that differs from the installed
            // one, newer or not, shows the dialog.
            if (!currentVersion.equals(versionBean.getData().getVersion())) {
                final String path = versionBean.getData().getPath();
                String content = versionBean.getData().getInfo();
                // The state number is turned into text for UpdateDialog.
                String state = versionBean.getData().getState() + "";
                String version = versionBean.getData().getVersion();
                updateDialog = new UpdateDialog(this, content, state, version);
                updateDialog.setOnBtnClickLinistener(new UpdateDialog.UpdateDialogListener() {
                    @Override
                    public void onUpdate() {
                        updateDialog.dismiss();
                        updateDialog = null;

                        // A blank or empty path closes the dialog without downloading anything.
                        if (!path.trim().equals("")) {
                            progressDialog = new AlertDialog.Builder(MainActivity.this, R.style.verson_style).create();
                            View v = LayoutInflater.from(MainActivity.this).inflate(R.layout.view_update, null);
                            progressBar = v.findViewById(R.id.down_progress);
                            // Not cancelable, so the user cannot close it during the download.
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            // The content view is set after show(), because AlertDialog installs
                            // its own layout when first shown.
                            progressDialog.setContentView(v);
                            updateIntent = new Intent(MainActivity.this, UpdateService.class);
                            updateIntent.putExtra("url", path);
                            // The service is started and bound with the same intent: starting lets
                            // it outlive the binding, and binding delivers the UpdateBinder to
                            // serviceConnection. The "url" extra carries the download path.
                            startService(updateIntent);
                            bindService(updateIntent, serviceConnection, BIND_AUTO_CREATE);
                            downloading = true;
                        }
                    }

                    @Override
                    public void onNoUpdate() {
                        // Declining only closes the dialog; the check runs again whenever
                        // initListeners runs.
                        updateDialog.dismiss();
                        updateDialog = null;
                    }
                });
                updateDialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkReceiver != null) {
            // Unregisters the receiver from initViews; nulling it lets a later registration pass
            // the null check.
            this.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }
}
