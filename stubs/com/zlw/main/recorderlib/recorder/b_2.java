// Stand-in for ZlwAudioRecorder RecordHelper (obfuscated name): records the microphone into a WAV file on a worker thread and reports state, level and the finished file on the main thread.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class b_2 {
    /** RecordState */
    public enum b_3 {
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
        try {
            file.getParentFile().mkdirs();
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(0);
                out.write(new byte[44]);
                while (state != b_3.STOP) {
                    if (state == b_3.PAUSE) {
                        Thread.sleep(20);
                        continue;
                    }
                    long start = System.nanoTime();
                    int n = record.read(buffer, 0, buffer.length);
                    if (n <= 0) continue;
                    out.write(buffer, 0, n);
                    int level = level(buffer, n, bytesPerSample);
                    main.post(() -> { if (manager().soundSizeListener != null) manager().soundSizeListener.a(level); });
                    // keeps to real time where read() does not block
                    long ahead = n * 1000L / ((long) sampleRate * bytesPerSample) - (System.nanoTime() - start) / 1000000;
                    if (ahead > 0) Thread.sleep(ahead);
                }
                int dataSize = (int) out.length() - 44;
                out.seek(0);
                out.write(wavHeader(dataSize, sampleRate, bytesPerSample));
            }
            state = b_3.IDLE;
            main.post(() -> { if (manager().resultListener != null) manager().resultListener.a(file); });
        } catch (IOException | InterruptedException e) {
            fail();
        } finally {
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

    private static byte[] wavHeader(int dataSize, int sampleRate, int bytesPerSample) {
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(sampleRate)
                .putInt(sampleRate * bytesPerSample).putShort((short) bytesPerSample).putShort((short) (8 * bytesPerSample));
        header.put("data".getBytes()).putInt(dataSize);
        return header.array();
    }
}
