package com.example.yueding;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yueding.app.StoragePaths;
import com.example.yueding.dynamic.activity.RecordActivity;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PermissionUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.RsaUtils;
import com.zlw.main.recorderlib.recorder.RecordService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The host's part for tests: the backend stand-in, the system's connectivity broadcast, the main
 * looper and the screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    /** The app encrypts its parameters under this pair's public half, so param() can read them. */
    private static final KeyPair KEYS = testKeys();

    private static KeyPair testKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        Backend.reset();
        // Screens of earlier tests stay registered on the default bus, which outlives a test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field key = RsaUtils.class.getDeclaredField("PUBLIC_KEY");
        key.setAccessible(true);
        key.set(null, Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded()));
    }

    /** Lets the app's calls still under way answer inside the test that made them, not in the next test's setup. */
    @After
    public void finishCalls() {
        untilAnswered();
        idle();
    }

    private static void untilAnswered() {
        try {
            Field client = HttpClientUtils.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(HttpClientUtils.getInstance())).dispatcher();
            until(() -> calls.runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user who has seen the guide and logged in, with baby 1. */
    protected static void loggedIn() {
        Context c = context();
        PrefsUtils.putBoolean2(c, "noFirstOpen", true);
        PrefsUtils.putBoolean2(c, "isLogined", true);
        PrefsUtils.putBoolean2(c, "net_used", true);
        PrefsUtils.putString2(c, "token", "token-7");
        PrefsUtils.putString2(c, "baby_id", "1");
        PrefsUtils.putString2(c, "SMID", "smid-1");
        PrefsUtils.putString2(c, "cid", "cid-1");
    }

    /** What the system sends when the network state is known. */
    protected static void connectivityBroadcast() {
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers from the stand-in arrive on it). */
    protected static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    protected static boolean sent(String path) {
        for (Backend.Request r : Backend.requests()) {
            if (r.path().equals(path)) {
                return true;
            }
        }
        return false;
    }

    /** A parameter of the last request for the path, decrypted from its qdata with the test key. */
    protected static String param(String path, String key) {
        untilSent(path);
        untilAnswered();
        List<Backend.Request> requests = Backend.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path().equals(path)) return Uri.parse("?" + decrypt(requests.get(i).qdata())).getQueryParameter(key);
        }
        return null;
    }

    private static String decrypt(String qdata) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEYS.getPrivate());
            byte[] blocks = Base64.getDecoder().decode(qdata);
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            for (int i = 0; i < blocks.length; i += 128) {
                plain.writeBytes(cipher.doFinal(blocks, i, 128));
            }
            return plain.toString();
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app has sent a request for the path. */
    protected static void untilSent(String path) {
        until(() -> sent(path));
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(context(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    /** Launches the screen the activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("no screen started from " + from.getClass().getSimpleName());
        }
        try {
            return launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Records a clip: permissions granted, start, stop, with the recorder service run as the system would. */
    protected static void recordClip(RecordActivity r) {
        String[] perms = r.getRequiredPermissions();
        shadowOf(r).grantPermissions(perms);
        r.onRequestPermissionsResult(PermissionUtils.REQUEST_PERMISSION_CODE, perms, new int[perms.length]);
        click(r, R.id.iv_status);
        recorderService();
        until(() -> text(r, R.id.tv_status).equals("录音中"));
        ((ViewGroup) r.findViewById(R.id.frameLayout)).getChildAt(0).draw(new Canvas()); // the display's frame of the level line
        click(r, R.id.iv_status);
        recorderService();
        until(() -> r.findViewById(R.id.iv_complete).getVisibility() == View.VISIBLE);
    }

    private static void recorderService() {
        Intent i;
        do i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!i.getComponent().getClassName().equals(RecordService.class.getName()));
        Robolectric.buildService(RecordService.class, i).create().startCommand(0, 1);
    }

    protected static String startedClass(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Picks the camera dialog's video and answers the camera with a file that has no duration. StoragePaths holds
     * the storage folder of the first test that read it, as one app process would, while each test gets a new one:
     * this test's storage and the file provider's roots are put back there first.
     */
    protected void videoWithoutDuration(Activity a) {
        try {
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.videoDir).getParent().getParent());
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_video).performClick();
        finishCalls();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
    }

    /** Whether the app has put a picture into the system gallery. */
    protected static boolean savedToGallery() {
        return shadowOf(context().getContentResolver()).getInsertStatements().stream()
                .anyMatch(i -> i.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        idle();
    }
}
