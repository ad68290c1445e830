/*
 * Robolectric tests for everything before and around login: the splash routing, the first-run
 * guide, the agreement page, WeChat and SMS login, token expiry, logout, the update download and
 * the double-back exit. routeFromWelcome() launches WelcomeActivity and advances the main looper
 * by one second. The preference flags noFirstOpen and isLogined then decide which screen it opens.
 * WeChat is simulated by installing a package named com.tencent.mm and launching WXEntryActivity
 * with a built auth reply; weChatLogin() does this step by step.
 */
package com.example.yueding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.EditText;

import com.example.yueding.activity.GuideActivity;
import com.example.yueding.activity.LoginActivity;
import com.example.yueding.activity.MainActivity;
import com.example.yueding.activity.PhoneLoginActivity;
import com.example.yueding.activity.WelcomeActivity;
import com.example.yueding.app.StoragePaths;
import com.example.yueding.my.activity.SettingActivity;
import com.example.yueding.response.WxLoginResponse;
import com.example.yueding.service.UpdateService;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import backend.Backend;

public class OnboardingTest extends AppHost {

    private static String routeFromWelcome() {
        Activity welcome = launch(WelcomeActivity.class);
        // Nothing may start at launch, so the route is taken only after the delay. Idling the main
        // looper for one second runs that delayed step.
        assertEquals(null, startedClass(welcome));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return startedClass(welcome);
    }

    @Test public void freshInstallGoesToGuide() {
        // With no flags set, a fresh install routes to the guide.
        assertEquals(GuideActivity.class.getName(), routeFromWelcome());
    }

    @Test public void seenGuideNotLoggedInGoesToLogin() {
        PrefsUtils.putBoolean2(context(), "noFirstOpen", true);
        assertEquals(LoginActivity.class.getName(), routeFromWelcome());
    }

    @Test public void loggedInGoesToMain() {
        PrefsUtils.putBoolean2(context(), "noFirstOpen", true);
        PrefsUtils.putBoolean2(context(), "isLogined", true);
        assertEquals(MainActivity.class.getName(), routeFromWelcome());
    }

