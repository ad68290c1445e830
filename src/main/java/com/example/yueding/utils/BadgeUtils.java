package com.example.yueding.utils;

import android.content.Context;
import android.content.Intent;

public final class BadgeUtils {
    /**
     * Sends the launcher badge broadcast for this app's launch activity; launchers that do not
     * listen for it ignore it.
     */
    public static void setBadgeCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
