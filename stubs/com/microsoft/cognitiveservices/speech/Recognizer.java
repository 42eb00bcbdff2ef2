/*
 * A stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech):
 * the base of recognizers: the session-stopped event and close().
 */
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

public class Recognizer implements AutoCloseable {
    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();
    private volatile boolean closed;

    /** Releases the recognizer; no more events come from it. */
    @Override
    public void close() {
        closed = true;
    }

    protected boolean isClosed() {
        return closed;
    }
}
