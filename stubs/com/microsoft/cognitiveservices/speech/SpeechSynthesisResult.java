/* Stand-in for the Microsoft Speech SDK (not served): the outcome of one synthesis and its audio. */
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisResult {

    private final ResultReason reason;
    /**
     * Keeps no result id, unlike the Speech SDK's getResultId().
     */
    private final byte[] audioData;

    SpeechSynthesisResult(ResultReason reason, byte[] audioData) {
        this.reason = reason;
        this.audioData = audioData;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    public ResultReason getReason() {
        return reason;
    }
}
