/* Stand-in for the Microsoft Speech SDK (not served): where recognition takes its audio from. */
package com.microsoft.cognitiveservices.speech.audio;

public class AudioConfig {

    private AudioConfig() {
    }

    /** The microphone is never opened: the service can't be reached, so no audio is taken. */
    public static AudioConfig fromDefaultMicrophoneInput() {
        return new AudioConfig();
    }
}
