/*
 * Login screen offering WeChat login and phone login, plus links to two agreement pages. For
 * WeChat login, a worker thread first polls the stored push client id (cid) for up to ten seconds.
 * It then posts to loginHandler on the main thread, which either starts the WeChat login or
 * reports the failure. The WeChat result arrives as a WxLoginEvent through EventBus and is posted
 * to login/wx_login. onSuccess then either sends the user to PhoneLoginActivity to bind a phone,
 * or saves the session in preferences and opens MainActivity. A network broadcast receiver is
 * registered in initViews and unregistered in onDestroy.
 */
package com.example.yueding.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.event.WxLoginEvent;
import com.example.yueding.my.activity.XieYiActivity;
import com.example.yueding.receiver.NetworkConnectChangedReceiver;
import com.example.yueding.response.LoginResponse;
import com.example.yueding.response.WxLoginResponse;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.utils.WeChatHelper;
import com.example.yueding.widget.dialog.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    /**
     * Non-null only while registered; the null check in initViews and the reset in onDestroy keep
     * registration and unregistration paired.
     */
    private NetworkConnectChangedReceiver networkReceiver;
    /**
     * Kept from the event so it can be passed on to PhoneLoginActivity if the server reports that
     * no phone is bound.
     */
    private WxLoginResponse wxLoginResponse;
    @BindView(R.id.tv_used_xiyi)
    TextView tvUsedXiyi;
    @BindView(R.id.tv_private_xiyi)
    TextView tvPrivateXieyi;
    @BindView(R.id.tv_wx_login)
    Button tvWxLogin;
    @BindView(R.id.tv_phone_login)
    Button tvPhoneLogin;

    @Override
    public final void initViews() {
        super.initViews();

        hideTitleBar();

        if (null == networkReceiver) {
            Log.e(LoginActivity.class.getSimpleName(), "注册网络监听广播");
            networkReceiver = new NetworkConnectChangedReceiver(this);

            // Covers ethernet, connectivity and Wi-Fi broadcasts. Registering in code is what lets
            // CONNECTIVITY_ACTION arrive on Android 7 and later, where manifest-declared receivers
            // no longer get it.
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
            filter.addAction("android.net.ethernet.STATE_CHANGE");
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(networkReceiver, filter);
        }
    }


    @OnClick({R.id.tv_used_xiyi, R.id.tv_private_xiyi, R.id.tv_wx_login, R.id.tv_phone_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both agreement links open XieYiActivity; the only difference is the int extra type,
            // which is 1 here and 2 below.
            case R.id.tv_used_xiyi:
                Intent i = new Intent(LoginActivity.this, XieYiActivity.class);
                i.putExtra("type", 1);
                startActivity(i);
                break;
            case R.id.tv_private_xiyi:
                Intent intent = new Intent(LoginActivity.this, XieYiActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_wx_login:
                //微信登录
                if (TextUtils.isEmpty(PrefsUtils.getString2(this, "SMID", null))) {
                    ToastUtils.showToast(this, "SMID不能为空！");
                } else {
                    // The loading dialog stays up through the wait and the WeChat step; here only
                    // the failure message (what 2) dismisses it.
                    LoadingDialog.showLoading(this);
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            long startTime = System.currentTimeMillis();
                            // 等待个推 cid 写入，最多 10 秒
                            while (TextUtils.isEmpty(PrefsUtils.getString2(LoginActivity.this, "cid", null))) {
                                if ((System.currentTimeMillis() - startTime) >= 10 * 1000) {
                                    Log.e(LoginActivity.class.getSimpleName(), "CID_FAIL");
                                    // Results go through loginHandler because this code runs off
                                    // the main thread, while the WeChat call and the toast must
                                    // run on it.
                                    loginHandler.sendEmptyMessage(2);
                                    return;
                                }
                            }
                            Log.e(LoginActivity.class.getSimpleName(), "CID_SUCESS");
                            loginHandler.sendEmptyMessage(1);
                        }
                    });
                    thread.start();
                }
                break;
            case R.id.tv_phone_login:
                // 手机号登录
                if (TextUtils.isEmpty(PrefsUtils.getString2(this, "SMID", null))) {
                    ToastUtils.showToast(this, "SMID不能为空！");
                } else {
                    Intent intent1 = new Intent(LoginActivity.this, PhoneLoginActivity.class);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN; isEventBusEnabled returns true for
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginSucessCallback(WxLoginEvent event) {
        wxLoginResponse = event.wxLoginResponse;
        String openid = wxLoginResponse.getOpenid();
        String cid = PrefsUtils.getString2(this, "cid", null);
        LoadingDialog.showLoading(this);
        Map<String, String> params = new HashMap<String, String>();
        // smid and openid are added only when non-empty, whereas cid is always put, even when the
        // stored value is null.
        if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "SMID", null))) {
            params.put("smid", PrefsUtils.getString2(this, "SMID", null));
        }
        params.put("cid", cid);
        if (!TextUtils.isEmpty(openid))
            params.put("openid", openid);


        // onSuccess matches its url argument against this same relative path, login/wx_login, so
        // the two strings must stay identical.
        HttpClientUtils.getInstance().doPost(LoginActivity.this, params, null, this, "login/wx_login", "https://api.backend.example/api/");
    }

    @Override
    public final void onSuccess(String response, String url) {
        super.onSuccess(response, url);
        Gson gson = new Gson();
        // Only the wx_login response is handled here; for any other url, only the base class's
        // onSuccess runs.
        if (url.equals("login/wx_login")) {
            LoginResponse loginResponse = gson.fromJson(response, LoginResponse.class);
            // An empty phone sends the user to PhoneLoginActivity, with from set to wx_login and
            // the WeChat response attached as wx_login_bean; the session is not stored on this
            // path.
            if (TextUtils.isEmpty(loginResponse.getData().getPhone())) {//绑定手机号
                Intent intent = new Intent(LoginActivity.this, PhoneLoginActivity.class);
                intent.putExtra("from", "wx_login");
                intent.putExtra("wx_login_bean", wxLoginResponse);
                startActivity(intent);
            } else {
                //保存用户token
                PrefsUtils.putString2(LoginActivity.this, "token", loginResponse.getData().getToken());
                // baby_id is stored in its string form while member_id is stored as an int, so
                // readers must use the matching getter for each.
                PrefsUtils.putString2(LoginActivity.this, "baby_id", loginResponse.getData().getBaby_id() + "");
                PrefsUtils.putInt2(LoginActivity.this, "member_id", loginResponse.getData().getMember_id());
                // GuideActivity.enterMain checks isLogined to skip this screen on later launches.
                PrefsUtils.putBoolean2(LoginActivity.this, "isLogined", true);
                PrefsUtils.putString2(LoginActivity.this, "phone", loginResponse.getData().getPhone());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }
        }
    }

    @Override
    public final void onInitialized() {
        Log.e(LoginActivity.class.getSimpleName(), "网络监听注册成功！");

        Log.e(LoginActivity.class.getSimpleName(), "agreement_agree = " +
                PrefsUtils.getBoolean2(this, "agreement_agree", false));
        Log.e(LoginActivity.class.getSimpleName(), "NET_USED = " +
                PrefsUtils.getBoolean2(this, "net_used", false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws, which is why the null check and
        // the reset are needed.
        if (null != networkReceiver) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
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
        return R.layout.activity_login;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Created on the main thread as a field, so it handles its messages there. what 1 means cid
     * arrived and WeChat login starts. what 2 means the ten-second wait ran out, so the loading
     * dialog closes and a toast is shown. Any other value is passed straight to the default
     * handling.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    WeChatHelper.loginWeChat(LoginActivity.this);
                    break;

                case 2:
                    LoginActivity.dismissLoading();
                    ToastUtils.showToast(LoginActivity.this, "cid获取失败！");
                    break;
            }

            super.handleMessage(msg);
        }
    };

}
