/* Stand-in for the Microsoft Speech SDK (not served): a recognizing or recognized event. */
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionEventArgs extends RecognitionEventArgs {

    private final SpeechRecognitionResult result;

    SpeechRecognitionEventArgs(String sessionId, SpeechRecognitionResult result) {
        super(sessionId);
        this.result = result;
    }

    public SpeechRecognitionResult getResult() {
        return result;
    }
}
