// Stand-in for ZlwAudioRecorder RecordHelper (obfuscated name): records the microphone into an MP3 file (jump3r encodes the PCM) on a worker thread and reports state, level and the finished file on the main thread.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class b_2 {
    /** RecordState */
    public enum b_3 {
        /**
         * The library's RecordState also has FINISH; this stub goes from STOP back to IDLE once
         * the file is written.
         */
        IDLE, RECORDING, PAUSE, STOP
    }

    private static final b_2 instance = new b_2();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile b_3 state = b_3.IDLE;

    public static b_2 a() {
        return instance;
    }

    private static com.zlw.main.recorderlib.a_2 manager() {
        return com.zlw.main.recorderlib.a_2.a();
    }

    private void setState(b_3 newState) {
        state = newState;
        main.post(() -> { if (manager().stateListener != null) manager().stateListener.a(newState); });
    }

    private void fail() {
        state = b_3.IDLE;
        main.post(() -> { if (manager().stateListener != null) manager().stateListener.a(); });
    }

    void start(File file, a_2 config) {
        if (state != b_3.IDLE) {
            return;
        }
        int bytesPerSample = config.encoding == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(config.sampleRate, AudioFormat.CHANNEL_IN_MONO, config.encoding),
                config.sampleRate / 10 * bytesPerSample);
        AudioRecord record;
        try {
            // The input is always mono here, while the library's RecordConfig also carries a
            // channel setting.
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, AudioFormat.CHANNEL_IN_MONO, config.encoding, bufferSize);
            record.startRecording();
        } catch (RuntimeException e) {
            fail();
            return;
        }
        setState(b_3.RECORDING);
        new Thread(() -> record(record, file, config.sampleRate, bytesPerSample, bufferSize)).start();
    }

    void pause() {
        if (state == b_3.RECORDING) setState(b_3.PAUSE);
    }

    void resume() {
        if (state == b_3.PAUSE) setState(b_3.RECORDING);
    }

    void stop() {
        if (state == b_3.RECORDING || state == b_3.PAUSE) setState(b_3.STOP);
    }

    private void record(AudioRecord record, File file, int sampleRate, int bytesPerSample, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        // Android's 8-bit PCM is unsigned, its 16-bit PCM signed little-endian
        LameEncoder encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(sampleRate, 8 * bytesPerSample, 1, bytesPerSample == 2, false),
                LameEncoder.BITRATE_AUTO, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
        byte[] mp3 = new byte[encoder.getMP3BufferSize()];
        try {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                while (state != b_3.STOP) {
                    if (state == b_3.PAUSE) {
                        Thread.sleep(20);
                        continue;
                    }
                    long start = System.nanoTime();
                    int n = record.read(buffer, 0, buffer.length);
                    if (n <= 0) continue;
                    out.write(mp3, 0, encoder.encodeBuffer(buffer, 0, n, mp3));
                    int level = level(buffer, n, bytesPerSample);
                    main.post(() -> { if (manager().soundSizeListener != null) manager().soundSizeListener.a(level); });
                    // keeps to real time where read() does not block
                    long ahead = n * 1000L / ((long) sampleRate * bytesPerSample) - (System.nanoTime() - start) / 1000000;
                    if (ahead > 0) Thread.sleep(ahead);
                }
                out.write(mp3, 0, encoder.encodeFinish(mp3));
            }
            state = b_3.IDLE;
            main.post(() -> { if (manager().resultListener != null) manager().resultListener.a(file); });
        } catch (IOException | InterruptedException e) {
            fail();
        } finally {
            encoder.close();
            record.stop();
            record.release();
        }
    }

    /** Loudness of the samples in dB, 0 for silence. */
    private static int level(byte[] buffer, int n, int bytesPerSample) {
        double sum = 0;
        int count = n / bytesPerSample;
        for (int i = 0; i < count; i++) {
            int sample = bytesPerSample == 1 ? ((buffer[i] & 0xff) - 128) << 8
                    : (short) ((buffer[2 * i] & 0xff) | (buffer[2 * i + 1] << 8));
            sum += (double) sample * sample;
        }
        double rms = Math.sqrt(sum / Math.max(1, count));
        return rms < 1 ? 0 : (int) (20 * Math.log10(rms));
    }
}
