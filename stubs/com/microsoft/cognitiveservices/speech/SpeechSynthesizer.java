/*
 * Stand-in for the Microsoft Speech SDK (not served): speech synthesis is a cloud service that
 * can't be reached here, so every synthesis ends with ResultReason.Canceled and no audio.
 */
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class SpeechSynthesizer {

    /**
     * Both configs are ignored, where the Speech SDK uses them to reach the service.
     */
    public SpeechSynthesizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
    }

    public SpeechSynthesisResult SpeakSsml(String ssml) {
        return new SpeechSynthesisResult(ResultReason.Canceled, new byte[0]);
    }

    /** Nothing is ever speaking. */
    public Future<Void> StopSpeakingAsync() {
        return CompletableFuture.completedFuture(null);
    }

    public void close() {
    }
}
