/*
 * Static wrapper around the WeChat Open SDK for login, image sharing and webpage sharing. Each
 * public entry point first calls checkWxInstalled, which creates and registers the shared IWXAPI
 * through getWxApi on first use, then builds an SDK request and sends it through that static
 * instance. The API object and the refresh receiver are kept for the life of the process. The
 * Handler is created in the static block but has no message cases.
 */
package com.example.yueding.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信相关操作的工具类
 */
public final class WeChatHelper {
    /**
     * Values for the scene parameter of the share methods: a chat session or the timeline.
     */
    public static final int SCENE_SESSION = SendMessageToWX.Req.WXSceneSession;
    public static final int SCENE_TIMELINE = SendMessageToWX.Req.WXSceneTimeline;

    private static IWXAPI wxApi;
    private static Handler handler;

    static {
        handler = new Handler() {
            @Override
            public final void handleMessage(Message msg) {
                // The switch has no cases, so every message is ignored after the superclass
                // handling.
                super.handleMessage(msg);
                switch (msg.what) {
                  //预留Handler
                }
            }
        };
    }

    /**
     * 获取wxApi
     *
     * @param activity activity
     * @return wxApi
     */
    private static IWXAPI getWxApi(final Context activity) {
        if (wxApi == null) {
            // Created once and kept in a static field; the receiver is registered on the
            // application Context of the first Context passed in.
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false);
            wxApi.registerApp("YOUR_WX_APP_ID");
            activity.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent intent) {
                    // Registers the app ID again whenever WeChat sends the refresh broadcast.
                    wxApi.registerApp("YOUR_WX_APP_ID");
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }

        return wxApi;
    }

    /**
     * 登录微信
     *
     * @param activity
     */
    public static void loginWeChat(final Context activity) {
        // checkWxInstalled also initializes wxApi, so it must run before sendReq; without it the
        // first call would hit a null wxApi.
        if (!checkWxInstalled(activity)) return;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "test_login";
        wxApi.sendReq(req);
    }

    public static void shareBitmap(final Context activity, Bitmap bitmap, int scene) {
        if (!checkWxInstalled(activity)) return;
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The 50x50 thumbnail and the image object are both made before the source is recycled, so
        // callers must not use the passed bitmap afterwards.
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
        bitmap.recycle();
        msg.thumbData = BitmapUtils.bitmapToBytes(scaleBitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * 微信分享
     *
     * @param activity
     * @param title
     * @param description
     * @param scene
     * @param url
     */
    public static void shareWebpage(final Context activity, String title, String description, int scene, String url) {
        // Returns silently unless the "net_used" preference is true, with no toast, unlike the
        // not-installed case.
        if (!PrefsUtils.getBoolean2(activity, "net_used", false)) return;
        //微信是否安装
        if (!checkWxInstalled(activity)) return;

        // The launcher icon is scaled to a 200x200 thumbnail and the full-size decode is recycled.
        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
        //初始化一个WXWebpageObject对象，填写分享的网页链接
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpageObj);
        msg.title = title;
        msg.description = description;
        Bitmap bmp = Bitmap.createScaledBitmap(icon, 200, 200, true);
        icon.recycle();
        msg.thumbData = BitmapUtils.bitmapToBytes(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    //检查微信是否安装
    private static boolean checkWxInstalled(final Context context) {
        getWxApi(context);
        if (!wxApi.isWXAppInstalled()) {
            // The cast requires the Context to be a BaseActivity whenever WeChat is missing,
            // otherwise it throws ClassCastException.
            ToastUtils.showToast((BaseActivity) context, "请先安装微信应用");
            return false;
        }

        return true;
    }
}
