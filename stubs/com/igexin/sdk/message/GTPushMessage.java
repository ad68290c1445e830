// Stand-in for Getui push SDK: the fields every Getui message carries.
package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * Fields are final here; the SDK's class also has setters.
 */
public class GTPushMessage implements Serializable {
    private final String appid, taskId, messageId, pkgName, clientId;

    GTPushMessage(String appid, String taskId, String messageId, String pkgName, String clientId) {
        this.appid = appid;
        this.taskId = taskId;
        this.messageId = messageId;
        this.pkgName = pkgName;
        this.clientId = clientId;
    }

    public String getAppid() { return appid; }

    public String getTaskId() { return taskId; }

    public String getMessageId() { return messageId; }

    public String getPkgName() { return pkgName; }

    public String getClientId() { return clientId; }
}
