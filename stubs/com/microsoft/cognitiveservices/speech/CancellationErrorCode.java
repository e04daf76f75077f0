/* Stand-in for the Microsoft Speech SDK (not served): the error behind a canceled recognition. */
package com.microsoft.cognitiveservices.speech;

/**
 * Two codes only, where the Speech SDK defines more, such as ServiceTimeout.
 */
public enum CancellationErrorCode {
    AuthenticationFailure,
    ConnectionFailure
}