    @Test public void backOnTheSplashOpensNothing() {
        Activity welcome = launch(WelcomeActivity.class);
        // Pressing back before the delay must cancel the routing; after the same one-second idle,
        // nothing has started.
        welcome.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, startedClass(welcome));
    }

    @Test public void j1FirstRunGuide() {
        // A device id is set so that the guide can store it under SMID once it has phone-state
        // permission.
        shadowOf(context().getSystemService(TelephonyManager.class)).setDeviceId("imei-1");
        GuideActivity guide = launch(GuideActivity.class);
        assertEquals(3, ((android.support.v4.view.ViewPager) guide.findViewById(R.id.mViewPager)).getAdapter().getCount());
        // Accepts the agreement dialog that the guide shows at launch.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        click(guide, R.id.btn_back);
        // Without the permissions, the guide button keeps the guide open.
        assertFalse(guide.isFinishing());
        String[] asked = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(guide.getApplication()).grantPermissions(asked);
        // Delivers the result by hand with the request code the guide used. new int[2] holds two
        // zeros, and PackageManager.PERMISSION_GRANTED is 0, so both permissions count as granted.
        guide.onRequestPermissionsResult(shadowOf(guide).getLastRequestedPermission().requestCode, asked, new int[2]);
        click(guide, R.id.btn_back);
        assertEquals(LoginActivity.class.getName(), startedClass(guide));
        // Leaving the guide stores the agreement, the first-open flag and the device id.
        assertTrue(PrefsUtils.getBoolean2(guide, "agreement_agree", false));
        assertTrue(PrefsUtils.getBoolean2(guide, "noFirstOpen", false));
        assertEquals("imei-1", PrefsUtils.getString2(guide, "SMID", null));
    }

    @Test public void guideDisagreeFinishes() {
        GuideActivity guide = launch(GuideActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        // Declining the agreement closes the guide.
        assertTrue(guide.isFinishing());
    }

    @Test public void j2ReadAgreement() {
        Activity login = launch(LoginActivity.class);
        click(login, R.id.tv_private_xiyi);
        Activity xieyi = follow(login);
        assertEquals("隐私协议", text(xieyi, R.id.title_bart_tv_middle));
        assertEquals("https://api.example/h5/agreement.html?id=2",
                shadowOf((android.webkit.WebView) xieyi.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    private static Activity loginScreen() {
        // Seeds the preferences the login tests rely on before LoginActivity starts.
        PrefsUtils.putBoolean2(context(), "net_used", true);
        PrefsUtils.putString2(context(), "SMID", "smid-1");
        PrefsUtils.putString2(context(), "cid", "cid-1");
        return launch(LoginActivity.class);
    }

    /** What WeChat sends back to the app's callback screen, with the SDK's checksum, after the user allows the login. */
    private static Intent weChatAnswer(String code) throws Exception {
        // The reply bundle is filled by the SDK's own SendAuth.Resp.toBundle, so the callback
        // activity reads it back as an auth response carrying the given code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        return new Intent(context(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
    }

    /** Logs in with WeChat up to the app's login/wx_login request; WeChat is installed and lets the user in. */
    private static Activity weChatLogin() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // An installed package named com.tencent.mm lets the login screen start WeChat.
        shadowOf(context().getPackageManager()).installPackage(weChat);
        Activity login = loginScreen();
        click(login, R.id.tv_wx_login);
        // The WeChat start is recorded at application level, so the wait peeks there before the
        // login activity's own queue is read.
        until(() -> shadowOf((Application) context()).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());
        // Launching the callback activity with the reply drives the rest of the login up to the
        // wx_login request.
        launch(WXEntryActivity.class, weChatAnswer("wx-code-1"));
        untilSent("login/wx_login");
        return login;
    }

    @Test public void j3WeChatLogin() throws Exception {
        Activity login = weChatLogin();
        until(() -> MainActivity.class.getName().equals(startedClass(login)));
        // Login must also call the absolute /sns/userinfo path.
        assertTrue(sent("/sns/userinfo"));
        // The token, member id and login flag are stored from the login answer.
        assertEquals("token-7-wx", PrefsUtils.getString2(login, "token", null));
        assertEquals(7, PrefsUtils.getInt2(login, "member_id", -1));
        assertTrue(PrefsUtils.getBoolean2(login, "isLogined", false));
    }

    @Test public void weChatUserWithoutPhoneBindsOne() throws Exception {
        // An empty phone in the wx_login answer sends the user to the phone-binding screen instead
        // of main.
        Backend.answer("login/wx_login", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"member_id\":\"7\",\"phone\":\"\"}}");
        Activity login = weChatLogin();
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity phone = follow(login);
        assertEquals("绑定手机号", text(phone, R.id.tv_title));
        // The binding screen receives the login response, including its openid, as a serializable
        // extra.
        assertEquals("openid-7", ((WxLoginResponse) phone.getIntent().getSerializableExtra("wx_login_bean")).getOpenid());
    }

    @Test public void j4PhoneAndSmsLogin() {
        Activity login = loginScreen();
        click(login, R.id.tv_phone_login);
        Activity phone = follow(login);
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13812345678");
        click(phone, R.id.tv_next);
        Activity code = follow(phone);
        untilSent("login/get_sms_code");
        // After the code request, the countdown shows 59s.
        until(() -> text(code, R.id.tv_time).equals("59s"));
        ((EditText) code.findViewById(R.id.et_code)).setText("123456");
        // Typing the code alone completes the login; no button is clicked.
        until(() -> MainActivity.class.getName().equals(startedClass(code)));
        assertEquals("token-7-login", PrefsUtils.getString2(code, "token", null));
        assertEquals(7, PrefsUtils.getInt2(code, "member_id", -1));
        assertTrue(code.isFinishing());
    }

    @Test public void phoneLoginChecksTheNumber() {
        Activity phone = launch(PhoneLoginActivity.class);
        // An empty number and a 7-digit number get different toasts.
        click(phone, R.id.tv_next);
        assertEquals("手机号码不能为空！", toast());
        ((EditText) phone.findViewById(R.id.et_phone)).setText("1381234");
        click(phone, R.id.tv_next);
        assertEquals("请输入正确的手机号码！", toast());
    }

    @Test public void j5TokenExpiry() {
        loggedIn();
        // code -9 for get_version is treated as an expired token, which opens the logout screen
        // and clears the login flag.
        Backend.answer("version/get_version", "{\"code\":-9,\"msg\":\"token expired\"}");
        Activity setting = launch(SettingActivity.class);
        click(setting, R.id.rl_version);
        until(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Activity logout = follow(setting);
        assertFalse(PrefsUtils.getBoolean2(setting, "isLogined", true));
        click(logout, R.id.tv_btn);
        Intent next = shadowOf(logout).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags must match exactly, so the login screen starts in a fresh task with the old
        // task cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test public void j6Logout() {
        loggedIn();
        Activity setting = launch(SettingActivity.class);
        click(setting, R.id.tv_delect);
        assertEquals(LoginActivity.class.getName(), startedClass(setting));
        assertFalse(PrefsUtils.getBoolean2(setting, "isLogined", true));
        // Logout writes an empty token and member id 0 instead of removing them; the defaults null
        // and -1 show that the values were written.
        assertEquals("", PrefsUtils.getString2(setting, "token", null));
        assertEquals(0, PrefsUtils.getInt2(setting, "member_id", -1));
    }

    @Test public void j7CheckForUpdate() {
        loggedIn();
        Backend.answer("version/get_version", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"version\":\"1.1.0\","
                + "\"path\":\"http://app.example/files/yueding.apk\",\"info\":\"new\",\"state\":1}}");
        // The service is created by hand and registered for binding, so the settings screen's
        // bindService reaches this instance.
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        shadowOf((Application) context()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), UpdateService.class), service.onBind(new Intent()));
        Activity setting = launch(SettingActivity.class);
        click(setting, R.id.rl_version);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Clearing started services first makes getNextStartedService below return the one started
        // by the update button.
        shadowOf((Application) context()).clearStartedServices();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        // Robolectric records startService calls without running them, so onStartCommand is called
        // here with the recorded intent.
        service.onStartCommand(shadowOf((Application) context()).getNextStartedService(), 0, 1);
        File apk = new File(StoragePaths.apkDir, "yueding.apk");
        // The download is complete when the apk in StoragePaths.apkDir has the same length as the
        // file the backend serves.
        until(() -> apk.length() == new File("stubs/backend/files/yueding.apk").length());
    }

    @Test public void settingSaysLatestVersion() {
        loggedIn();
        Activity setting = launch(SettingActivity.class);
        click(setting, R.id.rl_version);
        // The default get_version answer leads to the latest-version toast.
        until(() -> "当前为最新版本！".equals(toast()));
    }

    @Test public void j8Exit() {
        loggedIn();
        Activity main = launch(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // The first back press only shows a toast and keeps main open; the second one finishes it.
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
