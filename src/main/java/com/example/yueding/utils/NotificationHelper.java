/*
 * Looks up the system notification service from the given context, cast to NotificationManager.
 */
package com.example.yueding.utils;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
    public static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
