/* Stand-in for the Microsoft Speech SDK (not served): a recognition session started or stopped. */
package com.microsoft.cognitiveservices.speech;

public class SessionEventArgs {

    /**
     * Stored but never exposed, unlike the Speech SDK class, which has getSessionId().
     */
    private final String sessionId;

    SessionEventArgs(String sessionId) {
        this.sessionId = sessionId;
    }
}
