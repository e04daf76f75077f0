/* Stand-in for the Microsoft Speech SDK (not served): recognized text. */
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionResult {

    /**
     * Keeps text and reason only, where the Speech SDK result also has getResultId() and
     * getDuration().
     */
    private final String text;
    private final ResultReason reason;

    SpeechRecognitionResult(String text, ResultReason reason) {
        this.text = text;
        this.reason = reason;
    }

    public String getText() {
        return text;
    }

    public ResultReason getReason() {
        return reason;
    }
}
