/*
 * Sends requests through HttpClientUtils.doPost to the local Backend server and checks what
 * reaches the ResultCallback: the body and the thread for a success over http and over https, the
 * no-network branch, an error code's message shown as a toast, and an expired token that leads to
 * LogoutActivity. Backend.requests() shows what was sent, and Backend.answer forces a reply before
 * the screen asks for it.
 */
package com.example.yueding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.yueding.activity.LogoutActivity;
import com.example.yueding.my.activity.SettingActivity;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** The request path: HttpClientUtils.doPost to the stand-in and back to the screen on the main looper. */
public class RequestPathTest extends AppHost {

    /** Records what reaches the callback, and on which thread. */
    static class Answer implements HttpClientUtils.ResultCallback {
        /**
         * Body from onSuccess, or "failure " plus the reason; it stays null when neither runs,
         * which the no-network test relies on.
         */
        String json;
        /**
         * True only if onSuccess ran on the main looper's thread.
         */
        boolean onMainThread;
        /**
         * Set by any onNoNet call, whatever isNoNet says.
         */
        boolean noNet;

        public void onSuccess(String string, String methodName) {
            json = string;
            onMainThread = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
        }

        public void onError2(int code, String string, String str, String methodName) {
        }

        public void onTokenExpired() {
        }

        public void onFailure2(String reason) {
            json = "failure " + reason;
        }

        public void onNoNet(boolean isNoNet, String methodName) {
            noNet = true;
        }
    }

    @Test
    public void requestsGoOverHttpAndHttpsAndAnswerOnTheMainLooper() {
        loggedIn();
        Map<String, String> params = new HashMap<>();
        params.put("token", "token-7");
        Answer http = new Answer();
        Answer https = new Answer();
        // Each host gets its own Answer, so the two replies can't be mixed up.
        HttpClientUtils.getInstance().doPost(context(), params, null, http, "version/get_version", "http://app.example/api/");
        HttpClientUtils.getInstance().doPost(context(), params, null, https, "version/get_app_ewm", "https://api.service.example/api/");
        until(() -> http.json != null && https.json != null);
        assertTrue(http.json, http.json.contains("\"code\":0"));
        assertTrue(https.json, https.json.contains("\"code\":0"));
        assertTrue(http.onMainThread && https.onMainThread);
        // Backend fills qdata only for a multipart body with a part named qdata, so this proves
        // the params travel in that part.
        Backend.Request sent = Backend.requests().get(0);
        assertTrue(sent.qdata() != null && !sent.qdata().isEmpty());
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        loggedIn();
        // With this preference false, the call must end in onNoNet and nothing may reach Backend.
        PrefsUtils.putBoolean2(context(), "net_used", false);
        Answer answer = new Answer();
        HttpClientUtils.getInstance().doPost(context(), new HashMap<>(), null, answer, "version/get_version", "http://app.example/api/");
        until(() -> answer.noNet);
        assertNull(answer.json);
        assertTrue(Backend.requests().isEmpty());
    }

    @Test
    public void anErrorCodeShowsTheServersMessage() {
        loggedIn();
        // Overrides the data file until reset, so loadVersion gets code 3 together with this msg.
        Backend.answer("version/get_version", "{\"code\":3,\"msg\":\"服务器维护中\"}");
        Activity setting = launch(SettingActivity.class);
        ApiRequests.loadVersion(setting);
        until(() -> "服务器维护中".equals(toast()));
    }

    @Test
    public void anExpiredTokenLogsOut() {
        loggedIn();
        Backend.answer("version/get_version", "{\"code\":-9,\"msg\":\"token expired\"}");
        Activity setting = launch(SettingActivity.class);
        ApiRequests.loadVersion(setting);
        until(() -> LogoutActivity.class.getName().equals(startedClass(setting)));
        // The default is true, so reading false proves the flag was written.
        assertEquals(false, PrefsUtils.getBoolean2(context(), "isLogined", true));
    }
}
