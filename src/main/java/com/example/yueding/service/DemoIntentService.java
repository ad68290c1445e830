/*
 * Handles callbacks from the push SDK's GTIntentService. For pass-through messages it sends
 * feedback and parses a JSON payload with title, content, type and id. It then picks a target
 * activity by type and posts a notification that opens that activity when tapped. When the user is
 * not logged in, it starts LoginActivity at once and also uses it as the notification's target.
 * The client id is saved in prefs under "cid", and the other callbacks only log.
 */
package com.example.yueding.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.example.yueding.R;
import com.example.yueding.activity.LoginActivity;
import com.example.yueding.event.ProfileEvent;
import com.example.yueding.dynamic.activity.DynamicDetailActivity;
import com.example.yueding.home.activity.FriendsGroupActivity;
import com.example.yueding.home.activity.TaskWallActivity;
import com.example.yueding.my.activity.BabyHomePageActivity;
import com.example.yueding.my.activity.CommentReplayActivity;
import com.example.yueding.my.activity.SysDetailMessageActivity;
import com.example.yueding.nurture.activity.ArticleDetailActivity;
import com.example.yueding.utils.NotificationHelper;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.RomUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来⾃自 GeTui Server 的消 息
 * onReceiveMessageData 处理透传消息
 * onReceiveClientId 接收 cid
 * onReceiveOnlineState cid 离线上线通知
 * onReceiveCommandResult 各种事件处理回执
 *
 * DemoIntentService
 */
public class DemoIntentService extends GTIntentService {

    private static final String TAG = "DemoIntentService";

    public DemoIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        Log.d(TAG, msg.toString());

        // Sends feedback to the SDK for this task and message id with the code 90001.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // Decodes the payload with the platform default charset.
            String data = new String(payload);
            Log.e(TAG, "data = " + data);
            // These defaults let a bad payload fall through. Keys are read in order, so a missing
            // "type" throws and leaves type and id as "". An empty type matches no branch, and a
            // logged-in user then gets no notification.
            String title = "";
            String content = "";
            String type = "";
            String id = "";
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(data);
                title = jsonObject.getString("title");
                content = jsonObject.getString("content");
                type = jsonObject.getString("type");
                id = jsonObject.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d(TAG, "title = " + title);
            Log.d(TAG, "content = " + content);
            PendingIntent pIntent = null;
            Intent intent = null;
            // The current time truncated to int serves as both the notification id and the
            // PendingIntent request code. Each message therefore gets its own notification and
            // PendingIntent, so FLAG_UPDATE_CURRENT does not overwrite an earlier one's extras.
            int notifyId = (int) System.currentTimeMillis();//通知id
            int requestCode = notifyId;
            // Routing by type only happens when the "isLogined" pref is true.
            if (PrefsUtils.getBoolean2(context,"isLogined",false)) {
                // Types "0" to "2" all open TaskWallActivity and differ only in the int "type"
                // extra.
                if (type.equals("0")) {
                    intent = new Intent(context.getApplicationContext(), TaskWallActivity.class);
                    intent.putExtra("type", 0);
                } else if (type.equals("1")) {
                    intent = new Intent(context.getApplicationContext(), TaskWallActivity.class);
                    intent.putExtra("type", 1);
                } else if (type.equals("2")) {
                    intent = new Intent(context.getApplicationContext(), TaskWallActivity.class);
                    intent.putExtra("type", 2);
                } else if (type.equals("3")) {
                    intent = new Intent(context.getApplicationContext(), FriendsGroupActivity.class);
                    intent.putExtra("from", "tuisong");
                } else if (type.equals("4")) {
                    intent = new Intent(context.getApplicationContext(), BabyHomePageActivity.class);
                    // Types "4" to "7" need id to be a decimal integer; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    intent.putExtra("baby_id", Integer.parseInt(id));
                } else if (type.equals("5")) {
                    intent = new Intent(context.getApplicationContext(), DynamicDetailActivity.class);
                    intent.putExtra("id", Integer.parseInt(id));
                    // The ProfileEvent is posted when the message arrives, not when the
                    // notification is tapped.
                    EventBus.getDefault().post(new ProfileEvent());
                } else if (type.equals("6")) {
                    intent = new Intent(context.getApplicationContext(), ArticleDetailActivity.class);
                    intent.putExtra("article_id", Integer.parseInt(id));
                } else if (type.equals("7")) {
                    intent = new Intent(context.getApplicationContext(), SysDetailMessageActivity.class);
                    intent.putExtra("sys_id", Integer.parseInt(id));
                    if (RomUtils.isRom("MIUI")){
                        intent = new Intent(context.getApplicationContext(), SysDetailMessageActivity.class);
                        intent.putExtra("sys_id", Integer.parseInt(id));
                    }
                } else if (type.equals("8")) {
                    // Types "8" and "9" open the same activity and differ only in the "type"
                    // extra, "comment" or "zan".
                    intent = new Intent(context.getApplicationContext(), CommentReplayActivity.class);
                    intent.putExtra("type","comment");
                } else if (type.equals("9")){
                    intent = new Intent(context.getApplicationContext(), CommentReplayActivity.class);
                    intent.putExtra("type","zan");
                }
            } else {
                // Started from a non-activity context, so NEW_TASK is required. The same intent
                // then also becomes the notification's target.
                intent = new Intent(context.getApplicationContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            // Reached for any type outside "0" to "9" while logged in, so no notification is
            // shown.
            if (intent == null) {
                return;
            }
            //点击推送通知跳转
            pIntent = PendingIntent.getActivity(context.getApplicationContext(), requestCode,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification.Builder builder = new Notification.Builder(context)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLights(0xffff0000, 3000, 3000)
                    .setContentIntent(pIntent);
            //8.0以上必须加这两行（需要有一个加入频道ID）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The builder's channel id must match the channel created below for the
                // notification to be shown on API 26 and later.
                builder.setChannelId("channel_id");
                NotificationChannel channel = new NotificationChannel("channel_id",
                        "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setBypassDnd(true);
                channel.canBypassDnd();//可否绕过，请勿打扰模式
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏时不显示通知
                channel.shouldShowLights();
                channel.enableLights(true);
                channel.canShowBadge();
                channel.enableVibration(true);
                channel.getAudioAttributes();
                channel.getGroup();
                NotificationHelper.getManager(context).createNotificationChannel(channel);
            } else {
                Log.e("SSSS", "000000000");
            }

            // The notifyId from above is the id passed here, so a later notification with the same
            // id would replace this one.
            Notification notify = builder.build();
            NotificationHelper.getManager(context).notify(notifyId, notify);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "clientid = " + clientid);
        // Stores the client id under "cid" in the app's prefs.
        PrefsUtils.putString2(getApplicationContext(),"cid",clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    /**
     * Only logs the message fields; it shows nothing and routes nothing.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        Log.d(TAG, "onNotificationMessageArrived -> " + "appid = " + appid + "\ntaskid = " + taskid
                + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid + "\ntitle = "
                + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    /**
     * Only logs, like onNotificationMessageArrived.
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " + appid + "\ntaskid = " + taskid
                + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid + "\ntitle = "
                + msg.getTitle() + "\ncontent = " + msg.getContent());
    }
}
