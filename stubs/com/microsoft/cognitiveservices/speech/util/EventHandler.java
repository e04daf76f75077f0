/* Stand-in for the Microsoft Speech SDK (not served): a listener of one recognizer event. */
package com.microsoft.cognitiveservices.speech.util;

public interface EventHandler<T> {

    void onEvent(Object sender, T e);
}
