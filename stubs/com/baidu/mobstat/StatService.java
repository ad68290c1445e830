// Stand-in for Baidu Mobile Stats (mtj-sdk) StatService: takes every call and keeps what it was given; sends nothing.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class StatService {
    public static boolean debugOn;
    public static String appKey;
    public static boolean sendOnStart;
    public static boolean autoTrace;
    public static int on;
    /** Page events in order, each "resume:" or "pause:" and the page's class name. */
    public static final List<String> pages = new ArrayList<>();

    public static void setDebugOn(boolean debug) {
        debugOn = debug;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setStartType(boolean onStart) {
        sendOnStart = onStart;
    }

    public static void autoTrace(Context context) {
        autoTrace = true;
    }

    public static void setOn(Context context, int flags) {
        on |= flags;
    }

    public static synchronized void onResume(Context context) {
        pages.add("resume:" + context.getClass().getName());
    }

    public static synchronized void onPause(Context context) {
        pages.add("pause:" + context.getClass().getName());
    }
}
