/*
 * User info from WeChat's userinfo reply, which WXEntryActivity parses with Gson; Gson fills
 * fields by name, so they carry the reply's keys.
 */
package com.example.yueding.response;

import java.io.Serializable;

public class WxLoginResponse implements Serializable {

    private String headimgurl;
    private String nickname;
    private String openid;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }
}
