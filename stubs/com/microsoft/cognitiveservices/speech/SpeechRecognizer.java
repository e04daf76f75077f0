/*
 * Stand-in for the Microsoft Speech SDK (not served): speech recognition is a cloud service that
 * can't be reached here. Each continuous recognition starts a session, is canceled with
 * CancellationReason.Error and CancellationErrorCode.ConnectionFailure, and stops the session,
 * all on an event thread of its own. Nothing is ever recognized.
 */
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class SpeechRecognizer {

    private static final String CONNECTION_ERROR = "Connection failed: the speech service can't be reached.";

    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();
    public final EventHandlerImpl<RecognitionEventArgs> speechEndDetected = new EventHandlerImpl<>();

    /** One event thread for all recognizers, as events are delivered off the caller's thread. */
    private static final ExecutorService sEvents = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "SpeechRecognizer");
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * Both configs are ignored, where the Speech SDK binds the recognizer to them.
     */
    public SpeechRecognizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
    }

    public Future<Void> startContinuousRecognitionAsync() {
        final Object sender = this;
        // The returned future completes only after all three events have been handed out, where in
        // the Speech SDK it completes once recognition has started and the events follow later.
        return sEvents.submit(new Callable<Void>() {
            @Override
            public Void call() {
                String sessionId = UUID.randomUUID().toString().replace("-", "");
                sessionStarted.fireEvent(sender, new SessionEventArgs(sessionId));
                canceled.fireEvent(sender, new SpeechRecognitionCanceledEventArgs(sessionId,
                        CancellationReason.Error, CancellationErrorCode.ConnectionFailure, CONNECTION_ERROR));
                sessionStopped.fireEvent(sender, new SessionEventArgs(sessionId));
                return null;
            }
        });
    }

    /** The session has already ended; this only waits for the events still being delivered. */
    public Future<Void> stopContinuousRecognitionAsync() {
        return sEvents.submit(new Callable<Void>() {
            @Override
            public Void call() {
                return null;
            }
        });
    }

    /** Nothing is held open. */
    public void close() {
    }
}
