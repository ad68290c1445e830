// Stand-in for ZlwAudioRecorder RecordSoundSizeListener (obfuscated name): told the input level in dB.
package com.zlw.main.recorderlib.recorder.a;

public interface d_2 {
    void a(int soundSize);
}
