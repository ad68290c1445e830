// Stand-in for Getui push SDK PushManager: remembers the app's services, gives the app a client id and hands pushed payloads to its intent service.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Unlike the real SDK, which registers with its push servers to get a client id, this stub makes a
 * random 32-hex-digit id once and keeps it in the "getui" preferences. Feedback is only recorded
 * here, and pushPayload, which the real SDK lacks, imitates a server delivery.
 */
public class PushManager {
    private static final PushManager instance = new PushManager();
    private Class<?> pushService;
    private Class<?> intentService;
    private String clientId;
    private boolean pushOn = true;
    private int sent;
    /** Feedback the app reported, each "taskid/messageid/actionid". */
    public final List<String> feedback = new ArrayList<>();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<?> pushServiceClass) {
        pushService = pushServiceClass;
        SharedPreferences prefs = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        clientId = prefs.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", clientId).apply();
        }
        sendClientId(context);
    }

    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
        intentService = intentServiceClass;
        sendClientId(context);
    }

    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        if (clientId == null) {
            return false;
        }
        feedback.add(taskid + "/" + messageid + "/" + actionid);
        return true;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    /** What the push server side does: delivers a pass-through payload to the registered intent service. */
    public boolean pushPayload(Context context, byte[] payload) {
        if (clientId == null || intentService == null || !pushOn) {
            return false;
        }
        String id = String.valueOf(++sent);
        GTTransmitMessage msg = new GTTransmitMessage(context.getPackageName(), "task" + id, "msg" + id,
                context.getPackageName(), clientId, payload);
        context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_MESSAGE, msg));
        return true;
    }

    private void sendClientId(Context context) {
        if (clientId != null && intentService != null && pushService != null) {
            context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
    }
}
