/* Stand-in for the Microsoft Speech SDK (not served): the outcome of a recognition or synthesis. */
package com.microsoft.cognitiveservices.speech;

/**
 * Three reasons only, where the Speech SDK has more, such as SynthesizingAudioCompleted.
 */
public enum ResultReason {
    NoMatch,
    Canceled,
    RecognizedSpeech
}
