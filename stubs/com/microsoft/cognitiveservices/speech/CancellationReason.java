/* Stand-in for the Microsoft Speech SDK (not served): why a recognition was canceled. */
package com.microsoft.cognitiveservices.speech;

/**
 * Error only, where the Speech SDK also has EndOfStream.
 */
public enum CancellationReason {
    Error
}
