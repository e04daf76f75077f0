/* Stand-in for the Microsoft Speech SDK (not served): a recognition canceled, with its reason and error. */
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionCanceledEventArgs extends SpeechRecognitionEventArgs {

    private final CancellationReason reason;
    private final CancellationErrorCode errorCode;
    private final String errorDetails;

    SpeechRecognitionCanceledEventArgs(String sessionId, CancellationReason reason,
                                       CancellationErrorCode errorCode, String errorDetails) {
        super(sessionId, new SpeechRecognitionResult("", ResultReason.Canceled));
        this.reason = reason;
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    public CancellationReason getReason() {
        return reason;
    }

    public CancellationErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}
