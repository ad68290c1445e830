package com.example.yueding.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionUtils {
    private static String versionName;

    /**
     * Reads the installed versionName once; getVersionName returns it until init is called again.
     */
    public static void init(Context context) {
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getVersionName() {
        return versionName;
    }
}
