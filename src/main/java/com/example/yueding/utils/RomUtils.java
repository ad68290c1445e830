package com.example.yueding.utils;

import android.text.TextUtils;

public final class RomUtils {
    /**
     * name is a ROM name such as "MIUI"; true when the system property ro.<name>.ui.version.name
     * is set.
     */
    public static boolean isRom(String name) {
        try {
            String version = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "ro." + name.toLowerCase() + ".ui.version.name");
            return !TextUtils.isEmpty(version);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
