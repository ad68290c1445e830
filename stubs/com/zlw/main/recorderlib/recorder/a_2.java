// Stand-in for ZlwAudioRecorder RecordConfig (obfuscated name): format, sample rate, sample encoding and folder of recordings.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;

public class a_2 {
    /** RecordFormat: MP3 recordings are encoded with jump3r (a Java port of LAME). */
    public enum a_3 {
        MP3
    }

    a_3 format = a_3.MP3;
    int sampleRate = 16000;
    int encoding = AudioFormat.ENCODING_PCM_16BIT;
    String recordDir;

    public a_2 setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public a_2 setEncodingConfig(int encoding) {
        this.encoding = encoding;
        return this;
    }

    public void setFormat(a_3 format) {
        this.format = format;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public String getRecordDir() {
        return recordDir;
    }
}
