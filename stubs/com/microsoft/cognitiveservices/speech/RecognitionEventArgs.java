/* Stand-in for the Microsoft Speech SDK (not served): a recognition event such as the end of speech. */
package com.microsoft.cognitiveservices.speech;

/**
 * Keeps no offset, unlike the Speech SDK class, which has getOffset().
 */
public class RecognitionEventArgs extends SessionEventArgs {

    RecognitionEventArgs(String sessionId) {
        super(sessionId);
    }
}
