// Stand-in for ZlwAudioRecorder Logger (obfuscated name): a IsDebug, e() errors, c() info.
package com.zlw.main.recorderlib.a;

import android.util.Log;

public class c_2 {
    public static boolean a = true;

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void c(String tag, String message) {
        if (a) Log.i(tag, message);
    }
}
