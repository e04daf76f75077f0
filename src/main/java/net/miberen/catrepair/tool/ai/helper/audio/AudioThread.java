/*
 * Records raw audio from the microphone on its own thread and passes each filled buffer to a
 * callback. The constructor builds the AudioRecord with a buffer that is a multiple of the
 * platform minimum. start() runs the read loop. Calling stopRecord() from another thread ends the
 * loop after the current read, and the recorder is then stopped. The callback runs on the
 * recording thread and gets the same byte array on every call, so it must copy any data it keeps.
 */
package net.miberen.catrepair.tool.ai.helper.audio;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

/**
 * AudioRecord线程
 */
public class AudioThread extends Thread {
    public static final String TAG = "AudioRecordThread";
    /**
     * Multiplier on the minimum buffer size; it stays 10 unless the three-argument constructor
     * sets it.
     */
    private int RECORD_AUDIO_BUFFER_TIMES = 10;

    /**
     * volatile, so the read loop sees a stopRecord call made from another thread.
     */
    private volatile boolean isRecord = false;
    private final ByteCallBack byteCallBack;
    private int bufferSize;
    private AudioRecord audioRecord;

    public AudioThread(AudioConfig config, int bufTimes, ByteCallBack byteCallBack) {
        super();
        RECORD_AUDIO_BUFFER_TIMES = bufTimes;
        this.byteCallBack = byteCallBack;
        // For example, a minimum of 1280 bytes with bufTimes 10 gives a 12800-byte buffer, which
        // is used both for the recorder and for each read.
        bufferSize = AudioRecord.getMinBufferSize(
                config.getSampleRate(),
                config.getChannelConfig(),
                config.getEncodingConfig()
        ) * RECORD_AUDIO_BUFFER_TIMES;
        Log.d(TAG, "record buffer size = " + bufferSize);
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                config.getSampleRate(),
                config.getChannelConfig(),
                config.getEncodingConfig(),
                bufferSize);
    }

    public AudioThread(AudioConfig config, ByteCallBack byteCallBack) {
        super();
        this.byteCallBack = byteCallBack;
        bufferSize = AudioRecord.getMinBufferSize(
                config.getSampleRate(),
                config.getChannelConfig(),
                config.getEncodingConfig()
        ) * RECORD_AUDIO_BUFFER_TIMES;
        Log.d(TAG, "record buffer size = " + bufferSize);
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                config.getSampleRate(),
                config.getChannelConfig(),
                config.getEncodingConfig(),
                bufferSize);
    }

    @Override
    public void run() {
        super.run();
        startPcmRecorder();
    }

    public void stopRecord() {
        //停止录制
        this.isRecord = false;
    }

    private void startPcmRecorder() {
        this.isRecord = true;
        audioRecord.startRecording();
        int len;
        byte[] data = new byte[bufferSize];
        while (isRecord) {
            // len can be smaller than data.length or a negative error code, and it is passed on as
            // is, so the callback must honour it.
            len = audioRecord.read(data, 0, bufferSize);
            byteCallBack.onCall(data, len);
        }
        audioRecord.stop();
    }

    /**
     * The data array is reused across calls, and only its first len bytes are new on each call.
     */
    public interface ByteCallBack {
        void onCall(byte[] data, int len);
    }

}
