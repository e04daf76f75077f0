/*
 * Fixed recording parameters, read only through getters: 16000 Hz sample rate, mono input channel
 * and 16-bit PCM encoding, with no setters to change them.
 */
package net.miberen.catrepair.tool.ai.helper.audio;

import android.media.AudioFormat;

/**
 * 录音参数：16kHz、单声道、16 位 PCM，与语音识别和 AudioTrackHelper 的播放参数一致
 */
public class AudioConfig {
    private int sampleRate = 16000;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public int getEncodingConfig() {
        return encodingConfig;
    }
}
