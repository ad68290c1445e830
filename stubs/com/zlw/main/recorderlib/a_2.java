// Stand-in for ZlwAudioRecorder RecordManager (obfuscated name): holds the listeners and the settings; the app starts, resumes and pauses through RecordService.
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordService;
import com.zlw.main.recorderlib.recorder.a.c_2;
import com.zlw.main.recorderlib.recorder.a.d_2;
import com.zlw.main.recorderlib.recorder.a.e;

public class a_2 {
    /** TAG */
    public static final String a = "RecordManager";
    private static final a_2 instance = new a_2();
    private static com.zlw.main.recorderlib.recorder.a_2 config = new com.zlw.main.recorderlib.recorder.a_2();
    /** context, set by init */
    public Application b;
    public e stateListener;
    public c_2 resultListener;
    public d_2 soundSizeListener;

    /** getInstance */
    public static a_2 a() {
        return instance;
    }

    /** stop */
    public void b() {
        if (b != null) RecordService.b(b);
    }

    /** setRecordStateListener */
    public void a(e listener) {
        stateListener = listener;
    }

    /** setRecordResultListener */
    public void a(c_2 listener) {
        resultListener = listener;
    }

    /** setRecordSoundSizeListener */
    public void a(d_2 listener) {
        soundSizeListener = listener;
    }

    /** changeFormat */
    public void a(com.zlw.main.recorderlib.recorder.a_2.a_3 format) {
        config.setFormat(format);
    }

    /** getRecordConfig */
    public static com.zlw.main.recorderlib.recorder.a_2 c() {
        return config;
    }

    /** changeRecordConfig */
    public static void a(com.zlw.main.recorderlib.recorder.a_2 recordConfig) {
        config = recordConfig;
    }

    /** changeRecordDir */
    public static void a(String recordDir) {
        config.setRecordDir(recordDir);
    }
}
