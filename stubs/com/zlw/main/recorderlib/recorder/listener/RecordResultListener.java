/* Stand-in for ZlwAudioRecorder (not served): receives the finished recording. */
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {

    void onResult(File result);
}
