package com.example.yueding.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.yueding.event.BackPressEvent;
import com.example.yueding.event.PayEvent;
import com.example.yueding.event.ReloadEvent;
import com.example.yueding.event.WxLoginEvent;
import com.example.yueding.response.WxLoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands login and payment results to this screen. A login code is traded for the user's
 * info, posted as WxLoginEvent; a paid order posts PayEvent and BackPressEvent, which closes the
 * order screen; a shared message posts ReloadEvent, which asks for the share reward.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            loadUserInfo(((SendAuth.Resp) resp).code);
        } else if (resp instanceof PayResp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new PayEvent());
            EventBus.getDefault().post(new BackPressEvent());
        } else if (resp instanceof SendMessageToWX.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new ReloadEvent());
        }
        finish();
    }

    /**
     * Trades the code for an access token and openid, then for the user info (openid, nickname,
     * headimgurl). Runs off the main thread; the subscribers take the event on the main thread.
     */
    private static void loadUserInfo(final String code) {
        new Thread(() -> {
            try {
                OkHttpClient client = new OkHttpClient();
                JsonObject token = new Gson().fromJson(client.newCall(new Request.Builder().url(
                        "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                                + code + "&grant_type=authorization_code").build()).execute().body().string(), JsonObject.class);
                String info = client.newCall(new Request.Builder().url("https://api.weixin.qq.com/sns/userinfo?access_token="
                        + token.get("access_token").getAsString() + "&openid=" + token.get("openid").getAsString()).build())
                        .execute().body().string();
                EventBus.getDefault().post(new WxLoginEvent(new Gson().fromJson(info, WxLoginResponse.class)));
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
