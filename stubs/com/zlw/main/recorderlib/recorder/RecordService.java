// Stand-in for ZlwAudioRecorder RecordService: a(ctx) starts, b(ctx) stops, c(ctx) resumes and d(ctx) pauses a recording.
package com.zlw.main.recorderlib.recorder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

public class RecordService extends Service {
    private static final String ACTION = "action";
    private static final int START = 1, STOP = 2, RESUME = 3, PAUSE = 4;

    private static void send(Context context, int action) {
        context.startService(new Intent(context, RecordService.class).putExtra(ACTION, action));
    }

    /** startRecording */
    public static void a(Context context) {
        send(context, START);
    }

    /** stopRecording */
    public static void b(Context context) {
        send(context, STOP);
    }

    /** resumeRecording */
    public static void c(Context context) {
        send(context, RESUME);
    }

    /** pauseRecording */
    public static void d(Context context) {
        send(context, PAUSE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        b_2 helper = b_2.a();
        switch (intent == null ? 0 : intent.getIntExtra(ACTION, 0)) {
            case START:
                a_2 config = com.zlw.main.recorderlib.a_2.c();
                String dir = config.getRecordDir() != null ? config.getRecordDir() : getFilesDir().getPath();
                helper.start(new File(dir, "record_" + System.currentTimeMillis() + "." + config.format.name().toLowerCase()), config);
                break;
            case STOP:
                helper.stop();
                break;
            case RESUME:
                helper.resume();
                break;
            case PAUSE:
                helper.pause();
                break;
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
