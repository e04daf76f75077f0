/*
 * Stand-in for ZlwAudioRecorder (not served): records from Android's AudioRecord on a worker
 * thread into a WAV file in the record dir, and on stop hands the file to the result listener on
 * the main thread.
 */
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {

    private static final String TAG = "RecordManager";
    private static final int WAV_HEADER_SIZE = 44;

    private static volatile RecordManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application context;
    private boolean showLog;
    private RecordConfig recordConfig = new RecordConfig();
    private RecordResultListener recordResultListener;
    private RecordThread recordThread;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application, boolean showLog) {
        this.context = application;
        this.showLog = showLog;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        recordConfig.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return recordConfig;
    }

    public void changeRecordConfig(RecordConfig recordConfig) {
        this.recordConfig = recordConfig;
    }

    public void changeRecordDir(String recordDir) {
        recordConfig.setRecordDir(recordDir);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.recordResultListener = listener;
    }

    /** Does nothing while a recording runs. */
    public synchronized void start() {
        if (recordThread != null) {
            return;
        }
        String dir = recordConfig.getRecordDir();
        if (dir == null && context != null) {
            // With no dir set, recordings go to Record/ in the app's cache. The library's default
            // is a Record folder on external storage.
            dir = context.getCacheDir().getAbsolutePath() + "/Record/";
        }
        if (dir == null) {
            log("start: no record dir");
            return;
        }
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            log("start: can't create " + dir);
            return;
        }
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss_SSS", Locale.US).format(new Date()) + ".wav";
        // Recording runs directly on this thread. The library instead starts its RecordService,
        // which also reports state and sound data to further listeners that this stub does not
        // have.
        recordThread = new RecordThread(new File(folder, name), recordConfig);
        recordThread.start();
    }

    /** Ends the recording; its file goes to the result listener once written. */
    public synchronized void stop() {
        if (recordThread == null) {
            return;
        }
        recordThread.finish();
        recordThread = null;
    }

    private void log(String msg) {
        if (showLog) {
            Log.d(TAG, msg);
        }
    }

    private void deliver(final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RecordResultListener listener = recordResultListener;
                if (listener != null) {
                    listener.onResult(file);
                }
            }
        });
    }

    private class RecordThread extends Thread {

        private final File file;
        private final int sampleRate;
        private final int channelConfig;
        private int encoding;
        private volatile boolean running = true;

        RecordThread(File file, RecordConfig config) {
            super("RecordThread");
            this.file = file;
            this.sampleRate = config.getSampleRate();
            this.channelConfig = config.getChannelConfig();
            this.encoding = config.getEncodingConfig();
        }

        void finish() {
            running = false;
        }

        @Override
        public void run() {
            int minSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, encoding);
            if (minSize <= 0 && encoding != AudioFormat.ENCODING_PCM_16BIT) {
                // 8-bit input is optional on devices; 16-bit is always there (the header says which)
                log("encoding " + encoding + " not supported, recording 16-bit");
                encoding = AudioFormat.ENCODING_PCM_16BIT;
                minSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, encoding);
            }
            if (minSize <= 0) {
                log("unsupported config: " + sampleRate + " Hz, encoding " + encoding);
                return;
            }
            AudioRecord audioRecord;
            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, encoding, minSize);
            } catch (RuntimeException e) {
                log("AudioRecord: " + e);
                return;
            }
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                log("AudioRecord not initialized");
                audioRecord.release();
                return;
            }
            RandomAccessFile out = null;
            boolean written = false;
            try {
                out = new RandomAccessFile(file, "rw");
                out.setLength(0);
                out.write(new byte[WAV_HEADER_SIZE]);
                byte[] buffer = new byte[minSize];
                long dataSize = 0;
                long byteRate = (long) sampleRate * channels() * bits() / 8;
                long startNanos = System.nanoTime();
                audioRecord.startRecording();
                while (running) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                        dataSize += read;
                        // keep to real time where a read doesn't wait for the audio
                        long due = (System.nanoTime() - startNanos) / 1000 * byteRate / 1000000;
                        if (dataSize > due) {
                            Thread.sleep((dataSize - due) * 1000 / byteRate);
                        }
                    } else if (read < 0) {
                        log("read error " + read);
                        break;
                    }
                }
                out.seek(0);
                out.write(wavHeader(dataSize));
                written = true;
            } catch (IOException | IllegalStateException | InterruptedException e) {
                log("record failed: " + e);
            } finally {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                }
                audioRecord.release();
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            if (written) {
                log("record done: " + file);
                deliver(file);
            } else {
                file.delete();
            }
        }

        private int channels() {
            return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        }

        private int bits() {
            return encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        }

        /** RIFF/WAVE header of linear PCM with this recording's rate, channels and sample size. */
        private byte[] wavHeader(long dataSize) {
            int channels = channels();
            int bits = bits();
            int byteRate = sampleRate * channels * bits / 8;
            byte[] h = new byte[WAV_HEADER_SIZE];
            putAscii(h, 0, "RIFF");
            putInt(h, 4, (int) (dataSize + 36));
            putAscii(h, 8, "WAVE");
            putAscii(h, 12, "fmt ");
            putInt(h, 16, 16);
            putShort(h, 20, 1);
            putShort(h, 22, channels);
            putInt(h, 24, sampleRate);
            putInt(h, 28, byteRate);
            putShort(h, 32, channels * bits / 8);
            putShort(h, 34, bits);
            putAscii(h, 36, "data");
            putInt(h, 40, (int) dataSize);
            return h;
        }

        private void putAscii(byte[] b, int at, String s) {
            for (int i = 0; i < s.length(); i++) {
                b[at + i] = (byte) s.charAt(i);
            }
        }

        private void putInt(byte[] b, int at, int v) {
            b[at] = (byte) v;
            b[at + 1] = (byte) (v >> 8);
            b[at + 2] = (byte) (v >> 16);
            b[at + 3] = (byte) (v >> 24);
        }

        private void putShort(byte[] b, int at, int v) {
            b[at] = (byte) v;
            b[at + 1] = (byte) (v >> 8);
        }
    }
}
