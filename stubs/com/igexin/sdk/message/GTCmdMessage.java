// Stand-in for Getui push SDK: a command result (the stand-in runs no commands, so none is sent).
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    public GTCmdMessage(String appid, String clientId) {
        super(appid, null, null, null, clientId);
    }
}
