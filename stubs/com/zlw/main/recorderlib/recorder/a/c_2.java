// Stand-in for ZlwAudioRecorder RecordResultListener (obfuscated name): told the finished recording.
package com.zlw.main.recorderlib.recorder.a;

import java.io.File;

public interface c_2 {
    void a(File result);
}
