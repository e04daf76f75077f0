/* Stand-in for the Microsoft Speech SDK (not served): the audio format of synthesis. */
package com.microsoft.cognitiveservices.speech;

/**
 * One format only, where the Speech SDK lists many, such as Riff16Khz16BitMonoPcm.
 */
public enum SpeechSynthesisOutputFormat {
    Raw16Khz16BitMonoPcm
}
