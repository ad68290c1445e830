// Stand-in for ZlwAudioRecorder RecordStateListener (obfuscated name): state changes, and a() on error.
package com.zlw.main.recorderlib.recorder.a;

import com.zlw.main.recorderlib.recorder.b_2;

public interface e {
    void a(b_2.b_3 state);

    void a();
}
