/*
 * Settings screen that restores stored preferences into its rows, handles row clicks, binds a
 * WeChat account, checks for app updates and logs the user out. initViews fills the push switch,
 * phone, version, cache size and binding label from prefs, and the switch listener from initData
 * writes later changes back. Binding waits on a worker thread for a push client id, hands the
 * outcome to the main-thread handler, receives the auth result as a WxLoginEvent and posts the
 * openid to the server. Server replies for both binding and version checks come back through
 * onSuccess, keyed by path. An accepted update starts and binds UpdateService, whose listener
 * drives the progress dialog and the install step, with onActivityResult resuming the install
 * after a permission detour.
 */
package com.example.yueding.my.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.activity.LoginActivity;
import com.example.yueding.event.WxLoginEvent;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.response.GetVersionBean;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.service.UpdateService;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.AppVersionUtils;
import com.example.yueding.utils.FileUtils;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.utils.WeChatHelper;
import com.example.yueding.widget.dialog.LoadingDialog;
import com.example.yueding.widget.dialog.MessageDialog;
import com.example.yueding.widget.dialog.UpdateDialog;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.switch_message)
    Switch switchMessage;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.rl_user_agreement)
    RelativeLayout rlUserAgreement;
    @BindView(R.id.rl_private_agreement)
    RelativeLayout rlPrivateAgreement;
    @BindView(R.id.tv_delect)
    TextView tvDelect;
    IndexResponse.DataBean.BabyInfoBean babyInfo;
    /**
     * Installed version name, compared to the server version by exact string equality: "1.2.0"
     * against "1.2.1" opens the update dialog, and "1.2.0" against "1.2.0" only shows the
     * latest-version toast.
     */
    private String currentVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        super.initViews();
        hideTitleBar();
        setTitle2(R.string.setting_title);
        babyInfo = (IndexResponse.DataBean.BabyInfoBean) PrefsUtils.getObject(this, "current_baby_info");
        // Defaults to true when the key was never written, so push starts enabled on first use;
        // the stored choice is applied to the push SDK each time this screen opens.
        if (PrefsUtils.getBoolean2(this, "isChecked", true)) {
            switchMessage.setChecked(true);
            PushManager.getInstance().turnOnPush(this);
        } else {
            switchMessage.setChecked(false);
            PushManager.getInstance().turnOffPush(this);
        }
        // Reads null when no phone was saved, and TextView treats a null text as empty.
        tvPhone.setText(PrefsUtils.getString2(this, "phone", null));
        AppVersionUtils.init(this);
        // Kept in a field because onSuccess needs it later for the version comparison.
        currentVersion = AppVersionUtils.getVersionName();
        AppVersionUtils.init(this);
        tvVersion.setText(AppVersionUtils.getVersionName());
        showCacheSize();

        //是否绑定微信
        if (PrefsUtils.getBoolean2(this, "openid", false)) {
            tvWx.setText("已绑定");
        } else {
            tvWx.setText("未绑定");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Persists under the same "isChecked" key that initViews reads, and switches push on or
        // off at once rather than on the next launch.
        switchMessage.setOnCheckedChangeListener((view, b) -> {
            if (view.isChecked()) {
                PrefsUtils.putBoolean2(this, "isChecked", true);
                PushManager.getInstance().turnOnPush(this);
            } else {
                PrefsUtils.putBoolean2(this, "isChecked", false);

                PushManager.getInstance().turnOffPush(this);
            }
        });
    }

    /**
     * One handler for all seven clickable views wired by the binding class, dispatched on the
     * clicked view's id.
     */
    @OnClick({R.id.rl_wx, R.id.rl_phone, R.id.rl_version, R.id.rl_clear, R.id.rl_user_agreement, R.id.rl_private_agreement, R.id.tv_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                // When the flag says an account is already bound, only a toast is shown and no new
                // authorization starts.
                if (PrefsUtils.getBoolean2(this, "openid", false)) {
                    ToastUtils.showToast(this, "微信已绑定");
                } else {
                    // A missing or empty SMID stops the binding before any loading dialog or
                    // worker thread is started.
                    if (TextUtils.isEmpty(PrefsUtils.getString2(this, "SMID", null))) {
                        ToastUtils.showToast(this, "SMID不能为空！");
                    } else {
                        LoadingDialog.showLoading(this);
                        // Polls prefs off the main thread until a "cid" value appears or 10,000 ms
                        // pass, then stops with exactly one message: what 1 if the id turns up
                        // (say after 3 s), what 2 once the 10 s limit is reached. UI work happens
                        // in the handler, because only the main thread may touch views.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                long time = System.currentTimeMillis();
                                while (true) {
                                    if (TextUtils.isEmpty(PrefsUtils.getString2(SettingActivity.this, "cid", null))) {
                                        long currentTime = System.currentTimeMillis();
                                        if (currentTime - time >= 10 * 1000) {
                                            handler.sendEmptyMessage(2);
                                            break;
                                        }
                                    } else {
                                        handler.sendEmptyMessage(1);
                                        break;
                                    }
                                }
                            }
                        }).start();
                    }
                }

                break;
            case R.id.rl_phone:
                break;
            case R.id.rl_version:
                // The reply arrives in onSuccess under the path version/get_version.
                ApiRequests.loadVersion(this);
                break;
            case R.id.rl_clear:
                // The size label is recomputed after deleting, so it shows whatever remains in the
                // cache directory.
                FileUtils.deleteFiles(this, getCacheDir().getPath());
                showCacheSize();
                break;
            case R.id.rl_user_agreement:
                Intent intent = new Intent(SettingActivity.this, XieYiActivity.class);
                // Both agreement rows open XieYiActivity; the "type" extra, 1 here and 2 for the
                // privacy row, tells it which text to show.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_private_agreement:
                Intent intent1 = new Intent(SettingActivity.this, XieYiActivity.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                break;
            case R.id.tv_delect:
                // Logout resets five keys: login flag, token to empty, baby_id to "0", member_id
                // to 0 and cached baby info to null.
                PrefsUtils.putBoolean2(this, "isLogined", false);
                PrefsUtils.putString2(this, "token", "");
                PrefsUtils.putString2(this, "baby_id", "0");
                PrefsUtils.putInt2(this, "member_id", 0);
                PrefsUtils.putObject(this, "current_baby_info", null);
                Intent intent2 = new Intent(this, LoginActivity.class);
                // CLEAR_TASK with NEW_TASK removes every activity in the task, this one included,
                // so Back from the login screen cannot return here.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
        }
    }

    private void showCacheSize() {
        // getFolderSize gives a byte count, which formatFileSize turns into a short localized size
        // string with a unit.
        tvClear.setText(Formatter.formatFileSize(this, FileUtils.getFolderSize(getCacheDir())));
    }

    /**
     * Built without a Looper, so it attaches to the thread that creates the activity, the main
     * thread, and its messages can safely touch the UI. what 1 starts WeChat login; what 2 ends
     * the wait after the timeout.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    WeChatHelper.loginWeChat(SettingActivity.this);
                    break;
                case 2:
                    SettingActivity.dismissLoading();
                    ToastUtils.showToast(SettingActivity.this, "cid获取失败！");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //微信授权后 执行事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginSucessCallback(WxLoginEvent event) {
        // Arrives on the main thread (ThreadMode.MAIN). The token is added only when one is
        // stored, so without a login the request carries just the openid.
        String openid = event.wxLoginResponse.getOpenid();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "token", null))) {
            map.put("token", PrefsUtils.getString2(this, "token", null));
        }
        map.put("openid", openid);
        // The result comes back through onSuccess with the path "members/set_wx".
        HttpClientUtils.getInstance().doPost(this, map, null, SettingActivity.this, "members/set_wx", "https://api.example/api/");
    }

    @Override
    public void onSuccess(String response, String path) {
        super.onSuccess(response, path);
        Gson gson = new Gson();
        // Any successful reply on this path marks the account bound, both on screen and in prefs;
        // the body is not read.
        if (path.equals("members/set_wx")) {
            tvWx.setText("已绑定");
            PrefsUtils.putBoolean2(this, "openid", true);
        }
        if (path.equals("version/get_version")) {
            GetVersionBean getVersionBean = gson.fromJson(response, GetVersionBean.class);
            if (!currentVersion.equals(getVersionBean.getData().getVersion())) {
                String downloadUrl = getVersionBean.getData().getPath();
                String content = getVersionBean.getData().getInfo();
                // Appending "" turns the state value into the string form UpdateDialog expects.
                String stateStr = getVersionBean.getData().getState() + "";
                String newVersion = getVersionBean.getData().getVersion();
                // Kept in a field so both button callbacks can dismiss it and drop the reference.
                updateDialog = new UpdateDialog(this, content, stateStr, newVersion);
                updateDialog.setOnBtnClickLinistener(new UpdateDialog.UpdateDialogListener() {
                    @Override
                    public void onUpdate() {
                        updateDialog.dismiss();
                        updateDialog = null;
                        // A blank download URL makes "update" just close the dialog, with no
                        // download started.
                        if (!downloadUrl.trim().equals("")) {
                            progressDialog = new AlertDialog.Builder(SettingActivity.this, R.style.verson_style).create();
                            View contentView = LayoutInflater.from(SettingActivity.this).inflate(R.layout.view_update, null);
                            downloadProgress = (ProgressBar) contentView.findViewById(R.id.down_progress);

                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            // The content view is set after show(), because the AlertDialog
                            // installs its own layout when first shown and would replace a view
                            // set earlier.
                            progressDialog.setContentView(contentView);

                            serviceIntent = new Intent(SettingActivity.this, UpdateService.class);
                            serviceIntent.putExtra("url", downloadUrl);
                            // Started as well as bound: binding hands over the binder that
                            // serviceConnection uses to start the download, and the started state
                            // is what stopService ends later.
                            startService(serviceIntent);
                            bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
                            updateStarted = true;
                        }
                    }

                    @Override
                    public void onNoUpdate() {
                        updateDialog.dismiss();
                        updateDialog = null;
                    }
                });
                updateDialog.show();
            } else {
                ToastUtils.showToast(this, "当前为最新版本！");
            }
        }
    }

    /**
     * State shared by the update dialog callbacks in onSuccess and by serviceConnection's download
     * listener.
     */
    UpdateDialog updateDialog;
    private UpdateService updateService;
    AlertDialog progressDialog;
    ProgressBar downloadProgress;
    Intent serviceIntent;
    boolean updateStarted;

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The download starts as soon as the binder arrives, and the listener set next
            // forwards its progress, completion and failure.
            UpdateService.UpdateBinder updateBinder = (UpdateService.UpdateBinder) service;
            updateService = updateBinder.getService();
            updateService.startDownload();
            updateService.listener = new UpdateService.UpdateListener() {
                @Override
                public void onProgress(float progress) {
                    if (downloadProgress != null) {
                        // Progress is truncated to an int, so 42.9 shows as 42.
                        downloadProgress.setProgress((int) progress);
                    }
                }

                @Override
                public void onComplete() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        // Set to null so later callbacks skip the dismiss.
                        progressDialog = null;
                    }
                    if (serviceIntent != null) {
                        // This ends only the started state; the service stays alive while still
                        // bound, so updateService remains usable for installApk.
                        stopService(serviceIntent);
                    }
                    // From API 26 installing needs the unknown-sources permission. If it is
                    // missing and the activity is not finishing, an alert leads to the settings
                    // screen; otherwise the install runs at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //是否开启权限
                        if (!getPackageManager().canRequestPackageInstalls() && !isFinishing()) {
                            MessageDialog.showAlert(SettingActivity.this, "安装权限", "需要打开允许来自此来源，请去设置中开启此权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // The "package:" URI opens the setting page for this app
                                        // only; request code 100 is matched in onActivityResult.
                                        Uri packageUri = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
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
                    // On failure only the progress dialog is closed.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }
            };
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The stats service is told when this page becomes visible and, in onPause, when it is
        // hidden.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the unknown-sources settings screen (code 100) resumes the
        // install through the still-bound service.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            updateService.installApk();
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
