/*
 * Robolectric tests of the app's background paths. The first kind hands push payloads to the push
 * SDK singleton. The second broadcasts a connectivity change while screens are open. A push
 * reaches the app through runStartedServices: it drains the queued service starts, runs each
 * through DemoIntentService, then idles. The push helper then reads the first notification the
 * NotificationManager holds. Whether loggedIn was called before a push decides which screen its
 * notification opens.
 */
package com.example.yueding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.example.yueding.activity.LoginActivity;
import com.example.yueding.activity.MainActivity;
import com.example.yueding.nurture.activity.ArticleDetailActivity;
import com.example.yueding.service.DemoIntentService;
import com.example.yueding.utils.PrefsUtils;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BackgroundTest extends AppHost {

    /** Runs the services the push stand-in started, as the system would. */
    private static void runStartedServices() {
        Intent i;
        // Calls getNextStartedService until it returns null, so each queued start request is run
        // exactly once, including any queued while an earlier one ran.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(DemoIntentService.class, i).create().startCommand(0, 1);
        }
        // Idles after all services so the work they posted has run before callers read
        // notifications.
        idle();
    }

    private static Notification push(String json) {
        PushManager.getInstance().pushPayload(context(), json.getBytes());
        runStartedServices();
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first notification posted, so a test must expect its push to be the
        // first; with none posted it throws IndexOutOfBoundsException.
        return shadowOf(nm).getAllNotifications().get(0);
    }

    @Test
    public void j57ReceivePushOpensItsScreen() {
        // Drains the service starts already queued; after that, the "cid" in the "getui"
        // preferences must equal the one read through PrefsUtils.getString2.
        runStartedServices();
        assertEquals(context().getSharedPreferences("getui", 0).getString("cid", null), PrefsUtils.getString2(context(), "cid", ""));
        loggedIn();
        // The payload carries the id as the string "601", yet the opened intent must hold
        // article_id as the int 601 and target ArticleDetailActivity.
        Notification n = push("{\"title\":\"新文章\",\"content\":\"读一读\",\"type\":\"6\",\"id\":\"601\"}");
        assertEquals("新文章", shadowOf(n).getContentTitle());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(601, open.getIntExtra("article_id", 0));
    }

    @Test
    public void pushWhenLoggedOutOpensLogin() {
        // Without loggedIn, the notification's saved intent targets LoginActivity, and the app
        // also starts LoginActivity directly.
        Notification n = push("{\"title\":\"t\",\"content\":\"c\",\"type\":\"4\",\"id\":\"1\"}");
        assertEquals(LoginActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j58NetworkLossShowsNoNetAndRetryReloads() {
        loggedIn();
        launch(MainActivity.class);
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // The current NetworkInfo is kept in net before the active network is cleared, so it can
        // be restored later.
        shadowOf(cm).setActiveNetworkInfo(null);
        connectivityBroadcast();
        assertEquals("网络连接已断开!", toast());
        // Read with default true, so assertFalse proves the app wrote false rather than leaving
        // the key unset.
        assertFalse(PrefsUtils.getBoolean2(context(), "net_used", true));
        Activity a = launch(ArticleDetailActivity.class,
                new Intent(context(), ArticleDetailActivity.class).putExtra("article_id", 601));
        until(() -> a.findViewById(R.id.state_layout_nonet).isShown());
        // Restoring net and rebroadcasting, then clicking retry on the no-net state, must load the
        // article title and hide the base state layout.
        shadowOf(cm).setActiveNetworkInfo(net);
        connectivityBroadcast();
        click(a, R.id.state_layout_nonet_bt);
        until(() -> text(a, R.id.tv_title).equals("如何培养孩子的阅读习惯"));
        assertEquals(View.GONE, a.findViewById(R.id.activity_base_state_layout).getVisibility());
    }
}
