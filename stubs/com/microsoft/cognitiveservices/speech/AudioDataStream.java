/* Stand-in for the Microsoft Speech SDK (not served): reads the audio of a synthesis result in chunks. */
package com.microsoft.cognitiveservices.speech;

public class AudioDataStream {

    private final byte[] data;
    private int position;

    private AudioDataStream(byte[] data) {
        this.data = data != null ? data : new byte[0];
    }

    public static AudioDataStream fromResult(SpeechSynthesisResult result) {
        return new AudioDataStream(result.getAudioData());
    }

    /** Copies the next bytes into dataBuffer; 0 once all audio has been read. */
    public synchronized long readData(byte[] dataBuffer) {
        int count = Math.min(dataBuffer.length, data.length - position);
        System.arraycopy(data, position, dataBuffer, 0, count);
        position += count;
        return count;
    }

    /**
     * Frees nothing, since only a byte array is held; the Speech SDK releases native resources
     * here.
     */
    public void close() {
    }
}
